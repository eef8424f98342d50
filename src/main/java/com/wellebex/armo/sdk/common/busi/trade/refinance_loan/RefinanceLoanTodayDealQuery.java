/*
 * Wraps trade function 28364, which sends filters such as entrust_status and stock_code and reads
 * back deal fields, all through the TradePacket base class dataset. A setter adds its column,
 * appends a row only when the dataset has none, and writes a text value, so every filter ends up
 * in the same single row. A getter reads its column as text and returns an empty string when the
 * dataset is null. exchange_type, position_str and stock_code are both set and read under the same
 * names.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTodayDealQuery extends TradePacket {
    /**
     * Holds 28364, the literal both constructors use. Editing one means editing all three.
     */
    public static final int functionId135 = 28364;

    /** *********************************
     *  													*
     * 入参																					*
     *  													*
     * ********************************/
    public RefinanceLoanTodayDealQuery(byte[] abyData) {
        // The function number is set after the base class has taken in the bytes, so decoded
        // packets also report 28364.
        super(abyData);
        setFunctionId(28364);
    }

    public RefinanceLoanTodayDealQuery() {
        super(28364);
    }

    /**
     * With a null dataset this call is silently dropped. Otherwise the value goes into the first
     * row, which is appended here if the dataset is still empty.
     */
    public void setEntrustStatus(String value) {

        if (dataset != null) {
            dataset.addColumn("entrust_status");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_status", value);
        }
    }

    /**
     * Overrides the base class setter to store exchange_type in this packet's dataset.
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
     * position_str is returned by getPositionStr under the same column name.
     */
    public void setPositionStr(String value) {

        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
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
    //成交数量
    public String getBusinessAmount() {

        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        // An empty result may mean the dataset was null, not that the field was empty.
        return "";
    }
    //成交日期
    public String getBusinessDate() {

        if (dataset != null) {
            return dataset.getString("business_date");
        }
        return "";
    }
    //成交编号
    public String getBusinessNo() {

        if (dataset != null) {
            return dataset.getString("business_no");
        }
        return "";
    }
    //成交利率
    public String getBusinessRefRate() {

        if (dataset != null) {
            return dataset.getString("business_ref_rate");
        }
        return "";
    }
    //成交时间
    public String getBusinessTime() {

        if (dataset != null) {
            return dataset.getString("business_time");
        }
        return "";
    }
    //客户代码
    @Override
    public String getClientId() {

        // Overrides the base class and reads client_id from this packet's dataset.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }
    //合同总余额
    public String getCompactBalance() {

        // Returns raw text. Any numeric use needs the caller to parse it and to handle the empty
        // fallback.
        if (dataset != null) {
            return dataset.getString("compact_balance");
        }
        return "";
    }
    //委托编号
    public String getEntrustNo() {

        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }
    //交易类别
    public String getExchangeType() {

        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }
    //定位串
    public String getPositionStr() {

        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }
    //融资融券业务代码
    public String getRefbusiCode() {

        if (dataset != null) {
            return dataset.getString("refbusi_code");
        }
        return "";
    }
    //融资融券业务名称
    public String getRefbusiName() {

        if (dataset != null) {
            return dataset.getString("refbusi_name");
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
    //申报号
    public String getReportNo() {

        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }
    //股东代码
    public String getStockAccount() {

        if (dataset != null) {
            return dataset.getString("stock_account");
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
    //证券名称
    public String getStockName() {

        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
    }
}
