package com.wellebex.armo.sdk.common.busi.margin;

/**
 * Query packet for non-trade entrusts, function number 713. It uses the same setter and getter
 * pattern over h as the login packet.
 */
public class MarginNontradeEntrustQuery extends MarginTradePacket {

	
	/**
	 * Function number applied by both constructors; it must match the server function for this
	 * query.
	 */
	public static final int  FUNCTION_NO = 713;
	
	/**
	 * 当包数据为空的构造函数
	 */
	public MarginNontradeEntrustQuery()
	{
		super(FUNCTION_NO);	
	}

	/**
	 * 当包通过缓冲区构造时
	 */
	public MarginNontradeEntrustQuery(byte[] packet)
	{
		super(packet);	
		// Overrides any function number taken from the parsed buffer.
		g(FUNCTION_NO);
	}


	/** 操作类型 设置此项 
	 */
	public void setActionIn(String aActionIn)
	{
		// When h is null the value is dropped without any error.
		if (this.h != null)
		{
			this.h.i("action_in");
			// Calls h.h() first when h.b() reports 0, before the value is written.
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("action_in", aActionIn);
		}
	}
	/** 开始日期 设置此项 
	 */
	public void setBeginDate(String aBeginDate)
	{
		if (this.h != null)
		{
			this.h.i("begin_date");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("begin_date", aBeginDate);
		}
	}
	/** 委托状态 设置此项 
	 */
	public void setEnEntrustStatus(String aEnEntrustStatus)
	{
		if (this.h != null)
		{
			this.h.i("en_entrust_status");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("en_entrust_status", aEnEntrustStatus);
		}
	}
	/** 柜台业务类型 设置此项 
	 */
	public void setEnGhType(String aEnGhType)
	{
		if (this.h != null)
		{
			this.h.i("en_gh_type");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("en_gh_type", aEnGhType);
		}
	}
	/** 结束日期 设置此项 
	 */
	public void setEndDate(String aEndDate)
	{
		if (this.h != null)
		{
			this.h.i("end_date");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("end_date", aEndDate);
		}
	}
	/** 定位委托号 设置此项 
	 */
	public void setLocateEntrustNo(String aLocateEntrustNo)
	{
		// The locate entrust number is set for paged queries, together with request_num and
		// sort_direction.
		if (this.h != null)
		{
			this.h.i("locate_entrust_no");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("locate_entrust_no", aLocateEntrustNo);
		}
	}
	/** 查询类型 设置此项
	 */
	public void setQueryType(String aQueryType)
	{
		if (this.h != null)
		{
			this.h.i("query_type");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("query_type", aQueryType);
		}
	}
	/** 查询记录数 设置此项 
	 */
	public void setRequestNum(String aRequestNum)
	{
		if (this.h != null)
		{
			this.h.i("request_num");
			if(this.h.b() == 0)
				this.h.h();
			// The record count is sent as a string, so the caller must supply digits.
			this.h.a("request_num", aRequestNum);
		}
	}
	/** 排序方向 设置此项 
	 */
	public void setSortDirection(String aSortDirection)
	{
		if (this.h != null)
		{
			this.h.i("sort_direction");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("sort_direction", aSortDirection);
		}
	}
	
	/**@return String :委托号	 */
	public String getEntrustNo()
	{
		if (this.h != null)
			return this.h.e("entrust_no");
		else
			return "";
	}
	/** 委托号	 提供set方法
	 */
	public void setEntrustNo(String aEntrustNo)
	{
		if (this.h != null)
		{
			this.h.i("entrust_no");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("entrust_no", aEntrustNo);
		}
	}
	
	/**@return String :交易所类型	 */
	public String getExchangeType()
	{
		if (this.h != null)
			return this.h.e("exchange_type");
		else
			return "";
	}
	/** 交易所类型	 提供set方法
	 */
	@Override
	public void setExchangeType(String aExchangeType)
	{
		if (this.h != null)
		{
			this.h.i("exchange_type");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("exchange_type", aExchangeType);
		}
	}
	
	/**@return String :定位串	 */
	public String getPositionStr()
	{
		// The position string returned by one query can be passed back through setPositionStr to
		// continue the next page.
		if (this.h != null)
			return this.h.e("position_str");
		else
			return "";
	}
	/** 定位串	 提供set方法
	 */
	public void setPositionStr(String aPositionStr)
	{
		if (this.h != null)
		{
			this.h.i("position_str");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("position_str", aPositionStr);
		}
	}
	
	/**@return String :申报编号	 */
	public String getReportNo()
	{
		if (this.h != null)
			return this.h.e("report_no");
		else
			return "";
	}
	/** 申报编号	 提供set方法
	 */
	public void setReportNo(String aReportNo)
	{
		if (this.h != null)
		{
			this.h.i("report_no");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("report_no", aReportNo);
		}
	}
	
