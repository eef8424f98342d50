/*
 * Builds the request and reads the reply for margin function 713, a query whose filters are set as
 * string columns in the inherited dataset and whose result fields are read back from it. Setters
 * skip all work when dataset is null. Otherwise each adds its column, appends a row only when none
 * exists, and writes the string, so on an empty dataset the first setter makes the row and later
 * setters add none. Getters return an empty string for a null dataset, except getReportTime, which
 * reads a long and returns 0. Several fields, such as entrust_no and position_str, have a setter
 * and a getter on the same column.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginNontradeEntrustQuery extends MarginTradePacket {

	
	/**
	 * Function number 713. The no-argument constructor passes it to the parent, and the byte-array
	 * constructor sets it again after parsing.
	 */
	public static final int  FUNCTION_NO = 713;
	
	/**
	 * 当包数据为空的构造函数
	 */
	public MarginNontradeEntrustQuery()
	{
		// Creates an empty query. Each setter below writes only if the parent leaves a non-null
		// dataset.
		super(FUNCTION_NO);	
	}

	/**
	 * 当包通过缓冲区构造时
	 */
	public MarginNontradeEntrustQuery(byte[] packet)
	{
		super(packet);	
		// Runs after the parent has parsed the buffer, so the function id left on a packet built
		// from bytes is FUNCTION_NO.
		setFunctionId(FUNCTION_NO);
	}


	/** 操作类型 设置此项 
	 */
	public void setActionIn(String aActionIn)
	{
		// A null dataset means the value is silently dropped. Otherwise action_in is added, a row
		// is created if the dataset is empty, and the string is stored.
		if (this.dataset != null)
		{
			this.dataset.addColumn("action_in");
			// Only the first setter on an empty dataset appends a row. Later setters, whatever
			// order they run in, see at least one row and append none.
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("action_in", aActionIn);
		}
	}
	/** 开始日期 设置此项 
	 */
	public void setBeginDate(String aBeginDate)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("begin_date");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// The date is stored as given. Neither its format nor its order against setEndDate is
			// checked, so an end date before the begin date passes through unchanged.
			this.dataset.updateString("begin_date", aBeginDate);
		}
	}
	/** 委托状态 设置此项 
	 */
	public void setEnEntrustStatus(String aEnEntrustStatus)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("en_entrust_status");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// Each filter takes one string and writes it as is. This class does not split, join or
			// validate the value.
			this.dataset.updateString("en_entrust_status", aEnEntrustStatus);
		}
	}
	/** 柜台业务类型 设置此项 
	 */
	public void setEnGhType(String aEnGhType)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("en_gh_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("en_gh_type", aEnGhType);
		}
	}
	/** 结束日期 设置此项 
	 */
	public void setEndDate(String aEndDate)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("end_date");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date", aEndDate);
		}
	}
	/** 定位委托号 设置此项 
	 */
	public void setLocateEntrustNo(String aLocateEntrustNo)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("locate_entrust_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("locate_entrust_no", aLocateEntrustNo);
		}
	}
	/** 查询类型 设置此项
	 */
	public void setQueryType(String aQueryType)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("query_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("query_type", aQueryType);
		}
	}
	/** 查询记录数 设置此项 
	 */
	public void setRequestNum(String aRequestNum)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// The record count is a string, so no numeric range is checked here; "50" and "abc"
			// are both written unchanged.
			this.dataset.updateString("request_num", aRequestNum);
		}
	}
	/** 排序方向 设置此项 
	 */
	public void setSortDirection(String aSortDirection)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("sort_direction");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("sort_direction", aSortDirection);
		}
	}
	
	/**@return String :委托号	 */
	public String getEntrustNo()
	{
		// Reads the entrust_no column that setEntrustNo writes, and returns an empty string on a
		// null dataset.
		if (this.dataset != null)
			return this.dataset.getString("entrust_no");
		else
			return "";
	}
	/** 委托号	 提供set方法
	 */
	public void setEntrustNo(String aEntrustNo)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_no", aEntrustNo);
		}
	}
	
	/**@return String :交易所类型	 */
	public String getExchangeType()
	{
		if (this.dataset != null)
			return this.dataset.getString("exchange_type");
		else
			return "";
	}
	/** 交易所类型	 提供set方法
	 */
	@Override
	public void setExchangeType(String aExchangeType)
	{
		// Overrides the parent setter with the same sequence keyed by exchange_type, the column
		// getExchangeType above reads.
		if (this.dataset != null)
		{
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", aExchangeType);
		}
	}
	
	/**@return String :定位串	 */
	public String getPositionStr()
	{
		// The getter and setter share position_str, so a value read here can be passed to
		// setPositionStr on another query without conversion.
		if (this.dataset != null)
			return this.dataset.getString("position_str");
		else
			return "";
	}
	/** 定位串	 提供set方法
	 */
	public void setPositionStr(String aPositionStr)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str", aPositionStr);
		}
	}
	
	/**@return String :申报编号	 */
	public String getReportNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("report_no");
		else
			return "";
	}
	/** 申报编号	 提供set方法
	 */
	public void setReportNo(String aReportNo)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("report_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("report_no", aReportNo);
		}
	}
	
	/**@return String :股东代码	 */
	public String getStockAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_account");
		else
			return "";
	}
	/** 股东代码	 提供set方法
	 */
	public void setStockAccount(String aStockAccount)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_account");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account", aStockAccount);
		}
	}
	
	/**@return String :证券代码	 */
	public String getStockCode()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_code");
		else
			return "";
	}
	/** 证券代码	 提供set方法
	 */
	public void setStockCode(String aStockCode)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", aStockCode);
		}
	}
	
	/**@return String :批次号	 */
	public String getBatchNo()
	{
		// From here on the getters have no matching setter in this class and only read their
		// columns.
		if (this.dataset != null)
			return this.dataset.getString("batch_no");
		else
			return "";
	}
	
	/**@return String :营业部代码	 */
	public String getBranchNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("branch_no");
		else
			return "";
	}
	
	/**@return String :转入营业部代码	 */
	public String getBranchNoIn()
	{
		// In and out variants such as branch_no_in and branch_no_out are separate columns, each
		// read on its own.
		if (this.dataset != null)
			return this.dataset.getString("branch_no_in");
		else
			return "";
	}
	
	/**@return String :转出营业部代码	 */
	public String getBranchNoOut()
	{
		if (this.dataset != null)
			return this.dataset.getString("branch_no_out");
		else
			return "";
	}
	
	/**@return String :成交数量	 */
	public String getBusinessAmount()
	{
		if (this.dataset != null)
			return this.dataset.getString("business_amount");
		else
			return "";
	}
	
	/**@return String :成交价格	 */
	public String getBusinessPrice()
	{
		if (this.dataset != null)
			return this.dataset.getString("business_price");
		else
			return "";
	}
	
	/**@return String :撤单标志	 */
	public String getCancelFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("cancel_flag");
		else
			return "";
	}
	
	/**@return String :撤单信息	 */
	public String getCancelInfo()
	{
		if (this.dataset != null)
			return this.dataset.getString("cancel_info");
		else
			return "";
	}
	
	/**
	 * Overrides the parent getter to read client_id directly from this packet's dataset.
	 */
	@Override
	public String getClientId()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_id");
		else
			return "";
	}
	
	/**@return String :转入客户号	 */
	public String getClientIdIn()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_id_in");
		else
			return "";
	}
	
	/**@return String :转出客户号	 */
	public String getClientIdOut()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_id_out");
		else
			return "";
	}
	
	/**@return String :客户姓名	 */
	public String getClientName()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_name");
		else
			return "";
	}
	
	/**@return String :系统日期	 */
	public String getCurrDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("curr_date");
		else
			return "";
	}
	
	/**@return String :系统时间	 */
	public String getCurrTime()
	{
		if (this.dataset != null)
			return this.dataset.getString("curr_time");
		else
			return "";
	}
	
	/**@return String :委托数量	 */
	public String getEntrustAmount()
	{
		// Quantities, prices and amounts are returned as strings. A caller multiplying, for
		// example, entrust price "10.5" by amount "200" to get 2100 must parse both first and
		// handle the empty string from a null dataset.
		if (this.dataset != null)
			return this.dataset.getString("entrust_amount");
		else
			return "";
	}
	
	/**@return String :委托金额	 */
	public String getEntrustBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_balance");
		else
			return "";
	}
	
	/**@return String :买卖标志	 */
	public String getEntrustBs()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_bs");
		else
			return "";
	}
	
	/**@return String :委托日期	 */
	public String getEntrustDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_date");
		else
			return "";
	}
	
	/**@return String :委托价格	 */
	public String getEntrustPrice()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_price");
		else
			return "";
	}
	
	/**@return String :委托属性	 */
	public String getEntrustProp()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_prop");
		else
			return "";
	}
	
	/**@return String :委托状态	 */
	public String getEntrustStatus()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_status");
		else
			return "";
	}
	
	/**@return String :委托时间	 */
	public String getEntrustTime()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_time");
		else
			return "";
	}
	
	/**@return String :委托类别	 */
	public String getEntrustType()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_type");
		else
			return "";
	}
	
	/**@return String :冻结编号	 */
	public String getFrozenNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("frozen_no");
		else
			return "";
	}
	
	/**@return String :冻结编号1	 */
	public String getFrozenNo1()
	{
		if (this.dataset != null)
			return this.dataset.getString("frozhen_no_1");
		else
			return "";
	}
	
	/**
	 * Overrides the parent getter to read fund_account directly from this packet's dataset.
	 */
	@Override
	public String getFundAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("fund_account");
		else
			return "";
	}
	
	/**@return String :转入资金账号	 */
	public String getFundAccountIn()
	{
		if (this.dataset != null)
			return this.dataset.getString("fund_account_in");
		else
			return "";
	}
	
	/**@return String :转出资金账号	 */
	public String getFundAccountOut()
	{
		if (this.dataset != null)
			return this.dataset.getString("fund_account_out");
		else
			return "";
	}
	
	/**@return String :柜台错误信息	 */
	public String getGhErrorInfo()
	{
		// gh_error_no and gh_error_info are read from their own columns, separate from
		// jys_error_info below.
		if (this.dataset != null)
			return this.dataset.getString("gh_error_info");
		else
			return "";
	}
	
	/**@return String :柜台错误号	 */
	public String getGhErrorNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("gh_error_no");
		else
			return "";
	}
	
	/**@return String :柜台名称	 */
	public String getGhName()
	{
		if (this.dataset != null)
			return this.dataset.getString("gh_name");
		else
			return "";
	}
	
	/**@return String :柜台类型	 */
	public String getGhType()
	{
		if (this.dataset != null)
			return this.dataset.getString("gh_type");
		else
			return "";
	}
	
	/**@return String :初始日期	 */
	public String getInitDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("init_date");
		else
			return "";
	}
	
	/**@return String :交易所错误信息	 */
	public String getJysErrorInfo()
	{
		if (this.dataset != null)
			return this.dataset.getString("jys_error_info");
		else
			return "";
	}
	
	/**@return String :自然日	 */
	public String getNatureDay()
	{
		if (this.dataset != null)
			return this.dataset.getString("nature_day");
		else
			return "";
	}
	
	/**@return String :委托方式	 */
	public String getOpEntrustWay()
	{
		if (this.dataset != null)
			return this.dataset.getString("op_entrust_way");
		else
			return "";
	}
	
	/**@return String :委托站点	 */
	public String getOpStation()
	{
		if (this.dataset != null)
			return this.dataset.getString("op_station");
		else
			return "";
	}
	
	/**@return String :开户营业部代码	 */
	public String getOpenBranchNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("open_branch_no");
		else
			return "";
	}
	
	/**@return long :申报时间	 */
	public long getReportTime()
	{
		// Unlike the other getters, this one reads a long through getLong. A null dataset yields
		// 0, which cannot be told apart from a stored time of 0.
		if (this.dataset != null)
			return this.dataset.getLong("report_time");
		else
			return 0;
	}
	
	/**@return String :席位号	 */
	public String getSeatNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("seat_no");
		else
			return "";
	}
	
	/**@return String :转入席位号	 */
	public String getSeatNoIn()
	{
		if (this.dataset != null)
			return this.dataset.getString("seat_no_in");
		else
			return "";
	}
	
	/**@return String :转出席位号	 */
	public String getSeatNoOut()
	{
		if (this.dataset != null)
			return this.dataset.getString("seat_no_out");
		else
			return "";
	}
	
	/**@return String :员工代码	 */
	public String getStaffCode()
	{
		if (this.dataset != null)
			return this.dataset.getString("staff_code");
		else
			return "";
	}
	
	/**@return String :状态名称	 */
	public String getStatusName()
	{
		if (this.dataset != null)
			return this.dataset.getString("status_name");
		else
			return "";
	}
	
	/**@return String :转入股东代码	 */
	public String getStockAccountIn()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_account_in");
		else
			return "";
	}
	
	/**@return String :转出股东代码	 */
	public String getStockAccountOut()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_account_out");
		else
			return "";
	}
	
	/**@return String :证券名称	 */
	public String getStockName()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_name");
		else
			return "";
	}
	
	/**@return String :证券类别	 */
	public String getStockType()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_type");
		else
			return "";
	}
	
	/**@return String :业务名称	 */
	public String getTradeName()
	{
		if (this.dataset != null)
			return this.dataset.getString("trade_name");
		else
			return "";
	}
	
	/**@return String :解冻状态	 */
	public String getUnfrozenStatus()
	{
		if (this.dataset != null)
			return this.dataset.getString("unfrozen_status");
		else
			return "";
	}
	
}
