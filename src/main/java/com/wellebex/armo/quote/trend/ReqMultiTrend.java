/*
 * Holds a multi-day trend request that can be parsed from or serialized to 16 bytes: 8 bytes of
 * code info, a 4-byte count, then two 2-byte short values. The parsing constructor reads
 * little-endian from a given offset; toByteArray writes count with the little-endian converter and
 * the shorts with ByteArrayUtil.toBytes.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 请求多日分时走势
 */
public class ReqMultiTrend implements IQuoteRequest
{
	/**
	 * 证券代码
	 */
	private CodeInfo codeInfo;
	
	/**
	 * 数量
	 */
	private int count;
	
	/**
	 * 日K的根数
	 */
	private short subType;
	
	/**
	 * 日K的根数
	 */
	private short subCount;

	public ReqMultiTrend()
	{
		// subCount also stays 0 and codeInfo stays null, so a code must be set before toByteArray.
		count = 0;
		subType = 0;
	}
	
	public ReqMultiTrend(byte[] array, int offset)
	{
		
		// Any failure is only printed; fields read before it keep their values and later ones stay
		// at defaults.
		try 
		{
			codeInfo = new CodeInfo(array,offset);
			// Offsets advance 8, then 4, then 2, so the record ends at offset + 16.
			offset += 8;
			count = ByteArrayUtil.readIntLE(array, offset);
			offset += 4;
			subType = ByteArrayUtil.readShortLE(array, offset);
			offset += 2;
			subCount = ByteArrayUtil.readShortLE(array, offset);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * @see com.wellebex.armo.quote.IQuoteRequest#toByteArray()
	 */
	public byte[] toByteArray()
	{
		// getLength fixes the buffer at 16 bytes, matching the last write at offsets 14 to 15.
		byte [] b = new byte[getLength()];
		
		System.arraycopy(codeInfo.toByteArray(), 0, b, 0, 8);
		System.arraycopy(ByteArrayUtil.toBytesLE(count), 0, b, 8, 4);
		System.arraycopy(ByteArrayUtil.toBytes(subType), 0, b, 12, 2);
		System.arraycopy(ByteArrayUtil.toBytes(subCount), 0, b, 14, 2);
		
		return b;
	}

	/**
	 * 获得证券代码
	 * @return 证券代码
	 */
	public CodeInfo getCodeInfo()
	{
		return codeInfo;
	}

	/**
	 * 设置证券代码
	 * @param codeInfo 证券代码
	 */
	public void setCodeInfo(CodeInfo codeInfo)
	{
		this.codeInfo = codeInfo;
	}

	/**
	 * 获得数量
	 * @return 数量
	 */
	public int getCount()
	{
		return count;
	}

	/**
	 * 设置数量
	 * @param count 数量
	 */
	public void setCount(int count)
	{
		this.count = count;
	}

	/**
	 * 获得日K的根数
	 * @return 日K的根数
	 */
	public short getSubType()
	{
		return subType;
	}

	/**
	 * 设置日K的根数
	 * @param subType 日K的根数
	 */
	public void setSubType(short subType)
	{
		this.subType = subType;
	}

	public short getSubCount()
	{
		return subCount;
	}

	public void setSubCount(short subCount)
	{
		this.subCount = subCount;
	}

	public void check() throws Exception
	{
		
	}

	public int getLength()
	{
		// Must stay equal to 8+4+2+2, the layout toByteArray fills.
		return 16;
	}

}
