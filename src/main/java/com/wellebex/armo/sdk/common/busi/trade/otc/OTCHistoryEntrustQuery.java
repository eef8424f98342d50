/*
 * Builds a packet with function number FUNC_ID that takes filter values through its setters and
 * exposes result columns through its getters. Setters write named string columns into the
 * inherited dataset, appending a first row only if none exists, and do nothing when the dataset is
 * null. Getters read by column name and return an empty string when there is no dataset. Exchange
 * type, position string, stock account and stock code each have a setter and a getter on the same
 * column name. No other request field can be read back.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史委托查询
 */
public class OTCHistoryEntrustQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public final static int FUNC_ID = 13012;

	/**
	 * Wraps received bytes through the parent constructor, then sets the function id to FUNC_ID on
	 * the resulting packet.
	 */
	public OTCHistoryEntrustQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNC_ID);
	}

	/**
	 * Creates an empty packet by passing FUNC_ID to the parent constructor.
	 */
	public OTCHistoryEntrustQuery() {
		super(FUNC_ID);
	}
	/**
	 * 查询截止日期
	 */
	public void setEndDate(String endDate) {
		// A null dataset makes this a silent no-op. Otherwise the column is added, a row appended
		// only if the count is zero, and the value written.
		if(this.dataset != null){
			this.dataset.addColumn("end_date");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date", endDate);
		}
	}
	/**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		// Overrides the parent setter so exchange_type goes into this dataset, where
		// getExchangeType reads it.
		if(this.dataset != null){
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchangeType);
		}
	}
	/**
	 * 定位串
	 */
	public void setPositionStr(String positionStr) {
		// Writes position_str, the column getPositionStr returns, so a string read from a reply
		// can be supplied here unchanged.
		if(this.dataset != null){
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str", positionStr);
		}
	}
	/**
	 * 请求记录数
	 */
	public void setRequestNum(String requestNum) {
		// Stored as text without validation, e.g. "20" is written exactly as given.
		if(this.dataset != null){
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", requestNum);
		}
	}
	/**
	 * 查询起始日期
	 */
	public void setStartDate(String startDate) {
		if(this.dataset != null){
			this.dataset.addColumn("start_date");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("start_date", startDate);
		}
	}
	/**
	 * 股东代码
	 */
	public void setStockAccount(String stockAccount) {
		if(this.dataset != null){
			this.dataset.addColumn("stock_account");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account", stockAccount);
		}
	}
	/**
	 * 证券代码
	 */
	public void setStockCode(String stockCode) {
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", stockCode);
		}
	}
	/**
	 * 批量编号
	 */
	public String getBatchNo() {
		// Reads batch_no. This query has no setter for that column, so it can only come from the
		// received dataset.
		if(this.dataset != null){
			return this.dataset.getString("batch_no");
		}
		return "";
	}
	/**
	 * 成交数量
	 */
	public String getBusinessAmount() {
		// business_amount and business_balance are separate columns, and this getter does not
		// derive one from the other.
		if(this.dataset != null){
			return this.dataset.getString("business_amount");
		}
		return "";
	}
	/**
	 * 成交金额
	 */
	public String getBusinessBalance() {
		if(this.dataset != null){
			return this.dataset.getString("business_balance");
		}
		return "";
	}
	/**
	 * 成交均价
	 */
	public String getBusinessPrice() {
		if(this.dataset != null){
			return this.dataset.getString("business_price");
		}
		return "";
	}
	/**
	 * 当前毫秒
	 */
	public String getCurrMilltime() {
		// Returned as the raw string in curr_milltime, with no conversion to a number or time
		// value.
		if(this.dataset != null){
			return this.dataset.getString("curr_milltime");
		}
		return "";
	}
	/**
	 * 委托数量
	 */
	public String getEntrustAmount() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_amount");
		}
		return "";
	}
	/**
	 * 委托日期
	 */
	public String getEntrustDate() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_date");
		}
		return "";
	}
	/**
	 * 委托编号
	 */
	public String getEntrustNo() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_no");
		}
		return "";
	}
	/**
	 * 委托价格
	 */
	public String getEntrustPrice() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_price");
		}
		return "";
	}
	/**
	 * 委托属性
	 */
	public String getEntrustProp() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_prop");
		}
		return "";
	}
	/**
	 * 委托状态
	 */
	public String getEntrustStatus() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_status");
		}
		return "";
	}
	/**
	 * 委托时间
	 */
	public String getEntrustTime() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_time");
		}
		return "";
	}
	/**
	 * 交易所类型
	 */
	public String getExchangeType() {
		if(this.dataset != null){
			return this.dataset.getString("exchange_type");
		}
		return "";
	}
	/**
	 * 冻结金额
	 */
	public String getFrozenBalance() {
		if(this.dataset != null){
			return this.dataset.getString("frozen_balance");
		}
		return "";
	}
	/**
	 * 定位串
	 */
	public String getPositionStr() {
		if(this.dataset != null){
			return this.dataset.getString("position_str");
		}
		return "";
	}
	/**
	 * 申报毫秒
	 */
	public String getReportMilltime() {
		// Reads report_milltime, which is separate from report_time read by getReportTime.
		if(this.dataset != null){
			return this.dataset.getString("report_milltime");
		}
		return "";
	}
	/**
	 * 申报编号
	 */
	public String getReportNo() {
		if(this.dataset != null){
			return this.dataset.getString("report_no");
		}
		return "";
	}
	/**
	 * 申报时间
	 */
	public String getReportTime() {
		if(this.dataset != null){
			return this.dataset.getString("report_time");
		}
		return "";
	}
	/**
	 * 席位代码
	 */
	public String getSeatNo() {
		if(this.dataset != null){
			return this.dataset.getString("seat_no");
		}
		return "";
	}
	/**
	 * 股东代码
	 */
	public String getStockAccount() {
		if(this.dataset != null){
			return this.dataset.getString("stock_account");
		}
		return "";
	}
	/**
	 * 证券代码
	 */
	public String getStockCode() {
		if(this.dataset != null){
			return this.dataset.getString("stock_code");
		}
		return "";
	}
	/**
	 * 证券名称
	 */
	public String getStockName() {
		if(this.dataset != null){
			return this.dataset.getString("stock_name");
		}
		return "";
	}
	/**
	 * 证券类型
	 */
	public String getStockType() {
		if(this.dataset != null){
			return this.dataset.getString("stock_type");
		}
		return "";
	}
	/**
	 * 撤单数量
	 */
	public String getWithdrawAmount() {
		// As with every getter here, a null dataset yields "" rather than null.
		if(this.dataset != null){
			return this.dataset.getString("withdraw_amount");
		}
		return "";
	}
}
