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

  NewPersonalInformationActivityCenterDialogCancelClick(NewPersonalInformationActivity.CenterDialog paramCenterDialog, NewPersonalInformationActivity paramNewPersonalInformationActivity)
  {
    this.centerDialog = paramCenterDialog;
    this.activity = paramNewPersonalInformationActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.centerDialog.dialog.dismiss();
  }
}
