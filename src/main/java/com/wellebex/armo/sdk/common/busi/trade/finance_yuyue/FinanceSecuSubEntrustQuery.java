/*
 * Builds a query for function 10076 over entrust records and exposes the many fields of its reply.
 * The setters take filters: a date range, business-flag and status combinations, product fields,
 * query mode and type, request count and position string. When the dataset exists, each setter
 * writes one string column into it, creating a row if there is none. The getters read reply
 * columns by name and fall back to an empty string when there is no dataset. No types are
 * converted, so dates, amounts, prices and flags all stay strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubEntrustQuery extends TradePacket {

	/**功能号*/
	public static final int FUNCTION_ID = 10076;

	/**构造函数 - 通过byte数组传入各个参数*/
	public FinanceSecuSubEntrustQuery(byte[] input) {
		// The parent constructor runs first, as Java requires, and the function number is set
		// afterwards on the packet built from the bytes.
		super(input);
		setFunctionId(FUNCTION_ID);
	}
	
	/**构造函数 - 传入参数取空值*/
	public FinanceSecuSubEntrustQuery() {
		// Starts from the function number alone, and the setters then add the columns the caller
		// needs.
		super(FUNCTION_ID);
	}

	/**设置参数 - 配号*/
	public void setAllotNo(String allot_no) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			// An empty dataset gets a row here so that updateString has a row to write to. When
			// the dataset starts empty, a row is appended only on the first setter call and not on
			// later ones.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("allot_no",allot_no);
		}
	}

	/**设置参数 - 开始日期*/
	public void setBeginDate(String begin_date) {
		if (dataset != null) {
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// begin_date and end_date are stored as given. This class checks neither their format
			// nor that the start comes before the end.
			dataset.updateString("begin_date",begin_date);
		}
	}

	/**设置参数 - 业务种类组合*/
	public void setEnBusinessFlag(String en_business_flag) {
		if (dataset != null) {
			dataset.addColumn("en_business_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The combination is a single string column, and this class does not split it or check
			// its parts.
			dataset.updateString("en_business_flag",en_business_flag);
		}
	}

	/**设置参数 - 结束日期*/
	public void setEndDate(String end_date) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date",end_date);
		}
	}

	/**设置参数 - 委托状态组合*/
	public void setEnEntrustStatus(String en_entrust_status) {
		if (dataset != null) {
			dataset.addColumn("en_entrust_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_entrust_status",en_entrust_status);
		}
	}

	/**设置参数 - 定位串*/
	public void setPositionStr(String position_str) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Uses the same column name as getPositionStr, so a value read from a reply can be
			// copied into a new request.
			dataset.updateString("position_str",position_str);
		}
	}

	/**设置参数 - 产品账户*/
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

	/**设置参数 - 查询模式*/
	public void setQueryMode(String query_mode) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Query mode and query type go into separate columns, query_mode and query_type, so
			// setting one does not change the other.
			dataset.updateString("query_mode",query_mode);
		}
	}

	/**设置参数 - 查询类型*/
	public void setQueryType(String query_type) {
		if (dataset != null) {
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_type",query_type);
		}
	}

	/**设置参数 - 请求数*/
	public void setRequestNum(String request_num) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The request count is a string, and no numeric limit is applied here.
			dataset.updateString("request_num",request_num);
		}
	}


	/**获取返回值 - 配号*/
	public String getAllotNo() {
		if (dataset != null) {
			// Returns an empty string instead of null when the dataset is absent, and every getter
			// below follows the same rule.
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

	/**获取返回值 - 业务种类*/
	public String getBusinessFlag() {
		if (dataset != null) {
			return dataset.getString("business_flag");
		} else {
			return "";
		}
	}

	/**获取返回值 - 业务解冻金额*/
	public String getBusinessUnfrozenBalance() {
		if (dataset != null) {
			// The business unfrozen balance and the frozen balance come from different columns, so
			// a caller comparing them must parse both strings.
			return dataset.getString("business_unfrozen_balance");
		} else {
			return "";
		}
	}

	/**获取返回值 - 收费方式*/
	public String getChargeType() {
		if (dataset != null) {
			return dataset.getString("charge_type");
		} else {
			return "";
		}
	}

	/**获取返回值 - 客户代码*/
	@Override
	public String getClientId() {
		// Overrides TradePacket and reads client_id from this packet's dataset.
		if (dataset != null) {
			return dataset.getString("client_id");
		} else {
			return "";
		}
	}

	/**获取返回值 - 客户风险等级*/
	public String getClientRisklevel() {
		if (dataset != null) {
			return dataset.getString("client_risklevel");
		} else {
			return "";
		}
	}

	/**获取返回值 - 合同号*/
	public String getCompactId() {
		if (dataset != null) {
			return dataset.getString("compact_id");
		} else {
			return "";
		}
	}

	/**获取返回值 - 成交金额*/
	public String getConfirmBalance() {
		if (dataset != null) {
			// Confirmed and entrusted balances, amounts and prices are read as separate strings,
			// and nothing here computes one from another.
			return dataset.getString("confirm_balance");
		} else {
			return "";
		}
	}

	/**获取返回值 - 委托数量*/
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		} else {
			return "";
		}
	}

	/**获取返回值 - 委托金额*/
	public String getEntrustBalance() {
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		} else {
			return "";
		}
	}

	/**获取返回值 - 委托日期*/
	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		} else {
			return "";
		}
	}

	/**获取返回值 - 委托价格*/
	public String getEntrustPrice() {
		if (dataset != null) {
			return dataset.getString("entrust_price");
		} else {
			return "";
		}
	}

	/**获取返回值 - 委托状态*/
	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		} else {
			return "";
		}
	}

	/**获取返回值 - 委托时间*/
	public String getEntrustTime() {
		if (dataset != null) {
			return dataset.getString("entrust_time");
		} else {
			return "";
		}
	}

	/**获取返回值 - 冻结份额*/
	public String getForzenAmount() {
		if (dataset != null) {
			// Reads the column named forzen_amount exactly as spelled, so changing this string
			// changes which reply column is read.
			return dataset.getString("forzen_amount");
		} else {
			return "";
		}
	}

	/**获取返回值 - 冻结金额*/
	public String getFrozenBalance() {
		if (dataset != null) {
			return dataset.getString("frozen_balance");
		} else {
			return "";
		}
	}

	/**获取返回值 - 资金帐号*/
	@Override
	public String getFundAccount() {
		// Overrides the TradePacket getter and reads fund_account from this packet's dataset.
		if (dataset != null) {
			return dataset.getString("fund_account");
		} else {
			return "";
		}
	}

	/**获取返回值 - 超额标志*/
	public String getFundExceedFlag() {
		// Flags such as this one come back as raw strings, and any mapping to meanings is left to
		// the caller.
		if (dataset != null) {
			return dataset.getString("fund_exceed_flag");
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

	/**获取返回值 - 币种*/
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		} else {
			return "";
		}
	}

	/**获取返回值 - 操作标志*/
	public String getOpFlag() {
		if (dataset != null) {
			return dataset.getString("op_flag");
		} else {
			return "";
		}
	}

	/**获取返回值 - 原申报编号*/
	public String getOrigReportNo() {
		if (dataset != null) {
			return dataset.getString("orig_report_no");
		} else {
			return "";
		}
	}

	/**获取返回值 - 定位串*/
	public String getPositionStr() {
		if (dataset != null) {
			// Reads position_str, the same column that setPositionStr writes.
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}

	/**获取返回值 - 产品账号*/
	public String getProdAccount() {
		// prod_account is both a filter set by setProdAccount and a reply field read here.
		if (dataset != null) {
			return dataset.getString("prod_account");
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

	/**获取返回值 - 产品风险揭示标志*/
	public String getProdriskFlag() {
		if (dataset != null) {
			return dataset.getString("prodrisk_flag");
		} else {
			return "";
		}
	}

	/**获取返回值 - 产品风险等级*/
	public String getProdriskLevel() {
		if (dataset != null) {
			return dataset.getString("prodrisk_level");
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

	/**获取返回值 - 产品类型*/
	public String getProdType() {
		// Like prod_account, prod_type is both a filter and a reply field.
		if (dataset != null) {
			return dataset.getString("prod_type");
		} else {
			return "";
		}
	}

	/**获取返回值 - 辅助产品类型*/
	public String getProdTypeAss() {
		if (dataset != null) {
			return dataset.getString("prod_type_ass");
		} else {
			return "";
		}
	}

	/**获取返回值 - 子产品风险揭示产品标志*/
	public String getSubRiskFlag() {
		if (dataset != null) {
			return dataset.getString("sub_risk_flag");
		} else {
			return "";
		}
	}

	/**获取返回值 - 解冻份额*/
	public String getUnfrozenAmount() {
		if (dataset != null) {
			return dataset.getString("unfrozen_amount");
		} else {
			return "";
		}
	}

	/**获取返回值 - 撤单数量*/
	public String getWithdrawAmount() {
		if (dataset != null) {
			return dataset.getString("withdraw_amount");
		} else {
			return "";
		}
	}

	/**获取返回值 - 是否可撤*/
	public String getWithdrawFlag() {
		if (dataset != null) {
			// withdraw_flag, withdraw_status and withdraw_amount are three separate columns, each
			// read on its own.
			return dataset.getString("withdraw_flag");
		} else {
			return "";
		}
	}

	/**获取返回值 - 撤单状态*/
	public String getWithdrawStatus() {
		if (dataset != null) {
			// The status value is returned as stored, with no translation.
			return dataset.getString("withdraw_status");
		} else {
			return "";
		}
	}


}
