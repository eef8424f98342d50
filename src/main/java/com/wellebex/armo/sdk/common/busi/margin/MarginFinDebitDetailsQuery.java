/*
 * Wraps a MarginTradePacket tagged with function id 720 and gives named, string-typed access to
 * the columns of its inherited dataset. A caller either builds the packet empty or from a received
 * byte buffer. It then fills request fields through the setters and reads reply fields through the
 * getters. Every accessor works only through the shared dataset field. Setters may be called in
 * any order, because each one adds its own column and creates the first row when none exists. When
 * dataset is null, setters do nothing and getters return an empty string, so none of them
 * dereferences a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * Each accessor maps one Java method onto one fixed column name, so renaming a column means
 * changing the string literal in both the setter and the getter that use it. The getters cover
 * many more columns than the setters, which lets one packet serve both the outgoing query and the
 * reply read back from it.
 */
public class MarginFinDebitDetailsQuery extends MarginTradePacket
{
    /**
     * Same value the two constructors pass as a literal; any change to the id has to be made in
     * all three places to stay consistent.
     */
    public static final int FUNCTION_ID = 720;

    /**
     * Used for a packet received as raw bytes; the superclass takes the buffer first, and only
     * then is the function id applied.
     */
    public MarginFinDebitDetailsQuery(byte[] buf)
    {
        super(buf);
        // Runs after super(buf), so the id set here is the last one written during construction,
        // whatever the buffer held.
        setFunctionId(720);
    }

    /**
     * Used for a packet built locally; the id goes straight to the superclass constructor instead
     * of through setFunctionId.
     */
    public MarginFinDebitDetailsQuery()
    {
        super(720);
    }

    /**
     * The template every setter in this class follows: check dataset, ensure the column, ensure a
     * row, then write the value. Passing null as the value is handed to updateString unchanged, so
     * what that stores depends on the dataset class.
     */
    public void setCompactSource(String compact_source)
    {
        // If the superclass left dataset null, the value is silently dropped, and no exception or
        // return value signals it to the caller.
        if (dataset != null)
        {
            // The column is added before any write, so updateString never targets a column name
            // the dataset has not been told about, even on the first setter call.
            this.dataset.addColumn("compact_source");
            // With a fresh dataset, setCompactSource sees 0 rows and appends one. A following
            // setEndDate sees 1 row and skips the append, so these setters never create a second
            // row however many of them run.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("compact_source", compact_source);
        }
    }

