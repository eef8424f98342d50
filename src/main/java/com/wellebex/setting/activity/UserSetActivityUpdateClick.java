package com.wellebex.setting.activity;

import android.preference.Preference;

/**
 * Click listener that starts the version check on the owning activity.
 */
class UserSetActivityUpdateClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityUpdateClick(UserSetActivity paramUserSetActivity) {
        this.activity = paramUserSetActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference paramPreference) {
        this.activity.checkVersionUpdate();
        return true;
    }
}
