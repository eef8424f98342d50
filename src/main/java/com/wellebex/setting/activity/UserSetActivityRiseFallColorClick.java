/*
 * Forwards from the owning UserSetActivity through ForwardUtils.forward. Since false is returned,
 * the preference framework carries on with its default click handling afterwards.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Click listener that forwards to the "1-80-4" page; it returns false, so the click is not marked
 * handled.
 */
class UserSetActivityRiseFallColorClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityRiseFallColorClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ForwardUtils.forward(this.activity, "1-80-4");
        return false;
    }
}
