/*
 * Reads a 20-byte trailer from a byte buffer: a trade count and a trade amount of 4 bytes each,
 * then a 12-byte speed block. StockRealTimeExt reads this trailer right after its inner quote
 * block.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 股票扩展实时行情其他数据
 **/
public class StockRealTimeExt_Other {
    public static final int SIZE = 20;

    public static final int KIND_NONE = 0;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;

    private long tradeCount;
    private long tradeAmount;
    private StockRealTimeExt_Other_Speed speed;

    public StockRealTimeExt_Other(byte[] bb) throws Exception {
        this(bb, 0);
    }

    public StockRealTimeExt_Other(byte[] bb, int offset) throws Exception {
        tradeCount = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        tradeAmount = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        speed = new StockRealTimeExt_Other_Speed(bb, offset);
        // The offset advances by the speed block's own getLength (12), which with the two 4-byte
        // fields gives the 20 in SIZE.
        offset += speed.getLength();
    }

    public long getTradeCount() {
        return tradeCount;
    }

    public long getTradeAmount() {
        return tradeAmount;
    }

    public StockRealTimeExt_Other_Speed getSpeed() {
        return speed;
    }

    /**
     * Returns a constant rather than the bytes read; 20 = 4 + 4 + 12, equal to SIZE.
     */
    public int getLength() {
        return 20;
    }
}
