/*
 * Rotates the activity's bitmap a quarter turn off the UI thread, stores a re-encoded copy in the
 * SelectDialog singleton, then signals the static handler with message 1.
 */
package com.wellebex.obmbase.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.wellebex.obmbase.dialog.DialogTools;
import com.wellebex.obmbase.dialog.SelectDialog;
import com.wellebex.obmbase.util.ImageUtil;

class RotateThread extends Thread {
    final RotateClickListener listener;

    RotateThread(RotateClickListener listener) {
        this.listener = listener;
    }

	@Override
	public void run() {
		try {
			Matrix matrix = new Matrix();
			matrix.setRotate(90);
			// The new bitmap has width and height swapped, e.g. 800x600 becomes 600x800; four
			// clicks restore the original orientation.
			listener.activity.bitmap = Bitmap.createBitmap(listener.activity.bitmap, 0, 0,
					listener.activity.bitmap.getWidth(), listener.activity.bitmap.getHeight(), matrix, true);
			String image_base64 = ImageUtil.getZoomImageBase64(listener.activity.bitmap, (double) (200 * 1.0));
			// Later readers of SelectDialog see the rotated picture instead of the one originally
			// loaded.
			SelectDialog.getInstenes().setImage_base64(image_base64);
			ShowPictureActivity.mHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			// On any failure no message is sent, so the dialog is closed here and the view keeps
			// the previous image.
			DialogTools.closeProgressDialog(listener.activity.m_pDialog);
			e.printStackTrace();
		}
	}
}
