/*
 * Packet for function 9011 that writes one request value, refpreapply_mode, into the first row of
 * the inherited dataset. It reads back the high_balance, low_balance and report_unit strings,
 * returning an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionMoneyQuery extends MarginTradePacket
{
	public static final int FUNCTION_ID = 9011;

	/**
	 * 构造一个RefinanceConventionMoneyQuery对象
	 * 用于业务信息查询，查询头寸信息/可融集中度
	 * @param buffer
	 */
	public RefinanceConventionMoneyQuery(byte[] buffer){
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造一个RefinanceConventionMoneyQuery对象
	 * 用于业务信息查询，查询头寸信息/可融集中度
	 */
	public RefinanceConventionMoneyQuery() {
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置预约方式
	 */
	public void setRefpreapplyMode(String refpreapplyMode)
	{ 
		if (dataset != null) {
			dataset.addColumn("refpreapply_mode");
			// Appends a row only when the dataset is empty, so repeated calls add no further rows.
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("refpreapply_mode", refpreapplyMode);
		}
	}
	
	
    /**
     * 获取融出上限金额
     */
    public String getHighBalance() 
    {
    	if(dataset != null)
    		return dataset.getString("high_balance");
    	return "";
    }

    /**
     * 获取融出下限金额
     */
    public String getLowBalance() 
    {
    	if(dataset != null)
    		return dataset.getString("low_balance");
    	return "";
    }
	
    /**
     * 获取金额单位
     */
    public String getReportUnit() 
    {
    	// report_unit is returned as its own string, and applying it to the two balances is left
    	// to the caller.
    	if(dataset != null)
    		return dataset.getString("report_unit");
    	return "";
    }
	
}
