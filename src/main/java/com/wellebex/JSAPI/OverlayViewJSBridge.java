/*
 * Object injected as gmuOverlay into the overlay WebView; its one exposed method passes the page's
 * result string to OverlayJSAPI.sendResult, which reports success and closes the overlay.
 */
package com.wellebex.JSAPI;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.wellebex.gmubase.widget.BaseLayout;

public class OverlayViewJSBridge {
    private BaseLayout mContext = null;
    private WebView mWebView = null;
    private String mPageId = "";
    private OverlayJSAPI mJSAPI = null;

    public OverlayViewJSBridge(OverlayJSAPI page) {
        mJSAPI = page;
    }

    @JavascriptInterface
    public void dismiss(String dataStr){
        mJSAPI.sendResult(dataStr);
    }
}
