/*
 * Builds function 600 requests, which place a seller's entrust with deal type, amount, end date,
 * price, rate, account and variety. The reply is read back as an entrust number. All seven setters
 * share one pattern: declare the column, append a row only when the dataset has none, then write
 * the string. They do nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonDJSellerApplyEntrustPacket extends OtherTradeMarketPacket {

	/**
	 * The constructors repeat 600 as a literal, so changing this value alone would not change the
	 * id these packets carry.
	 */
	public static final int functionId = 600;

	public CarbonDJSellerApplyEntrustPacket(byte[] data){
		super(data);
		setFunctionId(600);
	}

	public CarbonDJSellerApplyEntrustPacket(){
		super(600);
	}

	// 交易类别
	public void setDealType(String dealType)
	{
		// Because the row is appended only when the count is zero, calling several setters in any
		// order fills values on the dataset without adding further rows.
		if(dataset != null){
			dataset.addColumn("deal_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("deal_type", dealType);
		}
	}

	// 委托量
	public void setEntrustAmount(String entrustAmount)
	{
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", entrustAmount);
		}
	}

	// 结束日期
	public void setEntrustEndDate(String entrustEndDate)
	{
		if(dataset != null){
			dataset.addColumn("entrust_end_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_end_date", entrustEndDate);
		}
	}

	// 委托价格
	public void setEntrustPrice(String entrustPrice)
	{
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_price", entrustPrice);
		}
	}

	// 成交比例
	public void setEntrustRate(String entrustRate)
	{
		// The column written here is entrust_rate, while the query packet for function 611 reads a
		// column named deal_percent. Values written by this setter are therefore not read back by
		// that packet's getDealPercent.
		if(dataset != null){
			dataset.addColumn("entrust_rate");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_rate", entrustRate);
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

	// 品种代码
	public void setVarietyCode(String varietyCode)
	{
		if(dataset != null){
			dataset.addColumn("variety_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("variety_code", varietyCode);
		}
	}

	// 委托编号
	public String getEntrustNo() 
	{
		// Returns "" when there is no dataset, or when entrust_no is null or empty. Otherwise it
		// returns the stored string.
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
