/*
 * Carries function 819212 as an MdbPacket whose fields are string columns of the inherited
 * dataset. Each setter adds its column, appends a row only when the dataset has none, and writes
 * the value, so the setters never append a second row. Each getter falls back to an empty string
 * when the dataset is null or the value is null or empty; getVersion falls back to "1.1.0"
 * instead. Only position_str and version have both a setter and a getter, and every setter does
 * nothing while dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockPurchaseNumberHistroyPacket extends MdbPacket { 
	/**
	 * Same number as the literals passed to super and setFunctionId below; the three are written
	 * separately, so changing the id means changing all of them.
	 */
	public static final int packetId = 819212;

    /**
     * Hands buff to the superclass first and then sets the function id to 819212, so a packet
     * built from bytes carries this class's id.
     */
    public MdbStockPurchaseNumberHistroyPacket(byte[] buff) {
		super(buff);
		setFunctionId(819212);
	}
	/**
	 * getVersion yields the stored version or "1.1.0", and setVersion writes it back; on an empty
	 * dataset this adds the version column and the first row, and on a null dataset neither call
	 * changes anything.
	 */
	public MdbStockPurchaseNumberHistroyPacket() {
		super(819212);
		this.setVersion(this.getVersion());
	}
	/**
	 * addColumn runs on every call, even for a column already added, and the row-count check keeps
	 * this and later setters from appending extra rows.
	 */
	public void setCertId(String certId) {
		if(dataset!=null) {
			dataset.addColumn("cert_id");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("cert_id", certId);
		}
	}
	public void setEndDate(String endDate) {
		if(dataset!=null) {
			dataset.addColumn("end_date");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("end_date", endDate);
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
	public void setStartDate(String startDate) {
		if(dataset!=null) {
			dataset.addColumn("start_date");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("start_date", startDate);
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
	 * A null or empty exchange_type both give "", so the two cases look alike; a non-empty value
	 * is fetched a second time for the return.
	 */
	public String getExchangeType() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("exchange_type");
		if(value!=null && value.length() > 0) {
		return dataset.getString("exchange_type");
		}
		return "";
	}
	public String getOccurAmount() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("occur_amount");
		if(value!=null && value.length() > 0) {
		return dataset.getString("occur_amount");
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
	public String getSerialNo() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("serial_no");
		if(value!=null && value.length() > 0) {
		return dataset.getString("serial_no");
		}
		return "";
	}
	public String getStartNo() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("start_no");
		if(value!=null && value.length() > 0) {
		return dataset.getString("start_no");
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
	 * Falls back to "1.1.0" rather than "", which the no-argument constructor relies on to seed
	 * the version column.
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
