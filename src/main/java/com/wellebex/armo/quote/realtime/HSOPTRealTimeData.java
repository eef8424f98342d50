/*
 * Parses one little-endian option quote record into the inherited quote fields plus
 * option-specific ones, and toBytes writes the record back out in the same field order. The
 * constructor reads prices, counters, two float limits, ten 8-byte order units, four status bytes
 * and a trading phase, in that order. The protocol type from DtkConfig decides whether a
 * changeRate slot is present when reading. The first buy and sell units are not kept as quote
 * levels: their volume and price are copied into preClose, totalVolume, tradeCount and
 * totalAmount.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.option.OrderUnit;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * <p>
 * Title: HSOPTRealTimeData
 * </p>
 */

public class HSOPTRealTimeData extends AbstractRealTimeData{

	/**
	 * The 132 bytes are 16 for the four prices, 4 each for openInterest, tradeCount3, turnover and
	 * changeRate, 12 for volumeCount and the two limits, 80 for ten 8-byte order units, 4 status
	 * bytes and 4 for tradingPhase. getSize and toBytes both use this size.
	 */
	public  static final int recordLength = 132;

	/**
	 * Five levels, each filled by the constructor. The getter hands out this same array, so
	 * changes a caller makes to it show up in a later toBytes call.
	 */
	protected OrderUnit[] buyUnits = new OrderUnit[5]; // 买入盘

	protected OrderUnit[] sellUnits = new OrderUnit[5]; // 卖出盘

	protected char statusChars[] = new char[4]; // 开收与停牌字段

	protected float turnoverRate = 0;

	protected int openInterest;
	protected int tradeCount3;
	protected int volumeCount; // 当日累计行权量
	protected float upperLimit;
	protected float lowerLimit;
	protected int tradingPhase;

	/**
	 * Copies of levels 2 to 5, taken once in the constructor. Prices are cast to int, which drops
	 * any fraction, and later edits to buyUnits or sellUnits do not reach these fields.
	 */
	private int buyVolume2;
	private int buyPrice2;
	private int buyVolume3;
	private int buyPrice3;
	private int buyVolume4;
	private int buyPrice4;
	private int buyVolume5;
	private int buyPrice5;
	private int sellVolume2;
	private int sellPrice2;
	private int sellVolume3;
	private int sellPrice3;
	private int sellVolume4;
	private int sellPrice4;
	private int sellVolume5;
	private int sellPrice5;

	public HSOPTRealTimeData(byte[] buf, int offset) throws Exception {
		// The guard always asks for offset + 132 bytes, even in the 0x40 layout, which reads 4
		// bytes fewer.
		if (buf.length >= (offset + recordLength)) {
			openPrice = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			highPrice = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			lowPrice = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			lastPrice = ByteArrayUtil.readIntLE(buf, offset);

			// 持仓量
			offset += 4;
			openInterest = ByteArrayUtil.readIntLE(buf, offset);

			// 累计成交张数
			offset += 4;
			tradeCount3 = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			// The float is truncated toward zero, so a stored 1234.75 becomes 1234.
			turnover = (long) ByteArrayUtil.readFloat(buf, offset);

			offset += 4;
			// With protocol 0x40 there is no changeRate slot, so changeRate keeps its inherited
			// value and every later field starts 4 bytes earlier. For example, volumeCount sits at
			// byte 28 of the record instead of byte 32.
			if (DtkConfig.getInstance().getProtocolType() != 0x40) {
				changeRate = ByteArrayUtil.readFloat(buf, offset);
				offset += 4;
			}
			
			volumeCount = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			upperLimit = ByteArrayUtil.readFloat(buf, offset);

			offset += 4;
			lowerLimit = ByteArrayUtil.readFloat(buf, offset);

			offset += 4;
			// Each unit takes 8 bytes. Buy units start at record byte 44 (40 in 0x40 mode), and
			// the sell units follow them directly.
			for (int i = 0; i < buyUnits.length; i++) {
				buyUnits[i] = new OrderUnit(buf, offset);
				offset += 8;
			}

			for (int i = 0; i < sellUnits.length; i++) {
				sellUnits[i] = new OrderUnit(buf, offset);
				offset += 8;
			}

			for (int i = 0; i < statusChars.length; i++) {
				statusChars[i] = (char) buf[offset];
				offset++;
			}

			// This is the last field, at record byte 128 (124 in 0x40 mode), so it ends exactly at
			// recordLength in the default layout.
			tradingPhase = ByteArrayUtil.readIntLE(buf, offset);

			// preClose and totalVolume come from the first buy unit's volume and price, and
			// tradeCount and totalAmount come from the first sell unit. The int cast drops the
			// fraction of the price.
			preClose = buyUnits[0].getVolume();
			totalVolume = (int) buyUnits[0].getPrice();

			buyVolume2 = buyUnits[1].getVolume();
			buyPrice2 = (int) buyUnits[1].getPrice();
			buyVolume3 = buyUnits[2].getVolume();
			buyPrice3 = (int) buyUnits[2].getPrice();
			buyVolume4 = buyUnits[3].getVolume();
			buyPrice4 = (int) buyUnits[3].getPrice();
			buyVolume5 = buyUnits[4].getVolume();
			buyPrice5 = (int) buyUnits[4].getPrice();

			
			tradeCount = sellUnits[0].getVolume();
			this.totalAmount = (int) sellUnits[0].getPrice();

			sellVolume2 = sellUnits[1].getVolume();//卖2量
			sellPrice2 = (int) sellUnits[1].getPrice();//卖2价
			sellVolume3 = sellUnits[2].getVolume();//卖3量
			sellPrice3 = (int) sellUnits[2].getPrice();//卖3价
			sellVolume4 = sellUnits[3].getVolume();//卖4量
			sellPrice4 = (int) sellUnits[3].getPrice();//卖4价
			sellVolume5 = sellUnits[4].getVolume();//卖5量
			sellPrice5 = (int) sellUnits[4].getPrice();//卖5价
		} else {
			throw new Exception("Can't Constructs HSOPTRealTimeData Object");
		}
	}

