package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳基市场-历史成交
 * 
 * ***以下为需要设置的字段***
 * 
 * requestNum：请求数据行数  
 * positionStr：定位串
 * 
 * queryDirection：查询方向
 * stockCode：证券代码 
 * stockAccount：股东帐号 
 * startDate：查询开始日期 
 * endDate：查询结束日期 
 * 
 * ***以下为返回的字段***
 * 
 * bsName：买卖名称 
 * businessAmount：成交数量 
 * businessBalance：成交金额 
 * businessPrice：成交价格 
 * businessStatus：成交状态 
 * businessTime：成交时间 
 * businessTimes：成交次数 
 * date：日期 
 * entrustBs：买卖方向 
 * entrustNo：委托编号 
 * positionStr：定位串 
 * remark：备注 
 * reportNo：申报编号 
 * serialNo：序号 
 * statusName：成交状态名称 
 * stockAccount：股东帐号 
 * stockCode：证券代码 
 * stockName：证券名称 
 * 
 * @Description 取得碳基市场-历史成交结果
 * @FunctionInfo 函数号：411
 */
public class CarbonYJQueryHisDealPacket extends OtherTradeMarketPacket {
    /**
     * Function id 411 selects the history-deal query. Both constructors stamp it on the packet, so
     * changing it changes which request every instance sends or reports being.
     */
    public static final int functionId = 411;

    /**
     * Builds the packet from received bytes and keeps the id of this class, not the one the bytes
     * carry.
     */
    public CarbonYJQueryHisDealPacket(byte[] data) {
        super(data);
        // This runs after the superclass has parsed the data, so the packet ends up as 411
        // whatever id the bytes held.
        this.setFunctionId(functionId);
    }

    public CarbonYJQueryHisDealPacket() {
        // Used when building a request: the superclass gets the id first, and the setters below
        // then fill in the fields.
        super(functionId);
    }

    // //////////////////////////////Field Set////////////////////////////////

    /**
     * 结束日期
     * 
     * @param value
     *            value to be set
     */
    public void setEndDate(String value) {
        // With no dataset every setter returns silently and drops the value without an error, so
        // the call alone cannot tell a caller whether it took effect.
        if (this.dataset == null)
            return;
        // Removing the key before setting it makes a second call replace the value instead of
        // leaving the earlier one behind.
        this.dataset.addColumn("end_date");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        // Dates are stored as given. Nothing here checks their format or that start_date is not
        // after end_date.
        this.dataset.updateString("end_date", value);
    }

    /**
     * 定位串
     * 
     * @param value
     *            value to be set
     */
    public void setPositionStr(String value) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("position_str");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        this.dataset.updateString("position_str", value);
    }

    /**
     * 查询方向
     * 
     * @param value
     *            value to be set
     */
    public void setQueryDirection(String value) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("query_direction");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        this.dataset.updateString("query_direction", value);
    }

    /**
     * 请求数据行数
     * 
     * @param value
     *            value to be set
     */
    public void setRequestNum(String value) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("request_num");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        // The row count is passed as a string and is not checked here, so "0", "-1" or "abc" reach
        // the dataset unchanged.
        this.dataset.updateString("request_num", value);
    }

    /**
     * 开始日期
     * 
     * @param value
     *            value to be set
     */
    public void setStartDate(String value) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("start_date");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        this.dataset.updateString("start_date", value);
    }

    /**
     * 股东帐号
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

    // //////////////////////////////Field Get////////////////////////////////

    /**
     * 买卖名称
     * 
     * @return the value of field bsName
     */
    public String getBsName() {
        // Every getter below follows the same rule: a missing dataset, an absent key and an empty
        // value all give "". Callers get no null from these, but they also cannot tell those three
        // cases apart.
        if (this.dataset == null)
            return "";
        // The cast throws ClassCastException if the field holds an object that is not a String.
        String temp = (String) this.dataset.getValue("bs_name");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("bs_name");
    }

    /**
     * 成交数量
     * 
     * @return the value of field businessAmount
     */
    public String getBusinessAmount() {
        if (this.dataset == null)
            return "";
        // Amounts, balances and prices come back as text. An absent field gives "", and
        // Integer.parseInt("") or new BigDecimal("") throws NumberFormatException, so check for
        // empty before parsing.
        String temp = (String) this.dataset.getValue("business_amount");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("business_amount");
    }

    /**
     * 成交金额
     * 
     * @return the value of field businessBalance
     */
    public String getBusinessBalance() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("business_balance");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("business_balance");
    }

    /**
     * 成交价格
     * 
     * @return the value of field businessPrice
     */
    public String getBusinessPrice() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("business_price");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("business_price");
    }

    /**
     * 成交状态
     * 
     * @return the value of field businessStatus
     */
    public String getBusinessStatus() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("business_status");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("business_status");
    }

    /**
     * 成交时间
     * 
     * @return the value of field businessTime
     */
    public String getBusinessTime() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("business_time");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("business_time");
    }

    /**
     * 成交次数
     * 
     * @return the value of field businessTimes
     */
    public String getBusinessTimes() {
        if (this.dataset == null)
            return "";
        // business_times is read as text like the others and is not a time value. An absent field
        // gives "" rather than "0".
        String temp = (String) this.dataset.getValue("business_times");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("business_times");
    }

    /**
     * 日期
     * 
     * @return the value of field date
     */
    public String getDate() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("date");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("date");
    }

    /**
     * 买卖方向
     * 
     * @return the value of field entrustBs
     */
    public String getEntrustBs() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("entrust_bs");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("entrust_bs");
    }

    /**
     * 委托编号
     * 
     * @return the value of field entrustNo
     */
    public String getEntrustNo() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("entrust_no");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("entrust_no");
    }

    /**
     * 定位串
     * 
     * @return the value of field positionStr
     */
    public String getPositionStr() {
        if (this.dataset == null)
            return "";
        // position_str is the same key setPositionStr writes, so on a request that has been set
        // but not replaced by a response this returns the value that was set.
        String temp = (String) this.dataset.getValue("position_str");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("position_str");
    }

    /**
     * 备注
     * 
     * @return the value of field remark
     */
    public String getRemark() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("remark");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("remark");
    }

    /**
     * 申报编号
     * 
     * @return the value of field reportNo
     */
    public String getReportNo() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("report_no");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("report_no");
    }

    /**
     * 序号
     * 
     * @return the value of field serialNo
     */
    public String getSerialNo() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("serial_no");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("serial_no");
    }

    /**
     * 成交状态名称
     * 
     * @return the value of field statusName
     */
    public String getStatusName() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("status_name");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("status_name");
    }

    /**
     * 股东帐号
     * 
     * @return the value of field stockAccount
     */
    public String getStockAccount() {
        if (this.dataset == null)
            return "";
        // stock_account and stock_code also share their keys with the setters above, so reads and
        // writes on one packet see each other.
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
}
