/*
 * Wraps function 8100. Eight setters write request fields into one dataset row, and many getters
 * read the descriptive, date, price and risk columns of the reply. Setters add their column,
 * append a row only when the dataset is empty, and write the string. Getters return an empty
 * string when there is no dataset. The en_ prefixed filter columns are separate from the reply
 * columns of similar name, so a value set through one is not what the matching getter reads.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustCodeInfoQuery extends TradePacket {
	/**
	 * Matches the literal 8100 that both constructors use.
	 */
	public static final int FUNCTION_ID = 8100;

	/**
	 * Parses a received message, then tags it with 8100.
	 */
	public TrustCodeInfoQuery(byte[] bMsg) {
		super(bMsg);
		setFunctionId(8100);
	}

	public TrustCodeInfoQuery() {
		super(8100);
	}

	/**
	 * Writes assess_level, the same column name that getAssessLevel reads, unlike the en_ prefixed
	 * filters below.
	 */
	public void setAssessLevel(String assessLevel) {
		if (dataset != null) {
			dataset.addColumn("assess_level");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("assess_level", assessLevel);
		}
	}

	/**
	 * Writes en_prodrisk_level, not the prodrisk_level column that getProdriskLevel reads, so the
	 * filter set here is not what that getter returns.
	 */
	public void setEnProdriskLevel(String enProdriskLevel) {
		if (dataset != null) {
			dataset.addColumn("en_prodrisk_level");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("en_prodrisk_level", enProdriskLevel);
		}
	}

	/**
	 * Likewise, en_prod_status is a separate column from prod_status, the one getProdStatus reads.
	 */
	public void setEnProdStatus(String enProdStatus) {
		if (dataset != null) {
			dataset.addColumn("en_prod_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("en_prod_status", enProdStatus);
		}
	}

	public void setMoneyType(String moneyType) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("money_type", moneyType);
		}
	}

	public void setPositionStr(String positionStr) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			// After the first setter, the row count is already 1, so this setter writes into the
			// existing row instead of adding another.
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
	 * request_num can only be written; this class has no getter for it.
	 */
	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * Reply getters start here; each one reads its column directly, or returns an empty string
	 * when the dataset is null.
	 */
	public String getAssessLevel() {
		if (dataset != null)
			return dataset.getString("assess_level");
		return "";
	}

	public String getInvestType() {
		if (dataset != null)
			return dataset.getString("invest_type");
		return "";
	}

	/**
	 * Dates come back as raw strings, and nothing here parses or checks them.
	 */
	public String getIpoBeginDate() {
		if (dataset != null)
			return dataset.getString("ipo_begin_date");
		return "";
	}

	public String getIpoEndDate() {
		if (dataset != null)
			return dataset.getString("ipo_end_date");
		return "";
	}

	/**
	 * Prices, ratios and balances such as issue_price and nav are strings; converting them is left
	 * to the caller.
	 */
	public String getIssuePrice() {
		if (dataset != null)
			return dataset.getString("issue_price");
		return "";
	}

	public String getMaxSubscribeNum() {
		if (dataset != null)
			return dataset.getString("max_subscribe_num");
		return "";
	}

	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		return "";
	}

	public String getNav() {
		if (dataset != null)
			return dataset.getString("nav");
		return "";
	}

	public String getParValue() {
		if (dataset != null)
			return dataset.getString("par_value");
		return "";
	}

	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	public String getProdaliasName() {
		if (dataset != null)
			return dataset.getString("prodalias_name");
		return "";
	}

	public String getProdBeginDate() {
		if (dataset != null)
			return dataset.getString("prod_begin_date");
		return "";
	}

	public String getProdCode() {
		if (dataset != null)
			return dataset.getString("prod_code");
		return "";
	}

	public String getProdcompanyName() {
		if (dataset != null)
			return dataset.getString("prodcompany_name");
		return "";
	}

	public String getProdEndDate() {
		if (dataset != null)
			return dataset.getString("prod_end_date");
		return "";
	}

	public String getProdManager() {
		if (dataset != null)
			return dataset.getString("prod_manager");
		return "";
	}

	public String getProdMaxBala() {
		if (dataset != null)
			return dataset.getString("prod_max_bala");
		return "";
	}

	public String getProdMinBala() {
		if (dataset != null)
			return dataset.getString("prod_min_bala");
		return "";
	}

	public String getProdName() {
		if (dataset != null)
			return dataset.getString("prod_name");
		return "";
	}

	public String getProdpreRatio() {
		if (dataset != null)
			return dataset.getString("prodpre_ratio");
		return "";
	}

	/**
	 * Reads prodrisk_level, the reply column, not the en_prodrisk_level filter that
	 * setEnProdriskLevel writes.
	 */
	public String getProdriskLevel() {
		if (dataset != null)
			return dataset.getString("prodrisk_level");
		return "";
	}

	public String getProdspellCode() {
		if (dataset != null)
			return dataset.getString("prodspell_code");
		return "";
	}

	public String getProdSponsor() {
		if (dataset != null)
			return dataset.getString("prod_sponsor");
		return "";
	}

	/**
	 * Reads prod_status, not the en_prod_status filter written above.
	 */
	public String getProdStatus() {
		if (dataset != null)
			return dataset.getString("prod_status");
		return "";
	}

	public String getProdsubRate() {
		if (dataset != null)
			return dataset.getString("prodsub_rate");
		return "";
	}

	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		return "";
	}

	public String getProdTerm() {
		if (dataset != null)
			return dataset.getString("prod_term");
		return "";
	}

	public String getProdTrustee() {
		if (dataset != null)
			return dataset.getString("prod_trustee");
		return "";
	}

	public String getPromBeginDate() {
		if (dataset != null)
			return dataset.getString("prom_begin_date");
		return "";
	}

	public String getPromEndDate() {
		if (dataset != null)
			return dataset.getString("prom_end_date");
		return "";
	}

	public String getPromfareRate() {
		if (dataset != null)
			return dataset.getString("promfare_rate");
		return "";
	}

	public String getPromScale() {
		if (dataset != null)
			return dataset.getString("prom_scale");
		return "";
	}

	public String getTrusteeBank() {
		if (dataset != null)
			return dataset.getString("trustee_bank");
		return "";
	}
}
