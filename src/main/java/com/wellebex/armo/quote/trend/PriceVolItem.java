package com.wellebex.armo.quote.trend;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 历史分线数据的分价量数据
 * 结构如下:
 * struct ZT_FENBI1
 * {
 *      long price;   //价格
 *      long volume;  //数量
 * };
 */
public class PriceVolItem
{
	//分价量结构在32位机上的大小
	public static final int SIZE_32 = 8;

	//分价量结构在64位机上的大小
	public static final int SIZE_64 = 12;
	
	/**
	 * 价格
	 */
	private long price;

	/**
	 * 数量
	 */
	private long volume;
	
	public PriceVolItem(byte [] b,boolean is64) throws Exception
	{
		this(b,0,is64);
	}

	/**
	 * 分价量数据
	 * @throws Exception 
	 */
	public PriceVolItem(byte [] b,int begin,boolean is64) throws Exception
	{
		// The length check always requires 8 bytes, even though the 64-bit layout reads 4+8 = 12
		// bytes.
		if (b.length <begin + SIZE_32)
		{
			throw new Exception("Can't Constructs PriceVolItem Object");
		}
		else
		{
			// Price is always 4 bytes, in both layouts.
			this.price = ByteArrayTool.readIntLE(b, begin);
			begin = begin + 4;
			
			if(is64)
			{
				// In the 64-bit layout only the volume widens to 8 bytes, which gives SIZE_64 =
				// 4+8 = 12.
				this.volume = ByteArrayTool.readLongLE(b, begin);
			}
			else
			{
				this.volume = ByteArrayTool.readIntLE(b, begin);
			}
		}
	}
	
	/**
	 * Leaves price and volume at 0. Subclasses fill them through the setters.
	 */
	public PriceVolItem()
	{
		
	}

	/**
	 * 获得价格
	 * @return 价格
	 */
	public long getPrice()
	{
		return price;
	}

	/**
	 * 设置价格
	 * @param price 价格
	 */
	public void setPrice(long price)
	{
		this.price = price;
	}

	/**
	 * 获得数量
	 * @return 数量
	 */
	public long getVolume()
	{
		return volume;
	}

	/**
	 * 设置数量
	 * @param volume 数量
	 */
	public void setVolume(long volume)
	{
		this.volume = volume;
	}
	
	public String toString()
	{
		StringBuffer stringVal = new StringBuffer();
		
		stringVal.append("price: ").append(this.price).append("; ");
		stringVal.append("volume: ").append(this.volume);
		
		return stringVal.toString();
	}
	
	/**
	 * 获得当前系统下分价量结构大小
	 * @return 当前系统下分价量结构大小
	 */
	public static int getStructSize()
	{
		/*
		 *  Linux or Window 32 下ZDY_FL有4字节对齐
		 *  long price;          //价格
         *  long volume;         //数量
		 */
		if (DtkConfig.getInstance().getProtocolType() == 64)
		{
			// Only protocol type 64 selects the 12-byte size. Any other value gives 8.
			return SIZE_64;
		}
		else
		{
			return SIZE_32;
		}
	}
}
