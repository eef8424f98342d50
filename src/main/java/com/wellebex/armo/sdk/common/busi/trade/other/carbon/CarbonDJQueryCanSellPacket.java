/*
 * Builds the sellable-quantity query (function 607). The stock account and stock code go into one
 * shared dataset row, and getEnableAmount reads enable_amount from the same dataset. It returns an
 * empty string when the dataset or the value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/** <b>请求：</b>可卖出数量<p>
 * <b>功能：</b>查询可卖数量<p>
 */
public class CarbonDJQueryCanSellPacket extends OtherTradeMarketPacket{
	public final static int functionId = 607;

	public CarbonDJQueryCanSellPacket(byte[] srcBuff){
		super(srcBuff);
		setFunctionId(607);
	}

	public CarbonDJQueryCanSellPacket(){
		super(607);
	}
	/**
	 * 股东代码<p>
	 */
	public void setStockAccount(String value){
		if(this.dataset != null){
			this.dataset.addColumn("stock_account");
			// A row is appended only while the dataset is empty, so both setters write into the
			// same row whichever is called first.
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
	 * 可卖数量<p>
	 * @return String
	 */
	public String getEnableAmount(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("enable_amount");
		if(null != result && result.length()>0){
			return dataset.getString("enable_amount");
		}
		else{
			return "";
		}
	}
										
}
