package com.wellebex.armo.sdk.common.busi.margin;

/**融资融券成交查询**/
public class MarginTransactionQuery extends MarginTradePacket {
    /**
     * Function number 402 within module 112, the module MarginTradePacket sets; MarginStockQuery
     * uses 403 in the same module.
     */
    public static final int FUNCTION_ID = 402;

    /**
     * Dates are stored as the text given; no format, or order against start_date, is checked here.
     */
    public void setEndDate(String value) {
        // Same pattern as every setter in this class: skip when table is null, remove the old
        // value, then set the new one so the name appears only once.
        if (this.table != null) {
            this.table.remove("end_date");
            // getExtras runs only on a table with no records and its return value is ignored; it
            // is kept for its effect before the first setString.
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("end_date", value);
        }
    }

    /**
     * The entrust number is stored as the text given; it is not matched against any entrust_no in
     * a reply.
     */
    public void setLocateEntrustNo(String value) {
        if (this.table != null) {
            this.table.remove("locate_entrust_no");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("locate_entrust_no", value);
        }
    }

    public void setQueryDirection(String value) {
        if (this.table != null) {
            this.table.remove("query_direction");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("query_direction", value);
        }
    }

    public void setQueryMode(String value) {
        if (this.table != null) {
            this.table.remove("query_mode");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("query_mode", value);
        }
    }

    public void setQueryType(String value) {
        if (this.table != null) {
            this.table.remove("query_type");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("query_type", value);
        }
    }

    /**
     * The count is passed through as text, with no check that it is numeric or within a range.
     */
    public void setRequestNum(String value) {
        if (this.table != null) {
            this.table.remove("request_num");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("request_num", value);
        }
    }

    public void setStartDate(String value) {
        if (this.table != null) {
            this.table.remove("start_date");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("start_date", value);
        }
    }

    public String getExchangeType() {
        if (this.table != null)
            return this.table.getText("exchange_type");
        return "";
    }
    @Override
    public void setExchangeType(String value) {
        if (this.table != null) {
            this.table.remove("exchange_type");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("exchange_type", value);
        }
    }
    public String getPositionStr() {
        if (this.table != null)
            return this.table.getText("position_str");
        return "";
    }

    /**
     * position_str is stored as given; a caller would pass back the value from getPositionStr of
     * the last row to continue from there.
     */
    public void setPositionStr(String position_str) {
        if (this.table != null) {
            this.table.remove("position_str");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("position_str", position_str);
        }
    }

    public String getStockAccount() {
        if (this.table != null)
            return this.table.getText("stock_account");
        return "";
    }

    public void setStockAccount(String stock_account) {
        if (this.table != null) {
            this.table.remove("stock_account");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("stock_account", stock_account);
        }
    }

    public String getStockCode() {
        if (this.table != null)
            return this.table.getText("stock_code");
        return "";
    }

    public void setStockCode(String stock_code) {
        if (this.table != null) {
            this.table.remove("stock_code");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("stock_code", stock_code);
        }
    }

    /**
     * The getters from here down read reply fields as text and return an empty string when the
     * table is null.
     */
    public String getBsName() {
        if (this.table != null)
            return this.table.getText("bs_name");
        return "";
    }

    public String getBusinessAmount() {
        if (this.table != null)
            return this.table.getText("business_amount");
        return "";
    }

    public String getBusinessAmount1() {
        if (this.table != null)
            return this.table.getText("business_amount1");
        return "";
    }

    public String getBusinessBalance() {
        if (this.table != null)
            return this.table.getText("business_balance");
        return "";
    }

    public String getBusinessNo() {
        if (this.table != null)
            return this.table.getText("business_no");
        return "";
    }

    public String getBusinessPrice() {
        if (this.table != null)
            return this.table.getText("business_price");
        return "";
    }

    public String getBusinessStatus() {
        if (this.table != null)
            return this.table.getText("business_status");
        return "";
    }

    public String getBusinessTime() {
        if (this.table != null)
            return this.table.getText("business_time");
        return "";
    }

    public String getBusinessTimes() {
        if (this.table != null)
            return this.table.getText("business_times");
        return "";
    }

    public String getBusinessType() {
        if (this.table != null)
            return this.table.getText("business_type");
        return "";
    }

    public String getDate() {
        if (this.table != null)
            return this.table.getText("date");
        return "";
    }

    public String getEntrustAmount() {
        if (this.table != null)
            return this.table.getText("entrust_amount");
        return "";
    }

    public String getEntrustBs() {
        if (this.table != null)
            return this.table.getText("entrust_bs");
        return "";
    }

    public String getEntrustNo() {
        if (this.table != null)
            return this.table.getText("entrust_no");
        return "";
    }

    public String getEntrustPrice() {
        if (this.table != null)
            return this.table.getText("entrust_price");
        return "";
    }

    public String getEntrustProp() {
        if (this.table != null)
            return this.table.getText("entrust_prop");
        return "";
    }

    public String getEntrustPropName() {
        if (this.table != null)
            return this.table.getText("entrust_prop_name");
        return "";
    }

    /**
     * This is the only getter here that reads a number; it returns 0 when the table is null, so 0
     * cannot be told apart from a missing table.
     */
    public long getEntrustTime() {
        if (this.table != null)
            return this.table.getLong("entrust_time");
        return 0;
    }

    public String getExchangeTypeName() {
        if (this.table != null)
            return this.table.getText("exchange_type_name");
        return "";
    }

    /**
     * The field name is exteriorAcctId in mixed case, unlike the other underscore names; the
     * lookup uses that exact spelling.
     */
    public String getExteriorAcctId() {
        if (this.table != null)
            return this.table.getText("exteriorAcctId");
        return "";
    }

    /**
     * This overrides the parent getter so the value comes from this table's fund_account field.
     */
    @Override
    public String getFundAccount() {
        if (this.table != null)
            return this.table.getText("fund_account");
        return "";
    }

    public String getMcyk() {
        if (this.table != null)
            return this.table.getText("mcyk");
        return "";
    }

    public String getReportNo() {
        if (this.table != null)
            return this.table.getText("report_no");
        return "";
    }

    public String getSerialNo() {
        if (this.table != null)
            return this.table.getText("serial_no");
        return "";
    }

    public String getStatusName() {
        if (this.table != null)
            return this.table.getText("status_name");
        return "";
    }

    public String getStockName() {
        if (this.table != null)
            return this.table.getText("stock_name");
        return "";
    }

    public String getTypeName() {
        if (this.table != null)
            return this.table.getText("type_name");
        return "";
    }

    /**
     * Decodes a received packet; the function id is set after super, so 402 wins over the id in
     * the bytes.
     */
    public MarginTransactionQuery(byte[] bytes) {
        super(bytes);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * Builds a new request with module 112 and function 402.
     */
    public MarginTransactionQuery() {
        super(FUNCTION_ID);
    }
}
