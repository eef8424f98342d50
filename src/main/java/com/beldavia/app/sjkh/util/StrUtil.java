/*
 * Treats null, whitespace-only text and "null" in any letter case as empty, trimming before both
 * checks.
 */
package com.beldavia.app.sjkh.util;

/** Text checks of the account-opening screens. */
public final class StrUtil {
	private StrUtil() {
	}

	/** @return whether s is null, blank or the text "null" */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
	}
}
