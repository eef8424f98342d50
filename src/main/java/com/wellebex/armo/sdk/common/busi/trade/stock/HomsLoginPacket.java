/*
 * Builds the operator login request for function 6200 from an operator code and password, and
 * reads the login results from the reply. Both setters write into a single dataset row, appending
 * one only when none exists. Each getter returns its column's string, or "" when no dataset is
 * present.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * <p>
 * Title: 柜台用户登陆，功能号6200</p>
 * 
 */
@SuppressWarnings("unuse")
public class HomsLoginPacket extends TradePacket
{
	static public final int FUNCTION_ID  = 6200;


	public HomsLoginPacket(byte[] a_sRequestData )
	{
		super(a_sRequestData);
		// Unlike the other packets here, these constructors use FUNCTION_ID itself, so the
		// constant is the one place to change the number.
		setFunctionId(FUNCTION_ID); 
	}

	public HomsLoginPacket()
	{
		super(FUNCTION_ID);
	}

	/**
	 * 设置 操作员代码 输入值
	 * @param pValue
	 */
	public void setOpCode(String pValue)
	{
		if(dataset != null) 
		{
			dataset.addColumn("l_op_code");
			if(dataset.getRowCount() == 0) 
			{
				dataset.appendRow();
			}	    
			// The column keys are l_op_code and vc_op_password, spelled exactly as written here.
			dataset.updateString("l_op_code", pValue);
		}
	}

	/**
	 * 设置 操作员密码 输入值
	 * @param pValue
	 */
	public void setOpPassword(String pValue)
	{
		if(dataset != null) 
		{
			dataset.addColumn("vc_op_password");
			if(dataset.getRowCount() == 0) 
			{
				dataset.appendRow();
			}	    
			dataset.updateString("vc_op_password", pValue);
		}
	}
	
	/**
	 * 获取 所属营业部 输出值
	 * @return
	 */
	public String getBranchNo()
	{
		if (dataset != null)
		{
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 获取客户号的输出值
	 */
	@Override
	public String getClientId()
	{
		// Overrides the parent's getter to read client_id from this packet's dataset, returning ""
		// when there is none.
		if (dataset != null)
		{
			return dataset.getString("client_id");
		}
		return "";
	}
	
	/**
	 * 获取 是否期货营业部标志 输出值
	 * @return
	 */
	public String getFuturesFlag()
	{
		if (dataset != null)
		{
			return dataset.getString("futures_flag");
		}
		return "";
	}
	
	/**
	 * 获取 登陆数据 输出值
	 * @return
	 */
	public String getLoginData()
	{
		if (dataset != null)
		{
			return dataset.getString("l_login_data");
		}
		return "";
	}
	
	/**
	 * 获取 登陆session 输出值
	 * @return
	 */
	public String getLoginSession()
	{
		if (dataset != null)
		{
			return dataset.getString("l_login_session");
		}
		return "";
	}
	
	/**
	 * 获取 工作组内部ID 输出值
	 * @return
	 */
	public String getWorkgroupId()
	{
		if (dataset != null)
		{
			return dataset.getString("l_workgroup_id");
		}
		return "";
	}
 	
	
}
