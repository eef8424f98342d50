/*
 * Gives null-safe reads over this package's JSON wrappers. A null object, array or key, or a
 * missing value, returns the fallback (null, "" or the caller's default), and parse turns a
 * JSONException into null, so callers need no try blocks.
 */
package com.wellebex.common.json;

/**
 * Null-safe reads of JSON values: a missing or mistyped value gives the fallback (null, "" or the
 * given default) instead of an exception.
 */
public class JSONUtils {

    private JSONUtils() {
    }

    /** Parses text into an object, or null when it is not a JSON object. */
    public static JSONObject parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Text that is not a JSON object (an array, plain text or "") makes the constructor
            // throw, and the catch turns that into null.
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject obj, String key) {
        // The has check sends absent keys straight to "", while present values are converted to
        // text by optString.
        if (obj == null || key == null || !obj.has(key)) {
            return "";
        }
        return obj.optString(key, "");
    }

    public static boolean getBoolean(JSONObject obj, String key, boolean def) {
        if (obj == null || key == null || !obj.has(key)) {
            return def;
        }
        Object v = obj.opt(key);
        // Accepts a real Boolean, or a value whose text is "true"/"false" in any case or exactly
        // "1"/"0". Example: "TRUE" and the number 1 give true, while "yes" and 1.0 (text "1.0")
        // give def.
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        String s = String.valueOf(v);
        if ("true".equalsIgnoreCase(s) || "1".equals(s)) {
            return true;
        }
        if ("false".equalsIgnoreCase(s) || "0".equals(s)) {
            return false;
        }
        return def;
    }

    public static JSONArray getJSONArray(JSONObject obj, String key) {
        // Returns null for an absent key and for a value that is not an array.
        return obj == null || key == null ? null : obj.optJSONArray(key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }
}
