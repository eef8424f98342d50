/*
 * Queries allotment amounts under function 406. Setters add string columns to the inherited
 * dataset, including the request_num and position_str fields, and getters read result columns back
 * from it.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 配股额度查询功能包
 */ 
@Deprecated
public class StockAllotedNumQuery extends TradePacket {
	//功能号
	public static final int FUNCTION_ID=406; 

	/**
	 * 构建发送包
	 */
	public StockAllotedNumQuery(){
		// Supplies 103 and FUNCTION_ID to the two-int TradePacket constructor for an outgoing
		// query.
		super(103, FUNCTION_ID);		}
	
	public StockAllotedNumQuery(byte[] bytes) {
		super(bytes);
		// Applied after super(bytes), so received packets always report function 406.
		setFunctionId(FUNCTION_ID);		}
	
	// 设置开始日期
	public void setStartDate(String value){
		dataset.addStringColumn("start_date", value);
	}

	// 设置结束日期
	public void setEndDate(String value){
		dataset.addStringColumn("end_date", value);
	}

	// 设置股票代码
	public void setStockCode(String value){
		dataset.addStringColumn("stock_code", value);
	}

	// 设置股东帐号
	public void setStockAccount(String value){
		dataset.addStringColumn("stock_account", value);
	}

	// 设置查询方向
	public void setQueryDirection(String value){
		dataset.addStringColumn("query_direction", value);
	}

	// 设置查询条数
	public void setRequestNum(String value){
		// The count travels as a String, the same as every other field in this packet.
		dataset.addStringColumn("request_num", value);
	}

	// 设置定位串
	public void setPositionStr(String value){
		dataset.addStringColumn("position_str", value);
	}

	// 返回定位串 
	public String getPositionStr(){
		// Uses the same position_str column name that setPositionStr writes, so a value read from
		// a reply can be passed straight into a new query.
		return dataset.getString("position_str");
	}

	// 返回流水号 
	public String getSerialNo(){
		return dataset.getString("serial_no");
	}

	// 返回可配股数 
	public String getOccurAmount(){
		return dataset.getString("occur_amount");
	}

	// 返回证券市场 
	public String getExchangeType(){
		return dataset.getString("exchange_type");
	}

	// 返回股票代码 
	public String getStockCode(){
		return dataset.getString("stock_code");
	}

	// 返回备注 
	public String getRemark(){
		return dataset.getString("remark");
	}
}
