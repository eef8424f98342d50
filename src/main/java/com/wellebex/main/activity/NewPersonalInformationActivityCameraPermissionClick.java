/*
 * Dialog button handler that starts the camera permission request. It closes its own dialog, then
 * passes the activity and a new CameraPermissionCallback to PermissionUtils.
 */
package com.wellebex.main.activity;

import android.content.DialogInterface;

import com.wellebex.permission.PermissionUtils;

/**
 * Dialog button that closes the dialog and then requests the camera permissions.
 */
class NewPersonalInformationActivityCameraPermissionClick
        implements DialogInterface.OnClickListener {
    /**
     * The host activity, used as the context for the permission request.
     */
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityCameraPermissionClick(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The request is made after the dialog is dismissed, so the permission prompt is not
        // stacked over it.
        PermissionUtils.requestCameraPermissions(this.activity, new CameraPermissionCallback(this));
    }
}
