/*
 * Closes the bank card activity when the user cancels the camera permission dialog, so no scan
 * follows.
 */
package com.wellebex.obmbase.activity;

import android.content.DialogInterface;

class PermissionCancelListener implements DialogInterface.OnClickListener {
  final BankCardActivity activity;
  PermissionCancelListener(BankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      this.activity.finish();
  }
}
