/*
 * Collects the fields of one crash or start-failure report through setters and turns them into a
 * flat JSON string with toJson(). Every field is always written: strings as "" when unset or set
 * to null, numbers as 0. Key names are capitalized differently from the field names (userId
 * becomes UserID, buserId becomes BUserID, fwVersion becomes FWVersion), so renaming a key changes
 * the stored format that readers of these records expect.
 */
package com.dorvalia.countly;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条崩溃/启动异常记录，toJson() 的键名与 StoreInfo.CRASH_KEYS 一致。
 */
public class CrashBase {
    /**
     * String fields start empty, so toJson emits "" for anything never set.
     */
    private String appVersion = "";
    private int buildNo;
    private String sysInfo = "";
    private String fwVersion = "";
    /**
     * CrashTime is kept as a number, while StartTime below is text and is written exactly as
     * given.
     */
    private long crashTime;
    private String crashType = "";
    private String component = "";
    private String channel = "";
    private String userId = "";
    private String userName = "";
    private String startTime = "";
    private String crashFile = "";
    private String sessionId = "";
    private String buserId = "";
    private String type = "";
    private String crashSource = "";
    /**
     * Written unchanged under the Duration key; no subtraction or conversion is done here.
     */
    private long duration;

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setBuildNo(int buildNo) { this.buildNo = buildNo; }
    public void setSysInfo(String sysInfo) { this.sysInfo = sysInfo; }
    public void setFwVersion(String fwVersion) { this.fwVersion = fwVersion; }
    public void setCrashTime(long crashTime) { this.crashTime = crashTime; }
    public void setCrashType(String crashType) { this.crashType = crashType; }
    public void setComponent(String component) { this.component = component; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    /** 崩溃文件的内容（读出后文件即被删除） */
    public void setCrashFile(String crashFile) { this.crashFile = crashFile; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setBuserId(String buserId) { this.buserId = buserId; }
    public void setType(String type) { this.type = type; }
    public void setCrashSource(String crashSource) { this.crashSource = crashSource; }
    /** 应用启动的时刻（毫秒） */
    public void setDuration(long duration) { this.duration = duration; }

    /**
     * Builds the object one key at a time and returns its text. A JSONException is only printed,
     * so any keys put before it still appear in the result.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("AppVersion", nz(appVersion));
            json.put("BuildNo", buildNo);
            json.put("SysInfo", nz(sysInfo));
            json.put("FWVersion", nz(fwVersion));
            json.put("CrashTime", crashTime);
            json.put("CrashType", nz(crashType));
            json.put("Component", nz(component));
            json.put("Channel", nz(channel));
            json.put("UserID", nz(userId));
            json.put("UserName", nz(userName));
            json.put("StartTime", nz(startTime));
            json.put("CrashFile", nz(crashFile));
            json.put("SessionID", nz(sessionId));
            json.put("BUserID", nz(buserId));
            json.put("Type", nz(type));
            json.put("CrashSource", nz(crashSource));
            json.put("Duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * The same null-to-empty mapping is applied to every string key.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
