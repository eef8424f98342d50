/*
 * Click handler for the simple warning dialog. It closes the dialog when clicked, whatever button
 * it is attached to.
 */
package com.wellebex.business.utils;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {

	final SimpleWarningRunnable owner ;
	DismissOnClickListener(SimpleWarningRunnable o ){
		owner =o;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
