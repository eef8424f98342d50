/*
 * Sends function 10450 filtered by prodta_no and ta_code, then reads account fields back from the
 * same dataset through string getters. getClientId and getFundAccount replace TradePacket's
 * versions so that they read this dataset's client_id and fund_account columns. getProdTaNo and
 * getTaCode read the very columns the two setters write.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuAccountQuery extends TradePacket {

	/** 账户查询 */
	public static final int functionNo = 10450;

	/**
	 * The id is assigned after super(buffer), so it is fixed at 10450 for parsed packets too.
	 */
	public FinanceSecuAccountQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(functionNo);
	}

	public FinanceSecuAccountQuery() {
		super(functionNo);
	}

	/**
	 * addColumn runs on every call, even when the column has been added before. The row is
	 * appended only while the dataset is empty.
	 */
	public void setProdtaNo(String prodtaNo) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", prodtaNo);
		}
	}

	public void setTaCode(String taCode) {
		if (dataset != null) {
			dataset.addColumn("ta_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("ta_code", taCode);
		}
	}

	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}

	/**
	 * Overrides the inherited getter so the value comes from this packet's client_id column. It
	 * returns "" when there is no dataset.
	 */
	@Override
	public String getClientId() {
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	/**
	 * Like getClientId, this reads the local fund_account column instead of whatever the parent
	 * class supplies.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	public String getHolderStatus() {
		if (dataset != null)
			return dataset.getString("holder_status");
		else
			return "";
	}

	public String getIdKind() {
		if (dataset != null)
			return dataset.getString("id_kind");
		else
			return "";
	}

	public String getIdNo() {
		if (dataset != null)
			return dataset.getString("id_no");
		else
			return "";
	}

	public String getOpenDate() {
		if (dataset != null)
			return dataset.getString("open_date");
		else
			return "";
	}

	public String getPayorganId() {
		if (dataset != null)
			return dataset.getString("payorgan_id");
		else
			return "";
	}

	/**
	 * Reads the same prodta_no column that setProdtaNo writes.
	 */
	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}

	public String getSecumAccount() {
		if (dataset != null)
			return dataset.getString("secum_account");
		else
			return "";
	}

	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
		else
			return "";
	}

	/**
	 * Shares the ta_code column with setTaCode.
	 */
	public String getTaCode() {
		if (dataset != null)
			return dataset.getString("ta_code");
		else
			return "";
	}

	/**
	 * The empty-string fallback covers only a null dataset. What comes back for a column that is
	 * absent is decided by the dataset's getString.
	 */
	public String getTradeAccount() {
		if (dataset != null)
			return dataset.getString("trade_account");
		else
			return "";
	}

}
