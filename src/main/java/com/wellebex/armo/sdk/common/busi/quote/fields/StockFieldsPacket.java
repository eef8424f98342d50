package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 股票行情包
 */
public interface StockFieldsPacket extends CommonFieldsPacket, FinanceFieldsPacket{
	
	/**
	 * @return ratio 获取换手率
	 */
	public float getRatio();

}
