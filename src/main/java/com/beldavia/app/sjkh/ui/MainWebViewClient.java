package com.beldavia.app.sjkh.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldavia.app.sjkh.MainActivity;
import com.beldavia.app.sjkh.common.AppLog;

/**
 * Web client of the account-opening page: pages of the server open in the page itself, phone
 * numbers in the dialler; once a page is loaded the logo gives way to it; a page that can't be
 * loaded is replaced by the local error page (message 404 of MainActivity's handler).
 */
public class MainWebViewClient extends WebViewClient {
	private final MainActivity activity;
	private boolean clearHistory;

	public MainWebViewClient(MainActivity activity) {
		this.activity = activity;
	}

	/** The pages before the next page to load leave the history once it has loaded (WebView.clearHistory keeps the current page). */
	public void clearHistoryOnLoad() {
		clearHistory = true;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url == null) {
			return false;
		}
		if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("sms:")) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				AppLog.log("无法打开：" + url);
			}
			return true;
		}
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		AppLog.log("加载页面：" + url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (clearHistory) {
			clearHistory = false;
			view.clearHistory();
		}
		activity.refreshMainView();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		AppLog.log("页面加载失败：" + failingUrl + " " + errorCode + " " + description);
		Message msg = activity.cwjHandler.obtainMessage(404);
		msg.obj = null;
		activity.cwjHandler.sendMessage(msg);
	}
}
