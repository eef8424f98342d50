/*
 * Packet tagged with function id 10411 that fills a subscription request with product, company,
 * account and trade-account fields plus eligibility and risk flags. It reads back allot number,
 * init date and serial number. Every value is a string column in the inherited dataset. Setters
 * add their column, append a row only if the dataset is empty, and write, so all of them populate
 * one row. Getters fall back to "" when no dataset is attached.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubscription extends TradePacket{
	public static final int FUNCTION_ID = 10411; 
	
	/**
	 * The id is set after the parent is built from the bytes, matching the no-argument
	 * constructor.
	 */
	public FinanceSecuSubscription(byte[] b){
		super(b);
		setFunctionId(FUNCTION_ID);
	}      

	public FinanceSecuSubscription(){
		super(FUNCTION_ID);
	}

	/**
	 * Flag values are passed through as raw strings; no allowed-value check is made here.
	 */
	public void setEligConfirmType(String s) {
		if(dataset != null) {
			dataset.addColumn("elig_confirm_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("elig_confirm_type", s);
		}
	} // elig_confirm_type 是否合格投资者确认标志

	public void setEntrustBalance(String s) {
		if(dataset != null) {
			dataset.addColumn("entrust_balance");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_balance", s);
		}
	} // entrust_balance 委托金额

	public void setProdCode(String s) {
		if(dataset != null) {
			dataset.addColumn("prod_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prod_code", s);
		}
	} // prod_code 产品代码

	public void setProdtaNo(String s) {
		if(dataset != null) {
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prodta_no", s);
		}
	} // prodta_no 所属公司代码

	/**
	 * secum_account and stock_account are separate columns; setting one leaves the other unset.
	 */
	public void setSecumAccount(String s) {
		if(dataset != null) {
			dataset.addColumn("secum_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("secum_account", s);
		}
	} // secum_account 证券资金帐号

	public void setStockAccount(String s) {
		if(dataset != null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account", s);
		}
	} // stock_account 证券帐号

	public void setSubRiskFlag(String s) {
		if(dataset != null) {
			dataset.addColumn("sub_risk_flag");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("sub_risk_flag", s);
		}
	} // sub_risk_flag 认购风险处理措施

	/**
	 * ta_code and prodta_no are written as two distinct columns, each only when its own setter is
	 * called.
	 */
	public void setTaCode(String s) {
		if(dataset != null) {
			dataset.addColumn("ta_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("ta_code", s);
		}
	} // ta_code 基金公司代码

	public void setTradeAccount(String s) {
		if(dataset != null) {
			dataset.addColumn("trade_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("trade_account", s);
		}
	} // trade_account 交易帐号

	
	/**
	 * Getters return "" rather than null when no dataset is attached.
	 */
	public String getAllotNo() {
		if(dataset != null){
			return dataset.getString("allot_no");
		}
		return "";
	} // allot_no 配号

	public String getInitDate() {
		if(dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	} // init_date 初始化日期

	public String getSerialNo() {
		if(dataset != null){
			return dataset.getString("serial_no");
		}
		return "";
	} // serial_no 委托号

}
