/*
 * Closes the picture screen when its button is clicked, returning RESULT_OK with an empty Intent,
 * so the caller gets an OK result even from this cancel path.
 */
package com.wellebex.obmbase.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
    final ShowPictureActivity activity;

    CancelClickListener(ShowPictureActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		// RESULT_OK here is what the caller compares against the confirm listener's
		// RESULT_FIRST_USER.
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
