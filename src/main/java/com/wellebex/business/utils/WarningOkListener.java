/*
 * Forwards the OK click to the owner's listener when one was supplied. The platform AlertDialog
 * dismisses itself after a button click, so OK still closes the dialog when the listener is null.
 */
package com.wellebex.business.utils;

import android.content.DialogInterface;

class WarningOkListener implements DialogInterface.OnClickListener {

	final WarningDialogRunnable owner;
	
	WarningOkListener(WarningDialogRunnable o){
		owner=o;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(owner.listener!=null){
			owner.listener.onClick(dialog, which);
		}
	}

}
