/*
 * Builds the customer authorization request for function 601 and reads the result. It sends the
 * same seven login and terminal fields as the function-600 packet, but writes them with the
 * add-column, ensure-row, update sequence. The setters therefore share a single row, which only
 * the first call on an empty dataset appends. With no dataset the getters return an empty string
 * or 0 rather than null. getErrorInfo replaces the inherited method and reads error_info from the
 * reply.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 
 *   客户鉴权包
 *
 */
public class MacsUserAuthorizationPacket extends MacsCommBiz  {

    public static final int FUNCTION_ID = 601;
	/**
	 * 客户鉴权包
	 */
	public MacsUserAuthorizationPacket(byte[] bytesPacket) {
		super(bytesPacket);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 客户鉴权包
	 */
	public MacsUserAuthorizationPacket() {
		super(FUNCTION_ID);
	}
	
	  /**
     *  设置鉴权密码
     *
     */
	public void setAuthPassword( String value)
	{
			if(this.dataset != null)
			{
	 		 	this.dataset.addColumn("auth_password"); 
	 		 	// The row is appended only when none exists, so setting, say, auth_password and
	 		 	// then login_account still leaves exactly one row.
	 		 	if(this.dataset.getRowCount()==0){ this.dataset.appendRow();}
				 this.dataset.updateString("auth_password", value);
			}
	}	
			
 	  /**
     *  设置登录账号
     *
     */
	public void setLoginAccount( String value)
	{
			if(this.dataset != null)
			{
	 		 	this.dataset.addColumn("login_account"); 
	 		 	if(this.dataset.getRowCount()==0){ this.dataset.appendRow();}
				 this.dataset.updateString("login_account", value);
			}
	}	
			
 	  /**
     *  设置登录方式
     *
     */
	public void setLoginWay( String value)
	{
			if(this.dataset != null)
			{
	 		 	this.dataset.addColumn("login_way"); 
	 		 	if(this.dataset.getRowCount()==0){ this.dataset.appendRow();}
				 this.dataset.updateString("login_way", value);
			}
	}	
			
 	  /**
     *  设置MAC地址
     *
     */
	public void setMacAddress( String value)
	{
			if(this.dataset != null)
			{
	 		 	this.dataset.addColumn("mac_address"); 
	 		 	if(this.dataset.getRowCount()==0){ this.dataset.appendRow();}
				 this.dataset.updateString("mac_address", value);
			}
	}	
			
 	  /**
     *  设置终端号
     *
     */
	public void setTerminalNo( String value)
	{
			if(this.dataset != null)
			{
	 		 	this.dataset.addColumn("terminal_no"); 
	 		 	if(this.dataset.getRowCount()==0){ this.dataset.appendRow();}
				 this.dataset.updateString("terminal_no", value);
			}
	}	
			
 	  /**
     *  设置终端类别
     *
     */
	public void setTerminalType( String value)
	{
			if(this.dataset != null)
			{
	 		 	this.dataset.addColumn("terminal_type"); 
	 		 	if(this.dataset.getRowCount()==0){ this.dataset.appendRow();}
				 this.dataset.updateString("terminal_type", value);
			}
	}	
			
 	  /**
     *  设置终端版本
     *
     */
	public void setTerminalVersion( String value)
	{
			if(this.dataset != null)
			{
	 		 	this.dataset.addColumn("terminal_version"); 
	 		 	if(this.dataset.getRowCount()==0){ this.dataset.appendRow();}
				 this.dataset.updateString("terminal_version", value);
			}
	}	
			
 	  /**
     *  获得权限认证Id
     */
	public String  getAuthId( )
	{
			if(this.dataset != null)
			{ 
				// The null check tests this.dataset while the read uses the unqualified dataset;
				// both refer to the same inherited field.
				return  dataset.getString("auth_id");
			} 
			return "";
	}	
			
 	  /**
     *  获得运营后台加密敏感资料
     */
	public String  getClientResourceStr( )
	{
			if(this.dataset != null)
			{ 
				// Reads client_resource_str, whereas the function-600 packet exposes its sensitive
				// data as en_resource_str.
				return  dataset.getString("client_resource_str");
			} 
			return "";
	}	
			

	  /**
     *  获取错误信息
     *
	 * @return 错误信息
     */
	@Override
	public String getErrorInfo()
	{
    	if(this.dataset != null) 
    	{
    	 	return   dataset.getString("error_info"); 
    	 } 
    	 return "";
    }
    
	 /**
     *  获取错误号
     *
	 * @return 错误号
     */
    public long getErrorNo()
	{
    	if(this.dataset != null) 
    	{
    	 	// 0 is also the no-dataset default, so it cannot distinguish a missing reply from an
    	 	// error number of 0.
    	 	return   dataset.getLong("error_no"); 
    	 } 
    	 return 0;
    }
			
	public String  getLoginResult() {
		if(this.dataset != null)
		{ 
			return  dataset.getString("login_result");
		} 
		return "";
	}	

}
