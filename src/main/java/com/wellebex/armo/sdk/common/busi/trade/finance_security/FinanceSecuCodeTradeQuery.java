/*
 * Fetches trading details for a product through function 10401. Product code, prodta_no,
 * position_str and request_num are written as strings into one dataset row. Price limits, amounts,
 * steps and units are then read back from the same dataset. Three columns are shared by both
 * sides, prod_code, prodta_no and position_str, so a value read from one reply can be fed into the
 * next request. Every getter returns "" when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuCodeTradeQuery extends TradePacket {

	/** 理财产品交易信息 */
	public static final int functionNo = 10401;

	/**
	 * setFunctionId follows super(buffer), so the packet ends up with 10401.
	 */
	public FinanceSecuCodeTradeQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(functionNo);
	}

	public FinanceSecuCodeTradeQuery() {
		super(functionNo);
	}

	/**
	 * Writes position_str; getPositionStr reads the same column back.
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
	 * request_num is stored as text without checking that it is numeric.
	 */
	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	public String getBuyUnit() {
		if (dataset != null)
			return dataset.getString("buy_unit");
		else
			return "";
	}

	/**
	 * down_price and up_price are read as separate strings; no ordering between them is checked
	 * here.
	 */
	public String getDownPrice() {
		if (dataset != null)
			return dataset.getString("down_price");
		else
			return "";
	}

	public String getHighAmount() {
		if (dataset != null)
			return dataset.getString("high_amount");
		else
			return "";
	}

	public String getLowAmount() {
		if (dataset != null)
			return dataset.getString("low_amount");
		else
			return "";
	}

	/**
	 * Reads the column that setPositionStr writes.
	 */
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	/**
	 * price_step is returned as a string, and callers must parse it themselves before using it for
	 * any arithmetic.
	 */
	public String getPriceStep() {
		if (dataset != null)
			return dataset.getString("price_step");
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

	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}

	/**
	 * Same store_unit column as in FinanceSecuBuyable, returned raw.
	 */
	public String getStoreUnit() {
		if (dataset != null)
			return dataset.getString("store_unit");
		else
			return "";
	}

	/**
	 * The last getter, which follows the same rule of returning "" only when the dataset is null.
	 */
	public String getUpPrice() {
		if (dataset != null)
			return dataset.getString("up_price");
		else
			return "";
	}

}
