/*
 * Preference click handler that forwards from its UserSetActivity to another page through
 * ForwardUtils.forward, using the activity as the starting context for the move.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Click listener that forwards to the "1-1" page.
 */
class UserSetActivitySiteSelectClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivitySiteSelectClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ForwardUtils.forward(this.activity, "1-1");
        // Returning true marks the click as handled.
        return true;
    }
}
