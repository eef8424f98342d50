/*
 * Packet for function 9023 that writes a remark into the first row of the inherited dataset and
 * reads back contract_id, returning an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionRightSign extends MarginTradePacket
{
	public static final int FUNCTION_ID = 9023;

	/**
	 * 构造一个RefinanceConventionRightSign对象
	 * 用于业务信息查询，客户权利签署
	 * @param buffer
	 */
	public RefinanceConventionRightSign(byte[] buffer){
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造一个RefinanceConventionRightSign对象
	 * 用于业务信息查询，客户权利签署
	 */
	public RefinanceConventionRightSign() {
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置备注
	 */
	public void setRemark(String remark)
	{ 
		if (dataset != null) {
			dataset.addColumn("remark");
			// A row is appended only when the dataset is empty, so setting the remark never adds a
			// second row.
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("remark", remark);
		}
	}
	
    /**
     * 获取合约编号
     */
    public String getContractId() 
    {
    	if(dataset != null)
    		return dataset.getString("contract_id");
    	return "";
    }
}
