/*
 * Builds a fixed 16-byte historical trend request: the first 8 bytes of the code info's encoding,
 * then 4 bytes from the date conversion at offsets 8 to 11, with bytes 12 to 15 left zero.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 历史分时走势请求
 */
public class ReqHisTrend implements IQuoteRequest
{
	public static final int LENGTH = 16;
	
	/**
	 * 证券代码
	 */
	private CodeInfo codeInfo;
	
	/**
	 * 日期
	 */
	private long date;
	
	public ReqHisTrend()
	{
		
	}
	
	public ReqHisTrend(CodeInfo codeInfo,int date)
	{
		this.codeInfo = codeInfo;
		// The int date is widened to the long field.
		this.date = date;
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
	 * 获得日期
	 * @return 日期
	 */
	public long getDate()
	{
		return date;
	}

	/**
	 * 设置日期
	 * @param date 日期
	 */
	public void setDate(long date)
	{
		this.date = date;
	}
	
	/**
	 * 返回请求包的二进制表示形式
	 * @return 请求包的二进制表示形式
	 */
	public byte [] toByteArray()
	{
		byte [] b = new byte[LENGTH];
		
		// codeInfo must be set before serializing, since its encoding is read here.
		System.arraycopy(codeInfo.toByteArray(), 0, b, 0, 8);
		// Only the first four bytes of the converted date are copied.
		System.arraycopy(ByteArrayUtil.toBytes(date), 0, b, 8, 4);
		
		return b;
	}

	public void check() throws Exception
	{

	}

	public int getLength()
	{
		// Matches the buffer size allocated in toByteArray.
		return LENGTH;
	}
	
}
