/*
 * Maps an exchange-type code to a one-character trade type string by testing bits 8 to 11 first,
 * with two exact codes overriding their group and "0" returned when nothing matches.
 */
package com.wellebex.armo.sdk.common.busi.trade.util;

import com.wellebex.armo.quote.util.MarketTypeUtils;

public class TradeUtils {

	public static String getTradeType(short exchageType) {
		// For 4354 the masked value is 256, so it reaches the first case and yields "D"; any other
		// code in that bit group, such as 257, yields "1".
		int i = exchageType & 0xf00;
		String sh2000sGoldTradeType = "0";
		switch (i) {
		case 256:
			if (4354 == exchageType) {
				sh2000sGoldTradeType = "D";
			} else {
				sh2000sGoldTradeType = "1";
			}
			break;
		case 512:
			if (4610 == exchageType) {
				sh2000sGoldTradeType = "H";
			} else {
				sh2000sGoldTradeType = "2";
			}
			break;
		default:
			// Reached for every code whose bits 8 to 11 are neither 256 nor 512; only a low byte
			// of 13 changes the result from "0".
			if (MarketTypeUtils.getLowByte(exchageType) == 13) {
				sh2000sGoldTradeType = "8";
			}
			break;
		}
		return sh2000sGoldTradeType;

	}
}
