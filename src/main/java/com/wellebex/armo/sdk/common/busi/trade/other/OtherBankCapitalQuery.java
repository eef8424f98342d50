/*
 * Requests a funds snapshot for a futures account and reads the balances back from the inherited
 * dataset. Every amount and rate comes back as a String, exactly as the dataset holds it, or as an
 * empty string when dataset is null. Callers must therefore parse the values and handle the empty
 * case themselves.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 查询某个期货公司账号下的资金账号当前的资金情况
 */
public class OtherBankCapitalQuery extends OtherTradeMarketPacket{
	/**
	 * Must stay equal to the 1508 literals in both constructors.
	 */
	public static final int FUNCTION_ID = 1508;
	/**
	 * 构造函数 
	 */
	public OtherBankCapitalQuery(byte[] buffer){
		super(buffer);
		setFunctionId(1508);
	}
	/**
	 * 构造函数
	 */
	public OtherBankCapitalQuery(){
		super(1508);
	}
	/**
	 * 期货资金账号
	 */
	public void setFuturesAccount(String futuresAccount){
		
		// When there is no dataset, the account is not recorded, and this call gives no error.
		if(this.dataset!=null){
			this.dataset.addColumn("futures_account");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("futures_account", futuresAccount);
		}
	}
	/**
	 * 保证金
	 */
	public String getBailBalance(){
		// Parse the amount with BigDecimal to keep its decimal places. Guard the empty fallback
		// first, because new BigDecimal("") throws NumberFormatException.
		if(dataset!=null){
		 return dataset.getString("bail_balance");
		}else{
		return "";
		}
	}
	public String getCurrentBalance(){
		if(dataset!=null){
		 return dataset.getString("current_balance");
		}else{
		return "";
		}
	}
	/**
	 * 返回当前资金帐号下的可用资金余额
	 */
	public String getEnableBalance(){
		if(dataset!=null){
		 return dataset.getString("enable_balance");
		}else{
		return "";
		}
	}
	public String getFetchBalance(){
		if(dataset!=null){
		 return dataset.getString("fetch_balance");
		}else{
		return "";
		}
	}
	/**
	 * 返回当前资金帐号下的手续费冻结资金
	 */
	public String getFrozenFare(){
		if(dataset!=null){
		 return dataset.getString("frozen_fare");
		}else{
		return "";
		}
	}
	public String getHoldingRiskRate(){
		if(dataset!=null){
		 return dataset.getString("holding_risk_rate");
		}else{
		return "";
		}
	}
	/**
	 * 平仓盈亏资金=今日平仓盈亏+持仓盈亏
	 */
	public String getHoldProfit(){
		if(dataset!=null){
		 return dataset.getString("hold_profit");
		}else{
		return "";
		}
	}
	/**
	 * 浮动盈亏
	 */
	public String getHoldProfitFloat(){
		if(dataset!=null){
		 return dataset.getString("hold_profit_float");
		}else{
		return "";
		}
	}
	/**
	 * 浮动盈亏比例
	 */
	public String getHoldProfitFloatRate(){
		if(dataset!=null){
		 return dataset.getString("hold_profit_float_rate");
		}else{
		return "";
		}
	}
	/**
	 * 持仓盈亏率=平仓盈亏资金/保证金
	 */
	public String getHoldProfitRate(){
		// Read as sent: nothing here computes this rate from getHoldProfit and getBailBalance. Any
		// mismatch between the three values therefore comes from the data, not from this class.
		if(dataset!=null){
		 return dataset.getString("hold_profit_rate");
		}else{
		return "";
		}
	}
	/**
	 * 币种：RMB人民币
	 */
	public String getMoneyType(){
		if(dataset!=null){
		 return dataset.getString("money_type");
		}else{
		return "";
		}
	}
	public String getPreRightsBalance(){
		if(dataset!=null){
		 return dataset.getString("pre_rights_balance");
		}else{
		return "";
		}
	}
	public String getRealDrop(){
		if(dataset!=null){
		 return dataset.getString("real_drop");
		}else{
		return "";
		}
	}
	public String getRightsBalance(){
		if(dataset!=null){
		 return dataset.getString("rights_balance");
		}else{
		return "";
		}
	}
}
