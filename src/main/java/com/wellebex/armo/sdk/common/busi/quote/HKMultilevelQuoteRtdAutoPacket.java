/*
 * Parses one pushed multi-level quote record from received bytes and exposes its fields through
 * the QuoteRtdAutoPacket getters. The constructor parses immediately, so realTimeData holds the
 * single decoded record that every getter reads. selectCode checks that record's code against the
 * requested one. Price getters are scaled by the inherited priceUnit, while volumes, counts and
 * order numbers are returned as stored.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.utils.CommRealTimeDataSenior;

public class HKMultilevelQuoteRtdAutoPacket extends QuoteRtdAutoPacket {
	/**
	 * Single record decoded from the packet body. It stays null when parsing fails.
	 */
	private CommRealTimeDataSenior realTimeData;
	/**
	 * Set by selectCode from the record's trade number.
	 */
	private int codeIndex;

	public static final int packetType = 0x00000000CD;

	/**
	 * Parses eagerly, so the getters can be used right after construction with no separate unpack
	 * call.
	 */
	public HKMultilevelQuoteRtdAutoPacket(byte[] data) {
		super(data);
		this.setFunctionId(packetType);
		this.parseData(data);
	}

	/**
	 * Decodes the record starting at byte offset 6 of data. On any exception it prints the trace
	 * and a message and returns false, leaving realTimeData as it was.
	 */
	@Override
	public boolean parseData(byte[] data) {
		try {
			this.realTimeData = new CommRealTimeDataSenior(data, 6);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("五档解析失败。。。");
		}
		return false;
	}

	/**
	 * Succeeds only when the one parsed record's CodeInfo equals code. codeIndex changes only on a
	 * match.
	 */
	@Override
	public boolean selectCode(CodeInfo code) {
		if (realTimeData.getCodeInfo().equals(code)) {
			codeIndex = realTimeData.getMultiLevel().getTradeNumber();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Converts the stored integer price to a float by dividing by priceUnit. For example, a raw
	 * bid of 12345 with a priceUnit of 1000 gives 12.345. The other bid and ask price getters
	 * scale the same way.
	 */
	@Override
	public float getBuyPrice1() {
		return realTimeData.getMultiLevel().getBidPrice1() / priceUnit;
	}

	@Override
	public float getBuyPrice2() {
		return realTimeData.getMultiLevel().getBidPrice2() / priceUnit;
	}

	@Override
	public float getBuyPrice3() {
		return realTimeData.getMultiLevel().getBidPrice3() / priceUnit;
	}

	@Override
	public float getBuyPrice4() {
		return realTimeData.getMultiLevel().getBidPrice4() / priceUnit;
	}

	@Override
	public float getBuyPrice5() {
		return realTimeData.getMultiLevel().getBidPrice5() / priceUnit;
	}

	@Override
	public float getSellPrice1() {
		return realTimeData.getMultiLevel().getAskPrice1() / priceUnit;
	}

	@Override
	public float getSellPrice2() {
		return realTimeData.getMultiLevel().getAskPrice2() / priceUnit;
	}

	@Override
	public float getSellPrice3() {
		return realTimeData.getMultiLevel().getAskPrice3() / priceUnit;
	}

	@Override
	public float getSellPrice4() {
		return realTimeData.getMultiLevel().getAskPrice4() / priceUnit;
	}

	@Override
	public float getSellPrice5() {
		return realTimeData.getMultiLevel().getAskPrice5() / priceUnit;
	}

	/**
	 * Count and total getters pass values from the multi-level record through as longs, with no
	 * priceUnit scaling.
	 */
	public long getBidCount() {
		return realTimeData.getMultiLevel().getBidCount();
	}

	public long getTotalVolume() {
		return realTimeData.getMultiLevel().getTotalVolume();
	}

	public long getTotalAmount() {
		return realTimeData.getMultiLevel().getTotalAmount();
	}

	public long getHighLimit() {
		return realTimeData.getMultiLevel().getHighLimit();
	}

	public long getLowLimit() {
		return realTimeData.getMultiLevel().getLowLimit();
	}

	public long getPreClose() {
		return realTimeData.getMultiLevel().getPreClose();
	}

	public long getIndexCount() {
		return realTimeData.getMultiLevel().getIndexCount();
	}

	public long getAskCount() {
		return realTimeData.getMultiLevel().getAskCount();
	}

	public long getTradeCount() {
		return realTimeData.getMultiLevel().getTradeCount();
	}

	public long getTotalTrades() {
		return realTimeData.getMultiLevel().getTotalTrades();
	}

	/**
	 * Ask volumes one to ten are widened to float without dividing by priceUnit, unlike the price
	 * getters.
	 */
	@Override
	public float getSellVolume1() {
		return realTimeData.getMultiLevel().getAskVolume1();
	}

	@Override
	public float getSellVolume2() {
		return realTimeData.getMultiLevel().getAskVolume2();
	}

	@Override
	public float getSellVolume3() {
		return realTimeData.getMultiLevel().getAskVolume3();
	}

	@Override
	public float getSellVolume4() {
		return realTimeData.getMultiLevel().getAskVolume4();
	}

	@Override
	public float getSellVolume5() {
		return realTimeData.getMultiLevel().getAskVolume5();
	}

	@Override
	public float getSellVolume6() {
		return realTimeData.getMultiLevel().getAskVolume6();
	}

	@Override
	public float getSellVolume7() {
		return realTimeData.getMultiLevel().getAskVolume7();
	}

	@Override
	public float getSellVolume8() {
		return realTimeData.getMultiLevel().getAskVolume8();
	}

	@Override
	public float getSellVolume9() {
		return realTimeData.getMultiLevel().getAskVolume9();
	}

	@Override
	public float getSellVolume10() {
		return realTimeData.getMultiLevel().getAskVolume10();
	}

	/**
	 * Order-count getters return the record's buy and sell order numbers per level unchanged.
	 */
	public long getBuyOrders1() {
		return realTimeData.getMultiLevel().getBuyOrders1();
	}

	public long getBuyOrders2() {
		return realTimeData.getMultiLevel().getBuyOrders2();
	}

	public long getBuyOrders3() {
		return realTimeData.getMultiLevel().getBuyOrders3();
	}

	public long getBuyOrders4() {
		return realTimeData.getMultiLevel().getBuyOrders4();
	}

	public long getSellOrders1() {
		return realTimeData.getMultiLevel().getSellOrders1();
	}

	public long getSellOrders2() {
		return realTimeData.getMultiLevel().getSellOrders2();
	}

	public long getSellOrders3() {
		return realTimeData.getMultiLevel().getSellOrders3();
	}

	public long getSellOrders4() {
		return realTimeData.getMultiLevel().getSellOrders4();
	}

	public long getSellOrders5() {
		return realTimeData.getMultiLevel().getSellOrders5();
	}

	public long getSellOrders6() {
		return realTimeData.getMultiLevel().getSellOrders6();
	}

}
