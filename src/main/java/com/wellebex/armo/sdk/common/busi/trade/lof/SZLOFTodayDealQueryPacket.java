/*
 * Defines the request and response packet for trade function 28904, which carries today's deal
 * records for SZ LOF trades. All state lives in the inherited dataset. The no-argument constructor
 * starts an outgoing request, setQueryType adds its one request column, and the byte-array
 * constructor wraps a received reply whose columns the getters read by name. Every accessor first
 * checks that dataset is not null. On a null dataset setters do nothing and getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZLOFTodayDealQueryPacket extends TradePacket {
	
	/**
	 * Passed to the parent by both constructors: as a literal in the request constructor and
	 * through setFunctionId in the reply constructor.
	 */
	public static final int FUNCTION_ID = 28904;// 功能号，用来标识一个业务

	/**
	 * 从收到的数据包构造一个新的 TradePacket
	 * @param buff 包含了一个响应数据包的完整数据的缓冲区
	 */
	public SZLOFTodayDealQueryPacket(byte[] buff) {
		super(buff);
		// setFunctionId runs after super(buff) returns, so the reply packet ends up tagged 28904
		// whatever id the parent set while reading the buffer.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 创建一个可以发送的 TradePacket请求包
	 */
	public SZLOFTodayDealQueryPacket() {
		// The literal 28904 equals FUNCTION_ID, so both constructors tag the packet the same way;
		// changing one value without the other would split them.
		super(28904);
	}
	
	/*设置请求字段*/

	/**
	 *查询方式 
	 */
	public void setQueryType(String query_type){
		// With no dataset the call returns quietly, so a missing query_type only shows up later on
		// the receiving side.
		if (null != dataset) {
			dataset.addColumn("query_type");
			// Only the first setter on an empty dataset appends a row. A later call sees a row
			// count of one or more and skips the append, so repeated calls add no extra rows.
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			// The column name is the key the peer reads, so it must be spelled exactly as
			// "query_type".
			dataset.updateString("query_type", query_type);
		}
	}
	
	/*获得返回字段*/
	
	/**
	 *分支机构 
	 */
	public String getBranchNo(){
		// Getters return "" when dataset is null. Callers therefore cannot tell a missing dataset
		// from a column that arrived empty.
		if (null != dataset) {
			return dataset.getString("branch_no");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 成交类型
	 */
	public String getBsName() {
		if (null != dataset) {
			// Every getter below follows this same shape and differs only in the column name
			// passed to getString.
			return dataset.getString("bs_name");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 成交数量
	 */
	public String getBusinessAmount(){
		if (null != dataset) {
			return dataset.getString("business_amount");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 成交金额
	 */
	public String getBusinessBalance(){
		if (null != dataset) {
			return dataset.getString("business_balance");			} 
		else {
			return "";
		}
	}
	
	/**
	 *成交编号 
	 */
	public String getBusinessNo(){
		if (null != dataset) {
			return dataset.getString("business_no");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 *成交价格 
	 */
	public String getBusinessPrice(){
		if (null != dataset) {
			return dataset.getString("business_price");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 成交状态
	 */
	public String getBusinessStatus() {
		if (null != dataset) {
			return dataset.getString("business_status");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 成交时间
	 */
	public String getBusinessTime(){
		if (null != dataset) {
			return dataset.getString("business_time");			} 
		else {
			return "";
		}
	}
	
	/**
	 *股东帐户成交类型 
	 */
	public String getBusinessType(){
		if (null != dataset) {
			return dataset.getString("business_type");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 客户号
	 */
	@Override
	public String getClientId(){
		// Overrides the parent accessor so the client id is read from this reply's "client_id"
		// column rather than from wherever the parent keeps it.
		if (null != dataset) {
			return dataset.getString("client_id");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 * 委托日期
	 */
	public String getCurrDate(){
		if (null != dataset) {
			return dataset.getString("curr_date");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 委托时间
	 */
	public String getCurrTime(){
		if (null != dataset) {
			return dataset.getString("curr_time");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 *委托数量 
	 */
	public String getEntrustAmount(){
		if (null != dataset) {
			return dataset.getString("entrust_amount");			} 
		else {
			return "";
		}
	}
	
	/**
	 *委托方向 
	 */
	public String getEntrustBs(){
		if (null != dataset) {
			return dataset.getString("entrust_bs");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 *委托编号 
	 */
	public String getEntrustNo(){
		if (null != dataset) {
			return dataset.getString("entrust_no");			} 
		else {
			return "";
		}
	}
	
	/**
	 *委托价格 
	 */
	public String getEntrustPrice(){
		if (null != dataset) {
			return dataset.getString("entrust_price");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 * 委托属性
	 */
	public String getEntrustProp(){
		if (null != dataset) {
			return dataset.getString("entrust_prop");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 委托属性(描述)
	 */
	public String getEntrustPropName() {
		if (null != dataset) {
			return dataset.getString("entrust_prop_name");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 *委托时间 
	 */
	public String getEntrustTime(){
		if (null != dataset) {
			return dataset.getString("entrust_time");			} 
		else {
			return "";
		}
	}
	

	/**
	 *场内市场 
	 */
	public String getExchangeType(){
		if (null != dataset) {
			return dataset.getString("exchange_type");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 资金帐号
	 */
	@Override
	public String getFundAccount(){
		// Overrides the parent in the same way, reading the "fund_account" column of this reply.
		if (null != dataset) {
			return dataset.getString("fund_account");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 *初始日期 
	 */
	public String getInitDate(){
		if (null != dataset) {
			return dataset.getString("init_date");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 *定位串 
	 */
	public String getPositionStr(){
		// Returned as the raw string from the reply. Nothing here parses or checks it.
		if (null != dataset) {
			return dataset.getString("position_str");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 *席位号 
	 */
	public String getPropSeatNo(){
		if (null != dataset) {
			return dataset.getString("prop_seat_no");			} 
		else {
			return "";
		}
	}
	
	/**
	 *实时状态 
	 */
	public String getRealStatus(){
		if (null != dataset) {
			return dataset.getString("real_status");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 * 实时委托类型
	 */
	public String getRealType(){
		if (null != dataset) {
			return dataset.getString("real_type");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 *实时类型名称 
	 */
	public String getRealtypeName() {
		// The column key is "realtype_name" with no underscore between real and type, unlike
		// "real_type" above. The key must match the reply exactly.
		if (null != dataset) {
			return dataset.getString("realtype_name");			} 
		else {
			return "";
		}
	}
	
	/***
	 * 申报号
	 */
	public String getReportNo() {
		if (null != dataset) {
			return dataset.getString("report_no");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 * 委托状态(描述)
	 */
	public String getStatusName() {
		if (null != dataset) {
			return dataset.getString("status_name");			} 
		else {
			return "";
		}
	}
	
	/**
	 *股东帐号 
	 */
	public String getStockAccount(){
		if (null != dataset) {
			return dataset.getString("stock_account");			} 
		else {
			return "";
		}
	}
	
	/**
	 *证券代码 
	 */
	public String getStockCode(){
		// Values such as the stock code come back as strings. No trimming or padding is done here,
		// so any leading zeros in the reply are kept.
		if (null != dataset) {
			return dataset.getString("stock_code");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 *证券名称 
	 */
	public String getStockName() {
		if (null != dataset) {
			return dataset.getString("stock_name");			} 
		else {
			return "";
		}
	}
	
}
