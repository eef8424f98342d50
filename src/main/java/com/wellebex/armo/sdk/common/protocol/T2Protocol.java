/*
 * Frames T2 packets with a 4-byte big-endian length prefix: encode writes the prefix, frame
 * prepends it to a body, and decodeAt reads it back from a receive buffer.
 */
package com.wellebex.armo.sdk.common.protocol;

/**
 * T2报文的长度前缀：每个报文前有4字节大端整数，表示其后报文体的字节数。
 */
public final class T2Protocol
{
    /** 长度前缀的字节数 */
    public static final int PREFIX_LENGTH = 4;

    private T2Protocol()
    {
    }

    /**
     * 把报文体长度编码成4字节大端前缀
     */
    public static byte[] encode(int length)
    {
        // The highest byte comes first, so a length of 300 encodes as 0, 0, 1, 44.
        return new byte[] { (byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length };
    }

    /**
     * 读取data[offset]处的4字节长度前缀；数据不足4字节时返回-1
     */
    public static int decodeAt(byte[] data, int offset)
    {
        if (data == null || offset < 0 || data.length - offset < PREFIX_LENGTH)
        {
            return -1;
        }
        // Masking each byte with 0xFF undoes sign extension. A first byte of 128 or more still
        // yields a negative int.
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16) | ((data[offset + 2] & 0xFF) << 8)
                | (data[offset + 3] & 0xFF);
    }

    /**
     * 给报文体加上长度前缀
     */
    public static byte[] frame(byte[] body)
    {
        byte[] packet = new byte[body.length + PREFIX_LENGTH];
        System.arraycopy(encode(body.length), 0, packet, 0, PREFIX_LENGTH);
        System.arraycopy(body, 0, packet, PREFIX_LENGTH, body.length);
        return packet;
    }
}
