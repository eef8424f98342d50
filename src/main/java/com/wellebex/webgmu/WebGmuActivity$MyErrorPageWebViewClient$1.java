/*
 * Timer task for the error-page client. If AddploadFlag is set when it fires, it posts the
 * page-finished animation to the main looper, because timer callbacks run off the UI thread.
 */
package com.wellebex.webgmu;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class WebGmuActivity$MyErrorPageWebViewClient$1 extends TimerTask
{

    final WebGmuActivity.MyErrorPageWebViewClient this$1;

    @Override
    public void run()
    {
        if (this$1.this$0.AddploadFlag)
        {
            (new Handler(Looper.getMainLooper())).post(new WebGmuActivity$MyErrorPageWebViewClient$1$1(this));
        }
    }

    WebGmuActivity$MyErrorPageWebViewClient$1(WebGmuActivity.MyErrorPageWebViewClient client)
    {
        this.this$1 = client;
    }
}
