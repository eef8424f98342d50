package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 
 * 基金网上开放硬盘标识查询(7604)
 * 
 *
 * 业务功能号：7604
 */
public class FundDiskPartitionPacket extends TradePacket
{

	/**
	 * Function number 7604 sent with every request of this packet; both constructors stamp it so a
	 * packet rebuilt from bytes still reports 7604.
	 */
	public static final int FUNCTION_ID = 7604;

	/**
	 * Rebuilds the packet from a received buffer, then forces the function id so it matches this
	 * class whatever the buffer held.
	 */
	public FundDiskPartitionPacket(byte[] buffer)
	{
		super(buffer);
		// Must follow super(buffer), since the parent constructor runs first and sets its own
		// function id.
		setFunctionId(FundDiskPartitionPacket.FUNCTION_ID);
	}

	/**
	 * Builds an empty request packet for function 7604.
	 */
	public FundDiskPartitionPacket()
	{
		super(FundDiskPartitionPacket.FUNCTION_ID);
	}

	/** 
	 * 会话唯一标识
	 */
	@Override
	public void setSessionNo(String value)
	{
		// Every setter here does nothing when no table exists, so values given before a table is
		// available are dropped without error.
		if (table != null)
		{
			// Removing the field first keeps a single column per name, so calling a setter twice
			// replaces the value instead of adding a duplicate.
			table.removeField("SessionNo");

			// With no records yet, getExtras() is called before writing; its return value is
			// unused, so only its side effect on the table matters here.
			if (table.getRecordCount() == 0)
				table.getExtras();

			// The field name written here must match the name the 7604 service reads; other
			// setters use snake_case, but the session fields keep this mixed-case spelling.
			table.setString("SessionNo", value);
		}
	}

		/** 
	 * 用户代码
	 */
	@Override
	public void setUserCode(String value)
	{
		if (table != null)
		{
			table.removeField("UserCode");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("UserCode", value);
		}
	}

		/** 
	 * 用户自定义字段1
	 */
	@Override
	public void setUserParam1(String value)
	{
		if (table != null)
		{
			table.removeField("UserParam1");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("UserParam1", value);
		}
	}

		/** 
	 * 用户自定义字段2
	 */
	@Override
	public void setUserParam2(String value)
	{
		if (table != null)
		{
			table.removeField("UserParam2");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("UserParam2", value);
		}
	}

		/** 
	 * 用户自定义字段3
	 */
	@Override
	public void setUserParam3(String value)
	{
		if (table != null)
		{
			table.removeField("UserParam3");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("UserParam3", value);
		}
	}

		/** 
	 * 数量<br/>
	 * 表字段为: amount
	 */
	public void setAmount(String value)
	{
		if (table != null)
		{
			// Quantity goes over as a string; no numeric check is made on the client side.
			table.removeField("amount");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("amount", value);
		}
	}

		/** 
	 * 营业部代码<br/>
	 * 表字段为: branch_no
	 */
	@Override
	public void setBranchNo(String value)
	{
		if (table != null)
		{
			table.removeField("branch_no");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("branch_no", value);
		}
	}

		/** 
	 * 客户号
	 */
	@Override
	public void setClientId(String value)
	{
		if (table != null)
		{
			table.removeField("client_id");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("client_id", value);
		}
	}

		/** 
	 * 客户端版本<br/>
	 * 表字段为: client_ver
	 */
	@Override
	public void setClientVer(String value)
	{
		if (table != null)
		{
			table.removeField("client_ver");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("client_ver", value);
		}
	}

		/** 
	 * 委托安全性
	 */
	@Override
	public void setEntrustSafety(String value)
	{
		if (table != null)
		{
			table.removeField("entrust_safety");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("entrust_safety", value);
		}
	}

		/** 
	 * 交易所类别
	 */
	@Override
	public void setExchangeType(String value)
	{
		if (table != null)
		{
			table.removeField("exchange_type");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("exchange_type", value);
		}
	}

		/** 
	 * 基金账号<br/>
	 * 表字段为: fund_account
	 */
	@Override
	public void setFundAccount(String value)
	{
		if (table != null)
		{
			table.removeField("fund_account");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("fund_account", value);
		}
	}

		/** 
	 * imei码<br/>
	 * 表字段为: imei_code
	 */
	public void setImeiCode(String value)
	{
		if (table != null)
		{
			table.removeField("imei_code");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("imei_code", value);
		}
	}

		/** 
	 * 内网IP地址
	 */
	@Override
	public void setInternalIp(String value)
	{
		if (table != null)
		{
			table.removeField("internal_ip");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("internal_ip", value);
		}
	}

		/** 
	 * mac地址<br/>
	 * 表字段为: mac_addr
	 */
	@Override
	public void setMacAddr(String value)
	{
		if (table != null)
		{
			table.removeField("mac_addr");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("mac_addr", value);
		}
	}

		/** 
	 * 手机唯一标识<br/>
	 * 表字段为: mobile_uuid
	 */
	@Override
	public void setMobileUuid(String value)
	{
		if (table != null)
		{
			table.removeField("mobile_uuid");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("mobile_uuid", value);
		}
	}

		/** 
	 * 委托方式
	 */
	@Override
	public void setOpEntrustWay(String value)
	{
		if (table != null)
		{
			table.removeField("op_entrust_way");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("op_entrust_way", value);
		}
	}

		/** 
	 * 站点地址<br/>
	 * 表字段为: op_station
	 */
	@Override
	public void setOpStation(String value)
	{
		if (table != null)
		{
			table.removeField("op_station");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("op_station", value);
		}
	}

		/** 
	 * 密码
	 */
	@Override
	public void setPassword(String value)
	{
		if (table != null)
		{
			// The password is written into the table as plain text like any other field.
			table.removeField("password");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("password", value);
		}
	}

		/** 
	 * 股东账号<br/>
	 * 表字段为: stock_account
	 */
	public void setStockAccount(String value)
	{
		if (table != null)
		{
			table.removeField("stock_account");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("stock_account", value);
		}
	}

		/** 
	 * 股票代码<br/>
	 * 表字段为: stock_code
	 */
	public void setStockCode(String value)
	{
		if (table != null)
		{
			table.removeField("stock_code");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("stock_code", value);
		}
	}

		/** 
	 * 版本
	 */
	@Override
	public void setVersion(String value)
	{
		if (table != null)
		{
			table.removeField("version");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("version", value);
		}
	}

		/** 
	 * 委托编号
	 * 
	 * @return String
	 */
	public String getEntrustNo()
	{
	    // Reply getters return an empty string, not null, when there is no table, so callers can
	    // test for "" alone in that case.
	    if (table != null)
	    {
			return table.getField("entrust_no");
		}
		return "";
	}
				/** 
	 * 错误信息
	 * 
	 * @return String
	 */
	@Override
	public String getErrorInfo()
	{
	    if (table != null)
	    {
			return table.getField("error_info");
		}
		return "";
	}
				/** 
	 * 错误号
	 * 
	 * @return String
	 */
	public String getResultErrorNo()
	{
	    if (table != null)
	    {
			// Reads the reply field error_no; named getResultErrorNo so it stays separate from any
			// error number the parent class keeps.
			return table.getField("error_no");
		}
		return "";
	}
}
