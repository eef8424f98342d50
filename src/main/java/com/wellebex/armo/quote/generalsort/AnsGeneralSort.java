/*
 * Parses a general sort answer: after the 16-byte DataHead come a count and then that many 44-byte
 * GeneralSortData rows, collected in order.
 */
package com.wellebex.armo.quote.generalsort;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

public class AnsGeneralSort extends AnswerData
{
	private	short				count;
	ArrayList<GeneralSortData>	items;
	/**
	 * Set only by the single-argument constructor; after the offset constructor it stays null, so
	 * getRawData returns null.
	 */
	private byte				rawData2[];

	public AnsGeneralSort(byte[] rawData) throws Exception
	{
		this(rawData, 0);
		this.rawData2 = rawData;
	}

	public AnsGeneralSort(byte[] rawData, int start) throws Exception
	{
		head = new DataHead(rawData, start);
		int pos = start + 16;

		count = ByteArrayUtil.readShortLE(rawData, pos);
		// Two bytes hold the count, but four are skipped before the rows begin.
		pos += 4;
		int max = Math.max(0, (rawData.length - pos) / GeneralSortData.SIZE);
		// A negative or oversized count is replaced by the number of whole rows left, capped at
		// Short.MAX_VALUE so the cast back to short cannot wrap.
		if (count < 0 || count > max)
			count = (short) Math.min(max, Short.MAX_VALUE);

		items = new ArrayList<GeneralSortData>(count);
		for (int i = 0; i < count; i++)
		{
			GeneralSortData p = new GeneralSortData(rawData, pos);
			pos += GeneralSortData.SIZE;
			items.add(p);
		}
	}

	@Override
	public byte[] getRawData()
	{
		return rawData2;
	}

	public short getCount()
	{
		return count;
	}

	public ArrayList<GeneralSortData> getItems()
	{
		return items;
	}

}
