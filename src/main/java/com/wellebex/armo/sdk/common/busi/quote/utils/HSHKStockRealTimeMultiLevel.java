/*
 * Decodes one fixed-layout, little-endian order-book record. The record holds open, high, low and
 * last prices, total volume and amount, ten bid levels and then ten ask levels, trade fields, a
 * status byte, an update time, a sequence and a 24-byte GBK name. All of it is parsed once in the
 * constructor and exposed through getters. The per-level getters map level N to array index N-1,
 * taking a level's first value as its price and its second value as its volume. Methods for data
 * the record does not carry return 0.
 */
package com.wellebex.armo.sdk.common.busi.quote.utils;

import android.util.Log;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class HSHKStockRealTimeMultiLevel {
	/**
	 * A fixed constant, not a count of bytes parsed. With 4-byte ints and 8-byte longs, the fixed
	 * fields and the name take 73 bytes, which leaves 240 for the twenty levels, so it agrees with
	 * the parse only when StockLevelInfo.getSize() is 12. CommRealTimeDataSenior advances its
	 * offset by this value.
	 */
	public static final int RECORD_SIZE = 313;

	/**
	 * Both arrays are created here, and the constructor fills all ten entries of each.
	 */
	private StockLevelInfo bids[] = new StockLevelInfo[10];
	private StockLevelInfo asks[] = new StockLevelInfo[10];
	private long openPrice;
	private long highPrice;
	private long lowPrice;
	private long lastPrice;
	private long totalVolume;
	private long totalAmount;
	private int tradeNumber;
	private int tradeCount;
	private char marketStatus;
	private long updateTime;
	private long sequence;
	private String name;

	/**
	 * Reads strictly in sequence from pos. A read out of range before the name step propagates as
	 * an exception to the caller, while a failure at the name step is caught.
	 */
	public HSHKStockRealTimeMultiLevel(byte[] buf, int pos) throws Exception {

		/* 实时行情 */
		openPrice = ByteArrayUtil.readUIntLE(buf, pos);
		pos += ByteArrayUtil.SIZEOFINT;
		highPrice = ByteArrayUtil.readUIntLE(buf, pos);
		pos += ByteArrayUtil.SIZEOFINT;
		lowPrice = ByteArrayUtil.readUIntLE(buf, pos);
		pos += ByteArrayUtil.SIZEOFINT;
		lastPrice = ByteArrayUtil.readUIntLE(buf, pos);
		pos += ByteArrayUtil.SIZEOFINT;
		totalVolume = ByteArrayTool.readLongLE(buf, pos);
		pos += ByteArrayUtil.SIZEOFLONG;
		totalAmount = ByteArrayTool.readLongLE(buf, pos);
		pos += ByteArrayUtil.SIZEOFLONG;

		/*
		 * 10档行情
		 */
		int i = 0;
		// Bids are filled first, then asks, and each level advances pos by
		// StockLevelInfo.getSize(); swapping the two loops would swap the two sides.
		for (i = 0; i < 10; i++) {
			bids[i] = new StockLevelInfo(buf, pos);
			pos += StockLevelInfo.getSize();
		}
		for (i = 0; i < 10; i++) {
			asks[i] = new StockLevelInfo(buf, pos);
			pos += StockLevelInfo.getSize();
		}

		/*
		 * tickinfo
		 */
		tradeNumber = ByteArrayUtil.readIntLE(buf, pos);
		pos += ByteArrayUtil.SIZEOFINT;
		tradeCount = ByteArrayUtil.readIntLE(buf, pos);
		pos += ByteArrayUtil.SIZEOFINT;
		// The byte is cast straight to char, so values above 0x7F are sign-extended; for example,
		// 0x80 becomes U+FF80.
		marketStatus = (char) buf[pos];
		pos += ByteArrayUtil.SIZEOFBYTE;
		updateTime = ByteArrayUtil.readUIntLE(buf, pos);
		pos += ByteArrayUtil.SIZEOFINT;
		sequence = ByteArrayUtil.readUIntLE(buf, pos);
		pos += ByteArrayUtil.SIZEOFINT;

		try {
			// String.trim drops leading and trailing characters up to U+0020, which includes NUL
			// padding in the 24-byte field. If decoding throws, for a short buffer or an
			// unsupported charset, name stays null and construction still succeeds.
			name = new String(buf, pos, 24, "gbk").trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses a record that starts at offset 0.
	 */
	public HSHKStockRealTimeMultiLevel(byte[] buf) throws Exception {
		this(buf, 0);
	}
	
	
	
	 /** 买1到买10量 
	    *@return 
	     */
		public  long  getBidVolume1(){ 
		// Returns the second value of bid index 0. The null branch logs and falls through to 0.
		// Volumes 2 to 10 follow the same pattern with indexes 1 to 9.
		if (bids != null) 
			return   bids[0].getSecondValue();
	    else   
		  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
	    
		return   0;
		}
		 
		public  long  getBidVolume2(){ 
			if (bids != null) 
				return   bids[1].getSecondValue();
		    else   
			  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
		    
			return   0;
			}
		 
		public  long  getBidVolume3(){ 
			if (bids != null) 
				return   bids[2].getSecondValue();
		    else   
			  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
		    
			return   0;
			}
		 
		public  long  getBidVolume4(){ 
			if (bids != null) 
				return   bids[3].getSecondValue();
		    else   
			  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
		    
			return   0;
			}
		 
		public  long  getBidVolume5(){ 
			if (bids != null) 
				return   bids[4].getSecondValue();
		    else   
			  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
		    
			return   0;
			}

		 public  long  getBidVolume6(){ 
				if (bids != null) 
					return   bids[5].getSecondValue();
			    else   
				  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
			    
				return   0;
				}
			 
		 public  long  getBidVolume7(){ 
				if (bids != null) 
					return   bids[6].getSecondValue();
			    else   
				  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
			    
				return   0;
				}

		 public  long  getBidVolume8(){ 
				if (bids != null) 
					return   bids[7].getSecondValue();
			    else   
				  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
			    
				return   0;
				}

		 public  long  getBidVolume9(){ 
				if (bids != null) 
					return   bids[8].getSecondValue();
			    else   
				  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
			    
				return   0;
				}

		 public  long  getBidVolume10(){ 
				if (bids != null) 
					return   bids[9].getSecondValue();
			    else   
				  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
			    
				return   0;
				}

		 
/** 买1到买10价 
*@return 
 */
	public  long  getBidPrice1(){ 
		// Prices come from each level's first value, with level N at index N-1.
		if (bids != null) 
			return   bids[0].getFirstValue();
	    else   
		  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
    
	return   0;
	}
	 
	public  long  getBidPrice2(){ 
		if (bids != null) 
			return   bids[1].getFirstValue();
		    else   
			  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
		    
			return   0;
			}
		 
	public  long  getBidPrice3(){ 
		if (bids != null) 
			return   bids[2].getFirstValue();
		    else   
			  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
		    
			return   0;
			}
		 
	public  long  getBidPrice4(){ 
		if (bids != null) 
			return   bids[3].getFirstValue();
		    else   
			  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
		    
			return   0;
			}
		 
	public  long  getBidPrice5(){ 
		if (bids != null) 
			return   bids[4].getFirstValue();
		    else   
			  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
		    
			return   0;
			}

	 public  long  getBidPrice6(){ 
			if (bids != null) 
				return   bids[5].getFirstValue();
			    else   
				  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
			    
				return   0;
				}
			 
	 public  long  getBidPrice7(){ 
			if (bids != null) 
				return   bids[6].getFirstValue();
			    else   
				  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
			    
				return   0;
				}

	 public  long  getBidPrice8(){ 
			if (bids != null) 
				return   bids[7].getFirstValue();
			    else   
				  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
			    
				return   0;
				}

	 public  long  getBidPrice9(){ 
			if (bids != null) 
				return   bids[8].getFirstValue();
			    else   
				  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
			    
				return   0;
				}

	 public  long  getBidPrice10(){ 
			if (bids != null) 
				return   bids[9].getFirstValue();
			    else   
				  Log.e("HSHKStockRealTimeMultiLevel", "bid === null ");  
			    
				return   0;
				} 
		 
/***********************************卖***********************************************************************************/
	/** 卖1到卖10量 
		 *@return 
	 */
		public long getAskVolume1() {
			
		// Same pattern as the bid side but on the asks array, logging "offer === null" when the
		// array is absent.
		if (asks != null)
		return asks[0].getSecondValue();
		else   
		Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");  
			    
		return   0;
	}
	 
	public long getAskVolume2() {
		
		if (asks != null)
		return asks[1].getSecondValue();
		else   
		Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");  
			    
		return   0;
	}
	 
	public long getAskVolume3() {
		
		if (asks != null)
		return asks[2].getSecondValue();
		else   
		Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");  
			    
		return   0;
	}
	 
	public long getAskVolume4() {
		
		if (asks != null)
		return asks[3].getSecondValue();
		else   
		Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");  
			    
		return   0;
	}
	
	
	public long getAskVolume5() {
		
		if (asks != null)
		return asks[4].getSecondValue();
		else   
		Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");  
			    
		return   0;
	}
	

	public long getAskVolume6() {
		
		if (asks != null)
		return asks[5].getSecondValue();
		else   
		Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");  
			    
		return   0;
	}


	public long getAskVolume7() {
		
		if (asks != null)
		return asks[6].getSecondValue();
		else   
		Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");  
			    
		return   0;
	}

	
	public long getAskVolume8() {
		
		if (asks != null)
		return asks[7].getSecondValue();
		else   
		Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");  
			    
		return   0;
	}
	

	public long getAskVolume9() {
		
		if (asks != null)
		return asks[8].getSecondValue();
		else   
		Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");  
			    
		return   0;
	}

	
	public long getAskVolume10() {
		
		if (asks != null)
		return asks[9].getSecondValue();
		else   
		Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");  
			    
		return   0;
	}

 
/** 卖1到卖10价 
*@return 
 */
	public  long  getAskPrice1(){ 
		// The ask price getters return 0 inside the else block itself, which gives the same result
		// as the fall-through used by the other getters.
		if (asks != null)
			return   asks[0].getFirstValue();
		else
		{
			Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");	
			return   0;
		}
		 		  
		}

	public  long  getAskPrice2(){ 
		if (asks != null)
			return   asks[1].getFirstValue();
		else
		{
			Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");	
			return   0;
		}
		 		  
		}

	public  long  getAskPrice3(){ 
		if (asks != null)
			return   asks[2].getFirstValue();
		else
		{
			Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");	
			return   0;
		}
		 		  
		}

	public  long  getAskPrice4(){ 
		if (asks != null)
			return   asks[3].getFirstValue();
		else
		{
			Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");	
			return   0;
		}
		 		  
		}

	public  long  getAskPrice5(){ 
		if (asks != null)
			return   asks[4].getFirstValue();
		else
		{
			Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");	
			return   0;
		}
		 		  
		}

	public  long  getAskPrice6(){ 
		if (asks != null)
			return   asks[5].getFirstValue();
		else
		{
			Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");	
			return   0;
		}
		 		  
		}

	public  long  getAskPrice7(){ 
		if (asks != null)
			return   asks[6].getFirstValue();
		else
		{
			Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");	
			return   0;
		}
		 		  
		}

	public  long  getAskPrice8() { 
			if (asks != null)
				return   asks[7].getFirstValue();
			else
			{
				Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");	
				return   0;
			}
			 		  
			}

	public  long  getAskPrice9() { 
			if (asks != null)
				return   asks[8].getFirstValue();
			else
			{
				Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");	
				return   0;
			}
			 		  
			}

	public  long  getAskPrice10(){ 
		if (asks != null)
			return   asks[9].getFirstValue();
		else
		{
			Log.e("HSHKStockRealTimeMultiLevel", "offer === null ");	
			return   0;
		}
		 	  
		}
	/**
	 * HKAnsRealTimeMultiLevelPacket copies this into its decimals field when a record is matched.
	 */
	public int getTradeNumber() {
		return tradeNumber;
	}

	/**
	 * Returns the fixed RECORD_SIZE, not a measured length; CommRealTimeDataSenior uses it as the
	 * book's byte count.
	 */
	public int getSize() {
		return RECORD_SIZE;
	}

	public long getOpenPrice() {
		return openPrice;
	}

	public long getHighPrice() {
		return highPrice;
	}

	public long getLowPrice() {
		return lowPrice;
	}

	public long getLastPrice() {
		return lastPrice;
	}

	public long getTotalVolume() {
		return totalVolume;
	}

	public long getTotalAmount() {
		return totalAmount;
	}

	public int getTradeCount() {
		return tradeCount;
	}

	public char getMarketStatus() {
		return marketStatus;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public long getSequence() {
		return sequence;
	}

	public String getName() {
		return name;
	}

	/** 有挂单量的买档个数 */
	public long getBidCount() {
		return countLevels(bids);
	}

	/** 有挂单量的卖档个数 */
	public long getAskCount() {
		return countLevels(asks);
	}

	/**
	 * Counts levels with a positive second value anywhere in the array, not only in an unbroken
	 * run from the top, and skips null entries. For example, volumes 5, 0, 3 followed by seven
	 * zeros give 2.
	 */
	private static long countLevels(StockLevelInfo[] levels) {
		long n = 0;
		for (StockLevelInfo l : levels) {
			if (l != null && l.getSecondValue() > 0)
				n++;
		}
		return n;
	}

	/** 成交笔数 */
	public long getTotalTrades() {
		// Returns the same tradeCount as getTradeCount, widened to long.
		return tradeCount;
	}

	/*
	 * 以下各项不在这条313字节的多档记录中（记录只有开高低新、总量总额、十档价量和成交信息），
	 * 记录里没有对应数据时返回0。
	 */
	public long getHighLimit() {
		return 0;
	}

	public long getLowLimit() {
		return 0;
	}

	public long getPreClose() {
		return 0;
	}

	public long getIndexCount() {
		return 0;
	}

	public long getBuyOrders1() {
		return 0;
	}

	public long getBuyOrders2() {
		return 0;
	}

	public long getBuyOrders3() {
		return 0;
	}

	public long getBuyOrders4() {
		return 0;
	}

	/**
	 * There are four buy-order getters and six sell-order getters, and all of them return 0
	 * whatever was parsed.
	 */
	public long getSellOrders1() {
		return 0;
	}

	public long getSellOrders2() {
		return 0;
	}

	public long getSellOrders3() {
		return 0;
	}

	public long getSellOrders4() {
		return 0;
	}

	public long getSellOrders5() {
		return 0;
	}

	public long getSellOrders6() {
		return 0;
	}
}
