/*
 * Builds the fixed 16-byte request for trade-detail quotes. Callers set the code and the four
 * short values, then toByteArray writes the 8-byte code followed by each short, low byte first.
 * getLength always reports LENGTH, and check accepts any state.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

/**
 * 成交明细行情请求包实现
 */
public class ReqDealDetail implements IQuoteRequest{

	/**
	 * 请求包长度
	 */
	public static final int LENGTH = 16;
	
	/**
	 * 请求市场代码
	 */
	private CodeInfo codeInfo;
	
	/**
	 * 要请求的第一条分笔数据的下标
	 */
	private short startIndex;
	
	/**
	 * 要请求的分笔数据个数
	 */
	private short count;
	
	private short offset;

	private short limit;
	
	/**
	 * @return codeInfo
	 */
	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	/**
	 * @param codeInfo 要设置的 codeInfo
	 */
	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	/**
	 * @param startIndex 要设置的 startIndex
	 */
	public void setStartIndex(short startIndex) {
		this.startIndex = startIndex;
	}

	/**
	 * @param count 要设置的 count
	 */
	public void setCount(short count) {
		this.count = count;
	}

	/**
	 * @param offset 要设置的 offset
	 */
	public void setOffset(short offset) {
		this.offset = offset;
	}

	/**
	 * @param limit 要设置的 limit
	 */
	public void setLimit(short limit) {
		this.limit = limit;
	}

	/* 
	 * @see com.wellebex.armo.quote.IQuoteRequest#getLength()
	 */
	@Override
	public int getLength() {
		return LENGTH;
	}

	/* 
	 * @see com.wellebex.armo.quote.IQuoteRequest#check()
	 */
	@Override
	public void check() throws Exception {
	}

	/* 
	 * @see com.wellebex.armo.quote.IQuoteRequest#toByteArray()
	 */
	@Override
	public byte[] toByteArray() {
		byte[] ret = new byte[LENGTH];
		// A null codeInfo leaves bytes 0 to 7 as zeros. Otherwise only the first 8 bytes of its
		// serialized form are copied, so that form must be at least 8 bytes long.
		if(codeInfo != null){
			System.arraycopy(codeInfo.toByteArray(), 0, ret, 0, 8);
		}
		int offset = 8;
		
		// Each short goes low byte first. For example, startIndex 300 (0x012C) becomes 0x2C, 0x01
		// at bytes 8 and 9, and count, this.offset and limit follow at bytes 10, 12 and 14.
		ret[offset++] = (byte)(startIndex & 0x00FF);
		ret[offset++] = (byte)((startIndex >> 8) & 0x00FF);
		ret[offset++] = (byte)(count & 0x00FF);
		ret[offset++] = (byte)((count >> 8) & 0x00FF);
		// this.offset is the field being written; the bare offset is the local write cursor.
		ret[offset++] = (byte)(this.offset & 0x00FF);
		ret[offset++] = (byte)((this.offset >> 8) & 0x00FF);
		ret[offset++] = (byte)(limit & 0x00FF);
		ret[offset++] = (byte)((limit >> 8) & 0x00FF);
		return ret;
	}

}
