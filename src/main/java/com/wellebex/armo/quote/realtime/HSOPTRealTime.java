/*
 * Decodes and encodes a 132-byte option quote record: eleven 4-byte header fields, five bid and
 * five ask OrderUnits, four status bytes and an order count. The constructor and toBytes walk the
 * same field order with a running offset, so a layout change must be made in both. The overridden
 * getters return fields parsed here instead of the inherited slots. The float last price is also
 * kept truncated to an int.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.option.OrderUnit;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class HSOPTRealTime extends AbstractRealTimeData {
	/**
	 * 11 × 4 = 44, then 5 × 8 bid units (84), 5 × 8 ask units (124), 4 status bytes (128) and a
	 * 4-byte orderCount (132).
	 */
	public final static int RECORD_SIZE= 132;
	protected final int levelCount = 5;
	protected float lastPrice2 = 0; 
	protected OrderUnit[] bidUnits = new OrderUnit[5];	// 申买队列
	protected OrderUnit[] askUnits = new OrderUnit[5];	// 申卖队列
	protected char[] statusCode = new char[4];
	protected int marketCode; // 市场代码
	protected int contractCode; // 合约代码
	protected int statusFlag; // 状态标志
	protected int tradeFlag; // 交易旗标
	protected long totalVolume3;// 当日总成交量
	protected long totalAmount3;// 当日总成交金额
	protected int intPrice; // 最新价的原始读取值
	protected float highPrice2; // 最高价
	protected long openInterest; // 持仓量
	protected float avgPrice; // 均价
	protected float settlePrice; // 盘中结算价
	protected int orderCount; // 委托数
	
	/**
	 * Leaves every bidUnits and askUnits slot null. toBytes dereferences each slot, so it needs
	 * all ten slots filled first.
	 */
	public HSOPTRealTime() {
	}
	
    /**
     * There is no bounds check, so the caller must supply at least offset + 132 bytes.
     */
    public HSOPTRealTime(byte[] data, int offset) throws Exception {
		marketCode = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		contractCode = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		statusFlag = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		tradeFlag = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		totalVolume3 = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		totalAmount3 = ByteArrayTool.readUIntLE(data, offset);
		offset += 4;
		lastPrice2 = ByteArrayTool.readFloatLE(data, offset);
		// Float.intValue truncates toward zero, so 3.7f becomes 3 and -3.7f becomes -3. This
		// derived value is not written by toBytes; it is rebuilt on each parse.
		intPrice = (int) Float.valueOf(lastPrice2).intValue();
		offset += 4;
		highPrice2 = ByteArrayTool.readFloatLE(data, offset);
		offset += 4;
		openInterest = ByteArrayTool.readUIntLE(data, offset);
		offset += 4;
		avgPrice = ByteArrayTool.readFloatLE(data, offset);
		offset += 4;
		settlePrice = ByteArrayTool.readFloatLE(data, offset);
		offset += 4;
		// Reads all five units on each side, 8 bytes apiece, so the bid queue covers offsets 44 to
		// 84 and the ask queue 84 to 124.
		for (int i = 0; i < bidUnits.length; i++) {
			bidUnits[i] = new OrderUnit(data, offset);
			offset += 8;
		}
		for (int i = 0; i < askUnits.length; i++) {
			askUnits[i] = new OrderUnit(data, offset);
			offset += 8;
		}
		// Each byte is widened to char with sign extension. toBytes narrows it back to the same
		// byte.
		for (int i = 0; i < statusCode.length; i++) {
			statusCode[i] = (char) data[offset++];
		}
		orderCount = ByteArrayTool.readIntLE(data, offset);
	}
	
	public HSOPTRealTime(byte[] data) throws Exception {
		this(data, 0);
	}
	
	/**
	 * Writes the fields in constructor order, taking the first 4 bytes of each array returned by
	 * ByteArrayUtil.toBytes.
	 */
	public byte[] toBytes(){
		int pos = 0;		
		byte[] data = new byte[RECORD_SIZE];		
		System.arraycopy(ByteArrayUtil.toBytes((long) marketCode), 0, data, pos, 4);
		pos += 4;	
		System.arraycopy(ByteArrayUtil.toBytes((long) contractCode), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes((long) statusFlag), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes((long) tradeFlag), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(totalVolume3), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(totalAmount3), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(lastPrice2), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(highPrice2), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(openInterest), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(avgPrice), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(settlePrice), 0, data, pos, 4);
		pos += 4;
		for (int i = 0; i < bidUnits.length; i++) {			
			System.arraycopy(bidUnits[i].toBytes(), 0, data, pos, 8);
			pos += 8;
		}
		for (int i = 0; i < askUnits.length; i++) {			
			System.arraycopy(askUnits[i].toBytes(), 0, data, pos, 8);
			pos += 8;
		}
		//status代码
		for (int i = 0; i < 4; i++) {
			System.arraycopy(new byte[] { (byte) statusCode[i] }, 0, data, pos, 1);
			pos ++;
		}
		// orderCount fills the final 4 bytes at offset 128, so pos needs no further advance before
		// returning.
		System.arraycopy(ByteArrayUtil.toBytes((long) orderCount), 0, data, pos, 4);
		return data;
	}
	
	public long getTotalAmount3() {
		return totalAmount3;
	}
	public long getOpenInterest() {
		return openInterest;
	}
	public float getAvgPrice() {
		return avgPrice;
	}
	public char[] getStatusCode() {
		return statusCode;
	}
	public long getTotalVolume3() {
		return totalVolume3;
	}
	public float getSettlePrice() {
		return settlePrice;
	}
	public OrderUnit[] getBidUnits() {
		return bidUnits;
	}
	public OrderUnit[] getAskUnits() {
		return askUnits;
	}
	@Override
	public float getChangeRate() {
		return highPrice2;
	}
	@Override
	public long getTurnover() {
		return intPrice;
	}
	@Override
	public int getPreClose() {
		return preClose;
	}
	@Override
	public int getTradeCount() {
		return tradeCount;
	}
	@Override
	public long getTotalVolume() {
		return totalVolume;
	}
	@Override
	public long getTotalAmount() {
		return totalAmount;
	}
	@Override
	public int getMarketStatus() {
		return orderCount;
	}
	@Override
	public int getOpenPrice() {
		return marketCode;
	}
	@Override
	public int getHighPrice() {
		return contractCode;
	}
	@Override
	public int getLowPrice() {
		return statusFlag;
	}
	@Override
	public int getLastPrice() {
		return tradeFlag;
	}
	
	/**
	 * <br>
	 * 设置或者读取行情状态
	 * 
	 */
	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public int getSize() {
		return RECORD_SIZE;
	}

}
