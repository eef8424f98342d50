/*
 * One stored analytics record, mapped to a row of the NetworksCountlyStore table: toContentValues
 * gives the values to insert, and queryEntities fills instances back from a cursor.
 */
package com.dorvalia.countly;

import android.content.ContentValues;

public class StoreEntity {
    private Long id;//主键
    private String event;//事件
    private Integer count;//计数
    private Long time;//时间
    private String session;
    private Integer type;//状态
    /**
     * 0 marks an event and 1 a crash when the service builds payloads.
     */
    private int countlyType;

    protected StoreEntity() {}

    /**
     * Starts a record with a count of 0 at the given time.
     */
    protected StoreEntity(Long time) {
        count = 0;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getSession(){
        return session;
    }

    public void setSession(String session){
        this.session=session;
    }

    public Integer getType(){
        return type;
    }

    public void setType(Integer type)
    {
        this.type=type;
    }

    public int getCountlyType() {
        return countlyType;
    }

    public void setCountlyType(int countlyType) {
        this.countlyType = countlyType;
    }

    public ContentValues toContentValues() {
        // id is left out so that SQLite's autoincrement assigns it on insert; null fields are
        // stored as NULL.
        ContentValues values = new ContentValues();
        values.put("event", getEvent());
        values.put("count", getCount());
        values.put("time", getTime());
        values.put("type", getType());
        values.put("session", getSession());
        values.put("countly_type", countlyType);
        return values;
    }
}
