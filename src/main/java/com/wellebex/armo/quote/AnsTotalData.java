/*
 * Parses a paged list of values. The 16-byte head is followed by little-endian recordCount and
 * pageIndex shorts at 16 and 18, then recordCount little-endian 4-byte ints from 20, each widened
 * to long. The other constructors and the setters fill the same fields directly, without bytes.
 */
package com.wellebex.armo.quote;

import android.util.Log;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应答序列数组类<br>
 * Total (total0,total1,...)
 */
public class AnsTotalData extends AnswerData {

	public static long getVersionCode(){
		return 7786016115129587713L;
	}

	private short recordCount;//码值数量
	private short pageIndex;//页索引
	private List<Long> values;
	
	public AnsTotalData(){
		
	}

	public AnsTotalData(short recordCount,short pageIndex,List<Long> values) {
		this.recordCount = recordCount;
		this.pageIndex = pageIndex;
		this.values = values;
	}

	/**
	 * 构造函数
	 * 
	 * @param b
	 */
	public AnsTotalData(byte[] b) {
		this(b, 0);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param b
	 * @param offset
	 */
	public AnsTotalData(byte[] b,int offset) {
		super(b, offset);
		Log.e("test", "size123---" + b.length);
		head = new DataHead(b, offset); // 返回head
		// Offsets below are relative to the given offset, past the 16-byte head.
		offset += 16; // 移动偏移量
		// 读取码值总个数
		recordCount = ByteArrayUtil.readShortLE(b, offset);
		offset += 2;
		Log.e("test", "size321---" + recordCount);
		pageIndex = ByteArrayUtil.readShortLE(b, offset);
		offset += 2;
		values = new ArrayList<Long>();
		// 读码值列表
		for (int i = 0; i < recordCount; i++) {
			// With recordCount 3, ints are read at offsets 20, 24 and 28, so the buffer must reach
			// offset + 32. A negative recordCount leaves the list empty.
			long value = ByteArrayUtil.readIntLE(b, offset);
			values.add(value);
			offset += 4;
		}
		
	}
	
	public short getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(short recordCount) {
		this.recordCount = recordCount;
	}

	public short getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(short pageIndex) {
		this.pageIndex = pageIndex;
	}

	public List<Long> getValues() {
		return values;
	}

	public void setValues(List<Long> values) {
		this.values = values;
	}
}
