/*
 * Parses the initialization answer into an array of market records. As a side effect, it sets the
 * shared DtkConfig protocol type: 32 by default, or 64 once any market has status 1 and one of
 * three listed check codes.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 简单初始化应答包
 * 
 * 
 */
public class AnsSimpleSecuInit extends AnswerData
{

	public SimpleSecuMarketData	markets[];

	short					count	= 0;

	public AnsSimpleSecuInit(byte[] abyData, int offset, short mode) throws Exception
	{
		super(abyData);

		// Skips the 16-byte head and reads the market count there; the offset then moves 4 bytes
		// past that point to reach the first market record.
		offset += 16;
		count = ByteArrayUtil.readShortLE(abyData, offset);

		markets = new SimpleSecuMarketData[count];

		offset += 4;
		for (int i = 0; i < count; i++)
		{
			markets[i] = new SimpleSecuMarketData(abyData, offset, mode);

			// Market records vary in size, so the size parsed from each record sets the offset of
			// the next one.
			offset += markets[i].getSize();
		}

		// This is set before the scan, so the final value depends only on this answer's markets.
		DtkConfig.getInstance().setProtocolType((short) 32);

		boolean isF10Version = false;
		for (SimpleSecuMarketData m : markets)
		{
			// 状态为1且校验码为指定值之一时切换协议类型
			boolean ishs = (m.status == 1) && (m.crc.crc == 0x1100 || m.crc.crc == 0x1200 || m.crc.crc == 0x6100);
			if (ishs)
			{
				DtkConfig.getInstance().setProtocolType((short) 64);
				isF10Version = true;

			}
			if (isF10Version)
			{
				// The scan stops at the first matching market, and later markets cannot change the
				// result.
				break;
			}
		}
	}

	public int getCount()
	{
		return count;
	}

}
