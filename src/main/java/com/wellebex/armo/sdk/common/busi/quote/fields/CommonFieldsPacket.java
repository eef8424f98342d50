/*
 * Declares the shared quote accessors for a security. Each price is available as a float and also,
 * for last, high, low, open and close, as text. FuturesFieldsPacket and HKStockFieldsPacket extend
 * it.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 通用股票字段包接口.<br>
 *
 */
public interface CommonFieldsPacket
{

	public CodeInfo getCodeInfo();

	public float getLastPrice();

	public String getLastPriceText();

	public float getHighPrice();

	public String getHighPriceText();

	public float getLowPrice();

	public String getLowPriceText();

	public float getOpenPrice();

	public String getOpenPriceText();

	public float getClosePrice();

	public String getClosePriceText();

	public CodeInfo getCodeInfoOfBean();

	public String getName();

	public long getVolume();

	public long getTotalAmount();

	public int getUnitFactor();

	public float getPrevClose();

	public float getAveragePrice();

	public Object getFieldData();
}
