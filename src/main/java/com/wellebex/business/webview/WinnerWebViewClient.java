/*
 * Handles navigation events for a WinnerWebView: a load error makes the wrapper show its error
 * panel, pages with certificate errors are cancelled, and two specific addresses are consumed
 * instead of loaded. The remaining callbacks defer to the base class.
 */
package com.wellebex.business.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WinnerWebViewClient extends WebViewClient {
	private WinnerWebView webView;
	private Context context;

	public WinnerWebViewClient(Context context, WinnerWebView webView) {
		this.context = context;
		this.webView = webView;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
		// Passes the marker rather than the failing address, so the wrapper keeps its last real
		// URL for reload.
		webView.loadUrl(WinnerWebView.ERROR_TAG);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling stops the load, so a page whose certificate fails never shows.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {//拦截网页的所有网址及其相对路径，根据需要进行处理

		// Returning true keeps the WebView from loading the URL itself; the back-address branch
		// casts the context, so there it must be an Activity.
		if (url == null) {
			return super.shouldOverrideUrlLoading(view, "");
		}
		if (url.startsWith("http://203.0.113.20/operation_web/view")) {
			Intent intent = new Intent();
			intent.putExtra("url", url);
			return true;
		}else if(url.equals("http://back.location.example/")){//根据网址关闭当前页面
			((Activity)context).finish();
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
