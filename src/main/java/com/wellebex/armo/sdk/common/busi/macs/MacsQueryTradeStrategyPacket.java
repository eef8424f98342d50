/*
 * Reads the reply of function 211, which has no setters. Stock code, code type, prices, rate,
 * trade type and error fields are all taken from the inherited dataset. Each getter returns an
 * empty string or 0 while dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsQueryTradeStrategyPacket extends MacsCommBiz {
	public static final int functionNo  = 211;
	 
	//由字节数据构造包
	public MacsQueryTradeStrategyPacket(byte[] pIn) {
    	super(pIn);
		setFunctionId(211);
	}

	//构造上行包
	public MacsQueryTradeStrategyPacket() {
    	super(211);
	}

	
	public String getCodeType() {
		if (dataset != null)
			return dataset.getString("code_type");
		return "";
	}
	
	/**
	 * create_price, like rate and target_price, is returned as a string, so numeric use needs
	 * parsing by the caller.
	 */
	public String getCreatePrice() {
		if (dataset != null)
			return dataset.getString("create_price");
		return "";
	}
	
	/**
	 * Overrides the inherited error text with this packet's error_info column.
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
	
	public String getRate() {
		if (dataset != null)
			return dataset.getString("rate");
		return "";
	}
	
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	
	public String getTargetPrice() {
		if (dataset != null)
			return dataset.getString("target_price");
		return "";
	}
	
	/**
	 * trade_type is the one numeric field besides error_no, read through getLong.
	 */
	public long getTradeType() {
		if (dataset != null)
			return dataset.getLong("trade_type");
		return 0;
	}
}
