/*
 * Builds the request for margin position queries (function 403) and reads back the returned
 * position fields, all through the dataset inherited from the packet base. Request inputs such as
 * exchange_type, stock_account, stock_code, position_str and request_num are written by setters.
 * Each setter adds the column, creates a first row if the dataset is empty, then writes the string
 * value. Result fields come back through getters that read a string column by name. Every getter
 * and setter checks the dataset first: with no dataset a setter does nothing and a getter returns
 * an empty string instead of throwing.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**融资融券查询个股持仓**/
public class MarginStockQuery extends MarginTradePacket {
    /**
     * The no-arg constructor passes 403 through the margin base, and the byte constructor sets it
     * after decoding.
     */
    public static final int FUNCTION_ID = 403;

    /**
     * Column, then a row if none exists, then the value: every setter in this class follows these
     * three steps in this order.
     */
    public void setQueryDirection(String value) {
        // A null dataset turns the call into a silent no-op, so nothing is recorded and no
        // exception is raised.
        if (this.dataset != null) {
            this.dataset.addColumn("query_direction");
            // Only an empty dataset gets a new row. Calling setStockCode and then setRequestNum on
            // an empty dataset therefore leaves it at one row, not two.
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

    /**
     * The count travels as a string and no numeric check is made here, so a value such as "50" is
     * written unchanged.
     */
    public void setRequestNum(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("request_num", value);
        }
    }

    /**
     * Returns "" rather than null when there is no dataset, so callers can compare the result
     * without a null check.
     */
    public String getExchangeType() {
        if (this.dataset != null)
            return this.dataset.getString("exchange_type");
        return "";
    }
    /**
     * Replaces the base setter so that exchange_type is written straight into this packet's
     * dataset, using the same add-column and append-row steps.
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
    /**
     * position_str is both set on the request and read back from the response under the same
     * column name.
     */
    public String getPositionStr() {
        if (this.dataset != null)
            return this.dataset.getString("position_str");
        return "";
    }

    /**
     * Uses the same steps as the other setters. Whatever the last call wrote is what position_str
     * holds when the packet is sent.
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

    /**
     * With no dataset the account is dropped silently, so a request built on a packet without a
     * dataset goes out without stock_account.
     */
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
     * From here to the constructors the class has only getters. Each reads one response column as
     * a string and returns "" when the dataset is null.
     */
    public String getAvBuyPrice() {
        if (this.dataset != null)
            return this.dataset.getString("av_buy_price");
        return "";
    }

    public String getAvIncomeBalance() {
        if (this.dataset != null)
            return this.dataset.getString("av_income_balance");
        return "";
    }

    public String getAvPositionPrice() {
        if (this.dataset != null)
            return this.dataset.getString("av_position_price");
        return "";
    }

    public String getCorrectAmount() {
        if (this.dataset != null)
            return this.dataset.getString("correct_amount");
        return "";
    }

    public String getCostBalance() {
        if (this.dataset != null)
            return this.dataset.getString("cost_balance");
        return "";
    }

    public String getCostPrice() {
        if (this.dataset != null)
            return this.dataset.getString("cost_price");
        return "";
    }

    public String getCurrentAmount() {
        if (this.dataset != null)
            return this.dataset.getString("current_amount");
        return "";
    }

    public String getDilutedCostPrice() {
        if (this.dataset != null)
            return this.dataset.getString("diluted_cost_price");
        return "";
    }

    public String getDilutedIncomeBalance() {
        if (this.dataset != null)
            return this.dataset.getString("diluted_income_balance");
        return "";
    }

    public String getDilutedKeepCostPrice() {
        if (this.dataset != null)
            return this.dataset.getString("diluted_keep_cost_price");
        return "";
    }

    public String getEnableAmount() {
        if (this.dataset != null)
            return this.dataset.getString("enable_amount");
        return "";
    }

    public String getEnableSellAmount() {
        if (this.dataset != null)
            return this.dataset.getString("enable_sell_amount");
        return "";
    }

    public String getEnrouteAmount() {
        if (this.dataset != null)
            return this.dataset.getString("enroute_amount");
        return "";
    }

    public String getEntrustSellAmount() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_sell_amount");
        return "";
    }

    public String getExchangeName() {
        if (this.dataset != null)
            return this.dataset.getString("exchange_name");
        return "";
    }

    public String getFloatingIncomeBalance() {
        if (this.dataset != null)
            return this.dataset.getString("floating_income_balance");
        return "";
    }

