package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 通用股票字段包接口.<br>
 *
 */
public interface CommonFieldsPacket
{
    /**
     * 获取证券代码信息
     * @return 证券代码信息对象
     */
    public CodeInfo getCodeInfo();
    
    /**
     * 获取值1
     * @return 值1
     */
    public float getValue1();
    
    /**
     * 获取值1的原始字符串
     * @return 值1的原始字符串
     */
    public String getText1();
    
    /**
     * 获取值2
     * @return 值2
     */
    public float getValue2();
    
    /**
     * 获取值2的原始字符串
     * @return 值2的原始字符串
     */
    public String getText2();
    
    /**
     * 获取值3
     * @return 值3
     */
    public float getValue3();
    
    /**
     * 获取值3的原始字符串
     * @return 值3的原始字符串
     */
    public String getText3();
    
    /**
     * 获取值4
     * @return 值4
     */
    public float getValue4();
    
    /**
     * 获取值4的原始字符串
     * @return 值4的原始字符串
     */
    public String getText4();
    
    /**
     * 获取值5
     * @return 值5
     */
    public float getValue5();
    
    /**
     * 获取值5的原始字符串
     * @return 值5的原始字符串
     */
    public String getText5();

    /**
     * 获取值6
     * @return 值6
     */
    public float getValue6();
    
    /**
     * 获取值6的原始字符串
     * @return 值6的原始字符串
     */
    public String getText6();
    
    /**
     * 获取值7
     * @return 值7
     */
    public float getValue7();
    
    /**
     * 获取整数值1
     * @return 整数值1
     */
    public int getIntValue1();
    
    /**
     * 获取大整数值1
     * @return 大整数值1
     */
    public long getLongValue1();
    
    /**
     * 获取大整数值2
     * @return 大整数值2
     */
    public long getLongValue2();

    /**
     * 获取值8
     * @return 值8
     */
    public float getValue8();

}
