/*
 * Positive-button listener for the permission-denied dialog: it opens the app's system settings
 * for the activity, reached through the callback chain, and then closes the dialog.
 */
package com.wellebex.main.activity;

import android.content.DialogInterface;

import com.wellebex.common.constant.IntentTools;

class NewPersonalInformationActivityEnablePermissionListener
  implements DialogInterface.OnClickListener
{
  final NewPersonalInformationActivityPermissionCallback permissionCallback;

  NewPersonalInformationActivityEnablePermissionListener(NewPersonalInformationActivityPermissionCallback permissionCallback)
  {
    this.permissionCallback = permissionCallback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    IntentTools.openAppSettings(this.permissionCallback.dialogListener.activity);
    dialog.dismiss();
  }
}
