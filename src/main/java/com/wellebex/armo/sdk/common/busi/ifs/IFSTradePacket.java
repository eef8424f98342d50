/*
 * Fixes the trade system id at 14 for both constructors. Parsed replies set it after parsing, and
 * requests pass it along with the function number.
 */
package com.wellebex.armo.sdk.common.busi.ifs;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class IFSTradePacket extends TradePacket{
	/**
	 * 应答
	 * @param aucData
	 */
	public IFSTradePacket(byte[] aucData) {
		super(aucData);
		setSystemId(14);
	}

	/**
	 * 请求
	 * @param funcNO
	 */
	public IFSTradePacket(int funcNO) {
		super(14,funcNO);
	}
}
