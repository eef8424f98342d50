/*
 * Request with op GET_FUND_ARCHIVE_CZMX that can carry a report date alongside the inherited code,
 * and reads one string value column back. setReportDate has to run before sending, and like the
 * other setters it does nothing when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundArchivezqxxPacket extends FundArchivePacket {
    public FundArchivezqxxPacket(byte[] buffer) {
        super(buffer);
        this.setOp(FundCommonConstants.GET_FUND_ARCHIVE_CZMX);
    }

    public FundArchivezqxxPacket() {
        this.setOp(FundCommonConstants.GET_FUND_ARCHIVE_CZMX);
    }

    public void setReportDate(String reportDate){
        if(dataset!=null){
            dataset.addStringColumn("reportdate",reportDate);
        }
    }

    public String getValue(){
        if(dataset!=null){
            return dataset.getString("value");
        }
        return "";
    }
}
