/*
 * Preference click handler that builds a fresh Intent carrying one boolean extra and forwards with
 * it through ForwardUtils.forward; the true result consumes the click.
 */
package com.wellebex.setting.activity;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the "1-80-6" page with price drawing turned off.
 */
class UserSetActivityFanshouPriceClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityFanshouPriceClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The Intent has no target class of its own; the page code given to forward decides where
        // it goes.
        Intent intent = new Intent();
        // The flag is put in the intent the target page receives through the forward call.
        intent.putExtra("isdrawprice", false);
        ForwardUtils.forward(this.activity, "1-80-6", intent);
        return true;
    }
}
