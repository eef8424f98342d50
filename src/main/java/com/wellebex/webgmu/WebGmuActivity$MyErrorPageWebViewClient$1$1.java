/*
 * Main-thread runnable posted by the error-page client's timer task; it runs the enclosing
 * activity's page-finished animation.
 */
package com.wellebex.webgmu;

class WebGmuActivity$MyErrorPageWebViewClient$1$1
    implements Runnable
{

    final WebGmuActivity$MyErrorPageWebViewClient$1 this$2;

    @Override
    public void run()
    {
        this$2.this$1.this$0.processPageFinishedAnimation();
    }

    WebGmuActivity$MyErrorPageWebViewClient$1$1(WebGmuActivity$MyErrorPageWebViewClient$1 task)
    {
        this$2 = task;
    }
}
