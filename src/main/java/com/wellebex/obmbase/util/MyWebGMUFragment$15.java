/*
 * Handles the exit button of the error alert: it dismisses the dialog, clears errorAlertIsShow so
 * another alert can be shown, and finishes the hosting activity.
 */
package com.wellebex.obmbase.util;

import android.content.DialogInterface;

class MyWebGMUFragment$15
  implements DialogInterface.OnClickListener
{
  final MyWebGMUFragment fragment;

  MyWebGMUFragment$15(MyWebGMUFragment paramMyWebGMUFragment)
  {
    this.fragment = paramMyWebGMUFragment;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.fragment.errorAlertIsShow = false;
    this.fragment.getActivity().finish();
  }
}
