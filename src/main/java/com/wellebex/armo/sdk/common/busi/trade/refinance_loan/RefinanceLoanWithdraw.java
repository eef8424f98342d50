/*
 * Binds a TradePacket subclass to function ID 9052 that writes allot_no and entrust_no into one
 * dataset row and reads entrust_no back; with a null dataset the setters do nothing and the getter
 * returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanWithdraw extends TradePacket {
	public static final int functionId142 = 9052;
	public RefinanceLoanWithdraw(byte[] buff) {
		super(buff);
		setFunctionId(9052);
	}
	public RefinanceLoanWithdraw() {
		super(9052);
	}
	/**
	 * 设置 原合同编号
	 * @param aValue 原合同编号
	 */
	public void setAllotNo(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("allot_no");
			// Whichever setter runs first appends the row that the other then reuses.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("allot_no", aValue);
		}
	}
	/**
	 * 设置 委托编号
	 * @param aValue 委托编号
	 */
	public void setEntrustNo(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", aValue);
		}
	}
	/**
	 * @return 委托编号
	 */
	public String getEntrustNo() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("entrust_no");
		return _strReturn;
	}
}
