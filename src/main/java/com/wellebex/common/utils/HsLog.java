/*
 * Sends messages to android.util.Log under either the fixed tag HsLog or a caller's tag. log,
 * debug and d write at debug level, and print and info at info level, all gated by a static flag,
 * while warn and error bypass that flag. Null messages are logged as the text "null" because Log
 * refuses a null message.
 */
package com.wellebex.common.utils;

import android.util.Log;

/**
 * The program's log: one tag for one-argument calls, a caller tag for two-argument calls. Debug
 * and info output can be switched off with setDebug(false); warnings and errors always go out.
 */
public class HsLog {

    public static final String TAG = "HsLog";
    /**
     * Starts true, so debug and info output appears until setDebug(false) is called.
     */
    private static boolean debug = true;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    private static String safe(String msg) {
        return msg == null ? "null" : msg;
    }

    public static void log(String msg) {
        if (debug) Log.d(TAG, safe(msg));
    }

    public static void log(String tag, String msg) {
        if (debug) Log.d(tag, safe(msg));
    }

    public static void print(String msg) {
        if (debug) Log.i(TAG, safe(msg));
    }

    public static void print(String tag, String msg) {
        if (debug) Log.i(tag, safe(msg));
    }

    public static void debug(String msg) {
        if (debug) Log.d(TAG, safe(msg));
    }

    public static void debug(String tag, String msg) {
        if (debug) Log.d(tag, safe(msg));
    }

    /**
     * Short alias matching Log.d, with the same gating as debug.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String msg) {
        if (debug) Log.i(TAG, safe(msg));
    }

    public static void info(String tag, String msg) {
        if (debug) Log.i(tag, safe(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, safe(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, safe(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, safe(msg));
    }
}
