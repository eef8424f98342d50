/*
 * Wraps trade function 9061: it sends exchange_type, stock_account and stock_code, and reads back
 * op_remark, all through the TradePacket base class dataset. Each setter adds its column, appends
 * a row only while the dataset is empty, and writes the text value, so the three fields share one
 * row. With a null dataset the setters do nothing and getOpRemark returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTreatyLogout extends TradePacket {
    /**
     * Equals 9061, which the constructors pass as a literal.
     */
    public static final int functionId137 = 9061;

    /** *********************************
     *  													*
     * 入参																					*
     *  													*
     * ********************************/
    public RefinanceLoanTreatyLogout(byte[] abyData) {
        // The function number is set after the base class consumes the bytes, so decoded packets
        // also carry 9061.
        super(abyData);
        setFunctionId(9061);
    }

    public RefinanceLoanTreatyLogout() {
        super(9061);
    }

    /**
     * Overrides the base class setter to write exchange_type into this dataset.
     */
    @Override
    public void setExchangeType(String value) {

        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }

    public void setStockAccount(String value) {

        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", value);
        }
    }

    public void setStockCode(String value) {

        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }

    /** *********************************
     *  													*
     * 出参																					*
     *  													*
     * ********************************/
    public String getOpRemark() {

        // The only reply field read here. An empty result may come from a null dataset.
        if (dataset != null) {
            return dataset.getString("op_remark");
        }
        return "";
    }
}
