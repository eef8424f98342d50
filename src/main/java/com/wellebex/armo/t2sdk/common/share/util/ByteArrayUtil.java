/*
 * Static helpers that turn primitives into byte arrays and back with no bounds checks, so a short
 * array or bad offset throws ArrayIndexOutOfBoundsException. Byte order differs by method.
 * readInt, toBytes(int), writeInt and toBytes(char) are big-endian. toBytes(short), toBytesLE,
 * readIntLE, the long, double, float and Date methods are little-endian. A reader must be paired
 * with a writer of the same order. toUnsignedInt maps a signed byte to 0..255 and underlies most
 * readers.
 */
package com.wellebex.armo.t2sdk.common.share.util;

import java.util.Date;

/**
 * 高速转换字节数组工具类;<BR>
 * 1)只提供最常用的255型字节数据转换;基本上与Java基本数据类型一一对应;其它类型都可用这些基本类型通过移位合并得到.<BR>
 * 2)没有做边界值检查;<BR>
 * 3)提供从字节数组的指定起始位置进行转换;<BR>
 * 4)转换方法命名的意义是:readXXX的首字母read表达读操作,后面的是指转换的数据的基本类型;<BR>
 * 
 */
public final class ByteArrayUtil {

	// 各基本类型占用的字节数
	public static final int SIZEOFBYTE = 1;
	public static final int SIZEOFSHORT = 2;
	public static final int SIZEOFINT = 4;
	public static final int SIZEOFLONG = 8;

	// 大段在前读一个双字节字符
	@Deprecated
	public static char readCharBE(byte[] bytes, int start) {
		char c = 0;
		// Negative bytes get 256 added to reach 0..255; the first byte is then shifted up by
		// multiplying by 256.
		c += bytes[start + 0] >= 0 ? bytes[start + 0] : 256 + bytes[start + 0];
		c *= 256;
		c += bytes[start + 1] >= 0 ? bytes[start + 1] : 256 + bytes[start + 1];
		return c;
	}

	@Deprecated
	public static long readUIntLE(byte[] ba, int i) {
		// Adds bytes from the highest down, shifting left 8 each step; bytes 01 02 03 04 give
		// 0x04030201.
		long k = 0;
		for (int ix = 3; ix > 0; ix--)
			k = (k + toUnsignedInt(ba[i + ix])) << 8;
		k = k + toUnsignedInt(ba[i]);
		return k;
	}

	/**
	 * @param bytes
	 *            : 字节数组
	 * @param byteArrayOffset
	 *            : 转换地址
	 * @return 将一个字节转成一个无符号short(2字节),取值范围0~255(16进制为：0xFF)
	 */
	public static short readShort(byte[] bytes, int byteArrayOffset) {
		// Reads one byte only, so the result is 0..255.
		return (short) toUnsignedInt(bytes[byteArrayOffset]);
	}

	/**
	 * 读一个无符号整数(2字节)
	 * 
	 * @param bytes
	 *            : 字节数组
	 * @param byteArrayOffset
	 *            : 转换地址
	 * @return int
	 */
	public static int readUShortLE(byte[] bytes, int byteArrayOffset) {
		// Little-endian: bytes 01 02 give 0x0201 = 513.
		return (toUnsignedInt(bytes[byteArrayOffset + 1]) << 8) + toUnsignedInt(bytes[byteArrayOffset]);
	}

	// 将一个short(2字节)转成两个字节,小段在前
	public static byte[] toBytes(short i) {
		byte[] bytes = new byte[2];
		bytes[0] = (byte) (0xFF & i);
		bytes[1] = (byte) ((0xFF00 & i) >> 8);
		return bytes;
	}

	// 给定一个索引位置,将一个short(2字节)转成两个字节,小段在前
	public static void writeShort(short i, byte[] src, int ByteArrayOffset) {
		src[ByteArrayOffset + 0] = (byte) (0xFF & i);
		src[ByteArrayOffset + 1] = (byte) ((0xFF00 & i) >> 8);
		return;
	}

