/*
 * Reads a fixed 12-byte record from a byte array at a given offset and keeps its two values as
 * longs. The first value is read with ByteArrayUtil.readInt, and the second is a little-endian
 * long that starts four bytes later.
 */
package com.wellebex.armo.sdk.common.busi.quote.utils;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * Stock level information: a 4-byte value followed by an 8-byte value.
 */

public class StockLevelInfo {

    public static final int SIZE = 12;

    private long firstValue;
    private long secondValue;

    public static int getSize(){
        return 12;
    }

    public long getFirstValue() {
        return firstValue;
    }

    public long getSecondValue() {
        return secondValue;
    }


    /**
     * The array needs at least index+12 bytes; for example, index 24 reads bytes 24 to 27 and then
     * 28 to 35.
     */
    public StockLevelInfo(byte[] b, int index) {
        firstValue  = ByteArrayUtil.readInt(b, index);
        secondValue = ByteArrayTool.readLongLE(b, index+4);
    }


    public StockLevelInfo(byte[] b) {
        this(b, 0);
    }
}
