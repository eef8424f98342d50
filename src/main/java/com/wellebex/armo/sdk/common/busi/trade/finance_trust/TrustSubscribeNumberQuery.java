/*
 * Builds the request for function 8110, keyed by product code and TA number, and reads the client,
 * fund-account, balance, amount and product fields of its reply. Requests and replies share the
 * inherited dataset, and every value is carried as a string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustSubscribeNumberQuery extends TradePacket {

	/**功能号*/
	public static final int FUNCTION_ID = 8110;

	/**构造函数 - 通过byte数组传入各个参数*/
	public TrustSubscribeNumberQuery(byte[] input) {
		super(input);
		setFunctionId(FUNCTION_ID);
	}
	
	/**构造函数 - 传入参数取空值*/
	public TrustSubscribeNumberQuery() {
		super(FUNCTION_ID);
	}

	/**设置参数 - 产品总代码*/
	public void setProdCode(String prod_code) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			// On a dataset that starts empty, the first setter call appends the row, and later
			// setters find a row and append none.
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


	/**获取返回值 - 客户代码*/
	@Override
	public String getClientId() {
		// Overrides TradePacket so the client id comes from this reply's dataset, with an empty
		// string when there is no dataset.
		if (dataset != null) {
			return dataset.getString("client_id");
		} else {
			return "";
		}
	}

	/**获取返回值 - 可用份额*/
	public String getEnableAmount() {
		if (dataset != null) {
			return dataset.getString("enable_amount");
		} else {
			return "";
		}
	}

	/**获取返回值 - 可用资金*/
	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");
		} else {
			return "";
		}
	}

	/**获取返回值 - 资金帐号*/
	@Override
	public String getFundAccount() {
		// Uses the same override pattern for the fund account, reading the value from the
		// fund_account column.
		if (dataset != null) {
			return dataset.getString("fund_account");
		} else {
			return "";
		}
	}

	/**获取返回值 - 币种*/
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		} else {
			return "";
		}
	}

	/**获取返回值 - 产品总代码*/
	public String getProdCode() {
		if (dataset != null) {
			return dataset.getString("prod_code");
		} else {
			return "";
		}
	}

	/**获取返回值 - 产品名称*/
	public String getProdName() {
		if (dataset != null) {
			return dataset.getString("prod_name");
		} else {
			return "";
		}
	}

	/**获取返回值 - 产品TA编号*/
	public String getProdtaNo() {
		// Reads the same prodta_no column that setProdtaNo writes.
		if (dataset != null) {
			return dataset.getString("prodta_no");
		} else {
			return "";
		}
	}


}
