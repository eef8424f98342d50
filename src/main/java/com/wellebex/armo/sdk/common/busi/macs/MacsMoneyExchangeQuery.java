/*
 * Wraps function 219, the currency exchange information query. setMoneyType adds the money_type
 * column, creates the first row if the dataset has none and writes the value. The getters read
 * money_type and exchange back as strings, or return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsMoneyExchangeQuery extends MacsCommBiz{
	/**
	 * 币种兑换信息查询
	 */
	public final static int MONEY_EXCHANGE_QUERY_ID = 219;
	public MacsMoneyExchangeQuery(byte[] buff)
	{
		super(buff);
		setFunctionId(MONEY_EXCHANGE_QUERY_ID);	
	}
	/**
	 * 以功能号初始化请求包
	 */
	public MacsMoneyExchangeQuery() {
		super(MONEY_EXCHANGE_QUERY_ID);
	}
	
	public String getMoneyType(){
		if (this.dataset != null) 	
			return this.dataset.getString("money_type");
		return "";
	}
	
	public void setMoneyType(String moneyType){
		if (this.dataset != null) {
			this.dataset.addColumn("money_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("money_type", moneyType);
		}
	}
	
	public String getExchange(){
		if (this.dataset != null) 	
			return this.dataset.getString("exchange");
		return "";
	}

}
