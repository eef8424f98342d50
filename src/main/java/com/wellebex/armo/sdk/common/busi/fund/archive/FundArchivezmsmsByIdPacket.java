/*
 * Builds the request for a single archive entry chosen by id under the GET_FUND_ARCHIVE_ZMSMS op,
 * and reads that entry back. The caller sets code, page and id before the packet is sent, then
 * reads code, pages, title, subtitle, content and date from the reply. Every accessor works on the
 * inherited dataset: setters do nothing when it is null, and getters then return "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundArchivezmsmsByIdPacket extends FundArchivePacket {
    public FundArchivezmsmsByIdPacket(byte[] buffer) {
        super(buffer);
        // This runs after the parent constructor has set the archive sub type, so the op column
        // goes into that same dataset. If the dataset is null, no op is stored.
        this.setOp(FundCommonConstants.GET_FUND_ARCHIVE_ZMSMS);
    }

    public FundArchivezmsmsByIdPacket() {
        this.setOp(FundCommonConstants.GET_FUND_ARCHIVE_ZMSMS);
    }

    public void setPage(int page){
        if(dataset!=null){
            dataset.addIntColumn("page",page);
        }
    }

    public void setId(int id){
        if(dataset!=null){
            dataset.addIntColumn("id",id);
        }
    }

    public String getCode(){
        if(dataset!=null){
            return dataset.getString("code");
        }
        return "";
    }

    public int getPages(){
        if(dataset!=null){
            return dataset.getInt("pages");
        }
        return 0;
    }

    public String getSubtitle(){
        if(dataset!=null){
            return dataset.getString("subtitle");
        }
        return "";
    }
    public String getTitle(){
        if(dataset!=null){
            return dataset.getString("title");
        }
        return "";
    }
    public String getContent(){
        if(dataset!=null){
            return dataset.getString("content");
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
