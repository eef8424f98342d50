/*
 * Packet tagged with function id 10490 that sends product code, product property, company code and
 * account. It reads back a wide record of prices, limit prices, amounts, balances, interest and
 * error fields. All values are string columns in the inherited dataset. Setters add a column,
 * append a row only when the dataset is empty, and write into it. Getters read by column name and
 * return "" when there is no dataset. Callers must parse numeric fields such as prices themselves.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuTradeConfirm extends TradePacket{
	public static final int FUNCTION_ID = 10490; 
	
	/**
	 * The id is set after the parent is built from the bytes, matching the no-argument
	 * constructor.
	 */
	public FinanceSecuTradeConfirm(byte[] b){
		super(b);
		setFunctionId(FUNCTION_ID);
	}      

	public FinanceSecuTradeConfirm(){
		super(FUNCTION_ID);
	}

	public void setProdCode(String s) {
		if(dataset != null) {
			dataset.addColumn("prod_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prod_code", s);
		}
	} // prod_code 产品代码

	/**
	 * Calling a setter again writes the same column of the single row; no second row is added,
	 * because a row already exists.
	 */
	public void setProdProp(String s) {
		if(dataset != null) {
			dataset.addColumn("prod_prop");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prod_prop", s);
		}
	} // prod_prop 产品性质

	public void setProdtaNo(String s) {
		if(dataset != null) {
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prodta_no", s);
		}
	} // prodta_no 所属公司代码

	public void setSecumAccount(String s) {
		if(dataset != null) {
			dataset.addColumn("secum_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("secum_account", s);
		}
	} // secum_account 证券资金帐号

	
	public String getBranchNo() {
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	} // branch_no 营业部代码

	public String getCostPrice() {
		if(dataset != null){
			return dataset.getString("cost_price");
		}
		return "";
	} // cost_price 成本

	public String getDownPrice() {
		if(dataset != null){
			return dataset.getString("down_price");
		}
		return "";
	} // down_price 跌停价

	public String getEnableAmount() {
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		return "";
	} // enable_amount 可用数量

	public String getEnableBalance() {
		if(dataset != null){
			return dataset.getString("enable_balance");
		}
		return "";
	} // enable_balance 可用金额

	/**
	 * Overrides the parent's error accessor to read error_info from this packet's own dataset.
	 */
	@Override
	public String getErrorInfo() {
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	} // error_info 错误信息

	/**
	 * Gives error_no as raw text without converting it to a number; an empty result means either
	 * no dataset or an empty column.
	 */
	public String getErrorNoString() {
		if(dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	} // error_no 错误号

	@Override
	public String getFundAccount() {
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	} // fund_account 资金帐号

	public String getHandFlag() {
		if(dataset != null){
			return dataset.getString("hand_flag");
		}
		return "";
	} // hand_flag 每手数量

	/**
	 * high_amount and low_amount are read as separate strings, with no check that low does not
	 * exceed high.
	 */
	public String getHighAmount() {
		if(dataset != null){
			return dataset.getString("high_amount");
		}
		return "";
	} // high_amount 个人最大申购数量

	public String getLastPrice() {
		if(dataset != null){
			return dataset.getString("last_price");
		}
		return "";
	} // last_price 最新价

	public String getLowAmount() {
		if(dataset != null){
			return dataset.getString("low_amount");
		}
		return "";
	} // low_amount 个人最小申购数量

	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	} // money_type 币种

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

	public String getSecumAccount() {
		if(dataset != null){
			return dataset.getString("secum_account");
		}
		return "";
	} // secum_account 证券资金帐号

	public String getStockInterest() {
		if(dataset != null){
			return dataset.getString("stock_interest");
		}
		return "";
	} // stock_interest 应计利息

	/**
	 * Returns the transmit_amount column text, or "" when no dataset is attached.
	 */
	public String getTransmitAmount() {
		if(dataset != null){
			return dataset.getString("transmit_amount");
		}
		return "";
	} // transmit_amount 转让数量

	public String getUpPrice() {
		if(dataset != null){
			return dataset.getString("up_price");
		}
		return "";
	} // up_price 涨停价

}
