/*
 * Builds query 401 from action, locate entrust number, position string, query direction, query
 * type, requested row count, sort direction, account and code. It has one getter per entrust
 * result column, such as number, price, amount, status, time, cancel info and withdraw flag.
 * Setters and getters work on the one inherited dataset: setters add a column and create a row if
 * none exists, and getters read by column name, giving "" for null or empty. Both constructors
 * leave the function id at 401.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonYJQueryEntrustPacket extends OtherTradeMarketPacket {

    /**
     * Duplicated as a literal in the no-argument constructor; keep them equal.
     */
    public static final int packetId = 401;

   
    public CarbonYJQueryEntrustPacket(byte[] buff) {
        super(buff);
        // Applied after super(buff) has taken the bytes, so the packet is marked 401.
        setFunctionId(packetId);
    }

    
    public CarbonYJQueryEntrustPacket() {
        super(401);
    }

    /**
     *设置 输入动作
     */
    public void setActionIn(String value) {
        // Each setter is a no-op on a null dataset, with no error raised.
        if (dataset != null) {
            dataset.addColumn("action_in");
            // Only the first setter on an empty dataset appends a row; setActionIn followed by
            // setStockCode both write into that row.
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("action_in", value);
        }
    }
    /**
     *设置 定位委托编号
     */
    public void setLocateEntrustNo(String value) {
        // locate_entrust_no is a different column from the entrust_no that getEntrustNo reads, so
        // setting one leaves the other unchanged.
        if (dataset != null) {
            dataset.addColumn("locate_entrust_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("locate_entrust_no", value);
        }
    }
    /**
     *设置 定位串
     */
    public void setPositionStr(String value) {
        // getPositionStr reads this same column, so on a packet built here it returns the value
        // set.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("position_str", value);
        }
    }
    /**
     *设置 查询方向
     */
    public void setQueryDirection(String value) {
        if (dataset != null) {
            dataset.addColumn("query_direction");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("query_direction", value);
        }
    }
    /**
     *设置 查询类别
     */
    public void setQueryType(String value) {
        // query_type is a separate column from the query_mode that query 402 uses.
        if (dataset != null) {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("query_type", value);
        }
    }
    /**
     *设置 请求行数
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            // The row count is sent as text, e.g. "20"; nothing here checks it.
            dataset.updateString("request_num", value);
        }
    }
    /**
     *设置 排序方向
     */
    public void setSortDirection(String value) {
        if (dataset != null) {
            dataset.addColumn("sort_direction");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            // sort_direction and query_direction are separate columns, set independently.
            dataset.updateString("sort_direction", value);
        }
    }
    /**
     *设置 股东代码
     */
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_account", value);
        }
    }
    /**
     *设置 证券代码
     */
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_code", value);
        }
    }

    /**
     *获取 买卖方向
     */
    public String getBsName() {
        // Getters return "" when the dataset is absent.
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // This getter and getEntrustBs are both labelled buy/sell direction, but they read
        // distinct columns, bs_name and entrust_bs.
        String value = dataset.getString("bs_name");
        // Null and empty both give ""; otherwise the column is fetched again and that reading is
        // returned.
        if (value != null && value.length() > 0) {
            return dataset.getString("bs_name");
        }
        return defaultValue;
    }
    /**
     *获取 成交数量
     */
    public String getBusinessAmount() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // Quantities stay text, e.g. "300", and callers parse them.
        String value = dataset.getString("business_amount");
        if (value != null && value.length() > 0) {
            return dataset.getString("business_amount");
        }
        return defaultValue;
    }
    /**
     *获取 成交价格
     */
    public String getBusinessPrice() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        String value = dataset.getString("business_price");
        if (value != null && value.length() > 0) {
            return dataset.getString("business_price");
        }
        return defaultValue;
    }
    /**
     *获取 撤单信息
     */
    public String getCancelInfo() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // cancel_info and withdraw_flag are separate columns read by separate getters.
        String value = dataset.getString("cancel_info");
        if (value != null && value.length() > 0) {
            return dataset.getString("cancel_info");
        }
        return defaultValue;
    }
    /**
     *获取 委托数量
     */
    public String getEntrustAmount() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // entrust_amount is the ordered-quantity column, kept apart from the business_amount read
        // above.
        String value = dataset.getString("entrust_amount");
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_amount");
        }
        return defaultValue;
    }
    /**
     *获取 买卖方向
     */
    public String getEntrustBs() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        String value = dataset.getString("entrust_bs");
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_bs");
        }
        return defaultValue;
    }
    /**
     *获取 委托日期
     */
    public String getEntrustDate() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        String value = dataset.getString("entrust_date");
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_date");
        }
        return defaultValue;
    }
    /**
     *获取 合同编号
     */
    public String getEntrustNo() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // No setter writes entrust_no, so this is non-empty only when the dataset already holds
        // the column.
        String value = dataset.getString("entrust_no");
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_no");
        }
        return defaultValue;
    }
    /**
     *获取 委托价格
     */
    public String getEntrustPrice() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // The price comes back unparsed, e.g. "8.25", with no rounding.
        String value = dataset.getString("entrust_price");
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_price");
        }
        return defaultValue;
    }
    /**
     *获取 委托属性
     */
    public String getEntrustProp() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // The property comes back as stored; an empty value gives "".
        String value = dataset.getString("entrust_prop");
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_prop");
        }
        return defaultValue;
    }
    /**
     *获取 委托状态
     */
    public String getEntrustStatus() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // The status is returned raw; no mapping to names happens here.
        String value = dataset.getString("entrust_status");
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_status");
        }
        return defaultValue;
    }
    /**
     *获取 委托时间
     */
    public String getEntrustTime() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // entrust_time and entrust_date are separate columns; combining them is left to the
        // caller.
        String value = dataset.getString("entrust_time");
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_time");
        }
        return defaultValue;
    }
    /**
     *获取 定位串
     */
    public String getPositionStr() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // Reads the column setPositionStr writes, so an unchanged outgoing packet echoes its own
        // value.
        String value = dataset.getString("position_str");
        if (value != null && value.length() > 0) {
            return dataset.getString("position_str");
        }
        return defaultValue;
    }
    /**
     *获取 股东代码
     */
    public String getStockAccount() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // Shares the stock_account column with setStockAccount.
        String value = dataset.getString("stock_account");
        if (value != null && value.length() > 0) {
            return dataset.getString("stock_account");
        }
        return defaultValue;
    }
    /**
     *获取 证券代码
     */
    public String getStockCode() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // Shares the stock_code column with setStockCode, so setting "123" and then reading
        // returns "123".
        String value = dataset.getString("stock_code");
        if (value != null && value.length() > 0) {
            return dataset.getString("stock_code");
        }
        return defaultValue;
    }
    /**
     *获取 证券名称
     */
    public String getStockName() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // This class never sets stock_name, so it is filled only from data the dataset already
        // holds.
        String value = dataset.getString("stock_name");
        if (value != null && value.length() > 0) {
            return dataset.getString("stock_name");
        }
        return defaultValue;
    }
    /**
     *获取 撤单标记
     */
    public String getWithdrawFlag() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // Last getter; an absent or empty flag yields "", not null.
        String value = dataset.getString("withdraw_flag");
        if (value != null && value.length() > 0) {
            return dataset.getString("withdraw_flag");
        }
        return defaultValue;
    }

}
