/*
 * When the camera button is clicked, closes the bottom sheet and opens the camera capture page
 * through HhSelectDialog.
 */
package com.wellebex.obmbase.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class CameraClickListener implements OnClickListener {
    final HhSelectDialog dialog;

    CameraClickListener(HhSelectDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.PhotoSelectDialog.dismiss();
		dialog.openCameraHH();
	}
}
