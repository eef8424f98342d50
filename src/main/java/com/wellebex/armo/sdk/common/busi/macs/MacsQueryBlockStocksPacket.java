/*
 * Handles function 206. A request is filled with a block name plus two long fields, start and
 * count. The reply's stock code, name, type and two price fields are read from the same inherited
 * dataset. Each setter adds its column and appends a row only if none exists yet.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsQueryBlockStocksPacket extends MacsCommBiz {
	public static final int functionNo  = 206;
	 
	//由字节数据构造包
	public MacsQueryBlockStocksPacket(byte[] pIn) {
    	super(pIn);
		setFunctionId(206);
	}

	//构造上行包
	public MacsQueryBlockStocksPacket() {
    	super(206);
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
	 * count and start go through updateLong, so callers pass long values.
	 */
	public void setCount(long count) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("count");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("count", count);
		}
	}
	
	public void setStart(long start) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("start");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("start", start);
		}
	}
	
	/**
	 * new_price and pre_close are read with getLong, giving 0 without a dataset. The function 228
	 * packet reads pre_close as a string instead.
	 */
	public long getNewPrice() {
		if (dataset != null)
			return dataset.getLong("new_price");
		return 0;
	}
	
	public long getPreClose() {
		if (dataset != null)
			return dataset.getLong("pre_close");
		return 0;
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
	
	public long getStockType() {
		if (dataset != null)
			return dataset.getLong("stock_type");
		return 0;
	}
}
