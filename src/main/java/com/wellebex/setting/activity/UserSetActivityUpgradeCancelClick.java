/*
 * Dialog button handler that only dismisses the shared FutureTradeDialog singleton, so whichever
 * dialog the singleton holds at that moment is the one closed.
 */
package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Closes the shared dialog without any other action.
 */
class UserSetActivityUpgradeCancelClick implements View.OnClickListener {
    final UserSetActivity activity;

    UserSetActivityUpgradeCancelClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FutureTradeDialog.getInstance().dismiss();
    }
}
