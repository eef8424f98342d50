/*
 * Turns epoch milliseconds into a hyphen-joined year-month-day-hour-minute-second string in the
 * default locale, used for LogcatObject timestamps.
 */
@file:JvmName("LogcatObjectKt")

package com.wellebex.common.logcat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private var dateFormat: SimpleDateFormat? = null

fun formatTime(time: Long): String = formatTimeCached(time = time)

private fun formatTimeCached(time: Long): String {
    return (dateFormat
        ?: SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())).format(Date(time))
}
