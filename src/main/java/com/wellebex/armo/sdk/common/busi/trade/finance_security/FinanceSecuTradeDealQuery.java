/*
 * Packet tagged with function id 10454. Its setters send query filters: product, company code,
 * account, serial and report numbers, query mode and type, position string and record count. Its
 * getters read back deal records with amounts, prices, status, times, entrust details and
 * counterparty fields. Values are string columns in the inherited dataset. Each setter adds its
 * column, appends a row only if none exists, and writes, so all filters land in one request row.
 * Getters read by column name and return "" when no dataset is attached. position_str exists as
 * both setter and getter, so a returned value can be passed into a new request.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuTradeDealQuery extends TradePacket{
	public static final int FUNCTION_ID = 10454; 
	
	/**
	 * The id is set after the parent is built from the bytes, matching the no-argument
	 * constructor.
	 */
	public FinanceSecuTradeDealQuery(byte[] b){
		super(b);
		setFunctionId(FUNCTION_ID);
	}      

	public FinanceSecuTradeDealQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * Only one request row exists, so setting a new position string replaces the old value instead
	 * of adding a second row.
	 */
	public void setPositionStr(String s) {
		if(dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("position_str", s);
		}
	} // position_str 定位串

	public void setProdCode(String s) {
		if(dataset != null) {
			dataset.addColumn("prod_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prod_code", s);
		}
	} // prod_code 产品代码

	public void setProdtaNo(String s) {
		if(dataset != null) {
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prodta_no", s);
		}
	} // prodta_no 所属公司代码

	/**
	 * query_mode and query_type are separate columns; setting one leaves the other unset.
	 */
	public void setQueryMode(String s) {
		if(dataset != null) {
			dataset.addColumn("query_mode");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("query_mode", s);
		}
	} // query_mode 查询模式

	public void setQueryType(String s) {
		if(dataset != null) {
			dataset.addColumn("query_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("query_type", s);
		}
	} // query_type 查询类型

	public void setReportNo(String s) {
		if(dataset != null) {
			dataset.addColumn("report_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("report_no", s);
		}
	} // report_no 申报号

	/**
	 * The count is sent as text; nothing here limits or validates it.
	 */
	public void setRequestNum(String s) {
		if(dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("request_num", s);
		}
	} // request_num 请求记录数

	public void setSecumAccount(String s) {
		if(dataset != null) {
			dataset.addColumn("secum_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("secum_account", s);
		}
	} // secum_account 证券资金帐号

	/**
	 * serial_no is also read back by getSerialNo, so the same column name is used in both
	 * directions.
	 */
	public void setSerialNo(String s) {
		if(dataset != null) {
			dataset.addColumn("serial_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("serial_no", s);
		}
	} // serial_no 委托号

	
	/**
	 * Deal fields come back as raw strings; amounts, balances and prices must be parsed by the
	 * caller.
	 */
	public String getBusinessAmount() {
		if(dataset != null){
			return dataset.getString("business_amount");
		}
		return "";
	} // business_amount 成交数量

	public String getBusinessBalance() {
		if(dataset != null){
			return dataset.getString("business_balance");
		}
		return "";
	} // business_balance 成交金额

	public String getBusinessId() {
		if(dataset != null){
			return dataset.getString("business_id");
		}
		return "";
	} // business_id 成交记录号

	public String getBusinessPrice() {
		if(dataset != null){
			return dataset.getString("business_price");
		}
		return "";
	} // business_price 成交价格

	public String getBusinessStatus() {
		if(dataset != null){
			return dataset.getString("business_status");
		}
		return "";
	} // business_status 成交状态

	public String getBusinessTime() {
		if(dataset != null){
			return dataset.getString("business_time");
		}
		return "";
	} // business_time 成交时间

	/**
	 * business_times is its own column, separate from business_time.
	 */
	public String getBusinessTimes() {
		if(dataset != null){
			return dataset.getString("business_times");
		}
		return "";
	} // business_times 成交次数

	public String getCompactId() {
		if(dataset != null){
			return dataset.getString("compact_id");
		}
		return "";
	} // compact_id 合同号

	public String getEntrustAmount() {
		if(dataset != null){
			return dataset.getString("entrust_amount");
		}
		return "";
	} // entrust_amount 委托数量

	public String getEntrustNo() {
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	} // entrust_no 申请序号

	public String getEntrustPrice() {
		if(dataset != null){
			return dataset.getString("entrust_price");
		}
		return "";
	} // entrust_price 委托价格

	/**
	 * Overrides the parent's accessor to read fund_account from this packet's dataset.
	 */
	@Override
	public String getFundAccount() {
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	} // fund_account 资金帐号

	public String getInitDate() {
		if(dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	} // init_date 初始化日期

	public String getInvPromiseNo() {
		if(dataset != null){
			return dataset.getString("inv_promise_no");
		}
		return "";
	} // inv_promise_no 意向申报号

	public String getOpEntrustWay() {
		if(dataset != null){
			return dataset.getString("op_entrust_way");
		}
		return "";
	} // op_entrust_way 委托方式

	/**
	 * Counterparty fields are read the same way as the others; each gives "" when there is no
	 * dataset.
	 */
	public String getOppoStkaccount() {
		if(dataset != null){
			return dataset.getString("oppo_stkaccount");
		}
		return "";
	} // oppo_stkaccount 对方套保股票帐号

	public String getOtcfirmId() {
		if(dataset != null){
			return dataset.getString("otcfirm_id");
		}
		return "";
	} // otcfirm_id 对方交易单元

	public String getOtherClientId() {
		if(dataset != null){
			return dataset.getString("other_client_id");
		}
		return "";
	} // other_client_id 对方资产账户

	public String getOtherTransaccount() {
		if(dataset != null){
			return dataset.getString("other_transaccount");
		}
		return "";
	} // other_transaccount 对方交易代码

	/**
	 * Reads position_str under the same column name that setPositionStr writes.
	 */
	public String getPositionStr() {
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	} // position_str 定位串

	public String getProdCode() {
		if(dataset != null){
			return dataset.getString("prod_code");
		}
		return "";
	} // prod_code 产品代码

	public String getProdName() {
		if(dataset != null){
			return dataset.getString("prod_name");
		}
		return "";
	} // prod_name 产品名称

	public String getProdProp() {
		if(dataset != null){
			return dataset.getString("prod_prop");
		}
		return "";
	} // prod_prop 产品性质

	public String getProdtaNo() {
		if(dataset != null){
			return dataset.getString("prodta_no");
		}
		return "";
	} // prodta_no 所属公司代码

	public String getProdType() {
		if(dataset != null){
			return dataset.getString("prod_type");
		}
		return "";
	} // prod_type 产品类型

	/**
	 * prod_type_ass is a separate column from prod_type; each is read independently.
	 */
	public String getProdTypeAss() {
		if(dataset != null){
			return dataset.getString("prod_type_ass");
		}
		return "";
	} // prod_type_ass 产品类型辅助

	public String getQuoteNo() {
		if(dataset != null){
			return dataset.getString("quote_no");
		}
		return "";
	} // quote_no 报价号

	public String getReportNo() {
		if(dataset != null){
			return dataset.getString("report_no");
		}
		return "";
	} // report_no 申报号

	public String getSecumAccount() {
		if(dataset != null){
			return dataset.getString("secum_account");
		}
		return "";
	} // secum_account 证券资金帐号

	public String getSerialNo() {
		if(dataset != null){
			return dataset.getString("serial_no");
		}
		return "";
	} // serial_no 委托号

	public String getStockAccount() {
		if(dataset != null){
			return dataset.getString("stock_account");
		}
		return "";
	} // stock_account 证券帐号

	public String getTaCode() {
		if(dataset != null){
			return dataset.getString("ta_code");
		}
		return "";
	} // ta_code 基金公司代码

	public String getTradeAccount() {
		if(dataset != null){
			return dataset.getString("trade_account");
		}
		return "";
	} // trade_account 交易帐号

}
