package com.wellebex.armo.sdk.common.busi.margin;

/**
 * Login request/response packet with function number 200. Each setter replaces one named field in
 * the packet's dataset held in h; each getter reads one field back as a string.
 */
public class MarginLoginPacket extends MarginTradePacket {

	
	/**
	 * Function number stamped on packets built by either constructor; keep it equal to the number
	 * the server expects for login.
	 */
	public static final int  FUNCTION_NO = 200;
	
	/**
	 * 当包数据为空的构造函数
	 */
	public MarginLoginPacket()
	{
		// An empty packet gets its function number from the superclass constructor.
		super(FUNCTION_NO);	
	}

	/**
	 * 当包通过缓冲区构造时
	 */
	public MarginLoginPacket(byte[] packet)
	{
		// A packet parsed from a received buffer has its function number set again afterwards, so
		// this class's number overrides whatever the buffer carried.
		super(packet);	
		g(FUNCTION_NO);
	}


	/** 密码校验串 设置此项 
	 */
	public void setCertificateNo(String aCertificateNo)
	{
		// Every setter does nothing when h is null, so a value set on a packet without a dataset
		// is silently lost.
		if (this.h != null)
		{
			// The field is passed to h.i before the value is written, and every setter follows the
			// same order: h.i, then h.b, then h.a.
			this.h.i("certificate_no");
			// When h.b() returns 0, h.h() is called first so that h.a has something to write into;
			// removing this check changes behaviour for a packet whose dataset is still empty.
			if(this.h.b() == 0)
				this.h.h();
			// Field names are the wire keys and must match the server's spelling exactly, lower
			// case with underscores.
			this.h.a("certificate_no", aCertificateNo);
		}
	}
	/** 版本号 设置此项 
	 */
	@Override
	public void setClientVer(String aClientVer)
	{
		if (this.h != null)
		{
			this.h.i("client_ver");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("client_ver", aClientVer);
		}
	}
	/** 通讯密码 设置此项 
	 */
	public void setCommPwd(String aCommPwd)
	{
		if (this.h != null)
		{
			this.h.i("comm_pwd");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("comm_pwd", aCommPwd);
		}
	}
	/** 通讯密码 设置此项 
	 */
	public void setCommpassword(String aCommpassword)
	{
		// This writes "commpassword", a different key from the "comm_pwd" written by setCommPwd,
		// so the two setters fill separate fields.
		if (this.h != null)
		{
			this.h.i("commpassword");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("commpassword", aCommpassword);
		}
	}
	/** 动态验证码 设置此项 
	 */
	public void setDynPwd(String aDynPwd)
	{
		if (this.h != null)
		{
			this.h.i("dyn_pwd");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("dyn_pwd", aDynPwd);
		}
	}
	/** 委托安全信息 设置此项 
	 */
	@Override
	public void setEntrustSafety(String aEntrustSafety)
	{
		if (this.h != null)
		{
			this.h.i("entrust_safety");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("entrust_safety", aEntrustSafety);
		}
	}
	/** IMEI码 设置此项 
	 */
	public void setImeiCode(String aImeiCode)
	{
		if (this.h != null)
		{
			this.h.i("imei_code");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("imei_code", aImeiCode);
		}
	}
	/** 输入内容 设置此项 
	 */
	public void setInputContent(String aInputContent)
	{
		if (this.h != null)
		{
			this.h.i("input_content");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("input_content", aInputContent);
		}
	}
	/** 局域网地址 设置此项 
	 */
	@Override
	public void setInternalIp(String aInternalIp)
	{
		if (this.h != null)
		{
			this.h.i("internal_ip");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("internal_ip", aInternalIp);
		}
	}
	/** 客户MAC地址 设置此项 
	 */
	@Override
	public void setMacAddr(String aMacAddr)
	{
		if (this.h != null)
		{
			this.h.i("mac_addr");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("mac_addr", aMacAddr);
		}
	}
	/** 终端编码 设置此项 
	 */
	public void setMachinecode(String aMachinecode)
	{
		if (this.h != null)
		{
			this.h.i("machinecode");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("machinecode", aMachinecode);
		}
	}
	/** 移动验证码校验串 设置此项 
	 */
	public void setMobCkCode(String aMobCkCode)
	{
		if (this.h != null)
		{
			this.h.i("mob_ck_code");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("mob_ck_code", aMobCkCode);
		}
	}
	/** mobile_uuid 设置此项 
	 */
	@Override
	public void setMobileUuid(String aMobileUuid)
	{
		if (this.h != null)
		{
			this.h.i("mobile_uuid");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("mobile_uuid", aMobileUuid);
		}
	}
	/** 委托方式 设置此项
	 */
	@Override
	public void setOpEntrustWay(String aOpEntrustWay)
	{
		if (this.h != null)
		{
			this.h.i("op_entrust_way");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("op_entrust_way", aOpEntrustWay);
		}
	}
	/** 用户站点 设置此项 
	 */
	@Override
	public void setOpStation(String aOpStation)
	{
		if (this.h != null)
		{
			this.h.i("op_station");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("op_station", aOpStation);
		}
	}
	/** 密码 设置此项 
	 */
	@Override
	public void setPassword(String aPassword)
	{
		if (this.h != null)
		{
			this.h.i("password");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("password", aPassword);
		}
	}
	/** 安全信息 设置此项 
	 */
	@Override
	public void setSafetyInfo(String aSafetyInfo)
	{
		if (this.h != null)
		{
			this.h.i("safety_info");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("safety_info", aSafetyInfo);
		}
	}
	/** 客户端通道类别 设置此项 
	 */
	public void setTerminalWay(String aTerminalWay)
	{
		if (this.h != null)
		{
			this.h.i("terminal_way");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("terminal_way", aTerminalWay);
		}
	}
	/** 版本 设置此项 
	 */
	@Override
	public void setVersion(String aVersion)
	{
		if (this.h != null)
		{
			this.h.i("version");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("version", aVersion);
		}
	}
	
