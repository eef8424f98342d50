/*
 * Builds the request for function 10073 and reads back the allotment number, date, redemption info
 * and serial number. The request takes an allotment number, amount, excess flag, date, product and
 * account fields. Each setter adds the named column, appends a row only if the dataset has none,
 * and then writes the string value. Each getter reads one column, or gives an empty string when
 * the dataset is absent.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubRedeem extends TradePacket {

	/**功能号*/
	public static final int FUNCTION_ID = 10073;

	/**构造函数 - 通过byte数组传入各个参数*/
	public FinanceSecuSubRedeem(byte[] input) {
		// The parent consumes the bytes first, as Java requires, and the function number is set
		// after.
		super(input);
		setFunctionId(FUNCTION_ID);
	}
	
	/**构造函数 - 传入参数取空值*/
	public FinanceSecuSubRedeem() {
		super(FUNCTION_ID);
	}

	/**设置参数 - 配号*/
	public void setAllotNo(String allot_no) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			// The row check lets setters be called in any order. Whichever runs first on an empty
			// dataset appends the row, and later ones append none.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("allot_no",allot_no);
		}
	}

	/**设置参数 - 委托数量*/
	public void setAmount(String amount) {
		if (dataset != null) {
			dataset.addColumn("amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The amount goes into a string column named amount, not entrust_amount, and no
			// parsing or range check is done.
			dataset.updateString("amount",amount);
		}
	}

	/**设置参数 - 超额标志*/
	public void setExceedflag(String exceedflag) {
		if (dataset != null) {
			dataset.addColumn("exceedflag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The column name is exceedflag with no underscore, exactly as written here.
			dataset.updateString("exceedflag",exceedflag);
		}
	}

	/**设置参数 - 预约日期*/
	public void setHopeDate(String hope_date) {
		if (dataset != null) {
			dataset.addColumn("hope_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The date is stored as given, and its format is not checked.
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
			// allot_no is both sent by setAllotNo and read back here, using the same column name.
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

	/**获取返回值 - 赎回信息*/
	public String getRedeemInfo() {
		if (dataset != null) {
			// redeem_info comes back as one string, and this class does not split or parse it.
			return dataset.getString("redeem_info");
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
