/*
 * Builds and reads a trade packet for function 7604, keeping every field as a named string column
 * in the dataset inherited from TradePacket. Each setter writes one column into the dataset's row
 * and creates that row the first time any setter runs on an empty dataset. Each getter reads one
 * column back and returns an empty string when no dataset exists. Setters can be called in any
 * order, because each one adds its own column and only the first call on an empty dataset appends
 * the row.
 */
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
	 * Function number both constructors put on the packet: the no-argument constructor hands it to
	 * the superclass, and the buffer constructor sets it once the superclass constructor has
	 * handled the buffer.
	 */
	public static final int FUNCTION_ID = 7604;

	public FundDiskPartitionPacket(byte[] buffer)
	{
		super(buffer);
		// This runs after super(buffer), so the id stored last is 7604, whatever id the superclass
		// constructor may have assigned.
		setFunctionId(FundDiskPartitionPacket.FUNCTION_ID);
	}

	/**
	 * Starts an outgoing packet by passing the function id straight to the superclass; fields are
	 * then added through the setters below.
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
		// With no dataset the call returns quietly and the value is dropped; every setter in this
		// class has the same guard, so none of them calls a method on a null dataset.
		if (dataset != null)
		{
			dataset.addColumn("SessionNo");

			// Only the first setter to run on an empty dataset appends a row; later setters see a
			// count of one or more and skip the append, so the fields do not each add a row of
			// their own.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			// Column names are passed exactly as written, so the first five setters use mixed-case
			// names such as SessionNo and the rest use lower-case names with underscores.
			dataset.updateString("SessionNo", value);
		}
	}

		/** 
	 * 用户代码
	 */
	@Override
	public void setUserCode(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserCode");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("UserCode", value);
		}
	}

		/** 
	 * 用户自定义字段1
	 */
	@Override
	public void setUserParam1(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam1");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("UserParam1", value);
		}
	}

		/** 
	 * 用户自定义字段2
	 */
	@Override
	public void setUserParam2(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam2");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("UserParam2", value);
		}
	}

		/** 
	 * 用户自定义字段3
	 */
	@Override
	public void setUserParam3(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam3");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("UserParam3", value);
		}
	}

		/** 
	 * 数量<br/>
	 * 表字段为: amount
	 */
	public void setAmount(String value)
	{
		if (dataset != null)
		{
			// The quantity is stored as a string column like every other field, and this method
			// does no numeric check or conversion.
			dataset.addColumn("amount");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("amount", value);
		}
	}

		/** 
	 * 营业部代码<br/>
	 * 表字段为: branch_no
	 */
	@Override
	public void setBranchNo(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("branch_no");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("branch_no", value);
		}
	}

		/** 
	 * 客户号
	 */
	@Override
	public void setClientId(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_id");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("client_id", value);
		}
	}

		/** 
	 * 客户端版本<br/>
	 * 表字段为: client_ver
	 */
	@Override
	public void setClientVer(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_ver");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("client_ver", value);
		}
	}

		/** 
	 * 委托安全性
	 */
	@Override
	public void setEntrustSafety(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("entrust_safety");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("entrust_safety", value);
		}
	}

		/** 
	 * 交易所类别
	 */
	@Override
	public void setExchangeType(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("exchange_type");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("exchange_type", value);
		}
	}

		/** 
	 * 基金账号<br/>
	 * 表字段为: fund_account
	 */
	@Override
	public void setFundAccount(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_account");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("fund_account", value);
		}
	}

		/** 
	 * imei码<br/>
	 * 表字段为: imei_code
	 */
	public void setImeiCode(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("imei_code");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("imei_code", value);
		}
	}

		/** 
	 * 内网IP地址
	 */
	@Override
	public void setInternalIp(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("internal_ip");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("internal_ip", value);
		}
	}

		/** 
	 * mac地址<br/>
	 * 表字段为: mac_addr
	 */
	@Override
	public void setMacAddr(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("mac_addr");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("mac_addr", value);
		}
	}

		/** 
	 * 手机唯一标识<br/>
	 * 表字段为: mobile_uuid
	 */
	@Override
	public void setMobileUuid(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("mobile_uuid");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("mobile_uuid", value);
		}
	}

		/** 
	 * 委托方式
	 */
	@Override
	public void setOpEntrustWay(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_entrust_way");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("op_entrust_way", value);
		}
	}

		/** 
	 * 站点地址<br/>
	 * 表字段为: op_station
	 */
	@Override
	public void setOpStation(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_station");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("op_station", value);
		}
	}

		/** 
	 * 密码
	 */
	@Override
	public void setPassword(String value)
	{
		if (dataset != null)
		{
			// The password goes into the dataset as a plain string column, and this method does
			// not change it.
			dataset.addColumn("password");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("password", value);
		}
	}

		/** 
	 * 股东账号<br/>
	 * 表字段为: stock_account
	 */
	public void setStockAccount(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_account");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("stock_account", value);
		}
	}

		/** 
	 * 股票代码<br/>
	 * 表字段为: stock_code
	 */
	public void setStockCode(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_code");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("stock_code", value);
		}
	}

		/** 
	 * 版本
	 */
	@Override
	public void setVersion(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("version");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("version", value);
		}
	}

		/** 
	 * 委托编号
	 * 
	 * @return String
	 */
	public String getEntrustNo()
	{
	    if (dataset != null)
	    {
			// No setter in this class writes entrust_no; the getter only returns what the dataset
			// already holds under that column name.
			return dataset.getString("entrust_no");
		}
		// The result is an empty string, not null, when there is no dataset, and all three getters
		// in this class follow this rule.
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
	    if (dataset != null)
	    {
			return dataset.getString("error_info");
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
	    if (dataset != null)
	    {
			// Reads error_no through a method this class declares without @Override, next to the
			// overridden getErrorInfo that reads error_info.
			return dataset.getString("error_no");
		}
		return "";
	}
}
