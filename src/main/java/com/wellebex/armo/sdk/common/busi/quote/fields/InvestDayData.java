package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 
 * 资金眼数据结构.<br>
 * 
 */
public class InvestDayData
{
    /**
     * 类型型1： 包含High以下4字段
     */
    public static final byte TYPE_ONE = 0x01;

    /**
     * 类型型2： 不包含High以下4字段
     */
    public static final byte TYPE_TWO = 0x02;

    /**
     * 长度 int
     */
    private int length;

    /**
     * 时间 int 4
     */
    private long value1;

    /**
     * 开盘价 int 4
     */
    private long value2;

    /**
     * 收盘价 int 4
     */
    private long value3;

    /**
     * 成交量 int 4
     */
    private long value4;

    /**
     * 委买价 int 4
     */
    private long value5;

    /**
     * 委买量 int 4
     */
    private long value6;

    /**
     * 委卖价 int 4
     */
    private long value7;

    /**
     * 委卖量 int 4
     */
    private long value8;

    /**
     * 类型1： 包含最高以下4个字段, 类型2： 不包含最高以下4个字段 byte 1 TYPE1;
     */
    private byte byteValue1;

    /**
     * 最高 int 4
     */
    private int intValue1;

    /**
     * 最高时间点 byte 1
     */
    private byte byteValue2;

    /**
     * 最高时间点 按照Time的格式 int 4
     */
    private int intValue2;

    /**
     * 最低 byte 1
     */
    private byte byteValue3;

    /**
     * 最低 int 4
     */
    private int intValue3;

    /**
     * 最低时间点 byte 1
     */
    private byte byteValue4;

    /**
     * 最低时间点 按照Time的格式 int 4
     */
    private int intValue4;

    /**
     * 获取长度。
     * 
     * @return 长度
     */
    public int getLength()
    {
        // Returns the value given to setLength, not the number of bytes the constructor consumed.
        return length;
    }

    /**
     * 设置长度。
     * 
     * @param length
     *            长度
     */
    public void setLength(int length)
    {
        this.length = length;
    }

    /**
     * 构造函数。
     * 
     * @param arrayValue
     *            返回包字节数组
     * @param off
     *            字节数组偏移量
     * 
     * @throws Exception
     *             初始异常
     */

    public InvestDayData(byte[] arrayValue, int off) throws Exception
    {
        // Eight 4-byte values are read with ByteArrayTool.toLong while the offset advances by 4
        // each time, so the parser assumes this reader consumes 4 bytes.
        this.value1 = ByteArrayTool.readUIntLE(arrayValue, off);
        off += 4;

        this.value2 = ByteArrayTool.readUIntLE(arrayValue, off);
        off += 4;

        this.value3 = ByteArrayTool.readUIntLE(arrayValue, off);
        off += 4;

        this.value4 = ByteArrayTool.readUIntLE(arrayValue, off);
        off += 4;

        this.value5 = ByteArrayTool.readUIntLE(arrayValue, off);
        off += 4;

        this.value6 = ByteArrayTool.readUIntLE(arrayValue, off);
        off += 4;

        this.value7 = ByteArrayTool.readUIntLE(arrayValue, off);
        off += 4;

        this.value8 = ByteArrayTool.readUIntLE(arrayValue, off);
        off += 4;

        // From offset 32 there are four pairs of a 1-byte flag and a 4-byte int, 52 bytes in all.
        // These are always read, whatever the type byte says, so 52 bytes must be present from
        // off.
        this.byteValue1 = arrayValue[off];
        off += 1;
        this.intValue1 = ByteArrayUtil.readIntLE(arrayValue, off);
        off += 4;

        this.byteValue2 = arrayValue[off];
        off += 1;
        this.intValue2 = ByteArrayUtil.readIntLE(arrayValue, off);
        off += 4;

        this.byteValue3 = arrayValue[off];
        off += 1;
        this.intValue3 = ByteArrayUtil.readIntLE(arrayValue, off);
        off += 4;

        this.byteValue4 = arrayValue[off];
        off += 1;
        // length is not set here. Callers must call setLength before using getLength; otherwise it
        // stays 0.
        this.intValue4 = ByteArrayUtil.readIntLE(arrayValue, off);

    }

    /**
     * 获取值1。
     * 
     * @return 值1
     */
    public long getValue1()
    {
        return value1;
    }

    /**
     * 设置值1。
     * 
     * @param value1
     *            值1
     */
    public void setValue1(long value1)
    {
        this.value1 = value1;
    }

    /**
     * 获取值2。
     * 
     * @return 值2
     */
    public long getValue2()
    {
        return value2;
    }

