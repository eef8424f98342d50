package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 港股
 * 
 */
public interface HKStockFieldsPacket extends CommonFieldsPacket
{
    /**
     * 获取值9
     * @return 值9
     */
    public float getHKValue9();

    /**
     * 获取委比的字符串
     * @return 委比的字符串
     */
    public String getHKText7();

    /**
     * 获取总成交金额
     * @return 总成交金额
     */
    public float getHKValue10();

    /**
     * 获取成交笔数
     * @return 成交笔数
     */
    public float getValue11();
}
