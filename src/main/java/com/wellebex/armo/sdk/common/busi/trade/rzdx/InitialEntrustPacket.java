/*
 * Models the function 7797 packet, which submits an entrust with dates, amounts, funder_no,
 * fund_usage and srp_agent_flag, and exposes result columns such as contract_id, entrust_no,
 * error_info and the interest and fee fields. Setters and getters share the inherited dataset:
 * setters add a column and fill the single row, which is created on first use, and getters read
 * columns by name. A null dataset turns the setters into no-ops and makes the getters return "".
 * The error accessors read their values from dataset columns, like every other getter here.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class InitialEntrustPacket extends TradePacket {
	/** 7797 */
	public static final int FUNCTION_ID = 7797;

	/**
	 * @param anSourceNetPack 标准网络数据包变量
	 */
	public InitialEntrustPacket(byte[] anSourceNetPack) {
		// The raw bytes go to TradePacket first, and setFunctionId runs afterwards, so the id
		// equals FUNCTION_ID once construction finishes.
		super(anSourceNetPack);
		setFunctionId(FUNCTION_ID);
	}

	/** 构造函数 */
	public InitialEntrustPacket() {
		// Creates an empty packet with FUNCTION_ID, ready for the setters.
		super(FUNCTION_ID);
	}
	/**
	 * 设置购回日期
	 * @param date_back 购回日期
	 */
	public void setDateBack(String date_back) {
		if (dataset != null) {
			dataset.addColumn("date_back");
			// Appending a row only to an empty dataset keeps a single row, so the setters can be
			// called in any order, and a repeated call to the same setter updates that row rather
			// than adding a new one.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("date_back", date_back);
		}
	}
	/**
	 * 设置委托金额
	 * @param entrust_amount 委托金额
	 */
	public void setEntrustAmount(String entrust_amount) {
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_amount", entrust_amount);
		}
	}
	/**
	 * 设置委托数量
	 * @param entrust_balance 委托数量
	 */
	public void setEntrustBalance(String entrust_balance) {
		if (dataset != null) {
			dataset.addColumn("entrust_balance");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_balance", entrust_balance);
		}
	}
	/**
	 * 设置成交日期
	 * @param entrust_date 成交日期
	 */
	public void setEntrustDate(String entrust_date) {
		if (dataset != null) {
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_date", entrust_date);
		}
	}
	/**
	 * 设置交易市场
	 * @param exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		// Overrides the inherited exchange setter with the same dataset write that every setter
		// here uses.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	 * 设置融资方编码
	 * @param funder_no 融资方编码
	 */
	public void setFunderNo(String funder_no) {
		if (dataset != null) {
			dataset.addColumn("funder_no");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("funder_no", funder_no);
		}
	}
	/**
	 * 设置资金用途
	 * @param fund_usage 资金用途
	 */
	public void setFundUsage(String fund_usage) {
		if (dataset != null) {
			dataset.addColumn("fund_usage");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("fund_usage", fund_usage);
		}
	}
	/**
	 * 设置入库合同号
	 * @param join_contract_id 入库合同号
	 */
	public void setJoinContractId(String join_contract_id) {
		if (dataset != null) {
			dataset.addColumn("join_contract_id");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("join_contract_id", join_contract_id);
		}
	}
	/**
	 * 设置代办征集标志
	 * @param srp_agent_flag 代办征集标志
	 */
	public void setSrpAgentFlag(String srp_agent_flag) {
		if (dataset != null) {
			dataset.addColumn("srp_agent_flag");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("srp_agent_flag", srp_agent_flag);
		}
	}
	/**
	 * 设置回购品种
	 * @param srp_kind 回购品种
	 */
	public void setSrpKind(String srp_kind) {
		if (dataset != null) {
			dataset.addColumn("srp_kind");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("srp_kind", srp_kind);
		}
	}
	/**
	 * 设置股东代码
	 * @param stock_account 股东代码
	 */
	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
	}
	/**
	 * 设置证券代码
	 * @param stock_code 证券代码
	 */
	public void setStockCode(String stock_code) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}
	/**
	 * 获取购回金额
	 * @return back_balance 购回金额
	 */
	public String getBackBalance() {
		// Returns back_balance as text; no numeric conversion happens here.
		if(dataset != null){
			return dataset.getString("back_balance");
		}
		return "";
	}
	/**
	 * 获取合同编号
	 * @return contract_id 合同编号
	 */
	public String getContractId() {
		if(dataset != null){
			return dataset.getString("contract_id");
		}
		return "";
	}
	/**
	 * 获取委托编号
	 * @return entrust_no 委托编号
	 */
	public String getEntrustNo() {
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}
	/**
	 * 获取错误信息
	 * @return error_info 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the inherited accessor to read the error_info column of this packet's dataset,
		// returning "" when dataset is null.
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}
	/**
	 * 获取错误代码
	 * @return error_no 错误代码
	 */
	public String getErrorNo80() {
		// Reads the error_no column and returns it as a String, not a number, so callers compare
		// or parse it themselves.
		if(dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}
	/**
	 * 获取预期年收益率
	 * @return expire_year_rate 预期年收益率
	 */
	public String getExpireYearRate() {
		if(dataset != null){
			return dataset.getString("expire_year_rate");
		}
		return "";
	}
	/**
	 * 获取首次融资方费用
	 * @return ipo_pre_fare 首次融资方费用
	 */
	public String getIpoPreFare() {
		if(dataset != null){
			return dataset.getString("ipo_pre_fare");
		}
		return "";
	}
	/**
	 * 获取首次融资息费
	 * @return ipo_pre_interest 首次融资息费
	 */
	public String getIpoPreInterest() {
		if(dataset != null){
			return dataset.getString("ipo_pre_interest");
		}
		return "";
	}
	/**
	 * 获取息费
	 * @return sell_farex 息费
	 */
	public String getSellFarex() {
		// Reads sell_farex, the same column name that RepurchasedaimaCheck reads through its own
		// getSellFarex.
		if(dataset != null){
			return dataset.getString("sell_farex");
		}
		return "";
	}
}
