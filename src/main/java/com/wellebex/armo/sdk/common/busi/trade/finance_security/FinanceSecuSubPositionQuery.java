/*
 * Builds and reads a packet tagged with function id 10077, keeping every field as a named string
 * column in the inherited dataset. Each setter adds its column, appends a row only when the
 * dataset is empty, and then writes the value. Because of this, setters called in any order fill
 * one shared row. Each getter reads a column by name and returns "" when the packet has no
 * dataset. The setters take filters such as product code, position string and requested record
 * count. The getters expose current, enable and frozen amounts, cost price and account fields, all
 * as unparsed strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubPositionQuery extends TradePacket{
	/**
	 * Id handed to the parent; both constructors leave the packet tagged with it.
	 */
	public static final int FUNCTION_ID = 10077; 
	
	/**
	 * The id is set only after the parent has been built from the received bytes, matching the id
	 * the no-argument constructor passes to super.
	 */
	public FinanceSecuSubPositionQuery(byte[] b){
		super(b);
		setFunctionId(FUNCTION_ID);
	}      

	public FinanceSecuSubPositionQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * The row is appended only when the dataset is empty, so several setters still produce one row
	 * rather than one per field; when dataset is null the call does nothing.
	 */
	public void setAllotNo(String s) {
		if(dataset != null) {
			dataset.addColumn("allot_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("allot_no", s);
		}
	} // allot_no 配号

	public void setPositionStr(String s) {
		if(dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("position_str", s);
		}
	} // position_str 定位串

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

	public void setQueryMode(String s) {
		if(dataset != null) {
			dataset.addColumn("query_mode");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("query_mode", s);
		}
	} // query_mode 查询模式

	/**
	 * The count is passed through as a string with no check that it is numeric or positive.
	 */
	public void setRequestNum(String s) {
		if(dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("request_num", s);
		}
	} // request_num 请求记录数

	
	/**
	 * Getters return "" rather than null when no dataset is attached, so callers cannot tell a
	 * missing dataset from an empty column.
	 */
	public String getAllotNo() {
		if(dataset != null){
			return dataset.getString("allot_no");
		}
		return "";
	} // allot_no 配号

	public String getBranchNo() {
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	} // branch_no 营业部代码

	public String getBuyDate() {
		if(dataset != null){
			return dataset.getString("buy_date");
		}
		return "";
	} // buy_date 认购日

	/**
	 * Overrides the parent's accessor so the client id comes from this packet's own dataset
	 * column.
	 */
	@Override
	public String getClientId() {
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	} // client_id 客户代码

	public String getCostPrice() {
		if(dataset != null){
			return dataset.getString("cost_price");
		}
		return "";
	} // cost_price 成本

	public String getCurrentAmount() {
		if(dataset != null){
			return dataset.getString("current_amount");
		}
		return "";
	} // current_amount 当前数量

	public String getEnableAmount() {
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		return "";
	} // enable_amount 可用数量

	public String getFrozenAmount() {
		if(dataset != null){
			return dataset.getString("frozen_amount");
		}
		return "";
	} // frozen_amount 冻结数量

	/**
	 * Same override pattern, reading fund_account from this packet's dataset.
	 */
	@Override
	public String getFundAccount() {
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	} // fund_account 资金帐号

	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	} // money_type 币种

	public String getPositionStr() {
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	} // position_str 定位串

	public String getProdAccount() {
		if(dataset != null){
			return dataset.getString("prod_account");
		}
		return "";
	} // prod_account 产品帐号

	public String getProdCode() {
		if(dataset != null){
			return dataset.getString("prod_code");
		}
		return "";
	} // prod_code 产品代码

	public String getProdName() {
		if(dataset != null){
			return dataset.getString("prod_name");
		}
		return "";
	} // prod_name 产品名称

	public String getProdtaNo() {
		if(dataset != null){
			return dataset.getString("prodta_no");
		}
		return "";
	} // prodta_no 所属公司代码

	public String getProdType() {
		if(dataset != null){
			return dataset.getString("prod_type");
		}
		return "";
	} // prod_type 产品类型

}
