/*
 * Narrows the shared settings screen to its quote groups by removing the trade and other groups,
 * then drops the market entry from both remaining groups.
 */
package com.wellebex.setting.activity;

import android.os.Bundle;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

public class UserSetQuoteActivity extends UserSetActivity {
    @Override
    public CharSequence getTitleText() {
        return "行情设置";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("preferenceScreen");
        preferenceScreen.removePreference(findPreference("pref_trade_key"));
        preferenceScreen.removePreference(findPreference("pref_other_key"));
        ((PreferenceGroup) findPreference("pref_baojia_key")).removePreference(findPreference("market"));
        ((PreferenceGroup) findPreference("pref_quote_key")).removePreference(findPreference("market"));
    }
}
