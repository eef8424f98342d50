package com.wellebex.armo.quote.moneyflow;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**< 资金流向数据应答 > **/
public class AnsMoneyFlowData extends AnswerData {
	/** 资金流向数据个数 **/
	short count;
	/** 资金流向数据项. <br> */
	List<MoneyFlowData> items;
	/** 应答状态码. <br> */
	short status;

	/**
	 * 建立一个资金流向数据应答实例，并保存接收到的原始数据.  <br>
	 * <b>返回：</b><br>
	 * <ul><li> AnsMoneyFlowData对象实例</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 读取数据偏移量错误异常</li></ul>
	 * */
	public AnsMoneyFlowData(byte[] data) throws Exception {
		// The two-argument constructor does not set rawData, so only this entry point keeps the
		// received bytes for getRawData.
		this(data, 0);
		this.rawData = data;
	}

	/**
	 * 建立一个资金流向数据应答实例.  <br>
	 * <b>参数：</b><br>
	 * <ul><li> data 用于构造对象的byte数组 </li></ul>
	 * <b>返回：</b><br>
	 * <ul><li> AnsMoneyFlowData对象实例</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 读取数据偏移量错误异常</li></ul>
	 * */
	public AnsMoneyFlowData(byte[] data/*应答数据源*/, int position/*偏移位置*/) throws Exception {
		int nPos;
		// 构造应答头
		head = new DataHead(data, position);

		// 构造其它应答头成员
		nPos = position + 16;
		// The record count and status follow the 16-byte DataHead; items start at position + 20.
		this.count = ByteArrayUtil.readShort(data, nPos);
		nPos += 2;
		this.status = ByteArrayUtil.readShort(data, nPos);
		nPos += 2;

		// A count of zero or less leaves items empty rather than null.
		items = new ArrayList<MoneyFlowData>();
		/** 记录实例 **/
		for (int i = 0; i < count; i++) {
			MoneyFlowData moneyFlowData = new MoneyFlowData(data,nPos);
			items.add(moneyFlowData);
			// Records are fixed width, so record i starts at position + 20 + i * 358.
			nPos += MoneyFlowData.RECORD_SIZE;
		}
	}

	/** 用于获得资金流向数据个数. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 返回资金流向数据的记录个数</li></ul> */
	public int getCount() {
		return count;
	}

	/** 用于获得资金流向数据项. <br>
	 * <b>返回：</b><br>
	 * <ul><li> List<MoneyFlowData>对象实例列表</li></ul> */
	public List<MoneyFlowData> getItems() {
		return items;
	}

	/**
	 * 用于获得接收到的原始数据 <br>
	 * <b>返回：</b><br>
	 * <ul><li> 应答包原始数据字节数组</li></ul> */
	@Override
	public byte[] getRawData() {
		return rawData;
	}
}
