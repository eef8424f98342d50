/*
 * Narrows the shared settings screen to the other-settings group: about is removed when the
 * parameter config gives isshow_about as the string false, feedback is always removed, and then
 * every other top-level entry is dropped.
 */
package com.wellebex.setting.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

import com.wellebex.common.config.HsConfiguration;

public class UserSetOtherActivity extends UserSetActivity {
    @Override
    public CharSequence getTitleText() {
        return "系统设置";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("preferenceScreen");
        PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference("pref_other_key");
        // Only the exact string false hides about; null or any other value keeps it.
        if ("false".equals(HsConfiguration.getInstance().getParamConfig().getConfig("isshow_about")))
            preferenceGroup.removePreference(findPreference("about"));
        preferenceGroup.removePreference(findPreference("feedback"));
        // Runs from the last index down, so removing an entry never shifts the indices still to
        // visit.
        for (int i = preferenceScreen.getPreferenceCount() - 1; i >= 0; i--) {
            Preference preference = preferenceScreen.getPreference(i);
            if (preference != preferenceGroup)
                preferenceScreen.removePreference(preference);
        }
    }
}
