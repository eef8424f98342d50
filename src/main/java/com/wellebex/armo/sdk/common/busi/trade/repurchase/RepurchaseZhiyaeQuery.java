package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Packet for function 7780. It sends only the exchange type and reads limits, ratios and day
 * counts back as raw strings, so callers parse any numbers themselves.
 */
public class RepurchaseZhiyaeQuery extends TradePacket {
	/** 7780 */
	public static final int FUNCTION_ID = 7780;

	/**
	 * @param anSourceNetPack 标准网络数据包变量
	 */
	public RepurchaseZhiyaeQuery(byte[] anSourceNetPack) {
		// The id from the incoming bytes is replaced with 7780.
		super(anSourceNetPack);
		setFunctionId(FUNCTION_ID);
	}

	/** 构造函数 */
	public RepurchaseZhiyaeQuery() {
		super(FUNCTION_ID);
	}
	/**
	 * 设置交易市场
	 * @param exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if (dataset != null) {
			// exchange_type is both set and read through getExchangeType; the remove keeps one
			// column, so the getter returns the last value written or the reply's value.
			dataset.addColumn("exchange_type");
			// An empty dataset gets one row so setString has a target.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	 * 获取客户集中度
	 * @return client_conc_ratio 客户集中度
	 */
	public String getClientConcRatio() {
		if(dataset != null){
			return dataset.getString("client_conc_ratio");
		}
		// Returned when there is no dataset at all; a blank value from the reply looks the same to
		// the caller.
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
	 * 获取计息周期
	 * @return interest_cycle 计息周期
	 */
	public String getInterestCycle() {
		if(dataset != null){
			return dataset.getString("interest_cycle");
		}
		return "";
	}
	/**
	 * 获取最短计息天数
	 * @return min_interest_days 最短计息天数
	 */
	public String getMinInterestDays() {
		if(dataset != null){
			return dataset.getString("min_interest_days");
		}
		return "";
	}
	/**
	 * 获取净资本
	 * @return net_capital 净资本
	 */
	public String getNetCapital() {
		if(dataset != null){
			return dataset.getString("net_capital");
		}
		return "";
	}
	/**
	 * 获取实际额度
	 * @return srp_actual_quota 实际额度
	 */
	public String getSrpActualQuota() {
		if(dataset != null){
			return dataset.getString("srp_actual_quota");
		}
		// Quotas come back as text; an empty string must be handled before numeric parsing.
		return "";
	}
	/**
	 * 获取核准额度
	 * @return srp_approv_quota 核准额度
	 */
	public String getSrpApprovQuota() {
		if(dataset != null){
			return dataset.getString("srp_approv_quota");
		}
		return "";
	}
	/**
	 * 获取委托数量系数
	 * @return srp_entrust_scale 委托数量系数
	 */
	public String getSrpEntrustScale() {
		if(dataset != null){
			return dataset.getString("srp_entrust_scale");
		}
		return "";
	}
	/**
	 * 获取最长回购天数
	 * @return srp_max_days 最长回购天数
	 */
	public String getSrpMaxDays() {
		if(dataset != null){
			return dataset.getString("srp_max_days");
		}
		return "";
	}
	/**
	 * 获取单笔回购下限
	 * @return srp_one_down_limit 单笔回购下限
	 */
	public String getSrpOneDownLimit() {
		if(dataset != null){
			return dataset.getString("srp_one_down_limit");
		}
		return "";
	}
	/**
	 * 获取单笔回购上限
	 * @return srp_one_up_limit 单笔回购上限
	 */
	public String getSrpOneUpLimit() {
		if(dataset != null){
			return dataset.getString("srp_one_up_limit");
		}
		return "";
	}
	/**
	 * 获取返售数量系数
	 * @return srp_uncome_scale 返售数量系数
	 */
	public String getSrpUncomeScale() {
		if(dataset != null){
			return dataset.getString("srp_uncome_scale");
		}
		return "";
	}
	/**
	 * 获取个券集中度
	 * @return stock_conc_ratio 个券集中度
	 */
	public String getStockConcRatio() {
		if(dataset != null){
			return dataset.getString("stock_conc_ratio");
		}
		return "";
	}
}
