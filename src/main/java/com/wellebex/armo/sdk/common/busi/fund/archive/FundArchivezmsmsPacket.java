/*
 * Paged list request under the same op as FundArchivezmsmsByIdPacket, but without an id column.
 * The caller sets code and page, and the reply is read for the total pages and for each entry's
 * id, title and date. The id is an int, the same type that FundArchivezmsmsByIdPacket.setId takes.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundArchivezmsmsPacket extends FundArchivePacket {
    public FundArchivezmsmsPacket(byte[] buffer) {
        super(buffer);
        this.setOp(FundCommonConstants.GET_FUND_ARCHIVE_ZMSMS);
    }

    public FundArchivezmsmsPacket() {
        this.setOp(FundCommonConstants.GET_FUND_ARCHIVE_ZMSMS);
    }

    public void setPage(int page){
        if(dataset!=null){
            dataset.addIntColumn("page",page);
        }
    }
    /**
     * Without a dataset this returns 0 pages, which a caller looping over pages meets as an empty
     * result.
     */
    public int getPages(){
        if(dataset!=null){
            return dataset.getInt("pages");
        }
        return 0;
    }
    public int getId() {
        if (dataset != null) {
            return dataset.getInt("id");
        }
        return 0;
    }
    public String getTitle(){
        if(dataset!=null){
            return dataset.getString("title");
        }
        return "";
    }
    public String getDate(){
        if(dataset!=null){
            return dataset.getString("date");
        }
        return "";
    }
}
