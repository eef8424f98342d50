/*
 * Sends a function 8120 request carrying only prodta_no, and reads init_date and serial_no from
 * the reply. The setter appends a row when the dataset is empty before it writes. The getters
 * return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustAccountSubscribe extends TradePacket {
	public static final int FUNCTION_ID = 8120;

	public TrustAccountSubscribe(byte[] bMsg) {
		super(bMsg);
		setFunctionId(8120);
	}

	public TrustAccountSubscribe() {
		super(8120);
	}

	public void setProdtaNo(String prodtaNo) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			// Creates the single row the request value goes into.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("prodta_no", prodtaNo);
		}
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
