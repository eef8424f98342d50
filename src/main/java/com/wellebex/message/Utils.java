/*
 * Static helpers for a binary message codec: fixed-width 16- and 32-bit conversions in either byte
 * order, a presence bitmap that packs seven flags into each byte, and stop-bit integers. In a
 * stop-bit integer the last byte carries 0x80 and every other byte carries seven data bits, most
 * significant group first. The read*Field methods call scanVarintLength to find the encoded
 * length, assemble the groups and apply the optional-field offset. They store the value, presence
 * flag and length in the passed item and return the number of bytes consumed. The *Size methods
 * choose an encoded length by walking the limit tables below in ascending order.
 */
package com.wellebex.message;

import com.wellebex.message.fields.HsInt32Item;
import com.wellebex.message.fields.HsInt64Item;
import com.wellebex.message.fields.HsUint32Item;
import com.wellebex.message.fields.HsUint64Item;
import com.wellebex.message.template.HsFieldPresence;

public class Utils {

    /**
     * Largest non-negative value a signed stop-bit integer holds in 1 to 4 bytes: 7 bits per byte
     * minus one sign bit, so 6, 13, 20 and 27 magnitude bits (63 for one byte).
     */
    static final int[] zigzagInt32PositiveLimits = new int[]{0x3f, 0x1fff, 0xfffff, 0x7ffffff};
    /**
     * Matching most negative values per byte count, from -64 for one byte to -134217728 for four;
     * signedInt32Size pairs each entry with the positive limit at the same index.
     */
    static final int[] zigzagInt32NegativeLimits = new int[]{0xffffffc0, 0xffffe000, 0xfff00000, 0xf8000000};
    /**
     * Unsigned limits 2^(7k)-1 for 1 to 4 bytes: one byte holds up to 127, four bytes up to
     * 2^28-1.
     */
    static final long[] varint28Limits = new long[]{0x7f, 0x3fff, 0x1fffff, 0xfffffff};

    /**
     * Signed 64-bit limits 2^(7k-1)-1 for 1 to 9 bytes; a value past the last entry needs 10
     * bytes.
     */
    static final long[] zigzagInt64PositiveLimits = new long[]{63L, 8191L, 1048575L, 134217727L, 17179869183L, 2199023255551L, 281474976710655L, 36028797018963967L,
            4611686018427387903L};
    /**
     * Negative counterparts, -2^(7k-1), indexed like the positive table.
     */
    static final long[] zigzagInt64NegativeLimits = new long[]{-64L, -8192L,
            -1048576L, -134217728L, -17179869184L, -2199023255552L, -281474976710656L,
            -36028797018963968L, -4611686018427387904L};

    /**
     * Unsigned 64-bit limits 2^(7k)-1 for 1 to 8 bytes; the ninth entry is Long.MAX_VALUE, so
     * every non-negative long matches by index 8.
     */
    static final long[] varint64Limits = new long[]{127L, 16383L, 2097151L, 268435455L, 34359738367L, 4398046511103L, 562949953421311L, 72057594037927935L,
            Long.MAX_VALUE};

    /**
     * Writes the least significant byte first, so 0x01020304 becomes {04, 03, 02, 01}.
     */
    public static byte[] intToBytes(int param) {
        byte[] result = new byte[4];

        result[0] = (byte) (param & 0xFF);
        result[1] = (byte) ((param >> 8) & 0xFF);
        result[2] = (byte) ((param >> 16) & 0xFF);
        result[3] = (byte) ((param >> 24) & 0xFF);

        return result;
    }

    /**
     * Inverse of intToBytes, with param[0] as the low byte. Each byte is masked after shifting, so
     * sign extension of a negative byte cannot spill into higher bits. Needs at least four
     * elements.
     */
    public static int bytesToInt(byte[] param) {
        int result = 0x00000000 | ((param[0] & 0xFF) << 0) | ((param[1] << 8) & 0xFF00) | ((param[2] << 16) & 0xFF0000) | ((param[3] << 24) & 0xFF000000);
        return result;
    }

    public static boolean isNullOrEmpty(String str) {
        return (str == null) || (str.length() == 0);
    }

