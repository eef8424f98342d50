/*
 * Timer task that checks AddploadFlag when it fires and, if the flag is set, posts the
 * page-finished animation to the main looper, because TimerTask runs on a background thread.
 */
package com.wellebex.webgmu;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class WebGmuActivity$LightWebClient$1 extends TimerTask
{

    final WebGmuActivity.LightWebClient this$1;

    @Override
    public void run()
    {
        if (this$1.this$0.AddploadFlag)
        {
            (new Handler(Looper.getMainLooper())).post(new WebGmuActivity$LightWebClient$1$1(this));
        }
    }

    WebGmuActivity$LightWebClient$1(WebGmuActivity.LightWebClient client)
    {
        this.this$1 = client;
    }
}
