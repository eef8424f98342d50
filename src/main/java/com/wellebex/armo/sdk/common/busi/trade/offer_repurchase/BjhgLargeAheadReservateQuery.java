/*
 * Wraps one trade request and its reply as a TradePacket bound to function 28351, holding every
 * field as a string column in the inherited dataset. Requests are built with the no-argument
 * constructor and filled through setters; received bytes go through the buffer constructor and are
 * read with getters. Each setter registers its column, appends a row only when the dataset is
 * empty and then writes the value, so setters never create a second row. Many columns here, such
 * as entrust_no, position_str and serial_no, have both a setter and a getter, so staged values can
 * be read back. A null dataset makes setters no-ops and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgLargeAheadReservateQuery extends TradePacket {
	/**
	 * Function number both constructors attach; BjhgLargeAheadCancelQuery in this package uses
	 * 28352, so this value alone separates the two packet kinds.
	 */
	public static final int FUNCTION_ID = 28351;

	/**
	 * The parent parses the buffer before FUNCTION_ID is set, so the ID set here is the one left
	 * on the object.
	 */
	public BjhgLargeAheadReservateQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Starts an empty outgoing request; the parent receives FUNCTION_ID directly.
	 */
	public BjhgLargeAheadReservateQuery() {
		super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String data) {
		// Without a dataset the value is dropped silently; the caller gets no signal that nothing
		// was stored.
		if (dataset != null) {
			// Registering the column on each call gives updateString a target even when this is
			// the first field written.
			dataset.addColumn("SessionNo");
			// Only an empty dataset gets a row, so the first setter creates it and every later
			// setter writes into that same row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", data);
		}
	}

	@Override
	public void setUserCode(String data) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", data);
		}
	}

	@Override
	public void setUserParam1(String data) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", data);
		}
	}

	@Override
	public void setUserParam2(String data) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", data);
		}
	}

	@Override
	public void setUserParam3(String data) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", data);
		}
	}

	/**
	 * Writes begin_date with the same steps as the setters above; end_date, its counterpart, is
	 * set by setEndDate.
	 */
	public void setBeginDate(String data) {
		if (dataset != null) {
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", data);
		}
	}

	@Override
	public void setClientVer(String data) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", data);
		}
	}

	@Override
	public void setCpuid(String data) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid", data);
		}
	}

	@Override
	public void setDiskSerialId(String data) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id", data);
		}
	}

	@Override
	public void setEntrustSafety(String data) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", data);
		}
	}

	public void setImeiCode(String data) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", data);
		}
	}

	@Override
	public void setInternalIp(String data) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", data);
		}
	}

	@Override
	public void setMacAddr(String data) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", data);
		}
	}

	@Override
	public void setMobileUuid(String data) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", data);
		}
	}

	@Override
	public void setOpEntrustWay(String data) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", data);
		}
	}

	@Override
	public void setOpStation(String data) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", data);
		}
	}

	@Override
	public void setPassword(String data) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", data);
		}
	}

	/**
	 * request_num is written as text and has no getter in this class, so it cannot be read back
	 * through this type.
	 */
	public void setRequestNum(String data) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", data);
		}
	}

	@Override
	public void setSafetyInfo(String data) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info", data);
		}
	}

	@Override
	public void setVersion(String data) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", data);
		}
	}

	/**
	 * Reads branch_no from the dataset, the same column setBranchNo below writes; a null dataset
	 * yields an empty string.
	 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	@Override
	public void setBranchNo(String data) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", data);
		}
	}

	@Override
	public String getClientId() {
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	@Override
	public void setClientId(String data) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", data);
		}
	}

	public String getEndDate() {
		if (dataset != null) {
			return dataset.getString("end_date");
		}
		return "";
	}

	public void setEndDate(String data) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", data);
		}
	}

	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		}
		return "";
	}

	/**
	 * Here entrust_date can be set as well as read, whereas BjhgLargeAheadCancelQuery only reads
	 * it.
	 */
	public void setEntrustDate(String data) {
		if (dataset != null) {
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_date", data);
		}
	}

	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * entrust_no is staged by the same add-column, ensure-row, update steps; getEntrustNo reads
	 * the same column.
	 */
	public void setEntrustNo(String data) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", data);
		}
	}

	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	@Override
	public void setExchangeType(String data) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", data);
		}
	}

	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	@Override
	public void setFundAccount(String data) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", data);
		}
	}

	/**
	 * Reads position_str, the same column setPositionStr fills.
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * Stores position_str as given; this class applies no format or length check to it.
	 */
	public void setPositionStr(String data) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", data);
		}
	}

	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}

	/**
	 * serial_no is writable here; the cancel query class only exposes a getter for it.
	 */
	public void setSerialNo(String data) {
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("serial_no", data);
		}
	}

	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	public void setStockAccount(String data) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", data);
		}
	}

	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
	}

	public void setStockCode(String data) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", data);
		}
	}

	/**
	 * From here on the getters read columns no setter in this class writes, so their values come
	 * from data loaded into dataset elsewhere, such as the buffer passed to the byte-array
	 * constructor.
	 */
	public String getAddDate() {
		if (dataset != null) {
			return dataset.getString("add_date");
		}
		return "";
	}

	public String getDateBack() {
		if (dataset != null) {
			return dataset.getString("date_back");
		}
		return "";
	}

	/**
	 * entrust_balance is returned as the raw column string; callers parse it themselves.
	 */
	public String getEntrustBalance() {
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		}
		return "";
	}

	public String getExpireYearRate() {
		if (dataset != null) {
			return dataset.getString("expire_year_rate");
		}
		return "";
	}

	public String getPostponeFinished() {
		if (dataset != null) {
			return dataset.getString("postpone_finished");
		}
		return "";
	}

	public String getPostponeStatus() {
		if (dataset != null) {
			return dataset.getString("postpone_status");
		}
		return "";
	}

	/**
	 * Read separately from postpone_status; nothing here maps the status to its name.
	 */
	public String getPostponeStatusName() {
		if (dataset != null) {
			return dataset.getString("postpone_status_name");
		}
		return "";
	}

	/**
	 * pre_date is only read here; no setter in this class writes it.
	 */
	public String getPreDate() {
		if (dataset != null) {
			return dataset.getString("pre_date");
		}
		return "";
	}

	public String getPreendYearRate() {
		if (dataset != null) {
			return dataset.getString("preend_year_rate");
		}
		return "";
	}

	/**
	 * prev_name and prev_status are read as two separate columns, with no link made between them
	 * in this class.
	 */
	public String getPrevName() {
		if (dataset != null) {
			return dataset.getString("prev_name");
		}
		return "";
	}

	public String getPrevStatus() {
		if (dataset != null) {
			return dataset.getString("prev_status");
		}
		return "";
	}

	public String getQrpProp() {
		if (dataset != null) {
			return dataset.getString("qrp_prop");
		}
		return "";
	}

	/**
	 * qrpmin_rate comes back as unparsed text, like the other rate getters.
	 */
	public String getQrpminRate() {
		if (dataset != null) {
			return dataset.getString("qrpmin_rate");
		}
		return "";
	}

	/**
	 * Same read-only pattern as the getters above: the stock_name column, or an empty string when
	 * there is no dataset.
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}
}
