package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * Request and reply packet for option holdings, function 9123; FUNCTION_ID below must stay equal
 * to the number used in both constructors.
 */
public class OptionHoldQuery extends OptionTradePacket {
    /**
     * Wraps received bytes; the function id is set again after the base class parses them, so this
     * packet is always tagged 9123.
     */
    public OptionHoldQuery(byte bytes[])
    {
        super(bytes);
        setFunctionId(9123);
    }

    /**
     * Builds an empty outgoing request for function 9123 on subsystem 18.
     */
    public OptionHoldQuery()
    {
        super(9123);
    }

    /**
     * Each setter declares its field before writing it, and appends a first row only when the
     * dataset has none, so every field set before sending lands in the same single row.
     */
    @Override
    public void setExchangeType(String s)
    {
        // When data is null the call does nothing, so the field is silently left out of the
        // request.
        if(data != null)
        {
            data.insertField("exchange_type");
            // Without this check, updateString would have no current row to write into on a fresh
            // packet.
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("exchange_type", s);
        }
    }

    public void setOptholdType(String s)
    {
        if(data != null)
        {
            data.insertField("opthold_type");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("opthold_type", s);
        }
    }

    public void setOptionAccount(String s)
    {
        if(data != null)
        {
            data.insertField("option_account");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("option_account", s);
        }
    }

    public void setOptionCode(String s)
    {
        if(data != null)
        {
            data.insertField("option_code");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("option_code", s);
        }
    }

    /**
     * Paging cursor; a value taken from getPositionStr of one reply can be passed here to continue
     * the listing.
     */
    public void setPositionStr(String s)
    {
        if(data != null)
        {
            data.insertField("position_str");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("position_str", s);
        }
    }

    /**
     * Row count per page, passed as a string exactly as the server expects it.
     */
    public void setRequestNum(String s)
    {
        if(data != null)
        {
            data.insertField("request_num");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("request_num", s);
        }
    }

    /**
     * Getters read the current row of the reply; with no dataset they return an empty string
     * rather than null.
     */
    public String getAmountPerHand()
    {
        if(data != null)
            return data.getString("amount_per_hand");
        else
            return "";
    }

    public String getAvBuyPrice()
    {
        if(data != null)
            return data.getString("av_buy_price");
        else
            return "";
    }

    public String getAvIncomeBalance()
    {
        if(data != null)
            return data.getString("av_income_balance");
        else
            return "";
    }

    public String getCostBalance()
    {
        if(data != null)
            return data.getString("cost_balance");
        else
            return "";
    }

    public String getCurrentAmount()
    {
        if(data != null)
            return data.getString("current_amount");
        else
            return "";
    }

    public String getDutyUsedBail()
    {
        if(data != null)
            return data.getString("duty_used_bail");
        else
            return "";
    }

    public String getEnableAmount()
    {
        if(data != null)
            return data.getString("enable_amount");
        else
            return "";
    }

    public String getEntrustDropAmount()
    {
        if(data != null)
            return data.getString("entrust_drop_amount");
        else
            return "";
    }

    public String getExchangeType()
    {
        if(data != null)
            return data.getString("exchange_type");
        else
            return "";
    }

    public String getExerciseDate()
    {
        if(data != null)
            return data.getString("exercise_date");
        else
            return "";
    }

    public String getExerciseIncome()
    {
        if(data != null)
            return data.getString("exercise_income");
        else
            return "";
    }

    public String getExercisePrice()
    {
        if(data != null)
            return data.getString("exercise_price");
        else
            return "";
    }

    /**
     * Overrides the base getter to read fund_account straight from this packet's dataset.
     */
    @Override
    public String getFundAccount()
    {
        if(data != null)
            return data.getString("fund_account");
        else
            return "";
    }

    public String getHoldAmount()
    {
        if(data != null)
            return data.getString("hold_amount");
        else
            return "";
    }

    public String getIncomeBalance()
    {
        if(data != null)
            return data.getString("income_balance");
        else
            return "";
    }

    public String getIncomeBalanceRatio()
    {
        if(data != null)
            return data.getString("income_balance_ratio");
        else
            return "";
    }

    public String getLastPrice()
    {
        if(data != null)
            return data.getString("last_price");
        else
            return "";
    }

    public String getMarketValue()
    {
        if(data != null)
            return data.getString("market_value");
        else
            return "";
    }

    public String getOptcontractId()
    {
        if(data != null)
            return data.getString("optcontract_id");
        else
            return "";
    }

    public String getOptCostPrice()
    {
        if(data != null)
            return data.getString("opt_cost_price");
        else
            return "";
    }

    public String getOptholdType()
    {
        if(data != null)
            return data.getString("opthold_type");
        else
            return "";
    }

    public String getOptionAccount()
    {
        if(data != null)
            return data.getString("option_account");
        else
            return "";
    }

    public String getOptionCode()
    {
        if(data != null)
            return data.getString("option_code");
        else
            return "";
    }

    public String getOptionName()
    {
        if(data != null)
            return data.getString("option_name");
        else
            return "";
    }

    public String getOptionType()
    {
        if(data != null)
            return data.getString("option_type");
        else
            return "";
    }

    public String getOptLastPrice()
    {
        if(data != null)
            return data.getString("opt_last_price");
        else
            return "";
    }

    public String getPositionStr()
    {
        if(data != null)
            return data.getString("position_str");
        else
            return "";
    }

    public String getRealDropAmount()
    {
        if(data != null)
            return data.getString("real_drop_amount");
        else
            return "";
    }

    public String getRealOpenAmount()
    {
        if(data != null)
            return data.getString("real_open_amount");
        else
            return "";
    }

    public String getStockCode()
    {
        if(data != null)
            return data.getString("stock_code");
        else
            return "";
    }

    /**
     * Must match the id passed in the constructors above.
     */
    public static final int FUNCTION_ID = 9123;
}
