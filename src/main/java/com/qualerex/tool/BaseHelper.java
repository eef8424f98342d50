/*
 * Keeps the application context and OEM key for a MeetingTool it builds on construction, and
 * starts that tool once, on the first init with a non-null context.
 */
package com.qualerex.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

@SuppressLint("HandlerLeak")
class BaseHelper {

    private static final String TAG = "BaseHelper";
    private Context mContext = null;
    private String mOemKey = null;
    private MeetingTool mMeetingTool = null;
    boolean mBInit = false;


    BaseHelper() {
        mMeetingTool = new MeetingTool(this);
    }


    boolean init(Context context, String oemkey) {
        if (context == null) {
            Log.e(TAG, "init fail(context is null)");
            return false;
        }

        Log.d(TAG, "init oemKey:" + oemkey);
        // Once a context is stored, later calls return true and keep the first key, even if a
        // different one is passed.
        if (mContext != null) {
            Log.d(TAG, "initSdk has init!");
            return true;
        }
        // The application context lives as long as the process, so keeping it does not hold a
        // passed Activity alive.
        mContext = context.getApplicationContext();
        mOemKey = oemkey;
        mMeetingTool.init();

        return true;
    }

    public MeetingTool GetMeetingTool() {
        return mMeetingTool;
    }

    public Context GetAppContext() {
        return mContext;
    }

    public String GetOemKey() {
        return mOemKey;
    }

}
