/*
 * Wide form of the deferred-delivery price block: open, high, low and close as 8-byte
 * little-endian longs, then settle as a 4-byte int, 36 bytes in all. The constructor refuses a
 * buffer with fewer than SIZE bytes after start. toBytes rebuilds the block in the same field
 * order.
 */
package com.wellebex.armo.quote.gold;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class DeferDeliveryQuotationInt64
{
	/**
	 * Four 8-byte prices plus a 4-byte settle price: 32 + 4 = 36.
	 */
	public static final int	SIZE	= 8 * 4 + 4;

	private long				openPrice;
	private long				highPrice;
	private long				lowPrice;
	private long				closePrice;
	private long				settlePrice;

	public DeferDeliveryQuotationInt64(byte[] rawData) throws Exception
	{
		this(rawData, 0);
	}

	public DeferDeliveryQuotationInt64(byte[] rawData, int start) throws Exception
	{
		int pos = start;
		if (rawData.length < pos + SIZE)
			throw new Exception("Can't Constructs HKBSOrder Object");

		openPrice = ByteArrayTool.readLongLE(rawData, pos);
		pos += 8;

		highPrice = ByteArrayTool.readLongLE(rawData, pos);
		pos += 8;

		lowPrice = ByteArrayTool.readLongLE(rawData, pos);
		pos += 8;

		closePrice = ByteArrayTool.readLongLE(rawData, pos);
		pos += 8;

		// Settle stays 4 bytes on the wire even in this wide layout, so only four bytes are
		// consumed here.
		settlePrice = ByteArrayTool.readIntLE(rawData, pos);
	}
	
	public byte[] toBytes() {
		byte[] ret = new byte[SIZE];
		int pos = 0;
		System.arraycopy(ByteArrayUtil.toBytes(openPrice), 0, ret, pos, 8);
		pos += 8;
		System.arraycopy(ByteArrayUtil.toBytes(highPrice), 0, ret, pos, 8);
		pos += 8;
		System.arraycopy(ByteArrayUtil.toBytes(lowPrice), 0, ret, pos, 8);
		pos += 8;
		System.arraycopy(ByteArrayUtil.toBytes(closePrice), 0, ret, pos, 8);
		pos += 8;
		// The cast to int keeps the low 32 bits, so a settle value read by the constructor writes
		// back unchanged.
		System.arraycopy(ByteArrayUtil.toBytesLE((int) settlePrice), 0, ret, pos, 4);
		return ret;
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
	 * An instance method, unlike the static getSize of the 4-byte block;
	 * HSGoldDeferDeliveryDataInt64.toBytes calls it to size its final copy.
	 */
	public int getSize()
	{
		return SIZE;
	}
}
