/*
 * Builds the request for trade function 8111 and reads its reply, all through the dataset
 * inherited from TradePacket. Each setter adds a named column and writes a string value into it,
 * and each getter reads a named column back. The no-argument constructor starts from the function
 * number, while the byte-array constructor lets the parent take the bytes and then applies the
 * function number.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustReservedPurchase extends TradePacket {

	/**功能号*/
	public static final int FUNCTION_ID = 8111;

	/**构造函数 - 通过byte数组传入各个参数*/
	public TrustReservedPurchase(byte[] input) {
		super(input);
		setFunctionId(FUNCTION_ID);
	}
	
	/**构造函数 - 传入参数取空值*/
	public TrustReservedPurchase() {
		super(FUNCTION_ID);
	}

	/**设置参数 - 预约金额*/
	public void setEntrustBalance(String entrust_balance) {
		if (dataset != null) {
			dataset.addColumn("entrust_balance");
			// Only an empty dataset gets a new row. For example, calling setProdCode and then
			// setProdtaNo on a packet whose dataset starts empty appends a row on the first call
			// and none on the second.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_balance",entrust_balance);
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

	/**获取返回值 - 手续费*/
	public String getTrustFare() {
		if (dataset != null) {
			return dataset.getString("trust_fare");
		} else {
			return "";
		}
	}


}
