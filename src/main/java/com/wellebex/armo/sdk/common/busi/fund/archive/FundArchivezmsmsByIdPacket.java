package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

/**
 * Archive request for the op GET_FUND_ARCHIVE_ZMSMS, addressed by id. It carries the same op as
 * FundArchivezmsmsPacket, so the fields set here tell the two apart.
 */
public class FundArchivezmsmsByIdPacket extends FundArchivePacket {
    public FundArchivezmsmsByIdPacket(byte[] buffer) {
        // The parent sets the sub type first. The op is then written over any "op" already in the
        // buffer, so a parsed packet always reports this op.
        super(buffer);
        this.setOp(FundCommonConstants.GET_FUND_ARCHIVE_ZMSMS);
    }

    public FundArchivezmsmsByIdPacket() {
        this.setOp(FundCommonConstants.GET_FUND_ARCHIVE_ZMSMS);
    }

    /**
     * Like every setter here, this silently does nothing when packet is null.
     */
    public void setPage(int page){
        if(packet!=null){
            packet.setInt("page",page);
        }
    }

    public void setId(int id){
        if(packet!=null){
            packet.setInt("id",id);
        }
    }

    /**
     * Getters return "" or 0 when packet is null, which reads the same as an empty or zero field.
     */
    public String getCode(){
        if(packet!=null){
            return packet.getString("code");
        }
        return "";
    }

    public int getPages(){
        if(packet!=null){
            return packet.getInt("pages");
        }
        return 0;
    }

    public String getSubtitle(){
        if(packet!=null){
            return packet.getString("subtitle");
        }
        return "";
    }
    public String getTitle(){
        if(packet!=null){
            return packet.getString("title");
        }
        return "";
    }
    public String getContent(){
        if(packet!=null){
            return packet.getString("content");
        }
        return "";
    }

    public String getDate(){
        if(packet!=null){
            return packet.getString("date");
        }
        return "";
    }
}
