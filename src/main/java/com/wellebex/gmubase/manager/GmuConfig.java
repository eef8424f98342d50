/*
 * Wraps one page's configuration JSON and reads and writes named sections, which may sit at the
 * top level or under "style". Lookups go through section, which searches the top level first and
 * then style, and can create a missing section when writing. Colors are parsed into ints with
 * Integer.MIN_VALUE meaning absent. The object is Parcelable by serializing the whole JSON to a
 * string.
 */
package com.wellebex.gmubase.manager;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个页面的 GMU 配置（.gmu 文件合并模板、页面与入参之后的 JSON）：
 * <pre>
 * {
 *   "name": ..., "template": ...,
 *   "style": { "navigationbar": {...}, "content": {...}, ... },
 *   "inputParams": { "title": ..., "startPage": ... },
 *   "config": { ... }
 * }
 * </pre>
 * "navigationbar"、"content" 等分节可以放在顶层，也可以放在 "style" 里；按名字取分节时先找顶层，再找 style。
 */
public class GmuConfig implements Parcelable {
    private final JSONObject mJson;

    public GmuConfig(JSONObject json) {
        // A null argument becomes an empty object, so every accessor can dereference mJson without
        // checks.
        mJson = json == null ? new JSONObject() : json;
    }

    /** 整个配置 JSON（同一对象，修改会反映到配置中） */
    public JSONObject getRawValue() {
        return mJson;
    }

    public JSONObject toJSON() {
        return mJson;
    }

    public boolean has(String key) {
        return mJson.has(key);
    }

    public JSONObject optJSONObject(String key) {
        return mJson.optJSONObject(key);
    }

    public String optString(String key) {
        return mJson.optString(key);
    }

    public JSONObject getByKey(String key) {
        return mJson.optJSONObject(key);
    }

    public JSONObject getStyle() {
        return mJson.optJSONObject("style");
    }

    public JSONObject getInputParams() {
        return mJson.optJSONObject("inputParams");
    }

    public JSONObject getConfig() {
        return mJson.optJSONObject("config");
    }

    public JSONObject getNavigationBar() {
        return section("navigationbar", false);
    }

    /** 主 GMU 中的首页配置（"homepage"） */
    public JSONObject getMainHomepage() {
        JSONObject homepage = mJson.optJSONObject("homepage");
        // Looks at the top level first, then inside "config"; null when neither has it.
        if (homepage == null && getConfig() != null) {
            homepage = getConfig().optJSONObject("homepage");
        }
        return homepage;
    }

    /** 主 GMU 的底部菜单（"menus"） */
    public org.json.JSONArray getMainMenus() {
        // Same fallback as getMainHomepage, for the "menus" array.
        org.json.JSONArray menus = mJson.optJSONArray("menus");
        if (menus == null && getConfig() != null) {
            menus = getConfig().optJSONArray("menus");
        }
        return menus;
    }

    /** 分节中 key 的文本值；没有时为 "" */
    public String getStyleValue(String sectionName, String key) {
        JSONObject section = section(sectionName, false);
        // optString with "" default, so a missing section and a missing key look the same to the
        // caller.
        return section == null ? "" : section.optString(key, "");
    }

    /** 按名字取分节：先找顶层，再找 style；create 为 true 时没有就建一个（navigationbar、content 建在 style 里） */
    private JSONObject section(String name, boolean create) {
        JSONObject section = mJson.optJSONObject(name);
        if (section != null) {
            return section;
        }
        JSONObject style = mJson.optJSONObject("style");
        if (style != null) {
            section = style.optJSONObject(name);
            if (section != null) {
                return section;
            }
        }
        // Read paths pass create=false and never modify the JSON.
        if (!create) {
            return null;
        }
        section = new JSONObject();
        try {
            // Only these two names are created under "style", creating "style" too if needed. Any
            // other name, including "style" itself, is created at the top level.
            if ("navigationbar".equals(name) || "content".equals(name)) {
                if (style == null) {
                    style = new JSONObject();
                    mJson.put("style", style);
                }
                style.put(name, section);
            } else {
                mJson.put(name, section);
            }
        } catch (JSONException e) {
            return null;
        }
        return section;
    }

