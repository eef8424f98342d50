/*
 * Key-value storage for the framework in private SharedPreferences. The static methods reach the
 * preferences through the HybridCore context, using the default file or a named one. When the core
 * or its context is missing, writes do nothing and reads return false, 0 or "". Every write goes
 * through put, which picks the editor call from the value's runtime type. Instances add string
 * arrays and maps of lists stored as JSON text, and they use their own context when they have one.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 框架的持久化键值：默认存在名为 "hybrid_preference" 的 SharedPreferences 中，也可指定文件名。
 */
public class SharedPreferencesManager {
    public static final String DEFAULT_PREFERENCE_NAME = "hybrid_preference";

    /**
     * Returns null instead of throwing when HybridCore is not ready; every caller checks for that
     * null.
     */
    private static SharedPreferences preferences(String name) {
        HybridCore core = HybridCore.getInstance();
        if (core == null || core.getContext() == null) {
            return null;
        }
        return core.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences preferences() {
        return preferences(DEFAULT_PREFERENCE_NAME);
    }

    /**
     * A null key makes this a no-op. A null value removes the key, which is how removeKey works.
     */
    private static void put(SharedPreferences sp, String key, Object value) {
        if (sp == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory map at once and writes the file in the background, so a read
        // right after sees the new value.
        editor.apply();
    }

    public static void setPreferenceValue(String key, Object value) {
        put(preferences(), key, value);
    }

    /** 写入指定文件名的 SharedPreferences */
    public static void setPreferenceValue(String name, String key, Object value) {
        put(preferences(name), key, value);
    }

    public static void saveBooleanPreferenceValue(String key, boolean value) {
        put(preferences(), key, value);
    }

    public static boolean containsKey(String key) {
        SharedPreferences sp = preferences();
        return sp != null && sp.contains(key);
    }

    public static String getStringPreferenceSaveValue(String key) {
        return getStringPreferenceSaveValue(DEFAULT_PREFERENCE_NAME, key);
    }

    public static String getStringPreferenceSaveValue(String name, String key) {
        SharedPreferences sp = preferences(name);
        if (sp == null) return "";
        try {
            return sp.getString(key, "");
        } catch (ClassCastException e) {
            Object value = sp.getAll().get(key);
            return value == null ? "" : value.toString();
        }
    }

    public static boolean getBooleanPreferenceSaveValue(String key) {
        SharedPreferences sp = preferences();
        return sp != null && sp.getBoolean(key, false);
    }

    public static boolean getBooleanPreferenceSaveValue(String name, String key) {
        SharedPreferences sp = preferences(name);
        return sp != null && sp.getBoolean(key, false);
    }

    public static int getIntegerPreferenceSaveValue(String key) {
        SharedPreferences sp = preferences();
        return sp == null ? 0 : sp.getInt(key, 0);
    }

    public static long getLongPreferenceSaveValue(String key) {
        SharedPreferences sp = preferences();
        return sp == null ? 0L : sp.getLong(key, 0L);
    }

    public static void removeKey(String key) {
        put(preferences(), key, null);
    }

    // ------------------------------------------------------------------ 以实例方式使用：数组与列表映射，存成 JSON 文本

    private final Context mContext;

    public SharedPreferencesManager(Context context) {
        mContext = context;
    }

    /**
     * Prefers the constructor's context, so instance methods work before HybridCore has one; both
     * paths open the same default file.
     */
    private SharedPreferences own() {
        if (mContext != null) {
            return mContext.getSharedPreferences(DEFAULT_PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return preferences();
    }

    public void saveSharePreferStringArray(String key, String[] values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (String value : values) {
                array.put(value);
            }
        }
        // Stored as JSON text, so {"a", "b"} becomes ["a","b"]; a null array is stored as [].
        put(own(), key, array.toString());
    }

    /** 没有时为空数组 */
    public String[] getSharedPreferStringArray(String key) {
        SharedPreferences sp = own();
        // A missing key, missing preferences, or text that is not a JSON array all give an empty
        // array.
        String text = sp == null ? null : sp.getString(key, null);
        if (text == null) {
            return new String[0];
        }
        try {
            JSONArray array = new JSONArray(text);
            String[] result = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                result[i] = array.optString(i);
            }
            return result;
        } catch (JSONException e) {
            return new String[0];
        }
    }

    public void saveListMapDataToSharePreference(String key, HashMap<String, List> map) {
        // Each map entry becomes a JSON array under its key name, for example {"x":[1,2]}. A null
        // list is stored as an empty array.
        JSONObject json = new JSONObject();
        if (map != null) {
            for (String name : map.keySet()) {
                JSONArray array = new JSONArray();
                List list = map.get(name);
                if (list != null) {
                    for (Object item : list) {
                        array.put(item);
                    }
                }
                try {
                    json.put(name, array);
                } catch (JSONException ignored) {
                }
            }
        }
        put(own(), key, json.toString());
    }

    /** 没有时为空映射 */
    public HashMap<String, List> getListMapDataFromSharePreference(String key)
            throws java.io.IOException, ClassNotFoundException {
        HashMap<String, List> map = new HashMap<String, List>();
        SharedPreferences sp = own();
        String text = sp == null ? null : sp.getString(key, null);
        if (text == null) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(text);
            Iterator<String> names = json.keys();
            while (names.hasNext()) {
                String name = names.next();
                // optJSONArray gives null when the entry is not an array, and that becomes an
                // empty list. Items come back as the values org.json parses, not as the original
                // objects.
                JSONArray array = json.optJSONArray(name);
                List<Object> list = new ArrayList<Object>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.opt(i));
                    }
                }
                map.put(name, list);
            }
        } catch (JSONException ignored) {
        }
        return map;
    }
}
