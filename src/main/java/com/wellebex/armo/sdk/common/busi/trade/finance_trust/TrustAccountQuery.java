/*
 * Wraps function 8150. Only prodta_no and trust_account go into the request, and nine reply fields
 * can be read back, including those two. Each setter adds its column, appends a row only when the
 * dataset is empty, and writes the string. With no dataset a setter does nothing and a getter
 * returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustAccountQuery extends TradePacket {
	public static final int FUNCTION_ID = 8150;

	public TrustAccountQuery(byte[] bMsg) {
		super(bMsg);
		// The literal 8150 mirrors FUNCTION_ID, so both must change together.
		setFunctionId(8150);
	}

	public TrustAccountQuery() {
		super(8150);
	}

	public void setProdtaNo(String prodtaNo) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			// The second setter called finds a row already present and writes beside the first
			// value.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("prodta_no", prodtaNo);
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

	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		return "";
	}

	/**
	 * Overrides the inherited accessor to read client_id from this packet's own dataset.
	 */
	@Override
	public String getClientId() {
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	/**
	 * Same as getClientId, but for fund_account.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	public String getIdKind() {
		if (dataset != null)
			return dataset.getString("id_kind");
		return "";
	}

	public String getIdNo() {
		if (dataset != null)
			return dataset.getString("id_no");
		return "";
	}

	/**
	 * The date comes back as the raw column string, with no parsing.
	 */
	public String getOpenDate() {
		if (dataset != null)
			return dataset.getString("open_date");
		return "";
	}

	public String getProdholderStatus() {
		if (dataset != null)
			return dataset.getString("prodholder_status");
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
}
