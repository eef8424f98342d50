/*
 * Holds the trade statistics that travel with a quote push (status, flags, cumulative volume,
 * turnover, open interest, a category byte and two settlement prices) and converts them to and
 * from a fixed little-endian record. The useInt64 flag chosen at construction sets the width of
 * the three totals: 4 bytes each gives the 24-byte SIZE_32 layout and 8 bytes each gives the
 * 36-byte SIZE_64 layout. toBytes writes the fields back in the same order the parsing constructor
 * reads them. getSize picks a size from the global protocol setting instead of the flag.
 */
package com.wellebex.armo.quote;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/*
 * 行情推送的其他信息，和历史成交相关
 */

public class StockOtherData {
	/**
	 * 24 = 2 for status + 2 for flags + 3×4 for the totals + 4 + 4 for the two settlement ints;
	 * SIZE_64 widens the totals to 3×8, which gives 36.
	 */
	public static final int SIZE_32 = 24;
	public static final int SIZE_64 = 36;
	
	/**
	 * Set by the parsing constructor and read again by toBytes; the no-arg constructor leaves it
	 * false, so such an object serializes in the 24-byte form.
	 */
	private boolean useInt64 = false;
	private int status; 				//交易状态
	private short flags; 				//标志
	private long volume; 				//总成交量
	private long turnover; 				//总成交金额  
	private long openInterest; 			//持仓量
	
	/**
	 * 证券类别，参考通讯协议，TCategoryID数据结构定义.
	 */
	private byte category;
	
	private int preSettlement; 			//前收盘
	private int settlement; 			//收盘
	
	public StockOtherData() {
		super();
	}
	
	public StockOtherData(byte bytes[], boolean useInt64) throws Exception {
		this(bytes, 0, useInt64);
	}
	
	public StockOtherData(byte[] rawData, int start, boolean useInt64) throws Exception {
		int pos = start;
		if (rawData.length < pos + SIZE_32)
			throw new Exception("Can't Construct StockOtherData Object");
		this.useInt64 = useInt64;
		
		// Status and flags each take two bytes on the wire, even though status is held as an int.
		status = ByteArrayUtil.readShortLE(rawData, pos);
		pos += 2;
		flags = ByteArrayUtil.readShortLE(rawData, pos);
		pos += 2;

		// This branch must match how the sender encoded the record, because reading the wrong
		// width shifts every later field by 12 bytes.
		if (this.useInt64) {
			volume = ByteArrayTool.readLongLE(rawData, pos);
			pos += 8;
			turnover = ByteArrayTool.readLongLE(rawData, pos);
			pos += 8;
			openInterest = ByteArrayTool.readLongLE(rawData, pos);
			pos += 8;
		}
		else {
			volume = ByteArrayUtil.readIntLE(rawData, pos);
			pos += 4;
			turnover = ByteArrayUtil.readIntLE(rawData, pos);
			pos += 4;
			openInterest =  ByteArrayUtil.readIntLE(rawData, pos);
			pos += 4;
		}
		
		category = rawData[pos];
		// 前收盘从类别所在的同一偏移读取
		preSettlement = ByteArrayUtil.readIntLE(rawData, pos);
		pos += 4;
		settlement = ByteArrayUtil.readIntLE(rawData, pos);
	}
	
	public int getStatus() {
		return status;
	}
	public long getVolume() {
		return volume;
	}
	public long getTurnover() {
		return turnover;
	}
	public long getOpenInterest() {
		return openInterest;
	}
	public int getPreSettlement() {
		return preSettlement;
	}
	public int getSettlement() {
		return settlement;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public void setTurnover(int turnover) {
		this.turnover = turnover;
	}

	public void setOpenInterest(int openInterest) {
		this.openInterest = openInterest;
	}

	public void setPreSettlement(int preSettlement) {
		this.preSettlement = preSettlement;
	}

	public void setSettlement(int settlement) {
		this.settlement = settlement;
	}

	public short getFlags() {
		return flags;
	}

	public void setFlags(short flags) {
		this.flags = flags;
	}


	/**
	 * Static, so it cannot see any instance's useInt64; it returns 36 only when DtkConfig reports
	 * protocol type 64, and 24 otherwise. Callers that parse with an explicit flag, such as the
	 * precious-metal records, step by SIZE_32 directly instead.
	 */
	public static int getSize() {
		if (DtkConfig.getInstance().getProtocolType() == 64) {
			return SIZE_64;
		}
		else 
			return SIZE_32;
	}
	
	public byte[] toBytes() {
		// The buffer size follows useInt64.
		byte[] ret = new byte[this.useInt64 ? SIZE_64 : SIZE_32];
		int pos = 0;
		// Status is narrowed back to a short, so only its low 16 bits are written, mirroring the
		// two-byte read.
		System.arraycopy(ByteArrayUtil.toBytes((short)status), 0, ret, pos, 2);
		pos += 2;
		System.arraycopy(ByteArrayUtil.toBytes(flags), 0, ret, pos, 2);
		pos += 2;
		if (this.useInt64) {
			System.arraycopy(ByteArrayUtil.toBytes(volume), 0, ret, pos, 8);
			pos += 8;
			System.arraycopy(ByteArrayUtil.toBytes(turnover), 0, ret, pos, 8);
			pos += 8;
			System.arraycopy(ByteArrayUtil.toBytes(openInterest), 0, ret, pos, 8);
			pos += 8;
			
		} else {
			// The int branch casts each long total to int and keeps only the low 32 bits, so any
			// value that was read from 4 bytes writes back unchanged.
			System.arraycopy(ByteArrayUtil.toBytesLE((int)volume), 0, ret, pos, 4);
			pos += 4;
			System.arraycopy(ByteArrayUtil.toBytesLE((int)turnover), 0, ret, pos, 4);
			pos += 4;
			System.arraycopy(ByteArrayUtil.toBytesLE((int)openInterest), 0, ret, pos, 4);
			pos += 4;
		}
		
		ret[pos] = category;
		System.arraycopy(ByteArrayUtil.toBytesLE(preSettlement), 0, ret, pos, 4);
		pos += 4;		
		System.arraycopy(ByteArrayUtil.toBytesLE(settlement), 0, ret, pos, 4);
		
		return ret;
	}

	/**
	 * @return the category
	 */
	public byte getCategory() {
		return category;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(byte category) {
		this.category = category;
	}
}
