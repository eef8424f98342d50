/*
 * Builds a fixed 12-byte request holding a stock's code info followed by a 4-byte little-endian
 * limit.
 */
package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class ReqLimitTick implements IQuoteRequest {

	public static final int LENGTH = 12;

	private CodeInfo codeInfo;
	private int limit;

	@Override
	public byte[] toByteArray() {
		byte[] rawData = new byte[LENGTH];
		// codeInfo must be set before serializing. The limit goes right after the code bytes, so
		// the 12 bytes fit only when the code info is 8 bytes long (8 + 4).
		System.arraycopy(codeInfo.toByteArray(), 0, rawData, 0, codeInfo.getLength());
		int pos = 0 + codeInfo.getLength();
		System.arraycopy(ByteArrayUtil.toBytesLE(limit), 0, rawData, pos, 4);

		return rawData;
	}

	@Override
	public int getLength() {
		return LENGTH;
	}

	@Override
	public void check() throws Exception {
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

}
