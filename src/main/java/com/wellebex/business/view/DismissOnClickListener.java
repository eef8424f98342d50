/*
 * Click handler that closes the underlying Dialog held by the wrapper AlertDialog; it is used as
 * the default action when no buttons are configured.
 */
package com.wellebex.business.view;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {

	final AlertDialog dialog;

	DismissOnClickListener(AlertDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dialog.dismiss();
	}
}
