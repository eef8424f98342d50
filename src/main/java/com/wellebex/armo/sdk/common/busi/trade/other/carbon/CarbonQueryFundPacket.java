/*
 * Builds function 405 requests for a chosen money type and reads back asset, current, enable,
 * fetch, fund balance, interest and market value figures. The single setter declares its column,
 * creates the row if the dataset is empty, and writes the value. Each getter maps a missing
 * dataset, a null value or an empty value to "".
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonQueryFundPacket extends OtherTradeMarketPacket {

	public static final int functionId = 405;

	public CarbonQueryFundPacket(byte[] data){
		super(data);
		setFunctionId(405);
	}

	public CarbonQueryFundPacket(){
		super(405);
	}

	// 货币种类
	public void setMoneyType(String moneyType)
	{
		// With no dataset, the money type is silently dropped and the request carries no
		// money_type column.
		if(dataset != null){
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("money_type", moneyType);
		}
	}

	// 资产
	public String getAssetBalance() 
	{
		// Every figure in this reply is returned as a string. Sums such as cash plus market value
		// have to be computed by the caller after parsing, with "" treated as missing.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("asset_balance");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("asset_balance");
			}else {
				return "";
			}
		}
	}

	// 当前余额
	public String getCurrentBalance() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("current_balance");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("current_balance");
			}else {
				return "";
			}
		}
	}

	// 可用余额
	public String getEnableBalance() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("enable_balance");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("enable_balance");
			}else {
				return "";
			}
		}
	}

	// 可取金额
	public String getFetchBalance() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("fetch_balance");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("fetch_balance");
			}else {
				return "";
			}
		}
	}

	// 取现可用
	public String getFetchCash() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("fetch_cash");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("fetch_cash");
			}else {
				return "";
			}
		}
	}

	// 资金余额信息
	public String getFundBalance() 
	{
		// fund_balance is its own column, separate from current_balance and enable_balance. It is
		// returned exactly as stored, or as "" when null or empty.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("fund_balance");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("fund_balance");
			}else {
				return "";
			}
		}
	}

	// 利息
	public String getInterest() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("interest");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("interest");
			}else {
				return "";
			}
		}
	}

	// 证券市值
	public String getMarketValue() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("market_value");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("market_value");
			}else {
				return "";
			}
		}
	}

	// 货币种类
	public String getMoneyType() 
	{
		// Reads money_type from the dataset, the same column the setter writes. On a reply packet
		// it therefore shows the currency those figures belong to, or "" when that column is
		// blank.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("money_type");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("money_type");
			}else {
				return "";
			}
		}
	}



}
