/*
 * Confirm button handler for the reset dialog; it dismisses the shared FutureTradeDialog
 * singleton, then calls resetAllData on the owning activity, whose code decides what is cleared.
 */
package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Confirm action of the reset dialog: the dialog is closed before the activity's data is reset.
 */
class UserSetActivityResetConfirmClick implements View.OnClickListener {
    final UserSetActivity activity;

    UserSetActivityResetConfirmClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FutureTradeDialog.getInstance().dismiss();
        this.activity.resetAllData();
    }
}
