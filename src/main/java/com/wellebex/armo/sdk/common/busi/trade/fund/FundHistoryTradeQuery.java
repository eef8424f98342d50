/*
 * Wraps trade function 7450, a fund history trade query, as one packet type. A caller either
 * builds an empty request with the no-argument constructor and fills it through the setters, or
 * wraps a reply buffer with the byte-array constructor and reads it through the getters. Every
 * accessor goes through the inherited dataset. A setter adds its named column, appends a first row
 * if none exists, and writes the string there; a getter reads its named column. With a null
 * dataset, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金历史交易查询
 * 
 */
public class FundHistoryTradeQuery extends TradePacket {

	/**
	 * 功能号 7450
	 */
	public static final int FUNCTION_ID = 7450;
	
	/**
	 * @param buffer 构造函数，用于根据主站返回包构造对象
	 */
	public FundHistoryTradeQuery(byte[] buffer) {
		super(buffer);
		// Runs after the parent has built the packet from the reply bytes and sets the function id
		// to 7450, the same value as FUNCTION_ID.
		setFunctionId(7450);
	}
	
	/**
	 * 构造函数
	 */
	public FundHistoryTradeQuery() {
		// The function id is handed straight to the parent constructor; no buffer is parsed on
		// this path.
		super(7450);
	}
	
