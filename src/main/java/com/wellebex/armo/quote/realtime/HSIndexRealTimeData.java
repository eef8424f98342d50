/*
 * Decodes an index quote record whose width depends on the configured protocol type. The layout is
 * prices, turnover, change rate, counts, volumes and amounts, advance/decline counts, reserved
 * words and market status. When DtkConfig reports protocol 64, turnover and change rate each take
 * 8 bytes instead of 4, and getSize reports 88 instead of 80. The configuration is read again on
 * every call, so it has to be the same when a record is parsed and when its size is used to step
 * to the next record.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * <p>
 * 指数行情实时行情
 * </p>
 */
public class HSIndexRealTimeData extends AbstractRealTimeData {

	/**
	 * 32-bit layout: 16 + 4 + 4 + 4 + 12 + 8 + 10 + 2 + 4 + 12 + 4 = 80 bytes.
	 */
	public static final int RECORD_SIZE = 80;
	/**
	 * The protocol-64 layout widens turnover and changeRate by 4 bytes each: 80 + 8 = 88.
	 */
	public static final int RECORD_SIZE_64 = 88;
	private short countA;
	private short countB;
	private int totalVolume2;
	private short upCount;
	private short downCount;
	private short unchangedCount;
	private short limitUpCount;
	private short[] advances = new short[5];
	private short limitDownCount;
	private int totalAmount2;
	private int[] reserved = new int[3];
	
	/**
	 * <p>
	 * 生成一条基本信息记录
	 * </p>
	 */
	public HSIndexRealTimeData(byte[] changedData) throws Exception {
		this(changedData, 0);
	}

	public HSIndexRealTimeData(byte[] changedData, int offset) throws Exception {

		// Checks the buffer against the 80-byte size only.
		if (changedData.length < offset + RECORD_SIZE) {
			throw new Exception("Can't Constructs HSIndexRealTimeData Object");
		}

		openPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		highPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		lowPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		lastPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		// With protocol 64, each branch advances 8 bytes instead of 4, shifting every later field
		// by up to 8 bytes.
		if (DtkConfig.getInstance().getProtocolType() == 64) {
			turnover = ByteArrayTool.readLongLE(changedData, offset);
			offset += 8;
		} else {
			turnover = ByteArrayTool.readUIntLE(changedData, offset);
			offset += 4;
		}
		if (DtkConfig.getInstance().getProtocolType() == 64) {
			changeRate = ByteArrayTool.readLongLE(changedData, offset);
			offset += 8;
		} else {
			changeRate = ByteArrayUtil.readFloat(changedData, offset);
			offset += 4;
		}
		countA = ByteArrayUtil.readShortLE(changedData, offset);
		offset += 2;
		countB = ByteArrayUtil.readShortLE(changedData, offset);
		offset += 2;
		totalVolume2 = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		totalVolume = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		totalAmount = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		upCount = ByteArrayUtil.readShortLE(changedData, offset);
		offset += 2;
		downCount = ByteArrayUtil.readShortLE(changedData, offset);
		offset += 2;
		unchangedCount = ByteArrayUtil.readShortLE(changedData, offset);
		offset += 2;
		limitUpCount = ByteArrayUtil.readShortLE(changedData, offset);
		offset += 2;
		// The five advances values take 10 bytes, between limitUpCount and limitDownCount.
		for (int i = 0; i < 5; i++) {
			advances[i] = ByteArrayUtil.readShortLE(changedData, offset);
			offset += 2;
		}
		limitDownCount = ByteArrayUtil.readShortLE(changedData, offset);
		offset += 2;
		totalAmount2 = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		// Three 4-byte words are read into reserved, which moves the offset 12 bytes on to
		// marketStatus.
		for (int i = 0; i < 3; i++) {
			reserved[i] = ByteArrayUtil.readIntLE(changedData, offset);
			offset += 4;
		}
		// The last field, so the offset is not advanced. The record ends 4 bytes later, at 80 or
		// 88.
		marketStatus = ByteArrayUtil.readIntLE(changedData, offset);
	}

	/**
	 * Returns the count a.
	 * 
	 * @return short
	 */
	public short getCountA() {
		return countA;
	}

	/**
	 * Returns the count b.
	 * 
	 * @return short
	 */
	public short getCountB() {
		return countB;
	}

	/**
	 * Returns the down count.
	 * 
	 * @return short
	 */
	public short getDownCount() {
		return downCount;
	}

	/**
	 * Returns the limit down count.
	 * 
	 * @return short
	 */
	public short getLimitDownCount() {
		return limitDownCount;
	}

	/**
	 * Returns the limit up count.
	 * 
	 * @return short
	 */
	public short getLimitUpCount() {
		return limitUpCount;
	}

	/**
	 * Returns the total amount2.
	 * 
	 * @return int
	 */
	public int getTotalAmount2() {
		return totalAmount2;
	}

	/**
	 * Returns the total volume2.
	 * 
	 * @return int
	 */
	public int getTotalVolume2() {
		return totalVolume2;
	}

	/**
	 * Returns the unchanged count.
	 * 
	 * @return short
	 */
	public short getUnchangedCount() {
		return unchangedCount;
	}

	/**
	 * Returns the up count.
	 * 
	 * @return short
	 */
	public short getUpCount() {
		return upCount;
	}

	/**
	 * <p>
	 * 获取基本信息记录大小的常量
	 * </p>
	 * 
	 * @return 基本信息记录大小的常量
	 */
	@Override
	public int getSize() {
		// Must match the branch taken in the constructor, which is why both check the same
		// protocol value.
		if(DtkConfig.getInstance().getProtocolType() == 64){
			return RECORD_SIZE_64;
		}
		return RECORD_SIZE;
	}
}
