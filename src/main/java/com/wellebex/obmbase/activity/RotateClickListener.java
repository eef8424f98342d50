/*
 * Starts a background rotation of the displayed picture behind a non-cancelable progress dialog,
 * which RotateHandler closes once RotateThread reports success.
 */
package com.wellebex.obmbase.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.obmbase.dialog.DialogTools;

class RotateClickListener implements OnClickListener {
    final ShowPictureActivity activity;

    RotateClickListener(ShowPictureActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// The dialog is stored on the activity before the thread starts so both the handler and
		// the thread's error path can close it.
		activity.m_pDialog = DialogTools.progressDialog(activity, "正在处理图片 ...");
		// Clears pending messages from any earlier handler so a stale completion message cannot
		// refresh the view.
		if (ShowPictureActivity.mHandler != null) {
			ShowPictureActivity.mHandler.removeCallbacksAndMessages(null);
			ShowPictureActivity.mHandler = null;
		}
		// The handler is created here on the UI thread, so it binds to the main looper and can
		// touch views.
		ShowPictureActivity.mHandler = new RotateHandler(this);
		new RotateThread(this).start();
	}
}
