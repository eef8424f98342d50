package com.wellebex.business.model;

/**
 * Plain public-field holder with no validation; hour and minute take whatever the caller assigns.
 */
public class CloudTime {
    public String weekday;
    public int hour;
    public int minute;
    public String timeLabel;
}
