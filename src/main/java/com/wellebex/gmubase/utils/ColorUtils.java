/*
 * Formats an ARGB int as hex, dropping the alpha when it is fully opaque: 0xFF336699 gives
 * "#336699", while 0x80336699 gives "#80336699".
 */
package com.wellebex.gmubase.utils;

/** 颜色值与 "#RRGGBB" 文本之间的转换 */
public class ColorUtils {

    /** 颜色值转成 "#RRGGBB"；带透明度时为 "#AARRGGBB" */
    public static String ToHexEncoding(int color) {
        int alpha = (color >>> 24) & 0xff;
        if (alpha == 0xff) {
            return String.format("#%06X", color & 0xffffff);
        }
        return String.format("#%08X", color);
    }
}
