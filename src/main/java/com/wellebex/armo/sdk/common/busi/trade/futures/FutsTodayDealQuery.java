/*
 * Packet for function id 1506 on the futures system id set by FuturesCommBiz. A request is built
 * with the no-argument constructor and filled through setters that each add one named column to
 * the inherited dataset, append a row only if none exists, and write the string value. A packet
 * built from the server's raw bytes is read through getters that fetch single columns such as
 * contract, direction, price and amounts. With a null dataset, setters silently do nothing and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

public class FutsTodayDealQuery extends FuturesCommBiz {

	/**
	 * Used by both constructors, so request packets and packets decoded from bytes carry the same
	 * function id.
	 */
	public static final int functionId100 = 1506;

	/**
	 * 用于接收返回包
	 * 
	 * @param data
	 *            由服务器的原始返回包构造
	 */
	public FutsTodayDealQuery(byte[] data) {
		super(data);
		// Applied after the base constructor has consumed the buffer, so this class's id overrides
		// whatever function id the superclass set while reading it.
		setFunctionId(FutsTodayDealQuery.functionId100);
	}

	/**
	 * 用于创建请求包
	 */
	public FutsTodayDealQuery() {
		// FuturesCommBiz supplies the fixed system id alongside this function id.
		super(FutsTodayDealQuery.functionId100);
	}

	/**
	 * 设置委托方式
	 */
	public void setEntrustWay(String entrustWay) {
		// Without a dataset the value is dropped with no error, so nothing reaches the packet.
		if (dataset != null) {
			dataset.addColumn("entrust_way");
			// The first setter on an empty dataset creates the row; later setters find a row count
			// above zero and append nothing, so all request fields share that row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", entrustWay);
		}
	}

	/**
	 * 向查询包设置请求笔数
	 */
	public void setRequestNum(String requestNum) {
		// The count is sent as a string; nothing here checks that it is numeric.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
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
	 * 资金帐号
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
	 * Follows the same add-column, ensure-row, update sequence as the documented setters, for the
	 * mobile_code column.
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
	 * 营业部代码
	 */
	public void setBranchNo29(String branchNo29) {
		// Writes branch_no through the row-ensuring sequence, whereas the deprecated setBranchNo
		// inherited from FuturesCommBiz uses addStringColumn for the same column.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo29);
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
	 * 委托安全信息
	 */
	public void setEntrustSafety29(String entrustSafety29) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrustSafety29);
		}
	}

	/**
	 * Same sequence as the other setters, for the disk_serial_id column.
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
	 * 操作站点
	 */
	public void setOpStation29(String opStation29) {
		// Same op_station column as the inherited deprecated setOpStation.
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", opStation29);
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
	 * 返回定位串
	 */
	public String getPositionStr() {
		// Returns an empty string, not null, when there is no dataset, unlike the inherited
		// getErrorNo, getErrorInfo and getSessionNo.
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 设置定位串
	 */
	public void setPositionStr(String positionStr) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 返回流水号
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}

	/**
	 * 返回成交时间
	 */
	public String getBusinessTime() {
		if (dataset != null) {
			return dataset.getString("business_time");
		}
		return "";
	}

	/**
	 * 返回冻结手续费
	 */
	public String getFrozenFare() {
		// Numeric response values such as this fee, the prices and the amounts are returned as raw
		// strings with no parsing.
		if (dataset != null) {
			return dataset.getString("frozen_fare");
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
	 * 返回成交方向
	 */
	public String getFuturesDirection() {
		if (dataset != null) {
			return dataset.getString("futures_direction");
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
	 * 返回期货成交编号
	 */
	public String getFutuBusinessNo() {
		if (dataset != null) {
			return dataset.getString("futu_business_no");
		}
		return "";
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
	 * 返回委托买卖标志名称
	 */
	public String getEntrustBsName() {
		if (dataset != null) {
			return dataset.getString("entrust_bs_name");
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
	 * 返回期货资金账号
	 */
	public String getFuturesAccount() {
		if (dataset != null) {
			return dataset.getString("futures_account");
		}
		return "";
	}

	/**
	 * 返回开平标志
	 */
	public String getFutuEntrustType() {
		if (dataset != null) {
			return dataset.getString("futu_entrust_type");
		}
		return "";
	}

	/**
	 * 返回每手乘数
	 */
	public String getAmountPerHand() {
		if (dataset != null) {
			return dataset.getString("amount_per_hand");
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
	 * 返回成交数量
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");
		}
		return "";
	}

	/**
	 * 返回成交价格
	 */
	public String getFutuBusinessPrice() {
		if (dataset != null) {
			return dataset.getString("futu_business_price");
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
	 * 返回开平标志名称
	 */
	public String getFutuEntrustTypeName() {
		if (dataset != null) {
			return dataset.getString("futu_entrust_type_name");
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
	 * 返回委托编号
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 返回日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			// init_date is only read; no setter in this class writes it.
			return dataset.getString("init_date");
		}
		return "";
	}
}
