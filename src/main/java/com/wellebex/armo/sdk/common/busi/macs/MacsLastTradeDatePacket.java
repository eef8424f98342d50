/*
 * Wraps function 216, which asks for the most recent trading day. The request carries a security
 * code in stock_code, and getDate returns the reply's date column as a long, or 0 when the dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 请求最近交易日通信包
 * 
 */
public class MacsLastTradeDatePacket extends MacsCommBiz {
	public final static int LAST_TRADE_DATE_PACKET_ID = 216;

	public MacsLastTradeDatePacket(byte[] buff) {
		super(buff);
		setFunctionId(LAST_TRADE_DATE_PACKET_ID);
	}
	/**
	 * 以功能号初始化请求包
	 */
	public MacsLastTradeDatePacket() {
		super(LAST_TRADE_DATE_PACKET_ID);
	}
	
	/**
	 * 证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode){
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", stockCode);
		}
	}
	
	/**
	 * 交易日
	 * @return
	 */
	public long getDate(){
		if(this.dataset != null){
			return this.dataset.getLong("date");
		}
		return 0;
	}
}
