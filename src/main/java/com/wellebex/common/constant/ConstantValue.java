/*
 * Shared string constants: a host-and-port string, key names ending in "_url", an end-before-start
 * error message and "0"; all are compile-time constants copied into each using class.
 */
package com.wellebex.common.constant;

public class ConstantValue {
	public static final String serverAddress = "203.0.113.10:9325";
	/**
	 * These values are key names, not addresses.
	 */
	public static final String f10Url = "f10_url";
	public static final String capitalUrl = "capital_url";
	public static final String stockInfoUrl = "stock_info_url";
	public static final String endTimeErrorMessage = "截止时间不能早于开始时间，请重新输入";
	public static final String newsLiveMarqueeUrl = "news_live_marquee_url";
	public static final String newsLiveUrl = "news_live_url";
	public static final String homeNewsTipUrl = "home_news_tip_url";
	public static final String myStockUrl = "mystock_url";
	public static final String zeroValue = "0";
}
