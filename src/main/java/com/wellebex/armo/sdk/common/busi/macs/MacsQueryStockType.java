/*
 * Handles function 231. The request carries a codes string. The reply is read as stock code and
 * stock type strings plus an error number and error text. Every access is skipped when the
 * inherited dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsQueryStockType extends MacsCommBiz {
	public static final int functionNo  = 231;
	 
	//由字节数据构造包
	public MacsQueryStockType(byte[] pIn) {
    	super(pIn);
		setFunctionId(231);
	}

	//构造上行包
	public MacsQueryStockType() {
    	super(231);
	}

	
	/**
	 * The whole value goes into the single vc_codes column as one string.
	 */
	public void setCodes(String codes) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_codes");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_codes", codes);
		}
	}
	
	/**
	 * Overrides the inherited getErrorInfo to read error_info from this packet's dataset, or an
	 * empty string without one. getErrorNo below reads error_no the same way and gives 0.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}
	
	public long getErrorNo() {
		if (dataset != null)
			return dataset.getLong("error_no");
		return 0;
	}
	
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	
	public String getStockType() {
		if (dataset != null)
			return dataset.getString("stock_type");
		return "";
	}
}
