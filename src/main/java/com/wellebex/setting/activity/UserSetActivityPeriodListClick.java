/*
 * Forwards from the owning UserSetActivity to another page through ForwardUtils.forward. Returning
 * false leaves the click unconsumed, so the preference framework continues with its own handling.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Click listener that forwards to the "1-20-8" page; it returns false, so the click is not marked
 * handled.
 */
class UserSetActivityPeriodListClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityPeriodListClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ForwardUtils.forward(this.activity, "1-20-8");
        return false;
    }
}
