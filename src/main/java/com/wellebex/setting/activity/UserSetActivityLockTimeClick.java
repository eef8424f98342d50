/*
 * Preference click listener that forwards from its UserSetActivity to another page through
 * ForwardUtils.forward; the true result stops the default preference click handling.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Click listener that forwards to the "1-20-2" page and reports the click as handled.
 */
class UserSetActivityLockTimeClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityLockTimeClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ForwardUtils.forward(this.activity, "1-20-2");
        return true;
    }
}
