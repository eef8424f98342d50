/*
 * Plain holder for one log task, filled and read through its setters and getters with no checks or
 * derived values.
 */
package com.wellebex.servicegmu;

/** 服务器下发的一个日志上传任务：哪个应用、哪个用户、哪段时间的日志 */
public class LogTaskBean {
    private String appId;
    private String userId;
    /**
     * taskId, starTime and endTime are longs that stay 0 until set, while the string fields stay
     * null.
     */
    private long taskId;
    private long starTime;
    private long endTime;
    /**
     * The four hour and year-month-day strings are set independently of starTime and endTime, and
     * nothing here derives one form from the other.
     */
    private String startHour;
    private String endHour;
    private String startYMD;
    private String endYMD;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTaskId() {
        return taskId;
    }

    /**
     * Any long is accepted, including 0 or a negative id.
     */
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getStarTime() {
        return starTime;
    }

    public void setStarTime(long starTime) {
        this.starTime = starTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getStartYMD() {
        return startYMD;
    }

    public void setStartYMD(String startYMD) {
        this.startYMD = startYMD;
    }

    public String getEndYMD() {
        return endYMD;
    }

    public void setEndYMD(String endYMD) {
        this.endYMD = endYMD;
    }
}
