/*
 * Builds a trust share query, function 8151, and exposes the fields of its reply. The setters fill
 * the inherited dataset with filters along with the request count and position string. The getters
 * read holding fields, such as current, enabled and frozen amounts, back as strings. Two members
 * override TradePacket, setFundAccount and getClientId, and both work directly on this packet's
 * dataset columns.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustShareQuery extends TradePacket {

	/**功能号*/
	public static final int FUNCTION_ID = 8151;

	/**构造函数 - 通过byte数组传入各个参数*/
	public TrustShareQuery(byte[] input) {
		super(input);
		// Java requires super(input) to run first, so the function number is applied afterwards to
		// the packet built from the bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	/**构造函数 - 传入参数取空值*/
	public TrustShareQuery() {
		super(FUNCTION_ID);
	}

	/**设置参数 - 资金帐号*/
	@Override
	public void setFundAccount(String fund_account) {
		// Overrides the TradePacket setter so the account is stored as the fund_account column of
		// this packet's dataset. When there is no dataset, nothing is stored.
		if (dataset != null) {
			dataset.addColumn("fund_account");
			// A row is appended only when none exists. Calling setFundAccount and then
			// setPositionStr on a packet whose dataset starts empty appends a row on the first
			// call and none on the second.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account",fund_account);
		}
	}

	/**设置参数 - 定位串*/
	public void setPositionStr(String position_str) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Writes under the same column name that getPositionStr reads, so a value read from
			// one reply can be set on the next request object.
			dataset.updateString("position_str",position_str);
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

	/**设置参数 - 查询模式*/
	public void setQueryMode(String query_mode) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_mode",query_mode);
		}
	}

	/**设置参数 - 请求数*/
	public void setRequestNum(String request_num) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The count is passed as a string, not a number, so no range or format check happens
			// here.
			dataset.updateString("request_num",request_num);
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


	/**获取返回值 - 配号*/
	public String getAllotNo() {
		if (dataset != null) {
			return dataset.getString("allot_no");
		} else {
			return "";
		}
	}

	/**获取返回值 - 分支机构*/
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		} else {
			return "";
		}
	}

	/**获取返回值 - 购买日期*/
	public String getBuyDate() {
		if (dataset != null) {
			return dataset.getString("buy_date");
		} else {
			return "";
		}
	}

	/**获取返回值 - 客户代码*/
	@Override
	public String getClientId() {
		// Overrides TradePacket to read client_id from this packet's dataset, and returns an empty
		// string, not null, when there is no dataset.
		if (dataset != null) {
			return dataset.getString("client_id");
		} else {
			return "";
		}
	}

	/**获取返回值 - 当前份额*/
	public String getCurrentAmount() {
		if (dataset != null) {
			return dataset.getString("current_amount");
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

	/**获取返回值 - 冻结份额*/
	public String getFrozenAmount() {
		if (dataset != null) {
			return dataset.getString("frozen_amount");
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

	/**获取返回值 - 定位串*/
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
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
		if (dataset != null) {
			return dataset.getString("prodta_no");
		} else {
			return "";
		}
	}

	/**获取返回值 - 信托账户*/
	public String getTrustAccount() {
		if (dataset != null) {
			return dataset.getString("trust_account");
		} else {
			return "";
		}
	}


}
