/*
 * Decodes the variable-length descriptive part of an event: two 32-bit scales, four 32-bit byte
 * lengths, then four GBK strings in the order code, name, suffix, remark. The packets use
 * priceScale and volumeScale as decimal places when formatting, and suffix as the unit text.
 * getLength recomputes the block size from the decoded strings rather than from the stored
 * lengths.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class MarketMonitorXmlBean {
	/* 定义字符集为GBK */
	private final String charset = "GBK";
	/** 事件代码 */
	private String code;
	/** 事件描述 */
	private String name;
	/** 事件价格精度 */
	private int priceScale;
	/** 事件成交量精度 */
	private int volumeScale;
	/** 事件后缀 */
	private String suffix;
	/** 事件备注 */
	private String remark;
	/** code,name,suffix,remark的长度 */
	private int[] lengths = new int[4];
	
	public MarketMonitorXmlBean() {}
	public MarketMonitorXmlBean(String code, String name, int priceScale, int volumeScale,
			String suffix, String remark) {
		this.code = code;
		this.name = name;
		this.priceScale = priceScale;
		this.volumeScale = volumeScale;
		this.suffix = suffix;
		this.remark = remark;
	}
	public MarketMonitorXmlBean(byte[] data, int pos) {
		priceScale = (int) ByteArrayUtil.readUIntLE(data, pos);
		pos += 4;
		volumeScale = (int) ByteArrayUtil.readUIntLE(data, pos);
		pos += 4;
		for (int i = 0; i < 4; i++) {
			lengths[i] = (int) ByteArrayUtil.readUIntLE(data, pos);
			pos += 4;
		}
		// Any failure here, including a copy past the end of data, is printed and leaves the
		// remaining strings null.
		try {
			byte temp[] = new byte[lengths[0]];
			System.arraycopy(data, pos, temp, 0, lengths[0]);
			code = new String(temp, charset);
			pos += lengths[0];
			temp = new byte[lengths[1]];
			System.arraycopy(data, pos, temp, 0, lengths[1]);
			name = new String(temp, charset);
			pos += lengths[1];
			temp = new byte[lengths[2]];
			System.arraycopy(data, pos, temp, 0, lengths[2]);
			suffix = new String(temp, charset);
			pos += lengths[2];
			temp = new byte[lengths[3]];
			System.arraycopy(data, pos, temp, 0, lengths[3]);
			remark = new String(temp, charset);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * 获取数据包总长度
	 * @return
	 */
	public int getLength() {
		// If any string is null, the NullPointerException is caught and this returns 0. Example:
		// code "6" (1 byte), name 大笔买入 (8 GBK bytes), empty suffix, and a 4-byte remark give
		// 24+1+8+0+4 = 37.
		int result = 0;
		try {
			/* 24：2个int + 4个int */
			result = 24 + code.getBytes(charset).length
			+ name.getBytes(charset).length
			+ suffix.getBytes(charset).length
			+ remark.getBytes(charset).length;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public int getPriceScale() {
		return priceScale;
	}
	public void setPriceScale(int priceScale) {
		this.priceScale = priceScale;
	}
	
	public int getVolumeScale() {
		return volumeScale;
	}
	public void setVolumeScale(int volumeScale) {
		this.volumeScale = volumeScale;
	}
	
	public String getSuffix() {
		return suffix;
	}
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
