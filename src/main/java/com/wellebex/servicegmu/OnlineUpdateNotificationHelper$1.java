package com.wellebex.servicegmu;

import android.view.View;

final class OnlineUpdateNotificationHelper$1 implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (null != OnlineUpdateNotificationHelper.sAlertDialog) {
				OnlineUpdateNotificationHelper.sAlertDialog.dismiss();
				OnlineUpdateNotificationHelper.sAlertDialog = null;
			}
		}
	}
