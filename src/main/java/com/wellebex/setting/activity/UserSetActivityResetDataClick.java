/*
 * Preference click handler that calls Activity.showDialog with the id kept in resetDialogId. The
 * activity's onCreateDialog must build the dialog for that id, and returning true consumes the
 * click.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;

/**
 * Opens the reset dialog, identified by the activity's resetDialogId.
 */
class UserSetActivityResetDataClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityResetDataClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.activity.showDialog(this.activity.resetDialogId);
        return true;
    }
}
