/*
 * Builds the quick cash-out order for money-market funds under function 7488. Each setter adds its
 * column, appends a row if the dataset is empty, and writes the string. getEntrustNo reads
 * entrust_no back. A null dataset turns every setter into a no-op and makes the getter return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundQuickTakePacket extends TradePacket{
	/**
	 * 功  能 ：货币基金快速取现报文<br>
	 * 描述： 客户提交货币基金快速取现委托 数据集 客户提交货币基金快速取现委托<br>
	 */
	public static final int FUNCTION_ID=7488;

	public FundQuickTakePacket(byte buffer[]) {
		super(buffer);
        setFunctionId(FUNCTION_ID);
	}

	public FundQuickTakePacket() {
		super(FUNCTION_ID);
	}


	/**
	* 收费方式字段
	*/
	public void setChargeType(String chargetype){
		if (dataset != null) {
			dataset.addColumn("charge_type");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("charge_type",chargetype);
		}
	}


	/**
	* 委托金额字段
	*/
	public void setEntrustAmount(String entrustamount){
		// The amount is sent as text; no numeric check or formatting happens here.
		if (dataset != null) {
			dataset.addColumn("entrust_amount");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("entrust_amount",entrustamount);
		}
	}


	/**
	* 基金代码字段
	*/
	public void setFundCode(String fundcode){
		if (dataset != null) {
			dataset.addColumn("fund_code");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_code",fundcode);
		}
	}


	/**
	* 公司代码字段
	*/
	public void setFundCompany(String fundcompany){
		if (dataset != null) {
			dataset.addColumn("fund_company");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_company",fundcompany);
		}
	}


	/**
	* 股东帐号字段
	*/
	public void setStockAccount(String stockaccount){
		// Of the quick-take request packets, only this one writes stock_account.
		if (dataset != null) {
			dataset.addColumn("stock_account");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("stock_account",stockaccount);
		}
	}


	/**
	 * 	获取: 委托编号信息
	 */
	public String getEntrustNo() {
		// entrust_no is never written by this class, so it is only found in a dataset that already
		// holds it.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("entrust_no");
		} 
		return retStr; 
	}

}
