/*
 * Gives page JavaScript a way to reload the home URL, dropping earlier back history once it loads,
 * and to read that URL.
 */
package com.beldavia.app.sjkh.handle;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.beldavia.app.sjkh.ui.MainWebViewClient;

/**
 * JavaScript object "reset": lets the page go back to the start of the account-opening flow.
 */
public class ResetHandler {
	private final WebView webView;
	private final Activity activity;
	private final String homeUrl;
	private final MainWebViewClient webViewClient;

	public ResetHandler(WebView webView, Activity activity, String homeUrl, MainWebViewClient webViewClient) {
		this.webView = webView;
		this.activity = activity;
		this.homeUrl = homeUrl;
		this.webViewClient = webViewClient;
	}

	@JavascriptInterface
	public void reset() {
		// JavaScript interface calls arrive off the UI thread, so the WebView work is posted
		// there; the flag is set first so that the finish of this load clears the history.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webViewClient.clearHistoryOnLoad();
				webView.loadUrl(homeUrl);
			}
		});
	}

	@JavascriptInterface
	public String getHomeUrl() {
		return homeUrl;
	}
}
