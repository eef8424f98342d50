/*
 * Carries function 819206 as an MdbPacket: eight setters write string columns into the inherited
 * dataset, appending a row only when none exists, and getEnableAmount reads enable_amount back.
 * version is the only column both written and read, and the no-argument constructor seeds it with
 * "1.1.0". With a null dataset the setters do nothing and the getters return their defaults.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockSaleAmountPacket extends MdbPacket { 
	/**
	 * Must match the literals given to super and setFunctionId, which repeat 819206 rather than
	 * referring to this constant.
	 */
	public static final int packetId = 819206;

    public MdbStockSaleAmountPacket(byte[] buff) {
		super(buff);
		setFunctionId(819206);
	}
	/**
	 * Reads the version first, so a newly built packet stores "1.1.0" before any setter runs.
	 */
	public MdbStockSaleAmountPacket() {
		super(819206);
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
	public void setEntrustProp(String entrustProp) {
		if(dataset!=null) {
			dataset.addColumn("entrust_prop");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("entrust_prop", entrustProp);
		}
	}
	public void setExchangeType(String exchangeType) {
		if(dataset!=null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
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
	public void setStockAccount(String stockAccount) {
		if(dataset!=null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}
	public void setStockCode(String stockCode) {
		if(dataset!=null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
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
	 * Returns "" for a null dataset, a null value or an empty value; any other value comes from a
	 * second getString call.
	 */
	public String getEnableAmount() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("enable_amount");
		if(value!=null && value.length() > 0) {
		return dataset.getString("enable_amount");
		}
		return "";
	}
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
