/*
 * Public fields for one point in time: weekday, hour and minute, plus their text labels.
 */
package com.wellebex.business.model;

public class CloudTime {
    public String weekday;
    public int hour;
    public int minute;
    public String timeLabel;
    /** 两位的时、分文字，如 "09"、"05" */
    public String hourLabel;
    public String minuteLabel;
}
