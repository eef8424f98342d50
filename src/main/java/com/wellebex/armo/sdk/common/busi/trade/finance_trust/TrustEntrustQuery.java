/*
 * Wraps function 8152. Nine setters fill one request row with filters such as allot_no,
 * en_entrust_status, query_mode, query_type and trust_account. The getters read the entrust
 * details from the reply. Each setter adds its column, appends a row only when the dataset is
 * empty, and writes. Each getter returns an empty string when there is no dataset.
 * en_entrust_status is its own request column, separate from the entrust_status reply column.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustEntrustQuery extends TradePacket {
	/**
	 * Matches the literal 8152 passed in both constructors.
	 */
	public static final int FUNCTION_ID = 8152;

	public TrustEntrustQuery(byte[] bMsg) {
		super(bMsg);
		// Set after super parses the bytes, so the result carries 8152.
		setFunctionId(8152);
	}

	public TrustEntrustQuery() {
		super(8152);
	}

	/**
	 * allot_no is both written here and read by getAllotNo under the same column name.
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
	 * Writes en_entrust_status, which getEntrustStatus does not read; that getter uses
	 * entrust_status.
	 */
	public void setEnEntrustStatus(String enEntrustStatus) {
		if (dataset != null) {
			dataset.addColumn("en_entrust_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("en_entrust_status", enEntrustStatus);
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

	public void setProdtaNo(String prodtaNo) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("prodta_no", prodtaNo);
		}
	}

	/**
	 * query_mode and query_type are write-only here; no getter reads them back.
	 */
	public void setQueryMode(String queryMode) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("query_mode", queryMode);
		}
	}

	public void setQueryType(String queryType) {
		if (dataset != null) {
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("query_type", queryType);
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

	public void setTrustAccount(String trustAccount) {
		if (dataset != null) {
			dataset.addColumn("trust_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("trust_account", trustAccount);
		}
	}

	/**
	 * Reply getters return the raw column string, or an empty string with no dataset.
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
	 * Amounts, balances and prices are returned unparsed as strings.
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

	/**
	 * Reads entrust_status, not the en_entrust_status filter set above.
	 */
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

	public String getTrustRatio() {
		if (dataset != null)
			return dataset.getString("trust_ratio");
		return "";
	}

	/**
	 * Returns withdraw_flag as a raw string; this class gives it no meaning.
	 */
	public String getWithdrawFlag() {
		if (dataset != null)
			return dataset.getString("withdraw_flag");
		return "";
	}
}
