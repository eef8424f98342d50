/*
 * Result handler for the photo-access permission request. When access is granted it opens the
 * album; when it is denied it shows a dialog explaining that photo access is needed to set an
 * avatar, and its go-enable button leads to app settings.
 */
package com.wellebex.main.activity;

import com.wellebex.permission.IPermissionsCallback;
import com.wellebex.widget.dialog.HsAlertDialog;

class NewPersonalInformationActivityPermissionCallback
  implements IPermissionsCallback
{
  final NewPersonalInformationActivityStoragePermissionClick dialogListener;

  NewPersonalInformationActivityPermissionCallback(NewPersonalInformationActivityStoragePermissionClick dialogListener)
  {
    this.dialogListener = dialogListener;
  }

  @Override
  public void denied(String[] permissions)
  {
    new HsAlertDialog.Builder(this.dialogListener.activity).setTitle("开启照片权限后才可设置头像").setMessage("您已关闭照片访问权限，若需要进行该业务，需要开启照片访问权限").setNegativeButton("取消").setPositiveButton("去开启", new NewPersonalInformationActivityEnablePermissionListener(this)).show();
  }

  @Override
  public void granted()
  {
    this.dialogListener.activity.openAlbum();
  }
}
