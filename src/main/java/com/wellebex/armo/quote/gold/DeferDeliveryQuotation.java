/*
 * Holds one 20-byte deferred-delivery price block: open, high, low, close and settle, read in that
 * order as consecutive little-endian 4-byte ints and kept as longs. There is no length check, so
 * the buffer must hold SIZE bytes from start.
 */
package com.wellebex.armo.quote.gold;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

public class DeferDeliveryQuotation
{
	public static final int	SIZE	= 4 * 5;

	private long				openPrice;
	private long				highPrice;
	private long				lowPrice;
	private long				closePrice;
	private long				settlePrice;

	public DeferDeliveryQuotation(byte[] rawData)
	{
		this(rawData, 0);
	}

	public DeferDeliveryQuotation(byte[] rawData, int start)
	{
		int pos = start;
		openPrice = ByteArrayTool.readIntLE(rawData, pos);
		pos += 4;

		highPrice = ByteArrayTool.readIntLE(rawData, pos);
		pos += 4;

		lowPrice = ByteArrayTool.readIntLE(rawData, pos);
		pos += 4;

		closePrice = ByteArrayTool.readIntLE(rawData, pos);
		pos += 4;

		settlePrice = ByteArrayTool.readIntLE(rawData, pos);

	}

	public long getOpenPrice()
	{
		return openPrice;
	}

	public void setOpenPrice(long openPrice)
	{
		this.openPrice = openPrice;
	}

	public long getHighPrice()
	{
		return highPrice;
	}

	public void setHighPrice(long highPrice)
	{
		this.highPrice = highPrice;
	}

	public long getLowPrice()
	{
		return lowPrice;
	}

	public void setLowPrice(long lowPrice)
	{
		this.lowPrice = lowPrice;
	}

	public long getClosePrice()
	{
		return closePrice;
	}

	public void setClosePrice(long closePrice)
	{
		this.closePrice = closePrice;
	}

	public long getSettlePrice()
	{
		return settlePrice;
	}

	public void setSettlePrice(long settlePrice)
	{
		this.settlePrice = settlePrice;
	}

	/**
	 * Static because the layout is fixed; HSDeferDeliveryData adds SIZE into its own record size.
	 */
	public static int getSize()
	{
		return SIZE;
	}
}
