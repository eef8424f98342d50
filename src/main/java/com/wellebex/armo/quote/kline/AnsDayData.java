/*
 * Parses a day-data answer: a header read by DataHead, a 4-byte record count at byte 16, then
 * records of 32 or 40 bytes decoded by StockCompDayDataEx. Records with invalid or repeated dates
 * are dropped, and the original buffer is kept as the raw data. appendDayData can later add a
 * second answer's records to both the list and the raw buffer.
 */
package com.wellebex.armo.quote.kline;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 
 * 日数据应答包<br>
 * 
 *
 */
public class AnsDayData extends AnswerData
{
	private int count;
	private ArrayList<StockCompDayDataEx> dayDataList;

	public int getCount()
	{
		return count;
	}

	public ArrayList<StockCompDayDataEx> getDayDataList()
	{
		return dayDataList;
	}
	
	public void setDayData(ArrayList<StockCompDayDataEx> list, byte[] raw4)
	{
		this.dayDataList = list;
		this.count = list.size();
		this.rawData4 = raw4;
	}

	private byte[] rawData4;

	@Override
	public byte[] getRawData()
	{
		return rawData4;
	}

	public AnsDayData(byte[] a_abyData) throws Exception 
	{
		this(a_abyData, (byte)0);
	}

	/**
	 * The byte argument only selects this overload; parsing uses standard 32-byte records.
	 */
	private AnsDayData(byte[] a_abyData,byte mode) throws Exception 
	{
		this(a_abyData, 0, false);
	}
	
	public AnsDayData(byte[] a_abyData,boolean extend) throws Exception 
	{
		this(a_abyData, 0, extend);
	}

	private AnsDayData(byte[] a_abyData, int a_nOffset, boolean extend) throws Exception 
	{
		head = new DataHead(a_abyData, 0);

		int off = a_nOffset + 16;
		// Count is always read at 16, ignoring a_nOffset, and is set to the number of kept
		// records after the loop.
		count = ByteArrayUtil.readIntLE(a_abyData, 16);
		off += 4;
		
		long last = 0;
		
		// 每条日数据至少占32字节
		dayDataList = new ArrayList<StockCompDayDataEx>(Math.max(0, Math.min(count, (a_abyData.length - off) / 32)));
		for (int i = 0; i < count; i++)
		{
			StockCompDayDataEx dayData = new StockCompDayDataEx(a_abyData, off, extend);
			{
				// The offset advances before the date test, so a skipped record still consumes its
				// bytes; for dates 5, 5, 0, 7 the list keeps 5 and 7.
				off += dayData.getRecordSize();
				
				// 跳过无效日期及与上一条重复的日期
				if(dayData.getDate() <= 0 || (last > 0 && dayData.getDate() == last))
					continue;
				last = dayData.getDate();
			}
			
			if(dayDataList != null){
				dayDataList.add(dayData);
			}
		}
		
		// Count now reflects the kept records rather than the count in the header.
		count = dayDataList.size();
		rawData4 = a_abyData;
	}
	
	public void appendDayData(ArrayList<StockCompDayDataEx> list, byte[] raw)
	{
		if(dayDataList == null || list == null || raw == null)
			return;
		// Merging is refused when either list is empty or their record sizes differ, so standard
		// and extended records never mix.
		if(dayDataList.size() <= 0 || list.size() <= 0)
			return;
		{
			if (dayDataList.get(0).getRecordSize() != list.get(0).getRecordSize())
				return;
		}
		
		dayDataList.addAll(list);
		count = dayDataList.size();
		byte [] btarray = ByteArrayUtil.toBytesLE(count);
		// The second answer's 20-byte header is dropped: 116 bytes (20 + 3 × 32) plus 84 bytes (20
		// + 2 × 32) give 180 = 20 + 5 × 32.
		byte [] newraw = new byte[rawData4.length + raw.length - 20];
		System.arraycopy(rawData4, 0, newraw, 0, 16);
		// Bytes 0 to 15 come from the first answer and the count field is rewritten with the
		// merged list size.
		System.arraycopy(btarray, 0, newraw, 16, 4);
		System.arraycopy(rawData4, 16 + 4, newraw, 16 + 4, rawData4.length - 16 - 4);
		System.arraycopy(raw, 16 + 4, newraw, rawData4.length, raw.length - 16 - 4);
		rawData4 = newraw;
	}
}
