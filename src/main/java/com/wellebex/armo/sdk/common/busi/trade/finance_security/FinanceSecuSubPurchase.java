/*
 * Packet tagged with function id 10072 that sends purchase fields and reads back allot number,
 * init date and serial number, all held as string columns in the inherited dataset. Setters add
 * their column, append a row only if none exists, and write the value, so every field fills one
 * row. Getters return the named column, or "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubPurchase extends TradePacket{
	public static final int FUNCTION_ID = 10072; 
	
	/**
	 * The id is set explicitly after the parent is built from the bytes, matching the id the
	 * no-argument constructor passes to super.
	 */
	public FinanceSecuSubPurchase(byte[] b){
		super(b);
		setFunctionId(FUNCTION_ID);
	}      

	public FinanceSecuSubPurchase(){
		super(FUNCTION_ID);
	}

	/**
	 * The amount is stored exactly as given; there is no numeric parsing or range check here.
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
	 * Result fields are read by column name; each returns "" rather than null when the packet has
	 * no dataset.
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
