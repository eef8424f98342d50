/*
 * Maps a code between "1A0001" and "000001", but only for marketType values whose MarketTypeUtils
 * market type is 4096 and whose low byte is zero; other codes and markets pass through unchanged.
 */
package com.wellebex.armo.quote.filter;

import com.wellebex.armo.quote.util.MarketTypeUtils;

/**
 * 代码特殊格式过滤
 */
public class CodeFilters
{
	public static String normalizeCode(String code, int marketType)
	{
		if (MarketTypeUtils.getMarketType(marketType) == 4096 &&
				MarketTypeUtils.getLowByte(marketType) == 0 &&
				"1A0001".equals(code)) {
            return "000001";
        } else {
			return code;
        }
	}

	/**
	 * Exact inverse of normalizeCode, so applying one after the other returns the starting code.
	 */
	public static String denormalizeCode(String code, int marketType)
	{
		if (MarketTypeUtils.getMarketType(marketType) == 4096 &&
                MarketTypeUtils.getLowByte(marketType) == 0 &&
				"000001".equals(code)) {
            return "1A0001";
        } else {
			return code;
        }
	}
}
