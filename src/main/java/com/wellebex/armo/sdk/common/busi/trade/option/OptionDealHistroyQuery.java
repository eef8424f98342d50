/*
 * Builds a historical deal query under function id 9191 and reads the returned deal records. The
 * setters cover the date range, exchange type, option account, option code, paging position and
 * request count. Each adds its column, appends one row only when the dataset is empty, and stores
 * the string, so only the first setter called adds a row. The getters return reply columns such as
 * prices, fees, amounts and balances as strings, or an empty string when the dataset is null.
 * Nothing is parsed, checked or computed, so dates, counts and amounts reach the dataset exactly
 * as passed.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * 期权历史成交查询
 */
public class OptionDealHistroyQuery extends OptionTradePacket{
    /**
     * Used by both constructors: handed to the superclass for a new request, and set explicitly
     * after a received buffer has been parsed.
     */
    public static final int FUNCTION_ID = 9191;

    public OptionDealHistroyQuery(byte b_buf[]) {
        super(b_buf);
        this.setFunctionId(FUNCTION_ID);
    }

    public OptionDealHistroyQuery() {
        super(FUNCTION_ID);
    }
    /**
     * 结束日期
     */
    public void setEndDate(String end_date) {
        // The end of the range goes to end_date and the start to start_date through setStartDate.
        // Nothing here checks that either value is a valid date or that start is not after end.
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("end_date", end_date);
        }
    }

    /**
     * 交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the inherited setter. Because of the null check, the exchange type is silently
        // dropped when no dataset exists, and no error is raised.
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * 期权账户
     */
    public void setOptionAccount(String option_account) {
        // option_account is both a filter set here and a reply column read by getOptionAccount
        // under the same name.
        if (this.dataset != null) {
            this.dataset.addColumn("option_account");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("option_account", option_account);
        }
    }

    /**
     * 期权合约代码
     */
    public void setOptionCode(String option_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("option_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("option_code", option_code);
        }
    }

    /**
     * 位置串
     */
    public void setPositionStr(String position_str) {
        // The order of setters does not matter for row creation: whichever runs first on an empty
        // dataset appends the single row. For example, setPositionStr then setRequestNum leaves
        // the row count at 1.
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("position_str", position_str);
        }
    }

    /**
     * 查询数
     */
    public void setRequestNum(String request_num) {
        // request_num is stored as a string; no limit or numeric check applies here.
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 开始日期  start_date
     */
    public void setStartDate(String start_date) {
        // start_date is only added as a column when this setter is called, so a bound the caller
        // never sets is not added by this class.
        if (this.dataset != null) {
            this.dataset.addColumn("start_date");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("start_date", start_date);
        }
    }

    /**
     * 成交金额  business_balance
     */
    public String getBusinessBalance() {
        // Every getter below follows this pattern: return the named column as a string, or an
        // empty string when dataset is null.
        if (this.dataset != null)
            return this.dataset.getString("business_balance");
        else
            return "";
    }

    /**
     * 成交价格  business_price
     */
    public String getBusinessPrice() {
        // business_price and business_balance are independent columns; no price-times-amount
        // product is computed to cross-check the balance.
        if (this.dataset != null)
            return this.dataset.getString("business_price");
        else
            return "";
    }

    /**
     * 成交状态  business_status
     */
    public String getBusinessStatus() {
        if (this.dataset != null)
            return this.dataset.getString("business_status");
        else
            return "";
    }

    /**
     * 成交时间  business_time
     */
    public String getBusinessTime() {
        if (this.dataset != null)
            return this.dataset.getString("business_time");
        else
            return "";
    }

    /**
     * 成交次数  business_times
     */
    public String getBusinessTimes() {
        // business_times is returned as a string; a caller parsing it as a count must handle the
        // empty-string fallback, since Integer.parseInt throws on an empty string.
        if (this.dataset != null)
            return this.dataset.getString("business_times");
        else
            return "";
    }

    /**
     * 备兑标志  covered_flag
     */
    public String getCoveredFlag() {
        if (this.dataset != null)
            return this.dataset.getString("covered_flag");
        else
            return "";
    }

    /**
     * 买卖方向  entrust_bs
     */
    public String getEntrustBs() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_bs");
        else
            return "";
    }

    /**
     * 合同号  entrust_no
     */
    public String getEntrustNo() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_no");
        else
            return "";
    }

    /**
     * 开平标志  entrust_oc
     */
    public String getEntrustOc() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_oc");
        else
            return "";
    }

    /**
     * 交易所类型  exchange_type
     */
    public String getExchangeType() {
        if (this.dataset != null)
            return this.dataset.getString("exchange_type");
        else
            return "";
    }

    /**
     * 佣金  fare0
     */
    public String getFare0() {
        // fare0 to fare3 and farex are returned separately, so any total fee must be summed by the
        // caller after parsing each string.
        if (this.dataset != null)
            return this.dataset.getString("fare0");
        else
            return "";
    }

    /**
     * 印花税  fare1
     */
    public String getFare1() {
        if (this.dataset != null)
            return this.dataset.getString("fare1");
        else
            return "";
    }

    /**
     * 过户费  fare2
     */
    public String getFare2() {
        if (this.dataset != null)
            return this.dataset.getString("fare2");
        else
            return "";
    }

    /**
     * 风险金  fare3
     */
    public String getFare3() {
        if (this.dataset != null)
            return this.dataset.getString("fare3");
        else
            return "";
    }

    /**
     * 其他费用  farex
     */
    public String getFarex() {
        if (this.dataset != null)
            return this.dataset.getString("farex");
        else
            return "";
    }

    /**
     * 交易日期  init_date
     */
    public String getInitDate() {
        if (this.dataset != null)
            return this.dataset.getString("init_date");
        else
            return "";
    }

    /**
     * 发生数量 occur_amount
     */
    public String getOccurAmount() {
        // The occur and post columns are read independently; no post value is derived from an
        // occur value here.
        if (this.dataset != null)
            return this.dataset.getString("occur_amount");
        else
            return "";
    }

    /**
     * 发生金额/价值  occur_balance
     */
    public String getOccurBalance() {
        if (this.dataset != null)
            return this.dataset.getString("occur_balance");
        else
            return "";
    }

    /**
     * 期权合同编号  optcontract_id
     */
    public String getOptcontractId() {
        if (this.dataset != null)
            return this.dataset.getString("optcontract_id");
        else
            return "";
    }

    /**
     * 持仓类型  opthold_type
     */
    public String getOptholdType() {
        if (this.dataset != null)
            return this.dataset.getString("opthold_type");
        else
            return "";
    }

    /**
     * 期权账户  option_account
     */
    public String getOptionAccount() {
        if (this.dataset != null)
            return this.dataset.getString("option_account");
        else
            return "";
    }

    /**
     * 合约代码  option_code
     */
    public String getOptionCode() {
        if (this.dataset != null)
            return this.dataset.getString("option_code");
        else
            return "";
    }

    /**
     * 合约名称  option_name
     */
    public String getOptionName() {
        if (this.dataset != null)
            return this.dataset.getString("option_name");
        else
            return "";
    }

    /**
     * 位置串  position_str
     */
    public String getPositionStr() {
        // Uses the same column name that setPositionStr writes, so the value from one reply can be
        // fed into the next request's setPositionStr.
        if (this.dataset != null)
            return this.dataset.getString("position_str");
        else
            return "";
    }

    /**
     * 发生后数量  post_amount
     */
    public String getPostAmount() {
        if (this.dataset != null)
            return this.dataset.getString("post_amount");
        else
            return "";
    }

    /**
     * 发生后金额  post_balance
     */
    public String getPostBalance() {
        if (this.dataset != null)
            return this.dataset.getString("post_balance");
        else
            return "";
    }

    /**
     * 摘要  remark
     */
    public String getRemark() {
        if (this.dataset != null)
            return this.dataset.getString("remark");
        else
            return "";
    }

    /**
     * 申报序号  report_no
     */
    public String getReportNo() {
        if (this.dataset != null)
            return this.dataset.getString("report_no");
        else
            return "";
    }

    /**
     * 合同序号 serial_no
     */
    public String getSerialNo() {
        // serial_no, report_no and entrust_no are three distinct reply columns, each returned on
        // its own with no link between them.
        if (this.dataset != null)
            return this.dataset.getString("serial_no");
        else
            return "";
    }

    /**
     * 正股代码  stock_code
     */
    public String getStockCode() {
        if (this.dataset != null)
            return this.dataset.getString("stock_code");
        else
            return "";
    }

    /**
     * 证券名称  stock_name
     */
    public String getStockName() {
        // stock_name comes back as a plain string, with the empty-string fallback when no dataset
        // exists.
        if (this.dataset != null)
            return this.dataset.getString("stock_name");
        else
            return "";
    }


}
