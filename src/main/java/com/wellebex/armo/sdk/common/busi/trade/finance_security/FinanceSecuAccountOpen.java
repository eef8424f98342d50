/*
 * Extends TradePacket, unlike the two authority packets, which use OTCTradePacket. It sends
 * function 10420 with prodholder_kind, prodta_no and secum_account in one dataset row, and exposes
 * init_date and serial_no from that same dataset. The setters and getters skip the dataset
 * entirely when it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuAccountOpen extends TradePacket {

	/** 开户 */
	public static final int functionNo = 10420;

	/**
	 * The function id is set after the parent has consumed the buffer, so it ends as 10420.
	 */
	public FinanceSecuAccountOpen(byte[] buffer) {
		super(buffer);
		setFunctionId(functionNo);
	}

	public FinanceSecuAccountOpen() {
		super(functionNo);
	}

	/**
	 * A row is appended only if the dataset is empty, so that the update has a row to write into.
	 * Later setters find that row and add none.
	 */
	public void setProdholderKind(String prodholderKind) {
		if (dataset != null) {
			dataset.addColumn("prodholder_kind");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodholder_kind", prodholderKind);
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

	public void setSecumAccount(String secumAccount) {
		if (dataset != null) {
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", secumAccount);
		}
	}

	/**
	 * Falls back to "" only when the dataset itself is null.
	 */
	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}

	public String getSerialNo() {
		if (dataset != null)
			return dataset.getString("serial_no");
		else
			return "";
	}

}
