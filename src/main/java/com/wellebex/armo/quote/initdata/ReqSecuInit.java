/*
 * Builds the security init request: a 2-byte encoding, a 2-byte market count, and then one 6-byte
 * MarketCRC per market added through addMarketCrc. getLength, getCount and toByteArray all read
 * the same list, so without a list the request is just the 4-byte header.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Request for all secu data initialization
 */
public class ReqSecuInit implements IQuoteRequest {
	private short encoding;
	private List<MarketCRC> marketCrcs;
	
	/**
	 * encoding算法：
	 * 0	GBK
	 * @param encoding
	 */
	public ReqSecuInit(short encoding) {
		this.encoding = encoding;
	}
	
	public int getLength()
	{
		// Three markets give 4 + 3 × 6 = 22 bytes.
		int length = 4 + (marketCrcs != null ? marketCrcs.size() * MarketCRC.LENGTH : 0);
		return length;
	}
	
	public void addMarketCrc(MarketCRC crc)
	{
		if (marketCrcs == null)
		{
			marketCrcs = new ArrayList<MarketCRC>();
		}
		
		marketCrcs.add(crc);
	}
	
	public short getCount()
	{
		if (marketCrcs != null) {
			return (short) marketCrcs.size();
		} else {
			return 0;
		}
	}

	public List<MarketCRC> getMarketCrcs() {
		return marketCrcs;
	}

	public void check() throws Exception {
		
	}

	public byte[] toByteArray() {
		int length = getLength();
		int index = 0;
		byte[] buf = new byte[length];
		byte[] b = ByteArrayUtil.toBytes(encoding);
		System.arraycopy(b, 0, buf, index, b.length);
		index += b.length;
		
		b = ByteArrayUtil.toBytes(getCount());
		System.arraycopy(b, 0, buf, index, b.length);
		index += b.length;

		// Each CRC is appended in list order, directly after the 4-byte header.
		for (int i = 0; i < getCount(); ++ i)
		{
			MarketCRC marketCrc = marketCrcs.get(i);
			b = marketCrc.toBytes();
			System.arraycopy(b, 0, buf, index, b.length);
			index += b.length;
		}
		
		return buf;
	}

}
