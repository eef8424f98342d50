/*
 * Decodes one 136-byte option quote record into prices, volumes, limits, status bytes, auction
 * figures, one bid and one ask OrderUnit, and twelve level values, and encodes it back into the
 * same layout. The constructor walks the buffer with a running offset, reading each field in a
 * fixed order. toBytes writes the fields in that same order, so the two methods must change
 * together. Fields read from the buffer live either here or in the inherited AbstractRealTimeData
 * slots (openPrice, highPrice, lowPrice, lastPrice, changeRate), and the getters expose both.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.option.OrderUnit;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * <p>
 * 期权实时行情
 * </p>
 */
public class HSFTSOPTRealTimeData extends AbstractRealTimeData {

	/**
	 * Layout sum: 13 four-byte fields (52), 4 status bytes (56), flag plus three auction fields
	 * (72), one 8-byte bid and one 8-byte ask unit (88), and 12 four-byte levels (136).
	 */
	public static final int RECORD_SIZE = 136;
	/**
	 * Sets how many entries the constructor and toBytes read and write in levels, so any array
	 * given to setLevels needs at least 12 entries or toBytes throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected final int levelCount = 12;

	private final int version = 1;
	protected OrderUnit[] bidUnits = new OrderUnit[5];
	protected OrderUnit[] askUnits = new OrderUnit[5];
	/**
	 * Filled from four raw bytes, one char per byte, and written back one byte per char.
	 */
	protected char[] statusCode = new char[4];
	protected float lastPriceFloat = 0;
	private int levels[] = new int[12];
	private long	turnover2;
	private long volume;
	protected int preSettle;
	protected int tradeCount2;
	protected int position;
	protected float upperLimit;
	protected float lowerLimit;
	protected int flag;
	private long auctionVolume;
	private long auctionAmount;
	private long auctionCount;
	
	/**
	 * The offset advances by each field's width, so inserting or resizing a field shifts
	 * everything after it. This constructor does no length check of its own, so the caller must
	 * supply at least offset + 136 bytes.
	 */
	public HSFTSOPTRealTimeData(byte[] data, int offset) throws Exception {
		openPrice = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		highPrice = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		lowPrice = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		lastPrice = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		turnover2 = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		volume = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		preSettle = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		tradeCount2 = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		lastPriceFloat = ByteArrayTool.readFloatLE(data, offset);
		turnover = (long) Float.valueOf(lastPriceFloat).longValue();

		offset += 4;
		changeRate = ByteArrayTool.readFloatLE(data, offset);
		offset += 4;
		position = ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		upperLimit = ByteArrayTool.readFloatLE(data, offset);
		offset += 4;
		lowerLimit = ByteArrayTool.readFloatLE(data, offset);
		offset += 4;
		for (int i = 0; i < statusCode.length; i++) {
			statusCode[i] = (char) data[offset++];
		}
		flag = (int) ByteArrayTool.readIntLE(data, offset);
		offset += 4;
		auctionVolume = ByteArrayTool.readUIntLE(data, offset);
		offset += 4;
		auctionAmount = ByteArrayTool.readUIntLE(data, offset);
		offset += 4;
		auctionCount = ByteArrayTool.readUIntLE(data, offset);
		offset += 4;

		// Runs once, so only bidUnits[0] is read (8 bytes) and slots 1 to 4 stay null. That single
		// unit per side is what keeps the record at 136 bytes.
		for (int i = 0; i <= 0; i++) {
			bidUnits[i] = new OrderUnit(data, offset);
			offset += 8;
		}
		for (int i = 0; i <= 0; i++) {
			askUnits[i] = new OrderUnit(data, offset);
			offset += 8;
		}

		// The twelve levels fill the last 48 bytes, from offset 88 to 136 of the record.
		for (int i = 0; i < levelCount; i++) {
			levels[i] = ByteArrayTool.readIntLE(data, offset);
			offset += 4;
		}

	}

	public HSFTSOPTRealTimeData(byte[] data) throws Exception {
		this(data, 0);
	}

