/*
 * Dismisses the bottom sheet of HhSelectDialog without starting any capture.
 */
package com.wellebex.obmbase.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
    final HhSelectDialog dialog;

    CancelClickListener(HhSelectDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.PhotoSelectDialog.dismiss();
	}
}
