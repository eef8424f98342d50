/*
 * Wraps org.json.JSONObject so callers see only this package's types. Parse and get failures
 * become the checked JSONException with only the message kept. wrap turns nested org.json objects
 * and arrays into wrappers on reads, and unwrap turns them back into org.json values on writes, so
 * the inner tree holds only org.json types. opt methods give defaults instead of throwing.
 */
package com.wellebex.common.json;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A JSON object (on top of org.json) whose parse and get errors are the checked
 * com.wellebex.common.json.JSONException.
 */
public class JSONObject {

    /**
     * Package-private so JSONArray and the static helpers here can reach the inner object.
     */
    final org.json.JSONObject json;

    public JSONObject() {
        json = new org.json.JSONObject();
    }

    public JSONObject(String text) throws JSONException {
        try {
            // Null text becomes "", which org.json fails to parse, so null also ends in a
            // JSONException.
            json = new org.json.JSONObject(text == null ? "" : text);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Shares the inner object without copying; every wrapper built over it sees the same data.
     */
    JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    /**
     * Strings, numbers, booleans and org.json.JSONObject.NULL pass through unchanged; a null stays
     * null.
     */
    static Object wrap(Object o) {
        if (o instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) o);
        }
        if (o instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) o);
        }
        return o;
    }

    /**
     * The reverse of wrap, used by put so a wrapper is never stored inside the org.json tree.
     */
    static Object unwrap(Object o) {
        if (o instanceof JSONObject) {
            return ((JSONObject) o).json;
        }
        if (o instanceof JSONArray) {
            return ((JSONArray) o).json;
        }
        return o;
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public Object opt(String key) {
        // An absent key gives null.
        return wrap(json.opt(key));
    }

    public String getString(String key) throws JSONException {
        try {
            return json.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONObject getJSONObject(String key) throws JSONException {
        try {
            return new JSONObject(json.getJSONObject(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONArray getJSONArray(String key) throws JSONException {
        try {
            return new JSONArray(json.getJSONArray(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String optString(String key) {
        return json.optString(key);
    }

    public String optString(String key, String fallback) {
        return json.optString(key, fallback);
    }

    /** The string value of key, or null when the key is absent. */
    public String optStringOrNull(String key) {
        // Tells absence apart from an empty value: a missing key gives null, while a key holding
        // "" gives "".
        return json.has(key) ? json.optString(key) : null;
    }

    public int optInt(String key) {
        // An absent key or a value that cannot be read as a number gives 0; use the two-argument
        // form for another default.
        return json.optInt(key);
    }

    public int optInt(String key, int fallback) {
        return json.optInt(key, fallback);
    }

    public long optLong(String key) {
        return json.optLong(key);
    }

    public boolean optBoolean(String key) {
        return json.optBoolean(key);
    }

    public JSONObject optJSONObject(String key) {
        org.json.JSONObject o = json.optJSONObject(key);
        return o == null ? null : new JSONObject(o);
    }

    public JSONArray optJSONArray(String key) {
        org.json.JSONArray a = json.optJSONArray(key);
        return a == null ? null : new JSONArray(a);
    }

    /** A colour value of a skin/style file ("#RRGGBB"), or "" when absent. */
    public String getStyleColor(String key) {
        // Returns the stored text unchecked; nothing here verifies the "#RRGGBB" form.
        return json.optString(key, "");
    }

    /** Throws on a null key or a number that is not finite. */
    public JSONObject put(String key, Object value) throws JSONException {
        try {
            json.put(key, unwrap(value));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
        return this;
    }

    /**
     * The cast to Object routes the call to the general put; without it, the call would resolve to
     * this same overload and recurse forever. The same holds for the Long overload below.
     */
    public JSONObject put(String key, String value) throws JSONException {
        return put(key, (Object) value);
    }

    public JSONObject put(String key, Long value) throws JSONException {
        return put(key, (Object) value);
    }

    public Set<String> keySet() {
        // Copies the keys into a LinkedHashSet, which keeps the order json.keys() gave them, so
        // changes to the returned set do not touch the object.
        Set<String> keys = new LinkedHashSet<>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        return keys;
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    public int length() {
        return json.length();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
