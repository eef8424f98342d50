/*
 * Queries available share amounts through function 10410, using prod_code and prodta_no placed in
 * a single dataset row. It reads amounts, balance, quota and identifying fields back from that
 * dataset. getClientId and getFundAccount override TradePacket so that they read this dataset's
 * columns. Every getter returns "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuEnableAmount extends TradePacket {

	/** 可用份额查询 */
	public static final int functionNo = 10410;

	/**
	 * The id is assigned after super(buffer), so parsed packets report 10410.
	 */
	public FinanceSecuEnableAmount(byte[] buffer) {
		super(buffer);
		setFunctionId(functionNo);
	}

	public FinanceSecuEnableAmount() {
		super(functionNo);
	}

	/**
	 * A row is appended only if the dataset is empty, so setProdtaNo later writes into the same
	 * single row.
	 */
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
	 * Overrides the parent getter to read client_id from this packet's dataset.
	 */
	@Override
	public String getClientId() {
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	public String getEnableAmount() {
		if (dataset != null)
			return dataset.getString("enable_amount");
		else
			return "";
	}

	/**
	 * enable_amount, enable_balance and enable_quota are three separate columns, each returned as
	 * raw text.
	 */
	public String getEnableBalance() {
		if (dataset != null)
			return dataset.getString("enable_balance");
		else
			return "";
	}

	public String getEnableQuota() {
		if (dataset != null)
			return dataset.getString("enable_quota");
		else
			return "";
	}

	/**
	 * Like getClientId, this reads fund_account locally instead of through TradePacket.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	public String getProdCode() {
		if (dataset != null)
			return dataset.getString("prod_code");
		else
			return "";
	}

	public String getProdName() {
		if (dataset != null)
			return dataset.getString("prod_name");
		else
			return "";
	}

	/**
	 * Reads the prodta_no column that setProdtaNo writes; a null dataset gives "".
	 */
	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}

}
