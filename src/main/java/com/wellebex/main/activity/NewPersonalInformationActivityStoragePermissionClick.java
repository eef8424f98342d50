/*
 * Dialog button handler that closes its dialog, then asks PermissionUtils for external storage
 * permission. The result goes to a new NewPersonalInformationActivityPermissionCallback.
 */
package com.wellebex.main.activity;

import android.content.DialogInterface;

import com.wellebex.permission.PermissionUtils;

/**
 * Click handler that closes the prompt dialog, then asks for storage permission before the avatar
 * can be changed.
 */
class NewPersonalInformationActivityStoragePermissionClick
  implements DialogInterface.OnClickListener
{
  /**
   * The host activity, used as the context for the permission request.
   */
  final NewPersonalInformationActivity activity;

  NewPersonalInformationActivityStoragePermissionClick(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    // Dismissing first keeps this dialog from sitting behind the system permission prompt.
    PermissionUtils.requestExternalStoragePermissions(this.activity, new NewPersonalInformationActivityPermissionCallback(this));
  }
}
