/*
 * Builds the packet for function 28760. It writes entrust_no, exchange_type and stock_account into
 * one dataset row and reads entrust_no back. Setters do nothing and the getter returns an empty
 * string when the dataset field is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券券商撤单包
 * 
 * 
 */
public class RzdxWithdrawPacket extends TradePacket {
    /**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28760;

	/**
	 * 构造函数
	 * @param abyData 包体字节数组
	 */
	public RzdxWithdrawPacket(byte[] abyData){
		super(abyData);
		// super must run first, so the function id is stamped only after the byte body is handed
		// over.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 */
	public RzdxWithdrawPacket(){
		super(FUNCTION_ID);
	}
	
	/**
	* @param value 委托号 
	 */
	public void setEntrustNo(String value){
        if(dataset==null)
		   return;
	    // Declares the column before writing to it.
	    dataset.addColumn("entrust_no");
		// Appends the single row only if the dataset has none, so every setter shares that row.
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("entrust_no",value);
	}
	
	/**
	* @param value 交易类别 
	 */
	@Override
	public void setExchangeType(String value){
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
	* @return 委托号
	 */
	public String getEntrustNo(){
		if(dataset == null)
		   return "";
	    // Reads the same entrust_no column that setEntrustNo writes.
	    return dataset.getString("entrust_no");
	}
}
