/*
 * Packet for function id 1504 on the futures system id set by FuturesCommBiz. Requests are built
 * with the no-argument constructor and filled by setters that each add a named column to the
 * inherited dataset, append a row only when there is none, and write the string. Packets built
 * from raw bytes are read through getters for order details such as status, prices, amounts, times
 * and hedge flags, each fetching one column. With a null dataset, setters do nothing and getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

public class FutsTodayEntrustQuery extends FuturesCommBiz {

	/**
	 * Shared by both constructors, so built requests and packets decoded from bytes report the
	 * same function id.
	 */
	public static final int functionId101 = 1504;

	/**
	 * 用于接收返回包
	 * 
	 * @param data
	 *            由服务器的原始返回包构造
	 */
	public FutsTodayEntrustQuery(byte[] data) {
		super(data);
		// Set after the base constructor reads the buffer, so this id replaces any function id the
		// superclass assigned there.
		setFunctionId(FutsTodayEntrustQuery.functionId101);
	}

	/**
	 * 用于创建请求包
	 */
	public FutsTodayEntrustQuery() {
		// The system id comes from FuturesCommBiz, which forwards it with this function id.
		super(FutsTodayEntrustQuery.functionId101);
	}

	/**
	 * 向查询包设置委托状态
	 */
	public void setEnEntrustStatus(String enEntrustStatus) {
		// Writes en_entrust_status, a different column from the entrust_status read by
		// getEntrustStatus; setting one leaves the other untouched.
		if (dataset != null) {
			dataset.addColumn("en_entrust_status");
			// Only the first setter on an empty dataset appends a row; later ones see a row count
			// above zero and write without adding rows, so the request stays a single row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_entrust_status", enEntrustStatus);
		}
	}

	/**
	 * 委托站点
	 */
	public void setOpStation30(String opStation30) {
		// Same op_station column as the deprecated setOpStation inherited from FuturesCommBiz, but
		// written through the add-column, ensure-row, update sequence.
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", opStation30);
		}
	}

	/**
	 * cpuid
	 */
	public void setCpuid(String cpuid) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid", cpuid);
		}
	}

	/**
	 * 硬盘序列号
	 */
	public void setDiskSerialId(String diskSerialId) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", diskSerialId);
		}
	}

	/**
	 * 用户信息
	 */
	public void setUserData(String userData) {
		if (dataset != null) {
			dataset.addColumn("user_data");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("user_data", userData);
		}
	}

	/**
	 * 客户代码
	 */
	public void setClientId(String clientId) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}

	/**
	 * 短信验证码
	 */
	public void setMobileCode(String mobileCode) {
		if (dataset != null) {
			dataset.addColumn("mobile_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_code", mobileCode);
		}
	}

	/**
	 * 请求笔数
	 */
	public void setRequestNum(String requestNum) {
		// Passed as a string; nothing here validates that it is a number.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * 安全信息
	 */
	public void setSafetyInfo(String safetyInfo) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info", safetyInfo);
		}
	}

	/**
	 * 密码
	 */
	public void setPassword(String password) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}

	/**
	 * IP_MAC地址
	 */
	public void setMacAddr(String macAddr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", macAddr);
		}
	}

	/**
	 * 设置委托方式
	 */
	public void setEntrustWay(String entrustWay) {
		if (dataset != null) {
			dataset.addColumn("entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", entrustWay);
		}
	}

	/**
	 * 会话号
	 */
	public void setSessionNo(String sessionNo) {
		if (dataset != null) {
			dataset.addColumn("session_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("session_no", sessionNo);
		}
	}

	/**
	 * 版本号
	 */
	public void setVersion(String version) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
	}

	/**
	 * 营业部代码
	 */
	public void setBranchNo30(String branchNo30) {
		// Writes the branch_no column that the inherited deprecated setBranchNo writes through
		// addStringColumn.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo30);
		}
	}

	/**
	 * 前置版本
	 */
	public void setClientVer(String clientVer) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", clientVer);
		}
	}

	/**
	 * 委托安全信息
	 */
	public void setEntrustSafety30(String entrustSafety30) {
		// Same entrust_safety column as the inherited deprecated setEntrustSafety.
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrustSafety30);
		}
	}

	/**
	 * 返回定位串
	 */
	public String getPositionStr() {
		// A missing dataset gives an empty string here, while the inherited getErrorNo,
		// getErrorInfo and getSessionNo give null.
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 设置定位串
	 */
	public void setPositionStr(String positionStr) {
		// Writes the position_str column that getPositionStr reads.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 资金帐号
	 */
	public String getFundAccount() {
		// fund_account has both this getter and the setter below, addressing one column name.
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 设置资金帐号
	 */
	public void setFundAccount(String fundAccount) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * 返回委托买卖标志
	 */
	public String getEntrustBs() {
		if (dataset != null) {
			return dataset.getString("entrust_bs");
		}
		return "";
	}

	/**
	 * 返回撤单数量
	 */
	public String getCancelAmount() {
		if (dataset != null) {
			// Quantities such as this one come back as raw strings; callers parse them.
			return dataset.getString("cancel_amount");
		}
		return "";
	}

	/**
	 * 返回日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}

	/**
	 * 返回申报时间
	 */
	public String getReportTime() {
		if (dataset != null) {
			return dataset.getString("report_time");
		}
		return "";
	}

	/**
	 * 返回期货委托价格
	 */
	public String getFutuEntrustPrice() {
		if (dataset != null) {
			return dataset.getString("futu_entrust_price");
		}
		return "";
	}

	/**
	 * 返回批次号
	 */
	public String getBatchNo() {
		if (dataset != null) {
			return dataset.getString("batch_no");
		}
		return "";
	}

	/**
	 * 返回成交方向名称
	 */
	public String getFuturesDirectionName() {
		if (dataset != null) {
			return dataset.getString("futures_direction_name");
		}
		return "";
	}

	/**
	 * 返回委托数量
	 */
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	/**
	 * 返回交易所名称
	 */
	public String getExchangeName() {
		if (dataset != null) {
			return dataset.getString("exchange_name");
		}
		return "";
	}

	/**
	 * 返回期货资金账号
	 */
	public String getFuturesAccount() {
		if (dataset != null) {
			return dataset.getString("futures_account");
		}
		return "";
	}

	/**
	 * 返回委托买卖标志名称
	 */
	public String getEntrustBsName() {
		if (dataset != null) {
			return dataset.getString("entrust_bs_name");
		}
		return "";
	}

	/**
	 * 返回币种
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 返回合约名称
	 */
	public String getContractName() {
		if (dataset != null) {
			return dataset.getString("contract_name");
		}
		return "";
	}

	/**
	 * 返回合约代码
	 */
	public String getContractCode() {
		if (dataset != null) {
			return dataset.getString("contract_code");
		}
		return "";
	}

	/**
	 * 返回成交数量
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");
		}
		return "";
	}

	/**
	 * 返回投机套保标志名称
	 */
	public String getHedgeTypeName() {
		if (dataset != null) {
			return dataset.getString("hedge_type_name");
		}
		return "";
	}

	/**
	 * 返回交易所代码
	 */
	public String getFutuExchType() {
		if (dataset != null) {
			return dataset.getString("futu_exch_type");
		}
		return "";
	}

	/**
	 * 返回成交金额
	 */
	public String getBusinessBalance() {
		// The amount is returned as a string with no numeric conversion.
		if (dataset != null) {
			return dataset.getString("business_balance");
		}
		return "";
	}

	/**
	 * 返回成交方向
	 */
	public String getFuturesDirection() {
		if (dataset != null) {
			return dataset.getString("futures_direction");
		}
		return "";
	}

	/**
	 * 返回委托时间
	 */
	public String getEntrustTime() {
		if (dataset != null) {
			return dataset.getString("entrust_time");
		}
		return "";
	}

	/**
	 * 返回委托状态
	 */
	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

	/**
	 * 返回状态描述
	 */
	public String getStatusName() {
		// status_name is its own column; nothing here derives it from entrust_status.
		if (dataset != null) {
			return dataset.getString("status_name");
		}
		return "";
	}

	/**
	 * 返回投机套保标志
	 */
	public String getHedgeType() {
		if (dataset != null) {
			return dataset.getString("hedge_type");
		}
		return "";
	}

	/**
	 * 返回委托编号
	 */
	public String getEntrustNo() {
		// Like the other getters, reads one column and falls back to an empty string.
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}
}
