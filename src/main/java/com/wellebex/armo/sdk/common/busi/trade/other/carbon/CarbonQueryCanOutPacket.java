/*
 * Builds function 308 requests filtered by account and stock code and paged by position string and
 * request count. It reads back the original and actual transferable-out amounts, the position
 * string, the code and the name. Setters write into one row that is created only when the dataset
 * is empty. Getters never return null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonQueryCanOutPacket extends OtherTradeMarketPacket {

	public static final int functionId = 308;

	public CarbonQueryCanOutPacket(byte[] data){
		super(data);
		setFunctionId(308);
	}

	public CarbonQueryCanOutPacket(){
		super(308);
	}

	// 存放最后记录的位置串
	public void setPositionStr(String positionStr)
	{
		// The request count is passed as a string like every other value, so a value such as "50"
		// is written as text and is not range-checked here.
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	// 请求记录个数
	public void setRequestNum(String requestNum)
	{
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
	}

	// 股东帐号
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

	// 证券代码
	public void setStockCode(String stockCode)
	{
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
		}
	}

	// 原可转出数量
	public String getOrigAmountOut() 
	{
		// Reads orig_amount_out, which the existing comments distinguish from the actual
		// transferable amount read by getTradeAmountOut. The two are separate columns and are
		// returned as separate strings.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("orig_amount_out");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("orig_amount_out");
			}else {
				return "";
			}
		}
	}

	// 位置串
	public String getPositionStr() 
	{
		if(dataset == null) {
			return "";
		}else{
			// This reads the position_str column that setPositionStr writes. A reply value can
			// therefore be fed straight into the next request to continue from it.
			String tmp = dataset.getString("position_str");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("position_str");
			}else {
				return "";
			}
		}
	}

	// 证券代码
	public String getStockCode() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("stock_code");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("stock_code");
			}else {
				return "";
			}
		}
	}

	// 证券名称
	public String getStockName() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("stock_name");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("stock_name");
			}else {
				return "";
			}
		}
	}

	// 实际可转出数量
	public String getTradeAmountOut() 
	{
		// Returns "" when the amount is null or blank. A caller that compares this amount with
		// getOrigAmountOut must parse both strings and handle "" first.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("trade_amount_out");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("trade_amount_out");
			}else {
				return "";
			}
		}
	}



}
