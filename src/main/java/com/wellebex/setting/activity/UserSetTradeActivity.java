/*
 * Narrows the shared settings screen to the trade group by removing the baojia, quote and other
 * groups, then removes the entry keyed trade from inside that group.
 */
package com.wellebex.setting.activity;

import android.os.Bundle;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

public class UserSetTradeActivity extends UserSetActivity {
    @Override
    public CharSequence getTitleText() {
        return "交易设置";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("preferenceScreen");
        preferenceScreen.removePreference(findPreference("pref_baojia_key"));
        preferenceScreen.removePreference(findPreference("pref_quote_key"));
        preferenceScreen.removePreference(findPreference("pref_other_key"));
        ((PreferenceGroup) findPreference("pref_trade_key")).removePreference(findPreference("trade"));
    }
}
