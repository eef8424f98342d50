/*
 * Packet for function 9016 that writes a contract id and an entrust amount into the first row of
 * the inherited dataset. It reads back refpreapply_id and returns an empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionReturn extends MarginTradePacket
{
	public static final int FUNCTION_ID = 9016;

	/**
	 * 构造一个RefinanceConventionReturn对象
	 * 用于融资业务，有合同方式融资还款
	 * @param buffer
	 */
	public RefinanceConventionReturn(byte[] buffer){
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造一个RefinanceConventionReturn对象
	 * 用于融资业务，有合同方式融资还款
	 */
	public RefinanceConventionReturn() {
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置合约编号
	 */
	public void setCashcompactId(String cashcompactId)
	{ 
		if (dataset != null) {
			dataset.addColumn("cashcompact_id");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("cashcompact_id", cashcompactId);
		}
	}
	
	/**
	 * 设置委托金额
	 */
	public void setEntrustAmount(String entrustAmount)
	{ 
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			// Whichever of the two setters runs first appends the row, and the other reuses it.
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("entrust_amount", entrustAmount);
		}
	}
	
	
    /**
     * 获取合同编号
     */
    public String getRefpreapplyId() 
    {
    	// Neither setter writes refpreapply_id, so its value can only come from what the dataset
    	// already holds.
    	if(dataset != null)
    		return dataset.getString("refpreapply_id");
    	return "";
    }
}
