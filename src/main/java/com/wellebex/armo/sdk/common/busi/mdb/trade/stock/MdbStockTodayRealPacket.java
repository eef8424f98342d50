/*
 * Carries function 819211 as an MdbPacket over the inherited dataset. Six setters, for cert_id,
 * inst_id, position_str, request_num, trade_session and version, add their column, append a row
 * only when the dataset holds none and write the value. Fifteen getters read columns such as
 * business_price, business_time, real_status and real_type. They return "" when the dataset is
 * null or the value is null or empty, and version returns "1.1.0" in that case. position_str and
 * version are the only columns both written and read.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockTodayRealPacket extends MdbPacket { 
	/**
	 * Matches the 819211 literals in both constructors, which do not refer to this constant.
	 */
	public static final int packetId = 819211;

    /**
     * Sets the function id only after the superclass has taken buff.
     */
    public MdbStockTodayRealPacket(byte[] buff) {
		super(buff);
		setFunctionId(819211);
	}
	/**
	 * Stores the version returned by getVersion, "1.1.0" unless one is already present, so even a
	 * packet with no other setter calls has the version column and a row.
	 */
	public MdbStockTodayRealPacket() {
		super(819211);
		this.setVersion(this.getVersion());
	}
	public void setCertId(String certId) {
		if(dataset!=null) {
			dataset.addColumn("cert_id");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("cert_id", certId);
		}
	}
	public void setInstId(String instId) {
		if(dataset!=null) {
			dataset.addColumn("inst_id");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("inst_id", instId);
		}
	}
	/**
	 * Calling this twice writes position_str twice through updateString; the second call skips
	 * appendRow because the row count is no longer 0.
	 */
	public void setPositionStr(String positionStr) {
		if(dataset!=null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}
	public void setRequestNum(String requestNum) {
		if(dataset!=null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}
	public void setTradeSession(String tradeSession) {
		if(dataset!=null) {
			dataset.addColumn("trade_session");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("trade_session", tradeSession);
		}
	}
	public void setVersion(String version) {
		if(dataset!=null) {
			dataset.addColumn("version");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("version", version);
		}
	}
	/**
	 * Pattern shared by all getters: return "" for a null dataset, check the value for null or
	 * empty, then fetch it again with getString.
	 */
	public String getBusinessAmount() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("business_amount");
		if(value!=null && value.length() > 0) {
		return dataset.getString("business_amount");
		}
		return "";
	}
	public String getBusinessBalance() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("business_balance");
		if(value!=null && value.length() > 0) {
		return dataset.getString("business_balance");
		}
		return "";
	}
	/**
	 * business_no is returned unchanged as a string; no parsing happens here, so any number format
	 * is left to the caller.
	 */
	public String getBusinessNo() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("business_no");
		if(value!=null && value.length() > 0) {
		return dataset.getString("business_no");
		}
		return "";
	}
	public String getBusinessPrice() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("business_price");
		if(value!=null && value.length() > 0) {
		return dataset.getString("business_price");
		}
		return "";
	}
	public String getBusinessTime() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("business_time");
		if(value!=null && value.length() > 0) {
		return dataset.getString("business_time");
		}
		return "";
	}
	public String getEntrustBs() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("entrust_bs");
		if(value!=null && value.length() > 0) {
		return dataset.getString("entrust_bs");
		}
		return "";
	}
	public String getEntrustNo() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("entrust_no");
		if(value!=null && value.length() > 0) {
		return dataset.getString("entrust_no");
		}
		return "";
	}
	public String getExchangeType() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("exchange_type");
		if(value!=null && value.length() > 0) {
		return dataset.getString("exchange_type");
		}
		return "";
	}
	public String getPositionStr() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("position_str");
		if(value!=null && value.length() > 0) {
		return dataset.getString("position_str");
		}
		return "";
	}
	/**
	 * A missing or empty real_status becomes "", so a result of "" may mean either.
	 */
	public String getRealStatus() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("real_status");
		if(value!=null && value.length() > 0) {
		return dataset.getString("real_status");
		}
		return "";
	}
	public String getRealType() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("real_type");
		if(value!=null && value.length() > 0) {
		return dataset.getString("real_type");
		}
		return "";
	}
	public String getStockAccount() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("stock_account");
		if(value!=null && value.length() > 0) {
		return dataset.getString("stock_account");
		}
		return "";
	}
	public String getStockCode() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("stock_code");
		if(value!=null && value.length() > 0) {
		return dataset.getString("stock_code");
		}
		return "";
	}
	public String getStockName() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("stock_name");
		if(value!=null && value.length() > 0) {
		return dataset.getString("stock_name");
		}
		return "";
	}
	/**
	 * Same fallback the no-argument constructor uses: "1.1.0" when dataset is null or version is
	 * null or empty.
	 */
	public String getVersion() {
		if(dataset==null) 
			return "1.1.0";
		String value = dataset.getString("version");
		if(value!=null && value.length() > 0) {
		return dataset.getString("version");
		}
		return "1.1.0";
	}
}
