/*
 * Wraps trade function 9051, which submits an order built from its setter values and reads back
 * allot_no and entrust_no from the reply, all through the TradePacket base class dataset. Each
 * setter adds one column, appends a row only if the dataset is empty, then writes a text value, so
 * all order fields share one row regardless of call order. Amount and rate go in as strings, and
 * no check or conversion happens here. Both getters return an empty string when the dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTrade extends TradePacket {
    /**
     * Equals 9051, the literal both constructors pass on.
     */
    public static final int functionId136 = 9051;

    /** *********************************
     *  													*
     * 入参																					*
     *  													*
     * ********************************/
    public RefinanceLoanTrade(byte[] abyData) {
        // Fixing the function number after the bytes are consumed keeps decoded packets on 9051.
        super(abyData);
        setFunctionId(9051);
    }

    public RefinanceLoanTrade() {
        super(9051);
    }

    /**
     * Silently ignored when the dataset is null. Otherwise it adds cbpconfer_id, ensures a row
     * exists, and writes the value.
     */
    public void setCbpconferId(String value) {

        if (dataset != null) {
            dataset.addColumn("cbpconfer_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("cbpconfer_id", value);
        }
    }

    /**
     * en_ref_term and ref_term, set below, are two distinct columns, and both can be sent in the
     * same row.
     */
    public void setEnRefTerm(String value) {

        if (dataset != null) {
            dataset.addColumn("en_ref_term");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_ref_term", value);
        }
    }

    /**
     * The amount is passed through as text, so formatting it is the caller's job.
     */
    public void setEntrustAmount(String value) {

        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            // This check appends a row only once. For example, calling setEntrustAmount,
            // setRefRate and setStockCode gives one row with three columns.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount", value);
        }
    }

    /**
     * Overrides the base class setter so exchange_type is sent as a column of this dataset.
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

    public void setRefRate(String value) {

        if (dataset != null) {
            dataset.addColumn("ref_rate");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("ref_rate", value);
        }
    }

    public void setRefTerm(String value) {

        if (dataset != null) {
            dataset.addColumn("ref_term");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("ref_term", value);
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
    //分配编号
    public String getAllotNo() {

        if (dataset != null) {
            return dataset.getString("allot_no");
        }
        return "";
    }
    //委托编号
    public String getEntrustNo() {

        // The reply's entrust_no column, the same name RefinanceLoanHisEntrustQuery sends as a
        // filter. An empty string may mean the dataset was null.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }
}
