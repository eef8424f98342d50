/*
 * Base for fund data requests: both constructors set the FUND_DATA sub type on the inherited
 * dataset. Subclasses add their op string with setOp, which does nothing when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundDataPacket extends FundSubPacket {
    public FundDataPacket(byte[] buffer) {
        super(buffer);
        this.setSubType(FundCommonConstants.FUND_DATA);
    }

    public FundDataPacket() {
        this.setSubType(FundCommonConstants.FUND_DATA);
    }

    protected void setOp(String op) {
        if(dataset!=null){
            dataset.addStringColumn("op",op);
        }
    }
}
