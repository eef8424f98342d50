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

  NewPersonalInformationActivityBottomDialogCameraClick(NewPersonalInformationActivity.BottomDialog paramBottomDialog, NewPersonalInformationActivity paramNewPersonalInformationActivity)
  {
    this.bottomDialog = paramBottomDialog;
    this.activity = paramNewPersonalInformationActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Reset first so a previous selection cannot be reused for the new capture.
    this.bottomDialog.activity.imageUris = null;
    this.bottomDialog.dialog.dismiss();
    this.bottomDialog.activity.setupSystemBars();
  }
}
