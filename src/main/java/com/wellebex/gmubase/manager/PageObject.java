/*
 * Holds one page-stack entry whose key, page id and page object are fixed at construction, while
 * the cached and hidden flags change through setters. The page kind is tested on each call with
 * instanceof against the held object, so an object of any other type reports false for both
 * checks.
 */
package com.wellebex.gmubase.manager;

import android.app.Activity;

/**
 * 页面栈中的一项：页面实例（Activity 或 Fragment）、它的 pageId，以及是否缓存、是否隐藏。
 */
public class PageObject {
    private final String mKey;
    private final String mPageId;
    private final Object mObject;
    private boolean mCached;
    private boolean mHidden;

    public PageObject(String key, String pageId, Object object, boolean cached) {
        mKey = key;
        mPageId = pageId;
        mObject = object;
        mCached = cached;
    }

    public String getKey() {
        return mKey;
    }

    public String getPageId() {
        return mPageId;
    }

    public Object getObject() {
        return mObject;
    }

    public boolean isActivity() {
        return mObject instanceof Activity;
    }

    public boolean isFragment() {
        // Support-library and framework fragments both count.
        return mObject instanceof android.support.v4.app.Fragment || mObject instanceof android.app.Fragment;
    }

    public boolean isCached() {
        return mCached;
    }

    public void setCached(boolean cached) {
        mCached = cached;
    }

    public boolean isHidden() {
        return mHidden;
    }

    public void setHidden(boolean hidden) {
        mHidden = hidden;
    }
}
