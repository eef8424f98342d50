/*
 * Decodes one 44-byte sort row: a 24-byte zero-terminated name, an 8-byte CodeInfo, then price,
 * change and volume as little-endian ints. Every constructor funnels into parseFields.
 */
package com.wellebex.armo.quote.generalsort;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class GeneralSortData
{
	public static final int		SIZE	= 24 + 8 + 4 * 3;

	private String				name;
	private CodeInfo			code;
	private int					price;
	private int					change;
	private int					volume;
	/**
	 * The field initializer runs before any constructor body, so the encoding constructor's
	 * assignment replaces this default before parseFields reads it.
	 */
	private String				encoding = "UTF-8";

	public GeneralSortData(byte[] rawData) throws Exception
	{
		parseFields(rawData, 0);
	}

	public GeneralSortData(byte[] rawData, int start) throws Exception
	{
		parseFields(rawData, start);
	}

	public GeneralSortData(byte[] rawData, String encoding) throws Exception
	{
		this.encoding = encoding;
		parseFields(rawData, 0);
	}

	public String getName()
	{
		return name;
	}

	public CodeInfo getCode()
	{
		return code;
	}

	public int getPrice()
	{
		return price;
	}

	public int getChange()
	{
		return change;
	}

	public int getVolume()
	{
		return volume;
	}

	private void parseFields(byte[] rawData, int start) throws Exception
	{
		int pos = start;
		
		int end = 0;
		// Stops at the first zero byte, after 24 bytes, or at the end of the array, whichever
		// comes first.
		for(end = 0; end < 24 && pos + end < rawData.length && rawData[pos + end] != 0; end++);
		name = new String(rawData, pos, end, encoding);
		// Skips the whole slot regardless of the name length, so the code always begins 24 bytes
		// after start.
		pos += 24;

		code = new CodeInfo(rawData, pos);
		pos += 8;

		price = ByteArrayUtil.readIntLE(rawData, pos);
		pos += 4;

		change = ByteArrayUtil.readIntLE(rawData, pos);
		pos += 4;

		volume = ByteArrayUtil.readIntLE(rawData, pos);
	}

	public int getSize()
	{
		return SIZE;
	}
}
