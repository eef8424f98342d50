/*
 * Base for stock requests: it sits under the same FundSubPacket parent as the fund bases, but both
 * constructors tag it with the STOCK_DATA sub type. Subclasses add their op through setOp, which
 * is skipped when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class StockDataPacket extends FundSubPacket {
    public StockDataPacket(byte[] buffer) {
        super(buffer);
        this.setSubType(FundCommonConstants.STOCK_DATA);
    }

    public StockDataPacket() {
        this.setSubType(FundCommonConstants.STOCK_DATA);
    }

    protected void setOp(String op) {
        if(dataset!=null){
            dataset.addStringColumn("op",op);
        }
    }
}
