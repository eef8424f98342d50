package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Closes the shared dialog without any other action.
 */
class UserSetActivityUpgradeCancelClick implements View.OnClickListener {
    final UserSetActivity activity;

    UserSetActivityUpgradeCancelClick(UserSetActivity paramUserSetActivity) {
        this.activity = paramUserSetActivity;
    }

    @Override
    public void onClick(View paramView) {
        FutureTradeDialog.getInstance().dismiss();
    }
}
