/*
 * Dialog button handler that closes the dialog and records true under login_location_is_requested
 * in shared preferences, so the flag persists across launches.
 */
package com.wellebex.trade.login;

import android.content.DialogInterface;

import com.wellebex.gmubase.utils.SharedPreferencesManager;

class TradeLoginActivity$12 implements DialogInterface.OnClickListener {

    final TradeLoginActivity activity;

    TradeLoginActivity$12(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        SharedPreferencesManager.setPreferenceValue("login_location_is_requested", true);
    }
}
