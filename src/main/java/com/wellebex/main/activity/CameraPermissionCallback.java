/*
 * Handles the result of a camera permission request made through the activity's click listener. On
 * grant it goes straight to takePhoto. On denial it shows an alert whose neutral button opens app
 * settings through OpenSettingsClickListener.
 */
package com.wellebex.main.activity;

import com.wellebex.main.R;
import com.wellebex.permission.IPermissionsCallback;
import com.wellebex.widget.dialog.HsAlertDialog;

class CameraPermissionCallback
        implements IPermissionsCallback {
    final NewPersonalInformationActivityCameraPermissionClick listener;

    CameraPermissionCallback(NewPersonalInformationActivityCameraPermissionClick listener) {
        this.listener = listener;
    }

    /**
     * Denial takes no photo. The alert's message inserts the app name from R.string.app_name, and
     * the neutral button hands this callback on so the settings screen can reach the activity
     * through listener.activity.
     */
    @Override
    public void denied(String[] permissions) {
        (new HsAlertDialog.Builder(this.listener.activity)).setTitle("开启相机权限后才可拍照").setTitle(String.format("%s需要您授权访问相机和文件，这些可在“设置”中配置。", this.listener.activity.getString(R.string.app_name))).setNegativeButton("取消").setNeutralButton("去开启", new OpenSettingsClickListener(this)).show();
    }

    @Override
    public void granted() {
        // On grant this only calls takePhoto.
        this.listener.activity.takePhoto();
    }
}
