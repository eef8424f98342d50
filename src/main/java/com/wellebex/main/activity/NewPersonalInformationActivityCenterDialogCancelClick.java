/*
 * Click listener for the cancel button of the activity's CenterDialog. It only closes the dialog,
 * so neither the dialog's text nor updateUserInfo is touched.
 */
package com.wellebex.main.activity;

import android.view.View;

/**
 * Cancel button of the edit dialog; closes it without sending anything.
 */
class NewPersonalInformationActivityCenterDialogCancelClick
  implements View.OnClickListener
{
  final NewPersonalInformationActivity.CenterDialog centerDialog;
  final NewPersonalInformationActivity activity;

  NewPersonalInformationActivityCenterDialogCancelClick(NewPersonalInformationActivity.CenterDialog centerDialog, NewPersonalInformationActivity activity)
  {
    this.centerDialog = centerDialog;
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.centerDialog.dialog.dismiss();
  }
}
