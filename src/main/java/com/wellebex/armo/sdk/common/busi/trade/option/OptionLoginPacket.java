package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * Login packet, function 200 on the option subsystem; the reply fields below describe the client,
 * account and last session.
 */
public class OptionLoginPacket extends OptionTradePacket {

	/**
	 * The function id is forced to 200 even if the parsed bytes carry another.
	 */
	public OptionLoginPacket(byte[] bytes) {
		super(bytes);
		setFunctionId(200);
	}

	public OptionLoginPacket() {
		super(200);
	}

	/** 资金账号 */
	public void setAccountContent(String accountContent) {
		if (data != null) {
			data.insertField("account_content");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("account_content", accountContent);
		}
	}

	/** 身份证号 */
	public void setCertificateNo(String certificateNo) {
		// The wire field name is certificateno, without an underscore, unlike the method name.
		if (data != null) {
			data.insertField("certificateno");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("certificateno", certificateNo);
		}
	}

	/** 交易密码 */
	public void setCommPwd(String commPwd) {
		// Stores the password as a plain string field in the dataset.
		if (data != null) {
			data.insertField("comm_pwd");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("comm_pwd", commPwd);
		}
	}

	/** 账户类型 */
	public void setContentType(String contentType) {
		if (data != null) {
			data.insertField("content_type");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("content_type", contentType);
		}
	}

	/** 动态密码 */
	public void setDynPwd(String dynPwd) {
		if (data != null) {
			data.insertField("dyn_pwd");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("dyn_pwd", dynPwd);
		}
	}

	/** 输入账号 */
	public void setInputContent(String inputContent) {
		if (data != null) {
			data.insertField("input_content");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("input_content", inputContent);
		}
	}

	/** 卡方签名 */
	public void setKfSignB64(String kfSignB64) {
		if (data != null) {
			data.insertField("kf_sign_b64");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("kf_sign_b64", kfSignB64);
		}
	}

	/** 短信校验码 */
	public void setMobCkCode(String mobCkCode) {
		if (data != null) {
			data.insertField("mob_ck_code");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("mob_ck_code", mobCkCode);
		}
	}

	/** 线程名称 */
	public void setProcName(String procName) {
		if (data != null) {
			data.insertField("proc_name");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("proc_name", procName);
		}
	}

	/** 软件开发商代码 */
	public void setSystemId(String systemId) {
		if (data != null) {
			data.insertField("system_id");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("system_id", systemId);
		}
	}

	/** 资金账号 */
	public String getAccountContent() {
		if (data != null)
			return data.getString("account_content");
		else
			return "";
	}

	/** 提示信息 */
	public String getAlertInfo() {
		if (data != null)
			return data.getString("alert_info");
		else
			return "";
	}

	public String getAssetProp() {
		if (data != null)
			return data.getString("asset_prop");
		else
			return "";
	}

	public String getAssetType() {
		if (data != null)
			return data.getString("asset_type");
		else
			return "";
	}

	public String getAuthProductType() {
		if (data != null)
			return data.getString("auth_product_type");
		else
			return "";
	}

	public String getBankNo() {
		if (data != null)
			return data.getString("bank_no");
		else
			return "";
	}

	public String getBankTransFlag() {
		if (data != null)
			return data.getString("bank_trans_flag");
		else
			return "";
	}

	/** 营业部代码 */
	public String getBranchNo() {
		if (data != null)
			return data.getString("branch_no");
		else
			return "";
	}

	/** 客户代码 */
	@Override
	public String getClientId() {
		if (data != null)
			return data.getString("client_id");
		else
			return "";
	}

	/** 客户姓名 */
	public String getClientName() {
		if (data != null)
			return data.getString("client_name");
		else
			return "";
	}

	/** 客户权限 */
	public String getClientRights() {
		if (data != null)
			return data.getString("client_rights");
		else
			return "";
	}

	/** 客户投资者适当性类别 */
	public String getClientRisklevel() {
		if (data != null)
			return data.getString("client_risklevel");
		else
			return "";
	}

	/** 客户状态 */
	public String getClientStatus() {
		if (data != null)
			return data.getString("client_status");
		else
			return "";
	}

	/** 客户状态名称 */
	public String getClientStatusName() {
		if (data != null)
			return data.getString("client_status_name");
		else
			return "";
	}

	/** 公司名称 */
	public String getCompanyName() {
		if (data != null)
			return data.getString("company_name");
		else
			return "";
	}

	public String getContentType() {
		if (data != null)
			return data.getString("content_type");
		else
			return "";
	}

	/** 合格开始日期 */
	public String getCorpBeginDate() {
		if (data != null)
			return data.getString("corp_begin_date");
		else
			return "";
	}

	public String getCorpClientGroup() {
		if (data != null)
			return data.getString("corp_client_group");
		else
			return "";
	}

	/** 合格结束日期 */
	public String getCorpEndDate() {
		if (data != null)
			return data.getString("corp_end_date");
		else
			return "";
	}

	/** 合格投资者标志 */
	public String getCorpRiskLevel() {
		if (data != null)
			return data.getString("corp_risk_level");
		else
			return "";
	}

	public String getCorpRisklevelName() {
		if (data != null)
			return data.getString("corp_risklevel_name");
		else
			return "";
	}

	/** 当前余额 */
	public String getCurrentBalance() {
		if (data != null)
			return data.getString("current_balance");
		else
			return "";
	}

