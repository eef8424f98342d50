/*
 * Wraps a pushed real-time quote under its own function id; the constructor skips parsing, so
 * decoding is left to parseData overrides.
 */
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 实时行情主推包：服务器在行情变化时主动推送，没有请求部分。
 * 解析方式与实时行情应答相同；各主推子类重载parseData解析自己的推送结构。
 */
public class QuoteRtdAutoPacket extends QuoteRealTimePacket
{
    /** 主推实时行情的类型 */
    public static final int FUNCTION_ID = 0x0A01;

    public QuoteRtdAutoPacket(byte[] data)
    {
        super(data, false);
        setFunctionId(FUNCTION_ID);
    }
}
