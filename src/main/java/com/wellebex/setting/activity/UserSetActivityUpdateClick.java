/*
 * Preference click listener that hands the work to the activity's checkVersionUpdate, whose code
 * decides how the check runs; the true result consumes the click.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;

/**
 * Click listener that starts the version check on the owning activity.
 */
class UserSetActivityUpdateClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityUpdateClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.activity.checkVersionUpdate();
        return true;
    }
}
