/*
 * Bridges native code and page script. sendEvent builds a javascript: URL that calls a named
 * window function and runs it on the view's thread. sendKeyBackEvent maps the back key onto the
 * web history.
 */
package com.wellebex.obmbase.util;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/** Events sent from native code to the page of a web view. */
public class WebViewUtils {

    /**
     * Calls the page's event method: window.{methodName}(params), params being a JSON text.
     */
    public static void sendEvent(final WebView webView, String methodName, String params) {
        // The name goes straight into the script text, so only identifiers made of letters,
        // digits, _, $ and dots are accepted.
        if (webView == null || methodName == null || !methodName.matches("[A-Za-z_$][\\w$.]*")) {
            return;
        }
        String arg = params == null ? "null" : JSONObject.quote(params);
        final String js = "javascript:(function(){var f=window." + methodName
                + ";if(typeof f==='function'){var p=" + arg + ";try{p=JSON.parse(p);}catch(e){}f(p);}})()";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(js);
            }
        });
    }

    /** Back key: the page goes back when it can, else the activity closes. */
    public static void sendKeyBackEvent(Activity activity, WebView webView) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
