/*
 * Declares a callback that receives a WebView and its WebResourceRequest and returns nothing.
 */
package com.wellebex.webgmu.Interface;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface InterceptRequestInfo {

    void dealInterceptRequestInfo(WebView webView, WebResourceRequest request);
}
