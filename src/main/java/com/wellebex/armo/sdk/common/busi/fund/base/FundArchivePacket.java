/*
 * Base for the archive packets: both constructors tag the dataset with the FUND_ARCHIVE sub type,
 * and subclasses then add their own op column through setOp. All archive requests share setCode.
 * Every write is skipped when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundArchivePacket extends FundSubPacket {
    public FundArchivePacket(byte[] buffer) {
        super(buffer);
        this.setSubType(FundCommonConstants.FUND_ARCHIVE);
    }

    public FundArchivePacket() {
        this.setSubType(FundCommonConstants.FUND_ARCHIVE);
    }

    protected void setOp(String op) {
        if(dataset!=null){
            dataset.addStringColumn("op",op);
        }
    }

    public void setCode(String code){
        if(dataset!=null){
            dataset.addStringColumn("code",code);
        }
    }
}
