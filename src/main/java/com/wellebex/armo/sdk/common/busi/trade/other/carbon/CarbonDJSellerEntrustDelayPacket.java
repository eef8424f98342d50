/*
 * Builds function 605 requests, which give an existing entrust, identified by entrust number and
 * seller account, a new end date. The reply is read back through the entrust number column.
 * Setters write into a single lazily created row and do nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonDJSellerEntrustDelayPacket extends OtherTradeMarketPacket {

	public static final int functionId = 605;

	public CarbonDJSellerEntrustDelayPacket(byte[] data){
		super(data);
		setFunctionId(605);
	}

	public CarbonDJSellerEntrustDelayPacket(){
		super(605);
	}

	// 新有效日期
	public void setEntrustEndDate(String entrustEndDate)
	{
		if(dataset != null){
			dataset.addColumn("entrust_end_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// The new end date is written to the same entrust_end_date column that function 600
			// uses for the original end date.
			dataset.updateString("entrust_end_date", entrustEndDate);
		}
	}

	// 委托编号
	public void setEntrustNo(String entrustNo)
	{
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
		}
	}

	// 卖家方股东账号
	public void setStockAccount(String stockAccount)
	{
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stockAccount);
		}
	}

	// 委托单号
	public String getEntrustNo() 
	{
		// An empty string means either that no dataset exists or that entrust_no was null or
		// blank.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("entrust_no");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("entrust_no");
			}else {
				return "";
			}
		}
	}



}
