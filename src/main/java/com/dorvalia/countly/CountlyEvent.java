/*
 * Custom event record whose type is preset to StoreInfo.TYPE_INCIDENT.
 */
package com.dorvalia.countly;

/**
 * 自定义事件记录
 */
public class CountlyEvent extends CountlyRecord {
    public CountlyEvent() {
        super(StoreInfo.TYPE_INCIDENT);
    }
}