    public String getFrozenAmount() {
        if (this.dataset != null)
            return this.dataset.getString("frozen_amount");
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

    public String getHandFlag() {
        if (this.dataset != null)
            return this.dataset.getString("hand_flag");
        return "";
    }

    public String getHoldAmount() {
        if (this.dataset != null)
            return this.dataset.getString("hold_amount");
        return "";
    }

    public String getIncomeBalance() {
        if (this.dataset != null)
            return this.dataset.getString("income_balance");
        return "";
    }

    public String getIncomeBalanceNofare() {
        if (this.dataset != null)
            return this.dataset.getString("income_balance_nofare");
        return "";
    }

    public String getIncomeBalanceRatio() {
        if (this.dataset != null)
            return this.dataset.getString("income_balance_ratio");
        return "";
    }

    public String getKeepCostPrice() {
        if (this.dataset != null)
            return this.dataset.getString("keep_cost_price");
        return "";
    }

    public String getLastPrice() {
        if (this.dataset != null)
            return this.dataset.getString("last_price");
        return "";
    }

    /**
     * Like every value here it comes back as text, so callers that need a number must parse it and
     * handle the "" case.
     */
    public String getMarketValue() {
        if (this.dataset != null)
            return this.dataset.getString("market_value");
        return "";
    }

    public String getMarketValueShb() {
        if (this.dataset != null)
            return this.dataset.getString("market_value_shb");
        return "";
    }

    public String getMarketValueSzb() {
        if (this.dataset != null)
            return this.dataset.getString("market_value_szb");
        return "";
    }

    public String getMoneyType() {
        if (this.dataset != null)
            return this.dataset.getString("money_type");
        return "";
    }

    public String getRealBuyAmount() {
        if (this.dataset != null)
            return this.dataset.getString("real_buy_amount");
        return "";
    }

    public String getRealBuyBalance() {
        if (this.dataset != null)
            return this.dataset.getString("real_buy_balance");
        return "";
    }

    public String getRealSellAmount() {
        if (this.dataset != null)
            return this.dataset.getString("real_sell_amount");
        return "";
    }

    public String getRealSellBalance() {
        if (this.dataset != null)
            return this.dataset.getString("real_sell_balance");
        return "";
    }

    public String getRzrqEnableAmount() {
        if (this.dataset != null)
            return this.dataset.getString("rzrq_enable_amount");
        return "";
    }

    public String getSeat() {
        if (this.dataset != null)
            return this.dataset.getString("seat");
        return "";
    }

    public String getSsenableAmount() {
        if (this.dataset != null)
            return this.dataset.getString("ssenable_amount");
        return "";
    }

    public String getStockName() {
        if (this.dataset != null)
            return this.dataset.getString("stock_name");
        return "";
    }

    public String getSumBuyAmount() {
        if (this.dataset != null)
            return this.dataset.getString("sum_buy_amount");
        return "";
    }

    public String getSumBuyBalance() {
        if (this.dataset != null)
            return this.dataset.getString("sum_buy_balance");
        return "";
    }

    /**
     * An empty string signals a missing dataset, not a zero amount, and parsing "" as a number
     * would fail.
     */
    public String getSumIncomeBalance() {
        if (this.dataset != null)
            return this.dataset.getString("sum_income_balance");
        return "";
    }

    public String getSumSellAmount() {
        if (this.dataset != null)
            return this.dataset.getString("sum_sell_amount");
        return "";
    }

    public String getSumSellBalance() {
        if (this.dataset != null)
            return this.dataset.getString("sum_sell_balance");
        return "";
    }

    public String getTodayBuyBalance() {
        if (this.dataset != null)
            return this.dataset.getString("today_buy_balance");
        return "";
    }

    public String getTodaySellBalance() {
        if (this.dataset != null)
            return this.dataset.getString("today_sell_balance");
        return "";
    }

    /**
     * The column name is used exactly as it stands. Renaming it here would stop this getter from
     * finding the response column.
     */
    public String getUncomeBuyAmount() {
        if (this.dataset != null)
            return this.dataset.getString("uncome_buy_amount");
        return "";
    }

    public String getUncomeSellAmount() {
        if (this.dataset != null)
            return this.dataset.getString("uncome_sell_amount");
        return "";
    }

    /**
     * Decodes a received packet through the margin base, which sets system id 112. It then sets
     * function id 403 on the decoded packet.
     */
    public MarginStockQuery(byte[] bytes) {
        super(bytes);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * Builds an outgoing request. The margin base hands system 112 and function 403 to the trade
     * packet constructor.
     */
    public MarginStockQuery() {
        super(FUNCTION_ID);
    }
}
