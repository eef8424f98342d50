/*
 * Builds the request for function 407 and reads its reply through the inherited dataset. Each
 * setter adds a column, appends a row only if none exists, and writes the string, so every field,
 * including the session, user, device and password fields, goes into one row. Most setters
 * override inherited ones so their values land in this dataset under the names given here.
 * exchange_type, fund_account and position_str have both a setter and a getter on the same column;
 * the remaining getters read reply columns and return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginStockAccountQuery extends MarginTradePacket {
	public static final int FUNCTION_ID = 407;

	public MarginStockAccountQuery(byte[] buffer) {
		super(buffer);
		// The id is assigned after super(buffer), which marks the packet as 407.
		setFunctionId(FUNCTION_ID);
	}

	public MarginStockAccountQuery() {
		// The id goes to the superclass constructor when there is no buffer.
		super(FUNCTION_ID);
	}

	/**
	 * Overrides the inherited setter; the column name SessionNo is used exactly as written, in
	 * mixed case rather than the snake_case of the later fields.
	 */
	@Override
	public void setSessionNo(String sessionNo) {
		// With no dataset the value is dropped without an error, as in every setter here.
		if (this.dataset != null) {
			this.dataset.addColumn("SessionNo");
			// The row is appended only when the dataset is empty, so this and every later setter
			// write into the same single row.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("SessionNo",
					sessionNo);
		}
	}

	/**
	 * UserCode is also a mixed-case column name, passed as written.
	 */
	@Override
	public void setUserCode(String userCode) {
		if (this.dataset != null) {
			this.dataset.addColumn("UserCode");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserCode",
					userCode);
		}
	}

	/**
	 * UserParam1, UserParam2 and UserParam3 are three separate columns, each set by its own
	 * override.
	 */
	@Override
	public void setUserParam1(String userParam1) {
		if (this.dataset != null) {
			this.dataset.addColumn("UserParam1");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam1",
					userParam1);
		}
	}

	@Override
	public void setUserParam2(String userParam2) {
		if (this.dataset != null) {
			this.dataset.addColumn("UserParam2");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam2",
					userParam2);
		}
	}

	@Override
	public void setUserParam3(String userParam3) {
		if (this.dataset != null) {
			this.dataset.addColumn("UserParam3");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam3",
					userParam3);
		}
	}

	/**
	 * From here on the column names are snake_case, while the method names are camelCase.
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (this.dataset != null) {
			this.dataset.addColumn("branch_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no", branchNo);
		}
	}

	@Override
	public void setClientId(String clientId) {
		if (this.dataset != null) {
			this.dataset.addColumn("client_id");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_id", clientId);
		}
	}

	@Override
	public void setClientVer(String clientVer) {
		if (this.dataset != null) {
			this.dataset.addColumn("client_ver");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_ver", clientVer);
		}
	}

	@Override
	public void setEntrustSafety(String entrustSafety) {
		if (this.dataset != null) {
			this.dataset.addColumn("entrust_safety");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	public void setImeiCode(String imeiCode) {
		if (this.dataset != null) {
			this.dataset.addColumn("imei_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("imei_code", imeiCode);
		}
	}

	@Override
	public void setInternalIp(String internalIp) {
		if (this.dataset != null) {
			this.dataset.addColumn("internal_ip");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("internal_ip", internalIp);
		}
	}

	@Override
	public void setMacAddr(String macAddr) {
		if (this.dataset != null) {
			this.dataset.addColumn("mac_addr");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mac_addr", macAddr);
		}
	}

	@Override
	public void setMobileUuid(String mobileUuid) {
		if (this.dataset != null) {
			this.dataset.addColumn("mobile_uuid");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (this.dataset != null) {
			this.dataset.addColumn("op_entrust_way");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	@Override
	public void setOpStation(String opStation) {
		if (this.dataset != null) {
			this.dataset.addColumn("op_station");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_station", opStation);
		}
	}

	/**
	 * The password is stored as a plain string column, like any other field in the row.
	 */
	@Override
	public void setPassword(String password) {
		if (this.dataset != null) {
			this.dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("password", password);
		}
	}

	/**
	 * Writes query_direction; no getter in this class reads it back.
	 */
	public void setQueryDirection(String queryDirection) {
		if (this.dataset != null) {
			this.dataset.addColumn("query_direction");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("query_direction", queryDirection);
		}
	}

	public void setRequestNum(String requestNum) {
		if (this.dataset != null) {
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", requestNum);
		}
	}

	public void setStockCode(String stockCode) {
		if (this.dataset != null) {
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * Overrides the inherited setter and writes the value under the column name version.
	 */
	@Override
	public void setVersion(String version) {
		if (this.dataset != null) {
			this.dataset.addColumn("version");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("version", version);
		}
	}

	/**
	 * 交易市场
	 * 
	 * @return String
	 */
	public String getExchangeType() {
		// Reads the column that setExchangeType below writes, or returns the empty string with no
		// dataset.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("exchange_type");
		return ret;
	}

	@Override
	public void setExchangeType(String exchangeType) {
		if (this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 资金账号
	 * 
	 * @return String
	 */
	@Override
	public String getFundAccount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("fund_account");
		return ret;
	}

	/**
	 * Overrides the inherited setter so the account goes into this packet's row.
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		if (this.dataset != null) {
			this.dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * 定位串
	 * 
	 * @return String
	 */
	public String getPositionStr() {
		// Reads position_str, the same column setPositionStr writes.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("position_str");
		return ret;
	}

	public void setPositionStr(String positionStr) {
		if (this.dataset != null) {
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 客户名称
	 * 
	 * @return String
	 */
	public String getClientName() {
		// Reply-only fields start here; each returns getString's result unchanged, or an empty
		// string when the dataset is null.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("client_name");
		return ret;
	}

	/**
	 * 退市整理期协议签署状态
	 * 
	 * @return String
	 */
	public String getDelistAgreementStatus() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("delist_agreement_status");
		return ret;
	}

	/**
	 * 可用余额
	 * 
	 * @return String
	 */
	public String getEnableAmount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("enable_amount");
		return ret;
	}

	/**
	 * 交易市场名称
	 * 
	 * @return String
	 */
	public String getExchangeName() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("exchange_name");
		return ret;
	}

	/**
	 * 股东类别
	 * 
	 * @return String
	 */
	public String getHolderKind() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("holder_kind");
		return ret;
	}

	/**
	 * 权益标志
	 * 
	 * @return String
	 */
	public String getHolderRights() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("holder_rights");
		return ret;
	}

	/**
	 * 人员状态
	 * 
	 * @return String
	 */
	public String getHolderStatus() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("holder_status");
		return ret;
	}

	/**
	 * 主帐户标识
	 * 
	 * @return String
	 */
	public String getMainFlag() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("main_flag");
		return ret;
	}

	/**
	 * Reads the register column the same way as the others.
	 */
	public String getRegister() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("register");
		return ret;
	}

	/**
	 * 风险协议签署状态
	 * 
	 * @return String
	 */
	public String getRiskAgreementStatus() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("risk_agreement_status");
		return ret;
	}

	/**
	 * 交易单元
	 * 
	 * @return String
	 */
	public String getSeat() {
		// seat and seat_no are distinct columns with separate getters.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("seat");
		return ret;
	}

	/**
	 * 交易席位号
	 * 
	 * @return String
	 */
	public String getSeatNo() {
		// Reads seat_no from the reply; this class declares no setter for it.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("seat_no");
		return ret;
	}

	/**
	 * 股东代码
	 * 
	 * @return String
	 */
	public String getStockAccount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("stock_account");
		return ret;
	}
}
