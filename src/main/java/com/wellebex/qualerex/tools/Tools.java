/*
 * Formats durations for display.
 */
package com.wellebex.qualerex.tools;

import java.util.Locale;

/** Small conversions of the video witness screen. */
public class Tools {
    /** @return seconds as "mm:ss", or "HH:mm:ss" from one hour on */
    public static String getTimeStr(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // For example, 3725 gives h 1, m 2, s 5 and "01:02:05", and 125 gives "02:05". Negative
        // input counts as 0.
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
