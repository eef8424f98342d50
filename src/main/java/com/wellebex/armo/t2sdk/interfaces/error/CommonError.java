/*
 * Shared result codes, most of them strings; CODE_2 and CODE_64 are ints, and CODE_2_TEXT holds
 * the string form of two.
 */
package com.wellebex.armo.t2sdk.interfaces.error;

/**
 * 约定返回接口
 */
public interface CommonError {

	String CODE_0 = "0";

	String CODE_MINUS_1 = "-1";

	int CODE_2 = 2;

	int CODE_64 = 64;

	String CODE_2_TEXT = "2";

	String CODE_3 = "3";

	String CODE_4 = "4";

	String CODE_5 = "5";

	String CODE_6 = "6";

	String CODE_7 = "7";

	String CODE_8 = "8";

	String CODE_9 = "9";

	String CODE_10 = "10";

	String CODE_11 = "11";
}
