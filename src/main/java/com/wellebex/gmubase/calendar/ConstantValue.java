/*
 * Content URIs for the calendar provider's calendars, events and reminders tables, which
 * CalendarProviderManager parses for each query, insert, update and delete.
 */
package com.wellebex.gmubase.calendar;

/**
 * 参数
 */

public class ConstantValue {
    public static String CALENDER_URL = "content://com.android.calendar/calendars";
    public static String CALENDER_EVENT_URL = "content://com.android.calendar/events";
    public static String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";

}
