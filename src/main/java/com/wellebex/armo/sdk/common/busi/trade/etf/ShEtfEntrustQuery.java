/*
 * Builds and reads the packet for trade function 7723, a same-day ETF entrust query, on top of
 * TradePacket. Every accessor works on the one inherited dataset. Each setter does nothing when
 * dataset is null. Otherwise it registers its column, appends a row only when the dataset has
 * none, and writes the string. Each getter returns "" when dataset is null, and otherwise the
 * dataset's string for its column. Setters may run in any order, because whichever runs first on
 * an empty dataset creates the row that later setters fill. The getters from getBsName to the end
 * have no matching setter, so they only return columns the dataset already holds.
 */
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
		// The byte array goes to the superclass unchanged. The function id is not passed along
		// with it, so the next line sets it.
		super(pData);
		// This call is the only place the byte-array path records 7723. The value equals
		// functionId57 but is written here as a literal, so changing the constant alone would not
		// change this constructor.
		this.setFunctionId(7723);
	}

	/**
	  * 构造7723接口ShEtfEntrustQuery
	  */
	public ShEtfEntrustQuery( )
	{
		// The empty-packet path hands the id straight to the superclass, so no separate
		// setFunctionId call follows.
		super(7723);
	}
	/**
	  * 设置节点号
	  * @param value String
	  */
	@Override
	public void setSessionNo(String value)
	{
		// A null dataset makes every setter in this class a silent no-op: no exception is thrown
		// and nothing is stored.
		if (this.dataset != null)
		{
			// The column name is the key the value is stored under. This one is spelled SessionNo,
			// while most fields below use lower-case names such as branch_no. A setter and a
			// getter for the same field must use the identical spelling to meet.
			this.dataset.addColumn("SessionNo");
			// Worked case: on a fresh packet the first setter finds 0 rows and appends one. A
			// later setter then finds a nonzero count and writes into that same row, so one row is
			// built whichever field is set first.
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			// The value is stored exactly as passed, including null or "", with no trimming or
			// validation in this class.
			this.dataset.updateString("SessionNo", value);
		}
	}
	/**
	  * 设置用户帐号
	  * @param value String
	  */
	@Override
	public void setUserCode(String value)
	{
		if (this.dataset != null)
		{
			// Same three steps as setSessionNo, writing the UserCode column into the shared row.
			this.dataset.addColumn("UserCode");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserCode", value);
		}
	}
	/**
	  * 设置用户自定义数据
	  * @param value String
	  */
	@Override
	public void setUserParam1(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("UserParam1");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam1", value);
		}
	}
	/**
	  * 设置用户自定义数据
	  * @param value String
	  */
	@Override
	public void setUserParam2(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("UserParam2");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam2", value);
		}
	}
	/**
	  * 设置用户自定义数据
	  * @param value String
	  */
	@Override
	public void setUserParam3(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("UserParam3");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam3", value);
		}
	}
	/**
	  * 设置操作子类型
	  * @param value String
	  */
	public void setActionIn(String value)
	{
		if (this.dataset != null)
		{
			// action_in has only a setter in this class, so it can be sent but not read back
			// through this packet.
			this.dataset.addColumn("action_in");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("action_in", value);
		}
	}
	/**
	  * 设置客户端版本号
	  * @param value String
	  */
	@Override
	public void setClientVer(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("client_ver");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_ver", value);
		}
	}
	/**
	  * 设置CPU信息
	  * @param value String
	  */
	@Override
	public void setCpuid(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("cpuid");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("cpuid", value);
		}
	}
	/**
	  * 设置硬盘标识
	  * @param value String
	  */
	@Override
	public void setDiskSerialId(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("disk_serial_id");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("disk_serial_id", value);
		}
	}
	/**
	  * 设置委托安全串
	  * @param value String
	  */
	@Override
	public void setEntrustSafety(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_safety");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_safety", value);
		}
	}
	/**
	  * 设置IMEI识别码
	  * @param value String
	  */
	public void setImeiCode12(String value)
	{
		if (this.dataset != null)
		{
			// setImeiCode12 writes the column imei_code; the numeric suffix appears only in the
			// method name, not in the key.
			this.dataset.addColumn("imei_code");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("imei_code", value);
		}
	}
	/**
	  * 设置内部IP地址
	  * @param value String
	  */
	@Override
	public void setInternalIp(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("internal_ip");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("internal_ip", value);
		}
	}
	/**
	  * 设置MAC地址
	  * @param value String
	  */
	@Override
	public void setMacAddr(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("mac_addr");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("mac_addr", value);
		}
	}
	/**
	  * 设置手机UUID
	  * @param value String
	  */
	@Override
	public void setMobileUuid(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("mobile_uuid");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("mobile_uuid", value);
		}
	}
	/**
	  * 设置委托方式
	  * @param value String
	  */
	@Override
	public void setOpEntrustWay(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("op_entrust_way");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_entrust_way", value);
		}
	}
	/**
	  * 设置站点地址
	  * @param value String
	  */
	@Override
	public void setOpStation(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("op_station");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_station", value);
		}
	}
	/**
	  * 设置交易密码
	  * @param value String
	  */
	@Override
	public void setPassword(String value)
	{
		if (this.dataset != null)
		{
			// password has a setter but no getter here, like query_kind, query_type and
			// request_num below.
			this.dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", value);
		}
	}
	/**
	  * 设置查询方向
	  * @param value String
	  */
	public void setQueryKind(String value)
	{
		if (this.dataset != null)
		{
			// query_kind and query_type are separate columns, each set on its own. Calling one of
			// these setters adds no column for the other.
			this.dataset.addColumn("query_kind");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_kind", value);
		}
	}
	/**
	  * 设置查询类型
	  * @param value String
	  */
	public void setQueryType(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("query_type");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_type", value);
		}
	}
	/**
	  * 设置请求行数
	  * @param value String
	  */
	public void setRequestNum(String value)
	{
		if (this.dataset != null)
		{
			// request_num is taken as a String, so the caller must format any row count itself,
			// e.g. "50" rather than the int 50.
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num", value);
		}
	}
	/**
	  * 设置安全信息
	  * @param value String
	  */
	@Override
	public void setSafetyInfo(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("safety_info");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("safety_info", value);
		}
	}
	/**
	  * 设置应用版本号
	  * @param value String
	  */
	@Override
	public void setVersion(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("version");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("version", value);
		}
	}
	/**
	  * 获取交易营业部
	  * @return String - 交易营业部
	  */
	public String getBranchNo()
	{
		if (dataset != null)
		{
			// Reads the same dataset that setBranchNo writes, so after setBranchNo("1") this
			// returns whatever getString yields for branch_no.
			return dataset.getString("branch_no");
		}
		// With no dataset the result is "" rather than null, so a caller cannot tell a missing
		// dataset from an empty field.
		return "";

	}
	/**
	  * 设置交易营业部
	  * @param value String
	  */
	@Override
	public void setBranchNo(String value)
	{
		if (this.dataset != null)
		{
			// Both accessors use the literal branch_no; renaming the key in one without the other
			// would make the read miss the written value.
			this.dataset.addColumn("branch_no");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("branch_no", value);
		}
	}
	/**
	  * 获取委托号
	  * @return String - 委托号
	  */
	public String getEntrustNo()
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_no");
		}
		return "";

	}
	/**
	  * 设置委托号
	  * @param value String
	  */
	public void setEntrustNo(String value)
	{
		if (this.dataset != null)
		{
			// entrust_no has both accessors, so the same column can be supplied in the request and
			// read back from the dataset.
			this.dataset.addColumn("entrust_no");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_no", value);
		}
	}
	/**
	  * 获取ETF代码类型
	  * @return String - ETF代码类型
	  */
	public String getEtfcodeType()
	{
		if (dataset != null)
		{
			return dataset.getString("etfcode_type");
		}
		return "";

	}
	/**
	  * 设置ETF代码类型
	  * @param value String
	  */
	public void setEtfcodeType(String value)
	{
		if (this.dataset != null)
		{
			// etfcode_type is handled by this packet only; ShEtfHisEntrustQuery has no accessors
			// for it.
			this.dataset.addColumn("etfcode_type");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("etfcode_type", value);
		}
	}
	/**
	  * 获取交易类别
	  * @return String - 交易类别
	  */
	public String getExchangeType()
	{
		if (dataset != null)
		{
			return dataset.getString("exchange_type");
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
		if (this.dataset != null)
		{
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", value);
		}
	}
	/**
	  * 获取资金帐号
	  * @return String - 资金帐号
	  */
	@Override
	public String getFundAccount()
	{
		if (dataset != null)
		{
			// Overrides the TradePacket getter so the value comes from this packet's fund_account
			// column, with the same "" fallback on a null dataset.
			return dataset.getString("fund_account");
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
		if (this.dataset != null)
		{
			this.dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account", value);
		}
	}
	/**
	  * 获取定位串
	  * @return String - 定位串
	  */
	public String getPositionStr()
	{
		if (dataset != null)
		{
			return dataset.getString("position_str");
		}
		return "";

	}
	/**
	  * 设置定位串
	  * @param value String
	  */
	public void setPositionStr(String value)
	{
		if (this.dataset != null)
		{
			// getPositionStr reads this same column, so a value taken from it can be passed back
			// here unchanged.
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str", value);
		}
	}
	/**
	  * 获取股东帐号
	  * @return String - 股东帐号
	  */
	public String getStockAccount()
	{
		if (dataset != null)
		{
			return dataset.getString("stock_account");
		}
		return "";

	}
	/**
	  * 设置股东帐号
	  * @param value String
	  */
	public void setStockAccount(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", value);
		}
	}
	/**
	  * 获取股票代码
	  * @return String - 股票代码
	  */
	public String getStockCode()
	{
		if (dataset != null)
		{
			return dataset.getString("stock_code");
		}
		return "";

	}
	/**
	  * 设置股票代码
	  * @param value String
	  */
	public void setStockCode(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", value);
		}
	}
	/**
	  * 返回应答数据：买卖名称
	  * @return String - 买卖名称
	  */
	public String getBsName()
	{
		if (dataset != null)
		{
			// From here to the end of the class no getter has a setter, so each returns only what
			// the dataset already carries under its column.
			return dataset.getString("bs_name");
		}
		return "";

	}
	/**
	  * 返回应答数据：成交价格
	  * @return String - 成交价格
	  */
	public String getBusinessPrice()
	{
		if (dataset != null)
		{
			return dataset.getString("business_price");
		}
		return "";

	}
	/**
	  * 返回应答数据：撤单标志
	  * @return String - 撤单标志
	  */
	public String getCancelFlag()
	{
		if (dataset != null)
		{
			return dataset.getString("cancel_flag");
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
		if (dataset != null)
		{
			// Also overrides a TradePacket getter; the value is read from client_id in this
			// packet's dataset.
			return dataset.getString("client_id");
		}
		return "";

	}
	/**
	  * 返回应答数据：系统日期
	  * @return String - 系统日期
	  */
	public String getCurrDate()
	{
		if (dataset != null)
		{
			return dataset.getString("curr_date");
		}
		return "";

	}
	/**
	  * 返回应答数据：当前时间
	  * @return String - 当前时间
	  */
	public String getCurrTime()
	{
		if (dataset != null)
		{
			return dataset.getString("curr_time");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托数量
	  * @return String - 委托数量
	  */
	public String getEntrustAmount()
	{
		if (dataset != null)
		{
			// Amounts, prices and balances come back as strings. Converting them to numbers is
			// left to the caller, who must also handle "" when dataset is null.
			return dataset.getString("entrust_amount");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托金额
	  * @return String - 委托金额
	  */
	public String getEntrustBalance()
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_balance");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托方向
	  * @return String - 委托方向
	  */
	public String getEntrustBs()
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_bs");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托日期
	  * @return String - 委托日期
	  */
	public String getEntrustDate()
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_date");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托价格
	  * @return String - 委托价格
	  */
	public String getEntrustPrice()
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_price");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托属性
	  * @return String - 委托属性
	  */
	public String getEntrustProp()
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_prop");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托状态
	  * @return String - 委托状态
	  */
	public String getEntrustStatus()
	{
		if (dataset != null)
		{
			// entrust_status and status_name are read from separate columns; this class derives
			// neither from the other.
			return dataset.getString("entrust_status");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托时间
	  * @return String - 委托时间
	  */
	public String getEntrustTime()
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_time");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托类别
	  * @return String - 委托类别
	  */
	public String getEntrustType()
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_type");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托方式
	  * @return String - 委托方式
	  */
	public String getEntrustWay()
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_way");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托方式名称
	  * @return String - 委托方式名称
	  */
	public String getEntrustWayName()
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_way_name");
		}
		return "";

	}
	/**
	  * 返回应答数据：初始日期
	  * @return String - 初始日期
	  */
	public String getInitDate()
	{
		if (dataset != null)
		{
			// init_date, curr_date and entrust_date are three distinct columns, each read
			// independently.
			return dataset.getString("init_date");
		}
		return "";

	}
	/**
	  * 返回应答数据：昨日结存
	  * @return String - 昨日结存
	  */
	public String getPrevBalance()
	{
		if (dataset != null)
		{
			return dataset.getString("prev_balance");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托属性名称
	  * @return String - 委托属性名称
	  */
	public String getPropName()
	{
		if (dataset != null)
		{
			return dataset.getString("prop_name");
		}
		return "";

	}
	/**
	  * 返回应答数据：申报号
	  * @return String - 申报号
	  */
	public String getReportNo()
	{
		if (dataset != null)
		{
			return dataset.getString("report_no");
		}
		return "";

	}
	/**
	  * 返回应答数据：申报时间
	  * @return String - 申报时间
	  */
	public String getReportTime()
	{
		if (dataset != null)
		{
			return dataset.getString("report_time");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托状态名称
	  * @return String - 委托状态名称
	  */
	public String getStatusName()
	{
		if (dataset != null)
		{
			return dataset.getString("status_name");
		}
		return "";

	}
	/**
	  * 返回应答数据：证券名称
	  * @return String - 证券名称
	  */
	public String getStockName()
	{
		if (dataset != null)
		{
			return dataset.getString("stock_name");
		}
		return "";

	}
	/**
	  * 返回应答数据：委托类别名称
	  * @return String - 委托类别名称
	  */
	public String getTypeName()
	{
		if (dataset != null)
		{
			// Like every getter here it passes only a column name and no row index, so which row
			// the value comes from is decided by the dataset.
			return dataset.getString("type_name");
		}
		return "";

	}
}
