package com.wellebex.gmubase.widget;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pull-refresh view and mIsLoading in step with the page. Both a finished load and an
 * error stop the refresh and load-more spinners and clear mIsLoading.
 */
class PageLoadClient extends WebViewClient {
	final WebViewActivity activity;

	PageLoadClient(WebViewActivity webViewActivity) {
		this.activity = webViewActivity;
	}

	public void onPageFinished(WebView webView, String url) {
		this.activity.mXPullRefreshView
				.stopRefresh();
		this.activity.mXPullRefreshView
				.stopLoadMore();
		super.onPageFinished(webView, url);
		synchronized (this) {
			this.activity.mIsLoading = false;
		}
	}

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.activity.mXPullRefreshView
				.stopRefresh();
		this.activity.mXPullRefreshView
				.stopLoadMore();
		super.onReceivedError(view, errorCode, description, failingUrl);
		synchronized (this) {
			this.activity.mIsLoading = false;
		}
	}

	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		synchronized (this) {
			this.activity.mIsLoading = true;
		}
		// This matches the extension at the end of the URL path only, so the host and query are
		// not considered. Returning true keeps the WebView from loading the file itself.
		String path = Uri.parse(url).getPath();
		if (path != null && (path.endsWith(".pdf") || path.endsWith(".doc") || path.endsWith(".docx")
				|| path.endsWith(".xls") || path.endsWith(".xlsx"))) {
			this.activity.donwloadFile(url);
			return true;
		}
		return super.shouldOverrideUrlLoading(webView, url);
	}

	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}
}