	/**@return String :账号内容	 */
	public String getAccountContent()
	{
		// Every getter returns an empty string, not null, when h is null, so callers cannot tell a
		// missing dataset from an empty field.
		if (this.h != null)
			return this.h.e("account_content");
		else
			return "";
	}
	/** 账号内容	 提供set方法
	 */
	public void setAccountContent(String aAccountContent)
	{
		if (this.h != null)
		{
			this.h.i("account_content");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("account_content", aAccountContent);
		}
	}
	
	/**@return String :营业部代码	 */
	public String getBranchNo()
	{
		if (this.h != null)
			return this.h.e("branch_no");
		else
			return "";
	}
	/** 营业部代码	 提供set方法
	 */
	@Override
	public void setBranchNo(String aBranchNo)
	{
		if (this.h != null)
		{
			this.h.i("branch_no");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("branch_no", aBranchNo);
		}
	}
	
	/**@return String :账号类型	 */
	public String getContentType()
	{
		if (this.h != null)
			return this.h.e("content_type");
		else
			return "";
	}
	/** 账号类型	 提供set方法
	 */
	public void setContentType(String aContentType)
	{
		if (this.h != null)
		{
			this.h.i("content_type");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("content_type", aContentType);
		}
	}
	
	/**@return String :sessionno	 */
	@Override
	public String getSessionNo()
	{
		// The header-style keys "SessionNo", "UserCode" and "UserParam1" to "UserParam3" are mixed
		// case, unlike the body fields; the key lookup may be case sensitive, so keep the
		// spelling.
		if (this.h != null)
			return this.h.e("SessionNo");
		else
			return "";
	}
	

	
	/**
	 * @return String :请求功能的发起人代码
	 */
	@Override
	public String getUserCode()
	{
		if (this.h != null)
			return this.h.e("UserCode");
		else
			return "";
	}

	/**
	 * @return String :用户自定义参数1
	 */
	@Override
	public String getUserParam1()
	{
		if (this.h != null)
			return this.h.e("UserParam1");
		else
			return "";
	}

	/**
	 * @return String :用户自定义参数2
	 */
	@Override
	public String getUserParam2()
	{
		if (this.h != null)
			return this.h.e("UserParam2");
		else
			return "";
	}

	/**
	 * @return String :用户自定义参数3
	 */
	@Override
	public String getUserParam3()
	{
		if (this.h != null)
			return this.h.e("UserParam3");
		else
			return "";
	}

	/**
	 * @return String :资产类型	 */
	public String getAssetType()
	{
		if (this.h != null)
			return this.h.e("asset_type");
		else
			return "";
	}

	/**
	 * @return String :银行代码	 */
	public String getBankNo()
	{
		if (this.h != null)
			return this.h.e("bank_no");
		else
			return "";
	}

