/*
 * Wraps trade function 9060, which sends eleven request fields and reads back op_remark, all
 * through the TradePacket base class dataset. Every setter adds its named column, appends a row
 * only when the dataset has none, and writes a text value. However many setters are called, and in
 * whatever order, they fill one shared row. Values such as min_ratio and upper_lend_amount pass
 * through as text, unchecked. With a null dataset the setters are silently skipped and the getter
 * returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTreatyModify extends TradePacket {
    /**
     * Holds 9060, the literal both constructors use instead of this field.
     */
    public static final int functionId138 = 9060;

    /** *********************************
     *  													*
     * 入参																					*
     *  													*
     * ********************************/
    public RefinanceLoanTreatyModify(byte[] abyData) {
        // After the base class has taken in the bytes, the function number is fixed to 9060 to
        // match a freshly built packet.
        super(abyData);
        setFunctionId(9060);
    }

    public RefinanceLoanTreatyModify() {
        super(9060);
    }

    public void setBeginDate(String value) {

        if (dataset != null) {
            dataset.addColumn("begin_date");
            // Appends the row only on the first write. For example, setBeginDate followed by
            // setEndDate gives one row with both dates.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("begin_date", value);
        }
    }

    public void setEndDate(String value) {

        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", value);
        }
    }

    /**
     * en_ref_term is a separate column from ref_term, which setRefTerm writes.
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
     * Overrides the base class setter so exchange_type lands in this dataset like the other
     * fields.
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

    /**
     * The ratio is sent as the caller's text, with no range check or parsing here.
     */
    public void setMinRatio(String value) {

        if (dataset != null) {
            dataset.addColumn("min_ratio");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("min_ratio", value);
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

    public void setRemark(String value) {

        if (dataset != null) {
            dataset.addColumn("remark");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("remark", value);
        }
    }

    public void setReserveFlag(String value) {

        if (dataset != null) {
            dataset.addColumn("reserve_flag");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("reserve_flag", value);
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

    /**
     * Like min_ratio, this amount is sent unchanged as text.
     */
    public void setUpperLendAmount(String value) {

        if (dataset != null) {
            dataset.addColumn("upper_lend_amount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("upper_lend_amount", value);
        }
    }

    /** *********************************
     *  													*
     * 出参																					*
     *  													*
     * ********************************/
    //操作备注
    public String getOpRemark() {

        // Reads the op_remark column. An empty result may mean the dataset was null.
        if (dataset != null) {
            return dataset.getString("op_remark");
        }
        return "";
    }
}