    /**
     * 设置值2。
     * 
     * @param value2
     *            值2
     */
    public void setValue2(long value2)
    {
        this.value2 = value2;
    }

    /**
     * 获取值3。
     * 
     * @return 值3
     */
    public long getValue3()
    {
        return value3;
    }

    /**
     * 设置值3。
     * 
     * @param value3
     *            值3
     */
    public void setValue3(long value3)
    {
        this.value3 = value3;
    }

    /**
     * 获取值4。
     * 
     * @return 值4
     */
    public long getValue4()
    {
        return value4;
    }

    /**
     * 设置值4。
     * 
     * @param value4
     *            值4
     */
    public void setValue4(long value4)
    {
        this.value4 = value4;
    }

    /**
     * 获取值5。
     * 
     * @return 值5
     */
    public long getValue5()
    {
        return value5;
    }

    /**
     * 设置值5。
     * 
     * @param value5
     *            值5
     */
    public void setValue5(long value5)
    {
        this.value5 = value5;
    }

    /**
     * 获取值6。
     * 
     * @return 值6
     */
    public long getValue6()
    {
        return value6;
    }

    /**
     * 设置值6。
     * 
     * @param value6
     *            值6
     */
    public void setValue6(long value6)
    {
        this.value6 = value6;
    }

    /**
     * 获取值7。
     * 
     * @return 值7
     */
    public long getValue7()
    {
        return value7;
    }

    /**
     * 设置值7。
     * 
     * @param value7
     *            值7
     */
    public void setValue7(long value7)
    {
        this.value7 = value7;
    }

    /**
     * 获取值8。
     * 
     * @return 值8
     */
    public long getValue8()
    {
        return value8;
    }

    /**
     * 设置值8。
     * 
     * @param value8
     *            值8
     */
    public void setValue8(long value8)
    {
        this.value8 = value8;
    }

    /**
     * 获取byte值1。
     * 
     * @return byte值1
     */
    public byte getByteValue1()
    {
        return byteValue1;
    }

    /**
     * 设置byte值1。
     * 
     * @param byteValue1
     *            byte值1
     */
    public void setByteValue1(byte byteValue1)
    {
        this.byteValue1 = byteValue1;
    }

    /**
     * 获取int值1。
     * 
     * @return int值1
     */
    public int getIntValue1()
    {
        return intValue1;
    }

    /**
     * 设置int值1。
     * 
     * @param intValue1
     *            int值1
     */
    public void setIntValue1(int intValue1)
    {
        this.intValue1 = intValue1;
    }

    /**
     * 获取byte值2。
     * 
     * @return byte值2
     */
    public byte getByteValue2()
    {
        return byteValue2;
    }

    /**
     * 设置byte值2。
     * 
     * @param byteValue2
     *            byte值2
     */
    public void setByteValue2(byte byteValue2)
    {
        this.byteValue2 = byteValue2;
    }

    /**
     * 获取int值2。
     * 
     * @return int值2
     */
    public int getIntValue2()
    {
        return intValue2;
    }

    /**
     * 设置int值2。
     * 
     * @param intValue2
     *            int值2
     */
    public void setIntValue2(int intValue2)
    {
        this.intValue2 = intValue2;
    }

    /**
     * 获取byte值3。
     * 
     * @return byte值3
     */
    public byte getByteValue3()
    {
        return byteValue3;
    }

    /**
     * 设置byte值3。
     * 
     * @param byteValue3
     *            byte值3
     */
    public void setByteValue3(byte byteValue3)
    {
        this.byteValue3 = byteValue3;
    }

    /**
     * 获取int值3。
     * 
     * @return int值3
     */
    public int getIntValue3()
    {
        return intValue3;
    }

    /**
     * 设置int值3。
     * 
     * @param intValue3
     *            int值3
     */
    public void setIntValue3(int intValue3)
    {
        this.intValue3 = intValue3;
    }

    /**
     * 获取byte值4。
     * 
     * @return byte值4
     */
    public byte getByteValue4()
    {
        return byteValue4;
    }

    /**
     * 设置byte值4。
     * 
     * @param byteValue4
     *            byte值4
     */
    public void setByteValue4(byte byteValue4)
    {
        this.byteValue4 = byteValue4;
    }

    /**
     * 获取int值4。
     * 
     * @return int值4
     */
    public int getIntValue4()
    {
        return intValue4;
    }

    /**
     * 设置int值4。
     * 
     * @param intValue4
     *            int值4
     */
    public void setIntValue4(int intValue4)
    {
        this.intValue4 = intValue4;
    }

}
