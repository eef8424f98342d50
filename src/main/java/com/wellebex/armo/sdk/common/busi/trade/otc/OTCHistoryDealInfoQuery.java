/*
 * Builds a trade packet carrying function number FUNC_ID, filled in through the setters and read
 * back through the getters. Every setter writes one named string column into the inherited
 * dataset, and appends a row only when the dataset has none, so the setters never add more than
 * that first row. The getters read columns by name. When the dataset is null, setters do nothing
 * and getters return an empty string. Four setters (exchange type, position string, stock account,
 * stock code) have a getter on the same column name, so each such pair addresses one column.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史成交查询
 */
public class OTCHistoryDealInfoQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public final static int FUNC_ID = 13013;

	/**
	 * Builds the packet from received bytes through the parent constructor, then sets the function
	 * id to FUNC_ID so the packet reports this class's number.
	 */
	public OTCHistoryDealInfoQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNC_ID);
	}

	/**
	 * Builds an empty packet, handing FUNC_ID straight to the parent constructor.
	 */
	public OTCHistoryDealInfoQuery() {
		super(FUNC_ID);
	}
	/**
	 * 查询截止日期
	 */
	public void setEndDate(String endDate) {
		// With no dataset the call is a silent no-op: the value is dropped and nothing signals it,
		// so callers must not assume it was stored.
		if(this.dataset != null){
			this.dataset.addColumn("end_date");
			// Only the first setter run on an empty dataset appends a row. Later setters see a
			// count of at least one and skip this, whatever order they are called in.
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
		// Overrides the parent's setter so the value is written as the exchange_type column of
		// this dataset, the same column getExchangeType reads.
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
		// Writes position_str, the column getPositionStr reads, so a value read from one reply can
		// be passed back in unchanged as a string.
		if(this.dataset != null){
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str", positionStr);
		}
	}
	/**
	 * 查询类型
	 */
	public void setQueryType(String queryType) {
		if(this.dataset != null){
			this.dataset.addColumn("query_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("query_type", queryType);
		}
	}
	/**
	 * 请求记录数
	 */
	public void setRequestNum(String requestNum) {
		// The count is stored as text with no numeric check. For example "50" is written as-is,
		// and a non-numeric string is accepted just the same.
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
	 * 成交金额
	 */
	public String getBusinessBalance() {
		// Getters return "" only when the dataset is null; otherwise they return whatever
		// getString yields for the column. An empty result therefore cannot tell a missing dataset
		// from an empty field.
		if(this.dataset != null){
			return this.dataset.getString("business_balance");
		}
		return "";
	}
	/**
	 * 业务类型
	 */
	public String getBusinessFlag() {
		if(this.dataset != null){
			return this.dataset.getString("business_flag");
		}
		return "";
	}
	/**
	 * 业务名称
	 */
	public String getBusinessName() {
		if(this.dataset != null){
			return this.dataset.getString("business_name");
		}
		return "";
	}
	/**
	 * 成交价格
	 */
	public String getBusinessPrice() {
		if(this.dataset != null){
			return this.dataset.getString("business_price");
		}
		return "";
	}
	/**
	 * 成交时间
	 */
	public String getBusinessTime() {
		if(this.dataset != null){
			return this.dataset.getString("business_time");
		}
		return "";
	}
	/**
	 * 成交次数
	 */
	public String getBusinessTimes() {
		// Reads business_times, a different column from business_time read by getBusinessTime; the
		// two names differ by one letter.
		if(this.dataset != null){
			return this.dataset.getString("business_times");
		}
		return "";
	}
	/**
	 * 买卖方向
	 */
	public String getEntrustBs() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_bs");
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
	 * 交易所类型
	 */
	public String getExchangeType() {
		// Reads the exchange_type column that setExchangeType writes.
		if(this.dataset != null){
			return this.dataset.getString("exchange_type");
		}
		return "";
	}
	/**
	 * 费用0
	 */
	public String getFare0() {
		// Each fare getter reads its own column (fare0, fare1, fare2, fare3, farex), and none of
		// them combines or totals the others.
		if(this.dataset != null){
			return this.dataset.getString("fare0");
		}
		return "";
	}
	/**
	 * 费用1
	 */
	public String getFare1() {
		if(this.dataset != null){
			return this.dataset.getString("fare1");
		}
		return "";
	}
	/**
	 * 费用2
	 */
	public String getFare2() {
		if(this.dataset != null){
			return this.dataset.getString("fare2");
		}
		return "";
	}
	/**
	 * 费用3
	 */
	public String getFare3() {
		if(this.dataset != null){
			return this.dataset.getString("fare3");
		}
		return "";
	}
	/**
	 * 费用x
	 */
	public String getFarex() {
		if(this.dataset != null){
			return this.dataset.getString("farex");
		}
		return "";
	}
	/**
	 * 交易日期
	 */
	public String getInitDate() {
		if(this.dataset != null){
			return this.dataset.getString("init_date");
		}
		return "";
	}
	/**
	 * 发生数量
	 */
	public String getOccurAmount() {
		if(this.dataset != null){
			return this.dataset.getString("occur_amount");
		}
		return "";
	}
	/**
	 * 发生金额
	 */
	public String getOccurBalance() {
		if(this.dataset != null){
			return this.dataset.getString("occur_balance");
		}
		return "";
	}
	/**
	 * 定位串
	 */
	public String getPositionStr() {
		// Reads position_str, the same column setPositionStr writes.
		if(this.dataset != null){
			return this.dataset.getString("position_str");
		}
		return "";
	}
	/**
	 * 发生后数量
	 */
	public String getPostAmount() {
		if(this.dataset != null){
			return this.dataset.getString("post_amount");
		}
		return "";
	}
	/**
	 * 发生后余额
	 */
	public String getPostBalance() {
		if(this.dataset != null){
			return this.dataset.getString("post_balance");
		}
		return "";
	}
	/**
	 * 备注
	 */
	public String getRemark() {
		if(this.dataset != null){
			return this.dataset.getString("remark");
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
	 * 流水号
	 */
	public String getSerialNo() {
		// Like every getter here, the value comes back as a raw string with no parsing or
		// trimming.
		if(this.dataset != null){
			return this.dataset.getString("serial_no");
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
}
