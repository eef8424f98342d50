/*
 * Holds one reminder row as plain fields (an id, an event id, a number of minutes and a method
 * number). All are zero until set, and nothing checks their values.
 */
package com.wellebex.gmubase.calendar;

/** 提醒表中的一行 */
public class CalendarReminders {
    private long id;
    private long eventId;
    private int minutes;
    private int method;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }
}
