/*
 * Wraps function 8901. The request takes a start and end date, a business-flag filter, product
 * identifiers, a position string and a request count. The reply exposes dates, amounts, fares and
 * identifiers, all as strings. Setters add their column, append a row only when the dataset is
 * empty, then write. Getters return an empty string when there is no dataset. The en_business_flag
 * filter is a different column from the business_flag reply column.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustDeliveryQuery extends TradePacket {
	public static final int FUNCTION_ID = 8901;

	public TrustDeliveryQuery(byte[] bMsg) {
		super(bMsg);
		// Tags the parsed packet with 8901 after super has read the bytes.
		setFunctionId(8901);
	}

	public TrustDeliveryQuery() {
		super(8901);
	}

	/**
	 * en_business_flag is a request-only column; getBusinessFlag reads business_flag, which is a
	 * different column.
	 */
	public void setEnBusinessFlag(String enBusinessFlag) {
		if (dataset != null) {
			dataset.addColumn("en_business_flag");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("en_business_flag", enBusinessFlag);
		}
	}

	/**
	 * end_date has no getter in this class; the string is passed on unchanged, with no date check.
	 */
	public void setEndDate(String endDate) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("end_date", endDate);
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

	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * start_date is written into the same single row as end_date, so both bounds go out together.
	 */
	public void setStartDate(String startDate) {
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("start_date", startDate);
		}
	}

	/**
	 * Reads business_flag, not the en_business_flag filter set above.
	 */
	public String getBusinessFlag() {
		if (dataset != null)
			return dataset.getString("business_flag");
		return "";
	}

	public String getBusinessPrice() {
		if (dataset != null)
			return dataset.getString("business_price");
		return "";
	}

	public String getBusinessTime() {
		if (dataset != null)
			return dataset.getString("business_time");
		return "";
	}

	public String getEntrustDate() {
		if (dataset != null)
			return dataset.getString("entrust_date");
		return "";
	}

	public String getEntrustNo() {
		if (dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}

	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		return "";
	}

	/**
	 * Amounts, balances and fares come back as strings, and nothing here converts them.
	 */
	public String getOccurAmount() {
		if (dataset != null)
			return dataset.getString("occur_amount");
		return "";
	}

	public String getOccurBalance() {
		if (dataset != null)
			return dataset.getString("occur_balance");
		return "";
	}

	/**
	 * Returns position_str from the reply dataset, the same column name that setPositionStr
	 * writes.
	 */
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

	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		return "";
	}

	public String getTaFare() {
		if (dataset != null)
			return dataset.getString("ta_fare");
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
}
