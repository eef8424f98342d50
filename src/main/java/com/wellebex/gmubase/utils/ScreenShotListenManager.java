/*
 * Detects screenshots by watching the media store's image tables. startListen records the start
 * time and registers one observer for internal images and one for external images. Each change
 * notification queries that table for its newest row and passes the path and add time through
 * filters: not empty, not the path reported last, added no earlier than the start, at most ten
 * seconds old, and containing a keyword. A match becomes the last path and goes to the listener.
 * stopListen unregisters both observers and clears the start time and last path.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * 截屏监听：观察媒体库中新加入的图片，文件路径或名称中含有 screenshot/截屏 等字样、且是刚刚加入的，视为一次截屏。
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};
    /**
     * Only the file path and the add time, which the media store keeps in seconds.
     */
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
    /** 只认可启动监听后、且 10 秒内加入的图片 */
    private static final long MAX_AGE_SECONDS = 10;

    private final Context mContext;
    private OnScreenShotListener mListener;
    private long mStartListenTime;
    /**
     * Path of the last reported shot, so that a repeated change notification for the same image is
     * not reported twice.
     */
    private String mLastPath;
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    /**
     * Observer callbacks are delivered through this main-looper handler, so the query and the
     * listener call both run on the main thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private ScreenShotListenManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The context must not be null.");
        }
        mContext = context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        mStartListenTime = System.currentTimeMillis();
        mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);
    }

    public void stopListen() {
        if (mInternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mInternalObserver);
            mInternalObserver = null;
        }
        if (mExternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mExternalObserver);
            mExternalObserver = null;
        }
        mStartListenTime = 0;
        mLastPath = null;
    }

    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Sorting newest first means only the most recent image is examined for each
            // notification.
            cursor = mContext.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
            handleMediaRowData(path, dateAdded);
        } catch (Exception e) {
            LogUtils.e("ScreenShotListenManager", e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRowData(String path, long dateAddedSeconds) {
        if (TextUtils.isEmpty(path) || path.equals(mLastPath)) {
            return;
        }
        // Seconds are scaled to ms before comparing with a ms start time. For example, a start at
        // 5,500 ms and an image added at second 5 gives 5,000 < 5,500, so an image from that same
        // second is rejected.
        if (dateAddedSeconds * 1000 < mStartListenTime) {
            return;
        }
        // Age is checked in whole seconds: an image added at second 100 passes up to second 110
        // and is dropped from second 111.
        if (System.currentTimeMillis() / 1000 - dateAddedSeconds > MAX_AGE_SECONDS) {
            return;
        }
        // Lower-casing lets "Screenshot_x.png" match "screenshot"; the Chinese keyword has no case
        // and matches as is.
        String lower = path.toLowerCase();
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                mLastPath = path;
                if (mListener != null) {
                    mListener.onShot(path);
                }
                return;
            }
        }
    }

    private class MediaContentObserver extends ContentObserver {
        private final Uri mContentUri;

        MediaContentObserver(Uri contentUri) {
            super(mUiHandler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(mContentUri);
        }
    }
}
