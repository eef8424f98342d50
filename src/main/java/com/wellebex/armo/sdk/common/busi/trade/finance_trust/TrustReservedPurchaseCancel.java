/*
 * Builds the cancel request for trade function 8112 and reads the date and serial number from its
 * reply. The request takes an allotment number plus product and trust-account fields. Values go
 * into and come out of the inherited dataset as strings, one column at a time.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustReservedPurchaseCancel extends TradePacket {

	/**功能号*/
	public static final int FUNCTION_ID = 8112;

	/**构造函数 - 通过byte数组传入各个参数*/
	public TrustReservedPurchaseCancel(byte[] input) {
		super(input);
		setFunctionId(FUNCTION_ID);
	}
	
	/**构造函数 - 传入参数取空值*/
	public TrustReservedPurchaseCancel() {
		super(FUNCTION_ID);
	}

	/**设置参数 - 配号*/
	public void setAllotNo(String allot_no) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Stores the value as given. A null dataset makes this setter, like every other setter
			// here, do nothing, and nothing signals that the field was dropped.
			dataset.updateString("allot_no",allot_no);
		}
	}

	/**设置参数 - 产品总代码*/
	public void setProdCode(String prod_code) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_code",prod_code);
		}
	}

	/**设置参数 - 产品TA编号*/
	public void setProdtaNo(String prodta_no) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prodta_no",prodta_no);
		}
	}

	/**设置参数 - 信托账户*/
	public void setTrustAccount(String trust_account) {
		if (dataset != null) {
			dataset.addColumn("trust_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("trust_account",trust_account);
		}
	}


	/**获取返回值 - 初始化日期*/
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		} else {
			// With no dataset the getter returns an empty string rather than null.
			return "";
		}
	}

	/**获取返回值 - 委托编号*/
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		} else {
			return "";
		}
	}


}
