/*
 * Wraps function 8900. Its request takes a start and end date, allot_no, prod_code, trust_account,
 * position_str and request_num. Its reply getters read the same columns as TrustEntrustQuery
 * except withdraw_flag. Each setter adds its column, appends a row only when the dataset is empty,
 * then writes. Each getter returns an empty string when there is no dataset. There is no prodta_no
 * setter here, though getProdtaNo reads that column from the reply.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustHistoryEnturstQuery extends TradePacket {
	/**
	 * Matches the literal 8900 used by both constructors.
	 */
	public static final int FUNCTION_ID = 8900;

	public TrustHistoryEnturstQuery(byte[] bMsg) {
		super(bMsg);
		// Parses the received bytes first, then tags the packet with 8900.
		setFunctionId(8900);
	}

	public TrustHistoryEnturstQuery() {
		super(8900);
	}

	/**
	 * allot_no is both a filter written here and a reply column read by getAllotNo.
	 */
	public void setAllotNo(String allotNo) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("allot_no", allotNo);
		}
	}

	/**
	 * end_date is passed through as a string unchanged and has no getter here.
	 */
	public void setEndDate(String endDate) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("end_date", endDate);
		}
	}

	public void setPositionStr(String positionStr) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("position_str", positionStr);
		}
	}

	public void setProdCode(String prodCode) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("prod_code", prodCode);
		}
	}

	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * start_date goes into the same single row as end_date, so both bounds travel together.
	 */
	public void setStartDate(String startDate) {
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("start_date", startDate);
		}
	}

	/**
	 * trust_account is written here and read back by getTrustAccount under the same column name.
	 */
	public void setTrustAccount(String trustAccount) {
		if (dataset != null) {
			dataset.addColumn("trust_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("trust_account", trustAccount);
		}
	}

	/**
	 * Reply getters start here; each reads its column, or returns an empty string when the dataset
	 * is null.
	 */
	public String getAllotNo() {
		if (dataset != null)
			return dataset.getString("allot_no");
		return "";
	}

	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		return "";
	}

	public String getBusinessFlag() {
		if (dataset != null)
			return dataset.getString("business_flag");
		return "";
	}

	/**
	 * Overrides the inherited accessor to read client_id from this packet's dataset.
	 */
	@Override
	public String getClientId() {
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	public String getConfOperator() {
		if (dataset != null)
			return dataset.getString("conf_operator");
		return "";
	}

	public String getContractId() {
		if (dataset != null)
			return dataset.getString("contract_id");
		return "";
	}

	/**
	 * Amounts, balances and prices come back as strings, and nothing here parses them.
	 */
	public String getEntrustAmount() {
		if (dataset != null)
			return dataset.getString("entrust_amount");
		return "";
	}

	public String getEntrustBalance() {
		if (dataset != null)
			return dataset.getString("entrust_balance");
		return "";
	}

	public String getEntrustDate() {
		if (dataset != null)
			return dataset.getString("entrust_date");
		return "";
	}

	public String getEntrustPrice() {
		if (dataset != null)
			return dataset.getString("entrust_price");
		return "";
	}

	public String getEntrustStatus() {
		if (dataset != null)
			return dataset.getString("entrust_status");
		return "";
	}

	public String getEntrustTime() {
		if (dataset != null)
			return dataset.getString("entrust_time");
		return "";
	}

	/**
	 * Same override as getClientId, but for fund_account.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		return "";
	}

	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	public String getProdCode() {
		if (dataset != null)
			return dataset.getString("prod_code");
		return "";
	}

	public String getProdName() {
		if (dataset != null)
			return dataset.getString("prod_name");
		return "";
	}

	public String getProdriskFlag() {
		if (dataset != null)
			return dataset.getString("prodrisk_flag");
		return "";
	}

	/**
	 * prodta_no can be read here, but this class has no setter for it, so it cannot be sent as a
	 * filter.
	 */
	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		return "";
	}

	public String getTrustAccount() {
		if (dataset != null)
			return dataset.getString("trust_account");
		return "";
	}

	public String getTrustFare() {
		if (dataset != null)
			return dataset.getString("trust_fare");
		return "";
	}

	/**
	 * Returns trust_ratio as a raw string; the caller must convert it.
	 */
	public String getTrustRatio() {
		if (dataset != null)
			return dataset.getString("trust_ratio");
		return "";
	}
}
