/*
 * Sends the page-appear notification on the first run only, clearing mIsFirstLoad first so later
 * runs do nothing.
 */
package com.wellebex.webgmu;

class WebGmuActivity$12
    implements Runnable
{

    final WebGmuActivity this$0;

    @Override
    public void run()
    {
        if (this$0.mIsFirstLoad)
        {
            this$0.mIsFirstLoad = false;
            this$0.notityPageAppear();
        }
    }

    WebGmuActivity$12(WebGmuActivity webgmuactivity)
    {
        this.this$0 = webgmuactivity;
    }
}
