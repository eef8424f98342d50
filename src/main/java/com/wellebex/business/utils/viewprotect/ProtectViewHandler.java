/*
 * Runs on the Looper thread that built it and applies ProtectViewThread's messages to the
 * protected view. It disables the view, shows countdown text, or restores the original text and
 * re-enables the view.
 */
package com.wellebex.business.utils.viewprotect;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class ProtectViewHandler extends Handler {
	final ProtectViewThread thread;

	ProtectViewHandler(ProtectViewThread t) {
		thread = t;
	}

	@Override
	public void handleMessage(Message msg) {
		// The cases match ProtectViewThread's MSG_DISABLE = 1, MSG_ENABLE = 2 and MSG_COUNTDOWN =
		// 3.
		switch (msg.what) {
		// 禁用控件
		case 1:
			thread.view.setEnabled(false);
			break;
		// 显示倒计时
		case 3:
			// Countdown text is shown only when the thread saw a TextView with showRemainSeconds
			// set.
			if (thread.isTextView) {
				String text = msg.obj.toString();
				((TextView) thread.view).setText(text);
			}
			break;
		// 恢复文字并启用控件
		case 2:
			if (thread.isTextView) {
				((TextView) thread.view).setText(thread.originalText);
			}
			thread.view.setEnabled(true);
			break;
		}
	}

}
