/*
 * Chrome client that copies page titles into the activity, unless a custom title is in use or
 * isPage() is false.
 */
package com.wellebex.webgmu;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebGmuActivity$LightWebClient$3 extends WebChromeClient
{

    final WebGmuActivity.LightWebClient this$1;

    @Override
    public void onReceivedTitle(WebView webview, String s)
    {
        super.onReceivedTitle(webview, s);
        if (!this$1.this$0.isUseCustomTitle && this$1.this$0.isPage())
        {
            // During preload the title is saved to the GMU config under "title" but not shown.
            if (!this$1.this$0.isPreLoad())
            {
                this$1.this$0.setTitle(s);
            }
            this$1.this$0.save2GmuConfig("title", s);
        }
    }

    WebGmuActivity$LightWebClient$3(WebGmuActivity.LightWebClient client)
    {
        this.this$1 = client;
    }
}
