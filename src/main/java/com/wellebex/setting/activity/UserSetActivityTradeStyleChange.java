/*
 * Change listener for a two-state preference. It logs an analytics event through
 * MobclickAgentUtils on every change, then writes the new state into the runtime config's global
 * parameters before the preference keeps it.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;

/**
 * Listener for the return-style switch preference; mirrors the new checked state into the global
 * "trade_style" parameter as the text "true" or "false".
 */
class UserSetActivityTradeStyleChange implements Preference.OnPreferenceChangeListener {
    final UserSetActivity activity;

    UserSetActivityTradeStyleChange(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        MobclickAgentUtils.onEvent(this.activity, "userCenter_return_style");
        // The new value of a two-state switch preference arrives as a Boolean; unboxing would
        // throw on null.
        if (((Boolean) newValue).booleanValue()) {
            // The value is written as a string; for example, turning the switch off stores the
            // text "false", not a boolean.
            HsConfiguration.getInstance().getRuntimeConfig().putGlobalParam("trade_style", "true");
        } else {
            HsConfiguration.getInstance().getRuntimeConfig().putGlobalParam("trade_style", "false");
        }
        // Returning true lets the preference keep and persist the new checked state.
        return true;
    }
}
