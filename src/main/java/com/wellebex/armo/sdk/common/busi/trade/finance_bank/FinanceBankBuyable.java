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
	 * Loads the received buffer, then sets function id 10391 on the packet.
	 */
	public FinanceBankBuyable(byte[] tempBuffer){
		super(tempBuffer);
        setFunctionId(functionId);
    }

	public FinanceBankBuyable(){
		super(functionId);
	}
	
	/**
	 * All five setters write into one shared row, created by whichever setter runs first. Calling
	 * them in any order still yields a single request row.
	 */
	public void setBankmAccount(String value){
		if(this.content != null){
			this.content.addColumn("bankm_account");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("bankm_account", value);
        }
	}
	
	/**
	 * The price is passed as text. Nothing here parses or checks it, so it must already be in the
	 * form the receiver expects.
	 */
	public void setEntrustPrice(String value){
		if(this.content != null){
			this.content.addColumn("entrust_price");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("entrust_price", value);
        }
	}
	
	public void setProdCode(String value){
		if(this.content != null){
			this.content.addColumn("prod_code");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("prod_code", value);
        }
	}
	
	public void setProdProp(String value){
		if(this.content != null){
			this.content.addColumn("prod_prop");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("prod_prop", value);
        }
	}
	
	public void setProdtaNo(String value){
		if(this.content != null){
			this.content.addColumn("prodta_no");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("prodta_no", value);
        }
	}
	
	/** 
	 * 可购份额
	 */
	public String getEnableAmount(){
		// Amounts come back as raw text. Any numeric conversion is up to the caller, and "" is
		// returned when content is null.
		if(this.content != null)
			return this.content.getString("enable_amount");
		return "";
	}
	
	/** 
	 * 可购金额
	 */
	public String getEnableBuyAmount(){
		if(this.content != null)
			return this.content.getString("enable_buy_amount");
		return "";
	}
	
	/** 
	 * 单户限额
	 */
	public String getHighAmount(){
		if(this.content != null)
			return this.content.getString("high_amount");
		return "";
	}
	
	/** 
	 * 递增单位
	 */
	public String getStoreUnit(){
		if(this.content != null)
			return this.content.getString("store_unit");
		return "";
	}
	
}