    public void setEndDate(String end_date)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", end_date);
        }
    }

    public void setEnDebitType(String en_debit_type)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("en_debit_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("en_debit_type", en_debit_type);
        }
    }

    /**
     * Overrides the superclass version with the same add-column, ensure-row, update steps, so
     * exchange_type goes into this packet's dataset like the other request fields.
     */
    @Override
    public void setExchangeType(String exchange_type)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * Writes the same column that getPositionStr reads, so on one packet the getter and setter
     * share the single position_str slot.
     */
    public void setPositionStr(String position_str)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", position_str);
        }
    }

    public void setQueryMode(String query_mode)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("query_mode");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("query_mode", query_mode);
        }
    }

    public void setQueryType(String query_type)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("query_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("query_type", query_type);
        }
    }

    public void setRequestNum(String request_num)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", request_num);
        }
    }

    public void setSerialNo(String serial_no)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("serial_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("serial_no", serial_no);
        }
    }

    public void setSortDirection(String sort_direction)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("sort_direction");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("sort_direction", sort_direction);
        }
    }

    public void setStartDate(String start_date)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("start_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("start_date", start_date);
        }
    }

    public void setStockAccount(String stock_account)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", stock_account);
        }
    }

    public void setStockCode(String stock_code)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * The template every getter in this class follows: read the named column as a string when
     * dataset exists, and otherwise return an empty string.
     */
    public String getBackDate()
    {
        if (dataset != null) {
            return dataset.getString("back_date");
        }
        // Returns an empty string rather than null when there is no dataset, so callers can call
        // equals or isEmpty on the result without a null check for that case.
        return "";
    }

    public String getBusinessAmount()
    {
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    public String getBusinessBalance()
    {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
    }

    public String getBusinessFare()
    {
        if (dataset != null) {
            return dataset.getString("business_fare");
        }
        return "";
    }

    public String getBusinessPrice()
    {
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    public String getClearBalance()
    {
        if (dataset != null) {
            return dataset.getString("clear_balance");
        }
        return "";
    }

    /**
     * Overrides the superclass version to read client_id from this packet's dataset, with the same
     * empty-string fallback as the other getters.
     */
    @Override
    public String getClientId()
    {
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    public String getCompactSource()
    {
        if (dataset != null) {
            return dataset.getString("compact_source");
        }
        return "";
    }

    public String getCompactStatus()
    {
        if (dataset != null) {
            return dataset.getString("compact_status");
        }
        return "";
    }

    public String getCompactType()
    {
        if (dataset != null) {
            return dataset.getString("compact_type");
        }
        return "";
    }

    public String getCrdtRatio()
    {
        if (dataset != null) {
            return dataset.getString("crdt_ratio");
        }
        return "";
    }

    public String getDateClear()
    {
        if (dataset != null) {
            return dataset.getString("date_clear");
        }
        return "";
    }

    public String getDebitAmount()
    {
        if (dataset != null) {
            return dataset.getString("debit_amount");
        }
        return "";
    }

    public String getDebitBalance()
    {
        if (dataset != null) {
            return dataset.getString("debit_balance");
        }
        return "";
    }

    public String getDebitBalanceExplicit()
    {
        if (dataset != null) {
            return dataset.getString("debit_balance_explicit");
        }
        return "";
    }

    public String getDebitBalanceSell()
    {
        if (dataset != null) {
            return dataset.getString("debit_balance_sell");
        }
        return "";
    }

    public String getDebitInterest()
    {
        if (dataset != null) {
            return dataset.getString("debit_interest");
        }
        return "";
    }

    public String getDebitRate()
    {
        if (dataset != null) {
            return dataset.getString("debit_rate");
        }
        return "";
    }

    public String getDebitReturnAmount()
    {
        if (dataset != null) {
            return dataset.getString("debit_return_amount");
        }
        return "";
    }

    public String getDebitReturnBalance()
    {
        if (dataset != null) {
            return dataset.getString("debit_return_balance");
        }
        return "";
    }

    public String getDebitReturnInterest()
    {
        if (dataset != null) {
            return dataset.getString("debit_return_interest");
        }
        return "";
    }

    public String getEntrustAmount()
    {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    public String getEntrustNo()
    {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    public String getEntrustPrice()
    {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    /**
     * Also an override, reading error_info the same way. Its partner getErrorNo below reads
     * error_no and is not marked as an override.
     */
    @Override
    public String getErrorInfo()
    {
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    public String getErrorNo()
    {
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }

    public String getExchangeName()
    {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        }
        return "";
    }

    public String getExchangeType()
    {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    public String getFareDebitBalance()
    {
        if (dataset != null) {
            return dataset.getString("fare_debit_balance");
        }
        return "";
    }

    public String getFareDebitInterest()
    {
        if (dataset != null) {
            return dataset.getString("fare_debit_interest");
        }
        return "";
    }

    public String getFareRealDropBalance()
    {
        if (dataset != null) {
            return dataset.getString("fare_real_drop_balance");
        }
        return "";
    }

    public String getFareRealDropInterest()
    {
        if (dataset != null) {
            return dataset.getString("fare_real_drop_interest");
        }
        return "";
    }

    public String getFareRealDropStatus()
    {
        if (dataset != null) {
            return dataset.getString("fare_real_drop_status");
        }
        return "";
    }

    public String getFinanceMarketValue()
    {
        if (dataset != null) {
            return dataset.getString("finance_market_value");
        }
        return "";
    }

    public String getFinancePenalty()
    {
        if (dataset != null) {
            return dataset.getString("finance_penalty");
        }
        return "";
    }

    @Override
    public String getFundAccount()
    {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    public String getInitDate()
    {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getLastDate()
    {
        if (dataset != null) {
            return dataset.getString("last_date");
        }
        return "";
    }

    public String getMoneyType()
    {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    /**
     * Reads the column that setPositionStr writes, so it returns either the locally set value or
     * the one that arrived in a received buffer.
     */
    public String getPositionStr()
    {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    public String getRealCompactAmount()
    {
        if (dataset != null) {
            return dataset.getString("real_compact_amount");
        }
        return "";
    }

    public String getRealCompactBalance()
    {
        if (dataset != null) {
            return dataset.getString("real_compact_balance");
        }
        return "";
    }

    public String getRealCompactFare()
    {
        if (dataset != null) {
            return dataset.getString("real_compact_fare");
        }
        return "";
    }

    public String getRealCompactInterest()
    {
        if (dataset != null) {
            return dataset.getString("real_compact_interest");
        }
        return "";
    }

    public String getRealDropAmount()
    {
        if (dataset != null) {
            return dataset.getString("real_drop_amount");
        }
        return "";
    }

    public String getRealDropBalance()
    {
        if (dataset != null) {
            return dataset.getString("real_drop_balance");
        }
        return "";
    }

    public String getRealDropInterest()
    {
        if (dataset != null) {
            return dataset.getString("real_drop_interest");
        }
        return "";
    }

    public String getRealDropStatus()
    {
        if (dataset != null) {
            return dataset.getString("real_drop_status");
        }
        return "";
    }

    public String getReportNo()
    {
        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }

    public String getReturnPenalty()
    {
        if (dataset != null) {
            return dataset.getString("return_penalty");
        }
        return "";
    }

    public String getSerialNo()
    {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

    public String getStockAccount()
    {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    public String getStockCode()
    {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    public String getStockName()
    {
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
    }

    /**
     * Last of the reply columns; adding a new one means copying this null-check-then-getString
     * shape with the new column name.
     */
    public String getUsedBailBalance()
    {
        if (dataset != null) {
            return dataset.getString("used_bail_balance");
        }
        return "";
    }
}
