package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
  * 7723  ShEtfEntrustQuery  ETF申赎当日委托
  */
public class ShEtfEntrustQuery extends TradePacket
{
	/**
	  * 7723
	  */
	public static final int functionId57 = 7723;

	/**
	  * 构造7723接口ShEtfEntrustQuery
	  * @param pData 报文数据
	  */
	public ShEtfEntrustQuery( byte[] pData )
	{
		// The byte-array constructor builds the packet from received data and then sets the
		// function id to 7723, so a parsed packet is always tagged as this interface.
		super(pData);
		this.setFunctionId(7723);
	}

	/**
	  * 构造7723接口ShEtfEntrustQuery
	  */
	public ShEtfEntrustQuery( )
	{
		// This constructor builds an empty request packet for interface 7723. Setters then fill
		// its first record.
		super(7723);
	}
	/**
	  * 设置节点号
	  * @param value String
	  */
	@Override
	public void setSessionNo(String value)
	{
		// Every setter does nothing while table is null, so a value set before the table exists is
		// silently lost.
		if (this.table != null)
		{
			// The field is selected before the record count is checked and the value written, and
			// every setter in this class keeps that order.
			this.table.selectField("SessionNo");
			// On an empty table one record is appended first, so the first setter call creates the
			// single request row.
			if (this.table.getRecordCount() == 0)
			{
				// At most one record is appended here, so later setters write into the row that
				// already exists.
				this.table.appendRecord();
			}
			// The field name must match the key the interface expects. Mixed-case names such as
			// SessionNo differ from the snake_case names used below.
			this.table.setString("SessionNo", value);
		}
	}
	/**
	  * 设置用户帐号
	  * @param value String
	  */
	@Override
	public void setUserCode(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("UserCode");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("UserCode", value);
		}
	}
	/**
	  * 设置用户自定义数据
	  * @param value String
	  */
	@Override
	public void setUserParam1(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("UserParam1");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("UserParam1", value);
		}
	}
	/**
	  * 设置用户自定义数据
	  * @param value String
	  */
	@Override
	public void setUserParam2(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("UserParam2");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("UserParam2", value);
		}
	}
	/**
	  * 设置用户自定义数据
	  * @param value String
	  */
	@Override
	public void setUserParam3(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("UserParam3");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("UserParam3", value);
		}
	}
	/**
	  * 设置操作子类型
	  * @param value String
	  */
	public void setActionIn(String value)
	{
		if (this.table != null)
		{
			// action_in is only written by this class's own setter. It has no counterpart in
			// TradePacket, which is why this method carries no @Override.
			this.table.selectField("action_in");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("action_in", value);
		}
	}
	/**
	  * 设置客户端版本号
	  * @param value String
	  */
	@Override
	public void setClientVer(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("client_ver");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("client_ver", value);
		}
	}
	/**
	  * 设置CPU信息
	  * @param value String
	  */
	@Override
	public void setCpuid(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("cpuid");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("cpuid", value);
		}
	}
	/**
	  * 设置硬盘标识
	  * @param value String
	  */
	@Override
	public void setDiskSerialId(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("disk_serial_id");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("disk_serial_id", value);
		}
	}
	/**
	  * 设置委托安全串
	  * @param value String
	  */
	@Override
	public void setEntrustSafety(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("entrust_safety");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("entrust_safety", value);
		}
	}
	/**
	  * 设置IMEI识别码
	  * @param value String
	  */
	public void setImeiCode12(String value)
	{
		if (this.table != null)
		{
			// This setter writes the shared imei_code field, the same field that the history
			// query's setImeiCode13 writes.
			this.table.selectField("imei_code");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("imei_code", value);
		}
	}
	/**
	  * 设置内部IP地址
	  * @param value String
	  */
	@Override
	public void setInternalIp(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("internal_ip");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("internal_ip", value);
		}
	}
	/**
	  * 设置MAC地址
	  * @param value String
	  */
	@Override
	public void setMacAddr(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("mac_addr");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("mac_addr", value);
		}
	}
	/**
	  * 设置手机UUID
	  * @param value String
	  */
	@Override
	public void setMobileUuid(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("mobile_uuid");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("mobile_uuid", value);
		}
	}
	/**
	  * 设置委托方式
	  * @param value String
	  */
	@Override
	public void setOpEntrustWay(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("op_entrust_way");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("op_entrust_way", value);
		}
	}
	/**
	  * 设置站点地址
	  * @param value String
	  */
	@Override
	public void setOpStation(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("op_station");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("op_station", value);
		}
	}
	/**
	  * 设置交易密码
	  * @param value String
	  */
	@Override
	public void setPassword(String value)
	{
		if (this.table != null)
		{
			// The trade password is stored as a plain String field, like every other request value
			// in this class.
			this.table.selectField("password");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("password", value);
		}
	}
	/**
	  * 设置查询方向
	  * @param value String
	  */
	public void setQueryKind(String value)
	{
		if (this.table != null)
		{
			// query_kind and query_type are two separate request fields, and each needs its own
			// call.
			this.table.selectField("query_kind");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("query_kind", value);
		}
	}
	/**
	  * 设置查询类型
	  * @param value String
	  */
	public void setQueryType(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("query_type");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("query_type", value);
		}
	}
	/**
	  * 设置请求行数
	  * @param value String
	  */
	public void setRequestNum(String value)
	{
		if (this.table != null)
		{
			// request_num is passed as a String, so the caller formats the row count; nothing here
			// checks it.
			this.table.selectField("request_num");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("request_num", value);
		}
	}
	/**
	  * 设置安全信息
	  * @param value String
	  */
	@Override
	public void setSafetyInfo(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("safety_info");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("safety_info", value);
		}
	}
	/**
	  * 设置应用版本号
	  * @param value String
	  */
	@Override
	public void setVersion(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("version");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("version", value);
		}
	}
	/**
	  * 获取交易营业部
	  * @return String - 交易营业部
	  */
	public String getBranchNo()
	{
		// Every getter returns an empty string when table is null, so callers cannot tell a
		// missing table from an empty field.
		if (table != null)
		{
			// The value comes from whichever record the table currently points at. When a response
			// has several rows, the caller moves between rows before reading.
			return table.getString("branch_no");
		}
		return "";

	}
	/**
	  * 设置交易营业部
	  * @param value String
	  */
	@Override
	public void setBranchNo(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("branch_no");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("branch_no", value);
		}
	}
	/**
	  * 获取委托号
	  * @return String - 委托号
	  */
	public String getEntrustNo()
	{
		if (table != null)
		{
			// entrust_no can be both set for the request and read back, so the same field name
			// carries the filter value and the response value.
			return table.getString("entrust_no");
		}
		return "";

	}
	/**
	  * 设置委托号
	  * @param value String
	  */
	public void setEntrustNo(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("entrust_no");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("entrust_no", value);
		}
	}
	/**
	  * 获取ETF代码类型
	  * @return String - ETF代码类型
	  */
	public String getEtfcodeType()
	{
		if (table != null)
		{
			return table.getString("etfcode_type");
		}
		return "";

	}
	/**
	  * 设置ETF代码类型
	  * @param value String
	  */
	public void setEtfcodeType(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("etfcode_type");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("etfcode_type", value);
		}
	}
	/**
	  * 获取交易类别
	  * @return String - 交易类别
	  */
	public String getExchangeType()
	{
		if (table != null)
		{
			return table.getString("exchange_type");
		}
		return "";

	}
	/**
	  * 设置交易类别
	  * @param value String
	  */
	@Override
	public void setExchangeType(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("exchange_type");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("exchange_type", value);
		}
	}
	/**
	  * 获取资金帐号
	  * @return String - 资金帐号
	  */
	@Override
	public String getFundAccount()
	{
		if (table != null)
		{
			return table.getString("fund_account");
		}
		return "";

	}
	/**
	  * 设置资金帐号
	  * @param value String
	  */
	@Override
	public void setFundAccount(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("fund_account");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("fund_account", value);
		}
	}
	/**
	  * 获取定位串
	  * @return String - 定位串
	  */
	public String getPositionStr()
	{
		if (table != null)
		{
			// position_str is both readable and writable. It can be read from a response and set
			// on the next request.
			return table.getString("position_str");
		}
		return "";

	}
	/**
	  * 设置定位串
	  * @param value String
	  */
	public void setPositionStr(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("position_str");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("position_str", value);
		}
	}
	/**
	  * 获取股东帐号
	  * @return String - 股东帐号
	  */
	public String getStockAccount()
	{
		if (table != null)
		{
			return table.getString("stock_account");
		}
		return "";

	}
	/**
	  * 设置股东帐号
	  * @param value String
	  */
	public void setStockAccount(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("stock_account");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("stock_account", value);
		}
	}
	/**
	  * 获取股票代码
	  * @return String - 股票代码
	  */
	public String getStockCode()
	{
		if (table != null)
		{
			return table.getString("stock_code");
		}
		return "";

	}
	/**
	  * 设置股票代码
	  * @param value String
	  */
	public void setStockCode(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("stock_code");
			if (this.table.getRecordCount() == 0)
			{
				this.table.appendRecord();
			}
			this.table.setString("stock_code", value);
		}
	}
	/**
	  * 返回应答数据：买卖名称
	  * @return String - 买卖名称
	  */
	public String getBsName()
	{
		// The getters from here on read response-only fields. This class has no setter for them.
		if (table != null)
		{
			return table.getString("bs_name");
		}
		return "";

	}
	/**
	  * 返回应答数据：成交价格
	  * @return String - 成交价格
	  */
	public String getBusinessPrice()
	{
		if (table != null)
		{
			return table.getString("business_price");
		}
		return "";

	}
	/**
	  * 返回应答数据：撤单标志
	  * @return String - 撤单标志
	  */
	public String getCancelFlag()
	{
		if (table != null)
		{
			return table.getString("cancel_flag");
		}
		return "";

	}
	/**
	  * 返回应答数据：客户代码
	  * @return String - 客户代码
	  */
	@Override
	public String getClientId()
	{
		if (table != null)
		{
			// client_id is readable through an @Override of a TradePacket getter, but this class
			// offers no setter for it.
			return table.getString("client_id");
		}
		return "";

	}
	/**
	  * 返回应答数据：系统日期
	  * @return String - 系统日期
	  */
	public String getCurrDate()
	{
		if (table != null)
		{
			// curr_date and curr_time are returned as raw strings. Their format is whatever the
			// response holds.
			return table.getString("curr_date");
		}
		return "";

	}
	/**
	  * 返回应答数据：当前时间
	  * @return String - 当前时间
	  */
	public String getCurrTime()
	{
		if (table != null)
		{
			return table.getString("curr_time");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托数量
	  * @return String - 委托数量
	  */
	public String getEntrustAmount()
	{
		if (table != null)
		{
			// Amounts, balances and prices all come back as strings. The caller converts them and
			// must handle an empty value.
			return table.getString("entrust_amount");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托金额
	  * @return String - 委托金额
	  */
	public String getEntrustBalance()
	{
		if (table != null)
		{
			return table.getString("entrust_balance");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托方向
	  * @return String - 委托方向
	  */
	public String getEntrustBs()
	{
		if (table != null)
		{
			// The coded field entrust_bs has a readable partner, bs_name. In the same way,
			// entrust_status pairs with status_name, entrust_type with type_name, and entrust_prop
			// with prop_name.
			return table.getString("entrust_bs");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托日期
	  * @return String - 委托日期
	  */
	public String getEntrustDate()
	{
		if (table != null)
		{
			return table.getString("entrust_date");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托价格
	  * @return String - 委托价格
	  */
	public String getEntrustPrice()
	{
		if (table != null)
		{
			return table.getString("entrust_price");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托属性
	  * @return String - 委托属性
	  */
	public String getEntrustProp()
	{
		if (table != null)
		{
			return table.getString("entrust_prop");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托状态
	  * @return String - 委托状态
	  */
	public String getEntrustStatus()
	{
		if (table != null)
		{
			return table.getString("entrust_status");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托时间
	  * @return String - 委托时间
	  */
	public String getEntrustTime()
	{
		if (table != null)
		{
			return table.getString("entrust_time");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托类别
	  * @return String - 委托类别
	  */
	public String getEntrustType()
	{
		if (table != null)
		{
			return table.getString("entrust_type");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托方式
	  * @return String - 委托方式
	  */
	public String getEntrustWay()
	{
		if (table != null)
		{
			// entrust_way is a response field and differs from op_entrust_way, which is the
			// request field set above.
			return table.getString("entrust_way");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托方式名称
	  * @return String - 委托方式名称
	  */
	public String getEntrustWayName()
	{
		if (table != null)
		{
			return table.getString("entrust_way_name");
		}
		return "";

	}
	/**
	  * 返回应答数据：初始日期
	  * @return String - 初始日期
	  */
	public String getInitDate()
	{
		if (table != null)
		{
			return table.getString("init_date");
		}
		return "";

	}
	/**
	  * 返回应答数据：昨日结存
	  * @return String - 昨日结存
	  */
	public String getPrevBalance()
	{
		if (table != null)
		{
			return table.getString("prev_balance");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托属性名称
	  * @return String - 委托属性名称
	  */
	public String getPropName()
	{
		if (table != null)
		{
			return table.getString("prop_name");
		}
		return "";

	}
	/**
	  * 返回应答数据：申报号
	  * @return String - 申报号
	  */
	public String getReportNo()
	{
		if (table != null)
		{
			return table.getString("report_no");
		}
		return "";

	}
	/**
	  * 返回应答数据：申报时间
	  * @return String - 申报时间
	  */
	public String getReportTime()
	{
		if (table != null)
		{
			return table.getString("report_time");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托状态名称
	  * @return String - 委托状态名称
	  */
	public String getStatusName()
	{
		if (table != null)
		{
			return table.getString("status_name");
		}
		return "";

	}
	/**
	  * 返回应答数据：证券名称
	  * @return String - 证券名称
	  */
	public String getStockName()
	{
		if (table != null)
		{
			return table.getString("stock_name");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托类别名称
	  * @return String - 委托类别名称
	  */
	public String getTypeName()
	{
		if (table != null)
		{
			return table.getString("type_name");
		}
		return "";

	}
}
