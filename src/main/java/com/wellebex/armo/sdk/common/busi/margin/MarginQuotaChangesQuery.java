/*
 * Builds the request and reads the reply for margin function 724, a query over quota changes
 * between a start and an end date. Setters write string columns into the inherited dataset only
 * when it is non-null, adding the column and appending a row only if none exists. Getters return
 * an empty string for a null dataset and otherwise the column's string. position_str and
 * quota_type each have a setter and a getter on the same column.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginQuotaChangesQuery extends MarginTradePacket {

	
	/**
	 * Function number 724. The no-argument constructor passes it to the parent, and the byte-array
	 * constructor sets it after parsing.
	 */
	public static final int  FUNCTION_NO = 724;
	
	/**
	 * 当包数据为空的构造函数
	 */
	public MarginQuotaChangesQuery()
	{
		super(FUNCTION_NO);	
	}

	/**
	 * 当包通过缓冲区构造时
	 */
	public MarginQuotaChangesQuery(byte[] packet)
	{
		super(packet);	
		// Set after the parent parses the buffer, so a packet built from bytes ends with
		// FUNCTION_NO as its function id.
		setFunctionId(FUNCTION_NO);
	}


	/** 截止日期 设置此项 
	 */
	public void setEndDate(String aEndDate)
	{
		// The date is passed through as text, with no check that it falls after the value given to
		// setStartDate.
		if (this.dataset != null)
		{
			this.dataset.addColumn("end_date");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date", aEndDate);
		}
	}
	/** 查询记录数 设置此项 
	 */
	public void setRequestNum(String aRequestNum)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("request_num");
			// Appends only on an empty dataset, so on a fresh packet the setters together add at
			// most one row.
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// The record count is written as a string and is not parsed or range-checked here.
			this.dataset.updateString("request_num", aRequestNum);
		}
	}
	/** 起始日期 设置此项 
	 */
	public void setStartDate(String aStartDate)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("start_date");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("start_date", aStartDate);
		}
	}
	
	/**@return String :定位串	 */
	public String getPositionStr()
	{
		// Shares the position_str column with setPositionStr, so a value read here can be set on
		// another query unchanged.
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
	
	/**@return String :额度类型	 */
	public String getQuotaType()
	{
		if (this.dataset != null)
			return this.dataset.getString("quota_type");
		else
			return "";
	}
	/** 额度类型	 提供set方法
	 */
	public void setQuotaType(String aQuotaType)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("quota_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("quota_type", aQuotaType);
		}
	}
	
	/**@return String :申请日期	 */
	public String getApplyDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("apply_date");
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
	
	/**@return String :确认日期	 */
	public String getConfirmDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("confirm_date");
		else
			return "";
	}
	
	/**@return String :确认时间	 */
	public String getConfirmTime()
	{
		if (this.dataset != null)
			return this.dataset.getString("confirm_time");
		else
			return "";
	}
	
	/**@return String :信用状态	 */
	public String getCreditStatus()
	{
		if (this.dataset != null)
			return this.dataset.getString("credit_status");
		else
			return "";
	}
	
	/**@return String :信用状态名称	 */
	public String getCreditStatusName()
	{
		if (this.dataset != null)
			return this.dataset.getString("credit_status_name");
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
	
	/**@return String :错误提示	 */
	@Override
	public String getErrorInfo()
	{
		if (this.dataset != null)
			return this.dataset.getString("error_info");
		else
			return "";
	}
	
	/**@return String :错误号	 */
	public String getErrorNoStr()
	{
		if (this.dataset != null)
			return this.dataset.getString("error_no");
		else
			return "";
	}
	
	/**@return String :市场	 */
	public String getExchangeType()
	{
		if (this.dataset != null)
			return this.dataset.getString("exchange_type");
		else
			return "";
	}
	
	@Override
	public String getFundAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("fund_account");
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
	
	/**@return String :变动后额度	 */
	public String getPostQuotaAmount()
	{
		// Quota amounts before and after the change are strings. For example, pre "1000" and post
		// "1500" must be parsed to get a change of 500, and the empty string from a null dataset
		// must be handled first.
		if (this.dataset != null)
			return this.dataset.getString("post_quota_amount");
		else
			return "";
	}
	
	/**@return String :变动后可用额度	 */
	public String getPostQuotaBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("post_quota_balance");
		else
			return "";
	}
	
	/**@return String :变动前额度	 */
	public String getPreQuotaAmount()
	{
		if (this.dataset != null)
			return this.dataset.getString("pre_quota_amount");
		else
			return "";
	}
	
	/**@return String :变动前可用额度	 */
	public String getPreQuotaBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("pre_quota_balance");
		else
			return "";
	}
	
	/**@return String :额度类型名称	 */
	public String getQuotaTypeName()
	{
		if (this.dataset != null)
			return this.dataset.getString("quota_type_name");
		else
			return "";
	}
	
	/**@return String :备注	 */
	public String getRemark()
	{
		if (this.dataset != null)
			return this.dataset.getString("remark");
		else
			return "";
	}
	
	/**@return String :流水号	 */
	public String getSerialNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("serial_no");
		else
			return "";
	}
	
	/**@return String :证券代码	 */
	public String getStockCode()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_code");
		else
			return "";
	}
	
}
