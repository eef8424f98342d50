/*
 * Builds the login request for function 28017 and reads its reply fields through the inherited
 * dataset field, the only state its methods share. Each setter adds its column, appends a row only
 * when the row count is 0, and then writes the string value. Setters may therefore be called in
 * any order and together append at most one row. Each getter returns getString for its column, or
 * an empty string when the dataset is null; in that case every setter is a silent no-op. Only
 * branch_no has both a setter and a getter here.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
* 功能说明：登陆
**/
public class OtherLoginPacket extends OtherTradeMarketPacket
{
	/**
	 * Function number carried by every packet of this class; both constructors apply it.
	 */
	public static final int FUNCTION_ID = 28017;
	
	/**
	 * Wraps received bytes: the superclass constructor runs first, as Java requires, and
	 * setFunctionId then leaves the function ID at 28017 whatever that constructor set.
	 */
	public OtherLoginPacket(byte[] data)
	{
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Outgoing form: FUNCTION_ID is handed to the superclass constructor rather than set
	 * afterwards.
	 */
	public OtherLoginPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * Every setter here takes the same three steps: add the column, append a row only if there are
	 * none, then updateString. Because of the row check, setAccountContent followed by setBranchNo
	 * leaves one row, not two; without it each setter would append its own row.
	 */
	public void setAccountContent(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("account_content");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("account_content", value);
		}
	}

	/**
	 * Writes the branch_no key, the one key in this class that also has a getter.
	 */
	public void setBranchNo(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("branch_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no", value);
		}
	}

	public void setCertCn(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("cert_cn");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("cert_cn", value);
		}
	}

	/**
	 * The column key is certficate_no, exactly as spelled here; code that reads this field
	 * elsewhere has to use that same key.
	 */
	public void setCertificateNo(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("certficate_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("certficate_no", value);
		}
	}

	public void setCertInfo(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("cert_info");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("cert_info", value);
		}
	}

	public void setCertIsscn(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("cert_isscn");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("cert_isscn", value);
		}
	}

	public void setClientVer(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("client_ver");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_ver", value);
		}
	}

	/**
	 * comm_pwd is stored exactly as passed, as are dyn_pwd and password; a null value goes
	 * straight to updateString.
	 */
	public void setCommPwd(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("comm_pwd");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("comm_pwd", value);
		}
	}

	public void setCpuid(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("cpuid");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("cpuid", value);
		}
	}

	public void setDiskSerialId(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("disk_serial_id");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("disk_serial_id", value);
		}
	}

	public void setDynPwd(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("dyn_pwd");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("dyn_pwd", value);
		}
	}

	public void setEntrustSafety(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("entrust_safety");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_safety", value);
		}
	}

	public void setEntrustWay(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("entrust_way");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_way", value);
		}
	}

	public void setInputContent(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("input_content");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("input_content", value);
		}
	}

	public void setMacAddr(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("mac_addr");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mac_addr", value);
		}
	}

	public void setMobileCode(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("mobile_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mobile_code", value);
		}
	}

	public void setOpStation(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("op_station");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_station", value);
		}
	}

	/**
	 * This is the same password key that OtherMaxAmountPacket and OtherRevocableQuery write in
	 * their own requests.
	 */
	public void setPassword(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("password");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("password", value);
		}
	}

	public void setSafetyInfo(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("safety_info");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("safety_info", value);
		}
	}

	public void setVersion(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("version");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("version", value);
		}
	}

	/**
	 * Every getter returns an empty string for a null dataset and otherwise getString's result, so
	 * an empty result alone cannot tell a missing dataset from an empty column.
	 */
	public String getAlertInfo()
	{
		if(dataset != null)
			return dataset.getString("alert_info");
		else
			return "";
	}

	public String getBranchNo()
	{
		if(dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}

	public String getCheckedInfo()
	{
		if(dataset != null)
			return dataset.getString("checked_info");
		else
			return "";
	}

	public String getClientId()
	{
		if(dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	public String getClientName()
	{
		if(dataset != null)
			return dataset.getString("client_name");
		else
			return "";
	}

	/**
	 * Overrides the superclass method with a direct read of error_info from this packet's dataset.
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset != null)
			return dataset.getString("error_info");
		else
			return "";
	}

	/**
	 * error_no is returned as text, not parsed; a caller testing for success must parse or compare
	 * it itself.
	 */
	public String getErrorNo()
	{
		if(dataset != null)
			return dataset.getString("error_no");
		else
			return "";
	}

	public String getFundAccount()
	{
		if(dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	public String getInitDate()
	{
		if(dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}

	public String getLastDate()
	{
		if(dataset != null)
			return dataset.getString("last_date");
		else
			return "";
	}

	public String getLastEntrustWay()
	{
		if(dataset != null)
			return dataset.getString("last_entrust_way");
		else
			return "";
	}

	public String getLastEntrustWayName()
	{
		if(dataset != null)
			return dataset.getString("last_entrust_way_name");
		else
			return "";
	}

	public String getLastOpIp()
	{
		if(dataset != null)
			return dataset.getString("last_op_ip");
		else
			return "";
	}

	public String getLoginDate()
	{
		if(dataset != null)
			return dataset.getString("login_date");
		else
			return "";
	}

	public String getLoginTime()
	{
		if(dataset != null)
			return dataset.getString("login_time");
		else
			return "";
	}

	/**
	 * next_token is handed back verbatim; the class keeps no field of its own to hold it.
	 */
	public String getNextToken()
	{
		if(dataset != null)
			return dataset.getString("next_token");
		else
			return "";
	}

	public String getSafetyDevbound()
	{
		if(dataset != null)
			return dataset.getString("safety_devbound");
		else
			return "";
	}

	/**
	 * session_no matches the key that setSessionNo writes in OtherMaxAmountPacket and
	 * OtherRevocableQuery; no code here passes it across.
	 */
	public String getSessionNo()
	{
		if(dataset != null)
			return dataset.getString("session_no");
		else
			return "";
	}

	public String getTabconfirmFlag()
	{
		if(dataset != null)
			return dataset.getString("tabconfirm_flag");
		else
			return "";
	}

	/**
	 * user_data is only read here; this class has no setter for it.
	 */
	public String getUserData()
	{
		if(dataset != null)
			return dataset.getString("user_data");
		else
			return "";
	}

}
