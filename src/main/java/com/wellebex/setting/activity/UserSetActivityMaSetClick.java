/*
 * Preference click listener that opens another page from its UserSetActivity with
 * ForwardUtils.forward and consumes the click by returning true.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Click listener that forwards to the "1-80-5" page and reports the click as handled.
 */
class UserSetActivityMaSetClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityMaSetClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ForwardUtils.forward(this.activity, "1-80-5");
        return true;
    }
}
