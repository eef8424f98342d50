/*
 * Lazy process-wide singleton over BaseHelper; the constructor loads the gnustl_shared native
 * library, and init forwards to the base class only on its first call.
 */
package com.qualerex.tool;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("HandlerLeak")
public class MeetingHelper extends BaseHelper {

    private static final String TAG = "MeetingHelper";
    private static MeetingHelper mInstance = null;

    public static MeetingHelper getInstance() {
        // Lock keeps two first callers from each creating an instance.
        synchronized (TAG) {
            if (mInstance == null) {
                mInstance = new MeetingHelper();
            }

        }

        return mInstance;
    }

    private MeetingHelper() {

        try {
            System.loadLibrary("gnustl_shared");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean init(Context context, String oemkey) {
        // After the first call, later calls do nothing and return true.
        if (!mBInit) {
            super.init(context, oemkey);
            mBInit = true;
        }
        return true;
    }


}