	/**
	 * @return String :银行签约标志	 */
	public String getBankTransFlag()
	{
		if (this.h != null)
			return this.h.e("bank_trans_flag");
		else
			return "";
	}

	/**
	 * Reads "client_id" from this packet's dataset, replacing the inherited getter.
	 */
	@Override
	public String getClientId()
	{
		if (this.h != null)
			return this.h.e("client_id");
		else
			return "";
	}

	/**
	 * @return String :客户姓名	 */
	public String getClientName()
	{
		if (this.h != null)
			return this.h.e("client_name");
		else
			return "";
	}

	/**
	 * @return String :客户权限	 */
	public String getClientRights()
	{
		if (this.h != null)
			return this.h.e("client_rights");
		else
			return "";
	}

	/**
	 * @return String :公司名称	 */
	public String getCompanyName()
	{
		if (this.h != null)
			return this.h.e("company_name");
		else
			return "";
	}

	/**
	 * @return String :客户分组	 */
	public String getCorpClientGroup()
	{
		if (this.h != null)
			return this.h.e("corp_client_group");
		else
			return "";
	}

	/**
	 * @return String :到期日期	 */
	public String getCorpEndDate()
	{
		if (this.h != null)
			return this.h.e("corp_end_date");
		else
			return "";
	}

	/**
	 * @return String :客户风险等级	 */
	public String getCorpRiskLevel()
	{
		if (this.h != null)
			return this.h.e("corp_risk_level");
		else
			return "";
	}

	/**
	 * @return String :客户风险等级名称	 */
	public String getCorpRisklevelName()
	{
		if (this.h != null)
			return this.h.e("corp_risklevel_name");
		else
			return "";
	}

	/**
	 * @return String :当前余额	 */
	public String getCurrentBalance()
	{
		if (this.h != null)
			return this.h.e("current_balance");
		else
			return "";
	}

	/**
	 * @return String :可用资金	 */
	public String getEnableBalance()
	{
		if (this.h != null)
			return this.h.e("enable_balance");
		else
			return "";
	}

	/**
	 * @return String :错误原因	 */
	@Override
	public String getErrorInfo()
	{
		if (this.h != null)
			return this.h.e("error_info");
		else
			return "";
	}

	/**
	 * @return String :错误号	 */
	public String getErrorNoStr()
	{
		// The error number comes back as the raw string from "error_no"; no number parsing is done
		// here.
		if (this.h != null)
			return this.h.e("error_no");
		else
			return "";
	}

	/**
	 * @return String :交易所名称	 */
	public String getExchangeName()
	{
		if (this.h != null)
			return this.h.e("exchange_name");
		else
			return "";
	}

	/**
	 * @return String :交易所类型	 */
	public String getExchangeType()
	{
		if (this.h != null)
			return this.h.e("exchange_type");
		else
			return "";
	}

	/**
	 * Reads "fund_account" from this packet's own dataset.
	 */
	@Override
	public String getFundAccount()
	{
		if (this.h != null)
			return this.h.e("fund_account");
		else
			return "";
	}

	/**
	 * @return String :查询出的资金账号个数	 */
	public String getFundaccountCount()
	{
		// The count arrives as a string; convert it before using it in arithmetic.
		if (this.h != null)
			return this.h.e("fundaccount_count");
		else
			return "";
	}

	/**
	 * @return String :初始化日期	 */
	public String getInitDate()
	{
		if (this.h != null)
			return this.h.e("init_date");
		else
			return "";
	}

	/**
	 * @return String :初始化密码标志	 */
	public String getInitpasswdFlag()
	{
		if (this.h != null)
			return this.h.e("initpasswd_flag");
		else
			return "";
	}

	/**
	 * @return String :上次日期	 */
	public String getLastDate()
	{
		if (this.h != null)
			return this.h.e("last_date");
		else
			return "";
	}

	/**
	 * @return String :上次登陆地址	 */
	public String getLastLoginRegion()
	{
		if (this.h != null)
			return this.h.e("last_login_region");
		else
			return "";
	}

	/**
	 * @return String :上次登陆mac地址	 */
	public String getLastMacAddr()
	{
		if (this.h != null)
			return this.h.e("last_mac_addr");
		else
			return "";
	}

	/**
	 * @return String :最后一次操作委托方式	 */
	public String getLastOpEntrustWay()
	{
		if (this.h != null)
			return this.h.e("last_op_entrust_way");
		else
			return "";
	}

