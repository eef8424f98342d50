/*
 * Decodes one fixed 32-byte ex-rights entry from the given offset. It reads three floats, four
 * little-endian ints and a final float, each 4 bytes wide, in that order.
 */
package com.wellebex.armo.sdk.common.busi.quote.hk;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 简化除数据，单次除权包
 */
public class XRItemHK {

	/**
	 * This is the fixed entry width. AnsXRHK advances by it and adds it to its record size even
	 * when this entry's fields stay zero.
	 */
	public static final int SIZE = 32;
	public int getSize(){
		return SIZE;
	}
	/**
	 * 送股
	 */
	public float bonusRatio;
	/**
	 * 配股比例
	 */
	public float rightsRatio;
	/**
	 * 配股价格
	 */
	public float rightsPrice;
	/**
	 * 除权日
	 */
	public int exDate;
	/**
	 * 除权日，保留
	 */
	public int recordDate;
	/**
	 * 分红日，保留
	 */
	public int listDate;
	/**
	 * 上市日，保留
	 */
	public int payDate;
	/**
	 * 单次分红金额，保留
	 */
	public float cashDividend;


	public XRItemHK(byte pData[]) {
		this(pData,0);
	}

	public XRItemHK(byte pData[], int offset) {
		// 空数据
		if (pData == null || offset > pData.length)
			return;

		int pos = offset;
		int length = getSize();

		// When fewer than 32 bytes remain, every field stays at zero and nothing is read.
		if(pos+length>pData.length)
			return;
		
		bonusRatio = ByteArrayUtil.readFloat(pData, pos);
		pos += 4;
		rightsRatio = ByteArrayUtil.readFloat(pData, pos);
		pos += 4;
		rightsPrice = ByteArrayUtil.readFloat(pData, pos);
		pos += 4;
		exDate = ByteArrayUtil.readIntLE(pData, pos);
		pos += 4;
		recordDate = ByteArrayUtil.readIntLE(pData, pos);
		pos += 4;
		listDate = ByteArrayUtil.readIntLE(pData, pos);
		pos += 4;
		payDate = ByteArrayUtil.readIntLE(pData, pos);
		pos += 4;
		cashDividend = ByteArrayUtil.readFloat(pData, pos);

	}


}
