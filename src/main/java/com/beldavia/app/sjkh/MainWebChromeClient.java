/*
 * Passes the page's load progress and its JavaScript alerts to the activity. Full progress
 * triggers the activity's main-view refresh once, and alerts become native dialogs whose buttons
 * settle the page's pending alert.
 */
package com.beldavia.app.sjkh;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.beldavia.app.sjkh.common.AppLog;

/**
 * Chrome client of the account-opening page: shows the page's alerts natively and switches from
 * the logo to the web view once the page has loaded.
 */
final class MainWebChromeClient extends WebChromeClient {
	final MainActivity activity;

	MainWebChromeClient(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// The activity's mainViewRefreshed flag stops repeated 100% reports from refreshing the
		// view again.
		if (newProgress >= 100 && !this.activity.mainViewRefreshed) {
			this.activity.refreshMainView();
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		AppLog.log("页面提示：" + message);
		// A closing activity gets no dialog; cancelling the result still lets the page's alert
		// call return.
		if (this.activity.isFinishing()) {
			result.cancel();
			return true;
		}
		new AlertDialog.Builder(this.activity).setTitle("提示").setMessage(message)
				.setPositiveButton("确定", (dialog, which) -> result.confirm())
				.setOnCancelListener(dialog -> result.cancel())
				.create().show();
		// Returning true tells the view the alert is handled here, so it shows no dialog of its
		// own.
		return true;
	}
}
