/*
 * Builds the request for function 28761 by writing entrust_amount, entrust_bs, entrust_price,
 * exchange_type, stock_account and stock_code into one dataset row. It reads entrust_no and
 * init_date back from the reply. Setters skip silently and getters return an empty string when the
 * dataset field is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券新股委托包
 * 
 * 
 */
public class RzdxNewStockEntrustPacket extends TradePacket {
    /**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28761;

	/**
	 * 构造函数
	 * @param abyData 包体字节数组
	 */
	public RzdxNewStockEntrustPacket(byte[] abyData){
		super(abyData);
		// The id is stamped after super(abyData) because the parent constructor must run first in
		// Java.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 */
	public RzdxNewStockEntrustPacket(){
		// Passes only the function id up; no setFunctionId call follows.
		super(FUNCTION_ID);
	}
	
	/**
	* @param value 委托数量 
	 */
	public void setEntrustAmount(String value){
        if(dataset==null)
		   return;
	    // The column must exist before updateString writes into it.
	    dataset.addColumn("entrust_amount");
		// Only an empty dataset gets a new row, so all six request fields end up in the same
		// single row whatever order they are set in.
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("entrust_amount",value);
	}
	
	/**
	* @param value 委托方向 
	 */
	public void setEntrustBs(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("entrust_bs");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("entrust_bs",value);
	}
	
	/**
	* @param value 委托价格 
	 */
	public void setEntrustPrice(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("entrust_price");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("entrust_price",value);
	}
	
	/**
	* @param value 交易类别 
	 */
	@Override
	public void setExchangeType(String value){
        // Overrides the parent's setter with this packet's own write to exchange_type.
        if(dataset==null)
		   return;
	    dataset.addColumn("exchange_type");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("exchange_type",value);
	}
	
	/**
	* @param value 股东代码 
	 */
	public void setStockAccount(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("stock_account");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("stock_account",value);
	}
	
	/**
	* @param value 证券代码 
	 */
	public void setStockCode(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("stock_code");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("stock_code",value);
	}
	
	/**
	* @return 委托号
	 */
	public String getEntrustNo(){
		if(dataset == null)
		   return "";
	    // Returns an empty string, not null, when there is no dataset.
	    return dataset.getString("entrust_no");
	}
	
	/**
	* @return 初始日期
	 */
	public String getInitDate(){
		if(dataset == null)
		   return "";
	    return dataset.getString("init_date");
	}
}
