/*
 * Formats a date with the given pattern, or yyyy-MM-dd HH:mm:ss with the China locale when the
 * pattern is null. A null date gives an empty text.
 */
package com.wellebex.obmbase.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts of the account flow. */
public class DateUtil {
    public static String dateFormat(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern, Locale.CHINA).format(date);
    }
}
