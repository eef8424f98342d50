/*
 * Deprecated packet for function 9605, the same id as BankMultiAccountTransferFlowQuery, for
 * querying bank transfer records. Each request field is added with a single addStringColumn call,
 * and each reply field is read with dataset.getString. Neither side checks dataset for null.
 * position_str, source_flag, fund_account and entrust_no have both a setter and a getter on the
 * same key; the other getters read reply-only columns.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行流水查询(旧)[9605]
 * 
 */
@Deprecated
public class MixAccoBankTransFlowQuery extends TradePacket {

	static final public int FUNCTION_ID = 9605;
	
	/**
	 * Passes 103 and the function id to the superclass, as the other deprecated packets here do.
	 */
	public MixAccoBankTransFlowQuery(){
		super(103, FUNCTION_ID);
	}
	/**
	 * setFunctionId runs after the superclass takes the buffer, so 9605 is the id the packet ends
	 * up with.
	 */
	public MixAccoBankTransFlowQuery(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}


	/*资金账号*/
	@Override
	public void setFundAccount(String value){
		dataset.addStringColumn("fund_account", value);
	}
	
	/**请求数目
	 */
	public void setRequestNum(String value){
		dataset.addStringColumn("request_num", value);
	}
	
	/**
	 * getPositionStr reads the same position_str key, so a value taken from one reply can be
	 * handed to this setter for the next request unchanged.
	 */
	public void setPositionStr(String value){
		dataset.addStringColumn("position_str", value);
	}
	
	public void setSourceFlag(String value){
		dataset.addStringColumn("source_flag", value);
	}
	
	public void setBankAccount(String value){
		dataset.addStringColumn("bank_account", value);
	}
	
	public void setEntrustNo(String value){
		dataset.addStringColumn("entrust_no", value);
	}
	
	public String getBranchNo(){
		return dataset.getString("branch_no");
	}
	
	@Override
	public String getFundAccount(){
		return dataset.getString("fund_account");
	}
	
	public String getBankNo(){
		return dataset.getString("bank_no");
	}
	
	public String getBankName(){
		return dataset.getString("bank_name");
	}
	
	public String getEntrustNo(){
		return dataset.getString("entrust_no");
	}
	
	public String getBusinessType(){
		return dataset.getString("business_type");
	}
	
	public String getTransName(){
		return dataset.getString("trans_name");
	}
	
	public String getSourceFlag(){
		return dataset.getString("source_flag");
	}
	
	/**
	 * 币种
	 */
	public void setMoneyType(String value){
		// money_type is the only currency field this class sets; on the reply side it offers
		// money_name, not money_type.
		dataset.addStringColumn("money_type", value);
	}
	
	public String getMoneyName(){
		return dataset.getString("money_name");
	}
	
	public String getOccurBalance(){
		return dataset.getString("occur_balance");
	}
	
	public String getEntrustTime(){
		return dataset.getString("entrust_time");
	}
	
	public String getEntrustStatus(){
		return dataset.getString("entrust_status");
	}
	
	public String getEntrustName(){
		return dataset.getString("entrust_name");
	}
	
	public String getCancelInfo(){
		return dataset.getString("cancel_info");
	}
	
	public String getBankErrorInfo(){
		return dataset.getString("bank_error_info");
	}
	
	public String getPositionStr(){
		return dataset.getString("position_str");
	}
	
	
	
}
