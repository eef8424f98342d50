/*
 * Pairs a request for function 28594 with a reply view over the same dataset. The two setters fill
 * one row, and the getters read econtract_type, sign_date and sign_status back out. Every getter
 * returns an empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

public class AuthorityStatusQuery extends OTCTradePacket {

	/** 授权签署状态查询 */
	public static final int functionNo = 28594;

	/**
	 * The id is assigned after super(buffer), so a packet parsed from bytes still reports 28594.
	 */
	public AuthorityStatusQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(functionNo);
	}

	public AuthorityStatusQuery() {
		super(functionNo);
	}

	/**
	 * Appends a row only when none exists, so a later setProdTypeAss call adds no second row.
	 */
	public void setProdType(String prodType) {
		if (dataset != null) {
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type", prodType);
		}
	}

	public void setProdTypeAss(String prodTypeAss) {
		if (dataset != null) {
			dataset.addColumn("prod_type_ass");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type_ass", prodTypeAss);
		}
	}

	/**
	 * A null dataset yields "", so callers never see a null from this branch.
	 */
	public String getEconractType() {
		if (dataset != null)
			return dataset.getString("econtract_type");
		else
			return "";
	}

	public String getSignDate() {
		if (dataset != null)
			return dataset.getString("sign_date");
		else
			return "";
	}

	public String getSignStatus() {
		if (dataset != null)
			return dataset.getString("sign_status");
		else
			return "";
	}
}
