/*
 * Describes the function 200 login. Setters put account, password and certificate fields into the
 * request dataset, and getters read session, status, last-login and client fields from the reply.
 * Every getter here returns null, not "", when the dataset is null, so callers must check for
 * null. Two write styles exist side by side. dyn_pwd and comm_pwd go through addColumn, a row
 * check and updateString, while every other setter makes a single addStringColumn call with the
 * name and value. The class is marked @Deprecated.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * <p>
 * Title: 用户登陆，功能号200</p>
 * 
 */
@Deprecated
public class LoginPacket extends TradePacket
{
	static public final int FUNCTION_ID  = 200;

	public LoginPacket()
	{
		// Passes the fixed first argument 103 and FUNCTION_ID to the same two-argument parent
		// constructor that the next constructor exposes, so new LoginPacket() builds the same as
		// new LoginPacket(103, 200).
		super(103,FUNCTION_ID);
	}

	public LoginPacket(int a_iSystemNo, int sFunctionNo )
	{
		// Lets the caller choose both numbers; nothing checks that sFunctionNo is 200.
		super(a_iSystemNo, sFunctionNo);
	}

	public LoginPacket(byte[] a_sRequestData )
	{
		super(a_sRequestData);
		// Sets the function id to FUNCTION_ID after the parent has consumed the bytes.
		setFunctionId(FUNCTION_ID); 
	}

	public String getSysStatusName()
	{
		if (dataset != null)
		{
			return dataset.getString("sys_status_name");
		}
		// Returns null, not "", when no dataset exists; every getter in this class behaves this
		// way.
		return null;
	}
	
	public String getSysStatus()
	{
		if (dataset != null)
		{
			return dataset.getString("sys_status");
		}
		return null;
	}

	@Override
	public String getUserData()
	{
		if (dataset != null)
		{
			return dataset.getString("user_data");
		}
		return null;
	}	
	
	@Override
	public String getLegacySessionNo()
	{
		if(dataset != null)
		{
			// Overrides a parent method and reads the session_no column.
			return dataset.getString("session_no");
		}
		return null;
	}
	
	public String getLoginTime()
	{
		if(dataset != null)
		{
			return dataset.getString("login_time");
		}
		return null;
	}
	
	public String getLoginDate()
	{
		if(dataset != null)
		{
			return dataset.getString("login_date");
		}
		return null;
	}
	
	public String getLastOpStation()
	{
		if(dataset != null)
		{
			return dataset.getString("last_op_station");
		}
		return null;
	}
	
	public String getLastOpEntrustWay()
	{
		if(dataset != null)
		{
			return dataset.getString("last_op_entrust_way");
		}
		return null;
	}
	
	public String getLastOpEntrustWayName()
	{
		if(dataset != null)
		{
			return dataset.getString("last_op_entrust_way_name");
		}
		return null;
	}
	
	public String getLastLoginInfo()
	{
		if(dataset != null)
		{
			return dataset.getString("last_login_info");
		}
		return null;
	}
	
	public String getLastDate()
	{
		if(dataset != null)
		{
			return dataset.getString("last_date");
		}
		return null;
	}

	
	public String getLastMacAddr()
	{
		if(dataset != null)
		{
			return dataset.getString("last_mac_addr");
		}
		return null;
	}
		
	public String getBranchNo()
	{
		if (dataset != null)
		{
			return dataset.getString("branch_no");
		}
		return null;
	}	

	public String getInitpasswdFlag()
	{
		if(dataset != null)
		{
			return dataset.getString("initpasswd_flag");
		}
		return null;
	}
	
	public String getLoginClientId()
	{
		if(dataset != null)
		{
			// Reads client_id under its own method name. It is separate from the parent's
			// getClientId, which HomsLoginPacket overrides.
			return dataset.getString("client_id");
		}
		return null;
	}
	
	public String getClientName()
	{
		if(dataset != null)
		{
			return dataset.getString("client_name");
		}
		return null;
	}
	
	public String getAlertInfo()
	{
		if(dataset != null)
		{
			return dataset.getString("alert_info");
		}
		return null;
	}
	
