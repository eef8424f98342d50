/*
 * Request and reply packet for function 415, the customer information query. Most of its setters
 * override MarginTradePacket's and write login and terminal fields, such as SessionNo,
 * fund_account, password, op_station and mac_addr, into the inherited dataset. Each setter adds
 * its column, appends a row only when the dataset is empty, writes the value, and does nothing
 * when the dataset is null. The getters read the customer profile columns back from the same
 * dataset and return an empty string when there is none. branch_no is the only column with both a
 * setter and a getter. Both constructors fix the function id to 415.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 客户信息查询
 */
public class MarginCustomerInfoQuery extends MarginTradePacket
{
	/**
	 * Both constructors use this constant, so every instance is tagged 415.
	 */
	public static final int functionId = 415;

	public MarginCustomerInfoQuery(byte[] source) 
	{
		super(source);
		// The id is set after the parent has processed the bytes, so 415 is the value that
		// remains.
		this.setFunctionId(functionId);
	}

	public MarginCustomerInfoQuery()
	{
		// Passing the id to the parent means a new request starts out tagged 415.
		super(functionId);
	}

	/**
	 * 设置登录令牌.
	 * 变量名:SessionNo
	*/
	@Override
	public void setSessionNo(String value)
	{
		// The override writes into this packet's dataset. With a null dataset the session token is
		// dropped without any error.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("SessionNo");
			// The first setter called on an empty dataset creates the only row. Later setters see
			// a count of 1 and append nothing, so the setters can be called in any order.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("SessionNo", value);
		}
	}
	/**
	 * 设置券商自定义用户代码.
	 * 变量名:UserCode
	*/
	@Override
	public void setUserCode(String value)
	{
		if (this.dataset != null) 
		{
			// The column names SessionNo, UserCode and UserParam1 to UserParam3 keep the exact
			// spelling and case shown, unlike the lower-case names used elsewhere.
			this.dataset.addColumn("UserCode");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserCode", value);
		}
	}
	/**
	 * 设置订立合同流水号.
	 * 变量名:UserParam1
	*/
	@Override
	public void setUserParam1(String value)
	{
		// Each of the three UserParam setters writes only its own column; setting one does not
		// touch the others.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("UserParam1");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam1", value);
		}
	}
	/**
	 * 设置入金流水号.
	 * 变量名:UserParam2
	*/
	@Override
	public void setUserParam2(String value)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("UserParam2");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam2", value);
		}
	}
	/**
	 * 设置预留.
	 * 变量名:UserParam3
	*/
	@Override
	public void setUserParam3(String value)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("UserParam3");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam3", value);
		}
	}
	/**
	 * 设置客户号.
	 * 变量名:client_id
	*/
	@Override
	public void setClientId(String value)
	{
		if (this.dataset != null) 
		{
			// client_id can be set here but has no getter in this class, so it is not read back
			// from this packet.
			this.dataset.addColumn("client_id");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_id", value);
		}
	}
	/**
	 * 设置版本号.
	 * 变量名:client_ver
	*/
	@Override
	public void setClientVer(String value)
	{
		if (this.dataset != null) 
		{
			// client_ver and version (set below) are two distinct columns; filling one leaves the
			// other unset.
			this.dataset.addColumn("client_ver");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_ver", value);
		}
	}
	/**
	 * 设置是否采用安全认证.
	 * 变量名:entrust_safety
	 * 0 不采用 Trusdegree+password，
	 * 1 采用Trusdegree+password，
	 * 2 采用encrypt_key+encrypt_certinfo
	*/
	@Override
	public void setEntrustSafety(String value)
	{
		// The value is stored as given, with no check against the listed choices, so an unexpected
		// string is sent unchanged.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("entrust_safety");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_safety", value);
		}
	}
	/**
	 * 设置资金帐号.
	 * 变量名:fund_account
	*/
	@Override
	public void setFundAccount(String value)
	{
		if (this.dataset != null) 
		{
			// fund_account is written here but has no getter in this class.
			this.dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("fund_account", value);
		}
	}
	/**
	 * 设置IMEI码.
	 * 变量名:imei_code
	*/
	public void setImeiCode(String value)
	{
		if (this.dataset != null) 
		{
			// imei_code follows the same pattern: it adds the column, appends a row if none
			// exists, then writes.
			this.dataset.addColumn("imei_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("imei_code", value);
		}
	}
	/**
	 * 设置内部IP.
	 * 变量名:internal_ip
	*/
	@Override
	public void setInternalIp(String value)
	{
		if (this.dataset != null) 
		{
			// The address is stored as a plain string with no format check.
			this.dataset.addColumn("internal_ip");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("internal_ip", value);
		}
	}
	/**
	 * 设置MAC地址.
	 * 变量名:mac_addr
	*/
	@Override
	public void setMacAddr(String value)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("mac_addr");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mac_addr", value);
		}
	}
	/**
	 * 设置手机UUID.
	 * 变量名:mobile_uuid
	*/
	@Override
	public void setMobileUuid(String value)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("mobile_uuid");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mobile_uuid", value);
		}
	}
	/**
	 * 设置委托方式.
	 * 变量名:op_entrust_way
	*/
	@Override
	public void setOpEntrustWay(String value)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("op_entrust_way");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_entrust_way", value);
		}
	}
	/**
	 * 设置站点地址.
	 * 变量名:op_station
	 * 登陆的站点信息
	*/
	@Override
	public void setOpStation(String value)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("op_station");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_station", value);
		}
	}
	/**
	 * 设置交易密码.
	 * 变量名:password
	*/
	@Override
	public void setPassword(String value)
	{
		// The value is written into the dataset exactly as passed; this class applies no
		// transformation to it.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("password", value);
		}
	}
	/**
	 * 设置版本号.
	 * 变量名:version
	*/
	@Override
	public void setVersion(String value)
	{
		if (this.dataset != null) 
		{
			// This writes the version column, separate from client_ver.
			this.dataset.addColumn("version");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("version", value);
		}
	}
	/**
	 * 获取营业部代码.
	 * 变量名:branch_no
	*/
	public String getBranchNo()
	{
		// This reads the same branch_no column that setBranchNo writes, so on a request it returns
		// what was stored there.
		if (this.dataset != null)
			return this.dataset.getString("branch_no");
		return "";
	}
	/**
	 * 设置营业部代码.
	 * 变量名:branch_no
	*/
	@Override
	public void setBranchNo(String value)
	{
		// This overrides the parent's setter so that branch_no lands in this packet's dataset,
		// where getBranchNo finds it.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("branch_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no", value);
		}
	}
	/**
	 * 获取账户标识.
	 * 变量名:account_data
	*/
	public String getAccountData()
	{
		if (this.dataset != null)
			return this.dataset.getString("account_data");
		return "";
	}
	/**
	 * 获取账户标识描述.
	 * 变量名:account_data_name
	*/
	public String getAccountDataName()
	{
		if (this.dataset != null)
			return this.dataset.getString("account_data_name");
		return "";
	}
	/**
	 * 获取住址.
	 * 变量名:address
	*/
	public String getAddress()
	{
		if (this.dataset != null)
			return this.dataset.getString("address");
		return "";
	}
	/**
	 * 获取家庭传呼机.
	 * 变量名:beeppager
	*/
	public String getBeeppager()
	{
		if (this.dataset != null)
			return this.dataset.getString("beeppager");
		return "";
	}
	/**
	 * 获取出生年月.
	 * 变量名:birthday
	*/
	public String getBirthday()
	{
		// The value is returned as stored, with no date parsing.
		if (this.dataset != null)
			return this.dataset.getString("birthday");
		return "";
	}
	/**
	 * 获取客户分类.
	 * 变量名:client_group
	*/
	public String getClientGroup()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_group");
		return "";
	}
	/**
	 * 获取客户名称.
	 * 变量名:client_name
	*/
	public String getClientName()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_name");
		return "";
	}
	/**
	 * 获取客户性别.
	 * 变量名:client_sex
	*/
	public String getClientSex()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_sex");
		return "";
	}
	/**
	 * 获取个人电子邮件.
	 * 变量名:e_mail
	*/
	public String getEMail()
	{
		if (this.dataset != null)
			return this.dataset.getString("e_mail");
		return "";
	}
	/**
	 * 获取错误信息.
	 * 变量名:error_info
	*/
	@Override
	public String getErrorInfo()
	{
		// This overrides the parent's getter to read error_info from this packet's dataset.
		// getErrorNo beside it reads the code from the same dataset.
		if (this.dataset != null)
			return this.dataset.getString("error_info");
		return "";
	}
	/**
	 * 获取错误号.
	 * 变量名:error_no
	*/
	public String getErrorNo()
	{
		// The error number is returned as a string, not parsed, and is the empty string when there
		// is no dataset.
		if (this.dataset != null)
			return this.dataset.getString("error_no");
		return "";
	}
	/**
	 * 获取传真.
	 * 变量名:fax
	*/
	public String getFax()
	{
		if (this.dataset != null)
			return this.dataset.getString("fax");
		return "";
	}
	/**
	 * 获取理财帐号.
	 * 变量名:fund_card
	*/
	public String getFundCard()
	{
		if (this.dataset != null)
			return this.dataset.getString("fund_card");
		return "";
	}
	/**
	 * 获取联机选股产品组.
	 * 变量名:group_name
	*/
	public String getGroupName()
	{
		if (this.dataset != null)
			return this.dataset.getString("group_name");
		return "";
	}
	/**
	 * 获取家庭电话.
	 * 变量名:home_tel
	*/
	public String getHomeTel()
	{
		if (this.dataset != null)
			return this.dataset.getString("home_tel");
		return "";
	}
	/**
	 * 获取证件地址.
	 * 变量名:id_address
	*/
	public String getIdAddress()
	{
		if (this.dataset != null)
			return this.dataset.getString("id_address");
		return "";
	}
	/**
	 * 获取证件有效期开始日期.
	 * 变量名:id_begindate
	*/
	public String getIdBegindate()
	{
		// The validity start (id_begindate) and end (id_term) come from two columns and are not
		// compared here.
		if (this.dataset != null)
			return this.dataset.getString("id_begindate");
		return "";
	}
	/**
	 * 获取证件类别.
	 * 变量名:id_kind
	*/
	public String getIdKind()
	{
		if (this.dataset != null)
			return this.dataset.getString("id_kind");
		return "";
	}
	/**
	 * 获取证件号码.
	 * 变量名:id_no
	*/
	public String getIdNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("id_no");
		return "";
	}
	/**
	 * 获取客户状态.
	 * 变量名:id_status
	*/
	public String getIdStatus()
	{
		if (this.dataset != null)
			return this.dataset.getString("id_status");
		return "";
	}
	/**
	 * 获取证件有效期结束日期.
	 * 变量名:id_term
	*/
	public String getIdTerm()
	{
		if (this.dataset != null)
			return this.dataset.getString("id_term");
		return "";
	}
	/**
	 * 获取客户英文姓.
	 * 变量名:last_name
	*/
	public String getLastName()
	{
		if (this.dataset != null)
			return this.dataset.getString("last_name");
		return "";
	}
	/**
	 * 获取邮政邮箱名称.
	 * 变量名:mail_name
	*/
	public String getMailName()
	{
		if (this.dataset != null)
			return this.dataset.getString("mail_name");
		return "";
	}
	/**
	 * 获取移动电话.
	 * 变量名:mobiletelephone
	*/
	public String getMobiletelephone()
	{
		if (this.dataset != null)
			return this.dataset.getString("mobiletelephone");
		return "";
	}
	/**
	 * 获取机构名称.
	 * 变量名:organ_name
	*/
	public String getOrganName()
	{
		if (this.dataset != null)
			return this.dataset.getString("organ_name");
		return "";
	}
	/**
	 * 获取机构属性.
	 * 变量名:organ_prop
	*/
	public String getOrganProp()
	{
		if (this.dataset != null)
			return this.dataset.getString("organ_prop");
		return "";
	}
	/**
	 * 获取传呼号码.
	 * 变量名:phonecode
	*/
	public String getPhonecode()
	{
		if (this.dataset != null)
			return this.dataset.getString("phonecode");
		return "";
	}
	/**
	 * 获取利润分配.
	 * 变量名:profit_flag
	*/
	public String getProfitFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("profit_flag");
		return "";
	}
	/**
	 * 获取风险等级.
	 * 变量名:risk_info
	*/
	public String getRiskInfo()
	{
		if (this.dataset != null)
			return this.dataset.getString("risk_info");
		return "";
	}
	/**
	 * 获取风险等级说明.
	 * 变量名:risk_name
	*/
	public String getRiskName()
	{
		// risk_info and risk_name are separate columns, so the level and its description take two
		// calls.
		if (this.dataset != null)
			return this.dataset.getString("risk_name");
		return "";
	}
	/**
	 * 获取产品风险类型权限.
	 * 变量名:term_flag
	*/
	public String getTermFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("term_flag");
		return "";
	}
	/**
	 * 获取邮政编码.
	 * 变量名:zipcode
	*/
	public String getZipcode()
	{
		// This is the last profile column; like every getter here, it returns an empty string when
		// the dataset is null.
		if (this.dataset != null)
			return this.dataset.getString("zipcode");
		return "";
	}

	
}
