/*
 * Packet tagged with function id 10071 whose setters fill a subscription request, including pay
 * kind, original application number and developer. Its getters read back allot number, init date
 * and serial number. Values are string columns in the inherited dataset. Each setter adds its
 * column, appends a row only if none exists, and writes, so every setter targets one shared row.
 * With no dataset, setters are silently skipped and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubSubscription extends TradePacket{
	public static final int FUNCTION_ID = 10071; 
	
	/**
	 * The id is set after the parent is built from the bytes, matching the no-argument
	 * constructor.
	 */
	public FinanceSecuSubSubscription(byte[] b){
		super(b);
		setFunctionId(FUNCTION_ID);
	}      

	public FinanceSecuSubSubscription(){
		super(FUNCTION_ID);
	}

	public void setDeveloper(String s) {
		if(dataset != null) {
			dataset.addColumn("developer");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("developer", s);
		}
	} // developer 推荐人

	/**
	 * The amount stays a string; formatting and validation are left to the caller.
	 */
	public void setEntrustBalance(String s) {
		if(dataset != null) {
			dataset.addColumn("entrust_balance");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_balance", s);
		}
	} // entrust_balance 委托金额

	public void setHopeDate(String s) {
		if(dataset != null) {
			dataset.addColumn("hope_date");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("hope_date", s);
		}
	} // hope_date 希望回执日期

	/**
	 * The method says AppNo but the column written is "original_appno"; keep that exact spelling
	 * wherever the column is matched.
	 */
	public void setOriginalAppNo(String s) {
		if(dataset != null) {
			dataset.addColumn("original_appno");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("original_appno", s);
		}
	} // original_appno 原始序号

	public void setPayKind(String s) {
		if(dataset != null) {
			dataset.addColumn("pay_kind");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("pay_kind", s);
		}
	} // pay_kind 认购类型

	public void setProdAccount(String s) {
		if(dataset != null) {
			dataset.addColumn("prod_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prod_account", s);
		}
	} // prod_account 产品帐号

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

	public void setProdType(String s) {
		if(dataset != null) {
			dataset.addColumn("prod_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prod_type", s);
		}
	} // prod_type 产品类型

	
	/**
	 * Reads allot_no from the dataset, giving "" when no dataset is attached.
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
