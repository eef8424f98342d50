/*
 * Declares a hook that maps a WebView and a request URL to a WebResourceResponse.
 */
package com.wellebex.webgmu.Interface;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface DealShouldInterceptRequest {

    WebResourceResponse dealShouldInterceptRequest(WebView webView, String url);


}
