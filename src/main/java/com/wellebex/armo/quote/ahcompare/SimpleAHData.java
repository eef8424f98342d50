/*
 * Decodes one 84-byte AH comparison record: an A-share block and an H-share block of the same
 * shape, followed by a premium rate. Each block is an 8-byte CodeInfo, a 24-byte zero-padded name
 * decoded with the caller's encoding, then price and volume as little-endian ints. The constructor
 * walks these offsets in order.
 */
package com.wellebex.armo.quote.ahcompare;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 类功能描述：AH股对比的请求和响应初级数据结构
 */
public class SimpleAHData
{
    /**
     * Each share block is 8 + 24 + 4 + 4 = 40 bytes; two blocks for A and H plus 4 bytes for the
     * premium rate give 84.
     */
    public static final int SIZE = 84;

    /** 以下属性是A股代码信息 */
    /** A股市场 */
    private CodeInfo aShareCode;
    /** A股名称 */
    private String aShareName;
    /** A股当前价 */
    private int aSharePrice;
    /** A股实时成交量 */
    private int aShareVolume;

    /** 以下属性是H股代码信息 */
    /** H股市场 */
    private CodeInfo hShareCode;
    /** H股名称 */
    private String hShareName;
    /** H股当前价 */
    private int hSharePrice;
    /** H股实时成交量 */
    private int hShareVolume;

    /** 以下属性是A、H股比值，4bytes */
    private int premiumRate;

    public CodeInfo getAShareCode()
    {
        return aShareCode;
    }

    public String getAShareName()
    {
        return aShareName;
    }

    public int getASharePrice()
    {
        return aSharePrice;
    }

    public int getAShareVolume()
    {
        return aShareVolume;
    }

    public CodeInfo getHShareCode()
    {
        return hShareCode;
    }

    public String getHShareName()
    {
        return hShareName;
    }

    public int getHSharePrice()
    {
        return hSharePrice;
    }

    public int getHShareVolume()
    {
        return hShareVolume;
    }

    public int getPremiumRate()
    {
        return premiumRate;
    }


    public SimpleAHData(byte[] rawData, int start, String encoding) throws Exception
    {
        int pos = start;

        /** 以下属性是A股代码信息 */
        aShareCode = new CodeInfo(rawData, pos);
        pos += 8;

        // Counts name bytes up to the first zero inside the 24-byte slot: for "ABC" followed by
        // zeros, end is 3, and with no zero all 24 bytes are decoded.
        int end = 0;
        for (int i = 0; i < 24; i++)
        {
            if (rawData[pos + i] == 0)
                break;
            end++;
        }

        aShareName = new String(rawData, pos, end, encoding);
        // Advances by the full slot width rather than by end, so the price starts at a fixed
        // offset whatever the name length.
        pos += 24;

        aSharePrice = ByteArrayUtil.readIntLE(rawData, pos);
        pos += 4;

        aShareVolume = ByteArrayUtil.readIntLE(rawData, pos);
        pos += 4;

        /** 以下属性是H股代码信息 */
        hShareCode = new CodeInfo(rawData, pos);
        pos += 8;

        end = 0;
        for (int i = 0; i < 24; i++)
        {
            if (rawData[pos + i] == 0)
                break;
            end++;
        }

        hShareName = new String(rawData, pos, end, encoding);
        pos += 24;

        hSharePrice = ByteArrayUtil.readIntLE(rawData, pos);
        pos += 4;

        hShareVolume = ByteArrayUtil.readIntLE(rawData, pos);
        pos += 4;

        /** 以下属性是A、H股比值，4bytes */
        premiumRate = ByteArrayUtil.readIntLE(rawData, pos);
    }

}
