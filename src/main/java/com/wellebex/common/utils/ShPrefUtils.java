/*
 * Wraps one private SharedPreferences file, "pref_user_info", in a lazily created process-wide
 * instance. The Context passed to the first getInstance call opens the file, and later Contexts
 * are ignored. Each write opens an editor and commits synchronously, so the change is on disk
 * before the method returns.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences工具类。
 *
 */
public class ShPrefUtils {

    private static ShPrefUtils instance;

    private SharedPreferences prefs = null;

    private static final String PREF_NAME = "pref_user_info";

    private ShPrefUtils(Context ctx) {
        prefs = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static ShPrefUtils getInstance(Context ctx) {
        if (instance == null) {
            instance = new ShPrefUtils(ctx);
        }

        return instance;
    }

    /**
     * The map holds every key stored in the file, including any not written through this class.
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }
}
