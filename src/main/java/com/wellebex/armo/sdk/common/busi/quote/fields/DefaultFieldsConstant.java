package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 默认字段常量.<br>
 * 
 * 
 */
public class DefaultFieldsConstant
{
}
