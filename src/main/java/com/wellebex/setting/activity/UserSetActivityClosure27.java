package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.BaseModuleTools;

/**
 * Closes the shared dialog before exiting the app.
 */
class UserSetActivityClosure27 implements View.OnClickListener {
    final UserSetActivity activity;

    UserSetActivityClosure27(UserSetActivity paramUserSetActivity) {
        this.activity = paramUserSetActivity;
    }

    @Override
    public void onClick(View paramView) {
        FutureTradeDialog.getInstance().dismiss();
        BaseModuleTools.exitApp();
    }
}
