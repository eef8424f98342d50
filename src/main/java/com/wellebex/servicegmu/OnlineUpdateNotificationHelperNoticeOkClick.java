/*
 * Dismisses and forgets the helper's stored alert dialog when clicked. With no stored dialog, the
 * click does nothing.
 */
package com.wellebex.servicegmu;

import android.view.View;

final class OnlineUpdateNotificationHelperNoticeOkClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (null != OnlineUpdateNotificationHelper.sAlertDialog) {
				OnlineUpdateNotificationHelper.sAlertDialog.dismiss();
				OnlineUpdateNotificationHelper.sAlertDialog = null;
			}
		}
	}
