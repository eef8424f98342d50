/*
 * Wraps runtime permission checks for one activity. lacksPermissions tests the current grant
 * state. checkPermissions starts the system request, whose answer arrives in that activity's
 * onRequestPermissionsResult with REQUEST_CODE 600. startAppSettings opens the app's page in the
 * system settings.
 */
package com.wellebex.obmbase.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** Checks and asks for the permissions of the account flow (camera, microphone, storage, location). */
public class PermissionsChecker {
    public static final int REQUEST_CODE = 600;
    private final Activity activity;

    public PermissionsChecker(Activity activity) {
        this.activity = activity;
    }

    /** @return whether any of the permissions is not granted */
    public boolean lacksPermissions(String... permissions) {
        // A null list counts as nothing missing.
        if (permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }

    /** Asks for those of the permissions that are not granted yet. */
    public void checkPermissions(String... permissions) {
        // Below Android 6.0 permissions are granted at install, so no request is made. The whole
        // list given is passed to the request, not only the missing entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }

    /** Opens the app's page in the system settings; the return comes back as request 601. */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 601);
    }
}
