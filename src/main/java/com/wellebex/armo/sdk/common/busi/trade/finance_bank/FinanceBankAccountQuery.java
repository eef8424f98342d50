/*
 * Wraps a TradePacket for function id 10350. Only prodta_no is written through a setter. Nine
 * getters read columns such as bankm_account, branch_no, id_kind, id_no, open_date and
 * prodholder_status. The client_id and fund_account getters are overridden here so they read this
 * packet's own dataset. Each accessor first checks that the dataset exists. Otherwise a setter
 * does nothing and a getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*******************************************************************
 * [*] 程序名称:银行理财产品开户查询
 * [*] 功 能 号：10350
 *******************************************************************/
public class FinanceBankAccountQuery extends TradePacket{

    /** 本包头的操作功能号*/
    public final static int functionId = 10350;

	/**
	 * The id 10350 is stamped after the parent has consumed the byte buffer, so this class's id is
	 * the last one set.
	 */
	public FinanceBankAccountQuery(byte[] tempBuffer){
		super(tempBuffer);
        setFunctionId(functionId);
    }

	public FinanceBankAccountQuery(){
		super(functionId);
	}
	
	/**
	 * A row is appended only when the dataset is empty, so the value lands in the packet's single
	 * row. The column name matches getProdtaNo, so a value written here reads back through it.
	 */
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
	 * 银行资金账号
	 */
	public String getBankmAccount(){
		if(this.dataset != null)
			return this.dataset.getString("bankm_account");
		return "";
	}
	
	/** 
	 * 营业部编号
	 */
	public String getBranchNo(){
		if(this.dataset != null)
			return this.dataset.getString("branch_no");
		return "";
	}
	
	/** 
	 * 客户代码
	 */
	@Override
	public String getClientId(){
		// Replaces the inherited getter: the value comes straight from the client_id column, or an
		// empty string without a dataset.
		if(this.dataset != null)
			return this.dataset.getString("client_id");
		return "";
	}
	
	/** 
	 * 资金账号
	 */
	@Override
	public String getFundAccount(){
		if(this.dataset != null)
			return this.dataset.getString("fund_account");
		return "";
	}
	
	/** 
	 * 证件类别
	 */
	public String getIdKind(){
		if(this.dataset != null)
			return this.dataset.getString("id_kind");
		return "";
	}
	
	/** 
	 * 证件号码
	 */
	public String getIdNo(){
		if(this.dataset != null)
			return this.dataset.getString("id_no");
		return "";
	}
	
	/** 
	 * 开户日期
	 */
	public String getOpenDate(){
		if(this.dataset != null)
			return this.dataset.getString("open_date");
		return "";
	}
	
	/** 
	 * 开户状态
	 */
	public String getProdholderStatus(){
		if(this.dataset != null)
			return this.dataset.getString("prodholder_status");
		return "";
	}
	
	/** 
	 * 产品托管号
	 */
	public String getProdtaNo(){
		// Uses the same prodta_no column name as setProdtaNo. Renaming one without the other would
		// stop the two from matching.
		if(this.dataset != null)
			return this.dataset.getString("prodta_no");
		return "";
	}
	
}
