package com.wellebex.webgmu;

import android.webkit.JavascriptInterface;

class WebGMUFragment$LightWebClient$4
{
  final WebGMUFragment.LightWebClient client;
  
  WebGMUFragment$LightWebClient$4(WebGMUFragment.LightWebClient client)
  {
    this.client = client;
  }
  
  /**
   * Called by page JavaScript on a WebView binder thread, so the work is posted to the WebView's
   * UI thread.
   */
  @JavascriptInterface
  public void reloadCurrentPage()
  {
    this.client.fragment.mWebView.post(new WebGMUFragment$LightWebClient$4$1(this));
  }
}
