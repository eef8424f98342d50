/*
 * Wraps one trade request and its reply as a TradePacket bound to function 28352, storing every
 * field as a string column in the inherited dataset. A caller either builds an empty request with
 * the no-argument constructor and fills it through the setters, or wraps received bytes with the
 * buffer constructor and reads fields through the getters. Each setter registers its column,
 * appends a row only when the dataset has none, then writes the value, so setters never add a
 * second row. When dataset is null, setters drop the value and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgLargeAheadCancelQuery extends TradePacket {
	/**
	 * Function number that both constructors attach to the packet; BjhgLargeAheadReservateQuery in
	 * this package uses 28351, so this value is what tells the two packet kinds apart.
	 */
	public static final int FUNCTION_ID = 28352;

	/**
	 * The parent parses the buffer first and FUNCTION_ID is set only afterwards, so the ID set
	 * here is the one left on the object.
	 */
	public BjhgLargeAheadCancelQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Starts an empty outgoing request; the parent receives FUNCTION_ID directly, so no separate
	 * setFunctionId call is needed.
	 */
	public BjhgLargeAheadCancelQuery() {
		super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String data) {
		// With no dataset the value is silently discarded and no error reaches the caller.
		if (dataset != null) {
			// The column is registered on every call so the update below has a target even when
			// this is the first field set on the packet.
			dataset.addColumn("SessionNo");
			// A row is appended only when none exists, so whichever setter runs first creates the
			// row and the rest reuse it.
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
	 * Writes begin_date by the same add-column, ensure-row, update steps; it pairs with the
	 * end_date column written by setEndDate.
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
	public void setBranchNo(String data) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", data);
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

	@Override
	public void setFundAccount(String data) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", data);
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

	@Override
	public String getClientId() {
		// Reads client_id from the dataset; with no dataset it returns an empty string, so a
		// missing dataset and an empty value look the same to the caller.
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

	/**
	 * Reads end_date, the same column setEndDate writes, so a value staged on a request can be
	 * read back.
	 */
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
	 * From here on the getters read columns that no setter in this class writes, so their values
	 * come from data loaded into dataset elsewhere, such as the buffer given to the byte-array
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
	 * Returns entrust_balance as the raw column string; nothing here parses it as a number, so
	 * callers convert it themselves.
	 */
	public String getEntrustBalance() {
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		}
		return "";
	}

	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		}
		return "";
	}

	/**
	 * The rate comes back as text, unparsed, just like the balance above.
	 */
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
	 * Read independently of postpone_status; this class does not derive one from the other.
	 */
	public String getPostponeStatusName() {
		if (dataset != null) {
			return dataset.getString("postpone_status_name");
		}
		return "";
	}

	public String getPreendYearRate() {
		if (dataset != null) {
			return dataset.getString("preend_year_rate");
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
	 * In this class serial_no is only read; BjhgLargeAheadReservateQuery also offers a setter for
	 * it.
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}

	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}
}
