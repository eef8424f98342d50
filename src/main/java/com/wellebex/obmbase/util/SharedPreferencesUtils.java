/*
 * Stores and reads single values in the private preferences file obm_share_data. The typed
 * SharedPreferences call is chosen from the runtime type of the value or, when reading, of the
 * default. A value must be read with a default of the type it was written with, or the default
 * comes back.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings of the account flow (video log name and state, CSR ...), kept in one
 * SharedPreferences file; the stored type follows the value given.
 */
public class SharedPreferencesUtils {
    public static final String FILE_NAME = "obm_share_data";

    public static void setParam(Context context, String key, Object object) {
        if (context == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types are stored as their toString text, so a Double can only be read back as
            // a String. A null value makes putString remove the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background, but getParam sees the new value at once.
        editor.apply();
    }

    /** @return the stored value, of the type of defaultObject, or defaultObject when none */
    public static Object getParam(Context context, String key, Object defaultObject) {
        if (context == null || key == null) {
            return defaultObject;
        }
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        } catch (ClassCastException e) {
            return defaultObject;
        }
    }
}
