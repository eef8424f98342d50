/*
 * Callback run when a download finishes; it triggers the enclosing activity's page-finished
 * animation, the same step the timer tasks post.
 */
package com.wellebex.webgmu;

import com.wellebex.gmubase.widget.WebViewActivity;

class WebGmuActivity$MyWebViewDownLoadListener$1
    implements WebViewActivity.DownLoadFinishListener
{

    final WebGmuActivity.MyWebViewDownLoadListener this$1;

    @Override
    public void downLoadFinish()
    {
        this$1.this$0.processPageFinishedAnimation();
    }

    WebGmuActivity$MyWebViewDownLoadListener$1(WebGmuActivity.MyWebViewDownLoadListener listener)
    {
        this$1 = listener;
    }
}
