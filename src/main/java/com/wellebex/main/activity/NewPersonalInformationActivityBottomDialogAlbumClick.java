/*
 * Click listener for the album button of the activity's BottomDialog. It works only through the
 * dialog's own activity reference: it clears imageUris, closes the sheet, then hands off to
 * openAlbumIfPermitted.
 */
package com.wellebex.main.activity;

import android.view.View;

/**
 * Bottom sheet "choose from album" button; clears earlier picked URIs before opening the picker.
 */
class NewPersonalInformationActivityBottomDialogAlbumClick
  implements View.OnClickListener
{
  final NewPersonalInformationActivity.BottomDialog bottomDialog;
  final NewPersonalInformationActivity activity;

  NewPersonalInformationActivityBottomDialogAlbumClick(NewPersonalInformationActivity.BottomDialog bottomDialog, NewPersonalInformationActivity activity)
  {
    this.bottomDialog = bottomDialog;
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Reset comes before dismiss and picker launch so stale URIs never carry over.
    this.bottomDialog.activity.imageUris = null;
    // The sheet is closed before openAlbumIfPermitted runs, so whatever that call shows is not
    // stacked over the sheet.
    this.bottomDialog.dialog.dismiss();
    this.bottomDialog.activity.openAlbumIfPermitted();
  }
}
