package com.wellebex.obmanychat.utils;

/**
 * Log of the AnyChat witness screen: the same log files as the rest of the account flow
 * (com.wellebex.obmbase.util.LogFileUtils).
 */
public class LogFileUtils extends com.wellebex.obmbase.util.LogFileUtils {
}
