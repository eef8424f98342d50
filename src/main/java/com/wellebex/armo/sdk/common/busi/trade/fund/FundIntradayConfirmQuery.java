/*
 * Wraps trade function 7412, a fund intraday confirmation query. Request packets come from the
 * no-argument constructor and reply packets from the byte-array constructor. Setters cover
 * session, user, client, device and account fields; getters return confirmation details such as
 * fees, net value and delivery number. Every accessor uses the inherited dataset. A setter adds
 * its column, appends a first row if the row count is zero, and writes the string there. A getter
 * reads the column or returns "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金当日确认查询
 * 
 */
public class FundIntradayConfirmQuery extends TradePacket {

	/**
	 * 功能号 7412
	 */
	public static final int FUNCTION_ID = 7412;
	
	/**
	 * @param buffer 构造函数，用于根据主站返回包构造对象
	 */
	public FundIntradayConfirmQuery(byte[] buffer) {
		super(buffer);
		// After the parent has built the packet from the reply bytes, the function id is set to
		// 7412, matching FUNCTION_ID.
		setFunctionId(7412);
	}
	
	/**
	 * 构造函数
	 */
	public FundIntradayConfirmQuery() {
		// The function id goes directly to the parent constructor; no buffer is involved.
		super(7412);
	}
	
	/**
	 *  会话号
	 */
	@Override
	public void setSessionNo(String value){
		// Without a dataset, the session number is silently discarded.
		if (dataset != null) {
			// This column name is capitalised as "SessionNo", unlike the snake_case names used
			// further down. The key must match exactly for the value to land in that field.
			dataset.addColumn("SessionNo");
			// The row is created only on the first write, so all setters on a fresh packet share
			// one request row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Stored as given; this method does not validate the session value.
			dataset.updateString("SessionNo", value);
		}
	}
	/**
	 *  用户代码
	 */
	@Override
	public void setUserCode(String value){
		if (dataset != null) {
			// "UserCode" keeps the same capitalised naming as the session column.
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
			// The three user parameter setters differ only in key: "UserParam1", "UserParam2" and
			// "UserParam3".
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
	 *  客户端代码
	 */
	@Override
	public void setClientId(String value){
		if (dataset != null) {
			// From here on the keys are lower snake_case, such as "client_id".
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
		// Same add-column, ensure-row, write sequence as every setter, applied to "password".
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
		// Request count travels as a string; nothing here checks that it is numeric.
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
		// Writes the "version" column; the value is not interpreted in this class.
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
		// "" is the fallback for a missing dataset, so callers never see null from that branch.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("branch_no");
		}
		return value;
	}
	/**
	 * Writes "branch_no", the same key getBranchNo reads.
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
	/**
	 * Sets the "fund_code" column that getFundCode reads.
	 */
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
	 * Shares the "position_str" key with getPositionStr.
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
		// Reads "allotdate", a key separate from the "allot_date" read by getAllotDate.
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
	 *  交割编号
	 */
	public String getDeliverNo(){
		// Reads "deliver_no", which has no setter in this class and so is only filled from a
		// reply.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("deliver_no");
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
		String value = "";
		if (dataset != null) {
			value = dataset.getString("hopedate");
		}
		return value;
	}
	/**
	 *  净值
	 */
	public String getNav(){
		// The net value comes back as a string; any numeric conversion is left to the caller.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("nav");
		}
		return value;
	}
	/**
	 *  其他费用
	 */
	public String getOtherFare(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("other_fare");
		}
		return value;
	}
	/**
	 *  其他费用
	 */
	public String getOtherfare(){
		// Reads "otherfare", distinct from the "other_fare" key behind getOtherFare.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("otherfare");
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
	 *  印花税
	 */
	public String getStampTax(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("stamp_tax");
		}
		return value;
	}
	/**
	 *  印花税
	 */
	public String getStamptax(){
		// Reads "stamptax"; getStampTax reads the separate "stamp_tax" key.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("stamptax");
		}
		return value;
	}
	/**
	 *  TA费用
	 */
	public String getTaFare(){
		String value = "";
		if (dataset != null) {
			value = dataset.getString("ta_fare");
		}
		return value;
	}
	/**
	 *  TA费用
	 */
	public String getTafare(){
		// Reads "tafare", while getTaFare reads "ta_fare". The two getters can return different
		// values.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("tafare");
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
		// Returns the "trans_code" column as text, or "" when no dataset is present.
		String value = "";
		if (dataset != null) {
			value = dataset.getString("trans_code");
		}
		return value;
	}
}
