/*
 * Requests the banks available for transfers on a futures account. It reads back each bank's name,
 * number and currency, and whether a password or signature is required. All of this goes through
 * the inherited dataset, with an empty-string fallback when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 查询该期货资金账号下可以进行出入金的银行相关信息,包括银行的名称、所需的银行查询以及转账的密码
 */
public class OtherBankQuery extends OtherTradeMarketPacket{
	/**
	 * Must stay equal to the 452 literals in both constructors.
	 */
	public static final int FUNCTION_ID = 452;
	/**
	 * 构造函数 
	 */
	public OtherBankQuery(byte[] buffer){
		super(buffer);
		setFunctionId(452);
	}
	/**
	 * 构造函数
	 */
	public OtherBankQuery(){
		super(452);
	}
	/**
	 * 期货资金账号
	 */
	public void setFuturesAccount(String futuresAccount){
		
		if(this.dataset!=null){
			this.dataset.addColumn("futures_account");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("futures_account", futuresAccount);
		}
	}
	/**
	 * 银行名称
	 */
	public String getBankName(){
		if(dataset!=null){
		 return dataset.getString("bank_name");
		}else{
		return "";
		}
	}
	public String getBankNo(){
		if(dataset!=null){
		 return dataset.getString("bank_no");
		}else{
		return "";
		}
	}
	/**
	 * 查询时是否需要密码，1--需要，0--不需要，2--只内部检查密码，用户直接可以输入
	 */
	public String getBankPasswordRequire(){
		// The requirement code is returned as raw text. Compare it with equals against "1", "0" or
		// "2", and treat the empty fallback as none of them.
		if(dataset!=null){
		 return dataset.getString("bank_password_require");
		}else{
		return "";
		}
	}
	public String getBankSignRequire(){
		if(dataset!=null){
		 return dataset.getString("bank_sign_require");
		}else{
		return "";
		}
	}
	public String getMoneyType(){
		if(dataset!=null){
		 return dataset.getString("money_type");
		}else{
		return "";
		}
	}
}
