package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳基市场-历史委托
 * 
 * ***以下为需要设置的字段***
 * 
 * requestNum：请求返回行数 
 * positionStr：定位串 
 * 
 * moneyType：币种
 * beginDate：开始日期 
 * endDate：结束日期 
 * queryDirection：查询方向
 * stockAccount：股东帐号
 * 
 * ***以下为返回的字段***
 * 
 * bsName：买卖名称 
 * businessPrice：成交均价 
 * date：委托日期 
 * entrustAmount：委托数量 
 * entrustBs：买卖方向 
 * entrustNo：委托号 
 * entrustPrice：委托价格 
 * entrustStatus：委托状态 
 * occurAmount：成交数量 
 * positionStr：定位串 
 * stockCode：证券代码 
 * stockName：证券名称 
 * 
 * @Description 取得碳基市场-历史委托结果
 * @FunctionInfo 函数号：410
 */
public class CarbonYJQueryHisEntrustPacket extends OtherTradeMarketPacket {
    /**
     * Function id 410 selects the history-entrust query, and both constructors put it on the
     * packet.
     */
    public static final int functionId = 410;

    public CarbonYJQueryHisEntrustPacket(byte[] data) {
        super(data);
        // Set after the superclass has parsed the data, so the packet is 410 whatever id the bytes
        // held.
        this.setFunctionId(functionId);
    }

    public CarbonYJQueryHisEntrustPacket() {
        // Request-side constructor: the id goes to the superclass first, and the setters below
        // fill in the fields.
        super(functionId);
    }

    // //////////////////////////////Field Set////////////////////////////////

    /**
     * 开始日期
     * 
     * @param value
     *            value to be set
     */
    public void setBeginDate(String value) {
        // The start of the range uses the key begin_date, while the history-deal packet uses
        // start_date for the same role. Renaming either one to match the other would send a
        // different field.
        if (this.dataset == null)
            return;
        // Removing first makes repeated calls replace the stored value rather than keep an older
        // one.
        this.dataset.addColumn("begin_date");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        this.dataset.updateString("begin_date", value);
    }

    /**
     * 结束日期
     * 
     * @param value
     *            value to be set
     */
    public void setEndDate(String value) {
        // A null dataset makes every setter a silent no-op. The date is stored unchecked, with no
        // format or ordering test against begin_date.
        if (this.dataset == null)
            return;
        this.dataset.addColumn("end_date");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        this.dataset.updateString("end_date", value);
    }

    /**
     * 币种
     * 
     * @param value
     *            value to be set
     */
    public void setMoneyType(String value) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("money_type");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        this.dataset.updateString("money_type", value);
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
     * 请求返回行数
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
        // The row count stays a string and is not validated here, so any text reaches the dataset
        // as given.
        this.dataset.updateString("request_num", value);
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

    // //////////////////////////////Field Get////////////////////////////////

    /**
     * 买卖名称
     * 
     * @return the value of field bsName
     */
    public String getBsName() {
        // As in every getter here, a missing dataset, an absent key or an empty value all give "".
        // The cast throws ClassCastException if the field holds a non-String object.
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("bs_name");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("bs_name");
    }

    /**
     * 成交均价
     * 
     * @return the value of field businessPrice
     */
    public String getBusinessPrice() {
        if (this.dataset == null)
            return "";
        // Here business_price is the average deal price of the order, not the price of a single
        // deal as in the history-deal packet.
        String temp = (String) this.dataset.getValue("business_price");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("business_price");
    }

    /**
     * 委托日期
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
     * 委托数量
     * 
     * @return the value of field entrustAmount
     */
    public String getEntrustAmount() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("entrust_amount");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("entrust_amount");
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
     * 委托号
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
     * 委托价格
     * 
     * @return the value of field entrustPrice
     */
    public String getEntrustPrice() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("entrust_price");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("entrust_price");
    }

    /**
     * 委托状态
     * 
     * @return the value of field entrustStatus
     */
    public String getEntrustStatus() {
        if (this.dataset == null)
            return "";
        String temp = (String) this.dataset.getValue("entrust_status");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("entrust_status");
    }

    /**
     * 成交数量
     * 
     * @return the value of field occurAmount
     */
    public String getOccurAmount() {
        if (this.dataset == null)
            return "";
        // occur_amount is the dealt quantity and entrust_amount the ordered one. Comparing them
        // needs parsing, and either may be "" when absent.
        String temp = (String) this.dataset.getValue("occur_amount");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("occur_amount");
    }

    /**
     * 定位串
     * 
     * @return the value of field positionStr
     */
    public String getPositionStr() {
        if (this.dataset == null)
            return "";
        // Shares the key position_str with setPositionStr, so the same packet reads back what was
        // set until a response replaces the data.
        String temp = (String) this.dataset.getValue("position_str");
        if (temp == null || temp.length() <= 0)
            return "";
        else
            return this.dataset.getString("position_str");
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
