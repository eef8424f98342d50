/*
 * Broadcast receiver that reads an integer extra keyed by the light host built from the configured
 * startPage. On 1 or -1 it sets isSyncFinish and posts the reload runnable to the main looper.
 * Because isSyncFinish is checked first, later matching broadcasts do nothing.
 */
package com.wellebex.webgmu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.update.H5OfflinePackManager;

class WebGmuActivity$1
    extends BroadcastReceiver
{

    final WebGmuActivity this$0;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String s = this$0.mGmuConfig.getInputParams().optString("startPage");
        String extraKey = H5OfflinePackManager.getInstance().buildLightHost(s);
        int i = intent.getIntExtra(extraKey, 0);
        // Any other value is ignored, including a missing extra, which reads as the default 0.
        if (i == 1 || i == -1)
        {
            if (this$0.isSyncFinish)
            {
                return;
            } else
            {
                this$0.isSyncFinish = true;
                (new Handler(Looper.getMainLooper())).post(new WebGmuActivity$1$1(this));
                return;
            }
        } else
        {
            return;
        }
    }

    WebGmuActivity$1(WebGmuActivity activity)
    {
        this$0 = activity;
    }
}