	/**
	 *  开始日期
	 */
	public void setBeginDate(String value){
		// A null dataset makes this setter a silent no-op: the begin date is dropped and no error
		// is raised.
		if (dataset != null) {
			// The column is added before the write so updateString has a "begin_date" field to
			// target. Every setter below repeats this add-then-write order with its own column
			// name.
			dataset.addColumn("begin_date");
			// A new request packet can start with no rows. Appending only when the count is zero
			// means the first setter call creates the row and later setters write into it instead
			// of adding more.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The caller's string is stored as given; no date format is checked here.
			dataset.updateString("begin_date", value);
		}
	}
	/**
	 *  结束日期
	 */
	public void setEndDate(String value){
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", value);
		}
	}
	/**
	 *  委托种类
	 */
	public void setEntrustType(String value){
		// Same null guard as the other setters, so an entrust type set on a packet without a
		// dataset is lost.
		if (dataset != null) {
			dataset.addColumn("entrust_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_type", value);
		}
	}
	/**
	 *  手机IMEI码
	 */
	public void setImeiCode(String value){
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", value);
		}
	}
	/**
	 *  Mac设备地址
	 */
	@Override
	public void setMacAddr(String value){
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", value);
		}
	}
	/**
	 *  手机唯一标识
	 */
	@Override
	public void setMobileUuid(String value){
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", value);
		}
	}
	/**
	 *  委托方式
	 */
	@Override
	public void setOpEntrustWay(String value){
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", value);
		}
	}
	/**
	 *  委托站点
	 */
	@Override
	public void setOpStation(String value){
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", value);
		}
	}
	/**
	 *  密码
	 */
	@Override
	public void setPassword(String value){
		// The password goes into the "password" column like any other field, with no
		// transformation in this method.
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", value);
		}
	}
	/**
	 *  请求数量
	 */
	public void setRequestNum(String value){
		// The request count is passed as a string, so any numeric check is left to whatever reads
		// the "request_num" column.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", value);
		}
	}
	/**
	 *  营业部号
	 */
	@Override
	public void setBranchNo(String value){
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", value);
		}
	}
	/**
	 *  营业部号
	 */
	public String getBranchNo(){
		// The empty-string default is returned when there is no dataset, so callers get "" rather
		// than null in that case.
		String value = "";
		if (dataset != null) {
			// Replaced only when a dataset exists; whatever getString yields for "branch_no" is
			// returned unchanged.
			value = dataset.getString("branch_no");
		}
		return value;
	}
	/**
	 *  业务标记
	 */
	public String getBusinessFlag(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("business_flag");
		}
		return value;
	}
	/**
	 * Writes the same "business_flag" column name that getBusinessFlag reads.
	 */
	public void setBusinessFlag(String value){
		if (dataset != null) {
			dataset.addColumn("business_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("business_flag", value);
		}
	}
	/**
	 *  基金账号
	 */
	@Override
	public String getFundAccount(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("fund_account");
		}
		return value;
	}
	/**
	 * Writes the "fund_account" column that the overriding getFundAccount above reads.
	 */
	@Override
	public void setFundAccount(String value){
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", value);
		}
	}
	/**
	 *  基金代码
	 */
	public String getFundCode(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("fund_code");
		}
		return value;
	}
	public void setFundCode(String value){
		if (dataset != null) {
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_code", value);
		}
	}
	/**
	 *  基金公司
	 */
	public String getFundCompany(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("fund_company");
		}
		return value;
	}
	public void setFundCompany(String value){
		if (dataset != null) {
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_company", value);
		}
	}
	/**
	 *  定位串
	 */
	public String getPositionStr(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("position_str");
		}
		return value;
	}
	/**
	 * Uses the same "position_str" key as getPositionStr, so the request and reply sides share one
	 * column name.
	 */
	public void setPositionStr(String value){
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", value);
		}
	}
	/**
	 *  配号日期
	 */
	public String getAllotDate(){
		// Reads "allot_date". getAllotdate below reads the separate key "allotdate", so the two
		// can return different values.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("allot_date");
		}
		return value;
	}
	/**
	 *  配号日期
	 */
	public String getAllotdate(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("allotdate");
		}
		return value;
	}
	/**
	 *  配号
	 */
	public String getAllotno(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("allotno");
		}
		return value;
	}
	/**
	 *  金额
	 */
	public String getBalance(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("balance");
		}
		return value;
	}
	/**
	 *  操作标志名称
	 */
	public String getBflagName(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("bflag_name");
		}
		return value;
	}
	/**
	 *  分红方式名称
	 */
	public String getBonusName(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("bonus_name");
		}
		return value;
	}
	/**
	 *  分红方式
	 */
	public String getBonusType(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("bonus_type");
		}
		return value;
	}
	/**
	 *  业务名称
	 */
	public String getBusinessName(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("business_name");
		}
		return value;
	}
	/**
	 *  日期
	 */
	public String getDate(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("date");
		}
		return value;
	}
	/**
	 *  成交金额
	 */
	public String getDealBalance(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("deal_balance");
		}
		return value;
	}
	/**
	 *  成交份额
	 */
	public String getDealShare(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("deal_share");
		}
		return value;
	}
	/**
	 *  成交份额
	 */
	public String getDealShares(){
		// Reads "deal_shares", a key distinct from the "deal_share" read by getDealShare.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("deal_shares");
		}
		return value;
	}
	/**
	 *  委托类别中文名
	 */
	public String getEntrustName(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("entrust_name");
		}
		return value;
	}
	/**
	 *  委托编号
	 */
	public String getEntrustNo(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("entrust_no");
		}
		return value;
	}
	/**
	 *  委托状态
	 */
	public String getEntrustStatus(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("entrust_status");
		}
		return value;
	}
	/**
	 *  交易市场中文名
	 */
	public String getExchangeName(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("exchange_name");
		}
		return value;
	}
	/**
	 *  手续费
	 */
	public String getFareSx(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("fare_sx");
		}
		return value;
	}
	/**
	 *  基金名称
	 */
	public String getFundName(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("fund_name");
		}
		return value;
	}
	/**
	 *  委托日期
	 */
	public String getHopeDate(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("hope_date");
		}
		return value;
	}
	/**
	 *  委托日期
	 */
	public String getHopedate(){
		// Reads "hopedate", distinct from the "hope_date" key used by getHopeDate.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("hopedate");
		}
		return value;
	}
	/**
	 *  币种
	 */
	public String getMoneyType(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("money_type");
		}
		return value;
	}
	/**
	 *  对方股东账号
	 */
	public String getOtherStkacco(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("other_stkacco");
		}
		return value;
	}
	/**
	 *  份额
	 */
	public String getShares(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("shares");
		}
		return value;
	}
	/**
	 *  状态名称
	 */
	public String getStatusName(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("status_name");
		}
		return value;
	}
	/**
	 *  时间
	 */
	public String getTime(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("time");
		}
		return value;
	}
	/**
	 *  交易代码
	 */
	public String getTransCode(){
		// Like every getter in this class, this returns the column value as a string with no
		// parsing.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("trans_code");
		}
		return value;
	}
}
