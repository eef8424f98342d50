/*
 * Builds a binary field-query request: callers add security entries and raw bytes in any order,
 * then toByteArray writes a 16-byte header, two 16-bit counts, every CodeInfo's bytes and finally
 * the extra bytes into a buffer sized by getLength. check performs no validation.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol;

import com.wellebex.armo.quote.AskData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.IQuoteRequest;

import java.util.ArrayList;

/**
 * 行情字段请求包
 */
public class QuoteFieldRequest extends AskData implements IQuoteRequest
{
	/**
	 * Entries are written in insertion order, and duplicates are kept.
	 */
	private ArrayList<CodeInfo>	codeInfos	= new ArrayList<CodeInfo>();

	private ArrayList<Byte>		extraBytes	= new ArrayList<Byte>();

	/**
	 * 添加需要查询的证券信息
	 * 
	 */
	public void addCodeInfo(CodeInfo codeInfo)
	{

		codeInfos.add(codeInfo);

	}

	/**
	 * 添加任意字段个数的字节,可以重复
	 * 
	 */
	public void addBytes(byte[] bytes)
	{
		for (int i = 0; i < bytes.length; i++)
		{
			extraBytes.add(Byte.valueOf(bytes[i]));
		}
	}

	/**
	 * 添加单个字节
	 * 
	 */
	public void addByte(byte b)
	{
		extraBytes.add(Byte.valueOf(b));
	}

	/**
	 * 取得请求包的长度
	 * 
	 */
	public int getLength()
	{

		// The header takes 16 bytes, the two counts 2 bytes each, each entry 8 bytes and each
		// extra byte 1; for example, 2 entries and 3 bytes give 16+4+16+3 = 39.
		return 16 + 4 + codeInfos.size() * 8 + extraBytes.size();
	}

	/**
	 * 转换为字节数组
	 * 
	 */
	public byte[] toByteArray()
	{
		int offset = 0;
		byte[] content = new byte[getLength()];
		DataHead head = new DataHead();
		head.setFunctionId(0x040F);
		// Only the first 16 (0x10) bytes of the header are copied.
		System.arraycopy(head.toByteArray(), 0, content, offset, 0x10);
		offset += 16;
		int length = 0;
		if (codeInfos != null)
		{
			length = codeInfos.size();
		}
		// 填充证券个数
		content[offset++] = (byte) (length & 0xff);
		content[offset++] = (byte) ((length >> 8) & 0xff);

		// 填充字节个数
		length = extraBytes.size();

		content[offset++] = (byte) (length & 0xff);
		content[offset++] = (byte) ((length >> 8) & 0xff);

		// 填充证券信息
		if (codeInfos != null)
		{
			for (int i = 0; i < codeInfos.size(); i++)
			{
				CodeInfo ci = codeInfos.get(i);
				// The offset advances by each entry's own reported length, while getLength counts
				// 8 bytes per entry.
				System.arraycopy(ci.toByteArray(), 0, content, offset, ci.getLength());
				offset += ci.getLength();
			}
		}
		// 填充字段请求号
		for (int i = 0; i < extraBytes.size(); i++)
		{
			content[offset++] = (byte) extraBytes.get(i).byteValue();
		}
		return content;
	}

	public void check() throws Exception
	{

	}
}
