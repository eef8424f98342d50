/*
 * Holds shared constants for security init data and maps an encoding code to a charset name.
 */
package com.wellebex.armo.quote.initdata;

/**
 * 证券初始化数据相关常量定义
 */
public class SecuConstants {
	public static final short ENCODING_GBK = 0;
	public static final short ENCODING_UTF8 = 1;
	
	public static final byte FLAG_A = 0x01;
	public static final byte FLAG_B = 0x02;
	public static final byte FLAG_C = 0x03;
	
	public static final short CODE_TYPE_SH = 0;
	public static final short CODE_TYPE_SZ = 1;
	
	public static String getCharsetName(short encoding)
	{
		switch (encoding)
		{
		case ENCODING_GBK:
			return "GBK";
		case ENCODING_UTF8:
			return "UTF-8";
		// Any encoding other than 0 or 1 falls back to ASCII.
		default:
			return "ASCII";
		}
	}
}
