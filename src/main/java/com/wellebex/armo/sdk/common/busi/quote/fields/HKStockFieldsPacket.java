/*
 * Extends CommonFieldsPacket with two long volume getters.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 港股
 * 
 */
public interface HKStockFieldsPacket extends CommonFieldsPacket
{

	public long getRawBuyVolume1();

	public long getRawSellVolume1();
}
