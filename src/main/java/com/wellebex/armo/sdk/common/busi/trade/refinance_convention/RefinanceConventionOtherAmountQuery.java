/*
 * Packet for function 9021 that sets exchange type, term and stock code in the first row of the
 * inherited dataset, creating the column and the row on demand. It reads back those same three
 * columns plus short_amount and stock_name, and its getters return an empty string when there is
 * no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionOtherAmountQuery extends MarginTradePacket
{
	public static final int FUNCTION_ID = 9021;

	/**
	 * 构造一个RefinanceConventionOtherAmountQuery对象
	 * 用于业务信息查询，查询标的证券可融数量
	 * @param buffer
	 */
	public RefinanceConventionOtherAmountQuery(byte[] buffer){
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造一个RefinanceConventionOtherAmountQuery对象
	 * 用于业务信息查询，查询标的证券可融数量
	 */
	public RefinanceConventionOtherAmountQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置市场
	 */
	@Override
	public void setExchangeType(String exchangeType) 
	{ 
		// Overrides the inherited setter; with a null dataset the call does nothing.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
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
	 * 设置证券代码
	 */
	public void setStockCode(String stockCode) 
	{ 
		if (dataset != null) {
			dataset.addColumn("stock_code");
			// Only the first setter on an empty dataset appends a row, so the three parameters
			// share one row.
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

    /**
     * 获取市场
     */
    public String getExchangeType()
    {
    	if(dataset != null)
    		return dataset.getString("exchange_type");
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
     * 获取可融数量
     */
    public String getShortAmount()
    {
    	// short_amount has no setter here, so its value can only come from what the dataset
    	// already holds.
    	if(dataset != null)
    		return dataset.getString("short_amount");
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
    
}
