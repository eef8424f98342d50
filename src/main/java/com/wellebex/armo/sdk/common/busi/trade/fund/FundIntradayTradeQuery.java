/*
 * Wraps trade function 7410, a fund intraday trade query, in one packet class. The no-argument
 * constructor starts a request that the setters fill: session and user fields, device data, paging
 * via position string and request count, and filters such as fund code, entrust number and action
 * direction. The byte-array constructor wraps a reply, read through getters for each trade's
 * amounts, shares, status and cancel flag. All fields go through the inherited dataset. A setter
 * adds the column, appends a first row if there is none, and writes the string; a getter reads the
 * column or yields "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金当日交易查询
 * 
 */
public class FundIntradayTradeQuery extends TradePacket {

	/**
	 * 功能号 7410
	 */
	public static final int FUNCTION_ID = 7410;
	
	/**
	 * @param buffer 构造函数，用于根据主站返回包构造对象
	 */
	public FundIntradayTradeQuery(byte[] buffer) {
		super(buffer);
		// After the parent has parsed the reply bytes, the function id is set to 7410, the value
		// of FUNCTION_ID.
		setFunctionId(7410);
	}
	
	/**
	 * 构造函数
	 */
	public FundIntradayTradeQuery() {
		// The id is passed straight to the parent constructor; no buffer is read.
		super(7410);
	}
	
	/**
	 *  会话号
	 */
	@Override
	public void setSessionNo(String value){
		// A null dataset turns this setter into a no-op, so the session number is lost without any
		// signal.
		if (dataset != null) {
			// The column must exist before updateString writes "SessionNo". The capitalised name
			// must match exactly.
			dataset.addColumn("SessionNo");
			// Only the first setter call on an empty dataset appends a row; later calls reuse it.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The value is written as given, with no check on its content.
			dataset.updateString("SessionNo", value);
		}
	}
	/**
	 *  用户代码
	 */
	@Override
	public void setUserCode(String value){
		if (dataset != null) {
			// "UserCode" follows the same capitalised style as "SessionNo".
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", value);
		}
	}
	/**
	 *  用户参数1
	 */
	@Override
	public void setUserParam1(String value){
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", value);
		}
	}
	/**
	 *  用户参数2
	 */
	@Override
	public void setUserParam2(String value){
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", value);
		}
	}
	/**
	 *  用户参数3
	 */
	@Override
	public void setUserParam3(String value){
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", value);
		}
	}
	/**
	 *  操作方向
	 */
	public void setActionIn(String value){
		if (dataset != null) {
			// Adds the "action_in" column, which only this query class in the document sets.
			dataset.addColumn("action_in");
			// Ensures the request row exists, whichever setter runs first.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The direction is written as a raw string; its allowed values are not checked here.
			dataset.updateString("action_in", value);
		}
	}
	/**
	 *  客户端代码
	 */
	@Override
	public void setClientId(String value){
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", value);
		}
	}
	/**
	 *  客户端版本
	 */
	@Override
	public void setClientVer(String value){
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", value);
		}
	}
	/**
	 *  委托安全级别
	 */
	@Override
	public void setEntrustSafety(String value){
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", value);
		}
	}
	/**
	 *  委托种类
	 */
	public void setEntrustType(String value){
		if (dataset != null) {
			// Writes the "entrust_type" column under the same null guard as the other setters.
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
	 *  内网地址
	 */
	@Override
	public void setInternalIp(String value){
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", value);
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
		// The password is stored in the "password" column unchanged by this method.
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
		// The request count is kept as a string, so any numeric check is left to the reader of
		// "request_num".
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", value);
		}
	}
	/**
	 *  版本号
	 */
	@Override
	public void setVersion(String value){
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", value);
		}
	}
	/**
	 *  营业部号
	 */
	public String getBranchNo(){
		// Empty string is the result whenever the dataset is null.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("branch_no");
		}
		return value;
	}
	/**
	 * Writes the same "branch_no" key that getBranchNo reads.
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
	 * Shares the "business_flag" key with getBusinessFlag.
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
	 * Writes "entrust_no", the key getEntrustNo reads, so one column name covers both the request
	 * filter and the reply field.
	 */
	public void setEntrustNo(String value){
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", value);
		}
	}
	/**
	 *  基金帐号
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
	 * Writes "fund_account", matching the overriding getFundAccount above.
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
	 * Writes "position_str", the key getPositionStr reads.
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
		// Reads "allotdate", separate from the "allot_date" key behind getAllotDate.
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
	 *  撤单标志
	 */
	public String getCancelFlag(){
		// Reads "cancel_flag", which has no setter in this class and so comes only from a reply.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("cancel_flag");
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
		// Reads "deal_shares"; getDealShare reads the different key "deal_share".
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
		// Reads "hopedate", a key distinct from "hope_date".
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
		// Returns the "other_stkacco" column as text, with no parsing.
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
		// Like every getter here, this returns the stored string or "" when the dataset is null.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("trans_code");
		}
		return value;
	}
}
