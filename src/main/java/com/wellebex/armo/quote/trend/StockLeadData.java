package com.wellebex.armo.quote.trend;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 历史直线中指标领涨的数据结构
 * 32位机时协议如下:
 * ZT_MAPFIELD1_32
 * struct ZT_MAPFIELD1_32
 * {
 *		int32  m_XCode;			// 领涨证券=证券1-自增5
 *		int32  m_ZfBase;		// 领涨涨幅=涨幅差*100
 *		uint16 m_LdCode;		// 领涨的计算指标公式号
 *  	uint16 m_RankOK;		// 领涨的排名=1010 交易排名
 *  	int16  m_LeadFlag;		// 领涨标志
 * };
 * 64位机时协议如下:
 * struct ZT_MAPFIELD1
 * {
 * 		int32 m_XCode;				// 领涨证券=证券1-自增5
 * 		int64 m_ZfBase;				// 领涨涨幅=涨幅差*100
 * 		uint16 m_LdCode;			// 领涨的计算指标公式号
 * 		uint16 m_RankOK;			// 领涨的排名=1010 交易排名
 * 		int16 m_LeadFlag;			// 领涨标志
 * };
 */
public class StockLeadData
{
	//领先数据指标数据结构在32位机上的大小
	public static final int SIZE_32 = 16;

	//领先数据指标数据结构在64位机上的大小
	public static final int SIZE_64 = 20;
	
	/**
	 * 领涨证券=证券 1-自增 5
	 */
	private int code;
	
	/**
	 * 领涨涨幅=涨幅差 *100
	 */
	private long value;
	
	/**
	 * 领涨的计算指标公式号
	 */
	private short count;
	
	/**
	 * 领涨的排名=1010 交易排名
	 */
	private short rank;
	
	/**
	 * 领涨标志
	 */
	private short direction;
	
	public StockLeadData()
	{
		
	}

	public StockLeadData(byte [] b)
	{
		this(b,0);
	}
	
	/**
	 * Reads 4-byte code, 4- or 8-byte value, then three 2-byte shorts. That is 14 bytes on 32-bit
	 * and 18 on 64-bit, against declared sizes of 16 and 20.
	 */
	public StockLeadData(byte [] b,int start)
	{
		this.code = ByteArrayUtil.readIntLE(b, start);
		start = start + 4;
		
		// Only protocol type 64 widens value to 8 bytes. Every field after it shifts by 4, so the
		// later offsets depend on this branch.
		if (DtkConfig.getInstance().getProtocolType() == 64)
		{
			this.value = ByteArrayTool.readLongLE(b, start);
			start = start + 8;
		}
		else
		{
			this.value = ByteArrayTool.readIntLE(b, start);
			start = start + 4;								
		}
		
		// The unsigned 16-bit fields are read into signed shorts, so values above 32767 come back
		// negative.
		this.count = ByteArrayUtil.readShortLE(b, start);
		start = start + 2;
		
		this.rank = ByteArrayUtil.readShortLE(b, start);
		start = start + 2;
		
		this.direction = ByteArrayUtil.readShortLE(b, start);
	}

	/**
	 * 获得领涨证券=证券 1-自增 5
	 * @return 领涨证券=证券 1-自增 5
	 */
	public int getCode()
	{
		return code;
	}

	/**
	 * 设置领涨证券=证券 1-自增 5
	 * @param code 领涨证券=证券 1-自增 5
	 */
	public void setCode(int code)
	{
		this.code = code;
	}

	/**
	 * 获得领涨涨幅=涨幅差 *100
	 * @return 领涨涨幅=涨幅差 *100
	 */
	public long getValue()
	{
		return value;
	}

	/**
	 * 设置领涨涨幅=涨幅差 *100
	 * @param value 领涨涨幅=涨幅差 *100
	 */
	public void setValue(long value)
	{
		this.value = value;
	}

	/**
	 * 获得领涨的计算指标公式号
	 * @return 领涨的计算指标公式号
	 */
	public short getCount()
	{
		return count;
	}

	/**
	 * 设置领涨的计算指标公式号
	 * @param count 领涨的计算指标公式号
	 */
	public void setCount(short count)
	{
		this.count = count;
	}

	/**
	 * 获得领涨的排名=1010 交易排名
	 * @return 领涨的排名=1010 交易排名
	 */
	public short getRank()
	{
		return rank;
	}

	/**
	 * 设置领涨的排名=1010 交易排名
	 * @param rank 领涨的排名=1010 交易排名
	 */
	public void setRank(short rank)
	{
		this.rank = rank;
	}

	/**
	 * 获得领涨标志
	 * @return 领涨标志
	 */
	public short getDirection()
	{
		return direction;
	}

	/**
	 * 设置领涨标志
	 * @param direction 领涨标志
	 */
	public void setDirection(short direction)
	{
		this.direction = direction;
	}
	
}
