/*
 * Query packet for function 13017. A request is built from entrust number, request count, position
 * string, exchange type, stock account and stock code, all written into one dataset row. The reply
 * is read through getters for batch number, average price and amount of deals, balance, report
 * number and time, entrust status, time, property, date, price and amount, stock name, and the
 * echoed request fields. Several columns (entrust_no, position_str, exchange_type, stock_account,
 * stock_code) have both a setter and a getter, so a value read from one reply can be placed
 * straight into a follow-up request. Every accessor relies on the inherited dataset and skips its
 * work, or returns an empty string, when that is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * Title: 文化超市交易接口
 * </p>
 * <p>
 * Description: 交易接口,根据trade层的接口规范类实现,加入了文化交易各种接口以及相应的getter和setter方法
 * </p>
 * 大宗商品当日可拆分委托查询 13017
 */
public class OTCCanNeedEntrustQuery extends TradePacket {

    public static final int FUNCTION_ID = 13017;

    /**
     * 构造方法
     *
     * @param buf 网络字节数组，转换成对应功能号数据包
     */
    public OTCCanNeedEntrustQuery(byte[] buf) {
        super(buf);
        // Tags the received packet with 13017 after the superclass has taken the bytes.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public OTCCanNeedEntrustQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 委托批号
     *
     * @return String The batch_no
     */
    public String getBatchNo() {
        if (this.dataset != null)
            return this.dataset.getString("batch_no");
        return "";
    }

    /**
     * 成交均价
     *
     * @return String The business_price
     */
    public String getBusinessPrice() {
        if (this.dataset != null)
            return this.dataset.getString("business_price");
        return "";
    }

    /**
     * 成交数量
     *
     * @return String The business_amount
     */
    public String getBusinessAmount() {
        if (this.dataset != null)
            return this.dataset.getString("business_amount");
        return "";
    }

    /**
     * 结余盈/结余亏
     *
     * @return String The balance_ta
     */
    public String getBalanceTa() {
        // The balance comes back as raw text; any sign or number format is left for the caller to
        // interpret.
        if (this.dataset != null)
            return this.dataset.getString("balance_ta");
        return "";
    }

    /**
     * @param entrust_no {@link #getEntrustNo}
     */
    public void setEntrustNo(String entrust_no) {
        // With a null dataset the entrust number is dropped silently; this setter and every other
        // one here behave the same way.
        if (this.dataset == null)
            return;
        this.dataset.addColumn("entrust_no");
        // A row is appended only when the dataset is empty, so whichever setter runs first creates
        // the single request row and the rest reuse it.
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("entrust_no", entrust_no);
    }

    /**
     * @return String The entrust_no
     */
    public String getEntrustNo() {
        // Reads the entrust_no column that setEntrustNo writes, so on a request packet it returns
        // the value just set.
        if (this.dataset != null)
            return this.dataset.getString("entrust_no");
        return "";
    }

    /**
     * @param request_num 请求行数
     */
    public void setRequestNum(String request_num) {
        if (this.dataset == null)
            return;
        // The row count is stored as a string, for example "20", without conversion or bounds.
        this.dataset.addColumn("request_num");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("request_num", request_num);
    }

    /**
     * @param position_str {@link #getPositionStr}
     */
    public void setPositionStr(String position_str) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("position_str");
        // The position string is written unchanged; it is usually a value taken from
        // getPositionStr on an earlier reply.
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("position_str", position_str);
    }

    /**
     * @return String The position_str
     */
    public String getPositionStr() {
        // Returns the reply's position_str, or an empty string when no dataset exists, ready to
        // pass back through setPositionStr.
        if (this.dataset != null)
            return this.dataset.getString("position_str");
        return "";
    }

    /**
     * @param exchange_type {@link #getExchangeType}
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // This override stores exchange_type in the dataset's own column, creating the row if
        // needed, and does nothing when the dataset is null.
        if (this.dataset == null)
            return;
        this.dataset.addColumn("exchange_type");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("exchange_type", exchange_type);
    }

    /**
     * @return String The exchange_type
     */
    public String getExchangeType() {
        // Reads exchange_type from the current dataset row, the same column the override above
        // writes.
        if (this.dataset != null)
            return this.dataset.getString("exchange_type");
        return "";
    }

    /**
     * 申报编号
     *
     * @return String The report_no
     */
    public String getReportNo() {
        if (this.dataset != null)
            return this.dataset.getString("report_no");
        return "";
    }

    /**
     * 申报时间
     *
     * @return String The report_time
     */
    public String getReportTime() {
        if (this.dataset != null)
            return this.dataset.getString("report_time");
        return "";
    }

    /**
     * 委托状态
     *
     * @return String The entrust_status
     */
    public String getEntrustStatus() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_status");
        return "";
    }

    /**
     * 委托时间
     *
     * @return String The entrust_time
     */
    public String getEntrustTime() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_time");
        return "";
    }

    /**
     * 股东帐号
     *
     * @return String The stock_account
     */
    public String getStockAccount() {
        if (this.dataset != null)
            return this.dataset.getString("stock_account");
        return "";
    }

    /**
     * 委托属性
     *
     * @return String The entrust_prop
     */
    public String getEntrustProp() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_prop");
        return "";
    }

    /**
     * @param stock_account {@link #getStockAccount}
     */
    public void setStockAccount(String stock_account) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_account");
        // Fills stock_account in the shared request row, created here if no earlier setter has
        // made it.
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("stock_account", stock_account);
    }

    /**
     * @param stock_code {@link #getStockCode}
     */
    public void setStockCode(String stock_code) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_code");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("stock_code", stock_code);
    }

    /**
     * @return String The stock_code
     */
    public String getStockCode() {
        // Returns stock_code from the dataset, the column that setStockCode fills, or an empty
        // string without a dataset.
        if (this.dataset != null)
            return this.dataset.getString("stock_code");
        return "";
    }

    /**
     * 证券名称
     *
     * @return String The stock_name
     */
    public String getStockName() {
        if (this.dataset != null)
            return this.dataset.getString("stock_name");
        return "";
    }

    /**
     * 委托日期
     *
     * @return String The entrust_date
     */
    public String getEntrustDate() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_date");
        return "";
    }

    /**
     * 委托价格
     *
     * @return String The entrust_price
     */
    public String getEntrustPrice() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_price");
        return "";
    }

    /**
     * 委托数量
     *
     * @return String The entrust_amount
     */
    public String getEntrustAmount() {
        // The amount is returned as text, for example "100", with no parsing, so a caller must
        // convert it before doing arithmetic.
        if (this.dataset != null)
            return this.dataset.getString("entrust_amount");
        return "";
    }

}
