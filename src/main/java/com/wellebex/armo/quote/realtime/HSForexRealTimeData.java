/*
 * Decodes a 28-byte foreign-exchange quote: six 4-byte price and count fields into the inherited
 * slots, followed by a decimal-digits value.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * <p>
 * 外汇行情
 * </p>
 */
public class HSForexRealTimeData extends AbstractRealTimeData {

	public static final int RECORD_SIZE = 28;
	private int digits;

	public HSForexRealTimeData(byte[] changedData) {
		this(changedData, 0);
	}

	/**
	 * <p>
	 * 生成一条指定初始位置的基本信息记录
	 * </p>
	 */
	public HSForexRealTimeData(byte[] changedData, int offset) {
		// Fields sit at offsets 0, 4, 8, 12, 16 and 20, with digits at 24. There is no length
		// check, so the buffer must hold offset + 28 bytes.
		openPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		highPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		lowPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		lastPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		preClose = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		tradeCount = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		digits = ByteArrayUtil.readIntLE(changedData, offset);

	}

	/**
	 * <p>
	 * 获取小数精度
	 * </p>
	 * 
	 * @return 小数精度专职
	 */
	public int getDigits() {
		return digits;
	}

	/***
	 * <p>
	 * 获取基本信息记录大小的常量
	 * </p>
	 * 
	 * @return 基本信息记录大小的常量
	 */
	@Override
	public int getSize() {
		return RECORD_SIZE;
	}

}
