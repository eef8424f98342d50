/*
 * Queries product records through function 10400. Up to eight filter and paging fields are written
 * as strings into a single dataset row. Many string getters then read product columns out of the
 * same dataset. Each setter adds its column, appends a row only while the dataset is empty, and
 * updates that column. Each getter reads one column by its literal name, returning "" when the
 * dataset is null. Four columns have both a setter and a getter: assess_level, money_type,
 * position_str, prod_code and prodta_no. That lets a value read from a reply be passed straight
 * back into a new request. No getter converts types, so dates, amounts, ratios and rates all reach
 * the caller as raw strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuCodeQuery extends TradePacket {

	/** 理财产品查询 */
	public static final int functionNo = 10400;

	/**
	 * The id is set after super(buffer), so a packet built from bytes reports 10400.
	 */
	public FinanceSecuCodeQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(functionNo);
	}

	/**
	 * Passes the function number to the parent, which starts the packet with that id.
	 */
	public FinanceSecuCodeQuery() {
		super(functionNo);
	}

	/**
	 * assess_level is one of the columns that can be both written here and read back through
	 * getAssessLevel.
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
	 * Writes en_prodrisk_level, which is a different column from the prodrisk_level that
	 * getProdriskLevel reads.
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
	 * Writes en_prod_status; the reply side reads prod_status, a separate column.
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

	/**
	 * Stores position_str as given. getPositionStr reads the same column, so a returned value can
	 * be handed back here unchanged.
	 */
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
	 * request_num is taken as a string and stored without any range check.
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
	 * Like all getters in this class, it returns "" only when the dataset is null. Otherwise it
	 * returns whatever getString yields for agent_flag.
	 */
	public String getAgentFlag() {
		if (dataset != null)
			return dataset.getString("agent_flag");
		else
			return "";
	}

	public String getAllotLimitshare() {
		if (dataset != null)
			return dataset.getString("allot_limitshare");
		else
			return "";
	}

	/**
	 * Reads allot_limitshare2, its own column; nothing here derives it from allot_limitshare.
	 */
	public String getAllotLimitshare2() {
		if (dataset != null)
			return dataset.getString("allot_limitshare2");
		else
			return "";
	}

	/**
	 * Reads the column that setAssessLevel writes.
	 */
	public String getAssessLevel() {
		if (dataset != null)
			return dataset.getString("assess_level");
		else
			return "";
	}

	public String getChargeType() {
		if (dataset != null)
			return dataset.getString("charge_type");
		else
			return "";
	}

	/**
	 * The date comes back as text in whatever form the dataset holds; it is not parsed here.
	 */
	public String getCreateDate() {
		if (dataset != null)
			return dataset.getString("create_date");
		else
			return "";
	}

	public String getCreator() {
		if (dataset != null)
			return dataset.getString("creator");
		else
			return "";
	}

	public String getDividendFlag() {
		if (dataset != null)
			return dataset.getString("dividend_flag");
		else
			return "";
	}

	/**
	 * Returns econtract_content as stored, with no trimming or decoding.
	 */
	public String getEcontractContent() {
		if (dataset != null)
			return dataset.getString("econtract_content");
		else
			return "";
	}

	public String getEcontractFlag() {
		if (dataset != null)
			return dataset.getString("econtract_flag");
		else
			return "";
	}

	public String getEndDate() {
		if (dataset != null)
			return dataset.getString("end_date");
		else
			return "";
	}

	public String getEnEntrustType() {
		if (dataset != null)
			return dataset.getString("en_entrust_type");
		else
			return "";
	}

	public String getEnQuoteType() {
		if (dataset != null)
			return dataset.getString("en_quote_type");
		else
			return "";
	}

	public String getExchangeKind() {
		if (dataset != null)
			return dataset.getString("exchange_kind");
		else
			return "";
	}

	/**
	 * hq_date is another raw-string date, handled in the same way as create_date.
	 */
	public String getHqDate() {
		if (dataset != null)
			return dataset.getString("hq_date");
		else
			return "";
	}

	public String getIncomeType() {
		if (dataset != null)
			return dataset.getString("income_type");
		else
			return "";
	}

	public String getInvestType() {
		if (dataset != null)
			return dataset.getString("invest_type");
		else
			return "";
	}

	public String getIpoBeginDate() {
		if (dataset != null)
			return dataset.getString("ipo_begin_date");
		else
			return "";
	}

	public String getIpoEndDate() {
		if (dataset != null)
			return dataset.getString("ipo_end_date");
		else
			return "";
	}

	/**
	 * The amount arrives as a string, and callers must convert it themselves.
	 */
	public String getIssueAmount() {
		if (dataset != null)
			return dataset.getString("issue_amount");
		else
			return "";
	}

	public String getIssueDate() {
		if (dataset != null)
			return dataset.getString("issue_date");
		else
			return "";
	}

	public String getIssueEndDate() {
		if (dataset != null)
			return dataset.getString("issue_end_date");
		else
			return "";
	}

	/**
	 * Like the other numeric columns, issue_price is passed through as text.
	 */
	public String getIssuePrice() {
		if (dataset != null)
			return dataset.getString("issue_price");
		else
			return "";
	}

	/**
	 * Reads the column under its literal name, issue_publishher.
	 */
	public String getIssuePublishher() {
		if (dataset != null)
			return dataset.getString("issue_publishher");
		else
			return "";
	}

	public String getMaxAllotratio() {
		if (dataset != null)
			return dataset.getString("max_allotratio");
		else
			return "";
	}

	public String getMaxPdshare() {
		if (dataset != null)
			return dataset.getString("max_pdshare");
		else
			return "";
	}

	public String getMaxSubscribeNum() {
		if (dataset != null)
			return dataset.getString("max_subscribe_num");
		else
			return "";
	}

	public String getMinShare() {
		if (dataset != null)
			return dataset.getString("min_share");
		else
			return "";
	}

	/**
	 * Reads min_share2, separate from the min_share read just above.
	 */
	public String getMinShare2() {
		if (dataset != null)
			return dataset.getString("min_share2");
		else
			return "";
	}

	public String getMinsize() {
		if (dataset != null)
			return dataset.getString("minsize");
		else
			return "";
	}

	public String getModifyTime() {
		if (dataset != null)
			return dataset.getString("modify_time");
		else
			return "";
	}

	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	/**
	 * nav, nav_total and net_value are three distinct columns, each read independently.
	 */
	public String getNav() {
		if (dataset != null)
			return dataset.getString("nav");
		else
			return "";
	}

	public String getNavTotal() {
		if (dataset != null)
			return dataset.getString("nav_total");
		else
			return "";
	}

	public String getNetValue() {
		if (dataset != null)
			return dataset.getString("net_value");
		else
			return "";
	}

	public String getOpenShare() {
		if (dataset != null)
			return dataset.getString("open_share");
		else
			return "";
	}

	public String getOrgAppendBalance() {
		if (dataset != null)
			return dataset.getString("org_append_balance");
		else
			return "";
	}

	/**
	 * Reads org_append_balance2, separate from org_append_balance.
	 */
	public String getOrgAppendBalance2() {
		if (dataset != null)
			return dataset.getString("org_append_balance2");
		else
			return "";
	}

	public String getOrgLowlimitBalance() {
		if (dataset != null)
			return dataset.getString("org_lowlimit_balance");
		else
			return "";
	}

	/**
	 * Reads org_lowlimit_balance2, separate from org_lowlimit_balance.
	 */
	public String getOrgLowlimitBalance2() {
		if (dataset != null)
			return dataset.getString("org_lowlimit_balance2");
		else
			return "";
	}

	public String getParValue() {
		if (dataset != null)
			return dataset.getString("par_value");
		else
			return "";
	}

	/**
	 * per_myriad_income is returned as a string, with no scaling applied.
	 */
	public String getPerMyriadIncome() {
		if (dataset != null)
			return dataset.getString("per_myriad_income");
		else
			return "";
	}

	/**
	 * Reads the column that setPositionStr writes, so request and reply use one name.
	 */
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	public String getProdaliasName() {
		if (dataset != null)
			return dataset.getString("prodalias_name");
		else
			return "";
	}

	public String getProdBeginDate() {
		if (dataset != null)
			return dataset.getString("prod_begin_date");
		else
			return "";
	}

	/**
	 * Shares prod_code with setProdCode.
	 */
	public String getProdCode() {
		if (dataset != null)
			return dataset.getString("prod_code");
		else
			return "";
	}

	public String getProdcompanyName() {
		if (dataset != null)
			return dataset.getString("prodcompany_name");
		else
			return "";
	}

	public String getProdEndDate() {
		if (dataset != null)
			return dataset.getString("prod_end_date");
		else
			return "";
	}

	public String getProdInternalCode() {
		if (dataset != null)
			return dataset.getString("prod_internal_code");
		else
			return "";
	}

	public String getProdManager() {
		if (dataset != null)
			return dataset.getString("prod_manager");
		else
			return "";
	}

	public String getProdMaxBala() {
		if (dataset != null)
			return dataset.getString("prod_max_bala");
		else
			return "";
	}

	public String getProdMinBala() {
		if (dataset != null)
			return dataset.getString("prod_min_bala");
		else
			return "";
	}

	public String getProdName() {
		if (dataset != null)
			return dataset.getString("prod_name");
		else
			return "";
	}

	public String getProdpayCtrlstr() {
		if (dataset != null)
			return dataset.getString("prodpay_ctrlstr");
		else
			return "";
	}

	public String getProdpreRatio() {
		if (dataset != null)
			return dataset.getString("prodpre_ratio");
		else
			return "";
	}

	/**
	 * Reads prodrisk_level; the filter written by setEnProdriskLevel goes to en_prodrisk_level
	 * instead.
	 */
	public String getProdriskLevel() {
		if (dataset != null)
			return dataset.getString("prodrisk_level");
		else
			return "";
	}

	public String getProdspellCode() {
		if (dataset != null)
			return dataset.getString("prodspell_code");
		else
			return "";
	}

	public String getProdSponsor() {
		if (dataset != null)
			return dataset.getString("prod_sponsor");
		else
			return "";
	}

	public String getProdStatus() {
		if (dataset != null)
			return dataset.getString("prod_status");
		else
			return "";
	}

	public String getProdsubRate() {
		if (dataset != null)
			return dataset.getString("prodsub_rate");
		else
			return "";
	}

	/**
	 * Shares prodta_no with setProdtaNo.
	 */
	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}

	public String getProdTerm() {
		if (dataset != null)
			return dataset.getString("prod_term");
		else
			return "";
	}

	public String getProdTrustee() {
		if (dataset != null)
			return dataset.getString("prod_trustee");
		else
			return "";
	}

	public String getProdType() {
		if (dataset != null)
			return dataset.getString("prod_type");
		else
			return "";
	}

	/**
	 * prod_type_ass is read here but has no setter in this class.
	 */
	public String getProdTypeAss() {
		if (dataset != null)
			return dataset.getString("prod_type_ass");
		else
			return "";
	}

	public String getPromBeginDate() {
		if (dataset != null)
			return dataset.getString("prom_begin_date");
		else
			return "";
	}

	public String getPromEndDate() {
		if (dataset != null)
			return dataset.getString("prom_end_date");
		else
			return "";
	}

	public String getPromfareRate() {
		if (dataset != null)
			return dataset.getString("promfare_rate");
		else
			return "";
	}

	public String getPromScale() {
		if (dataset != null)
			return dataset.getString("prom_scale");
		else
			return "";
	}

	public String getReason() {
		if (dataset != null)
			return dataset.getString("reason");
		else
			return "";
	}

	public String getRedemptionUnit() {
		if (dataset != null)
			return dataset.getString("redemption_unit");
		else
			return "";
	}

	public String getRegisteDate() {
		if (dataset != null)
			return dataset.getString("registe_date");
		else
			return "";
	}

	public String getRiskNote() {
		if (dataset != null)
			return dataset.getString("risk_note");
		else
			return "";
	}

	public String getSevenIncomeRatio() {
		if (dataset != null)
			return dataset.getString("seven_income_ratio");
		else
			return "";
	}

	/**
	 * The value is returned exactly as the dataset holds it; nothing validates it.
	 */
	public String getSubRiskUrl() {
		if (dataset != null)
			return dataset.getString("sub_risk_url");
		else
			return "";
	}

	public String getTaCode() {
		if (dataset != null)
			return dataset.getString("ta_code");
		else
			return "";
	}

	/**
	 * As with every getter above, a null dataset gives "".
	 */
	public String getTrusteeBank() {
		if (dataset != null)
			return dataset.getString("trustee_bank");
		else
			return "";
	}

}
