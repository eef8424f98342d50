/*
 * Parses one extended price and volume record from a little-endian byte array: two 16-bit header
 * values, an embedded PriceVolItem whose width depends on is64, then two 32-bit integers. The
 * embedded item's price and volume are copied into the inherited fields, so getPrice and getVolume
 * on this object return the parsed values. getExtStructSize picks the record width from the
 * configured protocol type instead of a flag.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 历史分线数据的分价量数据
 * 扩展结构如下：
 * struct ZT_FENBIZUSHU 
 * {
 *       unsigned short  m_cSize;
 *       unsigned short  m_cVersion;
 *       struct ZT_FENBI m_PriceVol;
 *       int             Ext1;
 *       
 *       unsigned int 
 *       stopflag:1,     //该点是否为停牌，与Ext1合并判断是否要显示这一点。
 *                       暂停发布本标志
 *       unknownbase:31;  
 * };
 *
 */
public class PriceVolExtItem extends PriceVolItem
{
	//扩展结构32位机上的大小
	public static final int SIZE_32 = 20;
	//扩展结构64位机上的大小
	public static final int SIZE_642 = 24;

	/**
	 * 扩展部分数据长度
	 */
	private short size;
	
	/**
	 * 版本号
	 */
	private short version;
	
	/**
	 * 分价量数据
	 */
	private PriceVolItem priceVolItem;
	
	/**
	 * 预留
	 */
	private long ext1;
	
	/**
	 * stopflag:1停牌标志
	 */
	private long stopFlag;
	
	public PriceVolExtItem(byte [] b,boolean is64) throws Exception
	{
		// Reads the record from the start of the array.
		this(b,0,is64);
	}

	/**
	 * @throws Exception 
	 */
	public PriceVolExtItem(byte [] b,int begin,boolean is64) throws Exception
	{
		// Requires at least SIZE_32 (20) bytes from begin; shorter input throws before any field
		// is set.
		if (b.length <begin + SIZE_32)
		{
			throw new Exception("Can't Constructs PriceVolExtItem Object");
		}
		else
		{
			// Offsets trace the layout: 32-bit 2+2+8+4+4 = 20 (SIZE_32), 64-bit 2+2+12+4+4 = 24
			// (SIZE_642).
			this.size = ByteArrayTool.readShortLE(b, begin);
			begin = begin + 2;
			this.version = ByteArrayTool.readShortLE(b, begin);
			begin = begin + 2;
			
			this.priceVolItem = new PriceVolItem(b, begin, is64);
			// Steps past the embedded item, 12 bytes when is64 and 8 otherwise, so ext1 starts at
			// begin+12 or begin+16.
			begin = begin + (is64 ? PriceVolItem.SIZE_64 : PriceVolItem.SIZE_32);
			// Without this copy the inherited price and volume stay zero.
			this.setPriceVol(this.priceVolItem);
			
			this.ext1 = ByteArrayTool.readIntLE(b, begin);
			begin = begin + 4;
			
			// Stores the whole 32-bit word that holds the stopflag bit field.
			this.stopFlag = ByteArrayTool.readIntLE(b, begin);
		}
	}
	
	/**
	 * 设置分价量对象
	 * @param priceVolItem 分价量数据
	 */
	public void setPriceVol(PriceVolItem priceVolItem)
	{
		// A null item leaves the current price and volume unchanged.
		if (priceVolItem == null)
		{
			return;
		}
		
		this.setPrice(priceVolItem.getPrice());
		this.setVolume(priceVolItem.getVolume());
	}

	/**
	 * 获得扩展部分数据长度
	 * @return 扩展部分数据长度
	 */
	public short getSize()
	{
		return size;
	}

	/**
	 * 获得版本号
	 * @return 版本号
	 */
	public short getVersion()
	{
		return version;
	}

	/**
	 * 获得预留扩展字段
	 * @return 预留扩展字段
	 */
	public long getExt1()
	{
		return ext1;
	}

	/**
	 * 获得stopFlag:1停牌标志
	 * @return stopFlag:1停牌标志
	 */
	public long getStopFlag()
	{
		return stopFlag;
	}
	
	public String toString()
	{
		StringBuffer stringVal = new StringBuffer();
		
		stringVal.append("size:").append(this.size).append("; ");
		stringVal.append("version:").append(this.version).append("; ");
		stringVal.append("price: ").append(this.getPrice()).append("; ");
		stringVal.append("volume: ").append(this.getVolume()).append("; ");
		stringVal.append("ext1: ").append(this.ext1).append("; ");
		stringVal.append("stopFlag: ").append(this.stopFlag);
		
		return stringVal.toString();
	}
	
	/**
	 * 获得当前系统下扩展结构大小
	 * @return 当前系统下扩展结构大小
	 */
	public static int getExtStructSize()
	{
		// A protocol type of 64 gives 24 bytes; any other value gives 20.
		if (DtkConfig.getInstance().getProtocolType() == 64)
		{
			return SIZE_642;
		}
		else 
		{
			return SIZE_32;
		}
	}
}
