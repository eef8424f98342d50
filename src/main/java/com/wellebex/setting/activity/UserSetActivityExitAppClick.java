/*
 * Exit button handler that dismisses the shared FutureTradeDialog singleton first, so the dialog
 * is closed before BaseModuleTools.exitApp is called.
 */
package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.BaseModuleTools;

/**
 * Closes the shared dialog before exiting the app.
 */
class UserSetActivityExitAppClick implements View.OnClickListener {
    final UserSetActivity activity;

    UserSetActivityExitAppClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FutureTradeDialog.getInstance().dismiss();
        BaseModuleTools.exitApp();
    }
}
