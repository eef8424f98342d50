/*
 * Carries function 819209 as an MdbPacket whose eight setters, among them entrust_date,
 * entrust_no, exchange_type and stock_account, add a column, append a row only if the dataset
 * holds none and write the value. Its only getter reads version, defaulting to "1.1.0", which the
 * no-argument constructor writes back into the dataset.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockWithdrawPacket extends MdbPacket { 
	/**
	 * Repeated as a literal in both constructors, so the three must change together.
	 */
	public static final int packetId = 819209;

    public MdbStockWithdrawPacket(byte[] buff) {
		super(buff);
		setFunctionId(819209);
	}
	/**
	 * getVersion runs before setVersion, so a new packet gets version "1.1.0" unless its dataset
	 * already holds one; with a null dataset nothing is written.
	 */
	public MdbStockWithdrawPacket() {
		super(819209);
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
	public void setEntrustDate(String entrustDate) {
		if(dataset!=null) {
			dataset.addColumn("entrust_date");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("entrust_date", entrustDate);
		}
	}
	/**
	 * Does nothing when dataset is null, so the entrust number is dropped without an error.
	 */
	public void setEntrustNo(String entrustNo) {
		if(dataset!=null) {
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("entrust_no", entrustNo);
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
