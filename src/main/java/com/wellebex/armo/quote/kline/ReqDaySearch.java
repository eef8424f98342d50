/*
 * Builds an 18-byte day search request: 8 bytes of CodeInfo, a 2-byte data count, then begin and
 * end dates of 4 bytes each.
 */
package com.wellebex.armo.quote.kline;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class ReqDaySearch implements IQuoteRequest
{
	public static final int LENGTH = 18;

	private CodeInfo codeInfo;

	private short dataNum;

	private int beginDate;

	private int endDate;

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
		// toByteArray does not call check, so with codeInfo null the call to
		// codeInfo.toByteArray() throws NullPointerException without check's message.
		byte[] bytes = new byte[LENGTH];
		int i = 0;

		System.arraycopy(codeInfo.toByteArray(), 0, bytes, i, 8);
		i += 8;

		// Positions are: code 0 to 7, count 8 to 9, begin 10 to 13, end 14 to 17.
		System.arraycopy(ByteArrayUtil.toBytes(dataNum), 0, bytes, i, 2);
		i += 2;

		System.arraycopy(ByteArrayUtil.toBytesLE(beginDate), 0, bytes, i, 4);
		i += 4;

		System.arraycopy(ByteArrayUtil.toBytesLE(endDate), 0, bytes, i, 4);

		return bytes;
	}

	public CodeInfo getCodeInfo()
	{
		return codeInfo;
	}

	public void setCodeInfo(CodeInfo codeInfo)
	{
		this.codeInfo = codeInfo;
	}

	public short getDataNum()
	{
		return dataNum;
	}

	public void setDataNum(short dataNum)
	{
		this.dataNum = dataNum;
	}

	public int getBeginDate()
	{
		return beginDate;
	}

	public void setBeginDate(int beginDate)
	{
		this.beginDate = beginDate;
	}

	public int getEndDate()
	{
		return endDate;
	}

	public void setEndDate(int endDate)
	{
		this.endDate = endDate;
	}

	@Override
	public int getLength()
	{
		return LENGTH;
	}
}
