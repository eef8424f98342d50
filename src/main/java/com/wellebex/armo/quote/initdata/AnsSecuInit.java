/*
 * Carries the security init answer: a 16-byte DataHead, a 2-byte market count, 2 unused bytes, and
 * then one variable-length SecuMarketData block per market. It is either parsed from bytes or
 * built up with addMarketData and then serialized with toBytes2. getDataLength and getCount size
 * that buffer from the same list.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer on all secu data initialization
 */
public class AnsSecuInit extends AnswerData {
	private short encoding; //encoding
	private List<SecuMarketData> marketData; //Market Data
	
	/**
	 * encoding算法：
	 * 0	GBK
	 * 
	 * @param encoding
	 */
	public AnsSecuInit(short encoding) {
		super(QuoteConstantsEx.SECU_INIT);
		this.encoding = encoding;
	}
	
	public AnsSecuInit(short encoding, byte[] data, int offset)
	{
		try {
			head = new DataHead(data, offset);
		}
		catch (Exception e) {
			// A head that fails to parse is only logged, and parsing of the markets goes on.
			e.printStackTrace();
		}
		
		// skip the 16-byte data head
		offset += 16;
		
		int index = offset;
		short count = ByteArrayUtil.readShortLE(data, index);
		// This steps past the 2-byte count and the 2 bytes after it, which toBytes2 leaves as
		// zeros.
		index += 4;
		
		marketData = new ArrayList<SecuMarketData>(count);
		
		for (int i = 0; i < count; ++ i)
		{
			SecuMarketData data2 = new SecuMarketData(encoding, data, index);
			marketData.add(data2);
			// Blocks vary in size, so each block's own length moves the cursor to the next one.
			index += data2.getLength();
		}
	}
	
	public byte[] toBytes2()
	{
		int length = getDataLength();
		int index = 0;
		byte[] buf = new byte[length];
		
		// header
		byte[] b = head.toByteArray();
		System.arraycopy(b, 0, buf, index, 16);
		index += 16;
		
		b = ByteArrayUtil.toBytes(getCount());
		System.arraycopy(b, 0, buf, index, 2);
		index += 2;
		
		index += 2;
		
		for (int i = 0; i < getCount(); ++ i)
		{
			SecuMarketData md = marketData.get(i);
			b = md.toBytes(encoding);
			System.arraycopy(b, 0, buf, index, b.length);
			index += b.length;
		}		
		
		return buf;		
	}
	
	public void addMarketData(SecuMarketData marketData)
	{
		if (this.marketData == null)
		{
			this.marketData = new ArrayList<SecuMarketData>();
		}
		
		this.marketData.add(marketData);
	}
	
	public int getDataLength()
	{
		// The base of 20 covers the 16-byte head, the count and its 2-byte gap; two markets of 50
		// and 30 bytes give 20 + 50 + 30 = 100.
		int length = 20;
		if(marketData != null && marketData.size() > 0)
		for (int i = 0; i < marketData.size(); ++ i)
		{
			length += marketData.get(i).getLength();
		}

		return length;
	}

	public short getCount()
	{
		if (marketData != null) {
			return (short) marketData.size();
		} else {
			return 0;
		}
	}

	public List<SecuMarketData> getMarketData() {
		return marketData;
	}

	public void setMarketData(List<SecuMarketData> marketData) {
		this.marketData = marketData;
	}
}
