/*
 * Carries a margin-trade request and reply for function 722, with every field kept as a string in
 * the dataset inherited from MarginTradePacket. Setters each add their column, append a row only
 * when the dataset is empty, and then write the value, so they can be called in any order without
 * creating extra rows. Getters each read one column and return an empty string when there is no
 * dataset. The exchange type, position string, stock account and stock code have both a getter and
 * a setter that use the same column, so those fields can be read back from the packet.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginSloDebitQuery extends MarginTradePacket {

	/**
	 * Applied by both constructors, either passed to the superclass or set after it has consumed a
	 * buffer.
	 */
	public static final int FUNCTION_ID = 722;

	public MarginSloDebitQuery(byte[] buffer)
	{
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	public MarginSloDebitQuery()
	{
		super(FUNCTION_ID);
	}

	/**
	 * The add-column, append-if-empty and update steps used by every setter. Calling a setter
	 * twice writes the same column again instead of adding a row, because appendRow runs only
	 * while getRowCount() is 0. With a null dataset the value is silently discarded.
	 */
	public void setEndDate(String endDate)
	{
		if(dataset != null) {
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", endDate);
		}
	}

	/**
	 * query_type, request_num and sort_direction go into the request unchecked; no allowed values
	 * are enforced here.
	 */
	public void setQueryType(String queryType)
	{
		if(dataset != null) {
			dataset.addColumn("query_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_type", queryType);
		}
	}

	public void setRequestNum(String requestNum)
	{
		if(dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
	}

	public void setSortDirection(String sortDirection)
	{
		if(dataset != null) {
			dataset.addColumn("sort_direction");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("sort_direction", sortDirection);
		}
	}

	public void setStartDate(String startDate)
	{
		if(dataset != null) {
			dataset.addColumn("start_date");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("start_date", startDate);
		}
	}

	/**
	 * Reads exchange_type, the same column setExchangeType writes, so the getter and setter form a
	 * matched pair on one column.
	 */
	public String getExchangeType()
	{
		if(dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	/**
	 * Overrides the superclass setter so the value is stored in this packet's dataset through the
	 * shared setter steps.
	 */
	@Override
	public void setExchangeType(String exchangeType)
	{
		if(dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * Reads position_str, the same column setPositionStr writes. The stock account and stock code
	 * pairs below also share one column each.
	 */
	public String getPositionStr()
	{
		if(dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	public void setPositionStr(String positionStr)
	{
		if(dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	public String getStockAccount()
	{
		if(dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	public void setStockAccount(String stockAccount)
	{
		if(dataset != null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stockAccount);
		}
	}

	public String getStockCode()
	{
		if(dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
	}

	public void setStockCode(String stockCode)
	{
		if(dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * The getters from here on only read fields. None of these columns is written by a setter in
	 * this class, so their values come only from whatever fills the dataset.
	 */
	public String getBackDate()
	{
		if(dataset != null){
			return dataset.getString("back_date");
		}
		return "";
	}

	public String getBusinessAmount()
	{
		if(dataset != null){
			return dataset.getString("business_amount");
		}
		return "";
	}

	public String getBusinessBalance()
	{
		if(dataset != null){
			return dataset.getString("business_balance");
		}
		return "";
	}

	public String getBusinessFare()
	{
		if(dataset != null){
			return dataset.getString("business_fare");
		}
		return "";
	}

	public String getBusinessPrice()
	{
		if(dataset != null){
			return dataset.getString("business_price");
		}
		return "";
	}

	/**
	 * Overrides the superclass getter to read client_id from this packet's dataset, with an
	 * empty-string fallback.
	 */
	@Override
	public String getClientId()
	{
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}

	public String getCompactStatus()
	{
		if(dataset != null){
			return dataset.getString("compact_status");
		}
		return "";
	}

	public String getCompactType()
	{
		if(dataset != null){
			return dataset.getString("compact_type");
		}
		return "";
	}

	public String getCostPrice()
	{
		if(dataset != null){
			return dataset.getString("cost_price");
		}
		return "";
	}

	public String getCrdtRatio()
	{
		if(dataset != null){
			return dataset.getString("crdt_ratio");
		}
		return "";
	}

	public String getCurrentAmount()
	{
		if(dataset != null){
			return dataset.getString("current_amount");
		}
		return "";
	}

	public String getDateClear()
	{
		if(dataset != null){
			return dataset.getString("date_clear");
		}
		return "";
	}

	/**
	 * The debit_* getters read separate columns for amounts and balances at each stage. Each is
	 * returned as text, so totals built from several columns need parsing by the caller.
	 */
	public String getDebitAmount()
	{
		if(dataset != null){
			return dataset.getString("debit_amount");
		}
		return "";
	}

	public String getDebitBalance()
	{
		if(dataset != null){
			return dataset.getString("debit_balance");
		}
		return "";
	}

	public String getDebitBeginAmount()
	{
		if(dataset != null){
			return dataset.getString("debit_begin_amount");
		}
		return "";
	}

	public String getDebitBeginBalance()
	{
		if(dataset != null){
			return dataset.getString("debit_begin_balance");
		}
		return "";
	}

	public String getDebitBuyAmountReturn()
	{
		if(dataset != null){
			return dataset.getString("debit_buy_amount_return");
		}
		return "";
	}

	public String getDebitBuyBalance()
	{
		if(dataset != null){
			return dataset.getString("debit_buy_balance");
		}
		return "";
	}

	public String getDebitCurrentAmount()
	{
		if(dataset != null){
			return dataset.getString("debit_current_amount");
		}
		return "";
	}

	public String getDebitCurrentBalance()
	{
		if(dataset != null){
			return dataset.getString("debit_current_balance");
		}
		return "";
	}

	public String getDebitEntBuyAmount()
	{
		if(dataset != null){
			return dataset.getString("debit_ent_buy_amount");
		}
		return "";
	}

	public String getDebitEntBuyBalance()
	{
		if(dataset != null){
			return dataset.getString("debit_ent_buy_balance");
		}
		return "";
	}

	public String getDebitEntCurrentAmount()
	{
		if(dataset != null){
			return dataset.getString("debit_ent_current_amount");
		}
		return "";
	}

	public String getDebitEntCurrentBalance()
	{
		if(dataset != null){
			return dataset.getString("debit_ent_current_balance");
		}
		return "";
	}

	public String getDebitEntSellAmount()
	{
		if(dataset != null){
			return dataset.getString("debit_ent_sell_amount");
		}
		return "";
	}

	public String getDebitEntSellBalance()
	{
		if(dataset != null){
			return dataset.getString("debit_ent_sell_balance");
		}
		return "";
	}

	public String getDebitInterest()
	{
		if(dataset != null){
			return dataset.getString("debit_interest");
		}
		return "";
	}

	public String getDebitPostAmount()
	{
		if(dataset != null){
			return dataset.getString("debit_post_amount");
		}
		return "";
	}

	public String getDebitPostBalance()
	{
		if(dataset != null){
			return dataset.getString("debit_post_balance");
		}
		return "";
	}

	public String getDebitRate()
	{
		if(dataset != null){
			return dataset.getString("debit_rate");
		}
		return "";
	}

	public String getDebitReturnAmount()
	{
		if(dataset != null){
			return dataset.getString("debit_return_amount");
		}
		return "";
	}

	public String getDebitReturnBalance()
	{
		if(dataset != null){
			return dataset.getString("debit_return_balance");
		}
		return "";
	}

	public String getDebitReturnInterest()
	{
		if(dataset != null){
			return dataset.getString("debit_return_interest");
		}
		return "";
	}

	public String getDebitSellAmount()
	{
		if(dataset != null){
			return dataset.getString("debit_sell_amount");
		}
		return "";
	}

	public String getDebitSellBalance()
	{
		if(dataset != null){
			return dataset.getString("debit_sell_balance");
		}
		return "";
	}

	/**
	 * enable_amount and enable_return_amount are returned unparsed; an empty string may mean
	 * either a missing column or a null dataset.
	 */
	public String getEnableAmount()
	{
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		return "";
	}

	public String getEnableReturnAmount()
	{
		if(dataset != null){
			return dataset.getString("enable_return_amount");
		}
		return "";
	}

	public String getEntrustAmount()
	{
		if(dataset != null){
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	public String getEntrustNo()
	{
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}

	public String getEntrustPrice()
	{
		if(dataset != null){
			return dataset.getString("entrust_price");
		}
		return "";
	}

	/**
	 * Overrides the superclass getter to read error_info. With a null dataset it returns an empty
	 * string, the same value as an empty error field.
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * Reads error_no under the name getErrorNo23. This and getErrorInfo are the two error fields
	 * this class reads.
	 */
	public String getErrorNo23()
	{
		if(dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}

	public String getExchangeName()
	{
		if(dataset != null){
			return dataset.getString("exchange_name");
		}
		return "";
	}

	/**
	 * Overrides the superclass getter so fund_account comes from this packet's dataset.
	 */
	@Override
	public String getFundAccount()
	{
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}

	public String getIncomeBalance()
	{
		if(dataset != null){
			return dataset.getString("income_balance");
		}
		return "";
	}

	public String getIncomeRate()
	{
		if(dataset != null){
			return dataset.getString("income_rate");
		}
		return "";
	}

	public String getInitDate()
	{
		if(dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	}

	public String getLastPrice()
	{
		if(dataset != null){
			return dataset.getString("last_price");
		}
		return "";
	}

	/**
	 * market_value, last_price and income_rate are returned as strings, so any numeric comparison
	 * needs parsing and a guard against the empty fallback.
	 */
	public String getMarketValue()
	{
		if(dataset != null){
			return dataset.getString("market_value");
		}
		return "";
	}

	public String getMoneyType()
	{
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}

	public String getOpenDate()
	{
		if(dataset != null){
			return dataset.getString("open_date");
		}
		return "";
	}

	public String getPaybackReturnAmount()
	{
		if(dataset != null){
			return dataset.getString("payback_return_amount");
		}
		return "";
	}

	public String getRealCompactAmount()
	{
		if(dataset != null){
			return dataset.getString("real_compact_amount");
		}
		return "";
	}

	public String getRealCompactBalance()
	{
		if(dataset != null){
			return dataset.getString("real_compact_balance");
		}
		return "";
	}

	public String getRealCompactFare()
	{
		if(dataset != null){
			return dataset.getString("real_compact_fare");
		}
		return "";
	}

	public String getRealCompactInterest()
	{
		if(dataset != null){
			return dataset.getString("real_compact_interest");
		}
		return "";
	}

	/**
	 * Reads serial_no. This class has no setter for serial_no, so the value comes only from the
	 * dataset contents.
	 */
	public String getSerialNo()
	{
		if(dataset != null){
			return dataset.getString("serial_no");
		}
		return "";
	}

	public String getShortsellProfit()
	{
		if(dataset != null){
			return dataset.getString("shortsell_profit");
		}
		return "";
	}

	public String getStockName()
	{
		if(dataset != null){
			return dataset.getString("stock_name");
		}
		return "";
	}

	/**
	 * The today_* getters read separate buy and sell amount and balance columns; nothing here
	 * combines or nets them.
	 */
	public String getTodayBuyAmount()
	{
		if(dataset != null){
			return dataset.getString("today_buy_amount");
		}
		return "";
	}

	public String getTodayBuyBalance()
	{
		if(dataset != null){
			return dataset.getString("today_buy_balance");
		}
		return "";
	}

	public String getTodaySellAmount()
	{
		if(dataset != null){
			return dataset.getString("today_sell_amount");
		}
		return "";
	}

	public String getTodaySellBalance()
	{
		if(dataset != null){
			return dataset.getString("today_sell_balance");
		}
		return "";
	}

	public String getTransferReturnAmount()
	{
		if(dataset != null){
			return dataset.getString("transfer_return_amount");
		}
		return "";
	}

	/**
	 * Last getter. Like all the others it returns dataset.getString as is, and returns an empty
	 * string only when dataset is null.
	 */
	public String getUsedBailBalance()
	{
		if(dataset != null){
			return dataset.getString("used_bail_balance");
		}
		return "";
	}



}