	public HSOPTRealTimeData(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public int getTradeCount3() {
		return tradeCount3;
	}

	public int getVolumeCount() {
		return volumeCount;
	}

	public float getUpperLimit() {
		return upperLimit;
	}

	public float getLowerLimit() {
		return lowerLimit;
	}

	public OrderUnit[] getBuyUnits() {
		return buyUnits;
	}

	public OrderUnit[] getSellUnits() {
		return sellUnits;
	}

	public char[] getStatusChars() {
		return statusChars;
	}

	/**
	 * Returns tradingPhase. The constructor never assigns the inherited marketStatus field.
	 */
	@Override
	public int getMarketStatus() {
		return tradingPhase;
	}

	public int getBuyVolume2(){
		return buyVolume2;
	}
	
	public int getBuyPrice2(){
		return buyPrice2;
	}
	
	public int getBuyVolume3(){
		return buyVolume3;
	}
	
	public int getBuyPrice3(){
		return buyPrice3;
	}
	
	public int getBuyVolume4(){
		return buyVolume4;
	}
	
	public int getBuyPrice4(){
		return buyPrice4;
	}
	
	public int getBuyVolume5(){
		return buyVolume5;
	}
	
	public int getBuyPrice5(){
		return buyPrice5;
	}

	public int getSellVolume2(){
		return sellVolume2;
	}
	
	public int getSellPrice2(){
		return sellPrice2;
	}
	
	public int getSellVolume3(){
		return sellVolume3;
	}
	
	public int getSellPrice3(){
		return sellPrice3;
	}
	
	public int getSellVolume4(){
		return sellVolume4;
	}
	
	public int getSellPrice4(){
		return sellPrice4;
	}
	
	public int getSellVolume5(){
		return sellVolume5;
	}
	
	public int getSellPrice5(){
		return sellPrice5;
	}
	
	/**
	 * 转换成byte[]
	 */
	public byte[] toBytes() {
		// Always writes the changeRate slot at byte 28, which follows the layout read when the
		// protocol type is not 0x40. Ints are written with toBytesLE and floats with toBytes.
		// turnover is narrowed back to a float, so any fraction lost when reading does not come
		// back.
		byte[] bs = new byte[recordLength];
		int offset = 0;

		System.arraycopy(ByteArrayUtil.toBytesLE(openPrice), 0, bs, offset, 4);
		offset += 4;
		System.arraycopy(ByteArrayUtil.toBytesLE(highPrice), 0, bs, offset, 4);
		offset += 4;
		System.arraycopy(ByteArrayUtil.toBytesLE(lowPrice), 0, bs, offset, 4);
		offset += 4;
		System.arraycopy(ByteArrayUtil.toBytesLE(lastPrice), 0, bs, offset, 4);
		// 持仓量
		offset += 4;
		System.arraycopy(ByteArrayUtil.toBytesLE(openInterest), 0, bs, offset, 4);

		// 累计成交张数
		offset += 4;
		System.arraycopy(ByteArrayUtil.toBytesLE(tradeCount3), 0, bs, offset, 4);

		offset += 4;
		System.arraycopy(ByteArrayUtil.toBytes((float) turnover), 0, bs, offset, 4);

		offset += 4;
		System.arraycopy(ByteArrayUtil.toBytes(changeRate), 0, bs, offset, 4);

		offset += 4;
		System.arraycopy(ByteArrayUtil.toBytesLE(volumeCount), 0, bs, offset, 4);

		offset += 4;
		System.arraycopy(ByteArrayUtil.toBytes(upperLimit), 0, bs, offset, 4);

		offset += 4;
		System.arraycopy(ByteArrayUtil.toBytes(lowerLimit), 0, bs, offset, 4);

		// 买盘 5
		offset += 4;
		// Each unit is written as a 4-byte volume followed by a 4-byte float price, filling the
		// same 8-byte slot that the constructor reads.
		for (int i = 0; i < buyUnits.length; i++) {
			System.arraycopy(ByteArrayUtil.toBytesLE(buyUnits[i].getVolume()), 0, bs, offset, 4);
			offset += 4;
			System.arraycopy(ByteArrayUtil.toBytes((float) buyUnits[i].getPrice()), 0, bs, offset, 4);
			offset += 4;
		}

		// 卖盘 5
		for (int i = 0; i < sellUnits.length; i++) {
			System.arraycopy(ByteArrayUtil.toBytesLE(sellUnits[i].getVolume()), 0, bs, offset, 4);
			offset += 4;
			System.arraycopy(ByteArrayUtil.toBytes((float) sellUnits[i].getPrice()), 0, bs, offset, 4);
			offset += 4;
		}

		// 交易状态
		for (int i = 0; i < statusChars.length; i++) {
			// Keeping only the low 8 bits undoes the sign extension applied when the byte was
			// read.
			bs[offset] = (byte) statusChars[i];
			offset++;
		}

		System.arraycopy(ByteArrayUtil.toBytesLE(tradingPhase), 0, bs, offset, 4);

		return bs;
	}

	/**
	 * Fixed at 132 whatever the protocol type.
	 */
	@Override
	public int getSize() {
		return recordLength;
	}
}
