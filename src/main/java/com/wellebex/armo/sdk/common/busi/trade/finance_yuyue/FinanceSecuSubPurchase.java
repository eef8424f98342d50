/*
 * Builds the request for function 10072, which takes amount, date, product, account and TA fields,
 * and reads the allotment number, date and serial number from the reply. Every setter writes one
 * string column into the inherited dataset and adds a row only when the dataset is empty. Every
 * getter reads one column, or returns an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubPurchase extends TradePacket {

	/**功能号*/
	public static final int FUNCTION_ID = 10072;

	/**构造函数 - 通过byte数组传入各个参数*/
	public FinanceSecuSubPurchase(byte[] input) {
		super(input);
		// Set after super(input) so that the packet built from the bytes carries function 10072.
		setFunctionId(FUNCTION_ID);
	}
	
	/**构造函数 - 传入参数取空值*/
	public FinanceSecuSubPurchase() {
		super(FUNCTION_ID);
	}

	/**设置参数 - 预约金额*/
	public void setEntrustBalance(String entrust_balance) {
		if (dataset != null) {
			dataset.addColumn("entrust_balance");
			// For example, call setEntrustBalance and then setHopeDate on a packet whose dataset
			// starts empty. The first call sees zero rows and appends one, and the second sees one
			// row and appends none.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The amount is kept as a string with no numeric or range check, and a null dataset
			// drops the value silently.
			dataset.updateString("entrust_balance",entrust_balance);
		}
	}

	/**设置参数 - 预约日期*/
	public void setHopeDate(String hope_date) {
		if (dataset != null) {
			dataset.addColumn("hope_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The date goes in unchanged, and its format is not checked here.
			dataset.updateString("hope_date",hope_date);
		}
	}

	/**设置参数 - 产品账号*/
	public void setProdAccount(String prod_account) {
		if (dataset != null) {
			dataset.addColumn("prod_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_account",prod_account);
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

	/**设置参数 - 产品类型*/
	public void setProdType(String prod_type) {
		if (dataset != null) {
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_type",prod_type);
		}
	}

	/**设置参数 - 分类账号*/
	public void setSecumAccount(String secum_account) {
		if (dataset != null) {
			// secum_account, stock_account and trade_account are three distinct columns, and each
			// setter fills only its own.
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("secum_account",secum_account);
		}
	}

	/**设置参数 - 股东代码*/
	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account",stock_account);
		}
	}

	/**设置参数 - 子风险揭示产品标志*/
	public void setSubRiskFlag(String sub_risk_flag) {
		if (dataset != null) {
			dataset.addColumn("sub_risk_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The flag string is passed through without validation.
			dataset.updateString("sub_risk_flag",sub_risk_flag);
		}
	}

	/**设置参数 - TA代码*/
	public void setTaCode(String ta_code) {
		if (dataset != null) {
			dataset.addColumn("ta_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("ta_code",ta_code);
		}
	}

	/**设置参数 - 交易账号*/
	public void setTradeAccount(String trade_account) {
		if (dataset != null) {
			dataset.addColumn("trade_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("trade_account",trade_account);
		}
	}


	/**获取返回值 - 配号*/
	public String getAllotNo() {
		if (dataset != null) {
			// Returns an empty string rather than null when there is no dataset.
			return dataset.getString("allot_no");
		} else {
			return "";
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


}
