/*
 * Holds one trading period of a category as an open time and a close time, stored as two 2-byte
 * values in a fixed 4-byte record. SecuType reads and writes these records back to back and
 * advances by LENGTH after each one.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.Serializable;

/**
 * 品种时间信息
 * 
 *
 */
public class SecuTypeTime implements Serializable
{	
	public static final int LENGTH = 4;
	private short openTime;
	private short closeTime;
	
	public SecuTypeTime(short openTime, short closeTime)
	{
		this.openTime = openTime;
		this.closeTime = closeTime;
	}
	
	public SecuTypeTime(byte[] a_abyData)
	{
		this(a_abyData, 0);
	}

	/**
	 * Reads open then close starting at offset; the caller must supply at least 4 bytes from
	 * there.
	 */
	public SecuTypeTime(byte[] a_abyData, int offset)
	{
		openTime = ByteArrayUtil.readShortLE(a_abyData, offset);
		offset += 2;
		
		closeTime = ByteArrayUtil.readShortLE(a_abyData, offset);
	}
	
	public byte[] toBytes()
	{
		byte[] bytes = new byte[getLength()];

		System.arraycopy(ByteArrayUtil.toBytes(openTime), 0, bytes, 0, 2);

		System.arraycopy(ByteArrayUtil.toBytes(closeTime), 0, bytes, 2, 2);

		return bytes;		
	}
	
	public short getOpenTime()
	{
		return openTime;
	}

	public void setOpenTime(short openTime)
	{
		this.openTime = openTime;
	}

	public short getCloseTime()
	{
		return closeTime;
	}

	public void setCloseTime(short closeTime)
	{
		this.closeTime = closeTime;
	}
	
	public int getLength()
	{
		return LENGTH;
	}
}
