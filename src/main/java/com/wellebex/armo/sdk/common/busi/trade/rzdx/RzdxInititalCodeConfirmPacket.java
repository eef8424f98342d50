package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Packet for function 28762. It sends trade details plus paging fields and reads back pledge
 * ratios, prices, amounts and term data as strings. Several getters read the same columns the
 * setters write.
 */
public class RzdxInititalCodeConfirmPacket extends TradePacket {
	/** 28762 */
	public static final int FUNCTION_ID = 28762;

	/**
	 * @param anSourceNetPack 标准网络数据包变量
	 */
	public RzdxInititalCodeConfirmPacket(byte[] anSourceNetPack) {
		// The parsed packet's id is overwritten with 28762.
		super(anSourceNetPack);
		setFunctionId(FUNCTION_ID);
	}

	/** 构造函数 */
	public RzdxInititalCodeConfirmPacket() {
		super(FUNCTION_ID);
	}
	/**
	 * 设置购回日期
	 * @param date_back 购回日期
	 */
	public void setDateBack(String date_back) {
		if (dataset != null) {
			// Remove then set, so the last call wins and date_back appears once.
			dataset.addColumn("date_back");
			// The single request row is created by whichever setter runs first.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("date_back", date_back);
		}
	}
	/**
	 * 设置金额
	 * @param entrust_amount 金额
	 */
	public void setEntrustAmount(String entrust_amount) {
		if (dataset != null) {
			// entrust_amount and entrust_balance are separate fields despite similar names.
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
	 * 设置委托日期
	 * @param entrust_date 委托日期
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
	 * 设置入库合同编号
	 * @param join_contract_id 入库合同编号
	 */
	public void setJoinContractId(String join_contract_id) {
		if (dataset != null) {
			dataset.addColumn("join_contract_id");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("join_contract_id", join_contract_id);
		}
	}
	/**
	 * 设置定位串
	 * @param position_str 定位串
	 */
	public void setPositionStr(String position_str) {
		if (dataset != null) {
			// The request carries paging fields, so the reply may span several rows; the getters
			// shown read only through dataset.getString.
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}
	/**
	 * 设置请求记录数
	 * @param request_num 请求记录数
	 */
	public void setRequestNum(String request_num) {
		if (dataset != null) {
			// Sent as text with no range check here.
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num", request_num);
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
	 * 获取质押标准券折算率
	 * @return assure_price 质押标准券折算率
	 */
	public String getAssurePrice() {
		if(dataset != null){
			return dataset.getString("assure_price");
		}
		// The docs describe assure_price as a ratio and assure_ratio as a market value; the field
		// names are used as they stand.
		return "";
	}
	/**
	 * 获取质押标准券市值
	 * @return assure_ratio 质押标准券市值
	 */
	public String getAssureRatio() {
		if(dataset != null){
			return dataset.getString("assure_ratio");
		}
		return "";
	}
	/**
	 * 获取现行标准券折扣率
	 * @return av_margin_ratio 现行标准券折扣率
	 */
	public String getAvMarginRatio() {
		if(dataset != null){
			return dataset.getString("av_margin_ratio");
		}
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
	 * 获取购回息费
	 * @return buy_farex 购回息费
	 */
	public String getBuyFarex() {
		if(dataset != null){
			return dataset.getString("buy_farex");
		}
		return "";
	}
	/**
	 * 获取质押数量
	 * @return current_amount 质押数量
	 */
	public String getCurrentAmount() {
		if(dataset != null){
			return dataset.getString("current_amount");
		}
		return "";
	}
	/**
	 * 获取购回日期
	 * @return date_back 购回日期
	 */
	public String getDateBack() {
		if(dataset != null){
			return dataset.getString("date_back");
		}
		// Reads the field setDateBack writes, so before a reply it returns the caller's own value.
		return "";
	}
	/**
	 * 获取可质押标准券
	 * @return enable_amount 可质押标准券
	 */
	public String getEnableAmount() {
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		return "";
	}
	/**
	 * 获取标的数量
	 * @return entrust_balance 标的数量
	 */
	public String getEntrustBalance() {
		if(dataset != null){
			return dataset.getString("entrust_balance");
		}
		// Same column as setEntrustBalance, documented here as the underlying quantity.
		return "";
	}
	/**
	 * 获取交易市场
	 * @return exchange_type 交易市场
	 */
	public String getExchangeType() {
		if(dataset != null){
			return dataset.getString("exchange_type");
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
	 * 获取质押公允价
	 * @return fair_price 质押公允价
	 */
	public String getFairPrice() {
		if(dataset != null){
			return dataset.getString("fair_price");
		}
		return "";
	}
	/**
	 * 获取是否可公允价质押
	 * @return fair_price_flag 是否可公允价质押
	 */
	public String getFairPriceFlag() {
		if(dataset != null){
			return dataset.getString("fair_price_flag");
		}
		// The flag comes back as a raw string; its values are not interpreted here.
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
	 * 获取质押标准券补充保证金比例
	 * @return margin_ratio 质押标准券补充保证金比例
	 */
	public String getMarginRatio() {
		if(dataset != null){
			return dataset.getString("margin_ratio");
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
	 * 获取定位串
	 * @return position_str 定位串
	 */
	public String getPositionStr() {
		if(dataset != null){
			return dataset.getString("position_str");
		}
		// The value to pass to setPositionStr when fetching the next page.
		return "";
	}
	/**
	 * 获取收益
	 * @return profit 收益
	 */
	public String getProfit() {
		if(dataset != null){
			return dataset.getString("profit");
		}
		return "";
	}
	/**
	 * 获取保证金金额
	 * @return sell_farex 保证金金额
	 */
	public String getSellFarex() {
		if(dataset != null){
			return dataset.getString("sell_farex");
		}
		// The same field name is read as a fee in InitialEntrustPacket; here it is a margin
		// amount.
		return "";
	}
	/**
	 * 获取回购天数
	 * @return srp_kind_days 回购天数
	 */
	public String getSrpKindDays() {
		if(dataset != null){
			return dataset.getString("srp_kind_days");
		}
		return "";
	}
	/**
	 * 获取证券代码
	 * @return stock_code 证券代码
	 */
	public String getStockCode() {
		if(dataset != null){
			return dataset.getString("stock_code");
		}
		return "";
	}
	/**
	 * 获取证券名称
	 * @return stock_name 证券名称
	 */
	public String getStockName() {
		if(dataset != null){
			return dataset.getString("stock_name");
		}
		return "";
	}
}
