/*
 * Parses a spot quote record whose layout depends on the protocol type read from DtkConfig. With
 * 0x40 there are ten order units per side, each taking 12 bytes, and several money and price
 * fields grow to 8 bytes. Otherwise there are five 8-byte units per side and those fields take 4
 * bytes. Several getters read straight from the order-unit arrays instead of from stored fields,
 * so the arrays must stay as the constructor built them.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.option.OrderUnit;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 恒生即时数据(现货)
 * <p>
 * Title: HSSpotRealTime
 * </p>
 */

public class HSSpotRealTime extends AbstractRealTimeData {
	/**
	 * The non-0x40 layout: 28 bytes of prices and totals, ten 8-byte units (80 bytes), then 28
	 * bytes from turnover3 through tradeStatus, for 136 in all.
	 */
	public final static int recordSize = 136;
	/**
	 * The size reported in 0x40 mode. The fields read in that mode end at byte 317 of the record.
	 */
	public final static int wideRecordSize = 320;
	
	private OrderUnit[] buyUnits; // 买入盘
	
	private OrderUnit[] sellUnits; // 卖出盘

	private long totalVolume4;

	private long turnover3;

	private int tradeCount4;

	private int tradeTime; // 成交时间
	private long highPrice3;
	private long lowPrice2;

	private long openPrice2;
	private int tradeStatus;
	
	private byte marketStatus2;

	public HSSpotRealTime(byte[] buffer) throws Exception {
		this(buffer, 0);
	}

	public HSSpotRealTime(byte[] buffer, int offset) throws Exception {
		// dataNum is the byte stride between consecutive order units, chosen together with the
		// level count.
		int dataNum ;
		if (DtkConfig.getInstance().getProtocolType() == 0x40){
			// 10档行情
			this.buyUnits = new OrderUnit[10];
			this.sellUnits = new OrderUnit[10];
			dataNum = 12;
		}else{
			this.buyUnits = new OrderUnit[5];
			this.sellUnits = new OrderUnit[5];
			dataNum = 8;
		}
		// No length check is done before reading, and the read starts at the given offset.
		openPrice = ByteArrayTool.readIntLE(buffer, offset);
		offset += 4;

		highPrice = ByteArrayTool.readIntLE(buffer, offset);
		offset += 4;
		lowPrice = ByteArrayTool.readIntLE(buffer, offset);
		offset += 4;
		lastPrice = ByteArrayTool.readIntLE(buffer, offset);
		offset += 4;
		// In 0x40 mode turnover, totalVolume4 and changeRate each take 8 bytes, so the units start
		// at byte 40 instead of 28.
		if (DtkConfig.getInstance().getProtocolType() == 0x40){
			turnover = ByteArrayTool.readLongLE(buffer,offset);    //成交总金额
			offset += 8;
			totalVolume4 = ByteArrayTool.readLongLE(buffer,offset);
			offset += 8;
			changeRate = ByteArrayTool.readLongLE(buffer,offset);   //涨幅
			offset += 8;
		}else{
			turnover = ByteArrayTool.readIntLE(buffer, offset);
			offset += 4;
			totalVolume4 = ByteArrayTool.readIntLE(buffer, offset);
			offset += 4;
			changeRate = ByteArrayTool.readFloatLE(buffer, offset);
			offset += 4;
		}
		// Each unit moves the offset by dataNum bytes. For example, 10 × 12 × 2 gives 240 bytes in
		// 0x40 mode, against 5 × 8 × 2 = 80 otherwise.
		for (int i = 0; i < buyUnits.length; i++) {
			buyUnits[i] = new OrderUnit(buffer, offset);
			offset += dataNum;
		}
		for (int i = 0; i < sellUnits.length; i++) {
			sellUnits[i] = new OrderUnit(buffer, offset);
			offset += dataNum;
		}
		// turnover3, tradeCount4 and tradeTime take 4 bytes in both layouts.
		turnover3 = ByteArrayTool.readIntLE(buffer, offset);
		offset += 4;
		tradeCount4 = ByteArrayTool.readIntLE(buffer, offset);
		offset += 4;
		tradeTime = ByteArrayTool.readIntLE(buffer, offset);
		offset += 4;
		// Only highPrice3 and lowPrice2 widen here. openPrice2 stays a 4-byte read in both modes.
		if (DtkConfig.getInstance().getProtocolType() == 0x40){// 8字节价格
			highPrice3 = ByteArrayTool.readLongLE(buffer, offset);
			offset += 8;

			lowPrice2 = ByteArrayTool.readLongLE(buffer, offset);
			offset += 8;
		}else{
			highPrice3 = ByteArrayTool.readIntLE(buffer, offset);
			offset += 4;

			lowPrice2 = ByteArrayTool.readIntLE(buffer, offset);
			offset += 4;
		}
		openPrice2 = ByteArrayTool.readIntLE(buffer, offset);
		offset += 4;
		tradeStatus = ByteArrayTool.readIntLE(buffer, offset);
		offset += 4;
		// Read only in 0x40 mode. Otherwise marketStatus2 keeps its default of 0.
		if (DtkConfig.getInstance().getProtocolType() == 0x40){
			marketStatus2 = buffer[offset];
		}
	}

