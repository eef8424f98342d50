/*
 * The neutral-button listener for the camera-denial alert. It opens the system settings page for
 * the activity it reaches through the permission callback, then dismisses the dialog.
 */
package com.wellebex.main.activity;

import android.content.DialogInterface;

import com.wellebex.common.constant.IntentTools;

class OpenSettingsClickListener
        implements DialogInterface.OnClickListener {
    final CameraPermissionCallback permissionCallback;

    OpenSettingsClickListener(CameraPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntentTools.openAppSettings(this.permissionCallback.listener.activity);
        dialog.dismiss();
    }
}
