/*
 * Deprecated packet for function 9606 that sets up a client's scheduled transfer between
 * sub-accounts. It only writes request fields, each through a single addStringColumn call on the
 * inherited dataset with no null check, and defines no getters. Its keys, such as trans_type,
 * period_type, begin_date and exec_type, match the reply columns that MixAccoClientTransPlanQuery
 * reads, without the en_ prefix that query uses for its filters.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户调拨设置(旧)[9606]
 * 
 */
@Deprecated
public class MixAccoClietTransSetPacket extends TradePacket {

	static final public int FUNCTION_ID = 9606;
	
	/**
	 * Passes 103 and the function id to the superclass, like the other deprecated packets here.
	 */
	public MixAccoClietTransSetPacket(){
		super(103, FUNCTION_ID);
	}
	public MixAccoClietTransSetPacket(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/*资金账号*/
	@Override
	public void setFundAccount(String value){
		dataset.addStringColumn("fund_account", value);
	}
	
	/*调出子账号*/
	public void setFundAccountS(String value){
		dataset.addStringColumn("fund_account_s", value);
	}
	
	/*调入子账号*/
	public void setFundAccountD(String value){
		dataset.addStringColumn("fund_account_d", value);
	}
	
	/*调拨类型*/
	public void setTransType(String value){
		dataset.addStringColumn("trans_type", value);
	}
	
	/*周期类型*/
	public void setPeriodType(String value){
		dataset.addStringColumn("period_type", value);
	}

	
	/*计划时间*/
	public void setPlanDate(String value){
		// Dates are passed through as strings; no format or ordering check is made against
		// last_date, next_date, begin_date or end_date.
		dataset.addStringColumn("plan_date", value);
	}
	
	/*银行代码*/
	public void setBankNo(String value){
		dataset.addStringColumn("bank_no", value);
	}
	
	/*银行密码*/
	public void setBankPassword(String value){
		// The bank password is added as an ordinary string column, in the same way as every other
		// field.
		dataset.addStringColumn("bank_password", value);
	}
	
	/*币种*/
	public void setMoneyType(String value){
		dataset.addStringColumn("money_type", value);
	}
	
	/*发生金额*/
	public void setOccurBalance(String value){
		dataset.addStringColumn("occur_balance", value);
	}

	/*调拨状态*/
	public void setTransStatus(String value){
		dataset.addStringColumn("trans_status", value);
	}
	
	/*最后调拨日期*/
	public void setLastDate(String value){
		dataset.addStringColumn("last_date", value);
	}

	/*下一次执行日期*/
	public void setNextDate(String value){
		dataset.addStringColumn("next_date", value);
	}
	
	/*开始日期*/
	public void setBeginDate(String value){
		dataset.addStringColumn("begin_date", value);
	}
	
	/*结束日期*/
	public void setEndDate(String value){
		dataset.addStringColumn("end_date", value);
	}
	
	/*执行类型*/
	public void setExecType(String value){
		dataset.addStringColumn("exec_type", value);
	}
	
	
}
