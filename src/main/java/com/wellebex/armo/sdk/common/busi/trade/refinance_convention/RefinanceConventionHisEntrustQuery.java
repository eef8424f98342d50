/*
 * Carries the parameters and result fields of a history-entrust query tagged with function number
 * 9090, storing everything as strings in the dataset inherited from MarginTradePacket. Setters add
 * their column, create the first row when the dataset is empty, and write into it, so any number
 * of them in any order fill one row. Getters read named columns and return an empty string when
 * there is no dataset. Some names differ between the two sides: the begin date is written to
 * begin_date, but getStartDate reads start_date, while getEndDate reads the same end_date that
 * setEndDate writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * Holds no state of its own; every setter and getter works on the inherited dataset behind a null
 * check.
 */
public class RefinanceConventionHisEntrustQuery extends MarginTradePacket
{
	/**
	 * The constructors pass this number either to the superclass or to setFunctionId.
	 */
	public static final int FUNCTION_ID = 9090;

	/**
	 * 构造一个RefinanceConventionHisEntrustQuery对象
	 * 用于业务信息查询，查询历史委托
	 * @param buffer
	 */
	public RefinanceConventionHisEntrustQuery(byte[] buffer){
		super(buffer);
		// setFunctionId runs after super(buffer), so the id is 9090 whatever the superclass set
		// while reading the buffer.
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造一个RefinanceConventionHisEntrustQuery对象
	 * 用于业务信息查询，查询历史委托
	 */
	public RefinanceConventionHisEntrustQuery() {
		// This constructor passes the id straight to the superclass constructor.
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置开始时间
	 */
	public void setBeginDate(String beginDate) 
	{ 
		// Without a dataset the call does nothing, and the begin date is simply lost.
		if (dataset != null) {
			dataset.addColumn("begin_date");
			// A row is appended only if the dataset is empty, so this setter and every other one
			// write into the same single row. For example, three setter calls leave one row with
			// three columns.
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("begin_date", beginDate);
		}
	}
	
	/**
	 * 设置结束日期
	 */
	public void setEndDate(String endDate) 
	{ 
		// Writes end_date, the column that getEndDate reads back.
		if (dataset != null) {
			dataset.addColumn("end_date");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("end_date", endDate);
		}
	}
	
	/**
	 * 设置交易市场
	 */
	@Override
	public void setExchangeType(String exchangeType)
	{ 
		// Overrides the inherited setter so that it also creates the column and the first row
		// before writing.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}
	
	/**
	 *设置资金股份标识
	 */
	public void setPositionStr(String positionStr) 
	{ 
		if (dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}
	
	
	/**
	 * 设置合同编号
	 */
	public void setRefpreapplyId(String refpreapplyId) 
	{ 
		if (dataset != null) {
			dataset.addColumn("refpreapply_id");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("refpreapply_id", refpreapplyId);
		}
	}
	
	/**
	 * 设置合同状态
	 */
	public void setRefpreapplyStatus(String refpreapplyStatus)
	{ 
		// Writes refpreapply_status, the same column that getRefpreapplyStatus reads.
		if (dataset != null) {
			dataset.addColumn("refpreapply_status");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("refpreapply_status", refpreapplyStatus);
		}
	}
	
	/**
	 * 设置合同预约类型
	 */
	public void setRefpreapplyType(String refpreapplyType)
	{ 
		if (dataset != null) {
			dataset.addColumn("refpreapply_type");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("refpreapply_type", refpreapplyType);
		}
	}
	
	/**
	 * 设置期限
	 */
	public void setRefTerm(String refTerm) 
	{ 
		if (dataset != null) {
			dataset.addColumn("ref_term");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("ref_term", refTerm);
		}
	}
	
	/**
	 * 设置融资类型
	 */
	public void setRefType(String refType) 
	{ 
		if (dataset != null) {
			dataset.addColumn("ref_type");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("ref_type", refType);
		}
	}
	
	/**
	 * 设置请求序号
	 */
	public void setRequestNum(String requestNum) 
	{ 
		if (dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}
	
	/**
	 * 设置证券代码
	 */
	public void setStockCode(String stockCode)
	{ 
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}
	
	
    /**
     * 获得批号
     */
    public String getBatchNo()
    {
    	if(dataset != null)
    		return dataset.getString("batch_no");
    	return "";
    }
    
    /**
     * 获得营业部代码
     */
    public String getBranchNo()
    {
    	// Returns an empty string instead of null when there is no dataset.
    	if(dataset != null)
    		return dataset.getString("branch_no");
    	return "";
    }
    
    /**
     * 获得成交金额
     */
    public String getBusinessAmount()
    {
    	// Amounts and balances are returned as the stored strings; no numeric conversion happens
    	// here.
    	if(dataset != null)
    		return dataset.getString("business_amount");
    	return "";
    }
    
    /**
     * 获得成交余额
     */
    public String getBusinessBalance()
    {
    	if(dataset != null)
    		return dataset.getString("business_balance");
    	return "";
    }
    
    /**
     * 获得客户代码
     */
    @Override
    public String getClientId()
    {
    	// Overrides the superclass getter, so calls through a MarginTradePacket reference read
    	// client_id here.
    	if(dataset != null)
    		return dataset.getString("client_id");
    	return "";
    }
    
    /**
     * 获得当前日期
     */
    public String getCurrDate()
    {
    	// Date and time are separate columns, curr_date and curr_time, and combining them is up to
    	// the caller.
    	if(dataset != null)
    		return dataset.getString("curr_date");
    	return "";
    }
    
    /**
     * 获得当前时间
     */
    public String getCurrTime()
    {
    	if(dataset != null)
    		return dataset.getString("curr_time");
    	return "";
    }
    
    /**
     * 获得结束日期
     */
    public String getEndDate()
    {
    	if(dataset != null)
    		return dataset.getString("end_date");
    	return "";
    }
    
    /**
     * 获得委托金额
     */
    public String getEntrustAmount()
    {
    	if(dataset != null)
    		return dataset.getString("entrust_amount");
    	return "";
    }
    
    /**
     * 获得委托余额
     */
    public String getEntrustBalance()
    {
    	if(dataset != null)
    		return dataset.getString("entrust_balance");
    	return "";
    }
    
    /**
     * 获得交易市场
     */
    public String getExchangeType()
    {
    	if(dataset != null)
    		return dataset.getString("exchange_type");
    	return "";
    }
    
    /**
     * 获得资金帐号
     */
    @Override
    public String getFundAccount()
    {
    	// Overrides the superclass getter and reads fund_account, which no setter in this class
    	// writes.
    	if(dataset != null)
    		return dataset.getString("fund_account");
    	return "";
    }
    
    /**
     * 获得申请日期
     */
    public String getInitDate()
    {
    	if(dataset != null)
    		return dataset.getString("init_date");
    	return "";
    }
    
    /**
     * 获取币种
     */
    public String getMoneyType()
    {
    	if(dataset != null)
    		return dataset.getString("money_type");
    	return "";
    }
    
    
    /**
     * 获得操作营业部
     */
    public String getOpBranchNo()
    {
    	if(dataset != null)
    		return dataset.getString("op_branch_no");
    	return "";
    }
    
    /**
     * 获得操作渠道
     */
    public String getOpEntrustWay()
    {
    	if(dataset != null)
    		return dataset.getString("op_entrust_way");
    	return "";
    }
    
    /**
     * 获得委托站点
     */
    public String getOpStation()
    {
    	if(dataset != null)
    		return dataset.getString("op_station");
    	return "";
    }
    
    
    /**
     * 获得资金股份标识
     */
    public String getPositionStr()
    {
    	if(dataset != null)
    		return dataset.getString("position_str");
    	return "";
    }
    
    
    /**
     * 获取融资费类型信息
     */
    public String getReffareType()
    {
    	if(dataset != null)
    		return dataset.getString("reffare_type");
    	return "";
    }
    
    /**
     * 获得担保比率参数
     */
    public String getRefoccupedRate()
    {
    	if(dataset != null)
    		return dataset.getString("refoccuped_rate");
    	return "";
    }
    
    /**
     * 获得合同编号
     */
    public String getRefpreapplyId()
    {
    	if(dataset != null)
    		return dataset.getString("refpreapply_id");
    	return "";
    }
    
    
    /**
     * 获得合同方式
     */
    public String getRefpreapplyMode()
    {
    	// Reads refpreapply_mode, a column this class only reads; it has no matching setter.
    	if(dataset != null)
    		return dataset.getString("refpreapply_mode");
    	return "";
    }
    
    /**
     * 获得合同状态
     */
    public String getRefpreapplyStatus()
    {
    	if(dataset != null)
    		return dataset.getString("refpreapply_status");
    	return "";
    }
    
    
    /**
     * 获得合同预约类型
     */
    public String getRefpreapplyType()
    {
    	if(dataset != null)
    		return dataset.getString("refpreapply_type");
    	return "";
    }
    
    
    /**
     * 获取提前到期担保比例
     */
    public String getRefpreendRate()
    {
    	if(dataset != null)
    		return dataset.getString("refpreend_rate");
    	return "";
    }
    
    /**
     * 获得期限
     */
    public String getRefTerm()
    {
    	if(dataset != null)
    		return dataset.getString("ref_term");
    	return "";
    }
    
    /**
     * 获得融资类型
     */
    public String getRefType()
    {
    	if(dataset != null)
    		return dataset.getString("ref_type");
    	return "";
    }
    
    
    /**
     * 获取强制平仓担保比例
     */
    public String getRefusedRate()
    {
    	if(dataset != null)
    		return dataset.getString("refused_rate");
    	return "";
    }
    
    
    /**
     * 获得备注
     */
    public String getRemark()
    {
    	if(dataset != null)
    		return dataset.getString("remark");
    	return "";
    }
    
    
    /**
     * 获得开始日期
     */
    public String getStartDate()
    {
    	// Reads start_date rather than the begin_date column that setBeginDate writes, so a begin
    	// date set on this packet is not returned here.
    	if(dataset != null)
    		return dataset.getString("start_date");
    	return "";
    }
    
    /**
     * 获得股东代码
     */
    public String getStockAccount()
    {
    	if(dataset != null)
    		return dataset.getString("stock_account");
    	return "";
    }
    
    /**
     * 获得证券代码
     */
    public String getStockCode()
    {
    	if(dataset != null)
    		return dataset.getString("stock_code");
    	return "";
    }
    
    /**
     * 获得证券类别
     */
    public String getStockType()
    {
    	if(dataset != null)
    		return dataset.getString("stock_type");
    	return "";
    }
}
