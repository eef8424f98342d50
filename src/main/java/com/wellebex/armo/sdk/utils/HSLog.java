/*
 * Logging facade whose every method has an empty body, so calls to log, verbose, debug, info, warn
 * or error have no effect and produce no output.
 */
package com.wellebex.armo.sdk.utils;

/**
 * 日志输出已关闭，各方法均不做处理
 */
public class HSLog {

    /**
     * 调试消息
     * 
     * @param level
     *            消息级别
     * @param tags
     *            标签
     * @param message
     *            消息
     */
    public static void log(int level, String tags, String message) {
    }

    public static void verbose(String tags, String message) {
    }

    public static void debug(String tags, String message) {
    }

    public static void info(String tags, String message) {
    }

    public static void warn(String tags, String message) {
    }

    public static void error(String tags, String message) {
    }
}
