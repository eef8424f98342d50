/*
 * Decodes and encodes one security category. The category has a 36-byte fixed header (20-byte
 * name, five shorts, one-byte code and name lengths, a reserved short and a period count), then
 * 4-byte SecuTypeTime periods, then a 2-byte count of SecuInfo entries. Every entry is codeLength
 * + nameLength bytes, plus one more byte when the version is not zero. The constructor, toBytes
 * and getLength must therefore all receive the same version. The smallest record, with no periods
 * and no entries, is 38 bytes.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 品种分类
 * 
 */
public class SecuType implements Serializable
{
	private String typeName;		 // 品种类名称
	private short marketType;		 // 品种市场类型
	private short totalCount;		 // 包含的品种个数
	private short offset;			 // 当前品种分类的偏移量
	private short priceUnit;		 // 最小计价单位
	private short totalOpenTime;	 // 品种分类的交易时间
	/**
	 * Held as an int from 0 to 255; the getter narrows it to a byte, and callers mask with 0xff to
	 * recover values above 127, e.g. 200 becomes -56 and back to 200.
	 */
	private int codeLength;		 	 // 代码长度
	private int nameLength;			 // 代码名称长度
	private short reserved;          // 保留字段
	private List<SecuTypeTime> typeTimeList;
	private List<SecuInfo> secuInfoList;
	
	public SecuType()
	{
		
	}
	
