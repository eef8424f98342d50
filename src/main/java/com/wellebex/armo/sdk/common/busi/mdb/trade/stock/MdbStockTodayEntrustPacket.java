/*
 * Carries function 819210 as an MdbPacket over the inherited dataset. Eight setters, including
 * action_in, locate_entrust_no and request_num, each add a column, append a row only if the
 * dataset is empty and write a string. Fifteen getters read columns such as entrust_no,
 * entrust_status and withdraw_flag. They return "" when the dataset is null or the value is null
 * or empty, and version returns "1.1.0" in that case. position_str and version are the only
 * columns with both a setter and a getter.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockTodayEntrustPacket extends MdbPacket { 
	/**
	 * Repeated as a literal in both constructors; keep the three equal.
	 */
	public static final int packetId = 819210;

    /**
     * The function id is set after super(buff), so it is 819210 regardless of what the superclass
     * set while handling buff.
     */
    public MdbStockTodayEntrustPacket(byte[] buff) {
		super(buff);
		setFunctionId(819210);
	}
	/**
	 * setVersion(getVersion()) copies the default "1.1.0" into the dataset when no version is
	 * stored yet, adding the version column and the first row.
	 */
	public MdbStockTodayEntrustPacket() {
		super(819210);
		this.setVersion(this.getVersion());
	}
	/**
	 * Like every setter here, does nothing when dataset is null, so a value set on such a packet
	 * is lost without an error.
	 */
	public void setActionIn(String actionIn) {
		if(dataset!=null) {
			dataset.addColumn("action_in");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("action_in", actionIn);
		}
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
	 * Only the row-count check guards appendRow, so once any setter has run, this call appends
	 * nothing.
	 */
	public void setLocateEntrustNo(String locateEntrustNo) {
		if(dataset!=null) {
			dataset.addColumn("locate_entrust_no");
			if(dataset.getRowCount()==0) 
				dataset.appendRow();
			dataset.updateString("locate_entrust_no", locateEntrustNo);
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
	 * Checks for null or empty, then calls getString again for the return value; both a null and
	 * an empty business_amount yield "".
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
	public String getEntrustAmount() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("entrust_amount");
		if(value!=null && value.length() > 0) {
		return dataset.getString("entrust_amount");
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
	public String getEntrustDate() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("entrust_date");
		if(value!=null && value.length() > 0) {
		return dataset.getString("entrust_date");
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
	public String getEntrustPrice() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("entrust_price");
		if(value!=null && value.length() > 0) {
		return dataset.getString("entrust_price");
		}
		return "";
	}
	/**
	 * An unset entrust_status and an empty one both come back as "", so a result of "" may mean
	 * either.
	 */
	public String getEntrustStatus() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("entrust_status");
		if(value!=null && value.length() > 0) {
		return dataset.getString("entrust_status");
		}
		return "";
	}
	public String getEntrustTime() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("entrust_time");
		if(value!=null && value.length() > 0) {
		return dataset.getString("entrust_time");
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
	 * Falls back to "1.1.0" for a null dataset or a null or empty version, the same value the
	 * no-argument constructor stores.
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
	/**
	 * Like the other getters it never returns null, so callers can compare the result without a
	 * null check.
	 */
	public String getWithdrawFlag() {
		if(dataset==null) 
			return "";
		String value = dataset.getString("withdraw_flag");
		if(value!=null && value.length() > 0) {
		return dataset.getString("withdraw_flag");
		}
		return "";
	}
}
