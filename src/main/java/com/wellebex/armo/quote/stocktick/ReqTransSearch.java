/*
 * Serializes a trade back-search request into 16 bytes. Four 2-byte fields (first index, maximum
 * count, filter flag, direction) sit at offsets 0, 2, 4 and 6, and 8 bytes of code info follow at
 * offset 8.
 */
package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 成交回溯请求
 */
public class ReqTransSearch implements IQuoteRequest {

	public static final int LENGTH = 16;

	private CodeInfo codeInfo;

	/**
	 * Each of these defaults to -1 and is written as -1 when its setter is never called.
	 */
	private short firstIndex = -1;
	private short maxCount = -1;
	private short filterFlag = -1;
	private short direction = -1;

	public byte[] toByteArray() {
		byte rawData[] = new byte[LENGTH];

		// The shorts are encoded with ByteArrayUtil.toBytes, not the little-endian toBytesLE that
		// ReqLimitTick uses for its limit.
		System.arraycopy(ByteArrayUtil.toBytes(firstIndex), 0, rawData, 0, 2);
		System.arraycopy(ByteArrayUtil.toBytes(maxCount), 0, rawData, 2, 2);
		System.arraycopy(ByteArrayUtil.toBytes(filterFlag), 0, rawData, 4, 2);
		System.arraycopy(ByteArrayUtil.toBytes(direction), 0, rawData, 6, 2);
		// Exactly 8 code-info bytes are copied, so codeInfo must be set and its array must hold at
		// least 8 bytes.
		System.arraycopy(codeInfo.toByteArray(), 0, rawData, 8, 8);

		return rawData;
	}

	public int getLength() {
		return LENGTH;
	}

	public short getDirection() {
		return direction;
	}

	public void setDirection(short direction) {
		this.direction = direction;
	}

	public void check() throws Exception {
	}

	public void setFirstIndex(short firstIndex) {
		this.firstIndex = firstIndex;
	}

	public void setMaxCount(short maxCount) {
		this.maxCount = maxCount;
	}

	public void setFilterFlag(short filterFlag) {
		this.filterFlag = filterFlag;
	}

	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}
}
