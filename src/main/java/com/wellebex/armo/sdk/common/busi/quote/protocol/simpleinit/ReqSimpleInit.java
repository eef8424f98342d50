/*
 * Builds an initialization request that lists market codes. setType and addCode may be called in
 * any order before toByteArray, which writes the type, the number of codes and each code as 2-byte
 * values. check performs no validation.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class ReqSimpleInit implements IQuoteRequest
{
	/**
	 * The type stays 0 when setType is never called.
	 */
	private short		type	= 0;
	/**
	 * Codes are kept in insertion order, and duplicates are sent as given.
	 */
	List<Short>	codes	= null;

	public ReqSimpleInit()
	{
		codes = new ArrayList<Short>();
	}

	/**
	 * 添加需要查询的市场
	 * 
	 */
	public void addCode(short code)
	{
		codes.add(Short.valueOf(code));
	}

	public int getLength()
	{
		// The type and the count take 2 bytes each, plus 2 bytes per code; three codes give 2+6+2
		// = 10 bytes.
		return 2 + codes.size() * 2 + 2;
	}

	public void check() throws Exception
	{
		
	}

	public byte[] toByteArray()
	{
		int offset = 0;
		byte[] content = new byte[getLength()];

		// 请求类型
		System.arraycopy(ByteArrayUtil.toBytes(type), 0, content, offset, 2);
		offset += 2;

		// 市场数量
		System.arraycopy(ByteArrayUtil.toBytes((short) codes.size()), 0, content, offset, 2);
		offset += 2;
		// 填充市场代码
		for (int i = 0; i < codes.size(); i++)
		{
			System.arraycopy(ByteArrayUtil.toBytes((short) codes.get(i).shortValue()), 0, content, offset, 2);
			offset += 2;
		}
		return content;
	}

	public void setType(short type2)
	{
		this.type = type2;
	}
}
