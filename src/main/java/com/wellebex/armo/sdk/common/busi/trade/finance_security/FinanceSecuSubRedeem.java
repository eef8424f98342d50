/*
 * Packet tagged with function id 10073 whose setters fill a redemption request, including quantity
 * and an exceed flag. Its getters read back allot number, init date, redeem info and serial
 * number. Every value is a string column in the inherited dataset. Setters add their column,
 * append a row only when the dataset is empty, and then write, so all of them share a single row.
 * Getters return "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubRedeem extends TradePacket{
	public static final int FUNCTION_ID = 10073; 
	
	/**
	 * The id is set after the parent is built from the bytes, matching the no-argument
	 * constructor.
	 */
	public FinanceSecuSubRedeem(byte[] b){
		super(b);
		setFunctionId(FUNCTION_ID);
	}      

	public FinanceSecuSubRedeem(){
		super(FUNCTION_ID);
	}

	public void setAllotNo(String s) {
		if(dataset != null) {
			dataset.addColumn("allot_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("allot_no", s);
		}
	} // allot_no 配号

	/**
	 * Quantity is passed through as a string; nothing here checks its format or sign.
	 */
	public void setEntrustAmount(String s) {
		if(dataset != null) {
			dataset.addColumn("entrust_amount");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", s);
		}
	} // entrust_amount 委托数量

	/**
	 * The method name and the column differ: the value goes to "exceedflag", and any code reading
	 * it back must use that exact spelling.
	 */
	public void setExceedFlag(String s) {
		if(dataset != null) {
			dataset.addColumn("exceedflag");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("exceedflag", s);
		}
	} // exceedflag 是否巨额赎回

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

	/**
	 * Returns the redeem_info column as raw text, or "" when no dataset is attached.
	 */
	public String getRedeemInfo() {
		if(dataset != null){
			return dataset.getString("redeem_info");
		}
		return "";
	} // redeem_info 赎回信息

	public String getSerialNo() {
		if(dataset != null){
			return dataset.getString("serial_no");
		}
		return "";
	} // serial_no 委托号

}
