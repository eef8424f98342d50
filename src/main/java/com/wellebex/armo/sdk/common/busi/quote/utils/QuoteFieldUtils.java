/*
 * Reads one field of a quote field answer from a byte buffer by field id. It returns either the
 * bytes the field takes, so a parser can step to the next field, or the decoded value. Strings
 * carry a one-byte length prefix and blobs a two-byte little-endian length; numbers are 2, 4 or 8
 * bytes. A global value mode widens some volume and amount fields to 8 bytes. Because
 * getFieldLength and readFieldValue share that mode, it must not change between measuring and
 * reading one record.
 */
package com.wellebex.armo.sdk.common.busi.quote.utils;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.UnsupportedEncodingException;

/**
 * 按字段号读取行情字段应答中的一个字段。字段的类型和宽度与QuoteFieldBean.parseField一致：
 * <ul>
 * <li>1、120、121：1字节长度 + UTF-8字符串</li>
 * <li>117：2字节长度 + 数据</li>
 * <li>3：4字节无符号整数；2、46~49、52~98的偶数等：4字节整数</li>
 * <li>4~44、51、78、106：4字节浮点</li>
 * <li>50、51、53~71的奇数、100、101：宽值模式（valueMode为2）下8字节长整数，否则4字节</li>
 * <li>93：2字节整数；-1、-2：8字节长整数；其它字段按4字节整数</li>
 * </ul>
 * 宽值模式是全局状态，解析一条记录前按证券类别设置。
 */
public class QuoteFieldUtils
{
    /** 普通模式 */
    public static final byte VALUE_MODE_NORMAL = 1;
    /** 宽值模式：部分成交量、金额字段为8字节 */
    public static final byte VALUE_MODE_WIDE = 2;

    /**
     * Volatile and shared by every thread and every caller. Any change to it affects all records
     * parsed afterwards.
     */
    private static volatile byte valueMode = VALUE_MODE_NORMAL;

    private QuoteFieldUtils()
    {
    }

    public static void setValueMode(byte mode)
    {
        valueMode = mode;
    }

    public static byte getValueMode()
    {
        return valueMode;
    }

    private static boolean isWideField(int fieldId)
    {
        if (fieldId == 50 || fieldId == 51 || fieldId == 100 || fieldId == 101)
        {
            return true;
        }
        // In the 53–71 range only odd ids are wide, so 53, 55 … 71 count and 54 does not.
        return fieldId >= 53 && fieldId <= 71 && (fieldId % 2) == 1;
    }

    private static boolean isFloatField(int fieldId)
    {
        // Ids 6, 16 and 32 are left out of the 4–44 range and fall back to integers.
        return (fieldId >= 4 && fieldId <= 44 && fieldId != 6 && fieldId != 16 && fieldId != 32)
                || fieldId == 51 || fieldId == 78 || fieldId == 106;
    }

    /**
     * 字段在data[position]处占用的字节数
     */
    public static int getFieldLength(byte fieldId, byte[] data, int position)
    {
        switch (fieldId)
        {
        case 1:
        case 120:
        case 121:
            // The value is the length byte plus the byte itself, so a first byte of 5 takes 6
            // bytes. & 0xFF keeps lengths of 128–255 from going negative.
            return (data[position] & 0xFF) + 1;
        case 117:
            // Two length bytes plus the data length they hold.
            return 2 + ByteArrayUtil.readShortLE(data, position);
        case 93:
            return 2;
        case -1:
        case -2:
            return 8;
        default:
            // For example, field 61 takes 8 bytes in wide mode and 4 otherwise, while field 60
            // always takes 4.
            if (valueMode == VALUE_MODE_WIDE && isWideField(fieldId))
            {
                return 8;
            }
            return 4;
        }
    }

    /**
     * 读取data[position]处的字段值：字符串为String，整数为Integer/Long，浮点为Float，117为byte[]
     */
    public static Object readFieldValue(byte fieldId, byte[] data, int position)
    {
        switch (fieldId)
        {
        case 1:
        case 120:
        case 121:
        {
            int length = data[position] & 0xFF;
            try
            {
                // Surrounding whitespace is trimmed from the decoded string.
                return new String(data, position + 1, length, "UTF-8").trim();
            }
            catch (UnsupportedEncodingException e)
            {
                return new String(data, position + 1, length).trim();
            }
        }
        case 117:
        {
            int length = ByteArrayUtil.readShortLE(data, position);
            // A negative length read from the buffer yields an empty array instead of throwing.
            byte[] b = new byte[Math.max(0, length)];
            System.arraycopy(data, position + 2, b, 0, b.length);
            return b;
        }
        case 93:
            return Short.valueOf(ByteArrayUtil.readShortLE(data, position));
        case 3:
            return Long.valueOf(ByteArrayTool.readUIntLE(data, position));
        case -1:
        case -2:
            return Long.valueOf(ByteArrayTool.readLongLE(data, position));
        default:
            // The wide check comes first, so in wide mode field 50 is read as an 8-byte long and
            // field 51 as a long instead of a float.
            if (valueMode == VALUE_MODE_WIDE && isWideField(fieldId))
            {
                return Long.valueOf(ByteArrayTool.readLongLE(data, position));
            }
            if (fieldId == 50)
            {
                // In normal mode field 50 is an unsigned 4-byte value widened to a Long, so values
                // above Integer.MAX_VALUE stay positive.
                return Long.valueOf(ByteArrayTool.readUIntLE(data, position));
            }
            if (isFloatField(fieldId))
            {
                return Float.valueOf(ByteArrayUtil.readFloat(data, position));
            }
            return Integer.valueOf(ByteArrayUtil.readIntLE(data, position));
        }
    }
}
