/*
 * Sends the archive sub type with op GET_FUND_ARCHIVE_CZMX and reads displayname, reportdate and
 * reporttype from the reply as strings. It adds no request columns of its own, so only the op and
 * any code set through the inherited setCode go out. Each getter returns "" when the dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundArchivezqjbrqPacket extends FundArchivePacket {
    public FundArchivezqjbrqPacket(byte[] buffer) {
        super(buffer);
        this.setOp(FundCommonConstants.GET_FUND_ARCHIVE_CZMX);
    }

    public FundArchivezqjbrqPacket() {
        this.setOp(FundCommonConstants.GET_FUND_ARCHIVE_CZMX);
    }

    public String getDisplayName(){
        if(dataset!=null){
            return dataset.getString("displayname");
        }
        return "";
    }

    public String getReportDate(){
        if(dataset!=null){
            return dataset.getString("reportdate");
        }
        return "";
    }

    public String getReportType(){
        if(dataset!=null){
            return dataset.getString("reporttype");
        }
        return "";
    }
}
