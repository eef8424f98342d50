/*
 * Parses a precious-metal deferred-delivery answer: a 16-byte DataHead, a two-byte record count, a
 * two-byte page index, then fixed-size HSDeferDeliveryData records read back to back into records.
 * The setters only replace the parsed values and never touch the buffer.
 */
package com.wellebex.armo.quote.gold;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

public class AnsDeferDelivery extends AnswerData
{
	private short	recordCount;
	private short	pageIndex;
	private List<HSDeferDeliveryData> records;

	public AnsDeferDelivery(byte[] rawData) throws Exception
	{
		this(rawData, 0);
	}

	public AnsDeferDelivery(byte[] rawData, int start) throws Exception
	{
		int pos = start;

		head = new DataHead(rawData, pos);
		pos += 16;

		recordCount = ByteArrayTool.readShortLE(rawData, pos);
		pos += 2;

		pageIndex = ByteArrayTool.readShortLE(rawData, pos);
		pos += 2;

		// Clamps the count to the whole records left: 20 header bytes plus 130 data bytes give 130
		// / 56 = 2, so a header count of 5 or −1 becomes 2.
		int max = Math.max(0, (rawData.length - pos) / HSDeferDeliveryData.SIZE);
		if (recordCount < 0 || recordCount > max)
			recordCount = (short) Math.min(max, Short.MAX_VALUE);

		records = new ArrayList<HSDeferDeliveryData>(recordCount);
		for (int i = 0; i < recordCount; i++)
		{
			HSDeferDeliveryData p = new HSDeferDeliveryData(rawData, pos);
			pos += HSDeferDeliveryData.SIZE;
			records.add(p);
		}
	}

	public short getRecordCount()
	{
		return recordCount;
	}

	public void setRecordCount(short recordCount)
	{
		this.recordCount = recordCount;
	}

	public short getPageIndex()
	{
		return pageIndex;
	}

	public void setPageIndex(short pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	public List<HSDeferDeliveryData> getRecords()
	{
		return records;
	}

	public void setRecords(List<HSDeferDeliveryData> records)
	{
		this.records = records;
	}

}
