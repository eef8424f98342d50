/*
 * Decodes one security-type entry: a 20-byte name, five 16-bit fields, two single bytes, two
 * skipped bytes and a count of 4-byte SecuTypeTime entries. It then records how many bytes it
 * consumed, so SimpleSecuMarketData can advance by that amount.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.UnsupportedEncodingException;

/**
 * 证券类型信息
 * 
 * 
 */
public class SimpleSecuType{

	public short reserved;
	public String name;
	public int count;
	public short lotSize;
	public short tickSize;
	public short minQty;
	public short maxQty;
	public byte kind;
	public byte mode;
	public short timeCount;//报价时间段的数量
	public SecuTypeTime[] times;
	
	int size;

	public SimpleSecuType(byte[] data, int offset, short encoding)
	{
		int start = offset;

		try
		{
			if(encoding == 1) // UTF8字符集
				name = new String(data, offset, 20, "UTF8");
			else // 其他的统一认为都是GBK字符集
				name = new String(data, offset, 20, "GBK");
		} catch (UnsupportedEncodingException e)
		{
			// Falls back to the platform default charset, so the name is never null.
			name = new String(data, offset, 20);
		}
		offset += 20;
		count = (short) ByteArrayUtil.readShortLE(data, offset);
		// The short cast followed by the mask reads the value as unsigned, so 0xFFFF yields 65535
		// rather than -1.
		count &= 0x00FFFF;
		offset += 2;
		lotSize = ByteArrayUtil.readShortLE(data, offset);
		offset += 2;
		tickSize = ByteArrayUtil.readShortLE(data, offset);
		offset += 2;
		minQty = ByteArrayUtil.readShortLE(data, offset);
		offset += 2;
		maxQty = ByteArrayUtil.readShortLE(data, offset);
		offset += 2;
		kind = data[offset++];
		mode = data[offset++];
		offset += 2; //跳过预留字节
		timeCount = ByteArrayUtil.readShortLE(data, offset);
		offset += 2;
		
		// A negative timeCount makes this array creation throw NegativeArraySizeException.
		times = new SecuTypeTime[timeCount];
		for(int i = 0; i < timeCount; i++)
		{
			times[i] = new SecuTypeTime(data, offset);
			// Each time entry is taken as exactly 4 bytes.
			offset += 4;
		}
		
		// The fixed part is 20+2+2+2+2+2+1+1+2+2 = 36 bytes, so two time entries give 36+8 = 44.
		size = offset - start;
	}
	
	public int getSize()
	{
		return size;
	}
}
