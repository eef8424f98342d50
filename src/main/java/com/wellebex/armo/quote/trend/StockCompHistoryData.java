package com.wellebex.armo.quote.trend;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 历史联动预警基本结构
 * 32位机时协议如下:
 * struct ZT_COMPFIELD_32
 * {
 *		// mainview
 * 		int32 m_XCode;				// 对比证券                                   
 *		int32 m_Pcr;				// 昨日中轴价
 * 		float  m_Rate;				// 相对涨幅 
 *
 *		// subview
 * 		int32 m_Amt;				// 总金额从总页m_totpagons继承
 * 		int32 m_Ped;				// 市净率
 * };
 * 64位机时协议如下:
 * struct ZT_COMPFIELD_64
 * {
 *		// mainview
 * 		int32 m_XCode;              //对比证券
 *		int64 m_Pcr;                //昨日中轴价
 * 		float  m_Rate;              //相对涨幅
 * 
 *		// subview
 * 		int64 m_Amt;                //总金额从总页m_totpagons继承
 *	    int64 m_Ped;                //市净率
 * };
 */
public class StockCompHistoryData
{
	//历史联动预警基本结构在32位机上的大小
	public static final int SIZE_32 = 20;
	
	//历史联动预警基本结构在64位机上的大小
	public static final int SIZE_64 = 36;
	
	/**
	 * mainview
	 * 对比证券
	 */
	private int code;
	
	/**
	 * mainview
	 * 昨日中轴价
	 */
	private long baseValue;
	
	/**
	 * mainview
	 * 相对涨幅 
	 */
	private float ratio;
	
	/**
	 * subview
	 * 总金额从总页m_totpagons继承
	 */
	private long firstValue;
	
	/**
	 * subview
	 * 市净率
	 */
	private long secondValue;
	
	public StockCompHistoryData()
	{
		
	}

	public StockCompHistoryData(byte [] b,int start)
	{
		// Any protocol type other than 64 reads the 32-bit layout: five 4-byte fields, 5×4 = 20 =
		// SIZE_32.
		if (DtkConfig.getInstance().getProtocolType() != 64)
		{
			this.code = ByteArrayUtil.readIntLE(b, start);
			start = start + 4;
			
			this.baseValue = ByteArrayUtil.readIntLE(b, start);
			start = start + 4;
			
			// In this layout the ratio is read as raw float bits.
			this.ratio = ByteArrayUtil.readFloat(b, start);
			start = start + 4;
			
			this.firstValue = ByteArrayUtil.readIntLE(b, start);
			start = start + 4;
			
			this.secondValue = ByteArrayUtil.readIntLE(b, start);
		}
		else
		{
			// The 64-bit layout is 4+8+8+8+8 = 36 = SIZE_64. The code stays 4 bytes in both
			// layouts.
			this.code = ByteArrayUtil.readIntLE(b, start);
			start = start + 4;
			
			this.baseValue = ByteArrayTool.readLongLE(b, start);
			start = start + 8;
			
			// Here the 8 bytes are read as an integer and converted numerically to float, not
			// reinterpreted as float bits as in the 32-bit branch.
			this.ratio = (float) ByteArrayTool.readLongLE(b, start);
			start = start + 8;
			
			this.firstValue = ByteArrayTool.readLongLE(b, start);
			start = start + 8;
			
			this.secondValue = ByteArrayTool.readLongLE(b, start);
		}
	}

	/**
	 * 获得证券代码
	 * @return 证券代码
	 */
	public int getCode()
	{
		return code;
	}

	/**
	 * 设置证券代码
	 * @param code 证券代码
	 */
	public void setCode(int code)
	{
		this.code = code;
	}

	/**
	 * 获得昨日中轴价
	 * @return 昨日中轴价
	 */
	public long getBaseValue()
	{
		return baseValue;
	}

	/**
	 * 设置昨日中轴价
	 * @param baseValue 昨日中轴价
	 */
	public void setBaseValue(int baseValue)
	{
		// The int argument is widened to long, so only 32-bit range values can be set here.
		this.baseValue = baseValue;
	}

	/**
	 * 获得总金额
	 * @return 总金额
	 */
	public long getFirstValue()
	{
		return firstValue;
	}
	
	/**
	 * 获得相对涨幅
	 * @return ratio
	 */
	public float getRatio()
	{
		return ratio;
	}

	/**
	 * 设置相对涨幅
	 * @param ratio the ratio to set
	 */
	public void setRatio(long ratio)
	{
		// The long is converted to float. Values beyond 2^24 can lose precision.
		this.ratio = ratio;
	}

	/**
	 * 设置总金额
	 * @param firstValue 总金额
	 */
	public void setFirstValue(int firstValue)
	{
		this.firstValue = firstValue;
	}

	/**
	 * 获得市净率
	 * @return 市净率
	 */
	public long getSecondValue()
	{
		return secondValue;
	}

	/**
	 * 设置市净率
	 * @param secondValue 市净率
	 */
	public void setSecondValue(int secondValue)
	{
		this.secondValue = secondValue;
	}
	
	/**
	 * 获得当前系统下历史联动预警基本结构大小
	 * @return 当前系统下历史联动预警基本结构大小
	 */
	public static int getStructSize()
	{
		if (DtkConfig.getInstance().getProtocolType() == 64)
		{
			return SIZE_64;
		}
		else
		{
			return SIZE_32;
		}
	}
}
