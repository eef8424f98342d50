/*
 * Dismisses the dialog and clears the helper's stored alert before choosing a listener. Then only
 * the positive or negative listener matching the pressed button is called, and a listener may
 * store a new alert safely.
 */
package com.wellebex.servicegmu;

import android.content.DialogInterface;

final class OnlineUpdateNotificationHelperCustomConfirmClick implements DialogInterface.OnClickListener {
		final DialogInterface.OnClickListener positiveClick;
		final DialogInterface.OnClickListener negativeClick;

		OnlineUpdateNotificationHelperCustomConfirmClick(DialogInterface.OnClickListener positiveClick,
				DialogInterface.OnClickListener negativeClick) {
			this.positiveClick = positiveClick;
			this.negativeClick = negativeClick;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			OnlineUpdateNotificationHelper.sAlertDialog = null;
			// Button ids other than positive and negative reach no listener.
			if (DialogInterface.BUTTON_POSITIVE == which && positiveClick != null) {
				positiveClick.onClick(dialog, which);
			} else if (DialogInterface.BUTTON_NEGATIVE == which && negativeClick != null) {
				negativeClick.onClick(dialog, which);
			}
		}
	}
