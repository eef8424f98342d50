package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Packet for function 107. One request field, stock_code, selects the security; the reply carries
 * trading units, price limits and the quantity bounds, all as strings.
 */
public class NewStockEntrustQueryPacket extends TradePacket {
	/** 107 */
	public static final int FUNCTION_ID = 107;

	/**
	 * @param anSourceNetPack 标准网络数据包变量
	 */
	public NewStockEntrustQueryPacket(byte[] anSourceNetPack) {
		// The id from the bytes is replaced with 107.
		super(anSourceNetPack);
		setFunctionId(FUNCTION_ID);
	}

	/** 构造函数 */
	public NewStockEntrustQueryPacket() {
		super(FUNCTION_ID);
	}
	/**
	 * 设置证券代码
	 * @param stock_code 证券代码
	 */
	public void setStockCode(String stock_code) {
		if (dataset != null) {
			// Remove then set keeps one stock_code column; getStockCode returns it until a reply
			// replaces the dataset contents.
			dataset.addColumn("stock_code");
			// Adds the single row needed before the first write.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}
	/**
	 * 获取购买单位
	 * @return buy_unit 购买单位
	 */
	public String getBuyUnit() {
		if(dataset != null){
			return dataset.getString("buy_unit");
		}
		// Empty means there is no dataset; callers parsing numbers must treat it separately.
		return "";
	}
	/**
	 * 获取发行日期
	 * @return collect_date 发行日期
	 */
	public String getCollectDate() {
		if(dataset != null){
			return dataset.getString("collect_date");
		}
		return "";
	}
	/**
	 * 获取跌停价
	 * @return down_price 跌停价
	 */
	public String getDownPrice() {
		if(dataset != null){
			return dataset.getString("down_price");
		}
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
	 * 获取最高委托数量
	 * @return high_amount 最高委托数量
	 */
	public String getHighAmount() {
		if(dataset != null){
			return dataset.getString("high_amount");
		}
		// High and low amounts arrive as text; compare them only after numeric parsing, since
		// string comparison misorders values of different length.
		return "";
	}
	/**
	 * 获取现价
	 * @return last_price 现价
	 */
	public String getLastPrice() {
		if(dataset != null){
			return dataset.getString("last_price");
		}
		return "";
	}
	/**
	 * 获取最低委托数量
	 * @return low_amount 最低委托数量
	 */
	public String getLowAmount() {
		if(dataset != null){
			return dataset.getString("low_amount");
		}
		return "";
	}
	/**
	 * 获取币种
	 * @return money_type 币种
	 */
	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}
	/**
	 * 获取面值
	 * @return par_value 面值
	 */
	public String getParValue() {
		if(dataset != null){
			return dataset.getString("par_value");
		}
		return "";
	}
	/**
	 * 获取价格步长
	 * @return price_step 价格步长
	 */
	public String getPriceStep() {
		if(dataset != null){
			return dataset.getString("price_step");
		}
		// Used to round prices; an empty value must not be parsed as zero.
		return "";
	}
	/**
	 * 获取证券状态
	 * @return stkcode_status 证券状态
	 */
	public String getStkcodeStatus() {
		if(dataset != null){
			return dataset.getString("stkcode_status");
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
	/**
	 * 获取证券类型
	 * @return stock_type 证券类型
	 */
	public String getStockType() {
		if(dataset != null){
			return dataset.getString("stock_type");
		}
		return "";
	}
	/**
	 * 获取申报单位
	 * @return store_unit 申报单位
	 */
	public String getStoreUnit() {
		if(dataset != null){
			return dataset.getString("store_unit");
		}
		return "";
	}
	/**
	 * 获取涨停价
	 * @return up_price 涨停价
	 */
	public String getUpPrice() {
		if(dataset != null){
			return dataset.getString("up_price");
		}
		return "";
	}
}
