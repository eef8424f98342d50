/*
 * Holds one calendar event as plain fields with getters and setters. There is an id, a title, a
 * description, a location, start and end times in epoch milliseconds, a number of minutes to
 * remind in advance, a repeat rule and a list of reminders. Nothing here validates the values or
 * checks that end follows start.
 */
package com.wellebex.gmubase.calendar;

import java.util.List;

/**
 * 一条日历事件：标题、说明、地点、起止时间（毫秒）与提前提醒的分钟数。
 */
public class CalendarEvent {
    /**
     * Stays 0 until setId is called, because neither constructor sets it.
     */
    private long id;
    private String title;
    private String description;
    private String eventLocation;
    private long start;
    private long end;
    /** 提前提醒的分钟数 */
    private int advanceTime;
    /** 重复规则，见 RRule */
    private String rRule;
    /**
     * Stays null until setReminders is called, so callers must check for null before iterating.
     */
    private List<EventReminders> reminders;

    public CalendarEvent() {
    }

    /**
     * Sets the six given values and leaves id, rRule and reminders at their defaults of 0 and
     * null.
     */
    public CalendarEvent(String title, String description, String eventLocation, long start, long end, int advanceTime) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public void setAdvanceTime(int advanceTime) {
        this.advanceTime = advanceTime;
    }

    public String getRRule() {
        return rRule;
    }

    public void setRRule(String rRule) {
        this.rRule = rRule;
    }

    public List<EventReminders> getReminders() {
        return reminders;
    }

    public void setReminders(List<EventReminders> reminders) {
        this.reminders = reminders;
    }

    /** 事件的一条提醒 */
    public static class EventReminders {
        private long reminderId;
        private long reminderEventID;
        private int reminderMinute;
        private int reminderMethod;

        public long getReminderId() {
            return reminderId;
        }

        public void setReminderId(long reminderId) {
            this.reminderId = reminderId;
        }

        public long getReminderEventID() {
            return reminderEventID;
        }

        public void setReminderEventID(long reminderEventID) {
            this.reminderEventID = reminderEventID;
        }

        public int getReminderMinute() {
            return reminderMinute;
        }

        public void setReminderMinute(int reminderMinute) {
            this.reminderMinute = reminderMinute;
        }

        public int getReminderMethod() {
            return reminderMethod;
        }

        public void setReminderMethod(int reminderMethod) {
            this.reminderMethod = reminderMethod;
        }
    }
}
