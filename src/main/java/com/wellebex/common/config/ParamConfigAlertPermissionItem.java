/*
 * ConfigItem subclass that ParamConfig.loadConfig builds only for
 * "is_launching_alert_permissions". Every later value or default change also updates the boolean
 * preference of the same name.
 */
package com.wellebex.common.config;

import android.preference.PreferenceManager;

import com.wellebex.common.model.ConfigItem;

/**
 * Config item that mirrors its value into the default shared preferences as a boolean that is true
 * only for the exact string "true".
 */
class ParamConfigAlertPermissionItem extends ConfigItem {
    final ParamConfig paramConfig;

    ParamConfigAlertPermissionItem(ParamConfig config, String key, String value, int type, int level) {
        super(key, value, type, level);
        paramConfig = config;
    }

    @Override
    public void setValue(String validate) {
        super.setValue(validate);
        // Any text other than exactly "true", including null, "TRUE" or "1", stores false.
        // ParamConfig.getBoolean would read "1" as true.
        PreferenceManager.getDefaultSharedPreferences(paramConfig.context).edit().putBoolean("is_launching_alert_permissions", "true".equals(validate)).apply();
    }

    @Override
    public void setDefaultValue(String validate) {
        super.setDefaultValue(validate);
        PreferenceManager.getDefaultSharedPreferences(paramConfig.context).edit().putBoolean("is_launching_alert_permissions", "true".equals(validate)).apply();
    }
}
