/*
 * Extends the day-data request with segments: the 20 bytes from ReqDayData, then a 4-byte
 * rangeCount, then rangeCount ReqDataRange records of 8 bytes each.
 */
package com.wellebex.armo.quote.kline;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 分段日K线请求包
 * 
 *
 */
public class ReqRangDayData extends ReqDayData
{
	private int rangeCount;

	private ReqDataRange[] ranges;
	
	public ReqRangDayData()
	{
		
	}

	public ReqRangDayData(int num,ReqDataRange[] ranges)
	{
		this.rangeCount = num;
		this.ranges = ranges;
	}

	public int getRangeCount()
	{
		return rangeCount;
	}

	public void setRangeCount(int num)
	{
		this.rangeCount = num;
	}

	public ReqDataRange[] getRanges()
	{
		return ranges;
	}

	public void setRanges(ReqDataRange[] a_arrRanges)
	{
		this.ranges = a_arrRanges;
	}

	@Override
	public byte[] toByteArray()
	{
		byte[] dayReqData = super.toByteArray();

		// For example, rangeCount 3 gives 20 + 4 + 24 = 48 bytes, the same as getLength; ranges
		// must hold at least rangeCount elements.
		byte[] bytes = new byte[dayReqData.length + 4 + rangeCount * 8];
		int kSrcPos = 0;
		int nDestPos = kSrcPos + dayReqData.length;
		System.arraycopy(dayReqData, 0, bytes, kSrcPos, dayReqData.length);

		kSrcPos = nDestPos;
		nDestPos = kSrcPos + 4;
		System.arraycopy(ByteArrayUtil.toBytesLE(rangeCount), 0, bytes, kSrcPos, 4);

		// Range records start right after the count, at byte 24 when the base request is 20 bytes.
		kSrcPos = nDestPos;
		nDestPos = kSrcPos;
		for (int i = 0; i < rangeCount; i++)
		{
			System.arraycopy(ranges[i].toBytes(), 0, bytes, nDestPos, 8);
			nDestPos += 8;
		}
		return bytes;
	}
	
	@Override
	public int getLength()
	{
		return rangeCount * 8 + ReqDayData.LENGTH + 4;
	}
}
