package com.wellebex.main.activity;

import android.content.DialogInterface;

import com.wellebex.common.constant.IntentTools;

/**
 * Positive button of the denied-permission dialog; sends the user to this app's system settings
 * page so the photo permission can be turned back on.
 */
class NewPersonalInformationActivityEnablePermissionListener
  implements DialogInterface.OnClickListener
{
  final NewPersonalInformationActivityPermissionCallback permissionCallback;

  NewPersonalInformationActivityEnablePermissionListener(NewPersonalInformationActivityPermissionCallback paramPermissionCallback)
  {
    this.permissionCallback = paramPermissionCallback;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Settings open before the dialog is dismissed; the activity is reached through the callback
    // chain.
    IntentTools.openAppSettings(this.permissionCallback.dialogListener.activity);
    paramDialogInterface.dismiss();
  }
}
