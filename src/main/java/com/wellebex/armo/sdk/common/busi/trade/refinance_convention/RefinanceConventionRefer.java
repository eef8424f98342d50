/*
 * Packet for function 9015 that writes a contract id, an entrust amount and three rate parameters
 * into the first row of the inherited dataset. It reads back refpreapply_id, a column none of its
 * setters write, and returns an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionRefer extends MarginTradePacket
{
	public static final int FUNCTION_ID = 9015;

	/**
	 * 构造一个RefinanceConventionRefer对象
	 * 用于融资业务，有合同方式融资交易
	 * @param buffer
	 */
	public RefinanceConventionRefer(byte[] buffer){
		super(buffer);
		// The id is set after super(buffer), so 9015 overrides any id the superclass assigned.
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造一个RefinanceConventionRefer对象
	 * 用于融资业务，有合同方式融资交易
	 */
	public RefinanceConventionRefer() {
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
			if(dataset.getRowCount()==0) dataset.appendRow();
			// Amounts and rates are passed as strings and stored without any format check in this
			// class.
			dataset.updateString("entrust_amount", entrustAmount);
		}
	}
	
	/**
	 * 设置担保比例参数
	 */
	public void setRefoccupedRate(String refoccupedRate)
	{ 
		if (dataset != null) {
			dataset.addColumn("refoccuped_rate");
			// The first setter to run on an empty dataset adds the row, and the rate setters then
			// write into that same row.
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("refoccuped_rate", refoccupedRate);
		}
	}
	
	
	/**
	 * 设置提前到期担保比例参数
	 */
	public void setRefpreendRate(String refpreendRate)
	{ 
		if (dataset != null) {
			dataset.addColumn("refpreend_rate");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("refpreend_rate", refpreendRate);
		}
	}
	
	
	
	/**
	 * 设置强制平仓担保比例参数
	 */
	public void setRefusedRate(String refusedRate)
	{ 
		if (dataset != null) {
			dataset.addColumn("refused_rate");
			if(dataset.getRowCount()==0) dataset.appendRow();
			dataset.updateString("refused_rate", refusedRate);
		}
	}
	
	
    /**
     * 获取合同编号
     */
    public String getRefpreapplyId() 
    {
    	if(dataset != null)
    		return dataset.getString("refpreapply_id");
    	return "";
    }
}