	/**
	 * @return String :上次登陆客户站点IP	 */
	public String getLastOpIp()
	{
		if (this.h != null)
			return this.h.e("last_op_ip");
		else
			return "";
	}

	/**
	 * @return String :上次登陆客户站点	 */
	public String getLastOpStation()
	{
		if (this.h != null)
			return this.h.e("last_op_station");
		else
			return "";
	}

	/**
	 * @return String :登录日期
	 */
	public String getLoginDate()
	{
		if (this.h != null)
			return this.h.e("login_date");
		else
			return "";
	}

	/**
	 * @return String :登录时间
	 */
	public String getLoginTime()
	{
		if (this.h != null)
			return this.h.e("login_time");
		else
			return "";
	}

	/**
	 * @return String :消息配置标志	 */
	public String getMessageFlag()
	{
		if (this.h != null)
			return this.h.e("message_flag");
		else
			return "";
	}

	/**
	 * @return String :币种个数	 */
	public String getMoneyCount()
	{
		if (this.h != null)
			return this.h.e("money_count");
		else
			return "";
	}

	/**
	 * @return String :币种	 */
	public String getMoneyType()
	{
		if (this.h != null)
			return this.h.e("money_type");
		else
			return "";
	}

	/**
	 * @return String :在线时间	 */
	public String getOnlineTime()
	{
		if (this.h != null)
			return this.h.e("online_time");
		else
			return "";
	}

	/**
	 * @return String :备注	 */
	public String getRemark()
	{
		if (this.h != null)
			return this.h.e("remark");
		else
			return "";
	}

	/**
	 * @return String :需要获取下个令牌	 */
	public String getRequireNextToken()
	{
		if (this.h != null)
			return this.h.e("require_next_token");
		else
			return "";
	}

	/**
	 * @return String :是否绑定安全设备	 */
	public String getSafetyDeviceBound()
	{
		if (this.h != null)
			return this.h.e("safety_device_bound");
		else
			return "";
	}

	/**
	 * @return String :安全限制交易	 */
	public String getSafetyRestrictedAction()
	{
		if (this.h != null)
			return this.h.e("safety_restricted_action");
		else
			return "";
	}

	/**
	 * @return String :安全信息限制	 */
	public String getSafetyRestrictedInfo()
	{
		if (this.h != null)
			return this.h.e("safety_restricted_info");
		else
			return "";
	}

	/**
	 * @return String :平仓标志	 */
	public String getSquareFlag()
	{
		if (this.h != null)
			return this.h.e("square_flag");
		else
			return "";
	}

	/**
	 * @return String :股东代码	 */
	public String getStockAccount()
	{
		if (this.h != null)
			return this.h.e("stock_account");
		else
			return "";
	}

	/**
	 * @return String :系统状态	 */
	public String getSysStatus()
	{
		if (this.h != null)
			return this.h.e("sys_status");
		else
			return "";
	}

	/**
	 * @return String :系统状态名称	 */
	public String getSysStatusName()
	{
		if (this.h != null)
			return this.h.e("sys_status_name");
		else
			return "";
	}

	/**
	 * @return String :确认标志	 */
	public String getTabconfirmFlag()
	{
		if (this.h != null)
			return this.h.e("tabconfirm_flag");
		else
			return "";
	}

	/**
	 * @return String :自定义保留信息	 */
	public String getUserReserveMesg()
	{
		if (this.h != null)
			return this.h.e("user_reserve_mesg");
		else
			return "";
	}

	/**
	 * @return String :有效标志	 */
	public String getValidFlag()
	{
		if (this.h != null)
			return this.h.e("valid_flag");
		else
			return "";
	}
	
	/**
	 * @return String :风险警示信息	 */
	public String getRiskAlertInfo()
	{
		if (this.h != null)
			return this.h.e("risk_alert_info");
		else
			return "";
	}
	
	/**
	 * @return String :启用标志	 */
	public String getEnableFlag()
	{
		if (this.h != null)
			return this.h.e("enable_flag");
		else
			return "";
	}
	
	
	/**
	 * @return String :证件号码提示	 */
	public String getIdCardAlertInfo()
	{
		if (this.h != null)
			return this.h.e("id_card_alert_info");
		else
			return "";
	}
	
	/**
	 * @return String :提示	 */
	public String getAlertInfo()
	{
		if (this.h != null)
			return this.h.e("alert_info");
		else
			return "";
	}
	
}
