/*
 * Decodes one 17-byte fee-rate entry: a 4-byte little-endian rate, an 8-byte CodeInfo, a one-byte
 * fee type and a 4-byte little-endian amount.
 */
package com.wellebex.armo.quote.gold;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

public class DeferFeeRate
{
	/**
	 * Not final, so reassigning it changes the stride AnsDeferFeeRate uses to walk the entries.
	 */
	public static int	SIZE	= 4 + 8 + 1 + 4;

	private long			feeRate;
	private CodeInfo		code;
	private byte			feeType;
	private long			feeAmount;

	public DeferFeeRate(byte[] rawData)
	{
		this(rawData, 0);
	}

	public DeferFeeRate(byte[] rawData, int start)
	{
		int pos = start;
		feeRate = ByteArrayTool.readIntLE(rawData, pos);
		pos += 4;

		code = new CodeInfo(rawData, pos);
		pos += 8;

		// The single type byte leaves the amount unaligned, at offset 13 from start.
		feeType = rawData[pos];
		pos += 1;

		feeAmount = ByteArrayTool.readIntLE(rawData, pos);
	}

	public long getFeeRate()
	{
		return feeRate;
	}

	public void setFeeRate(long feeRate)
	{
		this.feeRate = feeRate;
	}

	public CodeInfo getCode()
	{
		return code;
	}

	public void setCode(CodeInfo code)
	{
		this.code = code;
	}

	public byte getFeeType()
	{
		return feeType;
	}

	public void setFeeType(byte feeType)
	{
		this.feeType = feeType;	
	}


	public long getFeeAmount()
	{
		return feeAmount;
	}

	public void setFeeAmount(long feeAmount)
	{
		this.feeAmount = feeAmount;
	}

}
