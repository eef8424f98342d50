/*
 * Option quote packet: the common quote fields plus the option's OptionInfo.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.OptionInfo;

/**
 * 期权行情包
 */
public interface StockOptionFieldsPacket extends CommonFieldsPacket{

	public OptionInfo getOptionInfo();
}
