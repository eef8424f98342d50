/*
 * Static helpers for building and closing dialogs: an alert with a close button, a spinner
 * progress dialog, a progress dialog that closes itself after a delay, and a close call that
 * tolerates null.
 */
package com.wellebex.obmbase.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * to show Dialog
 * 
 */
public class DialogTools {

	private DialogTools() {
	}

	/**
	 * The close button uses DismissClickListener, which only dismisses the dialog.
	 */
	public static void start(Context activity, CharSequence message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setTitle("提示");
		builder.setPositiveButton("关闭", new DismissClickListener());
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Auto-closes after 8000 ms through the new Handler, so it must be called on a thread with a
	 * Looper.
	 */
	public static ProgressDialog ProgressDialogWithClose(Activity activity,
														 CharSequence message) {
		final ProgressDialog progressDialog = progressDialog(activity, message);
		Handler handler = new Handler();
		handler.postDelayed(new DismissDialogRunnable(progressDialog), 8000);

		return progressDialog;
	}

	/**
	 * Returns null if building or showing throws; callers then pass null into closeProgressDialog,
	 * which ignores it.
	 */
	public static ProgressDialog progressDialog(Activity activity,
			CharSequence message) {
		try {
			ProgressDialog dialog = new ProgressDialog(activity);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage(message);
			dialog.setIndeterminate(false);
			dialog.setCancelable(false);
			dialog.show();
			return dialog;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Errors from dismiss are swallowed, so closing an already gone dialog does not crash.
	 */
	public static void closeProgressDialog(ProgressDialog dialog) {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
		}
	}
}
