/*
 * Parses the simple init answer. After a 16-byte head come a 2-byte market count, a flag byte and
 * a 2-byte group count, then 6-byte MarketCRC entries, then groups of fixed-length stock records.
 * Each group is decoded by the inner SimpleInitInfo, which writes straight into the outer stocks
 * list and typeCounts map. Both must therefore exist before the first group is read.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnsSimpleInitInfo extends AnswerData
{
	private short marketCount;
	byte flag;
	short groupCount;
	public List<MarketCRC> marketCrcs;
	private List<StockInfo> stocks = null;
	private Map<Short, Integer> typeCounts = null;
	public byte[] rawData3;
	
	public class SimpleInitInfo
	{
		public short codeType;
		public int count;
		public byte recordLength;
		public SimpleInitInfo(byte[] body, int offset)
		{
			codeType = ByteArrayUtil.readShortLE(body, offset);
			offset += 2;
			count = ByteArrayUtil.readIntLE(body, offset);
			offset += 4;
			
			// A repeated code type overwrites the earlier count in the map.
			typeCounts.put(codeType, count);
			
			recordLength = body[offset ++];
			
			for(int i=0;i<count;i++){
				String code = null;
				// code takes 6 bytes if the sixth byte is set, else 5 or 4
				if (body[offset + 5] != (byte)0x00)
				{
					code = new String(body, offset, 6);
				}
				else if (body[offset + 4] == (byte)0x00) {
					code = new String(body, offset, 4);
				}								
				else
				{
					code = new String(body, offset, 5);
				}
				StockInfo stock = new StockInfo(code,codeType);
				try {
					// The name is the 16 bytes after the 6-byte code slot. It is read from
					// rawData3, which the outer constructor sets before any group is parsed.
					stock.setStockName(new String(rawData3,offset+6,16,"GBK").trim());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				stocks.add(stock);
				offset += recordLength;
			}
		}
		
		public int getLength()
		{
			// This is the 7 header bytes plus the records; recordLength 22 and count 3 give 7 + 66
			// = 73.
			return 2 + 4 + 1 + recordLength * count;
		}
	}
	
	public AnsSimpleInitInfo(byte[] body, int offset)
	{
		offset += 16;
		marketCount = ByteArrayUtil.readShortLE(body, offset);
		offset += 2;
		flag = body[offset ++];
		groupCount = ByteArrayUtil.readShortLE(body, offset);
		offset += 2;
		
		marketCrcs = new ArrayList<MarketCRC>();
		for (int i = 0; i < marketCount; ++ i) {
			MarketCRC marketCrc = new MarketCRC(body, offset);
			// With two markets, the groups start at 16 + 5 + 2 × 6 = 33.
			offset += 6;
			
			marketCrcs.add(marketCrc);
		}
		
		rawData3 = body;
		
		stocks = new ArrayList<StockInfo>();
		typeCounts = new HashMap<Short, Integer>();
		for (int i = 0; i < groupCount; ++ i)
		{
			SimpleInitInfo init = new SimpleInitInfo(body, offset);
			offset += init.getLength();
		}
	}
	
	public AnsSimpleInitInfo(byte[] body) throws Exception
	{
		this(body, 0);
		rawData = body;
	}
	
	public short getGroupCount()
	{
		return groupCount;
	}

	public List<MarketCRC> getMarketCrcs() {
		return marketCrcs;
	}

	public List<StockInfo> getStocks() {
		return stocks;
	}
	
	public Map<Short, Integer> getTypeCounts() {
		return typeCounts;
	}

	public byte[] getRawData2() {
		return rawData3;
	}
}
