/*
 * Session record whose type is preset to StoreInfo.TYPE_CLIENT.
 */
package com.dorvalia.countly;

/**
 * 会话（客户端启动）记录
 */
public class CountlyClient extends CountlyRecord {
    public CountlyClient() {
        super(StoreInfo.TYPE_CLIENT);
    }
}
