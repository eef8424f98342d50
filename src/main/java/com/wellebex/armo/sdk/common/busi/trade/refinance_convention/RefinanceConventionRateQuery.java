/*
 * Packet for function 9003 that writes up to seven query parameters into one row of the inherited
 * dataset and exposes rate-related result columns as strings. Each setter adds its column, appends
 * a row only if none exists, and writes the value, so the order of setter calls does not matter.
 * Getters return an empty string when there is no dataset. Six getters read columns that a setter
 * here also writes: exchange_type, position_str, ref_bs, ref_term, ref_type and stock_code. The
 * other seven read columns no setter writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * Declares no fields of its own; all values pass through the inherited dataset.
 */
public class RefinanceConventionRateQuery extends MarginTradePacket
{
	public static final int FUNCTION_ID = 9003;

	/**
	 * 构造一个RefinanceConventionRateQuery对象
	 * 用于基础信息查询，查询融资费率
	 * @param buffer
	 */
	public RefinanceConventionRateQuery(byte[] buffer){
		// The function id is set after super(buffer), so 9003 replaces any id the superclass
		// assigned.
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造一个RefinanceConventionRateQuery对象
	 * 用于基础信息查询，查询融资费率
	 */
	public RefinanceConventionRateQuery() {
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置交易市场
	 */
	@Override
	public void setExchangeType(String exchangeType)
	{ 
		// Overrides the inherited setter; without a dataset the value is dropped silently.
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
		if (dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}
	
	/**
	 * 设置融资方向
	 */
	public void setRefBs(String refBs)
	{ 
		if (dataset != null) {
			dataset.addColumn("ref_bs");
			// ref_bs is both a parameter and a result column, and getRefBs reads it back.
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("ref_bs", refBs);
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
			// request_num is the only parameter with no matching getter in this class.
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
     * 获得交易市场
     */
    public String getExchangeType()
    {
    	if(dataset != null)
    		return dataset.getString("exchange_type");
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
     * 获得展期标志
     */
    public String getPostponeFlag()
    {
    	// Flags come back as raw strings, and this class does not interpret their values.
    	if(dataset != null)
    		return dataset.getString("postpone_flag");
    	return "";
    }	

    /**
     * 获得提前到期标志
     */
    public String getPreendFlag()
    {
    	if(dataset != null)
    		return dataset.getString("preend_flag");
    	return "";
    }	
    
    /**
     * 获得提前到期利率
     */
    public String getPretermYearRate()
    {
    	if(dataset != null)
    		return dataset.getString("preterm_year_rate");
    	return "";
    }	
    
    /**
     * 获得基础利率
     */
    public String getRefbaseRate()
    {
    	// Base rate, rate and yearly rate are three separate columns, and no conversion between
    	// them happens here.
    	if(dataset != null)
    		return dataset.getString("refbase_rate");
    	return "";
    }	
    
    /**
     * 获得融资方向
     */
    public String getRefBs()
    {
    	if(dataset != null)
    		return dataset.getString("ref_bs");
    	return "";
    }	

    /**
     * 获得融资利率
     */
    public String getRefRate()
    {
    	if(dataset != null)
    		return dataset.getString("ref_rate");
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
    	// Reads ref_type, the same column that setRefType writes.
    	if(dataset != null)
    		return dataset.getString("ref_type");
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
     * 获得成分证券标志
     */
    public String getUnderlyFlag()
    {
    	if(dataset != null)
    		return dataset.getString("underly_flag");
    	return "";
    }

    /**
     * 获得年化利率
     */
    public String getYearRate()
    {
    	if(dataset != null)
    		return dataset.getString("year_rate");
    	return "";
    }
}
