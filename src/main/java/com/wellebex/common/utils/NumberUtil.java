/*
 * Turns numbers into chart scale label text by delegating to Tool, which rounds half up through
 * BigDecimal. It also picks how many places a label needs from the size of the value.
 */
package com.wellebex.common.utils;

/**
 * Number text for the chart scales.
 */
public class NumberUtil {

    private NumberUtil() {
    }

    /** value with digits places (half up). */
    public static String formatNumber(float value, int digits) {
        return Tool.formatDecimal(digits, String.valueOf(value));
    }

    public static String formatFloat(Float value, int digits) {
        // A null box shows as "--" and is never unboxed, since unboxing null would throw.
        return value == null ? "--" : formatNumber(value, digits);
    }

    /** Places after the point of a number text ("12.50" gives 1). */
    public static int getDecimalCount(String value) {
        return Tool.getDecimalCount(value);
    }

    /** Places a scale value needs: 0 from 1000 up, 1 from 100, 2 from 1, 3 below. */
    public static int getDecimalDigits(String value) {
        // Text that cannot be parsed reads as 0 in Tool.parseDouble and so asks for 3 places;
        // 250.5 gives 1 place.
        double v = Math.abs(Tool.parseDouble(value));
        if (v >= 1000) return 0;
        if (v >= 100) return 1;
        if (v >= 1) return 2;
        return 3;
    }
}
