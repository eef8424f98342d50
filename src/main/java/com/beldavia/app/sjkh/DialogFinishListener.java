/*
 * Finishes the activity only when the dialog's positive button is pressed; other buttons do
 * nothing here.
 */
package com.beldavia.app.sjkh;

import android.content.DialogInterface;

final class DialogFinishListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

    DialogFinishListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			this.activity.finish();
		}
	}
}
