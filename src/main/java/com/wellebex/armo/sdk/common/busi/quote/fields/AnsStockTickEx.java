/*
 * Parses a tick-by-tick reply into StockTick entries in packet order. After the head and 16 bytes
 * come a little-endian int serial and int count. Then count fixed-width ticks follow, each 24 or
 * 28 bytes wide. The width is chosen once per packet from the configured protocol type and the
 * head's code type, and the same flag is passed to each StockTick so its parser and the offset
 * step agree.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.stocktick.StockTick;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情返回的逐笔数据包子元素（逐笔成交+逐笔委托）集合对象。
 * 
 * @see StockTick
 * @see DtkConfig
 * 
 */
public class AnsStockTickEx extends AnswerData
{
    /** 本次请求对应的条数 int */
    private int count;

    /** 本次请求长度 long */
    private long serial;

    /** 逐笔委托/逐笔成交集合 按照封包的时间顺序排列 */
    private List<StockTick> ticks;

    public AnsStockTickEx(byte[] arrayValue) throws Exception
    {
        this(arrayValue, 0);
    }

    /**
     * @param arrayValue 要解析的数据
     * @param nOff 解析的起始偏移位置
     * @throws Exception
     */
    public AnsStockTickEx(byte[] arrayValue, int nOff) throws Exception
    {

        super(arrayValue, nOff);

        // For a null buffer or an offset at or past the end, parsing stops here: ticks stays null
        // and count and serial stay 0.
        if (arrayValue == null || nOff >= arrayValue.length)
        {
            return;
        }
        nOff += 16;
        // serial occupies 4 bytes, read like the count field that follows it.
        this.serial = ByteArrayUtil.readIntLE(arrayValue, nOff);
        nOff += 4;
        this.count = ByteArrayUtil.readIntLE(arrayValue, nOff);
        nOff += 4;

        // 是否按28字节格式解析逐笔数据，否则按24字节解析
        boolean is20070000EX = false;

        // The 28-byte form can be chosen only under protocol type 64 with a parsed head. Otherwise
        // 24 bytes are used.
        if (DtkConfig.getInstance().getProtocolType() == 64 && head != null)
        {
            int type = this.head.getCodeInfo().getCodeType();
            if ((type & 0xff00) == 0x1100 || (type & 0xff00) == 0x1200
                    || (type & 0xff00) == 0x1300)
            {
                is20070000EX = true;
            }
            // 类型为0时，若剩余长度按28字节恰好分成count条，则按28字节解析
             else if ((type & 0xff00)==0)
            {
                // Example: with count 10 and 280 bytes left, 280 / 28 = 10, so the 28-byte width
                // is used. With 240 bytes left, 240 / 28 = 8, so the width stays at 24.
                int len_remain=arrayValue.length-nOff;
                if (len_remain / 28 ==count)
                {
                    is20070000EX = true;
                }
            }
        }

        int weight_stock=24;
        if (is20070000EX)
        {
            weight_stock=28;
        }
        // Caps the initial capacity at the number of ticks that actually fit in the buffer, so a
        // large count does not pre-allocate a huge list. The loop still runs count times.
        int capacity = Math.max(0,
                Math.min(count, (arrayValue.length - nOff) / weight_stock));
        this.ticks = new ArrayList<StockTick>(capacity);
        for (int index = 0; index < count; index++)
        {

            StockTick lastStockTick = new StockTick(arrayValue, nOff, is20070000EX);
            this.ticks.add(lastStockTick);
            // The offset steps by the chosen width, not by anything reported by the StockTick, so
            // the flag and the width must match.
            nOff = nOff + weight_stock;
        }
    }

    public int getCount()
    {
        return count;
    }

    public long getSerial()
    {
        return serial;
    }

    /**
     * 获取包所承载的成交/委托队列。
     * 
     * @return 逐笔成交或逐笔委托数据集合
     */
    public List<StockTick> getTicks()
    {
        return ticks;
    }

}
