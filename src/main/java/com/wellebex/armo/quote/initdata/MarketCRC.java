/*
 * Pairs a market type with its CRC in a 6-byte form: 2 bytes of type followed by 4 little-endian
 * bytes of CRC. The byte constructor reads this form and toBytes writes it.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.Serializable;

/**
 * CRC for each market data
 */
public class MarketCRC implements Serializable {
	/**
	 * ReqSecuInit uses this to size its request.
	 */
	public static final int LENGTH = 6;

	public short m_nType;
	public int m_lCRC;
	
	public MarketCRC(short type, int crc)
	{
		this.m_nType = type;
		this.m_lCRC = crc;
	}
	
	public MarketCRC(byte[] body, int offset)
	{
		this.m_nType = ByteArrayUtil.readShortLE(body, offset);
		offset += 2;
		this.m_lCRC = (int)ByteArrayUtil.readIntLE(body, offset);
	}
	
	public short getMarketType()
	{
		return m_nType;
	}
	
	public int getCRC()
	{
		return m_lCRC;
	}
	
	public byte[] toBytes() {		
		byte[] buf = new byte[6];
		System.arraycopy(ByteArrayUtil.toBytes(m_nType), 0, buf, 0, 2);
		System.arraycopy(ByteArrayUtil.toBytesLE(m_lCRC), 0, buf, 2, 4);
		return buf;
	}
}
