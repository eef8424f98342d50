/*
 * String constants for the rRule field of CalendarEvent, each holding a single FREQ part with no
 * interval, count or end date.
 */
package com.wellebex.gmubase.calendar;

/** 日历事件的重复规则（RFC 5545 RRULE 文本） */
public class RRule {
    /** 不重复 */
    public static final String FREQ_NO_REPEAT = "";
    public static final String FREQ_DAILY = "FREQ=DAILY";
    public static final String FREQ_WEEKLY = "FREQ=WEEKLY";
    public static final String FREQ_MONTHLY = "FREQ=MONTHLY";
    public static final String FREQ_YEARLY = "FREQ=YEARLY";
}
