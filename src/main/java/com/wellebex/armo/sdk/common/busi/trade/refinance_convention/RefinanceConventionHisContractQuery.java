/*
 * Wraps a margin trade packet tagged with function number 9091. It sends history-contract query
 * parameters and returns contract fields, all stored as strings in the dataset inherited from
 * MarginTradePacket. Each setter adds its column, creates the first row if the dataset has none,
 * and writes the value, so setters can be called in any order and together fill one row. Each
 * getter reads one named column and returns an empty string when there is no dataset. Most getters
 * read columns that no setter here writes, so their values can only come from what the inherited
 * dataset already holds.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * Declares no fields of its own: all state lives in the inherited dataset, and every setter and
 * getter guards it with the same null check.
 */
public class RefinanceConventionHisContractQuery extends MarginTradePacket
{
	/**
	 * Shared by both constructors, so changing it changes the function id given to every instance
	 * of this class.
	 */
	public static final int FUNCTION_ID = 9091;

	/**
	 * 构造一个RefinanceConventionHisContractQuery对象
	 * 用于业务信息查询，查询历史合约
	 * @param buffer
	 */
	public RefinanceConventionHisContractQuery(byte[] buffer){
		// Java requires the superclass constructor to run first, so the id is set only afterwards
		// and replaces any id the superclass assigned while taking in the buffer.
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造一个RefinanceConventionHisContractQuery对象
	 * 用于业务信息查询，查询历史合约
	 */
	public RefinanceConventionHisContractQuery() {
		// This constructor passes the id straight to the superclass, so no separate setFunctionId
		// call follows.
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置开始时间
	 */
	public void setBeginDate(String beginDate)
	{ 
		// With no dataset the value is silently dropped: nothing is thrown, and no later getter
		// can see it.
		if (dataset != null) {
			// The column must exist before updateString names it, so this step comes before the
			// row and value steps.
			dataset.addColumn("begin_date");
			// A row is appended only when the count is 0, so only the first setter on an empty
			// dataset adds one; later setters see a count of 1 and append nothing. Example:
			// setBeginDate then setEndDate gives one row holding begin_date and end_date, not two
			// rows.
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("begin_date", beginDate);
		}
	}
	
	/**
	 * 设置合约编号
	 */
	public void setCashcompactId(String cashcompactId)
	{ 
		if (dataset != null) {
			// Follows the same pattern as setBeginDate; getCashcompactId reads this same column
			// name.
			dataset.addColumn("cashcompact_id");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("cashcompact_id", cashcompactId);
		}
	}
	
	/**
	 * 设置结束时间
	 */
	public void setEndDate(String endDate)
	{ 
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
		// Overrides the inherited setter, so a caller holding a MarginTradePacket reference still
		// writes exchange_type through this row-creating path.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}
	
	/**
	 * 设置资金股份标识
	 */
	public void setPositionStr(String positionStr)
	{ 
		// getPositionStr reads the same position_str column name that this setter writes.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}
	
	
	/**
	 * 设置合约类型
	 */
	public void setRefcompactType(String refcompactType)
	{ 
		if (dataset != null) {
			dataset.addColumn("refcompact_type");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("refcompact_type", refcompactType);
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
     * 设置期限
     */
	public void setRefTerm(String refTerm)
	{ 
		// The term is stored as a plain string like every other parameter; this class checks no
		// format or range before storing it.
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
     * 请求序号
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
     * 获取营业部代码
     */
    public String getBranchNo()
    {
    	// When there is no dataset the result is an empty string, not null.
    	if(dataset != null)
    		return dataset.getString("branch_no");
    	return "";
    }
	
    /**
     * 获取合约编号
     */
    public String getCashcompactId()
    {
    	if(dataset != null)
    		return dataset.getString("cashcompact_id");
    	return "";
    }
    
    /**
     * 获取头寸属性
     */
    public String getCashgroupProp()
    {
    	if(dataset != null)
    		return dataset.getString("cashgroup_prop");
    	return "";
    }
    
    /**
     * 获得客户代码
     */
    @Override
    public String getClientId()
    {
    	// Overrides the superclass accessor, so even a call through a MarginTradePacket reference
    	// reads the client_id column of this dataset.
    	if(dataset != null)
    		return dataset.getString("client_id");
    	return "";
    }
    
    /**
     * 获取合同融资金额
     */
    public String getCompactAmount()
    {
    	// Amounts come back exactly as the stored strings; any numeric conversion, including
    	// handling an empty string, is left to the caller.
    	if(dataset != null)
    		return dataset.getString("compact_amount");
    	return "";
    }
    
    /**
     * 获取合同融资余额
     */
    public String getCompactBalance()
    {
    	if(dataset != null)
    		return dataset.getString("compact_balance");
    	return "";
    }
	
    /**
     * 获取合同利息
     */
    public String getCompactInterest()
    {
    	if(dataset != null)
    		return dataset.getString("compact_interest");
    	return "";
    }
    
    /**
     * 获取创建日期
     */
    public String getCreateDate()
    {
    	if(dataset != null)
    		return dataset.getString("create_date");
    	return "";
    }
    
    /**
     * 获取交易市场
     */
    public String getExchangeType()
    {
    	// Reads the exchange_type column that setExchangeType writes.
    	if(dataset != null)
    		return dataset.getString("exchange_type");
    	return "";
    }
    
    /**
     * 获取资金账户
     */
    @Override
    public String getFundAccount()
    {
    	// Overrides the superclass accessor and reads fund_account, a column that none of this
    	// class's setters write.
    	if(dataset != null)
    		return dataset.getString("fund_account");
    	return "";
    }
    
    /**
     * 获取发生日期
     */
    public String getInitDate()
    {
    	if(dataset != null)
    		return dataset.getString("init_date");
    	return "";
    }
    
    /**
     * 获取最新价格
     */
    public String getLastPrice()
    {
    	if(dataset != null)
    		return dataset.getString("last_price");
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
     * 获取原始合约编号
     */
    public String getOrigCashcompactId()
    {
    	// Reads orig_cashcompact_id, a separate column from cashcompact_id, so setCashcompactId
    	// does not fill it.
    	if(dataset != null)
    		return dataset.getString("orig_cashcompact_id");
    	return "";
    }
    
    /**
     * 获取资金股份标识
     */
    public String getPositionStr()
    {
    	if(dataset != null)
    		return dataset.getString("position_str");
    	return "";
    }
    
    /**
     * 获得合同展期次数
     */
    public String getPostponeTimes()
    {
    	if(dataset != null)
    		return dataset.getString("postpone_times");
    	return "";
    }
	
    /**
     * 获取提前到期金额
     */
    public String getPreFine()
    {
    	if(dataset != null)
    		return dataset.getString("pre_fine");
    	return "";
    }
    
    
    /**
     * 获取提前到期利息
     */
    public String getPreInterest()
    {
    	if(dataset != null)
    		return dataset.getString("pre_interest");
    	return "";
    }
    
    /**
     * 获取提前到期年利率
     */
    public String getPretermYearRate()
    {
    	// Rates are returned as raw strings, with no scaling or parsing applied.
    	if(dataset != null)
    		return dataset.getString("preterm_year_rate");
    	return "";
    }
	
    /**
     * 获取合同状态
     */
    public String getRefcompactStatus()
    {
    	if(dataset != null)
    		return dataset.getString("refcompact_status");
    	return "";
    }
    

    /**
     * 获取合同类型
     */
    public String getRefcompactType()
    {
    	// Reads refcompact_type, the column that setRefcompactType also writes.
    	if(dataset != null)
    		return dataset.getString("refcompact_type");
    	return "";
    }
    
    /**
     * 获取融资费类型
     */
    public String getReffareType()
    {
    	if(dataset != null)
    		return dataset.getString("reffare_type");
    	return "";
    }
    
    /**
     * 获取担保比例参数
     */
    public String getRefoccupedRate()
    {
    	if(dataset != null)
    		return dataset.getString("refoccuped_rate");
    	return "";
    }
    
    /**
     * 获取合同号
     */
    public String getRefpreapplyId()
    {
    	// Reads refpreapply_id, the same column that setRefpreapplyId writes.
    	if(dataset != null)
    		return dataset.getString("refpreapply_id");
    	return "";
    } 
    
    
    /**
     * 获取提前到期担保比例参数
     */
    public String getRefpreendRate()
    {
    	if(dataset != null)
    		return dataset.getString("refpreend_rate");
    	return "";
    }
	
    /**
     * 获取来源类型
     */
    public String getRefsourceType()
    {
    	if(dataset != null)
    		return dataset.getString("refsource_type");
    	return "";
    }
    
    
    /**
     * 获取期限
     */
    public String getRefTerm()
    {
    	if(dataset != null)
    		return dataset.getString("ref_term");
    	return "";
    }
    
    /**
     * 获取融资类型
     */
    public String getRefType()
    {
    	if(dataset != null)
    		return dataset.getString("ref_type");
    	return "";
    }
    
    /**
     * 获取强制平仓担保比例参数
     */
    public String getRefusedRate()
    {
    	if(dataset != null)
    		return dataset.getString("refused_rate");
    	return "";
    }
    
    /**
     * 获取备注
     */
    public String getRemark()
    {
    	if(dataset != null)
    		return dataset.getString("remark");
    	return "";
    }
    
    
    /**
     * 获取还款金额
     */
    public String getReturnAmount()
    {
    	if(dataset != null)
    		return dataset.getString("return_amount");
    	return "";
    }
	
    /**
     * 获取还款余额
     */
    public String getReturnBalance()
    {
    	if(dataset != null)
    		return dataset.getString("return_balance");
    	return "";
    }

	
    
    /**
     * 获取股东代码
     */
    public String getStockAccount()
    {
    	if(dataset != null)
    		return dataset.getString("stock_account");
    	return "";
    }
	
    /**
     * 获取证券代码
     */
    public String getStockCode()
    {
    	if(dataset != null)
    		return dataset.getString("stock_code");
    	return "";
    }
    
    /**
     * 获取证券名称
     */
    public String getStockName()
    {
    	if(dataset != null)
    		return dataset.getString("stock_name");
    	return "";
    }
    
    
    /**
     * 获取证券类别
     */
    public String getStockType()
    {
    	if(dataset != null)
    		return dataset.getString("stock_type");
    	return "";
    }
	
    /**
     * 获取使用数量
     */
    public String getUsedAmount()
    {
    	if(dataset != null)
    		return dataset.getString("used_amount");
    	return "";
    }
    
    
    /**
     * 获取使用余额
     */
    public String getUsedBalance()
    {
    	if(dataset != null)
    		return dataset.getString("used_balance");
    	return "";
    }
    
    /**
     * 获取到期日期
     */
    public String getValidDate()
    {
    	// Like every other reader here, this falls back to an empty string when there is no
    	// dataset.
    	if(dataset != null)
    		return dataset.getString("valid_date");
    	return "";
    }
}
