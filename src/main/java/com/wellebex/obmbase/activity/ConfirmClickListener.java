/*
 * Closes the picture screen when its button is clicked, returning RESULT_FIRST_USER with an empty
 * Intent.
 */
package com.wellebex.obmbase.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ConfirmClickListener implements OnClickListener {
    final ShowPictureActivity activity;

    ConfirmClickListener(ShowPictureActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		// This code differs from the cancel listener's RESULT_OK, so the caller's result handler
		// can tell confirm from cancel.
		activity.setResult(Activity.RESULT_FIRST_USER, data);
		activity.finish();
	}
}
