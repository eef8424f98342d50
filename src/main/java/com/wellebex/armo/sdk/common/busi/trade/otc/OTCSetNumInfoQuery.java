/*
 * Packet with function number FUNC_ID whose setters write a date range, exchange type, position
 * string, record count, stock account and stock code, and whose getters read result columns.
 * Setters add a column to the inherited dataset, append a row only if none exists, then write the
 * value. All of them skip everything when the dataset is null. Getters return an empty string in
 * that case.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 配号查询
 */
public class OTCSetNumInfoQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public final static int FUNC_ID = 13010;

	/**
	 * Builds from bytes via the parent constructor, then sets the function id to FUNC_ID.
	 */
	public OTCSetNumInfoQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNC_ID);
	}

	public OTCSetNumInfoQuery() {
		super(FUNC_ID);
	}
	/**
	 * 查询截止日期
	 */
	public void setEndDate(String endDate) {
		// Dates are written as given, with no format check and no check that the end date follows
		// setStartDate's value.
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
		// Writes position_str, the column getPositionStr reads, so a returned value can be fed
		// back in unchanged.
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
		// Only the first setter called on an empty dataset appends a row; this one then just
		// writes stock_code.
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", stockCode);
		}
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
	 * 发生数量
	 */
	public String getOccurAmount() {
		// occur_amount is returned as text; any arithmetic on it needs parsing by the caller.
		if(this.dataset != null){
			return this.dataset.getString("occur_amount");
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
	 * 备注
	 */
	public String getRemark() {
		if(this.dataset != null){
			return this.dataset.getString("remark");
		}
		return "";
	}
	/**
	 * 流水号
	 */
	public String getSerialNo() {
		if(this.dataset != null){
			return this.dataset.getString("serial_no");
		}
		return "";
	}
	/**
	 * 证券代码
	 */
	public String getStockCode() {
		// Reads stock_code, the same column setStockCode writes.
		if(this.dataset != null){
			return this.dataset.getString("stock_code");
		}
		return "";
	}
}
