/*
 * Handles function 228. The request takes a block name and a market type. The reply gives stock
 * code, name, type, previous close and expiry date, all as strings. Calls are skipped while the
 * inherited dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsSpecialBlockQuery extends MacsCommBiz {
	public static final int functionNo  = 228;
	 
	//由字节数据构造包
	public MacsSpecialBlockQuery(byte[] pIn) {
    	super(pIn);
		setFunctionId(228);
	}

	//构造上行包
	public MacsSpecialBlockQuery() {
    	super(228);
	}

	
	public void setBlockName(String blockName) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("block_name");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("block_name", blockName);
		}
	}
	
	/**
	 * Writes the market_type column, unlike the marketType column used by the 666 and 300 packets,
	 * so the key must not be copied between classes.
	 */
	public void setMarketType(String marketType) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("market_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("market_type", marketType);
		}
	}
	
	public String getExpireDate() {
		if (dataset != null)
			return dataset.getString("expire_date");
		return "";
	}
	
	/**
	 * pre_close is read as a string here, while the function 206 packet reads it with getLong.
	 */
	public String getPreClose() {
		if (dataset != null)
			return dataset.getString("pre_close");
		return "";
	}
	
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	
	public String getStockName() {
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}
	
	/**
	 * stock_type is a string here, whereas the 206 and 217 packets read it as a long.
	 */
	public String getStockType() {
		if (dataset != null)
			return dataset.getString("stock_type");
		return "";
	}
}
