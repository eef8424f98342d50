/*
 * Wraps a TradePacket tagged with function id 10320. Two setters write bankm_account and prodta_no
 * into the packet's dataset, and two getters read init_date and serial_no from it. Every accessor
 * checks that the dataset exists first: a setter then does nothing and a getter returns an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*******************************************************************
 * [*] 程序名称:银行理财开户
 * [*] 功 能 号：10320
 *******************************************************************/
public class FinanceBankAccountOpen extends TradePacket{

    /** 本包头的操作功能号*/
    public final static int functionId = 10320;

	/**
	 * The parent first builds the packet from the raw bytes, and then setFunctionId stamps 10320,
	 * so this id is the last one written.
	 */
	public FinanceBankAccountOpen(byte[] tempBuffer){
		super(tempBuffer);
        setFunctionId(functionId);
    }

	public FinanceBankAccountOpen(){
		super(functionId);
	}
	
	/**
	 * Adds the column, creates a first row only if the dataset has none, then writes the value.
	 * Repeated setter calls therefore share that one row instead of adding rows.
	 */
	public void setBankmAccount(String value){
		if(this.dataset != null){
			this.dataset.addColumn("bankm_account");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("bankm_account", value);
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
	 * 交易日期
	 */
	public String getInitDate(){
		// With no dataset there is nothing to read, so an empty string stands in for the value.
		if(this.dataset != null)
			return this.dataset.getString("init_date");
		return "";
	}
	
	/** 
	 * 流水号
	 */
	public String getSerialNo(){
		if(this.dataset != null)
			return this.dataset.getString("serial_no");
		return "";
	}
	
}
