/*
 * Builds the function 200 request and reads its reply, keeping every field as a string in the
 * inherited dataset. Setters add their column, create a first row if none exists and write the
 * value; they cover account and certificate input, passwords, SMS code, signature, process name
 * and system id. Getters read client, account, balance, risk and last-login fields back and return
 * an empty string when there is no dataset, except getMainFlag, which returns "1". Several getters
 * override TradePacket accessors, so callers holding the base type receive values from this
 * packet's dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionLoginPacket extends OptionTradePacket {

	/**
	 * Sets function id 200 after the bytes are handed to OptionTradePacket, which sets system id
	 * 18, matching what the no-argument constructor produces.
	 */
	public OptionLoginPacket(byte[] bytes) {
		super(bytes);
		setFunctionId(200);
	}

	/**
	 * Starts an empty login request with system id 18 from OptionTradePacket and function id 200.
	 */
	public OptionLoginPacket() {
		super(200);
	}

	/** 资金账号 */
	public void setAccountContent(String accountContent) {
		// Uses the same column, row, then value steps as every setter here; a null dataset drops
		// the value with no error.
		if (dataset != null) {
			dataset.addColumn("account_content");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("account_content", accountContent);
		}
	}

	/** 身份证号 */
	public void setCertificateNo(String certificateNo) {
		if (dataset != null) {
			// The column name is certificateno with no underscore, unlike the method name;
			// changing it would put the value in a different column.
			dataset.addColumn("certificateno");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("certificateno", certificateNo);
		}
	}

	/** 交易密码 */
	public void setCommPwd(String commPwd) {
		if (dataset != null) {
			// The value is passed to updateString as given; this class does not transform it.
			dataset.addColumn("comm_pwd");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("comm_pwd", commPwd);
		}
	}

	/** 账户类型 */
	public void setContentType(String contentType) {
		if (dataset != null) {
			dataset.addColumn("content_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("content_type", contentType);
		}
	}

	/** 动态密码 */
	public void setDynPwd(String dynPwd) {
		if (dataset != null) {
			dataset.addColumn("dyn_pwd");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("dyn_pwd", dynPwd);
		}
	}

	/** 输入账号 */
	public void setInputContent(String inputContent) {
		if (dataset != null) {
			dataset.addColumn("input_content");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("input_content", inputContent);
		}
	}

	/** 卡方签名 */
	public void setKfSignB64(String kfSignB64) {
		// The value goes to kf_sign_b64 unchanged; no format check is made here.
		if (dataset != null) {
			dataset.addColumn("kf_sign_b64");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("kf_sign_b64", kfSignB64);
		}
	}

	/** 短信校验码 */
	public void setMobCkCode(String mobCkCode) {
		if (dataset != null) {
			dataset.addColumn("mob_ck_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mob_ck_code", mobCkCode);
		}
	}

	/** 线程名称 */
	public void setProcName(String procName) {
		if (dataset != null) {
			dataset.addColumn("proc_name");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("proc_name", procName);
		}
	}

	/** 软件开发商代码 */
	public void setSystemId(String systemId) {
		// Takes a String, so it overloads rather than overrides the setSystemId(18) call in
		// OptionTradePacket; it only writes the system_id column and does not change the value
		// passed in the constructors.
		if (dataset != null) {
			dataset.addColumn("system_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("system_id", systemId);
		}
	}

	/** 资金账号 */
	public String getAccountContent() {
		// Reads the same account_content column that setAccountContent writes.
		if (dataset != null)
			return dataset.getString("account_content");
		else
			return "";
	}

	/** 提示信息 */
	public String getAlertInfo() {
		if (dataset != null)
			return dataset.getString("alert_info");
		else
			return "";
	}

	public String getAssetProp() {
		if (dataset != null)
			return dataset.getString("asset_prop");
		else
			return "";
	}

	public String getAssetType() {
		if (dataset != null)
			return dataset.getString("asset_type");
		else
			return "";
	}

	public String getAuthProductType() {
		if (dataset != null)
			return dataset.getString("auth_product_type");
		else
			return "";
	}

	public String getBankNo() {
		if (dataset != null)
			return dataset.getString("bank_no");
		else
			return "";
	}

	public String getBankTransFlag() {
		if (dataset != null)
			return dataset.getString("bank_trans_flag");
		else
			return "";
	}

	/** 营业部代码 */
	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}

	/** 客户代码 */
	@Override
	public String getClientId() {
		// Overrides the TradePacket accessor with a read of client_id, so base-type callers get
		// this packet's value.
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	/** 客户姓名 */
	public String getClientName() {
		if (dataset != null)
			return dataset.getString("client_name");
		else
			return "";
	}

	/** 客户权限 */
	public String getClientRights() {
		if (dataset != null)
			return dataset.getString("client_rights");
		else
			return "";
	}

	/** 客户投资者适当性类别 */
	public String getClientRisklevel() {
		if (dataset != null)
			return dataset.getString("client_risklevel");
		else
			return "";
	}

	/** 客户状态 */
	public String getClientStatus() {
		if (dataset != null)
			return dataset.getString("client_status");
		else
			return "";
	}

	/** 客户状态名称 */
	public String getClientStatusName() {
		if (dataset != null)
			return dataset.getString("client_status_name");
		else
			return "";
	}

	/** 公司名称 */
	public String getCompanyName() {
		if (dataset != null)
			return dataset.getString("company_name");
		else
			return "";
	}

	/**
	 * Reads the content_type column that setContentType fills.
	 */
	public String getContentType() {
		if (dataset != null)
			return dataset.getString("content_type");
		else
			return "";
	}

	/** 合格开始日期 */
	public String getCorpBeginDate() {
		if (dataset != null)
			return dataset.getString("corp_begin_date");
		else
			return "";
	}

	public String getCorpClientGroup() {
		if (dataset != null)
			return dataset.getString("corp_client_group");
		else
			return "";
	}

	/** 合格结束日期 */
	public String getCorpEndDate() {
		if (dataset != null)
			return dataset.getString("corp_end_date");
		else
			return "";
	}

	/** 合格投资者标志 */
	public String getCorpRiskLevel() {
		if (dataset != null)
			return dataset.getString("corp_risk_level");
		else
			return "";
	}

	public String getCorpRisklevelName() {
		if (dataset != null)
			return dataset.getString("corp_risklevel_name");
		else
			return "";
	}

	/** 当前余额 */
	public String getCurrentBalance() {
		if (dataset != null)
			return dataset.getString("current_balance");
		else
			return "";
	}

	/** 可用金额 */
	public String getEnableBalance() {
		if (dataset != null)
			return dataset.getString("enable_balance");
		else
			return "";
	}

	public String getExchangeName() {
		if (dataset != null)
			return dataset.getString("exchange_name");
		else
			return "";
	}

	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		else
			return "";
	}

	/** 资金账号 */
	@Override
	public String getFundAccount() {
		// Overrides the TradePacket accessor with a read of the fund_account column.
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	public String getFundaccountCount() {
		if (dataset != null)
			return dataset.getString("fundaccount_count");
		else
			return "";
	}

	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}

	public String getInitpasswdFlag() {
		if (dataset != null)
			return dataset.getString("initpasswd_flag");
		else
			return "";
	}

	/** 最后交易日期 */
	public String getLastDate() {
		if (dataset != null)
			return dataset.getString("last_date");
		else
			return "";
	}

	public String getLastLoginDate() {
		if (dataset != null)
			return dataset.getString("last_login_date");
		else
			return "";
	}

	public String getLastLoginMsg() {
		if (dataset != null)
			return dataset.getString("last_login_msg");
		else
			return "";
	}

	public String getLastLoginTime() {
		if (dataset != null)
			return dataset.getString("last_login_time");
		else
			return "";
	}

	public String getLastMacAddr() {
		if (dataset != null)
			return dataset.getString("last_mac_addr");
		else
			return "";
	}

	public String getLastOpEntrustWay() {
		if (dataset != null)
			return dataset.getString("last_op_entrust_way");
		else
			return "";
	}

	public String getLastOpIp() {
		if (dataset != null)
			return dataset.getString("last_op_ip");
		else
			return "";
	}

	public String getLastOpStat() {
		if (dataset != null)
			return dataset.getString("last_op_stat");
		else
			return "";
	}

	public String getLastOpStation() {
		if (dataset != null)
			return dataset.getString("last_op_station");
		else
			return "";
	}

	public String getLoginTimes() {
		if (dataset != null)
			return dataset.getString("login_times");
		else
			return "";
	}

	/**
	 * Unlike the other getters, a null dataset yields "1" here rather than an empty string, so
	 * callers without a dataset see the flag as "1".
	 */
	public String getMainFlag() {
		if (dataset != null)
			return dataset.getString("main_flag");
		else
			return "1";
	}

	public String getMessageFlag() {
		if (dataset != null)
			return dataset.getString("message_flag");
		else
			return "";
	}

	public String getMoneyCount() {
		if (dataset != null)
			return dataset.getString("money_count");
		else
			return "";
	}

	/** 币种 */
	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	public String getOnlineTime() {
		if (dataset != null)
			return dataset.getString("online_time");
		else
			return "";
	}

	public String getPasswordErrors() {
		if (dataset != null)
			return dataset.getString("password_errors");
		else
			return "";
	}

	public String getPrestoreInfo() {
		if (dataset != null)
			return dataset.getString("prestore_info");
		else
			return "";
	}

	public String getProductFlag() {
		if (dataset != null)
			return dataset.getString("product_flag");
		else
			return "";
	}

	public String getRemark() {
		if (dataset != null)
			return dataset.getString("remark");
		else
			return "";
	}

	public String getSafetyDeviceBound() {
		if (dataset != null)
			return dataset.getString("safety_device_bound");
		else
			return "";
	}

	@Override
	public String getSessionNo() {
		// The column name is SessionNo in mixed case, not in the snake_case used by most columns
		// here; this overrides the TradePacket accessor.
		if (dataset != null)
			return dataset.getString("SessionNo");
		else
			return "";
	}

	public String getSquareFlag() {
		if (dataset != null)
			return dataset.getString("square_flag");
		else
			return "";
	}

	/** 证券账号 */
	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
		else
			return "";
	}

	public String getSysnodeId() {
		if (dataset != null)
			return dataset.getString("sysnode_id");
		else
			return "";
	}

	/** 系统状态 */
	public String getSysStatus() {
		if (dataset != null)
			return dataset.getString("sys_status");
		else
			return "";
	}

	/** 系统状态名称 */
	public String getSysStatusName() {
		if (dataset != null)
			return dataset.getString("sys_status_name");
		else
			return "";
	}

	public String getTabconfirmFlag() {
		if (dataset != null)
			return dataset.getString("tabconfirm_flag");
		else
			return "";
	}

	/** 用户代码 */
	@Override
	public String getUserCode() {
		// Overrides the TradePacket accessor and reads the mixed-case UserCode column.
		if (dataset != null)
			return dataset.getString("UserCode");
		else
			return "";
	}

	@Override
	public String getUserData() {
		// Overrides the TradePacket accessor with a read of user_data.
		if (dataset != null)
			return dataset.getString("user_data");
		else
			return "";
	}

	/** 生效标志 */
	public String getValidFlag() {
		if (dataset != null)
			return dataset.getString("valid_flag");
		else
			return "";
	}

	/** 风险等级产品提示 */
	public String getWarningInfo() {
		if (dataset != null)
			return dataset.getString("warning_info");
		else
			return "";
	}

	public String getRiskAlertInfo() {
		if (dataset != null)
			return dataset.getString("risk_alert_info");
		else
			return "";
	}

	public String getEnableFlag() {
		if (dataset != null)
			return dataset.getString("enable_flag");
		else
			return "";
	}

	public String getIdCardAlertInfo() {
		if (dataset != null)
			return dataset.getString("id_card_alert_info");
		else
			return "";
	}

	/**
	 * Equals the literal 200 in both constructors; neither constructor reads the constant, so the
	 * two must be changed together.
	 */
	public static final int FUNCTION_ID = 200;// 期权登录
}
