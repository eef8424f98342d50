package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 财务字段的返回定义.<br>
 * 
 * 
 */
public interface FinanceFieldsPacket
{
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue1();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue2();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue3();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue4();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue5();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue6();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue7();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue8();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue9();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue10();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue11();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue12();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue13();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue14();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue15();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue16();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue17();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue18();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue19();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue20();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue21();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue22();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue23();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue24();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue25();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue26();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue27();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue28();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue29();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue30();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue31();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue32();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue33();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue34();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue35();
    /**
     * 获取财务数据
     * @return 财务数据项
     */
    public float getFinanceValue36();
}
