/*
 * Runs on the main thread once the offline sync finishes: it plays the page-finished animation,
 * clears mUrl, then loads the URL from prurl().
 */
package com.wellebex.webgmu;

class WebGmuActivity$1$1
    implements Runnable
{

    final WebGmuActivity$1 this$1;

    @Override
    public void run()
    {
        this$1.this$0.processPageFinishedAnimation();
        this$1.this$0.mUrl = null;
        this$1.this$0.loadUrl(this$1.this$0.prurl());
    }

    WebGmuActivity$1$1(WebGmuActivity$1 receiver)
    {
        this$1 = receiver;
    }
}
