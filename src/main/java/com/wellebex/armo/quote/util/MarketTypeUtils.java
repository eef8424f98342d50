/*
 * Masks a market type int to its top four bits, low byte or high byte; 4352 (0x1100) gives 4096, 0
 * and 4352.
 */
package com.wellebex.armo.quote.util;

/**
 * 市场类型工具类
 */
public class MarketTypeUtils {

	/**
	 * 获取市场类型
	 */
	public static int getMarketType(int marketType) {
		return marketType & 0xf000;
	}
	
	/**
	 * 获取低8位
	 */
	public static int getLowByte(int marketType) {
		return marketType & 0xff;
	}
	
	/**
	 * 获取高8位
	 */
	public static int getHighByte(int marketType) {
		return marketType & 0xff00;
	}
}
