/*
 * Defines the packet for function 7790, which sends repurchase order inputs such as amounts,
 * dates, codes and funder_no, and reads back computed results such as back_balance, buy_farex and
 * profit. Setters write string columns into the inherited dataset and append a row only when it is
 * empty, so all inputs share one row. Getters read columns by name from that same dataset object.
 * With a null dataset, setters store nothing and getters return "". Every value travels as a
 * string, and nothing in this class parses or range-checks it.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchasedaimaCheck extends TradePacket {
	/** 7790 */
	public static final int FUNCTION_ID = 7790;

	/**
	 * @param anSourceNetPack 标准网络数据包变量
	 */
	public RepurchasedaimaCheck(byte[] anSourceNetPack) {
		// Passes the raw network bytes to TradePacket, then sets the function id to FUNCTION_ID
		// after super returns.
		super(anSourceNetPack);
		setFunctionId(FUNCTION_ID);
	}

	/** 构造函数 */
	public RepurchasedaimaCheck() {
		// Creates an empty packet tagged with FUNCTION_ID, for the setters to fill.
		super(FUNCTION_ID);
	}
	/**
	 * 设置购回日期
	 * @param date_back 购回日期
	 */
	public void setDateBack(String date_back) {
		if (dataset != null) {
			dataset.addColumn("date_back");
			// Because the row is created only when none exists, calling setDateBack and then
			// setStockCode fills two columns of the same row rather than two rows.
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
		// Overrides the inherited setter so that exchange_type goes through the same add-column,
		// ensure-row and update steps as the other setters.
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
	 * 设置品种代码
	 * @param srp_kind_code 品种代码
	 */
	public void setSrpKindCode(String srp_kind_code) {
		if (dataset != null) {
			dataset.addColumn("srp_kind_code");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("srp_kind_code", srp_kind_code);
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
	 * 获取现行标准券折扣率
	 * @return av_margin_ratio 现行标准券折扣率
	 */
	public String getAvMarginRatio() {
		// Returns the av_margin_ratio column as a string without conversion, so callers parse the
		// number themselves.
		if(dataset != null){
			return dataset.getString("av_margin_ratio");
		}
		// A null dataset yields "" instead of throwing, as in every getter of this class.
		return "";
	}
	/**
	 * 获取购回金额
	 * @return back_balance 购回金额
	 */
	public String getBackBalance() {
		if(dataset != null){
			return dataset.getString("back_balance");
		}
		return "";
	}
	/**
	 * 获取回购期限
	 * @return bond_term 回购期限
	 */
	public String getBondTerm() {
		if(dataset != null){
			return dataset.getString("bond_term");
		}
		return "";
	}
	/**
	 * 获取购回利息
	 * @return buy_farex 购回利息
	 */
	public String getBuyFarex() {
		if(dataset != null){
			return dataset.getString("buy_farex");
		}
		return "";
	}
	/**
	 * 获取标的数量
	 * @return entrust_balance 标的数量
	 */
	public String getEntrustBalance() {
		// Reads entrust_balance, the same column name that setEntrustBalance writes, so both refer
		// to one column in the dataset.
		if(dataset != null){
			return dataset.getString("entrust_balance");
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
	 * 获取融资方费用
	 * @return fare0 融资方费用
	 */
	public String getFare0() {
		if(dataset != null){
			return dataset.getString("fare0");
		}
		return "";
	}
	/**
	 * 获取买入金额
	 * @return in_balance 买入金额
	 */
	public String getInBalance() {
		if(dataset != null){
			return dataset.getString("in_balance");
		}
		return "";
	}
	/**
	 * 获取卖出金额
	 * @return out_balance 卖出金额
	 */
	public String getOutBalance() {
		if(dataset != null){
			return dataset.getString("out_balance");
		}
		return "";
	}
	/**
	 * 获取收益金额
	 * @return profit 收益金额
	 */
	public String getProfit() {
		if(dataset != null){
			return dataset.getString("profit");
		}
		return "";
	}
	/**
	 * 获取计息方式
	 * @return rate_mode 计息方式
	 */
	public String getRateMode() {
		if(dataset != null){
			return dataset.getString("rate_mode");
		}
		return "";
	}
	/**
	 * 获取费用
	 * @return sdcfare 费用
	 */
	public String getSdcfare() {
		if(dataset != null){
			return dataset.getString("sdcfare");
		}
		return "";
	}
	/**
	 * 获取保证金金额
	 * @return sell_farex 保证金金额
	 */
	public String getSellFarex() {
		// Reads sell_farex; like the other getters, it does not check first that the column
		// exists.
		if(dataset != null){
			return dataset.getString("sell_farex");
		}
		return "";
	}
	/**
	 * 获取担保比例
	 * @return srp_assure_ratio 担保比例
	 */
	public String getSrpAssureRatio() {
		if(dataset != null){
			return dataset.getString("srp_assure_ratio");
		}
		return "";
	}
	/**
	 * 获取回购天数
	 * @return srp_kind_days 回购天数
	 */
	public String getSrpKindDays() {
		// Returns srp_kind_days as text, or "" when dataset is null.
		if(dataset != null){
			return dataset.getString("srp_kind_days");
		}
		return "";
	}
}
