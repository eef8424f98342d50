/*
 * Converts an object's text to an int or boolean, returning the given default when it is null or,
 * for ints, not a number.
 */
package com.wellebex.armo.t2sdk.common.share.util;

public class DataGetter {
	
	public static int getInt(Object s, int num) {
		int result = num;
		if (s != null) {
			try {
				result = Integer.valueOf(s.toString());
			} catch (NumberFormatException e) {
			}
		}
		return result;
	}
	
	public static boolean getBoolean(Object s, boolean num) {
		boolean result = num;
		if (s != null) {
			result = Boolean.valueOf(s.toString());
		}
		return result;
	}

}
