/*
 * Wraps a TradePacket for function id 10310. Two setters write prod_code and prodta_no into a
 * single dataset row. Getters read client_id, enable_amount, enable_balance, fund_account,
 * money_type, prod_code, prod_name and prodta_no. The client_id and fund_account getters override
 * the parent's versions. With no dataset, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*******************************************************************
 * [*] 程序名称:银行理财产品可用数量
 * [*] 功 能 号：10310
 *******************************************************************/
public class FinanceBankEnableAmount extends TradePacket{

    /** 本包头的操作功能号*/
    public final static int functionId = 10310;

	/**
	 * Stamps 10310 after the parent has consumed the byte buffer, leaving this id as the last one
	 * set.
	 */
	public FinanceBankEnableAmount(byte[] tempBuffer){
		super(tempBuffer);
        setFunctionId(functionId);
    }

	public FinanceBankEnableAmount(){
		super(functionId);
	}
	
	/**
	 * A row is appended only when the dataset is empty, so setProdCode and setProdtaNo can be
	 * called in either order and still fill the same row.
	 */
	public void setProdCode(String value){
		if(this.dataset != null){
			this.dataset.addColumn("prod_code");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("prod_code", value);
        }
	}
	
	public void setProdtaNo(String value){
		if(this.dataset != null){
			this.dataset.addColumn("prodta_no");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("prodta_no", value);
        }
	}
	
	/** 
	 * 客户代码
	 */
	@Override
	public String getClientId(){
		// Replaces the inherited getter so that client_id is read from this packet's dataset, with
		// an empty string when the dataset is null.
		if(this.dataset != null)
			return this.dataset.getString("client_id");
		return "";
	}
	
	/** 
	 * 可用数量
	 */
	public String getEnableAmount(){
		if(this.dataset != null)
			return this.dataset.getString("enable_amount");
		return "";
	}
	
	/** 
	 * 可用金额
	 */
	public String getEnableBalance(){
		if(this.dataset != null)
			return this.dataset.getString("enable_balance");
		return "";
	}
	
	/** 
	 * 资金账号
	 */
	@Override
	public String getFundAccount(){
		// Likewise overrides the parent to read fund_account from this dataset.
		if(this.dataset != null)
			return this.dataset.getString("fund_account");
		return "";
	}
	
	/** 
	 * 币种
	 */
	public String getMoneyType(){
		if(this.dataset != null)
			return this.dataset.getString("money_type");
		return "";
	}
	
	/** 
	 * 产品代码
	 */
	public String getProdCode(){
		// Reads the same prod_code column that setProdCode writes.
		if(this.dataset != null)
			return this.dataset.getString("prod_code");
		return "";
	}
	
	/** 
	 * 产品名称
	 */
	public String getProdName(){
		if(this.dataset != null)
			return this.dataset.getString("prod_name");
		return "";
	}
	
	/** 
	 * 产品托管号
	 */
	public String getProdtaNo(){
		if(this.dataset != null)
			return this.dataset.getString("prodta_no");
		return "";
	}
	
}
