package com.wellebex.main.activity;

import android.view.View;

/**
 * Bottom sheet cancel button; only closes the dialog and leaves imageUris untouched.
 */
class NewPersonalInformationActivityBottomDialogCancelClick
  implements View.OnClickListener
{
  final NewPersonalInformationActivity.BottomDialog bottomDialog;
  final NewPersonalInformationActivity activity;

  NewPersonalInformationActivityBottomDialogCancelClick(NewPersonalInformationActivity.BottomDialog paramBottomDialog, NewPersonalInformationActivity paramNewPersonalInformationActivity)
  {
    this.bottomDialog = paramBottomDialog;
    this.activity = paramNewPersonalInformationActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.bottomDialog.dialog.dismiss();
  }
}