	/**
	 * 读一个短整数(2字节)
	 * 
	 * @param bytes
	 *            : 字节数组
	 * @param byteArrayOffset
	 *            : 转换地址
	 * @return short
	 */
	public static short readShortLE(byte[] bytes, int byteArrayOffset) {
		// The short cast wraps, so a high byte of 0x80 or more gives a negative value, e.g. FF FF
		// gives -1.
		short i = (short) ((toUnsignedShort(bytes[byteArrayOffset + 1]) << 8) + toUnsignedShort(bytes[byteArrayOffset + 0]));
		// 最高位为1时按负数处理
		if ((bytes[byteArrayOffset + 1] >> 7) == -1)
			i -= 65536;
		return i;
	}

	// 将一个int(4字节)转成四个字节,小段在前
	public static byte[] toBytesLE(int i) {
		byte[] bytes = new byte[4];
		// Lowest byte first; the arithmetic shift does no harm because each byte is masked.
		for (int k = 0; k < 3; k++) {
			bytes[k] = (byte) (0xFF & i);
			i = i >> 8;
		}
		bytes[3] = (byte) (0xFF & i);
		return bytes;
	}

	public static void writeIntLE(int i, byte[] src, int ByteArrayOffset) {
		for (int k = 0; k < 3; k++) {
			src[ByteArrayOffset + k] = (byte) (0xFF & i);
			i = i >> 8;
		}
		src[ByteArrayOffset + 3] = (byte) (0xFF & i);
		return;
	}

	/**
	 * 读四个字节,组合成一个int(4字节),小段在前
	 * 
	 * @param bytes
	 *            : 字节数组
	 * @param byteArrayOffset
	 *            : 转换地址
	 * @return int
	 */
	public static int readIntLE(byte[] bytes, int byteArrayOffset) {
		// Same build order as readUIntLE but in an int, so a top byte of 0x80 or more wraps
		// negative.
		int i = 0;
		for (int k = 3; k > 0; k--)
			i = (i + toUnsignedInt(bytes[byteArrayOffset + k])) << 8;
		i += toUnsignedInt(bytes[byteArrayOffset]);
		return i;
	}

	// 将一个int(4字节)转成四个字节,大段在前
	public static byte[] toBytes(int i) {
		byte[] bytes = new byte[4];
		// Highest byte first: 258 becomes 00 00 01 02. PackV2 writes its header ints with this and
		// reads them with readInt.
		bytes[0] = (byte) ((0xFFFFFFFF & i) >> 24 & 0xFF);
		bytes[1] = (byte) ((0xFFFFFFFF & i) >> 16 & 0xFF);
		bytes[2] = (byte) ((0xFFFFFFFF & i) >> 8 & 0xFF);
		bytes[3] = (byte) (0xFFFFFFFF & i & 0xFF);
		return bytes;
	}

	/**
	 * Overwrites four bytes of an existing array in place, big-endian; PackV2 patches its body
	 * length this way.
	 */
	public static void writeInt(int i, byte[] src, int ByteArrayOffset) {
		src[ByteArrayOffset + 0] = (byte) (((0xFFFFFFFF & i) >> 24) & 0xFF);
		src[ByteArrayOffset + 1] = (byte) (((0xFFFFFFFF & i) >> 16) & 0xFF);
		src[ByteArrayOffset + 2] = (byte) (((0xFFFFFFFF & i) >> 8) & 0xFF);
		src[ByteArrayOffset + 3] = (byte) (0xFFFFFFFF & i & 0xFF);
		return;
	}

	/**
	 * 读四个字节,组合成一个整数(4字节),大段在前
	 * 
	 * @param bytes
	 *            : 字节数组
	 * @return int 整数(4字节)
	 */
	public static int readInt(byte[] bytes) {
		// The int sum wraps as two's complement, so FF FF FF FF gives -1, matching toBytes(int).
		return toUnsignedInt(bytes[0]) * 16777216 + toUnsignedInt(bytes[1]) * 65536 + toUnsignedInt(bytes[2]) * 256 + toUnsignedInt(bytes[3]);
	}

	/**
	 * 读四个字节,组合成一个整数(4字节),大段在前
	 * 
	 * @param bytes
	 *            : 字节数组
	 * @param byteArrayOffset
	 *            : 转换地址
	 * @return int 整数(4字节)
	 */
	public static int readInt(byte[] bytes, int byteArrayOffset) {
		return toUnsignedInt(bytes[byteArrayOffset]) * 16777216 + toUnsignedInt(bytes[byteArrayOffset + 1]) * 65536 + toUnsignedInt(bytes[byteArrayOffset + 2])
				* 256 + toUnsignedInt(bytes[byteArrayOffset + 3]);
	}

