/*
 * Builds the maximum-buy-quantity query (function 608). The setters place the entrust price, stock
 * account and stock code into one dataset row, and getEnableAmount reads enable_amount back from
 * that dataset. When the dataset is null, the setters do nothing and the getter returns an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/** <b>请求：</b>最大买入委托量<p>
 * <b>功能：</b>查询最大买入委托量<p>
 */
public class CarbonDJQueryCanBuyPacket extends OtherTradeMarketPacket{
	public final static int functionId = 608;

	public CarbonDJQueryCanBuyPacket(byte[] srcBuff){
		super(srcBuff);
		setFunctionId(608);
	}

	public CarbonDJQueryCanBuyPacket(){
		super(608);
	}
	/**
	 * 委托价格<p>
	 * 委托价格<p>
	 */
	public void setEntrustPrice(String value){
		if(this.dataset != null){
			this.dataset.addColumn("entrust_price");
			// The first setter called on an empty dataset appends the one row that all three
			// fields share.
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_price", value);
		}
	}
									
	/**
	 * 股东代码<p>
	 */
	public void setStockAccount(String value){
		if(this.dataset != null){
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", value);
		}
	}
									
	/**
	 * 证券代码<p>
	 */
	public void setStockCode(String value){
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", value);
		}
	}
									
	/**
	 * 可买数量<p>
	 * @return String
	 */
	public String getEnableAmount(){
		if(dataset == null){
			return "";
		}
		// A null or empty enable_amount is returned as "", never as null.
		String result = dataset.getString("enable_amount");
		if(null != result && result.length()>0){
			return dataset.getString("enable_amount");
		}
		else{
			return "";
		}
	}
										
}
