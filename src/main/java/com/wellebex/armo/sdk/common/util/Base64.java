/*
 * Wraps java.util.Base64: encoding uses the basic encoder and decoding the MIME decoder, which
 * ignores line breaks. Null input gives an empty string or an empty array.
 */
package com.wellebex.armo.sdk.common.util;

/**
 * 标准Base64编码（RFC 4648，带填充，不换行），用于把数据集中的二进制列写成JSON字符串。
 */
public class Base64
{
    private Base64()
    {
    }

    public static String encodeToString(byte[] data)
    {
        if (data == null)
        {
            return "";
        }
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text)
    {
        if (text == null)
        {
            return new byte[0];
        }
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
