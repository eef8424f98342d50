package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 指数行情包
 */
public interface StockIndexFieldsPacket extends CommonFieldsPacket{

	/**
	 * @return firstValue 获取第一赋值
	 */
	public long getFirstValue();

	/**
	 * @return secondValue 获取第二赋值
	 */
	public long getSecondValue();

}
