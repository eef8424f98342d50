/*
 * Builds the fixed 20-byte day-data request: start index and data count, a 4-byte date, period and
 * fqType, then 8 bytes from CodeInfo. The short fields are written low byte first by hand and the
 * date with toBytesLE. toByteArray calls check first, so a missing CodeInfo fails before any bytes
 * are built.
 */
package com.wellebex.armo.quote.kline;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 日数据请求包<br>
 * 
 * 
 */
public class ReqDayData implements IQuoteRequest
{
	public static final int LENGTH = 20;

	private short startIndex;

	private short dataNum;

	private int date;

	private short period;

	private short fqType;

	private CodeInfo codeInfo;

	public short getStartIndex()
	{
		return startIndex;
	}

	public void setStartIndex(short a_shStartIndex)
	{
		this.startIndex = a_shStartIndex;
	}

	public short getDataNum()
	{
		return dataNum;
	}

	public void setDataNum(short a_shDataNum)
	{
		this.dataNum = a_shDataNum;
	}

	/**
	 * Widens the stored int, though toByteArray writes only 4 bytes of it.
	 */
	public long getDate()
	{
		return date;
	}

	public void setDate(int a_lDate)
	{
		this.date = a_lDate;
	}

	public short getPeriod()
	{
		return period;
	}

	public void setPeriod(short a_shPeriod)
	{
		this.period = a_shPeriod;
	}

	public short getFqType()
	{
		return fqType;
	}

	public void setFqType(short a_shFqType)
	{
		this.fqType = a_shFqType;
	}

	public CodeInfo getCodeInfo()
	{
		return codeInfo;
	}

	public void setCodeInfo(CodeInfo a_objCodeInfo)
	{
		this.codeInfo = a_objCodeInfo;
	}

	@Override
	public void check()
	{
		if (codeInfo == null)
		{
			throw new NullPointerException("CodeInfo not initialized");
		}
	}

	@Override
	public byte[] toByteArray()
	{
		check();
		byte[] bytes = new byte[LENGTH];
		int i = 0;

		// For example, startIndex 0x0102 is written as 0x02 then 0x01.
		bytes[i++] = (byte) (startIndex & 0xff);
		bytes[i++] = (byte) ((startIndex >> 8) & 0xff);
		bytes[i++] = (byte) (dataNum & 0xff);
		bytes[i++] = (byte) ((dataNum >> 8) & 0xff);
		System.arraycopy(ByteArrayUtil.toBytesLE((int)date), 0, bytes, i, 4);
		i += 4;
		bytes[i++] = (byte) (period & 0xff);
		bytes[i++] = (byte) ((period >> 8) & 0xff);
		bytes[i++] = (byte) (fqType & 0xff);
		bytes[i++] = (byte) ((fqType >> 8) & 0xff);
		// Fills bytes 12 to 19; CodeInfo.toByteArray must return at least 8 bytes.
		System.arraycopy(codeInfo.toByteArray(), 0, bytes, i, 8);
		return bytes;
	}

	@Override
	public int getLength()
	{
		return LENGTH;
	}
}
