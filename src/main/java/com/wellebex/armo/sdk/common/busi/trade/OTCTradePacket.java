/*
 * Thin subclass of TradePacket whose two constructors only pass their argument to the matching
 * parent constructor.
 */
package com.wellebex.armo.sdk.common.busi.trade;

/**
 * 场外（OTC）及金融产品业务数据包的基类，按普通交易包方式运作：请求为单行数据集，应答按行读取。
 */
public class OTCTradePacket extends TradePacket
{
	/**
	 * 依据收到的数据包创建
	 */
	public OTCTradePacket(byte[] bsData)
	{
		super(bsData);
	}

	/**
	 * 创建指定功能号的请求包
	 */
	public OTCTradePacket(int functionId)
	{
		super(functionId);
	}
}
