package com.wellebex.webgmu;

import android.webkit.JavascriptInterface;

class WebGmuActivity$LightWebClient$4
{

    final WebGmuActivity.LightWebClient this$1;

    @JavascriptInterface
    public void reloadCurrentPage()
    {
        // JavaScript interface methods run on a binder thread, so the reload is posted to the web
        // view's UI thread.
        this$1.this$0.mWebView.post(new WebGmuActivity$LightWebClient$4$1(this));
    }

    WebGmuActivity$LightWebClient$4(WebGmuActivity.LightWebClient client)
    {
        this.this$1 = client;
    }
}
