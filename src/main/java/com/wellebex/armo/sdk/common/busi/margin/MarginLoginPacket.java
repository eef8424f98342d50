/*
 * Builds the request and reads the reply for margin function 200, with each setter writing one
 * named string column into the inherited dataset and each getter reading one column back. Every
 * setter follows one sequence: do nothing when dataset is null, add the column, append a row only
 * if the dataset has none, then update the string. On an empty dataset the first setter creates a
 * row and later setters add no further rows. Getters return an empty string when dataset is null
 * and otherwise pass through getString for their column, so the two sides meet only through that
 * dataset and its exact column names.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginLoginPacket extends MarginTradePacket {

	
	/**
	 * Function number for this packet type. The no-argument constructor hands it to the parent,
	 * and the byte-array constructor sets it again after the parent has read the buffer.
	 */
	public static final int  FUNCTION_NO = 200;
	
	/**
	 * 当包数据为空的构造函数
	 */
	public MarginLoginPacket()
	{
		// Starts an empty packet identified only by FUNCTION_NO. Setters can fill it only once the
		// parent has given it a non-null dataset, because every setter here skips its work
		// otherwise.
		super(FUNCTION_NO);	
	}

	/**
	 * 当包通过缓冲区构造时
	 */
	public MarginLoginPacket(byte[] packet)
	{
		// The parent must read the buffer first, as Java requires the super call to come first.
		// The setFunctionId call below therefore always runs after parsing.
		super(packet);	
		// Applied after parsing so that the last function id set on a packet built from bytes is
		// FUNCTION_NO, 200, whatever the buffer held.
		setFunctionId(FUNCTION_NO);
	}


	/** 密码校验串 设置此项 
	 */
	public void setCertificateNo(String aCertificateNo)
	{
		// With a null dataset the call returns without error and the value is dropped, so the
		// caller gets no sign that nothing was stored.
		if (this.dataset != null)
		{
			// The column is added on every call, including a second call for the same field,
			// before any row is touched. This way updateString below always names a column that
			// addColumn has just been asked for.
			this.dataset.addColumn("certificate_no");
			// A row is appended only when the dataset is empty. On a fresh packet the first setter
			// to run creates the row, and each later setter, in any order, finds a count above
			// zero and appends nothing.
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// The argument goes to updateString as is. This method does no trimming, length check
			// or null check of its own.
			this.dataset.updateString("certificate_no", aCertificateNo);
		}
	}
	/** 版本号 设置此项 
	 */
	@Override
	public void setClientVer(String aClientVer)
	{
		// Overrides the parent setter with the same column, row and update sequence used by this
		// class's own setters, keyed by client_ver.
		if (this.dataset != null)
		{
			this.dataset.addColumn("client_ver");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_ver", aClientVer);
		}
	}
	/** 通讯密码 设置此项 
	 */
	public void setCommPwd(String aCommPwd)
	{
		// Writes comm_pwd only. setCommpassword below writes a separate commpassword column, so
		// filling one leaves the other unset.
		if (this.dataset != null)
		{
			this.dataset.addColumn("comm_pwd");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("comm_pwd", aCommPwd);
		}
	}
	/** 通讯密码 设置此项 
	 */
	public void setCommpassword(String aCommpassword)
	{
		// Keyed by commpassword, which is distinct from the comm_pwd column of setCommPwd. A
		// request that needs both must call both setters.
		if (this.dataset != null)
		{
			this.dataset.addColumn("commpassword");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("commpassword", aCommpassword);
		}
	}
	/** 动态验证码 设置此项 
	 */
	public void setDynPwd(String aDynPwd)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("dyn_pwd");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("dyn_pwd", aDynPwd);
		}
	}
	/** 委托安全信息 设置此项 
	 */
	@Override
	public void setEntrustSafety(String aEntrustSafety)
	{
		// Overrides the parent setter with the same sequence keyed by entrust_safety.
		// setSafetyInfo further down writes a different column, safety_info.
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_safety");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_safety", aEntrustSafety);
		}
	}
	/** IMEI码 设置此项 
	 */
	public void setImeiCode(String aImeiCode)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("imei_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("imei_code", aImeiCode);
		}
	}
	/** 输入内容 设置此项 
	 */
	public void setInputContent(String aInputContent)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("input_content");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("input_content", aInputContent);
		}
	}
	/** 局域网地址 设置此项 
	 */
	@Override
	public void setInternalIp(String aInternalIp)
	{
		// The address is stored as the given string, and no address format is checked here.
		if (this.dataset != null)
		{
			this.dataset.addColumn("internal_ip");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("internal_ip", aInternalIp);
		}
	}
	/** 客户MAC地址 设置此项 
	 */
	@Override
	public void setMacAddr(String aMacAddr)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("mac_addr");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mac_addr", aMacAddr);
		}
	}
	/** 终端编码 设置此项 
	 */
	public void setMachinecode(String aMachinecode)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("machinecode");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("machinecode", aMachinecode);
		}
	}
	/** 移动验证码校验串 设置此项 
	 */
	public void setMobCkCode(String aMobCkCode)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("mob_ck_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mob_ck_code", aMobCkCode);
		}
	}
	/** mobile_uuid 设置此项 
	 */
	@Override
	public void setMobileUuid(String aMobileUuid)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("mobile_uuid");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mobile_uuid", aMobileUuid);
		}
	}
	/** 委托方式 设置此项
	 */
	@Override
	public void setOpEntrustWay(String aOpEntrustWay)
	{
		// The value is written to op_entrust_way as text, with no check against any set of allowed
		// codes.
		if (this.dataset != null)
		{
			this.dataset.addColumn("op_entrust_way");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_entrust_way", aOpEntrustWay);
		}
	}
	/** 用户站点 设置此项 
	 */
	@Override
	public void setOpStation(String aOpStation)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("op_station");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_station", aOpStation);
		}
	}
	/** 密码 设置此项 
	 */
	@Override
	public void setPassword(String aPassword)
	{
		// The password goes into the dataset column exactly as passed. No hashing or encoding
		// happens in this method.
		if (this.dataset != null)
		{
			this.dataset.addColumn("password");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("password", aPassword);
		}
	}
	/** 安全信息 设置此项 
	 */
	@Override
	public void setSafetyInfo(String aSafetyInfo)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("safety_info");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("safety_info", aSafetyInfo);
		}
	}
	/** 客户端通道类别 设置此项 
	 */
	public void setTerminalWay(String aTerminalWay)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("terminal_way");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("terminal_way", aTerminalWay);
		}
	}
	/** 版本 设置此项 
	 */
	@Override
	public void setVersion(String aVersion)
	{
		if (this.dataset != null)
		{
			// Keyed by version, a separate column from the client_ver column written by
			// setClientVer, so the two setters never overwrite each other.
			this.dataset.addColumn("version");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("version", aVersion);
		}
	}
	
	/**@return String :账号内容	 */
	public String getAccountContent()
	{
		// A null dataset gives an empty string rather than null or an exception. Otherwise the
		// result is whatever getString returns for account_content, so an empty result alone does
		// not tell a missing dataset from an empty field.
		if (this.dataset != null)
			return this.dataset.getString("account_content");
		else
			return "";
	}
	/** 账号内容	 提供set方法
	 */
	public void setAccountContent(String aAccountContent)
	{
		if (this.dataset != null)
		{
			// Uses the same account_content key that getAccountContent reads, so a value set here
			// is what that getter returns from the same dataset.
			this.dataset.addColumn("account_content");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("account_content", aAccountContent);
		}
	}
	
	/**@return String :营业部代码	 */
	public String getBranchNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("branch_no");
		else
			return "";
	}
	/** 营业部代码	 提供set方法
	 */
	@Override
	public void setBranchNo(String aBranchNo)
	{
		// Pairs with getBranchNo over the branch_no column and overrides the parent setter with
		// the same add, append and update sequence.
		if (this.dataset != null)
		{
			this.dataset.addColumn("branch_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no", aBranchNo);
		}
	}
	
	/**@return String :账号类型	 */
	public String getContentType()
	{
		if (this.dataset != null)
			return this.dataset.getString("content_type");
		else
			return "";
	}
	/** 账号类型	 提供set方法
	 */
	public void setContentType(String aContentType)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("content_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("content_type", aContentType);
		}
	}
	
	/**@return String :sessionno	 */
	@Override
	public String getSessionNo()
	{
		// Reads the mixed-case key SessionNo. getUserCode and the three getUserParam getters below
		// also use mixed-case keys, unlike the snake_case columns elsewhere, and every lookup uses
		// the name exactly as written.
		if (this.dataset != null)
			return this.dataset.getString("SessionNo");
		else
			return "";
	}
	

	
	/**
	 * @return String :请求功能的发起人代码
	 */
	@Override
	public String getUserCode()
	{
		if (this.dataset != null)
			return this.dataset.getString("UserCode");
		else
			return "";
	}

	/**
	 * @return String :用户自定义参数1
	 */
	@Override
	public String getUserParam1()
	{
		if (this.dataset != null)
			return this.dataset.getString("UserParam1");
		else
			return "";
	}

	/**
	 * @return String :用户自定义参数2
	 */
	@Override
	public String getUserParam2()
	{
		if (this.dataset != null)
			return this.dataset.getString("UserParam2");
		else
			return "";
	}

	/**
	 * @return String :用户自定义参数3
	 */
	@Override
	public String getUserParam3()
	{
		if (this.dataset != null)
			return this.dataset.getString("UserParam3");
		else
			return "";
	}

	/**
	 * @return String :资产类型	 */
	public String getAssetType()
	{
		if (this.dataset != null)
			return this.dataset.getString("asset_type");
		else
			return "";
	}

	/**
	 * @return String :银行代码	 */
	public String getBankNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("bank_no");
		else
			return "";
	}

	/**
	 * @return String :银行签约标志	 */
	public String getBankTransFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("bank_trans_flag");
		else
			return "";
	}

	/**
	 * Overrides the parent getter with a direct read of client_id from this packet's dataset,
	 * giving an empty string when the dataset is null.
	 */
	@Override
	public String getClientId()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_id");
		else
			return "";
	}

	/**
	 * @return String :客户姓名	 */
	public String getClientName()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_name");
		else
			return "";
	}

	/**
	 * @return String :客户权限	 */
	public String getClientRights()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_rights");
		else
			return "";
	}

	/**
	 * @return String :公司名称	 */
	public String getCompanyName()
	{
		if (this.dataset != null)
			return this.dataset.getString("company_name");
		else
			return "";
	}

	/**
	 * @return String :客户分组	 */
	public String getCorpClientGroup()
	{
		if (this.dataset != null)
			return this.dataset.getString("corp_client_group");
		else
			return "";
	}

	/**
	 * @return String :到期日期	 */
	public String getCorpEndDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("corp_end_date");
		else
			return "";
	}

	/**
	 * @return String :客户风险等级	 */
	public String getCorpRiskLevel()
	{
		if (this.dataset != null)
			return this.dataset.getString("corp_risk_level");
		else
			return "";
	}

	/**
	 * @return String :客户风险等级名称	 */
	public String getCorpRisklevelName()
	{
		if (this.dataset != null)
			return this.dataset.getString("corp_risklevel_name");
		else
			return "";
	}

	/**
	 * @return String :当前余额	 */
	public String getCurrentBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("current_balance");
		else
			return "";
	}

	/**
	 * @return String :可用资金	 */
	public String getEnableBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("enable_balance");
		else
			return "";
	}

	/**
	 * @return String :错误原因	 */
	@Override
	public String getErrorInfo()
	{
		// Overrides the parent getter to read error_info from this dataset. getErrorNoStr below
		// gives the matching error_no as text.
		if (this.dataset != null)
			return this.dataset.getString("error_info");
		else
			return "";
	}

	/**
	 * @return String :错误号	 */
	public String getErrorNoStr()
	{
		// Returns error_no as a raw string without parsing. A caller comparing it with a number
		// must convert it first and handle the empty string returned when dataset is null.
		if (this.dataset != null)
			return this.dataset.getString("error_no");
		else
			return "";
	}

	/**
	 * @return String :交易所名称	 */
	public String getExchangeName()
	{
		if (this.dataset != null)
			return this.dataset.getString("exchange_name");
		else
			return "";
	}

	/**
	 * @return String :交易所类型	 */
	public String getExchangeType()
	{
		if (this.dataset != null)
			return this.dataset.getString("exchange_type");
		else
			return "";
	}

	/**
	 * Overrides the parent getter to read fund_account straight from this packet's dataset.
	 */
	@Override
	public String getFundAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("fund_account");
		else
			return "";
	}

	/**
	 * @return String :查询出的资金账号个数	 */
	public String getFundaccountCount()
	{
		// The count arrives as a string. A caller that parses it, for example "3" into 3, must
		// also handle the empty string from a null dataset, which Integer.parseInt rejects with
		// NumberFormatException.
		if (this.dataset != null)
			return this.dataset.getString("fundaccount_count");
		else
			return "";
	}

	/**
	 * @return String :初始化日期	 */
	public String getInitDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("init_date");
		else
			return "";
	}

	/**
	 * @return String :初始化密码标志	 */
	public String getInitpasswdFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("initpasswd_flag");
		else
			return "";
	}

	/**
	 * @return String :上次日期	 */
	public String getLastDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("last_date");
		else
			return "";
	}

	/**
	 * @return String :上次登陆地址	 */
	public String getLastLoginRegion()
	{
		if (this.dataset != null)
			return this.dataset.getString("last_login_region");
		else
			return "";
	}

	/**
	 * @return String :上次登陆mac地址	 */
	public String getLastMacAddr()
	{
		if (this.dataset != null)
			return this.dataset.getString("last_mac_addr");
		else
			return "";
	}

	/**
	 * @return String :最后一次操作委托方式	 */
	public String getLastOpEntrustWay()
	{
		if (this.dataset != null)
			return this.dataset.getString("last_op_entrust_way");
		else
			return "";
	}

	/**
	 * @return String :上次登陆客户站点IP	 */
	public String getLastOpIp()
	{
		if (this.dataset != null)
			return this.dataset.getString("last_op_ip");
		else
			return "";
	}

	/**
	 * @return String :上次登陆客户站点	 */
	public String getLastOpStation()
	{
		if (this.dataset != null)
			return this.dataset.getString("last_op_station");
		else
			return "";
	}

	/**
	 * @return String :登录日期
	 */
	public String getLoginDate()
	{
		// Dates and times such as login_date and login_time are returned as stored strings, with
		// no parsing or format check here.
		if (this.dataset != null)
			return this.dataset.getString("login_date");
		else
			return "";
	}

	/**
	 * @return String :登录时间
	 */
	public String getLoginTime()
	{
		if (this.dataset != null)
			return this.dataset.getString("login_time");
		else
			return "";
	}

	/**
	 * @return String :消息配置标志	 */
	public String getMessageFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("message_flag");
		else
			return "";
	}

	/**
	 * @return String :币种个数	 */
	public String getMoneyCount()
	{
		// Like getFundaccountCount, the number of currencies is text and needs parsing before any
		// arithmetic.
		if (this.dataset != null)
			return this.dataset.getString("money_count");
		else
			return "";
	}

	/**
	 * @return String :币种	 */
	public String getMoneyType()
	{
		if (this.dataset != null)
			return this.dataset.getString("money_type");
		else
			return "";
	}

	/**
	 * @return String :在线时间	 */
	public String getOnlineTime()
	{
		if (this.dataset != null)
			return this.dataset.getString("online_time");
		else
			return "";
	}

	/**
	 * @return String :备注	 */
	public String getRemark()
	{
		if (this.dataset != null)
			return this.dataset.getString("remark");
		else
			return "";
	}

	/**
	 * @return String :需要获取下个令牌	 */
	public String getRequireNextToken()
	{
		// Flags such as require_next_token and safety_device_bound come back as raw strings, and
		// this class defines no constants for their values.
		if (this.dataset != null)
			return this.dataset.getString("require_next_token");
		else
			return "";
	}

	/**
	 * @return String :是否绑定安全设备	 */
	public String getSafetyDeviceBound()
	{
		if (this.dataset != null)
			return this.dataset.getString("safety_device_bound");
		else
			return "";
	}

	/**
	 * @return String :安全限制交易	 */
	public String getSafetyRestrictedAction()
	{
		if (this.dataset != null)
			return this.dataset.getString("safety_restricted_action");
		else
			return "";
	}

	/**
	 * @return String :安全信息限制	 */
	public String getSafetyRestrictedInfo()
	{
		if (this.dataset != null)
			return this.dataset.getString("safety_restricted_info");
		else
			return "";
	}

	/**
	 * @return String :平仓标志	 */
	public String getSquareFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("square_flag");
		else
			return "";
	}

	/**
	 * @return String :股东代码	 */
	public String getStockAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_account");
		else
			return "";
	}

	/**
	 * @return String :系统状态	 */
	public String getSysStatus()
	{
		if (this.dataset != null)
			return this.dataset.getString("sys_status");
		else
			return "";
	}

	/**
	 * @return String :系统状态名称	 */
	public String getSysStatusName()
	{
		if (this.dataset != null)
			return this.dataset.getString("sys_status_name");
		else
			return "";
	}

	/**
	 * @return String :确认标志	 */
	public String getTabconfirmFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("tabconfirm_flag");
		else
			return "";
	}

	/**
	 * @return String :自定义保留信息	 */
	public String getUserReserveMesg()
	{
		if (this.dataset != null)
			return this.dataset.getString("user_reserve_mesg");
		else
			return "";
	}

	/**
	 * @return String :有效标志	 */
	public String getValidFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("valid_flag");
		else
			return "";
	}
	
	/**
	 * @return String :风险警示信息	 */
	public String getRiskAlertInfo()
	{
		if (this.dataset != null)
			return this.dataset.getString("risk_alert_info");
		else
			return "";
	}
	
	/**
	 * @return String :启用标志	 */
	public String getEnableFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("enable_flag");
		else
			return "";
	}
	
	
	/**
	 * @return String :证件号码提示	 */
	public String getIdCardAlertInfo()
	{
		if (this.dataset != null)
			return this.dataset.getString("id_card_alert_info");
		else
			return "";
	}
	
	/**
	 * @return String :提示	 */
	public String getAlertInfo()
	{
		// Each field has its own method that repeats the null check. A new field needs a new
		// method using its exact column key.
		if (this.dataset != null)
			return this.dataset.getString("alert_info");
		else
			return "";
	}
	
}
