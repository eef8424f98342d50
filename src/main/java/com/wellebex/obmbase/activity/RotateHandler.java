/*
 * Runs on the main thread and applies a finished rotation by showing the activity's current bitmap
 * and closing the progress dialog.
 */
package com.wellebex.obmbase.activity;

import android.os.Handler;
import android.os.Message;

import com.wellebex.obmbase.dialog.DialogTools;

class RotateHandler extends Handler {
    final RotateClickListener listener;

    RotateHandler(RotateClickListener listener) {
        this.listener = listener;
    }

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 更新UI
		if (msg.what == 1) {
			// Message 1 is sent by RotateThread only after it has replaced the activity's bitmap,
			// so the view shows the rotated image.
			listener.activity.imageview.setImageBitmap(listener.activity.bitmap);
			DialogTools.closeProgressDialog(listener.activity.m_pDialog);
		}
	}
}
