/*
 * Wraps trade function 9003, which sends query filters and reads back rate rows, all through the
 * TradePacket base class dataset. Each setter adds a named column, appends a row only while the
 * dataset is empty, and writes a text value, so the filters share a single request row. Each
 * getter reads one column by name as text, or returns an empty string when the dataset is null.
 * Several columns appear on both sides: exchange_type, position_str, ref_bs, ref_term, ref_type
 * and stock_code. The getters for those read the same names the setters write.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanRateQuery extends TradePacket {
    /**
     * Equals 9003, which the constructors pass as a literal rather than through this field.
     */
    public static final int functionId134 = 9003;

    /** *********************************
     *  													*
     * 入参																					*
     *  													*
     * ********************************/
    public RefinanceLoanRateQuery(byte[] abyData) {
        // After the base class has taken in the bytes, the function number is set to 9003 so the
        // decoded packet matches a freshly built one.
        super(abyData);
        setFunctionId(9003);
    }

    public RefinanceLoanRateQuery() {
        super(9003);
    }

    /**
     * Overrides the base class setter so exchange_type becomes a column of this dataset.
     */
    @Override
    public void setExchangeType(String value) {

        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // A row is appended only when none exists. Setting, for example, ref_bs, ref_term and
            // ref_type in any order therefore fills one row, not three.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }

    public void setPositionStr(String value) {

        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }

    /**
     * ref_bs is later read back by getRefBs under the same column name.
     */
    public void setRefBs(String value) {

        if (dataset != null) {
            dataset.addColumn("ref_bs");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("ref_bs", value);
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

    public void setRefType(String value) {

        if (dataset != null) {
            dataset.addColumn("ref_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("ref_type", value);
        }
    }

    public void setRequestNum(String value) {

        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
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
    //交易类别
    public String getExchangeType() {

        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        // The empty string covers a null dataset, so an empty result cannot be told apart from a
        // blank field.
        return "";
    }
    //定位串
    public String getPositionStr() {

        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }
    //展期标志
    public String getPostponeFlag() {

        if (dataset != null) {
            return dataset.getString("postpone_flag");
        }
        return "";
    }
    //提前归还标志
    public String getPreendFlag() {

        if (dataset != null) {
            return dataset.getString("preend_flag");
        }
        return "";
    }
    //提前还款利率
    public String getPretermYearRate() {

        // Rates come back as the dataset's text. Callers parse them, and must handle the
        // empty-string fallback before converting.
        if (dataset != null) {
            return dataset.getString("preterm_year_rate");
        }
        return "";
    }
    //参照基准利率
    public String getRefbaseRate() {

        if (dataset != null) {
            return dataset.getString("refbase_rate");
        }
        return "";
    }
    //买卖标志
    public String getRefBs() {

        if (dataset != null) {
            return dataset.getString("ref_bs");
        }
        return "";
    }
    //参照息费率
    public String getRefRate() {

        // ref_rate is the column RefinanceLoanTrade.setRefRate writes in its request.
        if (dataset != null) {
            return dataset.getString("ref_rate");
        }
        return "";
    }
    //期限
    public String getRefTerm() {

        if (dataset != null) {
            return dataset.getString("ref_term");
        }
        return "";
    }
    //交易类型
    public String getRefType() {

        if (dataset != null) {
            return dataset.getString("ref_type");
        }
        return "";
    }
    //证券代码
    public String getStockCode() {

        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }
    //标的券标志
    public String getUnderlyFlag() {

        if (dataset != null) {
            return dataset.getString("underly_flag");
        }
        return "";
    }
    //年利率
    public String getYearRate() {

        if (dataset != null) {
            return dataset.getString("year_rate");
        }
        return "";
    }
}
