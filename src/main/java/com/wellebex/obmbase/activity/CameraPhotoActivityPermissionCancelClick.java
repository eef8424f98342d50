/*
 * A listener bound to one photo activity, so a negative answer on its permission dialog can finish
 * that activity; the dialog and button index are ignored.
 */
package com.wellebex.obmbase.activity;

import android.content.DialogInterface;

class CameraPhotoActivityPermissionCancelClick implements DialogInterface.OnClickListener {
    final CameraPhotoActivity activity;

    CameraPhotoActivityPermissionCancelClick(CameraPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Declining the permission prompt closes the camera screen.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
