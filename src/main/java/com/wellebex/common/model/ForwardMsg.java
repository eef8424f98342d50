/*
 * Records one page id and one time so that a later open of the same page can be compared against
 * them. The page id stays null and the time stays 0 until they are set.
 */
package com.wellebex.common.model;

/**
 * The last page opened and when, so a second open of the same page in quick succession can be
 * ignored.
 */
public class ForwardMsg {

    private String activityId;
    private long forwardTime;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public long getForwardTime() {
        return forwardTime;
    }

    public void setForwardTime(long forwardTime) {
        this.forwardTime = forwardTime;
    }
}
