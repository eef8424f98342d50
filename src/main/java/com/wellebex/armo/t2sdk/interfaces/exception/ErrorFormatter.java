/*
 * Builds error text as the number, one space, then each argument's toString joined without
 * separators: ("E1","a","b") gives "E1 ab".
 */
package com.wellebex.armo.t2sdk.interfaces.exception;

public class ErrorFormatter {

	public static String format(String errorNo, Object... args) {
		String message = errorNo + " ";
		int size = args.length;
		for (int i = 0; i < size; i++) {
			message = message + args[i].toString();
		}
		return message;
	}

}
