/*
 * Request and reply packet for function 728, which lists changes in margin financing and
 * short-selling debt. begin_date, end_date, en_business_flag, request_num and sort_direction can
 * only be written. compact_type, exchange_type, position_str, serial_no, stock_account and
 * stock_code can be both written and read. The remaining columns, such as occur_balance and
 * post_balance, are reply fields with getters only. Every setter adds its column, appends a row
 * only when the dataset is empty and writes the value. Every accessor does nothing, or returns an
 * empty string, when the dataset is null. Both constructors fix the function id to 728.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资融券业务-查询融资融券负债变化
 */
public class MarginDebitChangesQuery extends MarginTradePacket
{
	/**
	 * Both constructors use this constant, so every instance is tagged 728.
	 */
	public static final int functionId = 728;

	public MarginDebitChangesQuery(byte[] source) 
	{
		super(source);
		// This runs after the parent has handled the bytes, so 728 replaces any id set there.
		this.setFunctionId(functionId);
	}

	public MarginDebitChangesQuery()
	{
		super(functionId);
	}

	/**
	 * 设置起始日期.
	 * 变量名:begin_date
	 * 起始日期，格式为YYYYMMDD。默认为当前日期
	*/
	public void setBeginDate(String begin_date)
	{
		// The string is stored unchecked: neither its format nor its order relative to end_date is
		// enforced here. begin_date has no getter in this class.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("begin_date");
			// Only the first setter on an empty dataset appends a row. Later ones see a count of 1
			// and add none, so the setters can be called in any order.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("begin_date", begin_date);
		}
	}
	/**
	 * 设置费用类别.
	 * 变量名:en_business_flag
	 * 费用类别 >= 4007 And <= 4022
	*/
	public void setEnBusinessFlag(String en_business_flag)
	{
		// The flag is written as a string with no range check, so a value outside the stated
		// bounds reaches the request unchanged.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("en_business_flag");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("en_business_flag", en_business_flag);
		}
	}
	/**
	 * 设置结束日期.
	 * 变量名:end_date
	 * 截止日期，格式为YYYYMMDD。默认为当前日期
	*/
	public void setEndDate(String end_date)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("end_date");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date", end_date);
		}
	}
	/**
	 * 设置请求记录数.
	 * 变量名:request_num
	*/
	public void setRequestNum(String request_num)
	{
		// The count is written as text and not parsed, so a non-numeric value is not rejected
		// here.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", request_num);
		}
	}
	/**
	 * 设置排序方向.
	 * 变量名:sort_direction
	*/
	public void setSortDirection(String sort_direction)
	{
		// The direction is passed through as given; no allowed values are checked.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("sort_direction");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("sort_direction", sort_direction);
		}
	}
	/**
	 * 获取展期合同类别.
	 * 变量名:compact_type
	 * 负债类别标识，'0'－全部,'1'－融资,'2'－融券,请根据入参需求选取相关数值,空则全部显示
	*/
	public String getCompactType()
	{
		if (this.dataset != null)
			return this.dataset.getString("compact_type");
		return "";
	}
	/**
	 * 设置展期合同类别.
	 * 变量名:compact_type
	 * 负债类别标识，'0'－全部,'1'－融资,'2'－融券,请根据入参需求选取相关数值,空则全部显示
	*/
	public void setCompactType(String compact_type)
	{
		// The value is not checked against the listed codes. An empty string is stored like any
		// other value.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("compact_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("compact_type", compact_type);
		}
	}
	/**
	 * 获取交易所类别.
	 * 变量名:exchange_type
	 * 交易代码类别，上行时可为空（代表查询全部），请根据入参需求选取相关数值,多种交易市场以竖线｜隔开
	 * 0：上海A
	 * 1：深圳A
	 * 2：上海B股
	 * 3：深圳B股
	 * 4：上海基金
	 * 5：深圳基金
	 * 6：报价转让
	 * 8：上海债券
	 * 9：深圳债券
	*/
	public String getExchangeType()
	{
		if (this.dataset != null)
			return this.dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 设置交易所类别.
	 * 变量名:exchange_type
	 * 交易代码类别，上行时可为空（代表查询全部），请根据入参需求选取相关数值,多种交易市场以竖线｜隔开
	 * 0：上海A
	 * 1：深圳A
	 * 2：上海B股
	 * 3：深圳B股
	 * 4：上海基金
	 * 5：深圳基金
	 * 6：报价转让
	 * 8：上海债券
	 * 9：深圳债券
	*/
	@Override
	public void setExchangeType(String exchange_type)
	{
		// This overrides the parent's setter. A multi-market filter such as 0|1 is stored as one
		// string and is never split here.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	 * 获取定位串.
	 * 变量名:position_str
	*/
	public String getPositionStr()
	{
		// This reads the same position_str column that setPositionStr writes.
		if (this.dataset != null)
			return this.dataset.getString("position_str");
		return "";
	}
	/**
	 * 设置定位串.
	 * 变量名:position_str
	*/
	public void setPositionStr(String position_str)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str", position_str);
		}
	}
	/**
	 * 获取流水号.
	 * 变量名:serial_no
	 * 负债变化唯一号，请根据入参需求传入相关数值,空则全部显示
	*/
	public String getSerialNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("serial_no");
		return "";
	}
	/**
	 * 设置流水号.
	 * 变量名:serial_no
	 * 负债变化唯一号，请根据入参需求传入相关数值,空则全部显示
	*/
	public void setSerialNo(String serial_no)
	{
		// serial_no is both written and read here, so a value set on the request can be checked
		// with getSerialNo.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("serial_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("serial_no", serial_no);
		}
	}
	/**
	 * 获取股东代码.
	 * 变量名:stock_account
	*/
	public String getStockAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_account");
		return "";
	}
	/**
	 * 设置股东代码.
	 * 变量名:stock_account
	*/
	public void setStockAccount(String stock_account)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account", stock_account);
		}
	}
	/**
	 * 获取证券代码.
	 * 变量名:stock_code
	*/
	public String getStockCode()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_code");
		return "";
	}
	/**
	 * 设置证券代码.
	 * 变量名:stock_code
	*/
	public void setStockCode(String stock_code)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", stock_code);
		}
	}
	/**
	 * 获取合同编号.
	 * 变量名:batch_no
	*/
	public String getBatchNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("batch_no");
		return "";
	}
	/**
	 * 获取营业部代码.
	 * 变量名:branch_no
	*/
	public String getBranchNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("branch_no");
		return "";
	}
	/**
	 * 获取余额方向.
	 * 变量名:business_flag
	*/
	public String getBusinessFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("business_flag");
		return "";
	}
	/**
	 * 获取操作类型.
	 * 变量名:business_name
	*/
	public String getBusinessName()
	{
		if (this.dataset != null)
			return this.dataset.getString("business_name");
		return "";
	}
	/**
	 * 获取金额.
	 * 变量名:business_price
	*/
	public String getBusinessPrice()
	{
		if (this.dataset != null)
			return this.dataset.getString("business_price");
		return "";
	}
	/**
	 * 获取客户号.
	 * 变量名:client_id
	*/
	@Override
	public String getClientId()
	{
		// This overrides the parent's getter to read client_id from this packet's dataset.
		if (this.dataset != null)
			return this.dataset.getString("client_id");
		return "";
	}
	/**
	 * 获取还款类型.
	 * 变量名:debit_type
	 * 费用类别
	 * 0	融资展期益差
	 * 1	融资平仓还款
	 * 2	融券展期益差
	 * 3	融券平仓还款 
	 * 4	直接还款
	*/
	public String getDebitType()
	{
		// The value is returned as the raw code string; mapping it to the listed meanings is left
		// to the caller.
		if (this.dataset != null)
			return this.dataset.getString("debit_type");
		return "";
	}
	/**
	 * 获取委托号.
	 * 变量名:entrust_no
	*/
	public String getEntrustNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_no");
		return "";
	}
	/**
	 * 获取错误信息.
	 * 变量名:error_info
	*/
	@Override
	public String getErrorInfo()
	{
		// This overrides the parent's getter for error_info. getErrorNo reads the matching code
		// from the same dataset.
		if (this.dataset != null)
			return this.dataset.getString("error_info");
		return "";
	}
	/**
	 * 获取错误码.
	 * 变量名:error_no
	*/
	public String getErrorNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("error_no");
		return "";
	}
	/**
	 * 获取资金帐号.
	 * 变量名:fund_account
	*/
	@Override
	public String getFundAccount()
	{
		// This overrides the parent's getter to read fund_account from this packet's dataset,
		// returning an empty string when there is none.
		if (this.dataset != null)
			return this.dataset.getString("fund_account");
		return "";
	}
	/**
	 * 获取合约初始日期.
	 * 变量名:init_date
	*/
	public String getInitDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("init_date");
		return "";
	}
	/**
	 * 获取币种.
	 * 变量名:money_type
	*/
	public String getMoneyType()
	{
		if (this.dataset != null)
			return this.dataset.getString("money_type");
		return "";
	}
	/**
	 * 获取数量变化.
	 * 变量名:occur_amount
	*/
	public String getOccurAmount()
	{
		// The occur_* getters give the change itself (amount, balance, fare, interest), and the
		// post_* getters give the values after it. No arithmetic links the two groups in this
		// class.
		if (this.dataset != null)
			return this.dataset.getString("occur_amount");
		return "";
	}
	/**
	 * 获取发生时金额.
	 * 变量名:occur_balance
	*/
	public String getOccurBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("occur_balance");
		return "";
	}
	/**
	 * 获取发生时费用.
	 * 变量名:occur_fare
	*/
	public String getOccurFare()
	{
		if (this.dataset != null)
			return this.dataset.getString("occur_fare");
		return "";
	}
	/**
	 * 获取发生时利息.
	 * 变量名:occur_interest
	*/
	public String getOccurInterest()
	{
		if (this.dataset != null)
			return this.dataset.getString("occur_interest");
		return "";
	}
	/**
	 * 获取变化后数量.
	 * 变量名:post_amount
	*/
	public String getPostAmount()
	{
		// The post_* values are read as stored. They are not derived by adding the occur_* columns
		// to anything.
		if (this.dataset != null)
			return this.dataset.getString("post_amount");
		return "";
	}
	/**
	 * 获取变化后金额.
	 * 变量名:post_balance
	*/
	public String getPostBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("post_balance");
		return "";
	}
	/**
	 * 获取变化后费用.
	 * 变量名:post_fare
	*/
	public String getPostFare()
	{
		if (this.dataset != null)
			return this.dataset.getString("post_fare");
		return "";
	}
	/**
	 * 获取变化后利息.
	 * 变量名:post_interest
	*/
	public String getPostInterest()
	{
		if (this.dataset != null)
			return this.dataset.getString("post_interest");
		return "";
	}
	/**
	 * 获取备注.
	 * 变量名:remark
	*/
	public String getRemark()
	{
		if (this.dataset != null)
			return this.dataset.getString("remark");
		return "";
	}
	/**
	 * 获取申报账户.
	 * 变量名:report_account
	*/
	public String getReportAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("report_account");
		return "";
	}
	/**
	 * 获取证券名称.
	 * 变量名:stock_name
	*/
	public String getStockName()
	{
		// This is the last reply column; like the others, it returns an empty string when there is
		// no dataset.
		if (this.dataset != null)
			return this.dataset.getString("stock_name");
		return "";
	}

	
}
