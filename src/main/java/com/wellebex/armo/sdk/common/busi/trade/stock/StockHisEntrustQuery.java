/*
 * Queries past orders under function 421, adding a begin date, an end date and an order-type name
 * on top of QueryTDEntrustPacket.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

/**
 * 历史委托查询功能包
 */ 
@Deprecated
public class StockHisEntrustQuery extends QueryTDEntrustPacket {
	//功能号
	public static final int FUNCTION_ID=421; 

	/**
	 * 构建发送包
	 */
	public StockHisEntrustQuery(){
		// Passes 103 and FUNCTION_ID to the QueryTDEntrustPacket constructor.
		super(103, FUNCTION_ID);	 	}
	
	public StockHisEntrustQuery(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);		}
	
	// 设置开始日期
	public void setBeginDate(String value){
		dataset.addStringColumn("begin_date", value);
	}

	// 设置结束日期
	public void setEndDate(String value){
		dataset.addStringColumn("end_date", value);
	}

	// 返回委托类别名称 
	public String getEntrustTypeName(){
		return dataset.getString("entrust_type_name");
	}
}
