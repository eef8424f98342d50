/*
 * Writes to Logcat at debug level only while enabled is true; a null message is logged as "null".
 */
package com.wellebex.qualerex.tools;

import android.util.Log;

/** Debug log of the video witness screen. */
public class CRLog {
    public static boolean enabled = true;

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
