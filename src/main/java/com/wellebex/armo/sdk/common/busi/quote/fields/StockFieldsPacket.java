package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 股票行情包
 */
public interface StockFieldsPacket extends CommonFieldsPacket, FinanceFieldsPacket{

}
