package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳基市场-查询可卖
 * 
 * ***以下为需要设置的字段***
 * 
 * stockAccount：股东账号 
 * stockCode：证券代码 
 * stockKind：证券类别
 * entrustProp：委托属性 
 * 
 * ***以下为返回的字段***
 * 
 * branchNo：营业部代码 
 * costPrice：参考成本价 
 * downPrice：申卖买入价 
 * enableAmount：可用股数 
 * enableBalance：可用金额 
 * fetchBalance：可取金额 
 * fundAccount：资金账号 
 * handFlag：交易数量单位 
 * highAmount：当日订单最大笔数 
 * incomeBalance：浮动盈亏 
 * lastPrice：最新价 
 * lowAmount：当日可申报笔数 
 * moneyType：货币代码 
 * stockAccount：股东账号 
 * stockCode：证券代码 
 * stockInterest：场内简称 
 * stockName：证券名称 
 * stockType：证券类别 
 * transmitAmount：当日剩余可买入笔数 
 * upPrice：买入参考价 
 *          
 * @Description 碳基市场-可卖结果
 * @FunctionInfo 函数号：300
 */
public class CarbonYJQuerySellPacket extends OtherTradeMarketPacket {
    /**
     * Function id 300 selects the sellable query, and both constructors put it on the packet.
     */
    public static final int functionId = 300;

    public CarbonYJQuerySellPacket(byte[] data) {
        super(data);
        // Set after the superclass has parsed the data, so the packet is 300 whatever id the bytes
        // held.
        this.setFunctionId(functionId);
    }

    public CarbonYJQuerySellPacket() {
        // Request-side constructor: the superclass receives the id, and the setters below fill in
        // the fields.
        super(functionId);
    }

    // //////////////////////////////Field Set////////////////////////////////

    /**
     * 委托属性
     * 
     * @param value
     *            value to be set
     */
    public void setEntrustProp(String value) {
        // With no dataset the value is dropped silently and no error is raised.
        if (this.dataset == null)
            return;
        // Removing the key first makes a repeated call replace the earlier value.
        this.dataset.addColumn("entrust_prop");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        this.dataset.updateString("entrust_prop", value);
    }

    /**
     * 股东账号
     * 
     * @param value
     *            value to be set
     */
    public void setStockAccount(String value) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_account");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        this.dataset.updateString("stock_account", value);
    }

    /**
     * 证券代码
     * 
     * @param value
     *            value to be set
     */
    public void setStockCode(String value) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_code");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        this.dataset.updateString("stock_code", value);
    }

    /**
     * 证券类别
     * 
     * @param value
     *            value to be set
     */
    public void setStockKind(String value) {
        // The request writes stock_kind, but the response is read from stock_type by getStockType.
        // Setting one never changes what the other returns.
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_kind");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        this.dataset.updateString("stock_kind", value);
    }

    // //////////////////////////////Field Get////////////////////////////////

    /**
     * 营业部代码
     * 
     * @return the value of field branchNo
     */
    public String getBranchNo() {
        // All getters below return "" for a missing dataset, an absent key or an empty value
        // alike, so "" cannot be used to tell a missing field from a blank one.
        if (this.dataset == null)
            return "";
        // The cast throws ClassCastException if branch_no holds an object that is not a String.
        // The same holds for every field read below.
        String temp = (String) this.dataset.getValue("branch_no");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("branch_no");
    }

    /**
     * 参考成本价
     * 
     * @return the value of field costPrice
     */
    public String getCostPrice() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("cost_price");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("cost_price");
    }

    /**
     * 申卖买入价
     * 
     * @return the value of field downPrice
     */
    public String getDownPrice() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("down_price");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("down_price");
    }

    /**
     * 可用股数
     * 
     * @return the value of field enableAmount
     */
    public String getEnableAmount() {
        if (this.dataset == null)
            return "";
        // enable_amount comes back as text. An absent field gives "", and parsing "" throws
        // NumberFormatException, so check for empty before treating it as a number.
        String temp = (String) this.dataset.getValue("enable_amount");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("enable_amount");
    }

    /**
     * 可用金额
     * 
     * @return the value of field enableBalance
     */
    public String getEnableBalance() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("enable_balance");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("enable_balance");
    }

    /**
     * 可取金额
     * 
     * @return the value of field fetchBalance
     */
    public String getFetchBalance() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("fetch_balance");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("fetch_balance");
    }

    /**
     * 资金账号
     * 
     * @return the value of field fundAccount
     */
    public String getFundAccount() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("fund_account");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("fund_account");
    }

    /**
     * 交易数量单位
     * 
     * @return the value of field handFlag
     */
    public String getHandFlag() {
        // hand_flag is returned as text. Any arithmetic with the trade unit needs parsing first,
        // and an absent field yields "".
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("hand_flag");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("hand_flag");
    }

    /**
     * 当日订单最大笔数
     * 
     * @return the value of field highAmount
     */
    public String getHighAmount() {
        // high_amount, low_amount and transmit_amount hold counts of orders per day, not
        // quantities of stock, despite the amount suffix.
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("high_amount");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("high_amount");
    }

    /**
     * 浮动盈亏
     * 
     * @return the value of field incomeBalance
     */
    public String getIncomeBalance() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("income_balance");
        // income_balance may be negative. It stays a string here, so the sign is kept only as the
        // text carries it.
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("income_balance");
    }

    /**
     * 最新价
     * 
     * @return the value of field lastPrice
     */
    public String getLastPrice() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("last_price");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("last_price");
    }

    /**
     * 当日可申报笔数
     * 
     * @return the value of field lowAmount
     */
    public String getLowAmount() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("low_amount");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("low_amount");
    }

    /**
     * 货币代码
     * 
     * @return the value of field moneyType
     */
    public String getMoneyType() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("money_type");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("money_type");
    }

    /**
     * 股东账号
     * 
     * @return the value of field stockAccount
     */
    public String getStockAccount() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("stock_account");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("stock_account");
    }

    /**
     * 证券代码
     * 
     * @return the value of field stockCode
     */
    public String getStockCode() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("stock_code");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("stock_code");
    }

    /**
     * 场内简称
     * 
     * @return the value of field stockInterest
     */
    public String getStockInterest() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("stock_interest");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("stock_interest");
    }

    /**
     * 证券名称
     * 
     * @return the value of field stockName
     */
    public String getStockName() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("stock_name");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("stock_name");
    }

    /**
     * 证券类别
     * 
     * @return the value of field stockType
     */
    public String getStockType() {
        if (this.dataset == null)
            return "";
        // stock_type is the response-side key. It is separate from the stock_kind key written by
        // setStockKind.
        String temp = (String) this.dataset.getValue("stock_type");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("stock_type");
    }

    /**
     * 当日剩余可买入笔数
     * 
     * @return the value of field transmitAmount
     */
    public String getTransmitAmount() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("transmit_amount");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("transmit_amount");
    }

    /**
     * 买入参考价
     * 
     * @return the value of field upPrice
     */
    public String getUpPrice() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("up_price");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("up_price");
    }
}
