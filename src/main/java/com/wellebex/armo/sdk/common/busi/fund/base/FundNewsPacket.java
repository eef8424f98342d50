/*
 * Base for fund news requests: both constructors set the FUND_NEWS sub type. Subclasses add their
 * op column through setOp, which has no effect when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundNewsPacket extends FundSubPacket {
    public FundNewsPacket(byte[] buffer) {
        super(buffer);
        this.setSubType(FundCommonConstants.FUND_NEWS);
    }

    public FundNewsPacket() {
        this.setSubType(FundCommonConstants.FUND_NEWS);
    }

    protected void setOp(String op) {
        if(dataset!=null){
            dataset.addStringColumn("op",op);
        }
    }
}
