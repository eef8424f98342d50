/*
 * Small parsing helpers; parseIntOr turns text into an int without ever throwing.
 */
package com.wellebex.armo.sdk.common.util;

/**
 * 通用小工具。
 */
public class CommUtil
{
    private CommUtil()
    {
    }

    /**
     * 把文本解析成整数（去掉首尾空白，支持0x开头的十六进制）；为空或不是整数时返回defaultValue
     */
    public static int parseIntOr(String text, int defaultValue)
    {
        if (text == null)
        {
            return defaultValue;
        }
        String s = text.trim();
        if (s.length() == 0)
        {
            return defaultValue;
        }
        try
        {
            if (s.startsWith("0x") || s.startsWith("0X"))
            {
                // Hex is parsed as a signed int, so 0x7FFFFFFF works but 0xFFFFFFFF overflows and
                // returns defaultValue.
                return Integer.parseInt(s.substring(2), 16);
            }
            return Integer.parseInt(s);
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }
}