	/**
	 * Mirrors the constructor's field order exactly. For each numeric field it copies the first 4
	 * bytes of the array that ByteArrayUtil.toBytes returns. Float fields go through the float
	 * overload of toBytes.
	 */
	public byte[] toBytes() {
		int pos = 0;
		byte[] data =new byte[136];
		
		System.arraycopy(ByteArrayUtil.toBytes((long) openPrice), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes((long) highPrice), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes((long) lowPrice), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes((long) lastPrice), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(turnover2), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(volume), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes((long) preSettle), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes((long) tradeCount2), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(lastPriceFloat), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(changeRate), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes((long) position), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(upperLimit), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(lowerLimit), 0, data, pos, 4);
		pos += 4;
		//status代码
		for (int i = 0; i < 4; i++) {
			System.arraycopy(new byte[] { (byte) statusCode[i] }, 0, data, pos, 1);
			pos ++;
		}
		// 以下字段按整数格式写出
		System.arraycopy(ByteArrayUtil.toBytes((long) flag), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(auctionVolume), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(auctionAmount), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(auctionCount), 0, data, pos, 4);
		pos += 4;
		
		// Needs bidUnits[0] and askUnits[0] to be non-null. The parsing constructor always fills
		// both.
		for (int i = 0; i <= 0; i++) {
			System.arraycopy(bidUnits[i].toBytes(), 0, data, pos, 8);
			pos += 8;
		}
		for (int i = 0; i <= 0; i++) {
			System.arraycopy(askUnits[i].toBytes(), 0, data, pos, 8);
			pos += 8;
		}
		//Level ==12
		for (int i = 0; i < levelCount; i++) {
			System.arraycopy(ByteArrayUtil.toBytesLE(levels[i]), 0, data, pos, 4);//需要使用低字节序
			pos += 4;
		}
		return data;
	}
	

	public int getTradeCount2() {
		return tradeCount2;
	}

	public int getPosition() {
		return position;
	}

	public float getUpperLimit() {
		return upperLimit;
	}

	/**
	 * Returns the internal array itself, so edits through it change what toBytes writes.
	 */
	public char[] getStatusCode() {
		return statusCode;
	}

	public long getPreSettle() {
		return preSettle;
	}

	public float getLowerLimit() {
		return lowerLimit;
	}

	public OrderUnit[] getBidUnits() {
		return bidUnits;
	}

	public OrderUnit[] getAskUnits() {
		return askUnits;
	}


	@Override
	public float getChangeRate() {
		return changeRate;
	}

	@Override
	public long getTurnover() {
		return turnover;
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
		return flag;
	}

	@Override
	public int getOpenPrice() {
		return openPrice;
	}

	@Override
	public int getHighPrice() {
		return highPrice;
	}

	@Override
	public int getLowPrice() {
		return lowPrice;
	}

	@Override
	public int getLastPrice() {
		return lastPrice;
	}
	
	
    public long getTurnover2() {
		return turnover2;
	}

	public void setTurnover(long turnover2) {
		this.turnover2 = turnover2;
	}

	public long getVolume() {
		return volume;
	}

	public void setVolume(long volume) {
		this.volume = volume;
	}

	public long getAuctionVolume() {
		return auctionVolume;
	}

	public void setAuctionVolume(long auctionVolume) {
		this.auctionVolume = auctionVolume;
	}

	public long getAuctionAmount() {
		return auctionAmount;
	}

	public void setAuctionAmount(long auctionAmount) {
		this.auctionAmount = auctionAmount;
	}

    public int[] getLevels() {
		return levels;
	}

	/**
	 * Keeps the caller's array by reference, with no copy.
	 */
	public void setLevels(int[] levels) {
		this.levels = levels;
	}


	public long getAuctionCount() {
		return auctionCount;
	}


	public void setAuctionCount(long auctionCount) {
		this.auctionCount = auctionCount;
	}

	/**
	 * <br>
	 * 设置或者读取行情状态
	 * 
	 */
	@Override
	public int getStatus() {
		// Returns 0 whatever was parsed. The parsed flag is exposed through getMarketStatus
		// instead.
		return 0;
	}

	@Override
	public int getSize() {
		return RECORD_SIZE;
	}
}
