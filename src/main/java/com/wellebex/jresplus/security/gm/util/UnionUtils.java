/*
 * Provides the same stateless hex, padding, length-prefix and concatenation helpers as UnionUtil,
 * with the same outputs for the same inputs. packHexPair delegates to UnionUtil, so both classes
 * decode hex digits identically. The only structural difference is that padLeft here returns a
 * truncated string directly, which gives the same result as UnionUtil's fall-through.
 */
package com.wellebex.jresplus.security.gm.util;

public class UnionUtils {

    /**
     * 定义缺省解码字符集
     */
    protected static final String charsetName = "ISO-8859-1";

    /**
     * 将额6位HEX码字符数组转成3位byte数组
     */
    public static byte[] packHexString(final String hexString) {
        // Uses the default-charset bytes of the text, so for example "c0FF" packs to 0xC0 0xFF.
        byte[] hexStrBytes = hexString.getBytes();
        byte[] dest;
        int dest_len, i;
        if (hexStrBytes.length % 2 == 0) {
            dest_len = hexStrBytes.length / 2;
            dest = new byte[dest_len];
            for (i = 0; i < dest_len; i++) {
                dest[i] = UnionUtils.packHexPair(hexStrBytes[i * 2], hexStrBytes[i * 2 + 1]);
            }
        } else {
            dest_len = hexStrBytes.length / 2 + 1;
            dest = new byte[dest_len];
            for (i = 0; i < dest_len - 1; i++) {
                dest[i] = UnionUtils.packHexPair(hexStrBytes[i * 2], hexStrBytes[i * 2 + 1]);
            }
            // An odd final digit is packed against a zero byte as its low half.
            dest[dest_len - 1] = UnionUtils.packHexPair(hexStrBytes[(dest_len - 1) * 2], (byte) 0);
        }
        return dest;
    }

    /**
     * Writes an ASN.1 definite-length prefix of one, two or three bytes, and returns null above
     * 65535. For example, 127 gives 7F, 128 gives 81 80, and 65535 gives 82 FF FF.
     */
    public static byte[] encodeLength(int len) {
        byte[] dst1 = new byte[10];
        byte[] dst2;
        int index;
        if (len > 65535) {
            return null;
        }
        if (len > 255) {
            dst1[0] = (byte) 0x82;
            dst1[1] = (byte) ((len & 0x0FF00) >> 8);
            dst1[2] = (byte) (len & 0x0FF);
            index = 3;
        } else if ((len & 0x80) != 0) {
            dst1[0] = (byte) 0x81;
            dst1[1] = (byte) len;
            index = 2;
        } else {
            dst1[0] = (byte) len;
            index = 1;
        }
        dst2 = new byte[index];
        System.arraycopy(dst1, 0, dst2, 0, index);
        return dst2;
    }

    /**
     * Produces uppercase hex with the high nibble first. For example, {0x01, 0xFE} becomes "01FE".
     */
    public static String bytesToHexString(final byte[] src) {
        byte[] tmp = new byte[2];
        String ret = "";
        for (int i = 0; i < src.length; i++) {
            tmp[1] = UnionUtils.lowNibbleChar(src[i]);
            tmp[0] = UnionUtils.highNibbleChar(src[i]);
            ret = ret + new String(tmp);
        }
        return ret;
    }

