/*
 * Copies each page title the WebView reports into the TextView given through setTitleView; until
 * one is set, titles are dropped.
 */
package com.wellebex.business.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

public class WinnerChromeClient extends WebChromeClient {

	private TextView titleView;

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);

		if (titleView != null) {
			titleView.setText(title);
		}
	}

	/**
	 * 设置浏览器窗口标题显示控件
	 */
	public void setTitleView(TextView titleTextView) {
		this.titleView = titleTextView;
	}
}
