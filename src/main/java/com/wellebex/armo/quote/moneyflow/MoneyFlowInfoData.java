/*
 * Decodes one 64-byte money flow breakdown from a byte array at a given offset. It first reads
 * eight floats for inflow, outflow and net amounts, volumes and ratios, then eight ints of order
 * counts, in that fixed order. MoneyFlowData builds five of these in a row and steps SIZE between
 * them, so the read order here is the wire layout.
 */
package com.wellebex.armo.quote.moneyflow;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class MoneyFlowInfoData {
	/**
	 * 8 floats × 4 bytes + 8 ints × 4 bytes = 64. MoneyFlowData's RECORD_SIZE counts this value
	 * five times, so both must change together.
	 */
	public static final int SIZE = 64;
	
	float inflowAmount; //流入金额
	float outflowAmount; //流出金额
	float netAmount; //净买金额
	float inflowVolume; //流入股数
	float outflowVolume; //流出股数
	float netVolume; //净买股数 
	float inflowRatio; //流入占比率
	float outflowRatio; //流出占比率
	int buyCount; //买单
	int sellCount; //卖单
	int buyOrderCount;	//买入委托笔数
	int sellOrderCount; //卖出委托笔数
	int activeBuyCount; //主动买入笔数
	int activeSellCount;//主动卖出笔数
	int maxCount;
	int minCount;	

	/**
	 * 建立一个资金流向分类数据结构
	 */
	public MoneyFlowInfoData(byte[] data, int position){
		// Unlike OrderUnit, this constructor makes no length check; reads run from position to
		// position + 63, with the last int starting at position + 60.
		int nPos = position ;
		inflowAmount = ByteArrayUtil.readFloat(data, nPos);
		nPos += 4;
		outflowAmount = ByteArrayUtil.readFloat(data, nPos);
		nPos += 4;
		netAmount = ByteArrayUtil.readFloat(data, nPos);
		nPos += 4;
		inflowVolume = ByteArrayUtil.readFloat(data, nPos);
		nPos += 4;
		outflowVolume = ByteArrayUtil.readFloat(data, nPos);
		nPos += 4;
		netVolume = ByteArrayUtil.readFloat(data, nPos);
		nPos += 4;
		inflowRatio = ByteArrayUtil.readFloat(data, nPos);
		nPos += 4;
		outflowRatio = ByteArrayUtil.readFloat(data, nPos);
		nPos += 4;
		// From here on the fields are 4-byte ints, starting 32 bytes past position.
		buyCount = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		sellCount = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		buyOrderCount = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		sellOrderCount = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		activeBuyCount = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		activeSellCount = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		maxCount = ByteArrayUtil.readInt(data, nPos);
		nPos += 4;
		// The last field ends exactly at position + 64, so no final step is needed.
		minCount = ByteArrayUtil.readInt(data, nPos);
	}

	/**< 用于获得流入金额 > **/
	public float getInflowAmount() {
		return inflowAmount;
	}

	/**< 用于获得流出金额 > **/
	public float getOutflowAmount() {
		return outflowAmount;
	}

	/**< 用于获得净买金额 > **/
	public float getNetAmount() {
		return netAmount;
	}

	/**< 用于获得流入股数 > **/
	public float getInflowVolume() {
		return inflowVolume;
	}

	/**< 用于获得流出股数 > **/
	public float getOutflowVolume() {
		return outflowVolume;
	}

	/**< 用于获得净买股数 > **/
	public float getNetVolume() {
		return netVolume;
	}

	/**< 用于获得流入占比率 > **/
	public float getInflowRatio() {
		return inflowRatio;
	}

	/**< 用于获得流出占比率 > **/
	public float getOutflowRatio() {
		return outflowRatio;
	}

	/**< 用于获得买单 > **/
	public int getBuyCount() {
		return buyCount;
	}

	/**< 用于获得卖单 > **/
	public int getSellCount() {
		return sellCount;
	}

	/**< 用于获得买入委托笔数 > **/
	public int getBuyOrderCount() {
		return buyOrderCount;
	}

	/**< 用于获得卖出委托笔数 > **/
	public int getSellOrderCount() {
		return sellOrderCount;
	}

	/**< 用于获得主动买入笔数 > **/
	public int getActiveBuyCount() {
		return activeBuyCount;
	}

	/**< 用于获得主动卖出笔数 > **/
	public int getActiveSellCount() {
		return activeSellCount;
	}

	/**< 用于获得最大次数 > **/
	public int getMaxCount() {
		return maxCount;
	}

	/**< 用于获得最小次数 > **/
	public int getMinCount() {
		return minCount;
	}
	
}
