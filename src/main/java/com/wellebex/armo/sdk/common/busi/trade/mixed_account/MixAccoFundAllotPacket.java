/*
 * Deprecated packet for function 9603 that moves funds between a main and a sub account;
 * BankMultiAccountTransferPacket uses the same id. Its setters add string columns with
 * addStringColumn, and its only getter reads serial_no, all without a null check on dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 主子账户间资金分拨(旧)[9603]
 * 
 */
@Deprecated
public class MixAccoFundAllotPacket extends TradePacket{
	
	static final public int FUNCTION_ID = 9603;
	
	public MixAccoFundAllotPacket(){
		super(103, FUNCTION_ID);
	}
	public MixAccoFundAllotPacket(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	
	
	/**
	 * 币种
	 */
	public void setMoneyType(String value){
		dataset.addStringColumn("money_type", value);
	}
	/*
	 * 资金账号
	 * */
	@Override
	public void setFundAccount(String value){
		dataset.addStringColumn("fund_account", value);
	}
	
	/**
	 * 银行代码
	 */
	public void setBankNo(String value){
		dataset.addStringColumn("bank_no", value);
	}
	
	
	/**
	 * fund_account_s and fund_account_d are described in the other 9603 packet as the source and
	 * target accounts.
	 */
	public void setFundAccountS(String value){
		dataset.addStringColumn("fund_account_s", value);
	}
	
	public void setFundAccountD(String value){
		dataset.addStringColumn("fund_account_d", value);
	}
	
	public void setOccurBalance(String value){
		dataset.addStringColumn("occur_balance", value);
	}
	
	public void setRemark(String value){
		dataset.addStringColumn("remark", value);
	}
	
	/**
	 * serial_no is the only reply value this class reads.
	 */
	public String getSerialNo(){
		return dataset.getString("serial_no");
	}
}
