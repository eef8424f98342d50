/*
 * Parses one stock's ex-rights record: an 8-byte code, a little-endian entry count, 2 reserved
 * bytes, then that many 32-byte XRItemHK entries.
 */
package com.wellebex.armo.sdk.common.busi.quote.hk;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 简化除数据
 */
public class AnsXRHK {

	/**
	 * 股票代码
	 */
	public CodeInfo code;
	/**
	 * 个数
	 */	
	public short itemCount;
	/**
	 * 保留字段，不需解析
	 */
	public short reserved;
	/**
	 * 具体各次除权信息
	 */
	public List<XRItemHK> items;

	private int byteSize;
	public int getByteSize() {
		return byteSize;
	}

	public AnsXRHK(byte pData[]) throws Exception{
		this(pData,0);
	}

	public AnsXRHK(byte pData[], int offset) throws Exception {
		// 空数据
		if (pData == null || offset >= pData.length)
			return;

		code = new CodeInfo(pData, offset);
		int pos = offset + 8;

		itemCount = ByteArrayTool.readShortLE(pData, pos);
		pos += 2 + 2; //跳过保留字段
		// byteSize counts the 12-byte header plus each entry, so 3 entries give 12 + 3 × 32 = 108;
		// AnsSimpleFileHK uses it to find the next record.
		byteSize += 8 + 4;

		items = new ArrayList<XRItemHK>(itemCount);
		for (int i = 0; i < itemCount; i++) {
			XRItemHK item  = new XRItemHK(pData, pos);
			pos += item.getSize();
			byteSize += item.getSize();
			items.add(item);
		}
	}
}
