/*
 * Parses an extended index record. It starts with a 2-byte market code and a 2-byte sequence
 * number, followed by an HSIndexRealTimeData block and a StockRealTimeExt_Other block. After
 * parsing the index block, the constructor copies its twelve base quote values into the inherited
 * fields, so the base getters on this object report index values. The protocol type from DtkConfig
 * decides how far to skip past the index block and which size getSize reports.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * <p>
 * Title: IndexRealTimeExt
 * </p>
 */
public class IndexRealTimeExt extends AbstractRealTimeData{
	/**
	 * 136 = 4 header bytes + 112 index bytes + 20 bytes left for the trailing block. The 0x40 size
	 * of 184 leaves the same 20 bytes after 160 index bytes.
	 */
	public final  static int recordSize = 136;
	public final  static int wideRecordSize = 184;
	private short marketCode;
	private short seqNo;
	
	private HSIndexRealTimeData indexData;
	private StockRealTimeExt_Other otherData;
	
	public IndexRealTimeExt(byte[] buf) throws Exception{
		this(buf , 0);
	}
	
	public IndexRealTimeExt(byte[] buf ,int offset) throws Exception{
		
		// The two shorts are read little-endian before the index block begins.
		marketCode = ByteArrayTool.readShortLE(buf, offset);
		offset += 2;
		seqNo = ByteArrayTool.readShortLE(buf, offset);
		offset += 2;
	
		// The offset then moves by a fixed 160 or 112 bytes, not by indexData.getSize().
		this.indexData = new HSIndexRealTimeData(buf,offset);
		//根据协议版本的不同，做出相应的偏移量
		if((DtkConfig.getInstance()).getProtocolType()==0x40){
			offset += 160;
		}else{
			offset += 112;
		}
		
		// These copies are taken once, so they reflect the index block only as it was when this
		// object was constructed.
		HSIndexRealTimeData index = this.indexData;
		totalVolume = index.getTotalVolume();
		preClose = index.getPreClose();
		marketStatus = index.getMarketStatus();
		highPrice = index.getHighPrice();
		lowPrice = index.getLowPrice();
		status = index.getStatus();
		lastPrice = index.getLastPrice();
		openPrice = index.getOpenPrice();
		totalAmount = index.getTotalAmount();
		tradeCount = index.getTradeCount();
		turnover = index.getTurnover();
		changeRate = index.getChangeRate();
		
		otherData = new StockRealTimeExt_Other(buf ,offset);
	}
	
	public short getMarketCode(){
		return this.marketCode;
	}

	public short getSeqNo(){
		return this.seqNo;
	}

	public HSIndexRealTimeData getIndexData(){
		return this.indexData;
	}

	public StockRealTimeExt_Other getOtherData(){
		return this.otherData;
	}
	
	@Override
	public int getSize() {
		// Reads the protocol type at call time, not the one in force at construction.
		if((DtkConfig.getInstance()).getProtocolType()==0x40){
			return wideRecordSize;
		}
		return recordSize;
	}
}
