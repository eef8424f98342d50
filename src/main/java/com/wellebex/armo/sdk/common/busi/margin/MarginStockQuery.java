package com.wellebex.armo.sdk.common.busi.margin;

/**融资融券查询个股持仓**/
public class MarginStockQuery extends MarginTradePacket {
    /**
     * Function number 403 picks this request within module 112, which MarginTradePacket sets; the
     * no-argument constructor passes it on, and the byte-array constructor writes it over whatever
     * the decoded bytes carried.
     */
    public static final int FUNCTION_ID = 403;

    /**
     * All setters do nothing while table is null, so a value set before the table exists is
     * dropped without any error.
     */
    public void setQueryDirection(String value) {
        // The field is removed first so the setString below leaves one value for the name instead
        // of adding a second one beside the old.
        if (this.table != null) {
            this.table.remove("query_direction");
            // getExtras is called only while the table holds no records, and its result is thrown
            // away; the call is kept just for its effect on the table before the first value is
            // written.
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

    /**
     * The count is stored as text exactly as given; nothing here checks that it is a number or
     * that it is positive.
     */
    public void setRequestNum(String value) {
        if (this.table != null) {
            this.table.remove("request_num");
            if (this.table.getRecordCount() == 0)
                this.table.getExtras();
            this.table.setString("request_num", value);
        }
    }

    /**
     * Getters return an empty string when table is null, so an empty result can mean either no
     * table or a field that is empty in the table.
     */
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
     * position_str is set from the caller's argument; a caller asking for the next page would pass
     * back the value read with getPositionStr from the last row of the previous page.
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
     * The getters from here down read reply fields and have no setters; they return whatever text
     * the table holds for the name, with no parsing or unit conversion.
     */
    public String getAvBuyPrice() {
        if (this.table != null)
            return this.table.getText("av_buy_price");
        return "";
    }

    public String getAvIncomeBalance() {
        if (this.table != null)
            return this.table.getText("av_income_balance");
        return "";
    }

    public String getAvPositionPrice() {
        if (this.table != null)
            return this.table.getText("av_position_price");
        return "";
    }

    public String getCorrectAmount() {
        if (this.table != null)
            return this.table.getText("correct_amount");
        return "";
    }

    public String getCostBalance() {
        if (this.table != null)
            return this.table.getText("cost_balance");
        return "";
    }

    public String getCostPrice() {
        if (this.table != null)
            return this.table.getText("cost_price");
        return "";
    }

    public String getCurrentAmount() {
        if (this.table != null)
            return this.table.getText("current_amount");
        return "";
    }

    public String getDilutedCostPrice() {
        if (this.table != null)
            return this.table.getText("diluted_cost_price");
        return "";
    }

    public String getDilutedIncomeBalance() {
        if (this.table != null)
            return this.table.getText("diluted_income_balance");
        return "";
    }

    public String getDilutedKeepCostPrice() {
        if (this.table != null)
            return this.table.getText("diluted_keep_cost_price");
        return "";
    }

    public String getEnableAmount() {
        if (this.table != null)
            return this.table.getText("enable_amount");
        return "";
    }

    public String getEnableSellAmount() {
        if (this.table != null)
            return this.table.getText("enable_sell_amount");
        return "";
    }

    public String getEnrouteAmount() {
        if (this.table != null)
            return this.table.getText("enroute_amount");
        return "";
    }

    public String getEntrustSellAmount() {
        if (this.table != null)
            return this.table.getText("entrust_sell_amount");
        return "";
    }

    public String getExchangeName() {
        if (this.table != null)
            return this.table.getText("exchange_name");
        return "";
    }

    public String getFloatingIncomeBalance() {
        if (this.table != null)
            return this.table.getText("floating_income_balance");
        return "";
    }

    public String getFrozenAmount() {
        if (this.table != null)
            return this.table.getText("frozen_amount");
        return "";
    }

    /**
     * This overrides the parent getter so the value is read from this table's fund_account field.
     */
    @Override
    public String getFundAccount() {
        if (this.table != null)
            return this.table.getText("fund_account");
        return "";
    }

    public String getHandFlag() {
        if (this.table != null)
            return this.table.getText("hand_flag");
        return "";
    }

    public String getHoldAmount() {
        if (this.table != null)
            return this.table.getText("hold_amount");
        return "";
    }

    public String getIncomeBalance() {
        if (this.table != null)
            return this.table.getText("income_balance");
        return "";
    }

    public String getIncomeBalanceNofare() {
        if (this.table != null)
            return this.table.getText("income_balance_nofare");
        return "";
    }

    public String getIncomeBalanceRatio() {
        if (this.table != null)
            return this.table.getText("income_balance_ratio");
        return "";
    }

    public String getKeepCostPrice() {
        if (this.table != null)
            return this.table.getText("keep_cost_price");
        return "";
    }

    public String getLastPrice() {
        if (this.table != null)
            return this.table.getText("last_price");
        return "";
    }

    public String getMarketValue() {
        if (this.table != null)
            return this.table.getText("market_value");
        return "";
    }

    /**
     * The shb and szb values are separate fields; nothing here adds them to market_value or checks
     * one against the other.
     */
    public String getMarketValueShb() {
        if (this.table != null)
            return this.table.getText("market_value_shb");
        return "";
    }

    public String getMarketValueSzb() {
        if (this.table != null)
            return this.table.getText("market_value_szb");
        return "";
    }

    public String getMoneyType() {
        if (this.table != null)
            return this.table.getText("money_type");
        return "";
    }

    public String getRealBuyAmount() {
        if (this.table != null)
            return this.table.getText("real_buy_amount");
        return "";
    }

    public String getRealBuyBalance() {
        if (this.table != null)
            return this.table.getText("real_buy_balance");
        return "";
    }

    public String getRealSellAmount() {
        if (this.table != null)
            return this.table.getText("real_sell_amount");
        return "";
    }

    public String getRealSellBalance() {
        if (this.table != null)
            return this.table.getText("real_sell_balance");
        return "";
    }

    public String getRzrqEnableAmount() {
        if (this.table != null)
            return this.table.getText("rzrq_enable_amount");
        return "";
    }

    public String getSeat() {
        if (this.table != null)
            return this.table.getText("seat");
        return "";
    }

    public String getSsenableAmount() {
        if (this.table != null)
            return this.table.getText("ssenable_amount");
        return "";
    }

    public String getStockName() {
        if (this.table != null)
            return this.table.getText("stock_name");
        return "";
    }

    public String getSumBuyAmount() {
        if (this.table != null)
            return this.table.getText("sum_buy_amount");
        return "";
    }

    public String getSumBuyBalance() {
        if (this.table != null)
            return this.table.getText("sum_buy_balance");
        return "";
    }

    public String getSumIncomeBalance() {
        if (this.table != null)
            return this.table.getText("sum_income_balance");
        return "";
    }

    public String getSumSellAmount() {
        if (this.table != null)
            return this.table.getText("sum_sell_amount");
        return "";
    }

    public String getSumSellBalance() {
        if (this.table != null)
            return this.table.getText("sum_sell_balance");
        return "";
    }

    public String getTodayBuyBalance() {
        if (this.table != null)
            return this.table.getText("today_buy_balance");
        return "";
    }

    public String getTodaySellBalance() {
        if (this.table != null)
            return this.table.getText("today_sell_balance");
        return "";
    }

    public String getUncomeBuyAmount() {
        if (this.table != null)
            return this.table.getText("uncome_buy_amount");
        return "";
    }

    public String getUncomeSellAmount() {
        if (this.table != null)
            return this.table.getText("uncome_sell_amount");
        return "";
    }

    /**
     * Use this constructor to wrap bytes already received; the function id is set after super has
     * run, so it wins over any id read from the bytes.
     */
    public MarginStockQuery(byte[] bytes) {
        super(bytes);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * Use this constructor to build a new request; module 112 and function 403 are passed up in
     * one call.
     */
    public MarginStockQuery() {
        super(FUNCTION_ID);
    }
}
