/*
 * Shows a non-cancelable warning dialog whose OK button goes through WarningOkListener. That
 * listener reads the caller's listener back from this runnable's field and forwards the click to
 * it. run() must execute on the UI thread.
 */
package com.wellebex.business.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.business.R;

final class WarningDialogRunnable implements Runnable {
	final Activity activity;
	final String message;
	final DialogInterface.OnClickListener listener;

	WarningDialogRunnable(Activity context, String message,
			DialogInterface.OnClickListener listener) {
		this.activity = context;
		this.message = message;
		this.listener = listener;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.dialog_title_waring_defalut)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new WarningOkListener(this))
				.setCancelable(false).show();
	}
}
