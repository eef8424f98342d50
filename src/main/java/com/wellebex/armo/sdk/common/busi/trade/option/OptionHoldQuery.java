/*
 * Builds the request for function 9123 and reads its reply, storing every field as a string in the
 * inherited dataset. Each setter adds its named column, creates a first row when the dataset has
 * none, and writes the value there. Each getter reads one column back and falls back to an empty
 * string when there is no dataset. The request side takes exchange, hold type, option account,
 * option code, position string and request count, while the getters expose amounts, prices, income
 * and bail figures from the reply. A null dataset makes every setter do nothing, and no error
 * reports that the value was dropped.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionHoldQuery extends OptionTradePacket {
    /**
     * Passes the received bytes up, then sets the function id to 9123 after the superclass
     * constructor has run, so a packet built from bytes carries this query's id just as one built
     * empty does.
     */
    public OptionHoldQuery(byte bytes[])
    {
        super(bytes);
        setFunctionId(9123);
    }

    /**
     * Starts an empty request; OptionTradePacket fixes the system id at 18 and 9123 becomes the
     * function id.
     */
    public OptionHoldQuery()
    {
        super(9123);
    }

    /**
     * Overrides the inherited setter so the value goes into the exchange_type column of this
     * packet's dataset; with no dataset the call is silently ignored.
     */
    @Override
    public void setExchangeType(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("exchange_type");
            // Only the first setter called on an empty dataset appends a row; later setters see a
            // row count above zero and skip this step, so setting several fields never adds extra
            // rows.
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type", s);
        }
    }

    public void setOptholdType(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("opthold_type");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("opthold_type", s);
        }
    }

    public void setOptionAccount(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("option_account");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("option_account", s);
        }
    }

    public void setOptionCode(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("option_code");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("option_code", s);
        }
    }

    /**
     * Writes position_str, the same column that getPositionStr reads, so a value taken from one
     * reply can be written into the next request.
     */
    public void setPositionStr(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str", s);
        }
    }

    /**
     * request_num is stored as a string like every other field; no numeric check happens here, so
     * a non-number reaches the dataset unchanged.
     */
    public void setRequestNum(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num", s);
        }
    }

    /**
     * Getters return whatever dataset.getString yields for the column, and an empty string only
     * when the dataset itself is null, so an empty result does not tell a missing dataset apart
     * from an empty field.
     */
    public String getAmountPerHand()
    {
        if(dataset != null)
            return dataset.getString("amount_per_hand");
        else
            return "";
    }

    public String getAvBuyPrice()
    {
        if(dataset != null)
            return dataset.getString("av_buy_price");
        else
            return "";
    }

    public String getAvIncomeBalance()
    {
        if(dataset != null)
            return dataset.getString("av_income_balance");
        else
            return "";
    }

    public String getCostBalance()
    {
        if(dataset != null)
            return dataset.getString("cost_balance");
        else
            return "";
    }

    public String getCurrentAmount()
    {
        if(dataset != null)
            return dataset.getString("current_amount");
        else
            return "";
    }

    public String getDutyUsedBail()
    {
        if(dataset != null)
            return dataset.getString("duty_used_bail");
        else
            return "";
    }

    public String getEnableAmount()
    {
        if(dataset != null)
            return dataset.getString("enable_amount");
        else
            return "";
    }

    public String getEntrustDropAmount()
    {
        if(dataset != null)
            return dataset.getString("entrust_drop_amount");
        else
            return "";
    }

    public String getExchangeType()
    {
        if(dataset != null)
            return dataset.getString("exchange_type");
        else
            return "";
    }

    public String getExerciseDate()
    {
        if(dataset != null)
            return dataset.getString("exercise_date");
        else
            return "";
    }

    public String getExerciseIncome()
    {
        if(dataset != null)
            return dataset.getString("exercise_income");
        else
            return "";
    }

    public String getExercisePrice()
    {
        if(dataset != null)
            return dataset.getString("exercise_price");
        else
            return "";
    }

    /**
     * Overrides the inherited accessor, so callers holding the base type read fund_account from
     * this packet's dataset.
     */
    @Override
    public String getFundAccount()
    {
        if(dataset != null)
            return dataset.getString("fund_account");
        else
            return "";
    }

    public String getHoldAmount()
    {
        if(dataset != null)
            return dataset.getString("hold_amount");
        else
            return "";
    }

    public String getIncomeBalance()
    {
        if(dataset != null)
            return dataset.getString("income_balance");
        else
            return "";
    }

    public String getIncomeBalanceRatio()
    {
        if(dataset != null)
            return dataset.getString("income_balance_ratio");
        else
            return "";
    }

    public String getLastPrice()
    {
        if(dataset != null)
            return dataset.getString("last_price");
        else
            return "";
    }

    public String getMarketValue()
    {
        if(dataset != null)
            return dataset.getString("market_value");
        else
            return "";
    }

    public String getOptcontractId()
    {
        if(dataset != null)
            return dataset.getString("optcontract_id");
        else
            return "";
    }

    public String getOptCostPrice()
    {
        if(dataset != null)
            return dataset.getString("opt_cost_price");
        else
            return "";
    }

    public String getOptholdType()
    {
        if(dataset != null)
            return dataset.getString("opthold_type");
        else
            return "";
    }

    public String getOptionAccount()
    {
        if(dataset != null)
            return dataset.getString("option_account");
        else
            return "";
    }

    public String getOptionCode()
    {
        if(dataset != null)
            return dataset.getString("option_code");
        else
            return "";
    }

    public String getOptionName()
    {
        if(dataset != null)
            return dataset.getString("option_name");
        else
            return "";
    }

    public String getOptionType()
    {
        if(dataset != null)
            return dataset.getString("option_type");
        else
            return "";
    }

    public String getOptLastPrice()
    {
        if(dataset != null)
            return dataset.getString("opt_last_price");
        else
            return "";
    }

    public String getPositionStr()
    {
        if(dataset != null)
            return dataset.getString("position_str");
        else
            return "";
    }

    public String getRealDropAmount()
    {
        if(dataset != null)
            return dataset.getString("real_drop_amount");
        else
            return "";
    }

    public String getRealOpenAmount()
    {
        if(dataset != null)
            return dataset.getString("real_open_amount");
        else
            return "";
    }

    public String getStockCode()
    {
        if(dataset != null)
            return dataset.getString("stock_code");
        else
            return "";
    }

    /**
     * Matches the literal 9123 used by both constructors; the constructors do not read this
     * constant, so changing one without the other gives packets an id that differs from
     * FUNCTION_ID.
     */
    public static final int FUNCTION_ID = 9123;
}
