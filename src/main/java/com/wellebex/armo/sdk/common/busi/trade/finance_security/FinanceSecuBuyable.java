/*
 * Requests purchasable quantities through function 10491. Price, product and account values are
 * written as strings into one dataset row. The reply fields enable_amount, enable_buy_amount,
 * high_amount and store_unit are then read from that dataset. Every value travels as text, so any
 * numeric formatting and parsing is left to the caller on both sides of the call.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuBuyable extends TradePacket {

	/** 可购数量 */
	public static final int functionNo = 10491;

	/**
	 * Calls setFunctionId after super(buffer), so 10491 is the id that remains.
	 */
	public FinanceSecuBuyable(byte[] buffer) {
		super(buffer);
		setFunctionId(functionNo);
	}

	public FinanceSecuBuyable() {
		super(functionNo);
	}

	/**
	 * Takes the price as text; nothing here parses or checks it before it is stored in
	 * entrust_price.
	 */
	public void setEntrustPrice(String entrustPrice) {
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price", entrustPrice);
		}
	}

	/**
	 * Like every setter here, it adds its column, creates the first row if the dataset is empty,
	 * and then writes the value.
	 */
	public void setProdCode(String prodCode) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", prodCode);
		}
	}

	public void setProdProp(String prodProp) {
		if (dataset != null) {
			dataset.addColumn("prod_prop");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_prop", prodProp);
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
	 * When the dataset is null, none of the setters records anything and none reports it.
	 */
	public void setSecumAccount(String secumAccount) {
		if (dataset != null) {
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", secumAccount);
		}
	}

	/**
	 * The amount is returned as a string. Callers must parse it themselves and must also handle ""
	 * from a missing dataset.
	 */
	public String getEnableAmount() {
		if (dataset != null)
			return dataset.getString("enable_amount");
		else
			return "";
	}

	/**
	 * Reads enable_buy_amount, a column separate from the enable_amount read just above.
	 */
	public String getEnableBuyAmount() {
		if (dataset != null)
			return dataset.getString("enable_buy_amount");
		else
			return "";
	}

	public String getHighAmount() {
		if (dataset != null)
			return dataset.getString("high_amount");
		else
			return "";
	}

	/**
	 * store_unit is returned raw, with no conversion applied to it.
	 */
	public String getStoreUnit() {
		if (dataset != null)
			return dataset.getString("store_unit");
		else
			return "";
	}

}
