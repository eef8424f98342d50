/*
 * When the user confirms the camera permission dialog, starts the permission requests again from
 * index 0, and init() reopens the scanner after the last one.
 */
package com.wellebex.obmbase.activity;

import android.content.DialogInterface;

class PermissionConfirmListener implements DialogInterface.OnClickListener {
    final BankCardActivity activity;
    PermissionConfirmListener(BankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.checkPermissions( 0);
    }
}
