/*
 * Defines the request and response packet for trade function 28903, which queries today's SZ LOF
 * entrusts (orders). Both constructors share FUNCTION_ID: one builds a request, the other wraps a
 * received buffer. The three setters write action_in, query_mode and query_type into the first row
 * of the inherited dataset. The getters read reply columns by name. Every accessor first checks
 * that dataset is not null: setters then do nothing, and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZLOFTodayEntrustQueryPacket extends TradePacket {

	/**
	 * Used by both constructors, so request and reply packets carry the same id.
	 */
	public static final int FUNCTION_ID = 28903;//功能号，用来标识一个业务
	
	/**
	 * 从收到的数据包构造一个新的 TradePacket
	 * @param buff 包含了一个响应数据包的完整数据的缓冲区
	 */
	public SZLOFTodayEntrustQueryPacket(byte[] buff){
		super(buff);
		// Assigned after the parent has read the buffer, so this id replaces whatever super(buff)
		// may have set.
		setFunctionId(FUNCTION_ID);
	} 

	/**
	 * 创建一个可以发送的 TradePacket请求包
	 */
	public SZLOFTodayEntrustQueryPacket() {
		// Reads the constant rather than a literal, so only FUNCTION_ID needs to change if the id
		// changes.
		super(FUNCTION_ID);
	}

	/*设置请求字段*/

	/**
	 * 动作标识
	 */
	public void setActionIn(String action_in){
		// A null dataset makes this a silent no-op. The request then goes out without action_in.
		if (null != dataset) {
			dataset.addColumn("action_in");
			// Whichever of the three setters runs first on an empty dataset adds the row. The
			// others find the row count above zero and add none, so their order does not matter.
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("action_in", action_in);
		}
	}
	
	/**
	 * 查询方式
	 */
	public void setQueryMode(String query_mode){
		// Writes the "query_mode" column, which is separate from "query_type" below, so the two
		// values never overwrite each other.
		if (null != dataset) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("query_mode", query_mode);
		}
	}
	
	/**
	 * 查询类别
	 */
	public void setQueryType(String query_type){
		if (null != dataset) {
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			// A second call writes query_type again through updateString and adds no new row,
			// because the row count is no longer zero.
			dataset.updateString("query_type", query_type);
		}
	}
	
	/*获得返回字段*/

	/**
	 * 分支机构
	 */
	public String getBranchNo() {
		// Getters return "" when dataset is null. That fallback is indistinguishable from a reply
		// column that was present but empty.
		if (null != dataset) {
			return dataset.getString("branch_no");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 买卖标志
	 */
	public String getBsName() {
		if (null != dataset) {
			return dataset.getString("bs_name");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 成交数量
	 */
	public String getBusinessAmount() {
		if (null != dataset) {
			return dataset.getString("business_amount");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 成交价格
	 */
	public String getBusinessPrice() {
		if (null != dataset) {
			return dataset.getString("business_price");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 已撤单数量
	 */
	public String getCancelAmount() {
		if (null != dataset) {
			return dataset.getString("cancel_amount");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 撤单信息
	 */
	public String getCancelInfo() {
		if (null != dataset) {
			return dataset.getString("cancel_info");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 上证席位号
	 */
	public String getCbpconferId() {
		if (null != dataset) {
			return dataset.getString("cbpconfer_id");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 上证申报号
	 */
	public String getConferNo() {
		if (null != dataset) {
			return dataset.getString("confer_no");			} 
		else {
			return "";
		}
	}
	
	
	/**
	 * 委托数量
	 */
	public String getEntrustAmount() {
		if (null != dataset) {
			return dataset.getString("entrust_amount");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 委托金额
	 */
	public String getEntrustBalance() {
		if (null != dataset) {
			return dataset.getString("entrust_balance");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 深圳-委托方向
	 * 上海-买卖标志
	 */
	public String getEntrustBs() {
		// The column key is the same for both markets. Only the reading of the value differs, so
		// callers must know which market the row belongs to.
		if (null != dataset) {
			return dataset.getString("entrust_bs");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 委托日期
	 */
	public String getEntrustDate() {
		if (null != dataset) {
			return dataset.getString("entrust_date");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 深圳-委托编号
	 * 上海-委托编号(报盘号）
	 */
	public String getEntrustNo() {
		if (null != dataset) {
			return dataset.getString("entrust_no");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 委托价格
	 */
	public String getEntrustPrice() {
		if (null != dataset) {
			return dataset.getString("entrust_price");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 深圳-委托属性
	 * 上海-委托类别
	 */
	public String getEntrustProp() {
		if (null != dataset) {
			return dataset.getString("entrust_prop");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 深圳-委托属性名称
	 * 上海-委托类别(描述)
	 */
	public String getEntrustPropName() {
		if (null != dataset) {
			return dataset.getString("entrust_prop_name");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 委托状态
	 */
	public String getEntrustStatus() {
		if (null != dataset) {
			return dataset.getString("entrust_status");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 委托时间
	 */
	public String getEntrustTime() {
		if (null != dataset) {
			return dataset.getString("entrust_time");			} 
		else {
			return "";
		}
	}
	
	/**
	 * (上海)委托类型
	 */
	public String getEntrustType() {
		if (null != dataset) {
			return dataset.getString("entrust_type");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 深圳-委托方式
	 * 上海-委托方式
	 */
	public String getEntrustWay() {
		if (null != dataset) {
			return dataset.getString("entrust_way");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 深圳-委托方式名称
	 * 上海-委托方式(描述)
	 */
	public String getEntrustWayName() {
		if (null != dataset) {
			return dataset.getString("entrust_way_name");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 交易市场
	 */
	public String getExchangeType() {
		if (null != dataset) {
			return dataset.getString("exchange_type");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the parent accessor to read "fund_account" from this reply's dataset.
		if (null != dataset) {
			return dataset.getString("fund_account");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 初始日期
	 */
	public String getInitDate() {
		if (null != dataset) {
			return dataset.getString("init_date");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 返回定位串
	 */
	public String getPositionStr() {
		if (null != dataset) {
			return dataset.getString("position_str");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 深圳-席位代码
	 * 上海-交易单元
	 */
	public String getPropSeatNo() {
		if (null != dataset) {
			return dataset.getString("prop_seat_no");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 参考名字
	 */
	public String getRelationName() {
		if (null != dataset) {
			return dataset.getString("relation_name");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 参考电话
	 */
	public String getRelationTel() {
		if (null != dataset) {
			return dataset.getString("relation_tel");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 参考申报号
	 */
	public String getReportNo() {
		// The value is returned as a string exactly as the reply carries it. No conversion is
		// applied.
		if (null != dataset) {
			return dataset.getString("report_no");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 参考申报时间
	 */
	public String getReportTime() {
		if (null != dataset) {
			return dataset.getString("report_time");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 状态名称
	 */
	public String getStatusName() {
		if (null != dataset) {
			return dataset.getString("status_name");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 股东帐户
	 */
	public String getStockAccount() {
		if (null != dataset) {
			return dataset.getString("stock_account");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 证券代码
	 */
	public String getStockCode() {
		if (null != dataset) {
			return dataset.getString("stock_code");			} 
		else {
			return "";
		}
	}
	
	/**
	 * 证券名称
	 */
	public String getStockName() {
		if (null != dataset) {
			return dataset.getString("stock_name");			} 
		else {
			return "";
		}
	}
	
	/**
	 * (上海)委托类型名称
	 */
	public String getTypeName() {
		// Reads the "type_name" column. Like every getter here, it gives "" only when dataset is
		// null, not when the column is missing.
		if (null != dataset) {
			return dataset.getString("type_name");			} 
		else {
			return "";
		}
	}
	
}