	/**@return String :股东代码	 */
	public String getStockAccount()
	{
		if (this.h != null)
			return this.h.e("stock_account");
		else
			return "";
	}
	/** 股东代码	 提供set方法
	 */
	public void setStockAccount(String aStockAccount)
	{
		if (this.h != null)
		{
			this.h.i("stock_account");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("stock_account", aStockAccount);
		}
	}
	
	/**@return String :证券代码	 */
	public String getStockCode()
	{
		if (this.h != null)
			return this.h.e("stock_code");
		else
			return "";
	}
	/** 证券代码	 提供set方法
	 */
	public void setStockCode(String aStockCode)
	{
		if (this.h != null)
		{
			this.h.i("stock_code");
			if(this.h.b() == 0)
				this.h.h();
			this.h.a("stock_code", aStockCode);
		}
	}
	
	/**@return String :批次号	 */
	public String getBatchNo()
	{
		if (this.h != null)
			return this.h.e("batch_no");
		else
			return "";
	}
	
	/**@return String :营业部代码	 */
	public String getBranchNo()
	{
		if (this.h != null)
			return this.h.e("branch_no");
		else
			return "";
	}
	
	/**@return String :转入营业部代码	 */
	public String getBranchNoIn()
	{
		if (this.h != null)
			return this.h.e("branch_no_in");
		else
			return "";
	}
	
	/**@return String :转出营业部代码	 */
	public String getBranchNoOut()
	{
		if (this.h != null)
			return this.h.e("branch_no_out");
		else
			return "";
	}
	
	/**@return String :成交数量	 */
	public String getBusinessAmount()
	{
		if (this.h != null)
			return this.h.e("business_amount");
		else
			return "";
	}
	
	/**@return String :成交价格	 */
	public String getBusinessPrice()
	{
		if (this.h != null)
			return this.h.e("business_price");
		else
			return "";
	}
	
	/**@return String :撤单标志	 */
	public String getCancelFlag()
	{
		if (this.h != null)
			return this.h.e("cancel_flag");
		else
			return "";
	}
	
	/**@return String :撤单信息	 */
	public String getCancelInfo()
	{
		if (this.h != null)
			return this.h.e("cancel_info");
		else
			return "";
	}
	
	/**
	 * Reads "client_id" from this packet's own dataset.
	 */
	@Override
	public String getClientId()
	{
		if (this.h != null)
			return this.h.e("client_id");
		else
			return "";
	}
	
	/**@return String :转入客户号	 */
	public String getClientIdIn()
	{
		if (this.h != null)
			return this.h.e("client_id_in");
		else
			return "";
	}
	
	/**@return String :转出客户号	 */
	public String getClientIdOut()
	{
		if (this.h != null)
			return this.h.e("client_id_out");
		else
			return "";
	}
	
	/**@return String :客户姓名	 */
	public String getClientName()
	{
		if (this.h != null)
			return this.h.e("client_name");
		else
			return "";
	}
	
	/**@return String :系统日期	 */
	public String getCurrDate()
	{
		if (this.h != null)
			return this.h.e("curr_date");
		else
			return "";
	}
	
	/**@return String :系统时间	 */
	public String getCurrTime()
	{
		if (this.h != null)
			return this.h.e("curr_time");
		else
			return "";
	}
	
	/**@return String :委托数量	 */
	public String getEntrustAmount()
	{
		if (this.h != null)
			return this.h.e("entrust_amount");
		else
			return "";
	}
	
	/**@return String :委托金额	 */
	public String getEntrustBalance()
	{
		if (this.h != null)
			return this.h.e("entrust_balance");
		else
			return "";
	}
	
	/**@return String :买卖标志	 */
	public String getEntrustBs()
	{
		if (this.h != null)
			return this.h.e("entrust_bs");
		else
			return "";
	}
	
	/**@return String :委托日期	 */
	public String getEntrustDate()
	{
		if (this.h != null)
			return this.h.e("entrust_date");
		else
			return "";
	}
	
	/**@return String :委托价格	 */
	public String getEntrustPrice()
	{
		if (this.h != null)
			return this.h.e("entrust_price");
		else
			return "";
	}
	
	/**@return String :委托属性	 */
	public String getEntrustProp()
	{
		if (this.h != null)
			return this.h.e("entrust_prop");
		else
			return "";
	}
	
	/**@return String :委托状态	 */
	public String getEntrustStatus()
	{
		if (this.h != null)
			return this.h.e("entrust_status");
		else
			return "";
	}
	
	/**@return String :委托时间	 */
	public String getEntrustTime()
	{
		if (this.h != null)
			return this.h.e("entrust_time");
		else
			return "";
	}
	
	/**@return String :委托类别	 */
	public String getEntrustType()
	{
		if (this.h != null)
			return this.h.e("entrust_type");
		else
			return "";
	}
	
	/**@return String :冻结编号	 */
	public String getFrozenNo()
	{
		if (this.h != null)
			return this.h.e("frozen_no");
		else
			return "";
	}
	
