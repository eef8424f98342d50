package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Closes the shared dialog without any other action.
 */
class UserSetActivityClosure25 implements View.OnClickListener {
    final UserSetActivity activity;

    UserSetActivityClosure25(UserSetActivity paramUserSetActivity) {
        this.activity = paramUserSetActivity;
    }

    @Override
    public void onClick(View paramView) {
        FutureTradeDialog.getInstance().dismiss();
    }
}
