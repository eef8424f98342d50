/*
 * Builds the operations-backend user authentication request for function 600 and reads its result.
 * Unlike the other MACS packets here, each setter passes the column name and value to
 * dataset.addStringColumn in a single call. It does not add a column, ensure a row and update as
 * separate steps. Getters read login_result, the encrypted resource number and text, and the auth
 * id. With no dataset the setters are ignored and the getters return null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *   运营后台用户身份验证包
 */
public class MacsUserAuthenticatePacket extends MacsCommBiz  {

    public static final int FUNCTION_ID = 600;

	public MacsUserAuthenticatePacket() {
		super(FUNCTION_ID);
	}
	
	public MacsUserAuthenticatePacket(byte[] bytesPacket) {
		super(bytesPacket);
		this.setFunctionId(MacsUserAuthenticatePacket.FUNCTION_ID);
	}	
		
	  /**
     *  设置终端类别
     *
     */
	public void setTerminalType( String value)
	{
		if(dataset != null)
		{
			dataset.addStringColumn("terminal_type", value);
		}
	}	
			
 	  /**
     *  设置终端版本
     *
     */
	public void setTerminalVersion( String value)
	{
		if(dataset != null)
		{
			dataset.addStringColumn("terminal_version", value);
		}
	}	
			
 	  /**
     *  设置终端号
     *
     */
	public void setTerminalNo( String value)
	{
		if(dataset != null)
		{
			dataset.addStringColumn("terminal_no", value);
		}
	}	
			
 	  /**
     *  设置MAC地址
     *
     */
	public void setMacAddress( String value)
	{
		if(dataset != null)
		{
			dataset.addStringColumn("mac_address", value);
		}
	}	
			
 	  /**
     *  设置登录方式
     *
     */
	public void setLoginWay( String value)
	{
		if(dataset != null)
		{
			dataset.addStringColumn("login_way", value);
		}
	}	
			
 	  /**
     *  设置登录账号
     *
     */
	public void setLoginAccount( String value)
	{
		if(dataset != null)
		{
			dataset.addStringColumn("login_account", value);
		}
	}	
			
 	  /**
     *  设置鉴权密码
     *
     */
	public void setAuthPassword( String value)
	{
		if(dataset != null)
		{
			dataset.addStringColumn("auth_password", value);
		}
	}	
			
			
 	  /**
     *  获得登录结果
     *
     */
	public String  getLoginResult( )
	{
		// Callers must check for null here, because this class, unlike the others in the package,
		// does not fall back to an empty string.
		if(dataset!=null)
		{
			return dataset.getString("login_result");
		}
		return null;
	}
			
 	  /**
     *  获得加密资源号
     *
     */
	public String  getEnResourceNo( )
	{
		if(dataset!=null)
		{
			return dataset.getString("en_resource_no");
		}
		return null;
	}
			
 	  /**
     *  获得运营后台加密敏感资料
     */
	public String  getEnResourceStr( )
	{
		if(dataset!=null)
		{
			return dataset.getString("en_resource_str");
		}
		return null;
	}
			
 	  /**
     *  获得权限认证Id
     *
     */
	public String  getAuthId( )
	{
		if(dataset!=null)
		{
			return dataset.getString("auth_id");
		}
		return null;
	}
			

}
