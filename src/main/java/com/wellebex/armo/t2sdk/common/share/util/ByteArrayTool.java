package com.wellebex.armo.t2sdk.common.share.util;

/**
 * 高速转换字节数组工具类;<BR>
 * 1)只提供最常用的255型字节数据转换;基本上与Java基本数据类型一一对应;其它类型都可用这些基本类型通过移位合并得到.<BR>
 * 2)提供从字节数组的指定起始位置进行转换;越界或数组为null时返回0;<BR>
 * 3)转换方法命名的意义是:readXXXBE,readXXXLE的首字母readxxx表达读操作,xxx是指转换的数据的基本类型,后两个字母指定的是字节顺序,BE代表大段在前,LE代表小段在前;
 * 例如,有一个字节数组byte数组b = new byte[]{(byte)1,(byte)2},转换<BR>
 * short s = ByteArrayTool.readShortLE(b,0);其值为513(1+2*256)<BR>
 * short s = ByteArrayTool.readShortBE(b,0);其值为258(1*256+2)<BR>
 * 
 */
public final class ByteArrayTool {
	/************************************************************************************************************
	 * 转换2个字节以下的数据类型
	 ************************************************************************************************************/
	/**
	 * 读一个无符号整数(2字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @param start
	 *            : 转换地址
	 * @return int 不足的高位部分设置为0
	 */
	public static int readUShortLE(byte[] bts, int start) {
		int result = 0;
		// A null array or too few bytes gives 0, which cannot be told apart from a real zero.
		if (bts == null || start + 2 > bts.length)
			return result;
		// Each byte is masked to 0..255 before shifting; bytes {0xFF,0x01} give 511.
		result = (short) (bts[start] & 0xff) + ((short) (bts[start + 1] & 0xff) << 8);
		return result;
	}

	/**
	 * 读一个无符号整数(2字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @return int 不足的高位部分设置为0
	 */
	public static int readUShortLE(byte[] bts) {
		return readUShortLE(bts, 0);
	}

	/**
	 * 大端在前方式读一个无符号整数(2字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @param start
	 *            : 转换地址
	 * @return int 不足的高位部分设置为0
	 */
	public static int readUShortBE(byte[] bts, int start) {
		int result = 0;
		if (bts == null || start + 2 > bts.length)
			return result;
		// Big-endian: bytes {0x01,0x02} give 258.
		result = ((short) (bts[start] & 0xff) << 8) + (short) (bts[start + 1] & 0xff);
		return result;
	}

	/**
	 * 大端在前方式读一个无符号整数(2字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @return int 不足的高位部分设置为0
	 */
	public static int readUShortBE(byte[] bts) {
		return readUShortBE(bts, 0);
	}

	/**
	 * 读一个短整数(2字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @param start
	 *            : 转换地址
	 * @return short 不足的高位部分设置为0
	 */
	public static short readShortLE(byte[] bts, int start) {
		short result = 0;
		if (bts == null || start + 2 > bts.length)
			return result;
		// The final cast keeps the sign: {0xFF,0xFF} gives -1.
		result = (short) ((short) (bts[start] & 0xff) + ((short) (bts[start + 1] & 0xff) << 8));
		return result;
	}

	/**
	 * 读一个短整数(2字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @return short 不足的高位部分设置为0
	 */
	public static short readShortLE(byte[] bts) {
		return readShortLE(bts, 0);
	}

	/**
	 * 读一个短整数(2字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @param start
	 *            : 转换地址
	 * @return short 不足的高位部分设置为0
	 */
	public static short readShortBE(byte[] bts, int start) {
		short result = 0;
		if (bts == null || start + 2 > bts.length)
			return result;
		// {0x80,0x00} gives -32768 once cast to short.
		result = (short) ((short) ((short) (bts[start] & 0xff) << 8) + (short) (bts[start + 1] & 0xff));
		return result;
	}

	/**
	 * 读一个短整数(2字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @return short 不足的高位部分设置为0
	 */
	public static short readShortBE(byte[] bts) {
		return readShortBE(bts, 0);
	}

	/************************************************************************************************************
	 * 转换4个字节以下的数据类型
	 ************************************************************************************************************/
	/**
	 * 读一个整数(4字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @param start
	 *            : 转换地址
	 * @return int 不足的高位部分设置为0
	 */
	public static int readIntLE(byte[] bts, int start) {
		int result = 0;
		if (bts == null || start + 4 > bts.length)
			return result;
		// The top byte shifted by 24 can set the sign bit, so {0,0,0,0x80} gives
		// Integer.MIN_VALUE.
		result = (short) (bts[start] & 0xff) + ((short) (bts[start + 1] & 0xff) << 8) + ((short) (bts[start + 2] & 0xff) << 16)
				+ ((short) (bts[start + 3] & 0xff) << 24);
		return result;
	}

	/**
	 * 读一个整数(4字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @return int 不足的高位部分设置为0
	 */
	public static int readIntLE(byte[] bts) {
		return readIntLE(bts, 0);
	}

