/*
 * Holds the fields shared by every analytics record and serializes them to one flat JSON string.
 * Subclasses only fix the type through the protected constructor, and callers fill the rest with
 * setters before reading getEvent(). Unset strings are written as "" and unset numbers as 0, so no
 * key is ever left out.
 */
package com.dorvalia.countly;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条统计记录（用户、会话、运行、页面、事件共用的字段）。
 * getEvent() 得到存库用的 JSON，键名与 StoreInfo.EVENT_KEYS 一致。
 */
public abstract class CountlyRecord {
    protected long time;
    protected String type = "";
    protected String eventId = "";
    protected long duration;
    protected String sourcedomain = "";
    protected String ipaddr = "";
    protected String userId = "";
    protected String gender = "";
    protected int age;
    protected String username = "";
    protected String other = "";
    protected String mode = "";
    protected String sessionId = "";
    protected String deviceId = "";
    protected String consumerId = "";

    /**
     * The type is stored as given, unlike setType, so a null here stays null until getEvent writes
     * it as "".
     */
    protected CountlyRecord(String type) {
        this.type = type;
    }

    public void setTime(long time) { this.time = time; }
    /**
     * Only this setter maps null to ""; the other string setters store null and rely on nz() at
     * serialization.
     */
    public void setType(String type) { this.type = type == null ? "" : type; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public void setDuration(long duration) { this.duration = duration; }
    public void setSourcedomain(String sourcedomain) { this.sourcedomain = sourcedomain; }
    public void setIpaddr(String ipaddr) { this.ipaddr = ipaddr; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserId() { return userId; }
    public void setGender(String gender) { this.gender = gender; }
    public void setAge(int age) { this.age = age; }
    public void setUsername(String username) { this.username = username; }
    public void setOther(String other) { this.other = other; }
    public void setMode(String mode) { this.mode = mode; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setConsumerId(String consumerId) { this.consumerId = consumerId; }

    /**
     * Writes all fifteen keys each time, passing strings through nz. JSONObject.put with a null
     * value would remove the key rather than store it.
     */
    public String getEvent() {
        JSONObject json = new JSONObject();
        try {
            json.put("time", time);
            json.put("type", nz(type));
            json.put("eventId", nz(eventId));
            json.put("duration", duration);
            json.put("sourcedomain", nz(sourcedomain));
            json.put("ipaddr", nz(ipaddr));
            json.put("userId", nz(userId));
            json.put("gender", nz(gender));
            json.put("age", age);
            json.put("username", nz(username));
            json.put("other", nz(other));
            json.put("mode", nz(mode));
            json.put("sessionId", nz(sessionId));
            json.put("deviceId", nz(deviceId));
            json.put("consumerId", nz(consumerId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Maps null to ""; any non-null text, blank included, is returned unchanged.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
