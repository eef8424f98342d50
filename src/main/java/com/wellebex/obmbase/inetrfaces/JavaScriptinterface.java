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
	public void reload(final String url) {
        // the page calls this on the bridge's thread; the WebView is used on the main thread
        webView.post(new Runnable() {
            @Override
            public void run() {
                if(url == null || url.equals("")){
                    webView.loadUrl(mainUrl);
                }else{
                    webView.loadUrl(url);
                }
            }
        });
	}

}