    /**
     * Flag i lives in byte i/7 at bit 6-(i%7), so flags fill bits 6 down to 0 and bit 7 is never
     * used; i=9 tests byte 1 with mask 0x10. startPosition shifts the byte index, and a flag past
     * the array end reads as unset.
     */
    public static boolean isBitSet(byte[] bitfield, int i, int startPosition) {
        int b = i / 7;
        int bit = 6 - (i % 7);

        if ((b + startPosition) > (bitfield.length - 1)) return false;

        return (bitfield[b + startPosition] & (1 << bit)) != 0;
    }

    /**
     * Same mapping as isBitSet but counted from byte 0; an index past the array is ignored without
     * error.
     */
    public static void setBit(byte[] bitfield, int i) {
        int b = i / 7;
        if (b >= bitfield.length) return;
        int bit = 6 - (i % 7);
        bitfield[b] = (byte) (bitfield[b] | (1 << bit));
    }

    /**
     * true reads buffer[offset+3] as the high byte (little-endian); false reads buffer[offset] as
     * the high byte (big-endian).
     */
    public static int readInt32(byte[] buffer, int offset, boolean isLittleOrBigEndian) {
        if (buffer == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (buffer.length - offset < 4) {
            throw new IllegalArgumentException("byte array size < 4 !");
        }
        int ret = 0x00000000;
        if (isLittleOrBigEndian) {
            for (int i = 3; i >= 0; --i) {
                ret = (ret << 8) | (buffer[offset + i] & 0x000000ff);
            }
        } else {
            for (int i = 0; i < 4; ++i) {
                ret = (ret << 8) | (buffer[offset + i] & 0x000000ff);
            }
        }
        return ret;
    }

    /**
     * Returns the consumed byte count, or 0 when no stop byte is found, in which case the item is
     * marked absent.
     */
    public static int readUint32Field(byte[] bs, int offset, HsFieldPresence hsFieldPresence, HsUint32Item hsUint32Item) {
        int length = scanVarintLength(bs, offset);
        if (length <= 0) {
            hsUint32Item.setPresent(false);
            return length;
        }
        hsUint32Item.setPresent(true);
        long decoded = 0;
        // Bytes before the stop byte have bit 7 clear, so they are non-negative and can be ORed
        // unmasked; only the stop byte needs & 0x7F. {0x01, 0x82} gives (1<<7)|2 = 130.
        for (int i = 0; i < (length - 1); i++) {
            decoded = (decoded << 7) | (bs[offset + i]);
        }
        decoded = (decoded << 7) | ((bs[offset + length - 1]) & 0x7F);

        // Optional fields store value+1 so that 0 can mean null: 130 decodes to 129, while 0
        // leaves the value at 0 and marks the item absent.
        if (HsFieldPresence.optional == hsFieldPresence) {
            if (decoded > 0) {
                --decoded;
            } else if (decoded == 0) {
                hsUint32Item.setPresent(false);
            }
        }
        hsUint32Item.setLongValue(decoded);
        hsUint32Item.length = length;
        return length;

    }

    /**
     * Unlike the other readers, a missing stop byte returns 0 without touching the item's presence
     * flag.
     */
    public static int readInt32Field(byte[] bs, int offset, HsFieldPresence hsFieldPresence, HsInt32Item hsInt32Item) {
        int length = scanVarintLength(bs, offset);
        if (length <= 0) {
            return length;
        }
        hsInt32Item.setPresent(true);
        int decoded = 0;
        // Bit 0x40 of the first byte is the sign of the whole number. Starting from all ones makes
        // each left shift carry that sign, so the single byte 0xFF decodes to -1 and 0xC0 to -64.
        if ((bs[offset] & 0x40) != 0) {
            decoded = decoded | 0xFFFFFFFF;
        }

        for (int i = 0; i < (length - 1); i++) {

            decoded = (decoded << 7) | (bs[offset + i]);
        }

        decoded = (decoded << 7) | (bs[offset + length - 1] & 0x7F);

        // Only positive values are shifted down by one and negatives are kept: optional 0x81 gives
        // 0, 0x80 gives null, and 0xFF stays -1.
        if (HsFieldPresence.optional == hsFieldPresence) {
            if (decoded > 0) {
                --decoded;
            } else if (decoded == 0) {
                hsInt32Item.setPresent(false);
            }
        }

        hsInt32Item.setIntValue(decoded);
        hsInt32Item.length = length;
        return length;

    }

    /**
     * Counts bytes from start through the first one with bit 0x80 set, so {0x05, 0x85} from 0
     * gives 2. Returns 0 if the array ends first, including when start is at or past its length.
     */
    public static int scanVarintLength(byte[] bytes, int start) {
        int offset = start;
        int len = 0;
        while (len + start < bytes.length) {
            if ((bytes[offset] & 0x80) != 0) {
                return len + 1;
            }
            len++;
            offset++;
        }
        return 0;

    }

    public static int readInt64Field(byte[] bs, int offset, HsFieldPresence hsFieldPresence, HsInt64Item hsInt64Item) {
        int length = scanVarintLength(bs, offset);
        if (length <= 0) {
            hsInt64Item.setPresent(false);
            return length;
        }
        hsInt64Item.setPresent(true);
        long decoded = 0;

        // Same sign extension as readInt32Field, over 64 bits.
        if ((bs[offset] & 0x40) != 0) {
            decoded = decoded | 0xFFFFFFFFFFFFFFFFL;
        }

        for (int i = 0; i < (length - 1); i++) {
            decoded = (decoded << 7) | (bs[offset + i]);
        }
        decoded = (decoded << 7) | (bs[offset + length - 1] & 0x7F);

        if (HsFieldPresence.optional == hsFieldPresence) {
            if (decoded > 0) {
                --decoded;
            } else if (decoded == 0) {
                hsInt64Item.setPresent(false);
            }
        }

        hsInt64Item.setInt64Value(decoded);
        hsInt64Item.length = length;
        return length;
    }

    /**
     * Unsigned 64-bit form of readUint32Field, storing the result through setInt64Value.
     */
    public static int readUint64Field(byte[] bs, int offset, HsFieldPresence hsFieldPresence, HsUint64Item hsUint64Item) {
        int length = scanVarintLength(bs, offset);
        if (length <= 0) {
            hsUint64Item.setPresent(false);
            return length;
        }
        hsUint64Item.setPresent(true);
        long decoded = 0;

        for (int i = 0; i < (length - 1); i++) {
            decoded = (decoded << 7) | (bs[offset + i]);
        }
        decoded = (decoded << 7) | (bs[offset + length - 1] & 0x7F);

        if (HsFieldPresence.optional == hsFieldPresence) {
            if (decoded > 0) {
                --decoded;
            } else if (decoded == 0) {
                hsUint64Item.setPresent(false);
            }
        }

        hsUint64Item.setInt64Value(decoded);
        hsUint64Item.length = length;
        return length;
    }

    /**
     * Picks the first byte count whose signed range contains value. 100 exceeds 63 but not 8191,
     * giving 2; -100 is below -64 but not below -8192, also 2. Values beyond the 28-bit range need
     * 5.
     */
    public static int signedInt32Size(int value) {
        for (int i = 0; i < zigzagInt32NegativeLimits.length; i++) {
            if (value < 0 ? value >= zigzagInt32NegativeLimits[i] : value <= zigzagInt32PositiveLimits[i]) {
                return i + 1;
            }
        }
        return 5;

    }

    /**
     * Compares against the same positive limits as signedInt32Size: 63 takes 1 byte, 100 takes 2,
     * and anything above 134217727 takes 5.
     */
    public static int uint32Size(int unsigned_value) {
        for (int i = 0; i < zigzagInt32PositiveLimits.length; i++) {
            if (unsigned_value <= zigzagInt32PositiveLimits[i]) {
                return i + 1;
            }
        }
        return 5;
    }

    /**
     * Unsigned sizing with 7 full bits per byte: 127 fits one byte, 200 needs 2, and anything
     * above 2^28-1 reports 5.
     */
    public static int uint28Size(long unsigned_value) {
        for (int i = 0; i < varint28Limits.length; i++) {
            if (unsigned_value <= varint28Limits[i]) {
                return i + 1;
            }
        }

        return 5;
    }

    /**
     * 64-bit version of signedInt32Size; values outside -2^62..2^62-1 need 10 bytes.
     */
    public static int signedInt64Size(long signedValue) {
        for (int i = 0; i < zigzagInt64NegativeLimits.length; i++) {
            if (signedValue < 0 ? signedValue >= zigzagInt64NegativeLimits[i] : signedValue <= zigzagInt64PositiveLimits[i]) {
                return i + 1;
            }
        }
        return 10;

    }

    /**
     * Like uint32Size over the 64-bit positive limits, returning 10 above 2^62-1.
     */
    public static int uint64Size(long unsigned_value) {
        for (int i = 0; i < zigzagInt64PositiveLimits.length; i++) {
            if (unsigned_value <= zigzagInt64PositiveLimits[i]) {
                return i + 1;
            }
        }
        return 10;
    }

    /**
     * 无符号 varint64 编码所需字节数
     */
    public static int uint64MaxSize(long unsigned_value) {
        // 200 exceeds 127 but not 16383, giving 2.
        for (int i = 0; i < varint64Limits.length; i++) {
            if (unsigned_value <= varint64Limits[i]) {
                return i + 1;
            }
        }
        return 10;

    }

    /**
     * true reads bytes[startpos+1] as the high byte (little-endian); false reads bytes[startpos]
     * as the high byte. The final cast keeps the low 16 bits as a signed short.
     */
    public static final short readInt16(byte[] bytes, int startpos, boolean order) {
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (bytes.length - startpos < 2) {
            throw new IllegalArgumentException("byte array size < 2 !");
        }
        int ret = 0;
        if (order) {
            for (int i = startpos + 1; i >= startpos; --i) {
                ret = (short) ((ret << 8) | (bytes[i] & 0x00ff));
            }
        } else {
            for (int i = 0; i < 2; ++i) {
                ret = (short) ((ret << 8) | (bytes[startpos + i] & 0x00ff));
            }
        }
        return (short) ret;
    }

    /**
     * Here true writes big-endian, with the high byte at index 0. That is the reverse of
     * readInt16's true, so a round trip needs opposite flags; 0x0102 with true gives {01, 02}.
     */
    public static final byte[] int16ToBytes(short value, boolean order) {
        byte[] bytes = new byte[2];
        if (order) {
            for (int i = bytes.length - 1; i >= 0; i--) {
                bytes[i] = (byte) (value & 0xff);
                value >>= 8;
            }
        } else {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (value & 0xff);
                value >>= 8;
            }
        }

        return bytes;
    }

