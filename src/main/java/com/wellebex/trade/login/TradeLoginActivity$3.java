/*
 * Click handler that only finishes the login activity it was created with.
 */
package com.wellebex.trade.login;

import android.view.View;

class TradeLoginActivity$3 implements android.view.View.OnClickListener {

    final TradeLoginActivity activity;

    TradeLoginActivity$3(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
