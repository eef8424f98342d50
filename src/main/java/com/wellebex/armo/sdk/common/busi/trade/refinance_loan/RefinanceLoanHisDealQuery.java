/*
 * Builds the request for trade function 28365 and reads its reply, all through the dataset held by
 * the TradePacket base class. A caller creates the packet empty or from received bytes, fills
 * request fields with the setters, and reads reply fields with the getters. Each setter and getter
 * is tied to one dataset column by a fixed string name. Every setter appends a row only when the
 * dataset has none, then writes into it, so the setters can be called in any order and still build
 * a single request row. A null dataset makes setters do nothing and getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanHisDealQuery extends TradePacket {
    /**
     * Holds 28365, the same number both constructors pass on. They use the literal rather than
     * this field, so changing the number means editing all three places.
     */
    public static final int functionId132 = 28365;

    /** *********************************
     *  													*
     * 入参																					*
     *  													*
     * ********************************/
    public RefinanceLoanHisDealQuery(byte[] abyData) {
        // The base class takes in the bytes first. The function number is set afterwards, so a
        // packet decoded from bytes carries 28365 just like one built with the no-argument
        // constructor.
        super(abyData);
        setFunctionId(28365);
    }

    /**
     * Starts an empty request for function 28365. The setters below fill its dataset, if the base
     * class provides one.
     */
    public RefinanceLoanHisDealQuery() {
        super(28365);
    }

    /**
     * Adds the begin_date column, makes sure a row exists, then stores the text value. With a null
     * dataset the call is silently dropped, and no error reports the lost value.
     */
    public void setBeginDate(String value) {

        if (dataset != null) {
            dataset.addColumn("begin_date");
            // Only the first setter called on an empty dataset appends a row. Later setters find a
            // count of one and skip this step, so calling setBeginDate and then setEndDate gives
            // one row holding both columns, not two rows.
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
     * Overrides the base class setter so the exchange type becomes a dataset column, written the
     * same way as the other request fields.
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

    public void setPositionDate(String value) {

        if (dataset != null) {
            dataset.addColumn("position_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_date", value);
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
    //成交利率
    public String getBusinessRefRate() {

        // Returns the rate exactly as the dataset's text, with no parsing. Callers convert it
        // themselves.
        if (dataset != null) {
            return dataset.getString("business_ref_rate");
        }
        // The empty string also stands for a missing dataset, so an empty result does not prove
        // the reply field itself was empty.
        return "";
    }
    //客户代码
    @Override
    public String getClientId() {

        // Replaces the base class lookup and reads client_id from this packet's own dataset.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }
    //应还数量
    public String getCompactAmount() {

        if (dataset != null) {
            return dataset.getString("compact_amount");
        }
        return "";
    }
    //应还金额
    public String getCompactBalance() {

        if (dataset != null) {
            return dataset.getString("compact_balance");
        }
        return "";
    }
    //合同编号
    public String getCompactId() {

        if (dataset != null) {
            return dataset.getString("compact_id");
        }
        return "";
    }
    //交易类别
    public String getExchangeType() {

        // This getter carries no @Override mark, unlike the setter above, yet it reads the same
        // exchange_type column that setter writes.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }
    //委托日期
    public String getInitDate() {

        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }
    //应付其他费用
    public String getPayableOtherFare() {

        if (dataset != null) {
            return dataset.getString("payable_other_fare");
        }
        return "";
    }
    //应付违约金
    public String getPayablePenalty() {

        if (dataset != null) {
            return dataset.getString("payable_penalty");
        }
        return "";
    }
    //提前归还日期
    public String getPreendDate() {

        if (dataset != null) {
            return dataset.getString("preend_date");
        }
        return "";
    }
    //预计利息
    public String getPreInterest() {

        if (dataset != null) {
            return dataset.getString("pre_interest");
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
    //上报编号
    public String getReportNo() {

        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }
    //已还数量
    public String getReturnAmount() {

        if (dataset != null) {
            return dataset.getString("return_amount");
        }
        return "";
    }
    //已还金额
    public String getReturnBalance() {

        if (dataset != null) {
            return dataset.getString("return_balance");
        }
        return "";
    }
    //已还违约金利息
    public String getReturnDefaultInterest() {

        if (dataset != null) {
            return dataset.getString("return_default_interest");
        }
        return "";
    }
    //已还合同利息
    public String getReturnInterest() {

        if (dataset != null) {
            return dataset.getString("return_interest");
        }
        return "";
    }
    //交易单元
    public String getSeatNo() {

        if (dataset != null) {
            return dataset.getString("seat_no");
        }
        return "";
    }
    //合同流水号
    public String getSerialNo() {

        if (dataset != null) {
            return dataset.getString("serial_no");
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

        // stock_code is also the column setStockCode writes, so request and reply share this one
        // column name.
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
    //合同到期日
    public String getValidDate() {

        if (dataset != null) {
            return dataset.getString("valid_date");
        }
        return "";
    }
}
