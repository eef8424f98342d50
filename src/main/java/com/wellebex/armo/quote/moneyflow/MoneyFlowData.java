/*
 * Decodes one fixed-size money flow record from a byte array: an 8-byte code header, eight scalar
 * fields, then five MoneyFlowInfoData breakdowns read back to back. All reads stay within position
 * to position + RECORD_SIZE, so a list reader can place records one after another by stepping
 * RECORD_SIZE.
 */
package com.wellebex.armo.quote.moneyflow;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class MoneyFlowData {
	/**
	 * Bytes per record: 8 code bytes, plus 30 bytes of scalars (four ints, a 2-byte type, a float
	 * and two ints), plus 5 × MoneyFlowInfoData.SIZE 64, gives 38 + 320 = 358. Changing any field
	 * width here must change this total.
	 */
	public static final int RECORD_SIZE = 358;

	CodeInfo codeInfo; //股票代码
	int volume; //成交量
	int amount; //成交金额
	int tradeCount;//成交笔数
	int orderCount;//委托笔数 
	char type;//数据类型
	float ratio;//攻击波
	int netFlow;//净流入
	int turnover;

	MoneyFlowInfoData extraLarge; //超大单数据
	MoneyFlowInfoData large;//大单数据 
	MoneyFlowInfoData medium; //中单数据
	MoneyFlowInfoData small;//小单数据 
	MoneyFlowInfoData total;//合计数据

	/**
	 * 建立一个资金流向数据结构
	 *
	 * @throws Exception
	 *             解包代码信息时的异常
	 */
	public MoneyFlowData(byte[] data, int position) throws Exception {
		int nPos;
		codeInfo = new CodeInfo(data, position);
		// CodeInfo is taken to fill the first 8 bytes, and the scalars start right after it.
		nPos = position + 8;
		volume = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		amount = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		tradeCount = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		orderCount = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		// The type occupies 2 bytes; it is read as a short, then cast to a 16-bit char with no
		// range check.
		type = (char)ByteArrayUtil.readShort(data, nPos);
		nPos += 2;
		ratio = ByteArrayUtil.readFloat(data, nPos);
		nPos += 4;
		netFlow = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		turnover = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;

		// The five breakdowns follow each other in fixed order: extra large, large, medium, small,
		// total, each 64 bytes. No step is added after total because nothing follows it.
		extraLarge = new MoneyFlowInfoData(data, nPos);
		nPos += MoneyFlowInfoData.SIZE;
		large = new MoneyFlowInfoData(data, nPos);
		nPos += MoneyFlowInfoData.SIZE;
		medium = new MoneyFlowInfoData(data, nPos);
		nPos += MoneyFlowInfoData.SIZE;
		small = new MoneyFlowInfoData(data, nPos);
		nPos += MoneyFlowInfoData.SIZE;
		total = new MoneyFlowInfoData(data, nPos);
	}

	/**< 用于获得代码信息 > **/
	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	/**< 用于获得成交量 > **/
	public int getVolume() {
		return volume;
	}

	/**< 用于获得成交金额 > **/
	public int getAmount() {
		return amount;
	}

	/**< 用于获得成交笔数 > **/
	public int getTradeCount() {
		return tradeCount;
	}

	/**< 用于获得委托笔数 > **/
	public int getOrderCount() {
		return orderCount;
	}

	/**< 用于获得数据类型 > **/
	public char getType() {
		return type;
	}

	/**< 用于获得攻击波 > **/
	public float getRatio() {
		return ratio;
	}

	/**< 用于获得净流入 > **/
	public int getNetFlow() {
		return netFlow;
	}

	/**< 用于获得换手率 > **/
	public int getTurnover() {
		return turnover;
	}

	/**< 用于获得超大单数据 > **/
	public MoneyFlowInfoData getExtraLarge() {
		return extraLarge;
	}

	/**< 用于获得大单数据  > **/
	public MoneyFlowInfoData getLarge() {
		return large;
	}

	/**< 用于获得中单数据 > **/
	public MoneyFlowInfoData getMedium() {
		return medium;
	}

	/**< 用于获得小单数据 > **/
	public MoneyFlowInfoData getSmall() {
		return small;
	}

	/**< 用于获得合计数据 > **/
	public MoneyFlowInfoData getTotal() {
		return total;
	}
}
