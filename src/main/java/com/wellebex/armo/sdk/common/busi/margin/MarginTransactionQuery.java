/*
 * Builds the request for margin transaction queries (function 402) and reads back the returned
 * transaction fields through the packet's inherited dataset. Filters such as start_date, end_date,
 * locate_entrust_no, query_type, query_mode, query_direction and request_num are written by
 * setters. Each setter adds the column, appends a first row only when the dataset is empty, then
 * stores the string. Getters read response columns by name and fall back to an empty string when
 * no dataset exists, or to 0 for the single long-valued entrust_time.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**融资融券成交查询**/
public class MarginTransactionQuery extends MarginTradePacket {
    /**
     * The byte constructor sets 402 on decoded packets, and the no-arg constructor passes it up
     * the chain.
     */
    public static final int FUNCTION_ID = 402;

    /**
     * The date string is stored unchanged. No format check and no ordering against start_date is
     * done here.
     */
    public void setEndDate(String value) {
        // A null dataset makes this and every other setter here a silent no-op.
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            // Only an empty dataset gets a row. Calling setStartDate, setEndDate and setRequestNum
            // in turn therefore still leaves a single request row.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("end_date", value);
        }
    }

    public void setLocateEntrustNo(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("locate_entrust_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("locate_entrust_no", value);
        }
    }

    public void setQueryDirection(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("query_direction");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("query_direction", value);
        }
    }

    public void setQueryMode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("query_mode");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("query_mode", value);
        }
    }

    public void setQueryType(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("query_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("query_type", value);
        }
    }

    public void setRequestNum(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("request_num", value);
        }
    }

    /**
     * Pairs with setEndDate. Neither setter reads the other's column, so a start later than the
     * end is passed through as given.
     */
    public void setStartDate(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("start_date");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("start_date", value);
        }
    }

    public String getExchangeType() {
        if (this.dataset != null)
            return this.dataset.getString("exchange_type");
        return "";
    }
    /**
     * Replaces the base setter so that exchange_type goes directly into this packet's dataset,
     * using the add-column and append-row steps.
     */
    @Override
    public void setExchangeType(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("exchange_type", value);
        }
    }
    public String getPositionStr() {
        if (this.dataset != null)
            return this.dataset.getString("position_str");
        return "";
    }

    /**
     * position_str is written under the same column name that getPositionStr reads.
     */
    public void setPositionStr(String position_str) {
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("position_str", position_str);
        }
    }

    public String getStockAccount() {
        if (this.dataset != null)
            return this.dataset.getString("stock_account");
        return "";
    }

    public void setStockAccount(String stock_account) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("stock_account", stock_account);
        }
    }

    public String getStockCode() {
        if (this.dataset != null)
            return this.dataset.getString("stock_code");
        return "";
    }

    public void setStockCode(String stock_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * From here to the constructors each getter reads one response column as a string and returns
     * "" when the dataset is null. entrust_time is the one exception.
     */
    public String getBsName() {
        if (this.dataset != null)
            return this.dataset.getString("bs_name");
        return "";
    }

    public String getBusinessAmount() {
        if (this.dataset != null)
            return this.dataset.getString("business_amount");
        return "";
    }

    public String getBusinessAmount1() {
        if (this.dataset != null)
            return this.dataset.getString("business_amount1");
        return "";
    }

    public String getBusinessBalance() {
        if (this.dataset != null)
            return this.dataset.getString("business_balance");
        return "";
    }

    public String getBusinessNo() {
        if (this.dataset != null)
            return this.dataset.getString("business_no");
        return "";
    }

    public String getBusinessPrice() {
        if (this.dataset != null)
            return this.dataset.getString("business_price");
        return "";
    }

    public String getBusinessStatus() {
        if (this.dataset != null)
            return this.dataset.getString("business_status");
        return "";
    }

    public String getBusinessTime() {
        if (this.dataset != null)
            return this.dataset.getString("business_time");
        return "";
    }

    public String getBusinessTimes() {
        if (this.dataset != null)
            return this.dataset.getString("business_times");
        return "";
    }

    public String getBusinessType() {
        if (this.dataset != null)
            return this.dataset.getString("business_type");
        return "";
    }

    public String getDate() {
        if (this.dataset != null)
            return this.dataset.getString("date");
        return "";
    }

    public String getEntrustAmount() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_amount");
        return "";
    }

    public String getEntrustBs() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_bs");
        return "";
    }

    public String getEntrustNo() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_no");
        return "";
    }

    public String getEntrustPrice() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_price");
        return "";
    }

    public String getEntrustProp() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_prop");
        return "";
    }

    public String getEntrustPropName() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_prop_name");
        return "";
    }

    /**
     * This is the only numeric getter. It reads entrust_time with getLong and gives 0 when there
     * is no dataset, so a 0 result alone cannot show whether the dataset was missing.
     */
    public long getEntrustTime() {
        if (this.dataset != null)
            return this.dataset.getLong("entrust_time");
        return 0;
    }

    public String getExchangeTypeName() {
        if (this.dataset != null)
            return this.dataset.getString("exchange_type_name");
        return "";
    }

    /**
     * Reads the column named exactly exteriorAcctId, the only camel-case key in this class.
     */
    public String getExteriorAcctId() {
        if (this.dataset != null)
            return this.dataset.getString("exteriorAcctId");
        return "";
    }

    /**
     * Replaces the base getter so that fund_account is read straight from this packet's dataset
     * column.
     */
    @Override
    public String getFundAccount() {
        if (this.dataset != null)
            return this.dataset.getString("fund_account");
        return "";
    }

    /**
     * The column name is used as it stands and must match the response key character for
     * character.
     */
    public String getMcyk() {
        if (this.dataset != null)
            return this.dataset.getString("mcyk");
        return "";
    }

    public String getReportNo() {
        if (this.dataset != null)
            return this.dataset.getString("report_no");
        return "";
    }

    public String getSerialNo() {
        if (this.dataset != null)
            return this.dataset.getString("serial_no");
        return "";
    }

    public String getStatusName() {
        if (this.dataset != null)
            return this.dataset.getString("status_name");
        return "";
    }

    public String getStockName() {
        if (this.dataset != null)
            return this.dataset.getString("stock_name");
        return "";
    }

    public String getTypeName() {
        if (this.dataset != null)
            return this.dataset.getString("type_name");
        return "";
    }

    /**
     * Decodes a received packet through the margin base, which sets system id 112. It then sets
     * function id 402 on the decoded packet.
     */
    public MarginTransactionQuery(byte[] bytes) {
        super(bytes);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * Builds an outgoing request. The margin base passes system 112 and function 402 to the trade
     * packet constructor.
     */
    public MarginTransactionQuery() {
        super(FUNCTION_ID);
    }
}
