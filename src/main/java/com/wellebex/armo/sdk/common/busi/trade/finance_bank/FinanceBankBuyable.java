/*
 * Wraps a TradePacket for function id 10391. Five setters write bankm_account, entrust_price,
 * prod_code, prod_prop and prodta_no. Four getters read enable_amount, enable_buy_amount,
 * high_amount and store_unit. The setters may be called in any order, because whichever one first
 * finds the dataset empty appends the single row that the rest then update. With no dataset,
 * setters are no-ops and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*******************************************************************
 * [*] 程序名称:银行理财产品可购余额
 * [*] 功 能 号：10391
 *******************************************************************/
public class FinanceBankBuyable extends TradePacket{

    /** 本包头的操作功能号*/
    public final static int functionId = 10391;

	/**
	 * Stamps 10391 after the parent has built the packet from the byte buffer, so this class's id
	 * is the last one set.
	 */
	public FinanceBankBuyable(byte[] tempBuffer){
		super(tempBuffer);
        setFunctionId(functionId);
    }

	public FinanceBankBuyable(){
		super(functionId);
	}
	
	/**
	 * addColumn runs before the row check, and the row is created only when none exists. Calling
	 * this twice overwrites the same cell rather than adding a row.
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
	
	/**
	 * The price is stored as a String exactly as given. No numeric parsing or range check happens
	 * here.
	 */
	public void setEntrustPrice(String value){
		if(this.dataset != null){
			this.dataset.addColumn("entrust_price");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_price", value);
        }
	}
	
	public void setProdCode(String value){
		if(this.dataset != null){
			this.dataset.addColumn("prod_code");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("prod_code", value);
        }
	}
	
	public void setProdProp(String value){
		if(this.dataset != null){
			this.dataset.addColumn("prod_prop");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("prod_prop", value);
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
	 * 可购份额
	 */
	public String getEnableAmount(){
		// Returns whatever the dataset holds under enable_amount. Callers must convert it to a
		// number themselves.
		if(this.dataset != null)
			return this.dataset.getString("enable_amount");
		return "";
	}
	
	/** 
	 * 可购金额
	 */
	public String getEnableBuyAmount(){
		if(this.dataset != null)
			return this.dataset.getString("enable_buy_amount");
		return "";
	}
	
	/** 
	 * 单户限额
	 */
	public String getHighAmount(){
		if(this.dataset != null)
			return this.dataset.getString("high_amount");
		return "";
	}
	
	/** 
	 * 递增单位
	 */
	public String getStoreUnit(){
		if(this.dataset != null)
			return this.dataset.getString("store_unit");
		return "";
	}
	
}
