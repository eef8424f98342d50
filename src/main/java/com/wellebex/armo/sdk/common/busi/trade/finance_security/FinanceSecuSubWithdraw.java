/*
 * Packet tagged with function id 10075 that sends one allot number and reads back init date and
 * serial number as string columns of the inherited dataset, returning "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubWithdraw extends TradePacket{
	public static final int FUNCTION_ID = 10075; 
	
	public FinanceSecuSubWithdraw(byte[] b){
		super(b);
		setFunctionId(FUNCTION_ID);
	}      

	public FinanceSecuSubWithdraw(){
		super(FUNCTION_ID);
	}

	/**
	 * Appends a row only when the dataset is empty, then writes the value; a null dataset makes
	 * this a no-op.
	 */
	public void setAllotNo(String s) {
		if(dataset != null) {
			dataset.addColumn("allot_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("allot_no", s);
		}
	} // allot_no 配号

	
	public String getInitDate() {
		if(dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	} // init_date 初始化日期

	public String getSerialNo() {
		if(dataset != null){
			return dataset.getString("serial_no");
		}
		return "";
	} // serial_no 委托号

}
