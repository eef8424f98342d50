/*
 * Preference click handler whose only effect is a fixed toast through Tool.showToast, with no
 * change to any stored setting; the true result consumes the click.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.Tool;

/**
 * Only shows a toast that the code table was updated; no update is started here.
 */
class UserSetActivityCodeFileClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityCodeFileClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Tool.showToast("已重新更新码表");
        return true;
    }
}
