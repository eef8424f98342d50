/*
 * Closes the WebViewActivity it holds whenever a broadcast reaches it, whatever the intent's
 * action or extras.
 */
package com.wellebex.gmubase.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
	final WebViewActivity activity;

	FinishReceiver(WebViewActivity webViewActivity) {
		this.activity = webViewActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.activity.finish();
	}

}
