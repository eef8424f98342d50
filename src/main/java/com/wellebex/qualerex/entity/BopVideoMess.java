/*
 * A plain holder for one message: its text, its arrival time and its read status.
 */
package com.wellebex.qualerex.entity;

/** A business message (BOP) pushed by the agent during the video witness. */
public class BopVideoMess {
    private String info;
    private long time;
    /** "new" until the user has seen it */
    private String status;

    public BopVideoMess() {
    }

    /**
     * Stamps the creation time in epoch milliseconds. The no-arg constructor leaves time at 0 and
     * status null.
     */
    public BopVideoMess(String info) {
        this.info = info;
        this.time = System.currentTimeMillis();
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
