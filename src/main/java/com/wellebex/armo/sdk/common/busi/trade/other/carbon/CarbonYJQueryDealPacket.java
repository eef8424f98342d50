/*
 * Builds query 402 from a position string, query direction, query mode, requested row count,
 * account and code. It has one getter per result column, such as deal number, price, amount,
 * balance, time, status and names. Setting and reading use the one inherited dataset: setters add
 * a column and create a row if none exists, and getters read a column by name, turning null or
 * empty into "". Both constructors leave the function id at 402; the byte-array one sets it after
 * the superclass has taken the buffer.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonYJQueryDealPacket extends OtherTradeMarketPacket {

    /**
     * The no-argument constructor passes 402 directly, so change both together.
     */
    public static final int packetId = 402;

   
    public CarbonYJQueryDealPacket(byte[] buff) {
        super(buff);
        // Set after super(buff) has taken the bytes, so the packet is marked 402.
        setFunctionId(packetId);
    }

    
    public CarbonYJQueryDealPacket() {
        super(402);
    }

    /**
     *设置 定位串
     */
    public void setPositionStr(String value) {
        // All six setters do nothing when dataset is null, and none of them reports it.
        if (dataset != null) {
            dataset.addColumn("position_str");
            // Only a setter that finds zero rows appends one, so calling setPositionStr after
            // setStockCode fills the row that setStockCode made.
            if (dataset.getRowCount() == 0) dataset.appendRow();
            // getPositionStr reads this same column, so on a packet built here that getter returns
            // this value.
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
     *设置 查询模式
     */
    public void setQueryMode(String value) {
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("query_mode", value);
        }
    }
    /**
     *设置 请求行数
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            // The row count travels as text, e.g. "50"; no range is checked here.
            dataset.updateString("request_num", value);
        }
    }
    /**
     *设置 股东代码
     */
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            // getStockAccount and getStockCode read stock_account and stock_code back from the
            // same columns.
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
        // Each getter returns "" when there is no dataset.
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // Null and empty both give ""; a non-empty value is fetched again and that second reading
        // is returned.
        String value = dataset.getString("bs_name");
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
        // Amounts come back as text, e.g. "1000", left for the caller to parse.
        String value = dataset.getString("business_amount");
        if (value != null && value.length() > 0) {
            return dataset.getString("business_amount");
        }
        return defaultValue;
    }
    /**
     *获取 成交金额
     */
    public String getBusinessBalance() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // business_balance is a separate column from amount and price; nothing here computes one
        // from the others.
        String value = dataset.getString("business_balance");
        if (value != null && value.length() > 0) {
            return dataset.getString("business_balance");
        }
        return defaultValue;
    }
    /**
     *获取 成交编号
     */
    public String getBusinessNo() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        String value = dataset.getString("business_no");
        if (value != null && value.length() > 0) {
            return dataset.getString("business_no");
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
        // The price stays a string such as "12.50", so no rounding happens here.
        String value = dataset.getString("business_price");
        if (value != null && value.length() > 0) {
            return dataset.getString("business_price");
        }
        return defaultValue;
    }
    /**
     *获取 成交状态
     */
    public String getBusinessStatus() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        String value = dataset.getString("business_status");
        if (value != null && value.length() > 0) {
            return dataset.getString("business_status");
        }
        return defaultValue;
    }
    /**
     *获取 成交时间
     */
    public String getBusinessTime() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // business_time and business_times are different columns; getBusinessTimes below reads the
        // second.
        String value = dataset.getString("business_time");
        if (value != null && value.length() > 0) {
            return dataset.getString("business_time");
        }
        return defaultValue;
    }
    /**
     *获取 成交次数
     */
    public String getBusinessTimes() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // The count comes back unparsed, e.g. "3"; an empty column gives "" rather than "0".
        String value = dataset.getString("business_times");
        if (value != null && value.length() > 0) {
            return dataset.getString("business_times");
        }
        return defaultValue;
    }
    /**
     *获取 成交类型
     */
    public String getBusinessType() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        String value = dataset.getString("business_type");
        if (value != null && value.length() > 0) {
            return dataset.getString("business_type");
        }
        return defaultValue;
    }
    /**
     *获取 成交日期
     */
    public String getDate() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // The deal date sits in a column named plain date, not business_date.
        String value = dataset.getString("date");
        if (value != null && value.length() > 0) {
            return dataset.getString("date");
        }
        return defaultValue;
    }
    /**
     *获取 委托方向
     */
    public String getEntrustBs() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // entrust_bs and bs_name are distinct columns, so this getter and getBsName may return
        // different text for the same row.
        String value = dataset.getString("entrust_bs");
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_bs");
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
        // No setter writes entrust_no, so a value appears only when the dataset already holds that
        // column.
        String value = dataset.getString("entrust_no");
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_no");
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
        // Reads the column setPositionStr writes, so an unchanged outgoing packet echoes the value
        // given there.
        String value = dataset.getString("position_str");
        if (value != null && value.length() > 0) {
            return dataset.getString("position_str");
        }
        return defaultValue;
    }
    /**
     *获取 申报编号
     */
    public String getReportNo() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // report_no and serial_no are separate from business_no, and each getter reads only its
        // own column.
        String value = dataset.getString("report_no");
        if (value != null && value.length() > 0) {
            return dataset.getString("report_no");
        }
        return defaultValue;
    }
    /**
     *获取 成交流水号
     */
    public String getSerialNo() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        String value = dataset.getString("serial_no");
        if (value != null && value.length() > 0) {
            return dataset.getString("serial_no");
        }
        return defaultValue;
    }
    /**
     *获取 状态名称
     */
    public String getStatusName() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // status_name is its own column, apart from the business_status that getBusinessStatus
        // reads.
        String value = dataset.getString("status_name");
        if (value != null && value.length() > 0) {
            return dataset.getString("status_name");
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
        // Returns what setStockCode stored when called on the same packet, since both use the
        // stock_code column.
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
        // This class never sets stock_name, so it is filled only if the dataset already carries
        // it.
        String value = dataset.getString("stock_name");
        if (value != null && value.length() > 0) {
            return dataset.getString("stock_name");
        }
        return defaultValue;
    }
    /**
     *获取 类型名称
     */
    public String getTypeName() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        // Last of the getters; like the rest it gives "" rather than null for an absent or empty
        // type name.
        String value = dataset.getString("type_name");
        if (value != null && value.length() > 0) {
            return dataset.getString("type_name");
        }
        return defaultValue;
    }

}
