/*
 * When the identify button is clicked, closes the bottom sheet and starts the OCR capture activity
 * through HhSelectDialog.
 */
package com.wellebex.obmbase.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class IdentifyClickListener implements OnClickListener {
    final HhSelectDialog dialog;

    IdentifyClickListener(HhSelectDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.PhotoSelectDialog.dismiss();
		dialog.openShiBieHH();
	}
}
