/*
 * User information record whose type is preset to StoreInfo.TYPE_USERINFO.
 */
package com.dorvalia.countly;

/**
 * 用户信息记录
 */
public class CountlyUser extends CountlyRecord {
    public CountlyUser() {
        super(StoreInfo.TYPE_USERINFO);
    }
}
