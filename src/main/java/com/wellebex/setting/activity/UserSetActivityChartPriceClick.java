/*
 * Preference click listener bound to one UserSetActivity, which is the starting context for
 * ForwardUtils.forward; the true result tells the preference framework the click was consumed, so
 * no default action follows.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Click listener that forwards to the "1-20-7" page and reports the click as handled.
 */
class UserSetActivityChartPriceClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityChartPriceClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ForwardUtils.forward(this.activity, "1-20-7");
        return true;
    }
}
