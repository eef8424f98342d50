/*
 * Carries a margin-trade request and its reply for function 706. Callers fill request fields
 * through setters and read reply fields through getters, and every value is a string in the
 * dataset inherited from MarginTradePacket. Each setter adds its column, creates a row only if the
 * dataset has none, then writes the value, so setters can run in any order without adding a second
 * row. Each getter reads one column by name and returns an empty string when there is no dataset.
 * Five getters suffixed 23 read columns that setters in this class also write.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginSloDebitDetailsQuery extends MarginTradePacket {

	/**
	 * Both constructors apply this id: the no-argument form hands it to the superclass, and the
	 * buffer form sets it after the superclass has taken the bytes.
	 */
	public static final int FUNCTION_ID = 706;

	public MarginSloDebitDetailsQuery(byte[] buffer)
	{
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	public MarginSloDebitDetailsQuery()
	{
		super(FUNCTION_ID);
	}

	/**
	 * Reads compact_source, the same column setCompactSource writes. With no dataset it returns an
	 * empty string, which a caller cannot tell apart from an empty field.
	 */
	public String getCompactSource()
	{
		if(dataset != null) {
			return dataset.getString("compact_source");
		}
		return "";
	}

	/**
	 * Every setter follows these steps. addColumn comes first so the column exists before it is
	 * written. appendRow runs only while the row count is 0, so the first setter called creates
	 * one row and later setters reuse it. A null dataset makes the call do nothing, and the value
	 * is dropped without any error.
	 */
	public void setCompactSource(String compactSource)
	{
		if(dataset != null) {
			dataset.addColumn("compact_source");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("compact_source", compactSource);
		}
	}

	/**
	 * end_date and start_date are stored as opaque strings; nothing here parses or compares them.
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
	 * Overrides the superclass setter so exchange_type goes into this packet's dataset through the
	 * same add-column, append-if-empty and update steps.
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

	public void setQueryMode(String queryMode)
	{
		if(dataset != null) {
			dataset.addColumn("query_mode");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_mode", queryMode);
		}
	}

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

	/**
	 * request_num is stored as text like every other field, so a numeric count must be turned into
	 * a string by the caller.
	 */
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

	public void setSerialNo(String serialNo)
	{
		if(dataset != null) {
			dataset.addColumn("serial_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no", serialNo);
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
	 * The reply getters start here. Lookup is by exact column name, so each name must match the
	 * name the reply dataset uses. Each returns the raw string, and an empty string when dataset
	 * is null.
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

	public String getBusinessPrice()
	{
		if(dataset != null){
			return dataset.getString("business_price");
		}
		return "";
	}

	public String getClearBalance()
	{
		if(dataset != null){
			return dataset.getString("clear_balance");
		}
		return "";
	}

	/**
	 * Overrides the superclass getter so client_id is read from this packet's dataset, with an
	 * empty string when there is none.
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

	public String getCrdtRatio()
	{
		if(dataset != null){
			return dataset.getString("crdt_ratio");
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

	public String getDebitInterest()
	{
		if(dataset != null){
			return dataset.getString("debit_interest");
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

	public String getEntDebitAmount()
	{
		if(dataset != null){
			return dataset.getString("ent_debit_amount");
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
	 * Overrides the superclass getter to read error_info. getErrorNo reads error_no the same way,
	 * and both return an empty string when no dataset exists, so an empty result alone does not
	 * show a reply without error.
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}

	public String getErrorNo()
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
	 * Reads exchange_type, the column that setExchangeType writes.
	 */
	public String getExchangeType23()
	{
		if(dataset != null){
			return dataset.getString("exchange_type");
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

	public String getInitDate()
	{
		if(dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	}

	/**
	 * Reads last_date. Unlike the other getters suffixed 23, no setter in this class writes this
	 * column.
	 */
	public String getLastDate23()
	{
		if(dataset != null){
			return dataset.getString("last_date");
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

	public String getPositionStr23()
	{
		if(dataset != null){
			return dataset.getString("position_str");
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

	public String getRealDropAmount()
	{
		if(dataset != null){
			return dataset.getString("real_drop_amount");
		}
		return "";
	}

	public String getRealDropBalance()
	{
		if(dataset != null){
			return dataset.getString("real_drop_balance");
		}
		return "";
	}

	public String getRealDropInterest()
	{
		if(dataset != null){
			return dataset.getString("real_drop_interest");
		}
		return "";
	}

	public String getReportNo()
	{
		if(dataset != null){
			return dataset.getString("report_no");
		}
		return "";
	}

	public String getReturnInterest()
	{
		if(dataset != null){
			return dataset.getString("return_interest");
		}
		return "";
	}

	public String getReturnPenalty()
	{
		if(dataset != null){
			return dataset.getString("return_penalty");
		}
		return "";
	}

	/**
	 * Reads serial_no, the column that setSerialNo writes. getPositionStr23, getStockAccount23 and
	 * getStockCode23 likewise share columns with setters.
	 */
	public String getSerialNo23()
	{
		if(dataset != null){
			return dataset.getString("serial_no");
		}
		return "";
	}

	public String getShortsellInterest()
	{
		if(dataset != null){
			return dataset.getString("shortsell_interest");
		}
		return "";
	}

	public String getShortsellMarketValue()
	{
		if(dataset != null){
			return dataset.getString("shortsell_market_value");
		}
		return "";
	}

	public String getShortsellPenalty()
	{
		if(dataset != null){
			return dataset.getString("shortsell_penalty");
		}
		return "";
	}

	public String getStockAccount23()
	{
		if(dataset != null){
			return dataset.getString("stock_account");
		}
		return "";
	}

	public String getStockCode23()
	{
		if(dataset != null){
			return dataset.getString("stock_code");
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
	 * Balances, amounts and rates all come back as strings, so a caller doing arithmetic must
	 * parse them and handle the empty-string fallback.
	 */
	public String getUsedBailBalance()
	{
		if(dataset != null){
			return dataset.getString("used_bail_balance");
		}
		return "";
	}



}
