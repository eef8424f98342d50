package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.BaseModuleTools;

/**
 * Closes the shared dialog before exiting the app.
 */
class UserSetActivityExitAppClick implements View.OnClickListener {
    final UserSetActivity activity;

    UserSetActivityExitAppClick(UserSetActivity paramUserSetActivity) {
        this.activity = paramUserSetActivity;
    }

    @Override
    public void onClick(View paramView) {
        FutureTradeDialog.getInstance().dismiss();
        BaseModuleTools.exitApp();
    }
}
