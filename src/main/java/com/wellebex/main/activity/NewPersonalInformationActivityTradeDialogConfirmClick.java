/*
 * Click handler for the shared FutureTradeDialog. It calls unbindAccount on the activity, then
 * closes the singleton dialog.
 */
package com.wellebex.main.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Click handler that sends the unbind request before dismissing the shared trade
 * dialog.
 */
class NewPersonalInformationActivityTradeDialogConfirmClick
  implements View.OnClickListener
{
  final NewPersonalInformationActivity activity;

  NewPersonalInformationActivityTradeDialogConfirmClick(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Runs before the dismiss, so the unbind request has been started by the time the dialog
    // closes.
    this.activity.unbindAccount();
    FutureTradeDialog.getInstance().dismiss();
  }
}
