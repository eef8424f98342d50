/*
 * Static javaLog filters messages against one process-wide minimum level and routes the rest to
 * the matching android.util.Log call under one tag; instances only track whether init ran.
 */
package com.qualerex.tool;

import android.util.Log;

/** Java-side log of the video SDK (camera capture, HTTP requests), by level. */
public class MeetingTool {
    private static final String TAG = "MeetingTool";

    public enum LOG_LEVEL {
        DEBUG, INFO, WARN, ERR
    }

    private static LOG_LEVEL minLevel = LOG_LEVEL.DEBUG;
    private final BaseHelper mHelper;
    private boolean mInited;

    MeetingTool(BaseHelper helper) {
        mHelper = helper;
    }

    void init() {
        mInited = true;
        // Logs only whether the OEM key is non-null, never the key itself.
        javaLog(LOG_LEVEL.INFO, "MeetingTool init, oemKey set: " + (mHelper.GetOemKey() != null));
    }

    public boolean isInited() {
        return mInited;
    }

    public static void setLogLevel(LOG_LEVEL level) {
        minLevel = level;
    }

    public static void javaLog(LOG_LEVEL level, String msg) {
        // The comparison uses enum order DEBUG < INFO < WARN < ERR, so with minLevel WARN both
        // DEBUG and INFO are dropped.
        if (level.ordinal() < minLevel.ordinal()) {
            return;
        }
        switch (level) {
            case DEBUG: Log.d(TAG, msg); break;
            case INFO: Log.i(TAG, msg); break;
            case WARN: Log.w(TAG, msg); break;
            default: Log.e(TAG, msg); break;
        }
    }
}
