/*
 * Holds the fixed-size header of one monitor event, read little-endian in this order: two 16-bit
 * categories, a 32-bit sequence number, an 8-byte CodeInfo, four single bytes (source type, level,
 * price scale, amount scale), then a 32-bit price and a 32-bit amount. The total is 2+2+4+8+4+4+4
 * = 28 bytes. That fixed size is why getLength is static and lets MarketEventBean step past any
 * header without an instance.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class MarketEvent {
	/** 数据包头长度 */
	private static int LENGTH = 28;
	/** 事件分类 */
	private short category;
	/** 事件子分类 */
	private short subCategory;
	/** 事件序列号 */
	private int seqNo;
	/** 证券信息 */
	private CodeInfo code;
	/** 数据源分类 */
	private byte sourceType;
	/** 事件等级 */
	private byte eventLevel;
	/** 价格精度 */
	private byte priceScale;
	/** 成交量精度 */
	private byte amountScale;
	/** 成交价 */
	private int price;
	/** 成交量  */
	private int amount;

	public MarketEvent(byte[] data, int pos) {
		int curPos = pos;
		// readUShortLE gives 0..65535, and the cast to short turns values above 32767 negative.
		// Likewise, seqNo, price and amount wrap negative at or above 2^31.
		category = (short) ByteArrayUtil.readUShortLE(data, curPos);
		curPos += 2;
		subCategory = (short) ByteArrayUtil.readUShortLE(data, curPos);
		curPos += 2;
		seqNo = (int) ByteArrayUtil.readUIntLE(data, curPos);
		curPos += 4;
		// A CodeInfo parse failure is only printed, so code stays null and construction continues.
		try {
			code = new CodeInfo(data, curPos);
			curPos += 8;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// These bytes stay signed. The packets feed the two scale bytes straight into Math.pow(10,
		// scale), so 0xFE acts as -2.
		sourceType = (byte) data[curPos++];
		eventLevel = (byte) data[curPos++];
		priceScale = (byte) data[curPos++];
		amountScale = (byte) data[curPos++];
		price = (int) ByteArrayUtil.readUIntLE(data, curPos);
		curPos += 4;
		amount = (int) ByteArrayUtil.readUIntLE(data, curPos);
	}
	
	public MarketEvent() {
		
	}
	
	public MarketEvent(short category, short subCategory, int seqNo,
			CodeInfo code, byte sourceType, byte eventLevel, byte priceScale,
			byte amountScale, int price, int amount) {
		this.category = category;
		this.subCategory = subCategory;
		this.seqNo = seqNo;
		this.code = code;
		this.sourceType = sourceType;
		this.eventLevel = eventLevel;
		this.priceScale = priceScale;
		this.amountScale = amountScale;
		this.price = price;
		this.amount = amount;
	}
	
	public short getCategory() {
		return category;
	}
	public void setCategory(short category) {
		this.category = category;
	}
	
	public short getSubCategory() {
		return subCategory;
	}
	public void setSubCategory(short subCategory) {
		this.subCategory = subCategory;
	}
	
	public int getSeqNo() {
		return seqNo;
	}
	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}
	
	public CodeInfo getCode() {
		return code;
	}
	public void setCode(CodeInfo code) {
		this.code = code;
	}
	
	public byte getSourceType() {
		return sourceType;
	}
	
	public byte getEventLevel() {
		return eventLevel;
	}
	public void setEventLevel(byte eventLevel) {
		this.eventLevel = eventLevel;
	}
	
	public byte getPriceScale() {
		return priceScale;
	}
	public void setPriceScale(byte priceScale) {
		this.priceScale = priceScale;
	}
	
	public byte getAmountScale() {
		return amountScale;
	}
	public void setAmountScale(byte amountScale) {
		this.amountScale = amountScale;
	}
	
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	/**
	 * MarketEventBean uses this fixed value to skip the header before reading the descriptive
	 * block.
	 */
	public static int getLength() {
		return LENGTH;
	}
	
}
