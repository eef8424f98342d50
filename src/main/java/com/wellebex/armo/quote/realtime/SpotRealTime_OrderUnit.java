/*
 * Reads one 8-byte price and volume level from a byte buffer, with price first and volume second,
 * each 4 bytes. SpotRealTime steps by SIZE to move from one level to the next.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 分笔要素结构。
 */
public class SpotRealTime_OrderUnit {
    /**
     * 分笔要素的字节长度。 **
     */
    public static final int SIZE = 8;
    /**
     * 买价，卖价。 **
     */
    private long price;
    /**
     * 买量，卖量。 **
     */
    private long volume;

    public SpotRealTime_OrderUnit(byte[] bb) throws Exception {
        this(bb, 0);
    }

    public SpotRealTime_OrderUnit(byte[] bb, int offset) throws Exception {
        price = ByteArrayTool.readUIntLE(bb, offset);
        offset += 4;

        // The offset is not advanced after volume; the caller moves past the level by adding SIZE.
        volume = ByteArrayTool.readUIntLE(bb, offset);
    }

    public long getPrice() {
        return price;
    }

    public long getVolume() {
        return volume;
    }
}
