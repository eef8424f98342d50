/*
 * Deprecated packet for function 9607 that queries a client's scheduled transfer plans between
 * sub-accounts. Request fields go in through addStringColumn and reply fields come out through
 * dataset.getString, with no null check on dataset. Several request keys differ from the matching
 * reply keys. The branch, bank, currency, transfer type and status filters are sent with an en_
 * prefix, and the start of the range is sent as start_date but read back as begin_date.
 * MixAccoClientHisTransPlanQuery extends this class and substitutes its own function id through
 * the protected constructor.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户调出查询(旧)[9607]
 * 
 */
@Deprecated
public class MixAccoClientTransPlanQuery extends TradePacket {
	
	static final public int FUNCTION_ID = 9607;
	
	/**
	 * Passes 103 and 9607 to the superclass, as the other deprecated packets in this package do.
	 */
	public MixAccoClientTransPlanQuery(){
		super(103, FUNCTION_ID);
	}
	public MixAccoClientTransPlanQuery(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Lets a subclass supply its own function id, with 103 sent the same way as in the public
	 * constructor. Example: MixAccoClientHisTransPlanQuery passes 9608 here, so its new packets
	 * never carry 9607.
	 */
	protected MixAccoClientTransPlanQuery(int packTypecode){
		super(103, packTypecode);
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
	
	public void setPositionStr(String value){
		dataset.addStringColumn("position_str", value);
	}
	
	/*操作营业部*/
	@Override
	public void setBranchNo(String value){
		// Overrides the base setter but writes en_branch_no, not branch_no. getBranchNo below
		// reads branch_no, so it does not return the value set here.
		dataset.addStringColumn("en_branch_no", value);
	}
	
	/*流水号*/
	public void setSerialNo(String value){
		dataset.addStringColumn("serial_no", value);
	}
	
	/*设置开始日期 */
	public void setStartDate(String value){
		// The key sent is start_date, while the reply value is read by getBeginDate from
		// begin_date; only end_date uses the same key on both sides.
		dataset.addStringColumn("start_date", value);
	}
	
	/*设置结束日期 */
	public void setEndDate(String value){
		dataset.addStringColumn("end_date", value);
	}
	
	
	
	/*调出子账号*/
	public void setFundAccountS(String value){
		dataset.addStringColumn("fund_account_s", value);
	}
	
	/*调入子账号*/
	public void setFundAccountD(String value){
		dataset.addStringColumn("fund_account_d", value);
	}
	
	/*发生金额*/
	public void setOccurBalance(String value){
		dataset.addStringColumn("occur_balance", value);
	}
	
	/*银行代码*/
	public void setEnBankNo(String value){
		// Sent as en_bank_no, while getBankNo reads bank_no. setEnMoneyType, setEnTransType and
		// setEnTransStatus follow the same en_ prefix against money_type, trans_type and
		// trans_status.
		dataset.addStringColumn("en_bank_no", value);
	}
	
	
	/* 币种*/
	public void setEnMoneyType(String value){
		dataset.addStringColumn("en_money_type", value);
	}
	
	/*调拨方向*/
	public void setEnTransType(String value){
		dataset.addStringColumn("en_trans_type", value);
	}
	
	/* 调拨状态*/
	public void setEnTransStatus(String value){
		dataset.addStringColumn("en_trans_status", value);
	}
	
	
	
	/*初始日期*/
	public String getInitDate(){
		return dataset.getString("init_date");
	}
	
	/*计划任务编号*/
	public String getPlanNo(){
		return dataset.getString("plan_no");
	}
	
	/**
	 * 当前日期
	 */
	public String getCurrDate(){
		return dataset.getString("curr_date");
	}
	
	/**
	 * 当前时间
	 */
	public String getCurrTime(){
		return dataset.getString("curr_time");
	}
	
	/**
	 * 操作营业部代码
	 */
	public String getOpBranchNo(){
		return dataset.getString("op_branch_no");
	}
	
	/**
	 * 操作员代码
	 */
	public String getOperatorNo(){
		return dataset.getString("operator_no");
	}
	
	public 	String getOpStation(){
		return dataset.getString("op_station");
	}
	
	public String getOpEntrustWay(){
		return dataset.getString("op_entrust_way");
	}
	
	public String	getBranchNo(){
		return dataset.getString("branch_no");
	}
	
	/**
	 * As an override, this replaces the TradePacket getter with a direct read of the client_id
	 * column.
	 */
	@Override
	public String getClientId(){
		return dataset.getString("client_id");
	}
	
	/**
	 * fund_account_s and fund_account_d use the same keys as their setters, unlike the en_
	 * prefixed filters.
	 */
	public String	getFundAccountS(){
		return dataset.getString("fund_account_s");
	}
	
	public String	getFundAccountD(){
		return dataset.getString("fund_account_d");
	}
	
	/**
	 * 计划任务类型
	 */
	public String getPlanType(){
		return dataset.getString("plan_type");
	}
	

	/**
	 * 周期类型
	 */
	public String getPeriodType(){
		return dataset.getString("period_type");
	}

	/**
	 * 读取键名为空的字段
	 */
	public String getBlankValue(){
		return dataset.getString("");
	}
	
	
	/**
	 * 执行类型
	 */
	public String getExecType(){
		return dataset.getString("exec_type");
	}
	/**
	 * 银行代码
	 */
	public String getBankNo(){
		return dataset.getString("bank_no");
	}
	
	/**
	 * 银行密码
	 */
	public String getBankPassword(){
		return dataset.getString("bank_password");
	}
	
	/**
	 * 币种
	 */
	public String getMoneyType(){
		return dataset.getString("money_type");
	}

	/**
	 * 发生金额
	 */
	public String getOccurBalance(){
		return dataset.getString("occur_balance");
	}
	
	/**
	 * 调拨状态
	 */
	public String getTransStatus(){
		return dataset.getString("trans_status");
	}
	/**
	 * 最后调拨日期
	 */
	public String getLastDate(){
		return dataset.getString("last_date");
	}
	
	/**
	 * 下一次执行日期
	 */
	public String getNextDate(){
		return dataset.getString("next_date");
	}
	
	
	public String getBeginDate(){
		return dataset.getString("begin_date");
	}
	
	public String getEndDate(){
		return dataset.getString("end_date");
	}
	
	public String getRemark(){
		return dataset.getString("remark");
	}
	
	/**
	 * position_str is read from the same key setPositionStr writes, so a reply's value can be sent
	 * back unchanged.
	 */
	public String getPositionStr(){
		return dataset.getString("position_str");
	}
	
	public String getClientName(){
		return dataset.getString("client_name");
	}
	
	
}
