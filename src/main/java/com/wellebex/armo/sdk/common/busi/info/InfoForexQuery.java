/*
 * Builds the forex query packet for function id 20298, which sets currency and date fields and
 * reads back rates and paging fields. Unlike the guarded setters in the other packets, each method
 * here calls the dataset directly with no null check. The dataset must therefore be non-null
 * before any method is called. Setters use a single addStringColumn call per field, and getters
 * read columns by name.
 */
package com.wellebex.armo.sdk.common.busi.info;

public class InfoForexQuery extends InfoSubPacket {
	
	/**
	 * 外汇查询功能号
	 */
	public final static int FOREX_QUERY_FUNCTION_ID = 20298;
	
	/**
	 * The id is applied after the parent parses the buffer, so it replaces whatever id the parent
	 * constructor set.
	 */
	public InfoForexQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(FOREX_QUERY_FUNCTION_ID);
	}

	public InfoForexQuery() {
		super(FOREX_QUERY_FUNCTION_ID);
	}
	
	/**
	 * 设置基础货币
	 * @param baseCurrency
	 */
	public void setBaseCurrency(final String baseCurrency){
		// This needs a non-null dataset; with none, the call fails with a NullPointerException
		// instead of doing nothing.
		dataset.addStringColumn("vc_basecurrency", baseCurrency);
	}
	
	/**
	 * 设置基础货币名称
	 * @param baseCurrencyName
	 */
	public void setBaseCurrencyName(final String baseCurrencyName){
		dataset.addStringColumn("vc_basecurrency_name", baseCurrencyName);
	}
	
	/**
	 * 设置计价货币
	 * @param localCurrency
	 */
	public void setLocalCurrency(final String localCurrency){
		dataset.addStringColumn("vc_localcurrency", localCurrency);
	}
	
	/**
	 * 设置计价货币名称
	 * @param localCurrencyName
	 */
	public void setLocalCurrencyName(final String localCurrencyName){
		dataset.addStringColumn("vc_localcurrency_name", localCurrencyName);
	}
	
	/**
	 * 设置日期
	 * @param date
	 */
	public void setDate(final String date){
		dataset.addStringColumn("l_date", date);
	}
	
	/**
	 * 获取基础货币
	 * @return
	 */
	public String getBaseCurrency(){
		// Getters here have no empty-string fallback. A null dataset throws instead of returning
		// "".
		return dataset.getString("vc_basecurrency");
	}
	
	/**
	 * 获取基础货币名称
	 * @return
	 */
	public String getBaseCurrencyName(){
		return dataset.getString("vc_basecurrency_name");
	}
	
	/**
	 * 获取计价货币
	 * @return
	 */
	public String getLocalCurrency(){
		return dataset.getString("vc_localcurrency");
	}
	
	/**
	 * 获取计价货币名称
	 * @return
	 */
	public String getLocalCurrencyName(){
		return dataset.getString("vc_localcurrency_name");
	}
	
	/**
	 * 获取最新汇率
	 * @return
	 */
	public String getNewPrice(){
		// No setter writes en_new_price, vc_position_str or l_total_count, so these getters depend
		// on the dataset having been filled elsewhere.
		return dataset.getString("en_new_price");
	}
	
	/**
	 * 获取日期
	 * @return
	 */
	public String getDate(){
		return dataset.getString("l_date");
	}
	
	/**
	 * 获取定位串
	 * @return
	 */
	public String getPositionStr(){
		return dataset.getString("vc_position_str");
	}
	
	/**
	 *获取总记录数 
	 * @return
	 */
	public String getTotalCount(){
		return dataset.getString("l_total_count");
	}


}
