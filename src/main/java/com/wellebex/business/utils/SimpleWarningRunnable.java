/*
 * Builds and shows a warning dialog with a fixed resource title, the given message and one OK
 * button that only dismisses it. run() must execute on the UI thread, which WidgetTools arranges.
 */
package com.wellebex.business.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.wellebex.business.R;

final class SimpleWarningRunnable implements Runnable {
	final Activity activity;
	final String message;

	SimpleWarningRunnable(Activity context, String message) {
		this.activity = context;
		this.message = message;
	}

	@Override
	public void run() {
		// Because the dialog is not cancelable, back presses and outside taps do not close it, so
		// OK is the only way out.
		new AlertDialog.Builder(activity)
				.setTitle(R.string.dialog_title_waring_defalut)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new DismissOnClickListener(this))
				.setCancelable(false).show();
	}
}
