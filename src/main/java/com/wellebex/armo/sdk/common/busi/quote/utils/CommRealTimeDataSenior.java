/*
 * Parses one quote record from a little-endian byte array at a given offset: two short header
 * fields and an 8-byte code, then a 36-byte other-data block and a multi-level order book whose
 * byte count the book itself reports. The caller moves past the record by adding the 12 header
 * bytes to getLength().
 */
package com.wellebex.armo.sdk.common.busi.quote.utils;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/*
 * 带盘口分时记录 
 */
public class CommRealTimeDataSenior {
	private short size;
	private short flag;
	private CodeInfo codeInfo;
	private StockOtherData otherData;
	private HSHKStockRealTimeMultiLevel multiLevel;

	public CommRealTimeDataSenior(byte[] data, int pos) throws Exception {
		this.size = ByteArrayUtil.readShortLE(data, pos);
		pos += ByteArrayUtil.SIZEOFSHORT;
		flag = ByteArrayUtil.readShortLE(data, pos);
		pos += ByteArrayUtil.SIZEOFSHORT;
		codeInfo = new CodeInfo(data, pos);
		pos += 8;
		otherData = new StockOtherData(data, pos, true);
		pos += 36;
		multiLevel = new HSHKStockRealTimeMultiLevel(data, pos);
		pos += multiLevel.getSize();
		// The copy starts getLength() bytes before the end of the book, which is where the
		// other-data block begins: for a record starting at offset 20, that is 20 + 12 = 32.
		byte[] buf = new byte[getLength()];
		System.arraycopy(data, pos - getLength(), buf, 0,
				buf.length);
	}

	// Length of the other data block plus the multi-level quote block
	public int getLength() {
		return multiLevel.getSize() + 36;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public HSHKStockRealTimeMultiLevel getMultiLevel() {
		return multiLevel;
	}
}
