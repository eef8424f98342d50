package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.realtime.AbstractRealTimeData;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 应答包里返回的证券实时行情头信息。
 * 32位机下该结构大小为124字节
 * 64位机下该结构大小为172字节
 * struct QuoteHead_new 
 * {
 * 		uint32 m_ExchgNum;	//!统计资料:数量,一般为日线的个数，5分钟线的个数,分笔的个数
 *		int32 m_T;			//服务器时间(时间戳，从后面的因子或者偏移量知道具体时间)，
 *							首先填上半年的，然后填对应年内的时间戳
 *		CRealTimeData m_Dat;	//!！！数据！！！
 *		uint16 m_Result;		//!操作结果(0:成功)
 * };
 */
public class StockHistoryTrendHead
{
	/**
	 * 流通股本
	 */
	private int count;
	
	/**
	 * 12345 月,日,时,分,秒
	 */
	private long timestamp;
	
	/**
	 * YQ 实时行情
	 */
	private AbstractRealTimeData realTimeData;
	
	/**
	 * 是否有历史联动、后面根据bit位数为1计算出联动历史
	 */
	private short flag;
	
	/**
	 * Reads 4-byte count, 4-byte timestamp, the real-time data block, then the 2-byte flag. The
	 * block's size depends on the protocol type.
	 */
	public StockHistoryTrendHead(byte [] b,int start,CodeInfo codeInfo) throws Exception
	{
		this.count = ByteArrayUtil.readIntLE(b, start);
		start = start + 4;
		
		this.timestamp = ByteArrayUtil.readIntLE(b, start);
		start = start + 4;
		
		this.realTimeData = AbstractRealTimeData.create(codeInfo, b, start);
		if(DtkConfig.getInstance().getProtocolType() == 64)
		{
			// The real-time block is 160 bytes under 64-bit and 112 otherwise. 4+4+160 = 168 and
			// 4+4+112 = 120 put the flag right after it. These skips must stay in step with
			// getStructSize.
			start = start + 160;
		} 
		else
		{
			start = start + 112;
		}
		
		// The flag ends at 170 (64-bit) or 122 (32-bit). The struct sizes 172 and 124 include 2
		// trailing bytes.
		this.flag =  ByteArrayUtil.readShortLE(b,start);
	}

	/**
	 * 获得流通股本
	 * @return 流通股本
	 */
	public long getCount()
	{
		return count;
	}

	/**
	 * 设置流通股本
	 * @param count 流通股本
	 */
	public void setCount(int count)
	{
		this.count = count;
	}

	/**
	 * 获得12345 月,日,时,分,秒
	 * @return 12345 月,日,时,分,秒
	 */
	public long getTimestamp()
	{
		return timestamp;
	}

	/**
	 * 设置12345 月,日,时,分,秒
	 * @param timestamp 12345 月,日,时,分,秒
	 */
	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	/**
	 * 获得YQ 实时行情
	 * @return YQ 实时行情
	 */
	public AbstractRealTimeData getRealTimeData()
	{
		return realTimeData;
	}

	/**
	 * 设置YQ 实时行情
	 * @param realTimeData YQ 实时行情
	 */
	public void setRealTimeData(AbstractRealTimeData realTimeData)
	{
		this.realTimeData = realTimeData;
	}

	/**
	 * 获得是否有历史联动、后面根据bit位数为1计算出联动历史
	 * @return 是否有历史联动、后面根据bit位数为1计算出联动历史
	 */
	public short getFlag()
	{
		return flag;
	}

	/**
	 * 设置是否有历史联动、后面根据bit位数为1计算出联动历史
	 * @param flag 是否有历史联动、后面根据bit位数为1计算出联动历史
	 */
	public void setFlag(short flag)
	{
		this.flag = flag;
	}
	
	/**
	 * 获得当前系统下行情头信息结构大小
	 * @return 当前系统下行情头信息结构大小
	 */
	public int getStructSize()
	{
		if(DtkConfig.getInstance().getProtocolType() == 64)
		{
			// 4+4+160+2 = 170, plus 2 more bytes gives 172. For 32-bit, 4+4+112+2 = 122, plus 2
			// gives 124.
			return 172;
		} 
		else
		{
			return 124;
		}
	}
}
