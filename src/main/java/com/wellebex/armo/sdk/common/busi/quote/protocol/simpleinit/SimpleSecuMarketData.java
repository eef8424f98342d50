/*
 * Decodes one market record at a given offset: a SecuCRC, a 20-byte name, the code, the status, a
 * type count and that many SimpleSecuType entries. It also records the total bytes consumed, so
 * the caller can find the next record.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.UnsupportedEncodingException;

/**
 * 各市场的数据回传， 类型、字段个数和 字段信息
 * 
 * 
 */
public class SimpleSecuMarketData
{
	public SecuCRC crc;
	public String name;
	public short code;
	public short status;
	public int typeCount;
	public SimpleSecuType types[];
	
	int size;
	
	public SimpleSecuMarketData(byte[] data, int offset, short encoding)
	{
		int start = offset;
		crc = new SecuCRC(data, offset);
		offset += SecuCRC.SIZE;
		try
		{
		    // All 20 name bytes are decoded, so any padding stays in the string; if the charset is
		    // unavailable, the name stays null.
		    if(encoding == 1) // UTF8字符集
		    	name = new String(data, offset, 20, "UTF8");
		    else // 其他的统一认为都是GBK字符集
		    	name = new String(data, offset, 20, "GBK");
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// The fixed header is 6+20+2+2+4 = 34 bytes before the types begin.
		offset += 20;
		
		code = ByteArrayUtil.readShortLE(data, offset);
		offset += 2;
		
		status = ByteArrayUtil.readShortLE(data, offset);
		offset += 2;
		
		typeCount = ByteArrayUtil.readIntLE(data, offset);
		offset += 4;
		
		// A negative count, or one larger than the remaining bytes, is rejected before the array
		// is sized from it.
		if (typeCount < 0 || typeCount > data.length - offset)
		{
			throw new IllegalArgumentException("invalid type count: " + typeCount);
		}
		
		
		types = new SimpleSecuType[typeCount];
		for (int i = 0; i < typeCount; i++)
		{
			types[i] = new SimpleSecuType(data, offset, encoding);
			offset += types[i].getSize();
		}
		
		// For example, the 34-byte header plus two 44-byte types gives 34+88 = 122.
		size = offset - start;
	}
	
	public int getSize()
	{
		return size;
	}
}