	public SecuType(short mode, short version, byte[] a_abyData, int a_iOffset)
	{
		int offset = a_iOffset;
		// 类名字符串固定占20字节
		
		try
		{
			typeName = new String(a_abyData, offset, 20, SecuConstants.getCharsetName(mode)).trim();
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		offset += 20;
		
		marketType = ByteArrayUtil.readShortLE(a_abyData, offset);
		offset += 2;
		
		totalCount = ByteArrayUtil.readShortLE(a_abyData, offset);
		offset += 2;
		
		this.offset = ByteArrayUtil.readShortLE(a_abyData, offset);
		offset += 2;
		
		priceUnit = ByteArrayUtil.readShortLE(a_abyData, offset);
		offset += 2;
		
		totalOpenTime = ByteArrayUtil.readShortLE(a_abyData, offset);
		offset += 2;
		
		// Masking makes the byte read as 0 to 255 rather than a negative number.
		codeLength = a_abyData[offset] & 0xff;		// char --> int
		offset += 1;
		
		nameLength = a_abyData[offset] & 0xff;
		offset += 1;
		
		reserved = ByteArrayUtil.readShortLE(a_abyData, offset);
		offset += 2;
		
		// 品种分类的交易时间
		short time = ByteArrayUtil.readShortLE(a_abyData, offset);
		typeTimeList = new ArrayList<SecuTypeTime>();
		offset += 2;
		// A period count read as negative runs no iterations, and the entry count is then read
		// directly after it.
		for (int i = 0; i < time; i++)
		{
			SecuTypeTime typeTime = new SecuTypeTime(a_abyData, offset);
			typeTimeList.add(typeTime);
			offset += SecuTypeTime.LENGTH;
		}		
		// 各品种结构体，这里需要注意对应结构体
		int count = ByteArrayUtil.readShortLE(a_abyData, offset);
		// A 16-bit count above 32767 comes out negative; the diagnostic prints it with the two raw
		// bytes, and the loop below then reads no entries.
		if(count < 0)
		{
			System.err.println("----------------------");
			System.err.println(count);
			System.err.println("offset:" + offset + " " +
				Integer.toHexString((int)a_abyData[offset] & 0xff) + " " +
				Integer.toHexString((int)a_abyData[offset + 1] & 0xff));
			System.err.println("----------------------");
		}
		offset += 2;
		secuInfoList = new ArrayList<SecuInfo>();
		for (int i = 0; i < count; i++)
		{
			SecuInfo secuInfo = new SecuInfo(mode, version, codeLength, nameLength, a_abyData, offset);
			// Each entry is tagged with this category's marketType.
			secuInfo.setCodeType(marketType);
			secuInfoList.add(secuInfo);
			// Entries are fixed-size; for example, codeLength 6 and nameLength 16 give 22 bytes,
			// or 23 when version is not zero.
			offset += codeLength + nameLength;
			if(version != 0)
				offset += 1;
		}
	}
	
	public byte[] toBytes(short mode, short version)
	{
		// The new array is zero-filled, and each field below is written at its fixed position in
		// the header.
		byte[] bytes = new byte[getLength(version)];
		// 各品种类型	
		if (typeName != null)
		{
			try
			{
				byte[] name = typeName.getBytes(SecuConstants.getCharsetName(mode));
				System.arraycopy(name, 0, bytes, 0, name.length > 20 ? 20 : name.length);
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}

		System.arraycopy(ByteArrayUtil.toBytes(marketType), 0, bytes, 20, 2);

		System.arraycopy(ByteArrayUtil.toBytes(totalCount), 0, bytes, 22, 2);

		System.arraycopy(ByteArrayUtil.toBytes(offset), 0, bytes, 24, 2);

		System.arraycopy(ByteArrayUtil.toBytes(priceUnit), 0, bytes, 26, 2);

		System.arraycopy(ByteArrayUtil.toBytes(totalOpenTime), 0, bytes, 28, 2);

		// The casts in the getters keep only the low byte of each length.
		bytes[30] = getCodeLength();

		bytes[31] = getNameLength();
		
		System.arraycopy(ByteArrayUtil.toBytes(reserved), 0, bytes, 32, 2);
		
		// Periods start at 36; if typeTimeList is null the count at 34 stays zero and no periods
		// are written, which matches getLength.
		int off = 36;
		if (typeTimeList != null)
		{
			System.arraycopy(ByteArrayUtil.toBytes((short)typeTimeList.size()), 0, bytes, 34, 2);
			for (SecuTypeTime typeTime : typeTimeList)
			{
				System.arraycopy(typeTime.toBytes(), 0, bytes, off, SecuTypeTime.LENGTH);
				off += SecuTypeTime.LENGTH;
			}
		}												
		
		// 可买卖品种
		if (secuInfoList != null)
		{
			// The entry count follows the last period, so its position moves 4 bytes for every
			// period.
			System.arraycopy(ByteArrayUtil.toBytes((short) secuInfoList.size()), 0, bytes, off, 2);
			off += 2;
			int length = (getCodeLength() & 0xff) + (getNameLength() & 0xff);
			if(version != 0)
				length += 1;
			for (SecuInfo secuInfo : secuInfoList)
			{
				// Each SecuInfo.toBytes result must hold at least length bytes or arraycopy
				// throws; if secuInfoList is null the 2 count bytes stay zero.
				System.arraycopy(secuInfo.toBytes(mode, version), 0, bytes, off, length);
				off += length;
			}
		}
		return bytes;
	}	
	
	public String getTypeName()
	{
		return typeName;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public short getMarketType()
	{
		return marketType;
	}

	public void setMarketType(short a_iMarketType)
	{
		this.marketType = a_iMarketType;
	}

	public short getTotalCount()
	{
		return totalCount;
	}

	public void setTotalCount(short a_iTotalCount)
	{
		this.totalCount = a_iTotalCount;
	}

	public short getOffset()
	{
		return offset;
	}

	public void setOffset(short a_iOffset)
	{
		this.offset = a_iOffset;
	}

	public short getPriceUnit()
	{
		return priceUnit;
	}

	public void setPriceUnit(short a_shLatin1)
	{
		this.priceUnit = a_shLatin1;
	}

	public short getTotalOpenTime()
	{
		return totalOpenTime;
	}

	public void setTotalOpenTime(short a_shLatin2)
	{
		this.totalOpenTime = a_shLatin2;
	}

	public byte getCodeLength()
	{
		return (byte) codeLength;
	}

	public byte getNameLength()
	{
		return (byte) nameLength;
	}

	public short getReserved()
	{
		return reserved;
	}

	public void setReserved(short reserved)
	{
		this.reserved = reserved;
	}

	public List<SecuTypeTime> getTypeTimeList()
	{
		return typeTimeList;
	}

	public void setTypeTimeList(List<SecuTypeTime> typeTimeList)
	{
		// Stores a copy; a null argument throws NullPointerException.
		this.typeTimeList = new ArrayList<SecuTypeTime>(typeTimeList);
	}

	public void addTimeType(SecuTypeTime a_objTime)
	{
		if (typeTimeList == null)
		{
			typeTimeList = new ArrayList<SecuTypeTime>();
		}
		typeTimeList.add(a_objTime);
	}

	public List<SecuInfo> getSecuInfoList()
	{
		return secuInfoList;
	}

	public void setSecuInfoList(List<SecuInfo> secuInfoList)
	{
		this.secuInfoList = new ArrayList<SecuInfo>(secuInfoList);
	}

	public void addSecuInfo(SecuInfo a_objInfo)
	{
		if (secuInfoList == null)
		{
			secuInfoList = new ArrayList<SecuInfo>();
		}
		secuInfoList.add(a_objInfo);
	}

	public int getLength(short version)
	{
		// Example: 2 periods and 100 entries of 6 + 16 bytes with a non-zero version give 36 + 8 +
		// 2 + 100 × 23 = 2346.
		int totalLen = 36;

		if (typeTimeList != null)
		{			
			totalLen += 4 * typeTimeList.size();
		}

		// The 2-byte entry count is counted even when secuInfoList is null, matching the zero
		// bytes toBytes leaves there.
		totalLen += 2;
		if(secuInfoList != null)
		{
			if(version != 0)
				totalLen += (((getCodeLength() & 0xff) + (getNameLength() & 0xff) + 1) * secuInfoList.size());
			else
				totalLen += (((getCodeLength() & 0xff) + (getNameLength() & 0xff)) * secuInfoList.size());
		}
		
		return totalLen;
	}
	
	public short getNumberDecimal()
	{
		//占位
		return 0;
	}
}
