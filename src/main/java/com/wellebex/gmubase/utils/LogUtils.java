/*
 * Filters log calls by a shared minimum level and passes the rest to android.util.Log. Overloads
 * either add a save flag that also hands the text to LogManager, or append a detail string to the
 * message. All state is static; the singleton only serves the thread-name prefix.
 */
package com.wellebex.gmubase.utils;

import android.util.Log;

/**
 * 混合框架的日志：按级别过滤后交给 android.util.Log。级别与 Log.VERBOSE..Log.ERROR 相同，
 * 低于 setLogLevel 所设级别的日志不输出。
 */
public class LogUtils {
    /**
     * The default DEBUG level lets d, i, w and e through and drops v.
     */
    private static int sLogLevel = Log.DEBUG;
    private static final LogUtils sInstance = new LogUtils();

    public static LogUtils getInstance() {
        return sInstance;
    }

    public static void setLogLevel(int level) {
        // Levels compare numerically with Log's constants: setting Log.WARN suppresses v, d and i,
        // and any value above Log.ERROR silences every call.
        sLogLevel = level;
    }

    public static int getLogLevel() {
        return sLogLevel;
    }

    /** 日志前缀：线程名 */
    public String getLogPrefix() {
        return "[" + Thread.currentThread().getName() + "]";
    }

    public String getPrefix() {
        return getLogPrefix();
    }

    private static String text(Object msg) {
        // A null message prints as "null" instead of being passed to Log as null.
        return msg == null ? "null" : msg.toString();
    }

    public static void v(String tag, Object msg) {
        if (sLogLevel <= Log.VERBOSE) Log.v(tag, text(msg));
    }

    public static void d(String tag, Object msg) {
        if (sLogLevel <= Log.DEBUG) Log.d(tag, text(msg));
    }

    public static void i(String tag, Object msg) {
        if (sLogLevel <= Log.INFO) Log.i(tag, text(msg));
    }

    public static void w(String tag, Object msg) {
        if (sLogLevel <= Log.WARN) Log.w(tag, text(msg));
    }

    public static void e(String tag, Object msg) {
        if (sLogLevel <= Log.ERROR) Log.e(tag, text(msg));
    }

    public static void e(String tag, Object msg, Throwable tr) {
        if (sLogLevel <= Log.ERROR) Log.e(tag, text(msg), tr);
    }

    /** save 为 true 时同时记入 LogManager，应用进入后台时写入文件 */
    public static void v(String tag, Object msg, boolean save) {
        v(tag, msg);
        // Saving does not depend on the level: with the level at WARN, a saved v call still
        // reaches LogManager even though nothing is printed.
        if (save) com.wellebex.gmubase.logsave.LogManager.getInstance().add("V", tag, text(msg));
    }

    public static void d(String tag, Object msg, boolean save) {
        d(tag, msg);
        if (save) com.wellebex.gmubase.logsave.LogManager.getInstance().add("D", tag, text(msg));
    }

    public static void i(String tag, Object msg, boolean save) {
        i(tag, msg);
        if (save) com.wellebex.gmubase.logsave.LogManager.getInstance().add("I", tag, text(msg));
    }

    public static void w(String tag, Object msg, boolean save) {
        w(tag, msg);
        if (save) com.wellebex.gmubase.logsave.LogManager.getInstance().add("W", tag, text(msg));
    }

    public static void e(String tag, Object msg, boolean save) {
        e(tag, msg);
        if (save) com.wellebex.gmubase.logsave.LogManager.getInstance().add("E", tag, text(msg));
    }

    /** 带一段附加说明的日志，输出为 msg + " " + detail */
    public static void d(String tag, String msg, String detail) {
        // Uses plain string concatenation, so a null detail prints as "null"; the result then goes
        // through the same level check.
        d(tag, msg + " " + detail);
    }

    public static void i(String tag, String msg, String detail) {
        i(tag, msg + " " + detail);
    }

    public static void w(String tag, String msg, String detail) {
        w(tag, msg + " " + detail);
    }

    public static void e(String tag, String msg, String detail) {
        e(tag, msg + " " + detail);
    }
}
