/*
 * Exposes a reload call to scripts in a WebView page; a null or empty address reloads the main
 * address given at construction instead.
 */
package com.wellebex.obmbase.inetrfaces;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JavaScriptinterface {
	Activity activity;
	WebView webView;
	String mainUrl;

	public JavaScriptinterface(Activity activity, WebView webView, String url) {
		this.activity = activity;
		this.webView = webView;
        this.mainUrl = url;
	}

	@JavascriptInterface
	public void reload(String url) {
        if(url == null || url.equals("")){
            webView.loadUrl(mainUrl);
        }else{
            webView.loadUrl(url);
        }
	}

}