	// 将一个char(2字节)转成两个字节,大段在前
	public static byte[] toBytes(char c) {
		int i = c;
		byte[] bytes = new byte[2];
		// Fills from index 1 down, so the high byte lands first.
		for (int k = 1; k >= 0; k--) {
			bytes[k] = new Integer(i & 0xFF).byteValue();
			i = i >> 8;
		}
		return bytes;
	}

	// 以平台默认编码将字节数组的一段转成字符串
	public static String readString(byte[] bytes, int start, int length) {
		// Uses the platform default charset, so the result can differ between JVMs.
		return new String(bytes, start, length);
	}

	// 将一个长整型long(8字节)转成8个字节,小段在前
	public static byte[] toBytes(long i) {
		byte[] bytes = new byte[8];
		// Lowest byte first; readFullLongLE reads this order back.
		for (int k = 0; k < 7; k++) {
			bytes[k] = (byte) (0xFFL & i);
			i = i >> 8;
		}
		bytes[7] = (byte) (0xFFL & i);
		return bytes;
	}

	public static void writeLong(long i, byte[] src, int ByteArrayOffset) {
		for (int k = 0; k < 7; k++) {
			src[ByteArrayOffset + k] = (byte) (0xFFL & i);
			i = i >> 8;
		}
		src[ByteArrayOffset + 7] = (byte) (0xFFL & i);
		return;
	}

	/**
	 * 读八个字节(小段在前),只保留低32位
	 * 
	 * @param bytes
	 *            : 字节数组
	 * @param byteArrayOffset
	 *            : 转换地址
	 * @return long
	 */
	@Deprecated
	public static long readLong(byte[] bytes, int byteArrayOffset) {
		// The mask below keeps only the low 32 bits, so only the first four bytes affect the
		// result.
		long i = 0;
		for (int k = 7; k > 0; k--)
			i = (i + toUnsignedInt(bytes[byteArrayOffset + k])) << 8;
		i += toUnsignedInt(bytes[byteArrayOffset + 0]);
		// 只保留低32位
		i &= 0xFFFFFFFFL;
		return i;
	}

	// 读八个字节(小段在前),保留全部64位
	private static long readFullLongLE(byte[] bytes, int byteArrayOffset) {
		long i = 0;
		// ORs bytes from the highest down and keeps all 64 bits, e.g. 01 00 00 00 00 00 00 00
		// gives 1.
		for (int k = 7; k >= 0; k--)
			i = (i << 8) | toUnsignedInt(bytes[byteArrayOffset + k]);
		return i;
	}

	// 字节数组转double(8字节),按IEEE-754标准
	@Deprecated
	public static double readDouble(byte[] bytes, int byteArrayOffset) {
		return Double.longBitsToDouble(readFullLongLE(bytes, byteArrayOffset));
	}

	// 将一个double(8字节)转成8个字节
	public static byte[] toBytes(double d) {
		// Little-endian bit pattern via toBytes(long), matching readDouble.
		byte[] bytes = toBytes(Double.doubleToLongBits(d));
		return bytes;
	}

	// 字节数组转Date(小段在前),按原始值 long to Date(8字节)
	@Deprecated
	public static Date readDate(byte[] bytes, int byteArrayOffset) {
		return new Date(readFullLongLE(bytes, byteArrayOffset));
	}

	// 将一个Date转成8个字节
	public static byte[] toBytes(Date d) {
		// Stores epoch milliseconds little-endian, matching readDate.
		byte[] bytes = toBytes(d.getTime());
		return bytes;
	}

	// 字节数组转float(4字节)
	public static float readFloat(byte[] bytes, int byteArrayOffset) {
		// Reads little-endian, pairing with toBytes(float).
		return Float.intBitsToFloat(readIntLE(bytes, byteArrayOffset));
	} // 目前的实现,返回是IEEE-754标准的

	// 将一个float(4字节)转成4个字节
	public static byte[] toBytes(float f) {
		return toBytesLE(Float.floatToIntBits(f));
	}

	public static short toUnsignedShort(byte i) {
		short result = (short) i;
		if (i < 0)
			result += 256;
		return result;
	}

	/**
	 * Example: -1 becomes 255.
	 */
	public static int toUnsignedInt(byte i) {
		int result = i;
		if (result < 0)
			result += 256;
		return result;
	}
}
