/*
 * Names the two charsets used for quote string fields and decodes a fixed-width byte range into a
 * string, dropping zero padding and surrounding whitespace.
 */
package com.wellebex.armo.sdk.common.busi.tool;

import java.nio.charset.Charset;

/**
 * 行情报文中字符串字段的编码。
 */
public enum EncodingType
{
    UTF_8("UTF-8"),
    GBK("GBK");

    private final String charsetName;

    EncodingType(String charsetName)
    {
        this.charsetName = charsetName;
    }

    public String getCharsetName()
    {
        return charsetName;
    }

    /**
     * 解码bytes[offset, offset+length)，去掉末尾补的0字节和空白
     */
    public String decodeRange(byte[] bytes, int offset, int length)
    {
        // A null array, a non-positive length or an offset outside the array gives an empty
        // string.
        if (bytes == null || length <= 0 || offset < 0 || offset >= bytes.length)
        {
            return "";
        }
        // The end is clamped to the array, so a length running past the end decodes only what is
        // present.
        int end = Math.min(bytes.length, offset + length);
        int real = end;
        // Trailing zero bytes are stripped before decoding, so "AB" followed by two zero bytes in
        // a 4-byte field decodes from 2 bytes.
        while (real > offset && bytes[real - 1] == 0)
        {
            real--;
        }
        return new String(bytes, offset, real - offset, Charset.forName(charsetName)).trim();
    }
}
