/*
 * Wraps org.json.JSONArray so callers see only this package's types. Every org.json.JSONException
 * becomes the package's JSONException carrying only the message, and nested org.json values pass
 * through JSONObject.wrap on the way out and unwrap on the way in.
 */
package com.wellebex.common.json;

/**
 * A JSON array (on top of org.json) to go with com.wellebex.common.json.JSONObject.
 */
public class JSONArray {

    /**
     * Package-private so JSONObject.unwrap can reach the inner array when this array is put into
     * an object.
     */
    final org.json.JSONArray json;

    public JSONArray() {
        json = new org.json.JSONArray();
    }

    public JSONArray(String text) throws JSONException {
        try {
            // Null text is parsed as "", which org.json rejects, so a null input also ends in a
            // JSONException.
            json = new org.json.JSONArray(text == null ? "" : text);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Shares the given org.json array instead of copying it; changes made through either one show
     * in both.
     */
    JSONArray(org.json.JSONArray json) {
        this.json = json;
    }

    public int length() {
        return json.length();
    }

    public Object get(int index) throws JSONException {
        try {
            // Nested objects and arrays come back as this package's JSONObject and JSONArray, so
            // casts on the result must use those types.
            return JSONObject.wrap(json.get(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public Object opt(int index) {
        return JSONObject.wrap(json.opt(index));
    }

    public String optString(int index) {
        return json.optString(index);
    }

    public String getString(int index) throws JSONException {
        try {
            return json.getString(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONObject optJSONObject(int index) {
        org.json.JSONObject o = json.optJSONObject(index);
        // Builds a new wrapper on each call around the same inner object, so changes made through
        // it show in this array.
        return o == null ? null : new JSONObject(o);
    }

    public JSONObject getJSONObject(int index) throws JSONException {
        try {
            return new JSONObject(json.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONArray put(Object value) {
        // Stores the inner org.json value of a wrapper, so the element serializes as JSON and
        // later reads wrap it again.
        json.put(JSONObject.unwrap(value));
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
