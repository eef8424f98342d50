/*
 * Builds a function 10011 request from three string fields and reads three reply fields, all
 * through the inherited dataset. Each setter adds its column, appends a row only when none exists,
 * then writes its value. Each getter returns an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 增值服务 理财产品退订(10011)
 */
public class ServicePRUnsubscribe extends TradePacket {
	public static final int FUNCTION_ID = 10011;

	/**
	 * Parses the received bytes in super, then tags the result with the constant.
	 */
	public ServicePRUnsubscribe(byte[] bMsg) {
		super(bMsg);
		setFunctionId(FUNCTION_ID);
	}

	public ServicePRUnsubscribe() {
		super(FUNCTION_ID);
	}

	public void setOriginalAppno(String originalAppno) {
		if (dataset != null) {
			dataset.addColumn("original_appno");
			// Only a setter that finds the dataset empty adds a row, so all three request values
			// share one row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("original_appno", originalAppno);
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
	 * Returned as a string and not parsed here.
	 */
	public String getBuyBalance() {
		if (dataset != null)
			return dataset.getString("buy_balance");
		return "";
	}

	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		return "";
	}

	public String getSerialNo() {
		if (dataset != null)
			return dataset.getString("serial_no");
		return "";
	}
}
