/*
 * Foreground and background record whose type is preset to StoreInfo.TYPE_RUNTIME.
 */
package com.dorvalia.countly;

/**
 * 运行记录（前后台切换）
 */
public class CountlyRuntime extends CountlyRecord {
    public CountlyRuntime() {
        super(StoreInfo.TYPE_RUNTIME);
    }
}
