/*
 * Parses a historical trend block: a StockHistoryTrendHead decoded with the caller's code info,
 * then as many fixed-size StockCompHistoryData records as fit before the array ends. No item count
 * is read from the data; the loop stops on remaining length alone.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.CodeInfo;

import java.util.ArrayList;
import java.util.List;

public class HisTrendData {
	
	//每一个独立的类型走势图对应的数据对象
	private StockHistoryTrendHead head;
	
	//走势图的具体数据
	private List<StockCompHistoryData> trendItems;

	// 从给定的位置开始,到字节流的结尾,全是走势图的数据,不足一条的部分忽略
	public HisTrendData(byte[] rawData, int offset, CodeInfo codeInfo) throws Exception{
		
		//确定头
		head = new StockHistoryTrendHead(rawData, offset, codeInfo);
		
		// Records start after the head's reported struct size, so a head of a different size moves
		// every record.
		int pos = offset + head.getStructSize();
		
		//后面跟着的就是数据了
		//如果没有数据了,那就不要了
		int nLength = rawData.length;
		//默认初始化5行数据
		int nItemSize = 5;
		trendItems = new ArrayList<StockCompHistoryData>(nItemSize);
		
		// For example, with 50 bytes left and 12-byte records, four records are read and the last
		// 2 bytes are ignored.
		while((nLength - pos) >= StockCompHistoryData.getStructSize()){
			
			trendItems.add(new StockCompHistoryData(rawData, pos));
			
			//把需要偏移的PTR也偏移了
			pos += StockCompHistoryData.getStructSize();
		}
		
	}

	public StockHistoryTrendHead getHead() {
		return head;
	}

	public void setHead(StockHistoryTrendHead head) {
		this.head = head;
	}

	public List<StockCompHistoryData> getTrendItems() {
		return trendItems;
	}

	public void setTrendItems(List<StockCompHistoryData> trendItems) {
		this.trendItems = trendItems;
	}
	
}
