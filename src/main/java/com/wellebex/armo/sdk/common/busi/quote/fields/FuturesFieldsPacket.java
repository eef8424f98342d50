package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 期货
 * 
 */
public interface FuturesFieldsPacket extends CommonFieldsPacket
{
    /**
     * 获取持仓量
     * @return 持仓量
     */
    public int getIntValue2();
    
    /**
     * 获取昨结算
     * @return 昨结算
     */
    public int getIntValue3();
    
    /**
     * 获取昨收
     * @return 昨收
     */
    public int getIntValue4();
    
    /**
     * 获取昨日持仓量
     * @return 昨日持仓量
     */
    public int getIntValue5();

    /**
     * 获取买一价的原始字符串。
     * @return 买一价的原始字符串
     */
    public String getText7();
 
    /**
     * 获取值9
     * @return 值9
     */
    public float getValue9();

    /**
     * 获取均价
     * @return 均价
     */
    public float getValue10();
    
    /**
     * 获取实时持仓量
     * @return 实时持仓量
     */
    public long getLongValue3();

    /**
     * 获取实时结算价
     * @return 实时结算价
     */
    public long getLongValue4();

    /**
     * 获取实时昨结价
     * @return 实时昨结价
     */
    public int getIntValue6();

    /**
     * 获取新开仓
     * @return 新开仓
     */
    public int getIntValue7();

    /**
     * 获取新平仓
     * @return 新平仓
     */
    public int getIntValue8();

    /**
     * 获取开盘盘前持仓量
     * @return 开盘盘前持仓量
     */
    public int getIntValue9();
    /**
     * 获取整数值10
     * @return 整数值10
     */
    public int getIntValue10();

}
