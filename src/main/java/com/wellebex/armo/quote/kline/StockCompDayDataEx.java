/*
 * Decodes one bar record: date, open, high, low and close as 4-byte values, then volume and
 * amount, then a 4-byte trade count. Volume and amount take 4 bytes each in the standard 32-byte
 * form or 8 bytes each in the 40-byte extended form. The extended flag sets both the layout read
 * and getRecordSize, which AnsDayData uses to step from record to record. The date accessors split
 * the stored value in one of two ways depending on its size.
 */
package com.wellebex.armo.quote.kline;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class StockCompDayDataEx
{
	
	private boolean extended = false;
	
	private long date;

	private long openPrice;

	private long highPrice;

	private long lowPrice;

	private long closePrice;

	/**
	 * Typed as Number so the field can hold either the 4-byte or the 8-byte reading.
	 */
	private Number volume;

	private Number amount;

	private int tradeCount;

	public long getDate()
	{
		return date;
	}
	
	public void setDate(long date){
		this.date = date;
	}
	
	/**
	 * 获取整形日期<br>
	 * 
	 * date值小于100000000时，其中携带的信息为 YYYYMMDD.<br>
	 * 否则date值同时携带年月日时分信息，返回值为换算后的 YYYYMMDD.
	 */
	public int getDateInt()
	{
		if(date < 100000000L)
			return (int)date;
		// Large values hold a year offset from 1990 in the top digits, then MMDD, then HHMM in the
		// last four digits; dividing by 10000 drops HHMM and adding 19900000 restores the full
		// YYYYMMDD.
		return (int)(date/10000L + 19900000L);
	}

	public int getYear()
	{
		if(date < 100000000L)
			return (int)(date / 10000L);
		return (int)((date/10000L + 19900000L)/10000L);
	}

	public int getMonth()
	{
		if(date < 100000000L)
			return (int)(date % 10000L)/100;
		return (int)((date/10000L + 19900000L)%10000L/100L);
	}

	public int getDay()
	{
		if(date < 100000000L)
			return (int)(date % 100L);
		// Taking %1000000 and then %100 leaves only the last two digits, which are the day.
		return (int)((date/10000L + 19900000L)%1000000L%100L);
	}
	
	public int getHour(){
		if(date < 100000000L)
			return 0;
		// The last four digits are HHMM; values below 100000000 carry no time, so this returns 0.
		return (int)(date%10000L/100L);
	}
	
	public int getMinute(){
		if(date < 100000000L)
			return 0;
		return (int)(date%100L);
	}

	public int getOpenPrice()
	{
		// Prices are read into a long; the int cast turns any value above 2147483647 negative.
		return (int)openPrice;
	}

	public void setOpenPrice(int openPrice)
	{
		this.openPrice = openPrice;
	}

	public int getHighPrice()
	{
		return (int)highPrice;
	}

	public void setHighPrice(int highPrice)
	{
		this.highPrice = highPrice;
	}

	public int getLowPrice()
	{
		return (int)lowPrice;
	}

	public void setLowPrice(int lowPrice)
	{
		this.lowPrice = lowPrice;
	}

	public int getClosePrice()
	{
		return (int)closePrice;
	}

	public void setClosePrice(int closePrice)
	{
		this.closePrice = closePrice;
	}

	public long getVolume()
	{
		// Returns the stored value times 1000; throws NullPointerException if volume was never
		// read or set.
		return volume.longValue()*1000L;
	}

	public void setVolume(long volume)
	{
		this.volume = volume;
	}

	public long getAmount()
	{
		return amount.longValue();
	}

	public void setAmount(long amount)
	{
		this.amount = amount;
	}

	public int getTradeCount()
	{
		return tradeCount;
	}

	public StockCompDayDataEx()
	{
	}

	public StockCompDayDataEx(byte[] data) throws Exception
	{
		this(data, 0, false);
	}
	
	public StockCompDayDataEx(byte[] data,boolean extended) throws Exception
	{
		this(data, 0, extended);
	}
	
	public int getRecordSize()
	{
		if(extended)
			return 40;
		return 32;
	}

	public StockCompDayDataEx(byte[] data, int offset,boolean extended) throws Exception
	{
		if (data.length < getRecordSize() + offset)
			throw new Exception("Can't Constructs StockCompDayDataEx Object");

		this.extended = extended;
		
		int off = offset;
		date = ByteArrayTool.readUIntLE(data, off);
		off += 4;
		openPrice = ByteArrayTool.readUIntLE(data, off);
		off += 4;
		highPrice = ByteArrayTool.readUIntLE(data, off);
		off += 4;
		lowPrice = ByteArrayTool.readUIntLE(data, off);
		off += 4;
		closePrice = ByteArrayTool.readUIntLE(data, off);
		off += 4;
		if(extended)
		{
			volume = ByteArrayTool.readLongLE(data, off);
			off += 8;
		}
		else
		{
			volume = ByteArrayUtil.readIntLE(data, off);
			off += 4;
		}
		if(extended)
		{
			amount = ByteArrayTool.readLongLE(data, off);
			off += 8;
		}
		else
		{
			amount = ByteArrayUtil.readUIntLE(data, off);
			off += 4;
		}

		// The trade count is the last 4 bytes, at offset 28 in the standard record and 36 in the
		// extended one.
		tradeCount = ByteArrayUtil.readIntLE(data, off);
	}
}
