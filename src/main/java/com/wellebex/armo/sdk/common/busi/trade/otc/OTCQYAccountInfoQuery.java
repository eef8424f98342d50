/*
 * Packet with function number FUNC_ID whose setters supply exchange type, position string, record
 * count and stock account, and whose getters read account detail columns. Setters write into the
 * inherited dataset, appending a first row only when it is empty, and ignore calls when it is
 * null. Getters return an empty string without a dataset. Exchange type, position string and stock
 * account each have a setter and a getter on the same column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 账户信息查询
 */
public class OTCQYAccountInfoQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public final static int FUNC_ID = 13016;

	/**
	 * Parses received bytes through the parent constructor, then sets the function id to FUNC_ID.
	 */
	public OTCQYAccountInfoQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNC_ID);
	}

	public OTCQYAccountInfoQuery() {
		super(FUNC_ID);
	}
	/**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		// Overrides the parent setter so exchange_type is written into this dataset's row.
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
		// The count is kept as an unchecked string, so "10" and any non-numeric text are stored
		// alike.
		if(this.dataset != null){
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", requestNum);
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
	 * 资产属性
	 */
	public String getAssetProp() {
		if(this.dataset != null){
			return this.dataset.getString("asset_prop");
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
	 * 资金账号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the parent getter to read fund_account from this dataset, returning "" when
		// the dataset is null.
		if(this.dataset != null){
			return this.dataset.getString("fund_account");
		}
		return "";
	}
	/**
	 * 股东名称
	 */
	public String getHolderName() {
		if(this.dataset != null){
			return this.dataset.getString("holder_name");
		}
		return "";
	}
	/**
	 * 股东权限
	 */
	public String getHolderRights() {
		if(this.dataset != null){
			return this.dataset.getString("holder_rights");
		}
		return "";
	}
	/**
	 * 股东状态
	 */
	public String getHolderStatus() {
		if(this.dataset != null){
			return this.dataset.getString("holder_status");
		}
		return "";
	}
	/**
	 * 主账号标志
	 */
	public String getMainFlag() {
		if(this.dataset != null){
			return this.dataset.getString("main_flag");
		}
		return "";
	}
	/**
	 * 股东种类
	 */
	public String getOtcholderKind() {
		if(this.dataset != null){
			return this.dataset.getString("otcholder_kind");
		}
		return "";
	}
	/**
	 * 电话号码
	 */
	public String getPhoneCode() {
		if(this.dataset != null){
			return this.dataset.getString("phone_code");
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
	 * 是否登记
	 */
	public String getRegister() {
		// Returned as the raw string in the register column, with no mapping to a boolean.
		if(this.dataset != null){
			return this.dataset.getString("register");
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
}
