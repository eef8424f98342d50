/*
 * Builds the request for function 10071 and reads back the allotment number, date and serial
 * number. The request takes an investor confirmation type, amount, product, account, risk flag and
 * TA fields. All values travel as strings in the inherited dataset. Each setter adds its column
 * and writes the value, appending a row first only when the dataset is empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubScription extends TradePacket {

	/**功能号*/
	public static final int FUNCTION_ID = 10071;

	/**构造函数 - 通过byte数组传入各个参数*/
	public FinanceSecuSubScription(byte[] input) {
		// On the byte-array path the parent builds the packet first, and then function number
		// 10071 is applied.
		super(input);
		setFunctionId(FUNCTION_ID);
	}
	
	/**构造函数 - 传入参数取空值*/
	public FinanceSecuSubScription() {
		// With no input bytes the packet starts from the function number, and the setters then add
		// columns one by one.
		super(FUNCTION_ID);
	}

	/**设置参数 - 合格投资者确认类型*/
	public void setEligConfirmType(String elig_confirm_type) {
		if (dataset != null) {
			dataset.addColumn("elig_confirm_type");
			// Zero rows means this is the first field set, so a row is appended; when one or more
			// rows exist, none is added.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// A null dataset makes the call do nothing, and no error is raised here.
			dataset.updateString("elig_confirm_type",elig_confirm_type);
		}
	}

	/**设置参数 - 预约金额*/
	public void setEntrustBalance(String entrust_balance) {
		if (dataset != null) {
			dataset.addColumn("entrust_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The amount stays a string, and no numeric or range check is made before it is
			// stored.
			dataset.updateString("entrust_balance",entrust_balance);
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
			// Uses the same column name, sub_risk_flag, as the purchase packet's setter, and the
			// value passes through unchecked.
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
			// Returns an empty string instead of null when there is no dataset, and the other
			// getters do the same.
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
