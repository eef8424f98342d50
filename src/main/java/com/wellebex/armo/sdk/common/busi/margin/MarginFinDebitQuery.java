/*
 * Wraps a MarginTradePacket tagged with function id 721 and exposes its inherited dataset as named
 * string columns. A packet is either created empty for sending or rebuilt from a received byte
 * buffer. Request values go in through setters that each add their column and create the first row
 * if the dataset has none. Reply values come out through getters that read a column by name. All
 * accessors share the single dataset field, and they do nothing or return an empty string when it
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * Unlike the function-720 packet, several columns here come as getter and setter pairs placed side
 * by side. Examples are money_type, position_str, serial_no, stock_account and stock_code, each
 * pair reading and writing one column name.
 */
public class MarginFinDebitQuery extends MarginTradePacket
{
    /**
     * Matches the literal used in both constructors; a change has to be made in all three places.
     */
    public static final int FUNCTION_ID = 721;

    /**
     * Builds the packet from raw bytes through the superclass and then applies function id 721 as
     * the final step of construction.
     */
    public MarginFinDebitQuery(byte[] buf)
    {
        super(buf);
        // Called after super(buf) returns, so it is the last write to the function id during
        // construction.
        setFunctionId(721);
    }

    /**
     * Empty packet for sending; the id reaches the superclass constructor directly.
     */
    public MarginFinDebitQuery()
    {
        super(721);
    }

    /**
     * Adds end_date, creates the first row if the dataset is empty, and stores the value. The
     * whole call is skipped when dataset is null.
     */
    public void setEndDate(String end_date)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("end_date");
            // Only an empty dataset gets a row. For example, setStartDate followed by setEndDate
            // appends once on the first call and none on the second, leaving one row in total.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", end_date);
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

    /**
     * Reads exchange_type, the column written by setExchangeType below. When dataset is null it
     * returns an empty string instead of whatever was last set.
     */
    public String getExchangeType()
    {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * Overrides the superclass setter so exchange_type goes into this packet's dataset through the
     * usual column-then-row-then-update sequence.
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

    public String getMoneyType()
    {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    /**
     * Sets the money_type column that getMoneyType above reads. Of the three packet classes shown,
     * only this one lets money_type be set.
     */
    public void setMoneyType(String money_type)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("money_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("money_type", money_type);
        }
    }

    public String getPositionStr()
    {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * Writes position_str with the same steps as the other setters, so it can be called before or
     * after any of them.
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

    public String getSerialNo()
    {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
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

    public String getStockAccount()
    {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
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

    public String getStockCode()
    {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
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
     * From here on only getters follow, each reading one reply column by name and falling back to
     * an empty string when dataset is null.
     */
    public String getBackDate()
    {
        if (dataset != null) {
            return dataset.getString("back_date");
        }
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

    /**
     * Override reading client_id from this packet's dataset rather than leaving it to the
     * superclass.
     */
    @Override
    public String getClientId()
    {
        if (dataset != null) {
            return dataset.getString("client_id");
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

    public String getDebitBeginAmount()
    {
        if (dataset != null) {
            return dataset.getString("debit_begin_amount");
        }
        return "";
    }

    public String getDebitBeginBalance()
    {
        if (dataset != null) {
            return dataset.getString("debit_begin_balance");
        }
        return "";
    }

    public String getDebitBuyAmount()
    {
        if (dataset != null) {
            return dataset.getString("debit_buy_amount");
        }
        return "";
    }

    public String getDebitBuyBalance()
    {
        if (dataset != null) {
            return dataset.getString("debit_buy_balance");
        }
        return "";
    }

    public String getDebitCurrentAmount()
    {
        if (dataset != null) {
            return dataset.getString("debit_current_amount");
        }
        return "";
    }

    public String getDebitCurrentBalance()
    {
        if (dataset != null) {
            return dataset.getString("debit_current_balance");
        }
        return "";
    }

    public String getDebitEntBuyAmount()
    {
        if (dataset != null) {
            return dataset.getString("debit_ent_buy_amount");
        }
        return "";
    }

    public String getDebitEntBuyBalance()
    {
        if (dataset != null) {
            return dataset.getString("debit_ent_buy_balance");
        }
        return "";
    }

    public String getDebitEntCurrentAmount()
    {
        if (dataset != null) {
            return dataset.getString("debit_ent_current_amount");
        }
        return "";
    }

    public String getDebitEntCurrentBalance()
    {
        if (dataset != null) {
            return dataset.getString("debit_ent_current_balance");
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

    public String getDebitPostAmount()
    {
        if (dataset != null) {
            return dataset.getString("debit_post_amount");
        }
        return "";
    }

    public String getDebitPostBalance()
    {
        if (dataset != null) {
            return dataset.getString("debit_post_balance");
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

    public String getDebitSellAmount()
    {
        if (dataset != null) {
            return dataset.getString("debit_sell_amount");
        }
        return "";
    }

    public String getDebitSellBalanceReturn()
    {
        if (dataset != null) {
            return dataset.getString("debit_sell_balance_return");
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
     * Override reading error_info; callers usually check it together with getErrorNo below.
     */
    @Override
    public String getErrorInfo()
    {
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * Reads error_no as a string, not a number; any numeric check has to parse the result, and the
     * result may be the empty fallback.
     */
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

    public String getFinanceProfit()
    {
        if (dataset != null) {
            return dataset.getString("finance_profit");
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

    public String getOpenDate()
    {
        if (dataset != null) {
            return dataset.getString("open_date");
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

    public String getStockName()
    {
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
    }

    /**
     * Final reply column; new columns can follow this same null-check-then-getString shape.
     */
    public String getUsedBailBalance()
    {
        if (dataset != null) {
            return dataset.getString("used_bail_balance");
        }
        return "";
    }
}