	/**
	 * 大端在前方式读一个整数(4字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @param start
	 *            : 转换地址
	 * @return int 不足的高位部分设置为0
	 */
	public static int readIntBE(byte[] bts, int start) {
		int result = 0;
		if (bts == null || start + 4 > bts.length)
			return result;
		// Bytes {0x00,0x00,0x01,0x00} give 256.
		result = ((short) (bts[start] & 0xff) << 24) + ((short) (bts[start + 1] & 0xff) << 16) + ((short) (bts[start + 2] & 0xff) << 8)
				+ (short) (bts[start + 3] & 0xff);
		return result;
	}

	/**
	 * 大端在前方式读一个整数(4字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @return int 不足的高位部分设置为0
	 */
	public static int readIntBE(byte[] bts) {
		return readIntBE(bts, 0);
	}

	/**
	 * 读一个无符号整数(4字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @param start
	 *            : 转换地址
	 * @return long 不足的高位部分设置为0
	 */
	public static long readUIntLE(byte[] bts, int start) {
		long result = 0;
		if (bts == null || start + 4 > bts.length)
			return result;
		// The top byte is widened to long before the shift, so {0,0,0,0x80} gives 2147483648 and
		// not a negative value.
		result = (short) (bts[start] & 0xff) + ((short) (bts[start + 1] & 0xff) << 8) + ((short) (bts[start + 2] & 0xff) << 16)
				+ ((long) (short) (bts[start + 3] & 0xff) << 24);
		return result;
	}

	/**
	 * 读一个无符号整数(4字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @return long 不足的高位部分设置为0
	 */
	public static long readUIntLE(byte[] bts) {
		return readUIntLE(bts, 0);
	}

	/**
	 * 大端在前方式读一个无符号整数(4字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @param start
	 *            : 转换地址
	 * @return long 不足的高位部分设置为0
	 */
	public static long readUIntBE(byte[] bts, int start) {
		long result = 0;
		if (bts == null || start + 4 > bts.length)
			return result;
		// The long cast on the highest byte stops sign extension; {0xFF,0xFF,0xFF,0xFF} gives
		// 4294967295.
		result = ((long) (short) (bts[start] & 0xff) << 24) + ((short) (bts[start + 1] & 0xff) << 16) + ((short) (bts[start + 2] & 0xff) << 8)
				+ (short) (bts[start + 3] & 0xff);
		return result;
	}

	/**
	 * 大端在前方式读一个无符号整数(4字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @return long 不足的高位部分设置为0
	 */
	public static long readUIntBE(byte[] bts) {
		return readUIntBE(bts, 0);
	}

	/**
	 * 大端在前读一个双字节字符
	 */
	public static char readCharBE(byte[] bts, int start) {
		char result = (char) 0;
		if (bts == null || start + 2 > bts.length)
			return result;
		// Bytes {0x4E,0x2D} give char 0x4E2D.
		result = (char) (((short) (bts[start] & 0xff) << 8) + (short) (bts[start + 1] & 0xff));
		return result;
	}

	/**
	 * 小端在前读一个双字节字符
	 */
	public static char readCharLE(byte[] bts, int start) {
		// Unlike the other readers here, this one has no null or bounds check and throws on short
		// input.
		int result = (int) (bts[start] & 0x000000ff);
		// The mask drops the sign extension from the shifted byte, so 0xFF as the high byte
		// becomes 0xFF00.
		result = (int) (result | (bts[start + 1] << 8 & 0x0000ff00));
		return (char) result;
	}

	/**
	 * 大端在前方式读一个双字节字符
	 */
	public static char readCharBE(byte[] bts) {
		return readCharBE(bts, 0);
	}

	/************************************************************************************************************
	 * 转换8个字节以下的数据类型
	 ************************************************************************************************************/
	/**
	 * 读一个长整型(8字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @param start
	 *            : 转换地址
	 * @return long 不足的高位部分设置为0
	 */
	public static long readLongLE(byte[] bts, int start) {
		long result = 0;
		if (bts == null || start + 8 > bts.length)
			return result;
		// Bytes from index 3 upward are widened to long before shifting, so all 64 bits are kept.
		result = (short) (bts[start] & 0xff) + ((short) (bts[start + 1] & 0xff) << 8) + ((short) (bts[start + 2] & 0xff) << 16)
				+ ((long) (short) (bts[start + 3] & 0xff) << 24) + ((long) (short) (bts[start + 4] & 0xff) << 32)
				+ ((long) (short) (bts[start + 5] & 0xff) << 40) + ((long) (short) (bts[start + 6] & 0xff) << 48)
				+ ((long) (short) (bts[start + 7] & 0xff) << 56);
		return result;
	}

	/**
	 * 读一个长整型(8字节)
	 * 
	 * @param bts
	 *            : 字节数组
	 * @return long 不足的高位部分设置为0
	 */
	public static long readLongLE(byte[] bts) {
		return readLongLE(bts, 0);
	}

	/**
	 * 读浮点数(4字节,小端在前),按IEEE-754标准
	 */
	public static float readFloatLE(byte[] bts, int start) {
		// A short or null array gives bits 0, which is 0.0f.
		int result = readIntLE(bts, start);
		return Float.intBitsToFloat(result);
	}
}
