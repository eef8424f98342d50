/*
 * Static entry points for two UI helpers. One temporarily disables a view on a background
 * countdown thread. The other shows a warning dialog from any thread by handing a runnable to the
 * activity's UI thread.
 */
package com.wellebex.business.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.wellebex.business.utils.viewprotect.ProtectViewThread;

public class WidgetTools {

	/**
	 * Call this on a thread that has a Looper, normally the UI thread, because ProtectViewThread
	 * builds its Handler when it is constructed. madatory is the number of countdown seconds.
	 */
	public static void protectView(View view, int madatory,
			boolean showRemainSeconds) {
		Thread thread = new ProtectViewThread(view, madatory, showRemainSeconds);
		thread.start();
	}

	public static void showWarningDialog(Activity context, String message,
			DialogInterface.OnClickListener listener) {
		// A finishing activity is skipped so that no dialog is attached to a window being torn
		// down. runOnUiThread runs the runnable at once when already on the UI thread and posts it
		// otherwise.
		if (!context.isFinishing()) {
			WarningDialogRunnable rb = new WarningDialogRunnable(context,
					message, listener);
			context.runOnUiThread(rb);
		}
	}

	public static void showWarningDialog(Activity context, String message) {
		if (!context.isFinishing()) {
			SimpleWarningRunnable rb = new SimpleWarningRunnable(context,
					message);
			context.runOnUiThread(rb);
		}
	}
}
