/*
 * When back is released, the listener closes the dialog and then the activity behind it.
 */
package com.beldavia.app.sjkh;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Closes the account-opening page when the back key is pressed on the "system too old" dialog.
 */
final class BackKeyListener implements DialogInterface.OnKeyListener {
	final MainActivity activity;

	BackKeyListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only the key-up of back counts, so one press acts once; other keys return false and keep
		// their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			dialog.dismiss();
			this.activity.finish();
			return true;
		}
		return false;
	}
}
