/*
 * On each page title, unless the activity uses a custom title, copies the WebView's current title
 * rather than the title argument into mWebTitle, shows it, and saves it under "title".
 */
package com.wellebex.gmubase.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleChromeClient extends WebChromeClient {
	final WebViewActivity activity;

	TitleChromeClient(WebViewActivity webViewActivity) {
		this.activity = webViewActivity;
	}

	public void onReceivedTitle(WebView webView, String title) {
		super.onReceivedTitle(webView, title);
		if (!this.activity.isUseCustomTitle) {
			this.activity.mWebTitle = webView.getTitle();
			this.activity.setCommonTitle(this.activity.mWebTitle);
			this.activity.save2GmuConfig("title",
					this.activity.mWebTitle);
		}
	}
}
