/*
 * Base for favourite packets, tagged with the FUND_FAVORITE sub type in both constructors.
 * Subclasses choose the add, delete or get op through setOp, and setMobile adds the mobile column
 * they all inherit. Both writes are skipped if the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundFavoritePacket extends FundSubPacket {
    public FundFavoritePacket(byte[] buffer) {
        super(buffer);
        this.setSubType(FundCommonConstants.FUND_FAVORITE);
    }

    public FundFavoritePacket() {
        this.setSubType(FundCommonConstants.FUND_FAVORITE);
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