    /**
     * Same byte-order rule as readInt32: true is little-endian and false is big-endian. The result
     * is a raw int, so values above 2^31-1 come back negative.
     */
    public static final int readUint32(byte[] bytes, int startpos, boolean order) {
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (bytes.length - startpos < 4) {
            throw new IllegalArgumentException("byte array size < 4 !");
        }
        int ret = 0x00000000;
        if (order) {
            for (int i = 4 - 1; i >= 0; --i) {
                ret = ret << 8 | (bytes[startpos + i] & 0xFF);
            }
        } else {
            for (int i = 0; i < 4; ++i) {
                ret = ret << 8 | (bytes[startpos + i] & 0xFF);
            }
        }
        return ret;
    }


    /**
     * true gives big-endian, {01, 02, 03, 04} for 0x01020304, and false gives {04, 03, 02, 01}. As
     * with int16ToBytes, true is the opposite order from readUint32's true.
     */
    public static final byte[] int32ToBytes(int value, boolean order) {
        byte[] bytes = new byte[4];

        if (order) {
            for (int i = bytes.length - 1; i >= 0; i--) {
                bytes[i] = (byte) (value & 0xff);
                value >>= 8;
            }

        } else {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (value & 0xff);
                value >>= 8;
            }
        }

        return bytes;
    }

}