    public JSONObject getJsonValue(String sectionName, String key) {
        JSONObject section = section(sectionName, false);
        return section == null ? null : section.optJSONObject(key);
    }

    /** 分节中 key 的值的文本；没有时为 null */
    public String getStringValue(String sectionName, String key) {
        JSONObject section = section(sectionName, false);
        // An explicit JSON null counts as missing. Otherwise non-string values become text, so a
        // number 12 returns "12".
        if (section == null || !section.has(key) || section.isNull(key)) {
            return null;
        }
        return section.opt(key).toString();
    }

    public void setValue(String key, Object value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setStringValue(String sectionName, String key, Object value) {
        // Creates the section if absent, so a write to a new section name persists. Null means the
        // JSONException path was hit.
        JSONObject section = section(sectionName, true);
        if (section == null) {
            return;
        }
        try {
            section.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 分节 sectionName 下的子分节 subName 中的 key，如 ("style", "navigationbar", "backgroundColor") */
    public void setStringValue(String sectionName, String subName, String key, Object value) {
        // With sectionName "style" and no style yet, section creates a top-level "style", and the
        // sub-object is then created inside it.
        JSONObject section = section(sectionName, true);
        if (section == null) {
            return;
        }
        try {
            JSONObject sub = section.optJSONObject(subName);
            if (sub == null) {
                sub = new JSONObject();
                section.put(subName, sub);
            }
            sub.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** style 中 key 的颜色值；没有或无法解析时为 Integer.MIN_VALUE */
    public int getStyleColor(String key) {
        JSONObject style = getStyle();
        return style == null ? Integer.MIN_VALUE : parseColor(style.opt(key));
    }

    /** 分节中 key 的颜色值（或 0~255 的整数，如 alpha）；没有或无法解析时为 Integer.MIN_VALUE */
    public int getStyleColor(String sectionName, String key) {
        JSONObject section = section(sectionName, false);
        return section == null ? Integer.MIN_VALUE : parseColor(section.opt(key));
    }

    static int parseColor(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return Integer.MIN_VALUE;
        }
        // Numbers are taken as-is, which lets plain integers such as an alpha of 128 pass through.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        String text = value.toString().trim();
        if (TextUtils.isEmpty(text)) {
            return Integer.MIN_VALUE;
        }
        try {
            if (text.startsWith("#")) {
                // Color.parseColor throws IllegalArgumentException for text it cannot read, which
                // the catch below turns into the sentinel.
                return Color.parseColor(text);
            }
            if (text.startsWith("0x") || text.startsWith("0X")) {
                // Parsed as a long so 8-digit ARGB values fit before narrowing. For example,
                // "0xFF000000" gives 4278190080, which casts to -16777216.
                return (int) Long.parseLong(text.substring(2), 16);
            }
            return Integer.parseInt(text);
        } catch (IllegalArgumentException e) {
            return Integer.MIN_VALUE;
        }
    }

    @Override
    public String toString() {
        return mJson.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the JSON text travels; the receiving side builds a new, separate object from it.
        dest.writeString(mJson.toString());
    }

    public static final Creator<GmuConfig> CREATOR = new Creator<GmuConfig>() {
        @Override
        public GmuConfig createFromParcel(Parcel source) {
            try {
                // Text that is not valid JSON becomes an empty config instead of failing the
                // unparcel.
                return new GmuConfig(new JSONObject(source.readString()));
            } catch (JSONException e) {
                return new GmuConfig(new JSONObject());
            }
        }

        @Override
        public GmuConfig[] newArray(int size) {
            return new GmuConfig[size];
        }
    };
}
