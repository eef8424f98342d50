/*
 * Wraps a dialog button listener. It clears the helper's stored alert dialog, dismisses the
 * dialog, and then forwards the click to the wrapped listener if one was given.
 */
package com.wellebex.servicegmu;

import android.content.DialogInterface;

final class OnlineUpdateNotificationHelperAlertClick implements DialogInterface.OnClickListener {
		final DialogInterface.OnClickListener clickListener;

		OnlineUpdateNotificationHelperAlertClick(DialogInterface.OnClickListener clickListener) {
			this.clickListener = clickListener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			OnlineUpdateNotificationHelper.sAlertDialog = null;
			dialog.dismiss();
			if (clickListener != null) {
				clickListener.onClick(dialog, which);
			}
		}
	}
