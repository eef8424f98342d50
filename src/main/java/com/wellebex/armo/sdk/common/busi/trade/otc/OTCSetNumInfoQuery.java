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
	 * Function number 13010 is set after super(buffer) has read the buffer.
	 */
	public OTCSetNumInfoQuery(byte[] buffer) {
		super(buffer);
		this.setFuncId(FUNC_ID);
	}

	/**
	 * Builds an empty request for function 13010.
	 */
	public OTCSetNumInfoQuery() {
		super(FUNC_ID);
	}
	/**
	 * 查询截止日期
	 */
	public void setEndDate(String endDate) {
		// With no packet the value is silently dropped. Every setter here does the same.
		if(this.packet != null){
			this.packet.addColumn("end_date");
			// A row is appended only when the packet has none, so all setters fill a single
			// request row.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			// Start and end dates are passed through as strings, with no check on format or order.
			this.packet.updateString("end_date", endDate);
		}
	}
	/**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if(this.packet != null){
			this.packet.addColumn("exchange_type");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.updateString("exchange_type", exchangeType);
		}
	}
	/**
	 * 定位串
	 */
	public void setPositionStr(String positionStr) {
		// Same column as getPositionStr, so a value from a reply can be passed back as is.
		if(this.packet != null){
			this.packet.addColumn("position_str");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.updateString("position_str", positionStr);
		}
	}
	/**
	 * 请求记录数
	 */
	public void setRequestNum(String requestNum) {
		if(this.packet != null){
			this.packet.addColumn("request_num");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.updateString("request_num", requestNum);
		}
	}
	/**
	 * 查询起始日期
	 */
	public void setStartDate(String startDate) {
		if(this.packet != null){
			this.packet.addColumn("start_date");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.updateString("start_date", startDate);
		}
	}
	/**
	 * 股东代码
	 */
	public void setStockAccount(String stockAccount) {
		if(this.packet != null){
			this.packet.addColumn("stock_account");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.updateString("stock_account", stockAccount);
		}
	}
	/**
	 * 证券代码
	 */
	public void setStockCode(String stockCode) {
		if(this.packet != null){
			this.packet.addColumn("stock_code");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.updateString("stock_code", stockCode);
		}
	}
	/**
	 * 交易所类型
	 */
	public String getExchangeType() {
		// Returns "" with no packet, which cannot be told apart from an empty field. All getters
		// here behave alike.
		if(this.packet != null){
			return this.packet.getString("exchange_type");
		}
		return "";
	}
	/**
	 * 发生数量
	 */
	public String getOccurAmount() {
		if(this.packet != null){
			return this.packet.getString("occur_amount");
		}
		return "";
	}
	/**
	 * 定位串
	 */
	public String getPositionStr() {
		if(this.packet != null){
			return this.packet.getString("position_str");
		}
		return "";
	}
	/**
	 * 备注
	 */
	public String getRemark() {
		if(this.packet != null){
			return this.packet.getString("remark");
		}
		return "";
	}
	/**
	 * 流水号
	 */
	public String getSerialNo() {
		if(this.packet != null){
			return this.packet.getString("serial_no");
		}
		return "";
	}
	/**
	 * 证券代码
	 */
	public String getStockCode() {
		if(this.packet != null){
			return this.packet.getString("stock_code");
		}
		return "";
	}
}
