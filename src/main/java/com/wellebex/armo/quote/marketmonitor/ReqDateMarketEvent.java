/*
 * Carries the body of a market-event query: a date, begin and end times as 32-bit values, a code
 * count and flags as 16-bit values, then one 16-bit entry per code. toByteArray writes this layout
 * into exactly getLength() bytes, and the byte constructor reads the same layout back. check
 * performs no validation, so nothing here is verified before sending.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class ReqDateMarketEvent implements IQuoteRequest {
	/** 请求日期 */
	private int date;
	/** 请求开始时间 */
	private int beginTime;
	/** 请求结束时间 */
	private int endTime;
	/** 请求证券个数 */
	private short codeCount;
	/** 标志 */
	private short flags;
	/** 请求股票列表 */
	private List<Short> codes = new ArrayList<Short>();
	
	public ReqDateMarketEvent() {}
	public ReqDateMarketEvent(int date, int beginTime, int endTime, short codeCount,
			short flags, List<Short> codes) {
		this.date = date;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.codeCount = codeCount;
		this.flags = flags;
		this.codes = codes;
	}
	public ReqDateMarketEvent(byte[] data, int pos) {
		date = (int) ByteArrayUtil.readUIntLE(data, pos);
		pos += 4;
		beginTime = (int) ByteArrayUtil.readUIntLE(data, pos);
		pos += 4;
		endTime = (int) ByteArrayUtil.readUIntLE(data, pos);
		pos += 4;
		codeCount = (short) ByteArrayUtil.readUShortLE(data, pos);
		pos += 2;
		flags = (short) ByteArrayUtil.readUShortLE(data, pos);
		pos += 2;
		// A count above 32767 becomes negative after the short cast, which skips the loop and
		// keeps the empty default list.
		if (codeCount > 0) {
			codes = new ArrayList<Short>();
			for (int i = 0; i < codeCount; i++) {
				short code = (short) ByteArrayUtil.readUShortLE(data, pos);
				pos += 2;
				codes.add(code);
			}
		}
	}
	
	@Override
	public void check() throws Exception {}

	@Override
	public byte[] toByteArray() {
		int pos = 0;
		byte[] data = new byte[getLength()];
		// The ints go through toBytesLE, while the 16-bit fields below go through toBytes.
		System.arraycopy(ByteArrayUtil.toBytesLE(date), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytesLE(beginTime), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytesLE(endTime), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.toBytes(codeCount), 0, data, pos, 2);
		pos += 2;
		System.arraycopy(ByteArrayUtil.toBytes(flags), 0, data, pos, 2);
		pos += 2;
		// The codeCount written above is the field value, but this loop writes codes.size()
		// entries. The two need to agree for the byte constructor to read the same codes back.
		for (int i = 0; i < codes.size(); i++) {
			System.arraycopy(ByteArrayUtil.toBytes(codes.get(i).shortValue()), 0, data, pos, 2);
			pos += 2;
		}
		
		return data;
	}

	@Override
	public int getLength() {
		// 12 bytes for the three ints, 2 per code, and 4 for codeCount and flags. For example, 3
		// codes give 12+6+4 = 22 bytes.
		return 12 + codes.size() * 2 + 4;
	}
	
	public int getDate() {
		return date;
	}

	public void setDate(int date) {
		this.date = date;
	}

	public int getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(int beginTime) {
		this.beginTime = beginTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public short getCodeCount() {
		return codeCount;
	}

	public void setCodeCount(short codeCount) {
		this.codeCount = codeCount;
	}
	
	public short getFlags() {
		return flags;
	}
	public void setFlags(short flags) {
		this.flags = flags;
	}
	public List<Short> getCodes() {
		return codes;
	}

	public void setCodes(List<Short> codes) {
		this.codes = codes;
	}

}
