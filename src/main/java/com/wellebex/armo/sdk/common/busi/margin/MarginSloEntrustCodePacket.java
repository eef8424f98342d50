/*
 * Carries a margin-trade request and reply for function 701, keeping every field as a string in
 * the dataset inherited from MarginTradePacket. Each of its five setters adds its column, appends
 * a row only if none exists, and then writes the value. Each getter reads one column and returns
 * an empty string when there is no dataset. Getters suffixed 24 for exchange type, stock account
 * and stock code read the same columns those setters write.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginSloEntrustCodePacket extends MarginTradePacket {

	/**
	 * Set by both constructors; the buffer constructor applies it after super(buffer).
	 */
	public static final int FUNCTION_ID = 701;

	public MarginSloEntrustCodePacket(byte[] buffer)
	{
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	public MarginSloEntrustCodePacket()
	{
		super(FUNCTION_ID);
	}

	/**
	 * The row is appended only when getRowCount() is 0, so debit_source and every later setter
	 * share one row. A null dataset turns the call into a no-op that drops the value.
	 */
	public void setDebitSource(String debitSource)
	{
		if(dataset != null) {
			dataset.addColumn("debit_source");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("debit_source", debitSource);
		}
	}

	public void setEntrustProp(String entrustProp)
	{
		if(dataset != null) {
			dataset.addColumn("entrust_prop");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_prop", entrustProp);
		}
	}

	/**
	 * Overrides the superclass setter so exchange_type is stored in this packet's dataset through
	 * the shared setter steps.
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
	 * The reply getters start here. Each returns the raw column text, or an empty string when
	 * dataset is null.
	 */
	public String getBranchNo()
	{
		if(dataset != null){
			return dataset.getString("branch_no");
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

	public String getDownPrice()
	{
		if(dataset != null){
			return dataset.getString("down_price");
		}
		return "";
	}

	public String getEnableAmount()
	{
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		return "";
	}

	public String getEnableBalance()
	{
		if(dataset != null){
			return dataset.getString("enable_balance");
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

	@Override
	public String getErrorInfo()
	{
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * Reads error_no under the name getErrorNo24. An empty result can mean a null dataset as well
	 * as an empty field.
	 */
	public String getErrorNo24()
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
	 * Reads exchange_type, the column setExchangeType writes; getStockAccount24 and getStockCode24
	 * likewise read columns set by setters here.
	 */
	public String getExchangeType24()
	{
		if(dataset != null){
			return dataset.getString("exchange_type");
		}
		return "";
	}

	public String getFetchBalance()
	{
		if(dataset != null){
			return dataset.getString("fetch_balance");
		}
		return "";
	}

	@Override
	public String getFundAccount()
	{
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}

	public String getHandFlag()
	{
		if(dataset != null){
			return dataset.getString("hand_flag");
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

	public String getLastPrice()
	{
		if(dataset != null){
			return dataset.getString("last_price");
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

	public String getNoticeInfo()
	{
		if(dataset != null){
			return dataset.getString("notice_info");
		}
		return "";
	}

	public String getNoticeNo()
	{
		if(dataset != null){
			return dataset.getString("notice_no");
		}
		return "";
	}

	public String getShortsellDebit()
	{
		if(dataset != null){
			return dataset.getString("shortsell_debit");
		}
		return "";
	}

	public String getShortsellDebitAmount()
	{
		if(dataset != null){
			return dataset.getString("shortsell_debit_amount");
		}
		return "";
	}

	public String getShortsellEnbuybackBalance()
	{
		if(dataset != null){
			return dataset.getString("shortsell_enbuyback_balance");
		}
		return "";
	}

	public String getShortsellMaxQuota()
	{
		if(dataset != null){
			return dataset.getString("shortsell_max_quota");
		}
		return "";
	}

	public String getStockAccount24()
	{
		if(dataset != null){
			return dataset.getString("stock_account");
		}
		return "";
	}

	public String getStockCode24()
	{
		if(dataset != null){
			return dataset.getString("stock_code");
		}
		return "";
	}

	public String getStockInterest()
	{
		if(dataset != null){
			return dataset.getString("stock_interest");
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

	public String getStockType()
	{
		if(dataset != null){
			return dataset.getString("stock_type");
		}
		return "";
	}

	public String getTransmitAmount()
	{
		if(dataset != null){
			return dataset.getString("transmit_amount");
		}
		return "";
	}

	/**
	 * Price columns such as up_price and down_price are returned as strings, so callers must parse
	 * them before comparing them with an order price.
	 */
	public String getUpPrice()
	{
		if(dataset != null){
			return dataset.getString("up_price");
		}
		return "";
	}



}
