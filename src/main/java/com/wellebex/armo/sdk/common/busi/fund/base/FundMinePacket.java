/*
 * Base for the personal fund list, tagged with the MY_FUND sub type in both constructors.
 * Subclasses add their op through setOp, and setMobile supplies the mobile column. Both writes are
 * skipped when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundMinePacket extends FundSubPacket {
    public FundMinePacket(byte[] buffer) {
        super(buffer);
        this.setSubType(FundCommonConstants.MY_FUND);
    }

    public FundMinePacket() {
        this.setSubType(FundCommonConstants.MY_FUND);
    }

    protected void setOp(String op) {
        if(dataset!=null){
            dataset.addStringColumn("op",op);
        }
    }

    public void setMobile(String mobile){
        if(dataset!=null){
            dataset.addStringColumn("mobile",mobile);
        }
    }
}
