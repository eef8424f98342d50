/*
 * Parses and rebuilds one market's block of the initialization data. The block is a 6-byte
 * MarketCRC, a 20-byte name, version, reserved and a 4-byte count, followed by that many SecuType
 * records. The version read here is passed to every SecuType because the size of each security
 * entry inside them depends on it. getLength and toBytes pass the same version, so a parsed block
 * is written back with the same layout. setVersion only takes effect on objects made with the
 * empty constructor.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 品种市场数据封装类
 * 
 *
 */
public class SecuMarketData implements Serializable
{
	/**
	 * Set by the parsing constructor, after which setVersion ignores new values and the version
	 * keeps the value read from the data.
	 */
	private boolean initialized = false;
	private MarketCRC marketCRC;
	private String marketName;
	private short version;
	private short reserved;
	private List<SecuType> secuTypes;

	public SecuMarketData()
	{
		//empty constructor
	}
	
	public SecuMarketData(short mode, byte[] a_abyData, int a_iOffset)
	{
		initialized = true;
		int offset = a_iOffset;
		
		marketCRC = new MarketCRC(a_abyData, offset);
		offset += 6;
		
		try {
			marketName = new String(a_abyData, offset, 20, SecuConstants.getCharsetName(mode)).trim();
		} catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If the charset is unsupported the name stays null, but the offset still moves past its
		// 20 bytes so the later fields line up.
		offset += 20;
		
		
		version = ByteArrayUtil.readShortLE(a_abyData, offset);
		offset += 2;
		
		reserved = ByteArrayUtil.readShortLE(a_abyData, offset);
		offset += 2;
		
		int count = ByteArrayUtil.readIntLE(a_abyData, offset);
		offset += 4;

		// 每个品种分类至少占38字节
		secuTypes = new ArrayList<SecuType>(Math.max(0, Math.min(count, (a_abyData.length - offset) / 38)));
		// Each SecuType starts where the previous one ends, and its length depends on its own
		// period and entry counts, so records can only be read in order.
		for (int i = 0; i < count; i++)
		{
			SecuType secuType = new SecuType(mode, version, a_abyData, offset);
			secuTypes.add(secuType);
			offset += secuType.getLength(version);
		}		
	}

	public byte[] toBytes(short mode)
	{
		// The buffer is sized from the current lists; for example, SecuTypes of 38 and 2346 bytes
		// give 34 + 38 + 2346 = 2418 bytes.
		byte[] bytes = new byte[getLength()];
		
		int toff = 0;
		System.arraycopy(marketCRC.toBytes(), 0, bytes, toff, 6);
		toff += 6;
		
		if (marketName != null)
		{
			try
			{
				byte[] name = marketName.getBytes(SecuConstants.getCharsetName(mode));
				// Names longer than 20 encoded bytes are cut at 20; shorter ones leave zero
				// padding, which trim() strips when parsed back.
				System.arraycopy(name, 0, bytes, toff, name.length <= 20 ? name.length 
						: 20);
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}
		// The 20 name bytes are skipped even when marketName is null, so they stay zero.
		toff += 20;

		System.arraycopy(ByteArrayUtil.toBytes(version), 0, bytes, toff, 2);
		toff += 2;
		System.arraycopy(ByteArrayUtil.toBytes(reserved), 0, bytes, toff, 2);
		toff += 2;

		// The count written comes from the current list size, not from the count read at parse
		// time.
		int count = getCount();
		System.arraycopy(ByteArrayUtil.toBytesLE(count), 0, bytes, toff, 4);
		toff += 4;
		for (int i = 0; i < count; i++)
		{
			byte [] btarray = secuTypes.get(i).toBytes(mode, version);
			System.arraycopy(btarray, 0, bytes, toff, btarray.length);
			toff += btarray.length;
		}		

		return bytes;
	}

	public void addSecuType(SecuType secuType)
	{
		if (secuTypes == null)
		{
			secuTypes = new ArrayList<SecuType>();
		}
		secuTypes.add(secuType);
	}

	/**
	 * 获取指定类型的品种
	 * 
	 * @param a_shType short 品种类型
	 * @return SecuType 品种详细信息
	 */
	public SecuType getSecuType(short a_shType)
	{
		// Returns the first category whose marketType matches; null when there is no list or no
		// match.
		if (secuTypes == null)
		{
			return null;
		}
		for (SecuType secuType : secuTypes)
		{
			if (secuType.getMarketType() == a_shType)
			{
				return secuType;
			}
		}			
		return null;
	}

	public MarketCRC getMarketCRC()
	{
		return marketCRC;
	}


	public void setMarketCRC(MarketCRC marketCRC)
	{
		this.marketCRC = marketCRC;
	}


	public String getMarketName()
	{
		return marketName;
	}

	public void setMarketName(String marketName)
	{
		this.marketName = marketName;
	}

	public short getMarketType()
	{
		// With the empty constructor and no setMarketCRC call, marketCRC is null and this throws
		// NullPointerException, as does toBytes.
		return marketCRC.getMarketType();
	}	

	public short getReserved()
	{
		return reserved;
	}

	public void setReserved(short reserved)
	{
		this.reserved = reserved;
	}

	public int getCount()
	{
		if (secuTypes != null)
		{
			return secuTypes.size();
		}
		return 0;
	}

	public int getLength()
	{
		// Header is 34 bytes: 6 CRC, 20 name, 2 version, 2 reserved and 4 count.
		int totalLen = 6 + 20 + 8;
		if (secuTypes != null && secuTypes.size() > 0)
		{
			for (int i = 0; i < secuTypes.size(); i++)
			{
				totalLen += secuTypes.get(i).getLength(version);
			}
		}
		return totalLen;
	}
	
	public List<SecuType> getSecuTypes()
	{
		return secuTypes;
	}

	public void setSecuTypes(List<SecuType> secuTypes)
	{
		// Stores a copy of the list; a null argument makes the ArrayList constructor throw
		// NullPointerException.
		this.secuTypes = new ArrayList<SecuType>(secuTypes);
	}

	public short getVersion()
	{
		return version;
	}

	public void setVersion(short version)
	{
		if(!initialized)
		{
			this.version = version;
		}
	}
}
