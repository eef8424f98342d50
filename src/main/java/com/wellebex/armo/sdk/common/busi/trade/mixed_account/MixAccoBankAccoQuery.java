/*
 * Deprecated packet for function 9601 that queries the bank accounts tied to a fund account. Its
 * three setters each add a string column in one addStringColumn call. Its getters read bank,
 * main-flag and bank-account status columns straight from the inherited dataset, and neither side
 * checks dataset for null.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行账号查询(旧)[9601]
 * 
 */
@Deprecated
public class MixAccoBankAccoQuery extends TradePacket{
	
	static final public int FUNCTION_ID = 9601;
	
	/**
	 * Passes 103 together with the function id to the superclass, the same form every deprecated
	 * packet in this package uses.
	 */
	public MixAccoBankAccoQuery(){
		super(103, FUNCTION_ID);
	}
	/**
	 * The function id is applied after the superclass takes the buffer, so 9601 replaces any id
	 * set there.
	 */
	public MixAccoBankAccoQuery(byte[] buffer){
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
	
	public String getMoneyType(){
		return dataset.getString("money_type");
	}
	
	public String getBankNo(){
		return dataset.getString("bank_no");
	}
	
	public String getBankName(){
		return dataset.getString("bank_name");
	}
	
	public String getBankAccount(){
		return dataset.getString("bank_account");
	}
	
	/**
	 * Overrides the base getter to read fund_account directly from the dataset.
	 */
	@Override
	public String getFundAccount(){
		return dataset.getString("fund_account");
	}
	
	public String getMainFlag(){
		return dataset.getString("main_flag");
	}
	
	public String getMainFlagName(){
		return dataset.getString("main_flag_name");
	}
	
	/**
	 * The bkaccount_* values are returned as raw strings, with no decoding of status, rights or
	 * registration flags.
	 */
	public String getBkaccountStatus(){
		return dataset.getString("bkaccount_status");
	}
	
	public String getBkaccountRights(){
		return dataset.getString("bkaccount_rights");
	}
	
	public String getBkaccountRegflag(){
		return dataset.getString("bkaccount_regflag");
	}
}
