package com.wellebex.main.info.webclient;

import android.content.Context;
import android.webkit.WebView;

/**
 * Contract for preparing a WebView: configure its settings with a Context, and inject the
 * JavaScript bridge into the loaded page.
 */
public interface InjectJsInterface {

    void injectBridge(WebView webView);

    void configureWebView(Context context, WebView webView);

}
