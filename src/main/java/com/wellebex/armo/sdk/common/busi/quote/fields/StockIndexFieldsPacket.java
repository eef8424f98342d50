package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 指数行情包
 */
public interface StockIndexFieldsPacket extends CommonFieldsPacket{

}
