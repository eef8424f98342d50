/*
 * Encodes one start/end pair of a segmented day-data request as an 8-byte record, with start first
 * and end second, each written by toBytesLE. ReqRangDayData appends these records after its range
 * count.
 */
package com.wellebex.armo.quote.kline;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class ReqDataRange
{
	public static final int LENGTH = 8;

	private int start;

	private int end;

	public ReqDataRange(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	public int getStart()
	{
		return start;
	}

	public void setStart(int start)
	{
		this.start = start;
	}

	public int getEnd()
	{
		return end;
	}

	public void setEnd(int end)
	{
		this.end = end;
	}

	public byte[] toBytes()
	{
		byte[] bytes = new byte[LENGTH];
		System.arraycopy(ByteArrayUtil.toBytesLE(start), 0, bytes, 0, 4);
		System.arraycopy(ByteArrayUtil.toBytesLE(end), 0, bytes, 4, 4);
		return bytes;
	}
}