	public String getCheckedInfo()
	{
		if(dataset != null)
		{
			return dataset.getString("checked_info");
		}
		return null;
	}
	
	public String getSafetyDeviceBound()
	{
		if(dataset != null)
		{
			return dataset.getString("safety_device_bound");
		}
		return null;
	}
	
	public String getNextToken()
	{
		if(dataset != null)
		{
			return dataset.getString("next_token");
		}
		return null;
	}
	
	
	public String getClientRights()
	{
		if(dataset != null)
		{
			return dataset.getString("client_rights");
		}
		return null;
	}
	
	public String getRemark()
	{
		if(dataset != null)
		{
			return dataset.getString("remark");
		}
		return null;
	}
	
	@Override
	public String getFundAccount()
	{
		if(dataset != null)
		{
			return dataset.getString("fund_account");
		}
		return null;
	}
	
	/**
	 * set input_content：帐号类别
	 * @param a_sInputContent
	 */
	public void setInputContent(String a_sInputContent)
	{
		if(dataset != null) 
		{
			// A single addStringColumn call with name and value. This class makes no row check
			// here, unlike setDynPwd below.
			dataset.addStringColumn("input_content", a_sInputContent);
		}    
	};	
	
	/**
	 * set account_content：上送的客户号
	 * @param a_sAccountContent
	 */
	public void setAccountContent(String a_sAccountContent)
	{
		if(dataset != null) 
		{
			dataset.addStringColumn("account_content", a_sAccountContent);
		}    
	};		
	
	/**
	 * set content_type：输入方式
	 * @param a_sContentType
	 */
	public void setContentType(String a_sContentType)
	{
		if(dataset != null) 
		{
			dataset.addStringColumn("content_type", a_sContentType);
		}    
	};
	
	
	/**
	 * set dyn_pwd：手机动态密码
	 * @param a_sDynPwd
	 */
	public void setDynPwd(String a_sDynPwd)
	{
		if(dataset != null) 
		{
			dataset.addColumn("dyn_pwd");
			// Only this setter and setCommPwd use the explicit row check: a row is appended when
			// the dataset has none, then the value is written.
			if(dataset.getRowCount() == 0) 
			{
				dataset.appendRow();
			}	    
			dataset.updateString("dyn_pwd", a_sDynPwd);
		}    
	};
	
	/**
	 * set comm_pwd：通讯密码
	 * @param a_sCommPwd
	 */
	public void setCommPwd(String a_sCommPwd)
	{
		if(dataset != null) 
		{
			dataset.addColumn("comm_pwd");
			if(dataset.getRowCount() == 0) 
			{
				dataset.appendRow();
			}	    
			dataset.updateString("comm_pwd", a_sCommPwd);
		}    
	};

	
	
	/**
	 * set certficate_no：CA证书序列号
	 * @param a_sCertificateNo
	 */
	public void setCertificateNo(String a_sCertificateNo)
	{
		if(dataset != null) 
		{
			// The column key is certficate_no, spelled exactly as written here.
			dataset.addStringColumn("certficate_no", a_sCertificateNo);
		}    
	};
	
	/**
	 * set cert_isscn：CA证书颁发者
	 * @param a_sCertIssuer
	 */
	public void setCertIssuer(String a_sCertIssuer)
	{
		if(dataset != null) 
		{
			dataset.addStringColumn("cert_isscn", a_sCertIssuer);
		}    
	};
	
	/**
	 * set cert_cn：CA证书用户DN
	 * @param a_sCertCn
	 */
	public void setCertCn(String a_sCertCn)
	{
		if(dataset != null) 
		{
			dataset.addStringColumn("cert_cn", a_sCertCn);
		}    
	};


	
	/**
	 * set cert_infor：CA证书原文
	 * @param a_sCertInfor
	 */
	public void setCertInfo(String a_sCertInfor)
	{
		if(dataset != null) 
		{
			// The method is named setCertInfo, but the column it writes is cert_infor.
			dataset.addStringColumn("cert_infor", a_sCertInfor);
		}    
	};	
			
}