	/** 可用金额 */
	public String getEnableBalance() {
		if (data != null)
			return data.getString("enable_balance");
		else
			return "";
	}

	public String getExchangeName() {
		if (data != null)
			return data.getString("exchange_name");
		else
			return "";
	}

	public String getExchangeType() {
		if (data != null)
			return data.getString("exchange_type");
		else
			return "";
	}

	/** 资金账号 */
	@Override
	public String getFundAccount() {
		if (data != null)
			return data.getString("fund_account");
		else
			return "";
	}

	public String getFundaccountCount() {
		if (data != null)
			return data.getString("fundaccount_count");
		else
			return "";
	}

	public String getInitDate() {
		if (data != null)
			return data.getString("init_date");
		else
			return "";
	}

	public String getInitpasswdFlag() {
		if (data != null)
			return data.getString("initpasswd_flag");
		else
			return "";
	}

	/** 最后交易日期 */
	public String getLastDate() {
		if (data != null)
			return data.getString("last_date");
		else
			return "";
	}

	public String getLastLoginDate() {
		if (data != null)
			return data.getString("last_login_date");
		else
			return "";
	}

	public String getLastLoginMsg() {
		if (data != null)
			return data.getString("last_login_msg");
		else
			return "";
	}

	public String getLastLoginTime() {
		if (data != null)
			return data.getString("last_login_time");
		else
			return "";
	}

	public String getLastMacAddr() {
		if (data != null)
			return data.getString("last_mac_addr");
		else
			return "";
	}

	public String getLastOpEntrustWay() {
		if (data != null)
			return data.getString("last_op_entrust_way");
		else
			return "";
	}

	public String getLastOpIp() {
		if (data != null)
			return data.getString("last_op_ip");
		else
			return "";
	}

	public String getLastOpStat() {
		if (data != null)
			return data.getString("last_op_stat");
		else
			return "";
	}

	public String getLastOpStation() {
		if (data != null)
			return data.getString("last_op_station");
		else
			return "";
	}

	public String getLoginTimes() {
		if (data != null)
			return data.getString("login_times");
		else
			return "";
	}

	/**
	 * Unlike every other getter here, returns "1" rather than an empty string when there is no
	 * dataset.
	 */
	public String getMainFlag() {
		if (data != null)
			return data.getString("main_flag");
		else
			return "1";
	}

	public String getMessageFlag() {
		if (data != null)
			return data.getString("message_flag");
		else
			return "";
	}

	public String getMoneyCount() {
		if (data != null)
			return data.getString("money_count");
		else
			return "";
	}

	/** 币种 */
	public String getMoneyType() {
		if (data != null)
			return data.getString("money_type");
		else
			return "";
	}

	public String getOnlineTime() {
		if (data != null)
			return data.getString("online_time");
		else
			return "";
	}

	public String getPasswordErrors() {
		if (data != null)
			return data.getString("password_errors");
		else
			return "";
	}

	public String getPrestoreInfo() {
		if (data != null)
			return data.getString("prestore_info");
		else
			return "";
	}

	public String getProductFlag() {
		if (data != null)
			return data.getString("product_flag");
		else
			return "";
	}

	public String getRemark() {
		if (data != null)
			return data.getString("remark");
		else
			return "";
	}

	public String getSafetyDeviceBound() {
		if (data != null)
			return data.getString("safety_device_bound");
		else
			return "";
	}

	/**
	 * Reads the field SessionNo with this exact capitalisation, not snake case.
	 */
	@Override
	public String getSessionNo() {
		if (data != null)
			return data.getString("SessionNo");
		else
			return "";
	}

	public String getSquareFlag() {
		if (data != null)
			return data.getString("square_flag");
		else
			return "";
	}

	/** 证券账号 */
	public String getStockAccount() {
		if (data != null)
			return data.getString("stock_account");
		else
			return "";
	}

	public String getSysnodeId() {
		if (data != null)
			return data.getString("sysnode_id");
		else
			return "";
	}

	/** 系统状态 */
	public String getSysStatus() {
		if (data != null)
			return data.getString("sys_status");
		else
			return "";
	}

	/** 系统状态名称 */
	public String getSysStatusName() {
		if (data != null)
			return data.getString("sys_status_name");
		else
			return "";
	}

	public String getTabconfirmFlag() {
		if (data != null)
			return data.getString("tabconfirm_flag");
		else
			return "";
	}

	/** 用户代码 */
	@Override
	public String getUserCode() {
		if (data != null)
			return data.getString("UserCode");
		else
			return "";
	}

	@Override
	public String getUserData() {
		if (data != null)
			return data.getString("user_data");
		else
			return "";
	}

	/** 生效标志 */
	public String getValidFlag() {
		if (data != null)
			return data.getString("valid_flag");
		else
			return "";
	}

	/** 风险等级产品提示 */
	public String getWarningInfo() {
		if (data != null)
			return data.getString("warning_info");
		else
			return "";
	}

	public String getRiskAlertInfo() {
		if (data != null)
			return data.getString("risk_alert_info");
		else
			return "";
	}

	public String getEnableFlag() {
		if (data != null)
			return data.getString("enable_flag");
		else
			return "";
	}

	public String getIdCardAlertInfo() {
		if (data != null)
			return data.getString("id_card_alert_info");
		else
			return "";
	}

	/**
	 * Must match the id used in the constructors.
	 */
	public static final int FUNCTION_ID = 200;// 期权登录
}
