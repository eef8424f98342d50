/*
 * Page enter and leave record whose type is preset to StoreInfo.TYPE_PAGE.
 */
package com.dorvalia.countly;

/**
 * 页面进出记录
 */
public class CountlyPage extends CountlyRecord {
    public CountlyPage() {
        super(StoreInfo.TYPE_PAGE);
    }
}
