/*
 * Main-thread step posted by the light client's timer task; it runs the enclosing activity's
 * page-finished animation.
 */
package com.wellebex.webgmu;

class WebGmuActivity$LightWebClient$1$1
    implements Runnable
{

    final WebGmuActivity$LightWebClient$1 this$2;

    @Override
    public void run()
    {
        this$2.this$1.this$0.processPageFinishedAnimation();
    }

    WebGmuActivity$LightWebClient$1$1(WebGmuActivity$LightWebClient$1 task)
    {
        this$2 = task;
    }
}