	@Override
	public int getSize() {
		// Reads the protocol type at call time, not the one in force when this object was built.
		if (DtkConfig.getInstance().getProtocolType() == 0x40)
			return wideRecordSize;
		else
			return recordSize;
	}

	public long getTotalVolume4() {
		return totalVolume4;
	}

	public byte getMarketStatus2() {
		return marketStatus2;
	}

	public OrderUnit[] getBuyUnits() {
		return buyUnits;
	}

	public OrderUnit[] getSellUnits() {
		return sellUnits;
	}

	public long getTurnover3() {
		return turnover3;
	}

	public int getTradeCount4() {
		return tradeCount4;
	}

	public int getTradeTime() {
		return tradeTime;
	}

	public long getHighPrice2() {
		return highPrice3;
	}

	public long getLowPrice2() {
		return lowPrice2;
	}

	public long getOpenPrice2() {
		return openPrice2;
	}

	@Override
	public int getMarketStatus() {
		// Returns tradeStatus. The constructor never assigns the inherited marketStatus field.
		return tradeStatus;
	}
	
	@Override
	public int getPreClose(){
		// Reads the first buy unit's volume. getTotalVolume below returns that unit's price
		// truncated to long. The constructor sets neither inherited field.
		return buyUnits[0].getVolume();
	}
	
	@Override
	public long getTotalVolume(){
		return (long)buyUnits[0].getPrice();
	}
	
	public int getBuyVolume2(){
		return buyUnits[1].getVolume();
	}
	
	public long getBuyPrice2(){
		return (long)buyUnits[1].getPrice();
	}
	
	public int getBuyVolume3(){
		return buyUnits[2].getVolume();
	}
	
	public long getBuyPrice3(){
		return (long)buyUnits[2].getPrice();
	}
	
	public int getBuyVolume4(){
		return buyUnits[3].getVolume();
	}
	
	public long getBuyPrice4(){
		return (long)buyUnits[3].getPrice();
	}
	
	public int getBuyVolume5(){
		return buyUnits[4].getVolume();
	}
	
	public long getBuyPrice5(){
		return (long)buyUnits[4].getPrice();
	}
	
	/**
	 * Levels 6 to 10 exist only when the arrays were built with 10 entries in 0x40 mode. With 5
	 * levels, index 5 throws ArrayIndexOutOfBoundsException.
	 */
	public int getBuyVolume6(){
		return buyUnits[5].getVolume();
	}
	
	public long getBuyPrice6(){
		return (long)buyUnits[5].getPrice();
	}
	
	public int getBuyVolume7(){
		return buyUnits[6].getVolume();
	}
	
	public long getBuyPrice7(){
		return (long)buyUnits[6].getPrice();
	}
	
	public int getBuyVolume8(){
		return buyUnits[7].getVolume();
	}
	
	public long getBuyPrice8(){
		return (long)buyUnits[7].getPrice();
	}
	
	public int getBuyVolume9(){
		return buyUnits[8].getVolume();
	}
	
	public long getBuyPrice9(){
		return (long)buyUnits[8].getPrice();
	}
	
	public int getBuyVolume10(){
		return buyUnits[9].getVolume();
	}
	
	public long getBuyPrice10(){
		return (long)buyUnits[9].getPrice();
	}
	
	
	public int getSellVolume2(){
		return sellUnits[1].getVolume();
	}
	
	public long getSellPrice2(){
		return (long)sellUnits[1].getPrice();
	}
	
	public int getSellVolume3(){
		return sellUnits[2].getVolume();
	}
	
	public long getSellPrice3(){
		return (long)sellUnits[2].getPrice();
	}
	
	public int getSellVolume4(){
		return sellUnits[3].getVolume();
	}
	
	public long getSellPrice4(){
		return (long)sellUnits[3].getPrice();
	}
	
	public int getSellVolume5(){
		return sellUnits[4].getVolume();
	}
	
	public long getSellPrice5(){
		return (long)sellUnits[4].getPrice();
	}
	
	public int getSellVolume6(){
		return sellUnits[5].getVolume();
	}
	
	public long getSellPrice6(){
		return (long)sellUnits[5].getPrice();
	}
	
	public int getSellVolume7(){
		return sellUnits[6].getVolume();
	}
	
	public long getSellPrice7(){
		return (long)sellUnits[6].getPrice();
	}
	
	public int getSellVolume8(){
		return sellUnits[7].getVolume();
	}
	
	public long getSellPrice8(){
		return (long)sellUnits[7].getPrice();
	}
	
	public int getSellVolume9(){
		return sellUnits[8].getVolume();
	}
	
	public long getSellPrice9(){
		return (long)sellUnits[8].getPrice();
	}
	
	public int getSellVolume10(){
		return sellUnits[9].getVolume();
	}
	
	public long getSellPrice10(){
		return (long)sellUnits[9].getPrice();
	}
	
	/**
	 * getBuyVolume and getBuyPrice read the first sell unit, not a buy unit.
	 */
	public int getBuyVolume(){
		return sellUnits[0].getVolume();
	}
	
	public long getBuyPrice(){
		return (long)sellUnits[0].getPrice();
	}
	
}