	/**@return String :冻结编号1	 */
	public String getFrozenNo1()
	{
		// This reads the key "frozhen_no_1", which is spelled differently from "frozen_no"; the
		// key must match the server's field name exactly.
		if (this.h != null)
			return this.h.e("frozhen_no_1");
		else
			return "";
	}
	
	/**
	 * Reads "fund_account" from this packet's own dataset.
	 */
	@Override
	public String getFundAccount()
	{
		if (this.h != null)
			return this.h.e("fund_account");
		else
			return "";
	}
	
	/**@return String :转入资金账号	 */
	public String getFundAccountIn()
	{
		if (this.h != null)
			return this.h.e("fund_account_in");
		else
			return "";
	}
	
	/**@return String :转出资金账号	 */
	public String getFundAccountOut()
	{
		if (this.h != null)
			return this.h.e("fund_account_out");
		else
			return "";
	}
	
	/**@return String :柜台错误信息	 */
	public String getGhErrorInfo()
	{
		if (this.h != null)
			return this.h.e("gh_error_info");
		else
			return "";
	}
	
	/**@return String :柜台错误号	 */
	public String getGhErrorNo()
	{
		if (this.h != null)
			return this.h.e("gh_error_no");
		else
			return "";
	}
	
	/**@return String :柜台名称	 */
	public String getGhName()
	{
		if (this.h != null)
			return this.h.e("gh_name");
		else
			return "";
	}
	
	/**@return String :柜台类型	 */
	public String getGhType()
	{
		if (this.h != null)
			return this.h.e("gh_type");
		else
			return "";
	}
	
	/**@return String :初始日期	 */
	public String getInitDate()
	{
		if (this.h != null)
			return this.h.e("init_date");
		else
			return "";
	}
	
	/**@return String :交易所错误信息	 */
	public String getJysErrorInfo()
	{
		if (this.h != null)
			return this.h.e("jys_error_info");
		else
			return "";
	}
	
	/**@return String :自然日	 */
	public String getNatureDay()
	{
		if (this.h != null)
			return this.h.e("nature_day");
		else
			return "";
	}
	
	/**@return String :委托方式	 */
	public String getOpEntrustWay()
	{
		if (this.h != null)
			return this.h.e("op_entrust_way");
		else
			return "";
	}
	
	/**@return String :委托站点	 */
	public String getOpStation()
	{
		if (this.h != null)
			return this.h.e("op_station");
		else
			return "";
	}
	
	/**@return String :开户营业部代码	 */
	public String getOpenBranchNo()
	{
		if (this.h != null)
			return this.h.e("open_branch_no");
		else
			return "";
	}
	
	/**@return long :申报时间	 */
	public long getReportTime()
	{
		// The only numeric getter: it returns a long read through h.d, and 0 when h is null, so 0
		// can also mean that no dataset exists.
		if (this.h != null)
			return this.h.d("report_time");
		else
			return 0;
	}
	
	/**@return String :席位号	 */
	public String getSeatNo()
	{
		if (this.h != null)
			return this.h.e("seat_no");
		else
			return "";
	}
	
	/**@return String :转入席位号	 */
	public String getSeatNoIn()
	{
		if (this.h != null)
			return this.h.e("seat_no_in");
		else
			return "";
	}
	
	/**@return String :转出席位号	 */
	public String getSeatNoOut()
	{
		if (this.h != null)
			return this.h.e("seat_no_out");
		else
			return "";
	}
	
	/**@return String :员工代码	 */
	public String getStaffCode()
	{
		if (this.h != null)
			return this.h.e("staff_code");
		else
			return "";
	}
	
	/**@return String :状态名称	 */
	public String getStatusName()
	{
		if (this.h != null)
			return this.h.e("status_name");
		else
			return "";
	}
	
	/**@return String :转入股东代码	 */
	public String getStockAccountIn()
	{
		if (this.h != null)
			return this.h.e("stock_account_in");
		else
			return "";
	}
	
	/**@return String :转出股东代码	 */
	public String getStockAccountOut()
	{
		if (this.h != null)
			return this.h.e("stock_account_out");
		else
			return "";
	}
	
	/**@return String :证券名称	 */
	public String getStockName()
	{
		if (this.h != null)
			return this.h.e("stock_name");
		else
			return "";
	}
	
	/**@return String :证券类别	 */
	public String getStockType()
	{
		if (this.h != null)
			return this.h.e("stock_type");
		else
			return "";
	}
	
	/**@return String :业务名称	 */
	public String getTradeName()
	{
		if (this.h != null)
			return this.h.e("trade_name");
		else
			return "";
	}
	
	/**@return String :解冻状态	 */
	public String getUnfrozenStatus()
	{
		if (this.h != null)
			return this.h.e("unfrozen_status");
		else
			return "";
	}
	
}
