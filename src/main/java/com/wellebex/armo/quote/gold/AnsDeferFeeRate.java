/*
 * Parses the deferred fee-rate answer: a 16-byte DataHead, a two-byte count, then up to count
 * 17-byte DeferFeeRate entries read back to back.
 */
package com.wellebex.armo.quote.gold;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

public class AnsDeferFeeRate extends AnswerData
{

	private int					count;
	private List<DeferFeeRate>	rates;


	public AnsDeferFeeRate(byte[] rawData)
	{
		this(rawData, 0);
	}

	public AnsDeferFeeRate(byte[] rawData, int start)
	{
		int pos = start;
		head = new DataHead(rawData, pos);
		pos += 16;

		count = ByteArrayTool.readShortLE(rawData, pos);		
		pos += 2;
		int max = (rawData.length - pos) / DeferFeeRate.SIZE;
		// Only the upper bound is clamped; a negative count leaves the loop empty, while getCount
		// still returns that negative value.
		count = count <= max ? count : max;
		rates = new ArrayList<DeferFeeRate>();

		for (int i = 0; i < count; i++)
		{
			DeferFeeRate feerate = new DeferFeeRate(rawData, pos);
			pos += DeferFeeRate.SIZE;
			rates.add(feerate);
		}
	
	}
	
	public int getCount()
	{
		return count;
	}

	public List<DeferFeeRate> getRates()
	{
		return rates;
	}

}
