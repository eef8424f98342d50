/*
 * Base for fund filter requests: both constructors set the FUND_FILTER sub type. Subclasses add
 * their op string through setOp, which writes nothing when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundFilterPacket extends FundSubPacket {
    public FundFilterPacket(byte[] buffer) {
        super(buffer);
        this.setSubType(FundCommonConstants.FUND_FILTER);
    }

    public FundFilterPacket() {
        this.setSubType(FundCommonConstants.FUND_FILTER);
    }

    protected void setOp(String op) {
        if(dataset!=null){
            dataset.addStringColumn("op",op);
        }
    }
}
