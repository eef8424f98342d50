/*
 * Runnable that turns the first entry of the activity's imageUris into a file path and passes it
 * to setImagePath. With no URI there is nothing to convert, so only the progress dialog is closed.
 */
package com.wellebex.main.activity;

import com.wellebex.common.utils.HsLog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Resolves the first selected image URI to a file path. With no URI, it only dismisses the
 * progress dialog.
 */
class NewPersonalInformationActivityImagePathTask implements Runnable
{
	final NewPersonalInformationActivity activity;

	NewPersonalInformationActivityImagePathTask(final NewPersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The null check comes first, so the length check never runs on a null array.
		if (this.activity.imageUris != null && this.activity.imageUris.length > 0) {
			// Timing log only. The formatted time has no effect on the path lookup.
			HsLog.debug("time开始q：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
			// Only imageUris[0] is used; any further selected images are ignored.
			this.activity.setImagePath(this.activity.getPathFromUri(this.activity, this.activity.imageUris[0]));
		}
		else {
			this.activity.progressDialog4.dismiss();
		}
	}
}
