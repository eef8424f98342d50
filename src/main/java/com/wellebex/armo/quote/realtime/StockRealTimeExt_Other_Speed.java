/*
 * Reads a 12-byte speed block from a byte buffer: a 4-byte little-endian float rate, then up and
 * down counts of 4 bytes each. getLength returns 12, which StockRealTimeExt_Other adds to its
 * offset and which equals SIZE.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 股票扩展实时行情其他数据中的速度数据
 **/
public class StockRealTimeExt_Other_Speed {
    public static final int SIZE = 12;

    private float rate;
    private long upCount;
    private long downCount;

    public StockRealTimeExt_Other_Speed(byte[] bb) throws Exception {
        this(bb, 0);
    }

    public StockRealTimeExt_Other_Speed(byte[] bb, int offset) throws Exception {
        rate = ByteArrayTool.readFloatLE(bb, offset);
        offset += 4;

        upCount = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        // This is the last read, so the offset is not advanced; getLength reports the 12 bytes
        // consumed.
        downCount = ByteArrayTool.readIntLE(bb, offset);
    }

    public float getRate() {
        return rate;
    }

    public long getUpCount() {
        return upCount;
    }

    public long getDownCount() {
        return downCount;
    }

    public int getLength() {
        return 12;
    }
}
