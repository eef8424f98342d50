/*
 * Builds the simple init request body as bare 6-byte entries, one per market, with no header or
 * count. Markets come from setMarketCrcs or addMarketCrc and are written in list order.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Simple init request carrying the CRC of each market
 */
public class ReqSimpleInitSrv implements IQuoteRequest {
	private List<MarketCRC> marketCrcs;
	
	public void setMarketCrcs(List<MarketCRC> marketCrcs)
	{
		this.marketCrcs = marketCrcs;
	}
	
	public void addMarketCrc(short type, int crc)
	{
		if (marketCrcs == null)
		{
			marketCrcs = new ArrayList<MarketCRC>();
		}
		
		marketCrcs.add(new MarketCRC(type, crc));
	}
	
	public int getLength()
	{
		// With no list the body is 0 bytes, so toByteArray returns an empty array.
		if (marketCrcs == null)
		{
			return 0;
		}
		else
		{
			// Two markets give 12 bytes.
			return marketCrcs.size() * 6;
		}
	}

	public void check() throws Exception {
		
	}

	public byte[] toByteArray() {
		int length = getLength();
		byte[] buf = new byte[length];
		if (marketCrcs != null)
		{
			int index = 0;
			for (Iterator<MarketCRC> iter = marketCrcs.iterator(); iter.hasNext(); )
			{
				MarketCRC crc = iter.next();
				
				// Each entry is the 2-byte type followed by the 4-byte CRC from toBytesLE, the
				// same layout that MarketCRC.toBytes produces.
				byte[] b = ByteArrayUtil.toBytes(crc.m_nType);
				System.arraycopy(b, 0, buf, index, b.length);
				index += b.length;
				
				b = ByteArrayUtil.toBytesLE(crc.m_lCRC);
				System.arraycopy(b, 0, buf, index, b.length);
				index += b.length;
			}
		}
		return buf;
	}

}
