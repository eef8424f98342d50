/*
 * Click listener for the cancel button of the activity's BottomDialog. It does nothing but close
 * the sheet.
 */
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

  NewPersonalInformationActivityBottomDialogCancelClick(NewPersonalInformationActivity.BottomDialog bottomDialog, NewPersonalInformationActivity activity)
  {
    this.bottomDialog = bottomDialog;
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Closing leaves any earlier selection in imageUris, unlike the album and camera buttons.
    this.bottomDialog.dialog.dismiss();
  }
}
