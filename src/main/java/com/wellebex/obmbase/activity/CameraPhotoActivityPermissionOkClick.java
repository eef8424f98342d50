/*
 * A listener bound to one photo activity. Any click on its permission dialog, whatever the button
 * index, hands control to checkPermissions starting at index 0.
 */
package com.wellebex.obmbase.activity;

import android.content.DialogInterface;

class CameraPhotoActivityPermissionOkClick implements DialogInterface.OnClickListener {
    final CameraPhotoActivity activity;

    CameraPhotoActivityPermissionOkClick(CameraPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the permission chain at the first permission.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.activity.checkPermissions(0);
    }
}
