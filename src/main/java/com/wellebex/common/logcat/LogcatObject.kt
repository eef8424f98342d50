/*
 * One log record; time defaults to its creation moment, formatted by formatTime.
 */
package com.wellebex.common.logcat

data class LogcatObject(
    var time: String = formatTime(time = System.currentTimeMillis()),
    var tag: String,
    var message: String
)