    /**
     * Encodes only the first len bytes into 2*len ASCII characters.
     */
    public static byte[] bytesToHexChars(final byte[] bytes, final int len) {
        byte[] hexChars = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            hexChars[i * 2] = UnionUtils.highNibbleChar(bytes[i]);
            hexChars[i * 2 + 1] = UnionUtils.lowNibbleChar(bytes[i]);
        }
        return hexChars;
    }

    /**
     * 16进制字符转byte
     */
    public static byte[] packHexBytes(byte[] src, int len) {
        // len counts input characters, so an even len yields len/2 bytes.
        int dest_len = 0;
        if (len % 2 == 0) {
            dest_len = len / 2;
        } else {
            dest_len = len / 2 + 1;
        }
        byte[] dest = new byte[dest_len];
        for (int i = 0; i < dest_len; i++) {
            dest[i] = UnionUtils.packHexPair(src[i * 2], src[i * 2 + 1]);
        }
        return dest;
    }

    /**
     * 异或
     */
    public static final String xorHexStrings(String a, String b) {
        // Lengths must match. The packed bytes are XORed pairwise, so for example "A5" with "5A"
        // gives "FF".
        if (a.length() != b.length())
            return null;
        byte[] x = packHexString(a);
        byte[] y = packHexString(b);
        byte[] x_xor_y = new byte[x.length];
        for (int i = 0; i < x.length; i++) {
            x_xor_y[i] = (byte) (x[i] ^ y[i]);
        }
        return bytesToHexString(x_xor_y);
    }

    /**
     * 16进制字符串转字节
     */
    public static byte[] hexStringToBytes(final String x) {
        // An odd final character is dropped, and non-hex text throws NumberFormatException. For
        // example, "0a1" gives the single byte 0x0A.
        byte[] bytes = new byte[x.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(x.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * 在指定的字符串后面填充指定的字符， 直到字符串的长度达到指定的长度
     *
     * @param unpaddedString 初始的指定字符串
     * @param paddwith       填充用的字符
     * @param paddedLength   填充后的长度
     * @return String 填充后的字符串
     */
    public static String padRight(String unpaddedString, char paddwith,
                                  int paddedLength) {
        // Truncates when the input is too long. For example, padRight("x", ' ', 3) gives "x  ".
        if (unpaddedString.length() > paddedLength)
            return unpaddedString.substring(0, paddedLength);
        int len = paddedLength - unpaddedString.length();
        StringBuffer paddedString = new StringBuffer(unpaddedString);
        for (int i = 0; i < len; i++)
            paddedString.append(paddwith);
        return paddedString.toString();
    }

    /**
     * 在指定的字符串前面填充指定的字符， 直到字符串的长度达到指定的长度
     *
     * @param unpaddedString 初始的指定字符串
     * @param paddwith       填充用的字符
     * @param paddedLength   填充后的长度
     * @return String 填充后的字符串
     */
    public static String padLeft(String unpaddedString, char paddwith,
                                 int paddedLength) {
        // 去除多余的长度
        if (unpaddedString.length() > paddedLength) {
            return unpaddedString.substring(0, paddedLength);
        }
        // Inserts the fill at the front len times. For example, padLeft("7", '0', 3) gives "007".
        int len = paddedLength - unpaddedString.length();
        StringBuffer paddedString = new StringBuffer(unpaddedString);
        for (int i = 0; i < len; i++) {
            paddedString.insert(0, paddwith);
        }
        return paddedString.toString();
    }

    /**
     * 按照指定顺序连接两个串，并将连接后的串返回。
     *
     * @param A byte[]形式的串A
     * @param B byte[]形式的串B
     * @return byte[]形式的串A||B
     */
    public static byte[] concat(byte[] A, byte[] B) {
        byte[] buff;
        // A null A or B gives a copy of the other array, and at least one of them must be
        // non-null.
        if (A == null) {
            buff = new byte[B.length];
            System.arraycopy(B, 0, buff, 0, B.length);
        } else if (B == null) {
            buff = new byte[A.length];
            System.arraycopy(A, 0, buff, 0, A.length);
        } else {
            buff = new byte[A.length + B.length];
            System.arraycopy(A, 0, buff, 0, A.length);
            System.arraycopy(B, 0, buff, A.length, B.length);
        }
        return buff;
    }

    /**
     * 输入：字节 输出：二进制字符串的低4位对应的16进制形式的带符号字节
     *
     * @param bs
     * @return byte
     */
    public static byte lowNibbleChar(byte bs) {
        byte bResult;
        bResult = (byte) (bs & 0x0f);
        // Adds 0x30 for 0 to 9 and 0x37 for 10 to 15, which yields '0'-'9' or 'A'-'F'.
        if (bResult < 10) {
            bResult += 0x30;
        } else {
            bResult += 0x37;
        }
        return bResult;
    }

    /**
     * Shares UnionUtil's decoding, so for example 'f','0' gives 0xF0.
     */
    public static byte packHexPair(byte h, byte l) {
        return UnionUtil.packHexPair(h, l);
    }

    public static byte highNibbleChar(int bs) {
        byte bResult;
        // The mask keeps bits 4 to 7 even for sign-extended negative bytes. For example, -1 gives
        // 0xF0 after masking, which becomes 15 and then 'F'.
        bResult = (byte) ((bs & 0x0f0) >> 4);
        if (bResult < 10) {
            bResult += 0x30;
        } else {
            bResult += 0x37;
        }
        return bResult;
    }

}
