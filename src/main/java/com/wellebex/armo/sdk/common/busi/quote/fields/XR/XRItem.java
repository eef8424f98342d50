/*
 * Decodes one fixed 20-byte record: a little-endian int date followed by four floats at
 * consecutive 4-byte offsets. If the array is null or fewer than 20 bytes remain, every field
 * stays zero, but getByteSize still reports 20, so a caller such as AnsXR still advances by a full
 * record.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields.XR;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 除权除息数据项
 */
public class XRItem {
    /** 数据项长度 */
    public static final int SIZE = 20;

    /** 日期 */
    public int date;

    /** 数据1 */
    public float value1;

    /** 数据2 */
    public float value2;

    /** 数据3 */
    public float value3;

    /** 数据4 */
    public float value4;

    /**
     * 根据数据流解析除权除息数据项
     *
     * @param b 数据流
     */
    public XRItem(byte[] b) {
        this(b, 0);
    }

    /**
     * 根据数据流解析除权除息数据项
     *
     * @param b      数据流
     * @param offset 偏移量
     */
    public XRItem(byte[] b, int offset) {
        if (b == null || offset > b.length)
            return;
        // Checking the whole 20-byte span before reading means a truncated tail leaves all fields
        // at zero instead of partly filled.
        if (offset + SIZE > b.length)
            return;

        date = ByteArrayUtil.readIntLE(b, offset);

        // Each pre-increment moves the offset on by 4, so the four values come from bytes 4, 8, 12
        // and 16 of the record.
        value1 = ByteArrayUtil.readFloat(b, offset += 4);
        value2 = ByteArrayUtil.readFloat(b, offset += 4);
        value3 = ByteArrayUtil.readFloat(b, offset += 4);
        value4 = ByteArrayUtil.readFloat(b, offset += 4);
    }

    /**
     * 获取字节数
     *
     * @return 字节数
     */
    public int getByteSize() {
        return SIZE;
    }
}
