/*
 * Queries the balance held at the bank under function 502. Setters supply the money type, the two
 * passwords and the bank details as string columns, and getters read the serial number, remark,
 * bank number and balances from the reply.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 第三方存管余额查询功能包
 */ 
@Deprecated
public class StockBankAccoBalanceQuery extends TradePacket {
	//功能号
	public static final int FUNCTION_ID=502; 

	/**
	 * 构建发送包
	 */
	public StockBankAccoBalanceQuery(){
		// Builds an outgoing query by passing 103 and FUNCTION_ID to TradePacket.
		super(103, FUNCTION_ID);	 	}
	
	public StockBankAccoBalanceQuery(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);		}
	
	// 设置币种
	public void setMoneyType(String value){
		// With a null dataset this setter does nothing.
		if (dataset!=null){
			dataset.addStringColumn("money_type", value);
		}
	}

	// 设置资金密码
	public void setFundPassword(String value){
		dataset.addStringColumn("fund_password", value);
	}

	// 设置银行密码
	public void setBankPassword(String value){
		dataset.addStringColumn("bank_password", value);
	}

	// 设置银行代码
	public void setBankNo(String value){
		dataset.addStringColumn("bank_no", value);
	}

	// 设置银行帐户
	public void setBankAccount(String value){
		dataset.addStringColumn("bank_account", value);
	}

	// 设置查询直接查询余额
	public void setBkDirectbalance(String value){
		dataset.addStringColumn("bk_directbalance", value);
	}

	// 返回流水号 
	public String getSerialNo(){
		return dataset.getString("serial_no");
	}

	// 返回备注 
	public String getRemark(){
		return dataset.getString("remark");
	}

	// 返回银行代码 
	public String getBankNo(){
		return dataset.getString("bank_no");
	}

	// 返回银行余额 
	public String getBankBalance(){
		// The balance comes back as a String; converting it to a number is left to the caller.
		return dataset.getString("bank_balance");
	}

	// 返回直接查询余额 
	public String getBkDirectbalance(){
		return dataset.getString("bk_directbalance");
	}
}
