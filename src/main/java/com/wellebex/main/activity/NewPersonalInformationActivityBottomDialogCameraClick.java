/*
 * Click listener for the camera button of the activity's BottomDialog. Like the album button, it
 * clears imageUris and closes the sheet before calling takePhotoIfPermitted on the dialog's
 * activity.
 */
package com.wellebex.main.activity;

import android.view.View;

/**
 * Bottom sheet "take photo" button; clears earlier picked URIs before starting the camera.
 */
class NewPersonalInformationActivityBottomDialogCameraClick
  implements View.OnClickListener
{
  final NewPersonalInformationActivity.BottomDialog bottomDialog;
  final NewPersonalInformationActivity activity;

  NewPersonalInformationActivityBottomDialogCameraClick(NewPersonalInformationActivity.BottomDialog bottomDialog, NewPersonalInformationActivity activity)
  {
    this.bottomDialog = bottomDialog;
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Reset first so a previous selection cannot be reused for the new capture.
    this.bottomDialog.activity.imageUris = null;
    // The sheet is closed before takePhotoIfPermitted runs, so the camera flow starts with no
    // sheet showing.
    this.bottomDialog.dialog.dismiss();
    this.bottomDialog.activity.takePhotoIfPermitted();
  }
}
