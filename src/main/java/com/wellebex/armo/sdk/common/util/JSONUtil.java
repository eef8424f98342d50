/*
 * Maps Java null to JSONObject.NULL, so putting the value keeps the key instead of removing it.
 */
package com.wellebex.armo.sdk.common.util;

import org.json.JSONObject;

/**
 * JSON相关的小工具。
 */
public class JSONUtil
{
    private JSONUtil()
    {
    }

    /**
     * 把一个值转成可放进JSONObject的形式：null写成JSONObject.NULL，使键在结果中保留。
     */
    public static Object toJsonValue(Object value)
    {
        return value == null ? JSONObject.NULL : value;
    }
}
