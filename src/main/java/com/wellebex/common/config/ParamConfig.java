/*
 * Keeps the program's parameters in memory as ConfigItem objects keyed by name. loadConfig must
 * run first: it parses item elements from the config stream, overlays values stored in the
 * database under "param_" plus the key, and may start two HTTP requests whose callbacks write
 * adverts and notices to the default shared preferences. Server replies reach onNetworkEvent
 * through ParamConfigHandler. Each reply row updates the in-memory item at once, and
 * ParamConfigSaveTypedTask writes it to the database on its own thread. The items map and the
 * per-run userConfig map are shared by every reader, writer and the UserConfig inner class, with
 * no locking.
 */
package com.wellebex.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.model.ConfigItem;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.FileUtils;
import com.wellebex.common.utils.HsLog;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The program's parameters: built-in values from res/raw/winner_config
 * (&lt;config&gt;&lt;item name="" value="" type="" level=""/&gt;...&lt;/config&gt;), overridden by what the
 * parameter server sent (function 300, kept in the database under "param_KEY") and by values the
 * program sets while running.
 */
public class ParamConfig {

    /** Keys of the risk test page addresses. */
    public static final String h5RiskUrl = "h5_risk_url";
    public static final String h5RiskResultUrl = "h5_risk_result_url";
    public static final String stockUserRiskUrl = "stock_user_risk_url";

    /**
     * Separates stored parameter values from other database keys such as "version". loadConfig,
     * saveAll, clearCache and saveToDbWithType must all use this same prefix, or stored values are
     * no longer found.
     */
    private static final String DB_PREFIX = "param_";

    /**
     * Package-private so ParamConfigAlertPermissionItem and ParamConfigHandler can reach the
     * preferences and the database through it.
     */
    final Context context;
    /**
     * Keyed by item name, so a later item element with the same name replaces an earlier one.
     */
    private final HashMap<String, ConfigItem> items = new HashMap<>();
    /**
     * Written only through UserConfig. It is never persisted, and clearMemory empties it.
     */
    private final HashMap<String, Object> userConfig = new HashMap<>();
    private final ParamConfigHandler handler;

    public ParamConfig(Context context) {
        this.context = context;
        // The no-argument Handler constructor binds to the looper of the calling thread, so a
        // ParamConfig must be built on a thread that has a looper.
        this.handler = new ParamConfigHandler(this);
    }

    /** Reads the built-in values, then the values the server sent earlier. */
    public void loadConfig() {
        // Clearing first means a reload also drops values and keys that setValue added while
        // running.
        items.clear();
        InputStream in = null;
        try {
            in = FileUtils.openConfigStream(context);
            if (in != null) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                // Only START_TAG events named "item" are read, wherever they sit in the tree;
                // every other event is passed over.
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        String key = parser.getAttributeValue(null, "name");
                        // An item without a name is skipped. One without a value attribute is kept
                        // with a null value.
                        if (key == null) {
                            continue;
                        }
                        String value = parser.getAttributeValue(null, "value");
                        int type = parseIntOr(parser.getAttributeValue(null, "type"), 0);
                        int level = parseIntOr(parser.getAttributeValue(null, "level"), 0);
                        // Only this key gets the subclass that mirrors every value change into a
                        // boolean shared preference.
                        ConfigItem item = "is_launching_alert_permissions".equals(key)
                                ? new ParamConfigAlertPermissionItem(this, key, value, type, level)
                                : new ConfigItem(key, value, type, level);
                        items.put(key, item);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or I/O failure ends the reading. Items parsed before it stay, and the
            // database overlay below still runs on them.
            HsLog.error("ParamConfig", "winner_config: " + e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        DBUtils db = DBUtils.getInstance(context);
        // Only keys from the built-in file are overlaid; a stored "param_X" whose X is not in the
        // file is ignored here. Example: built-in "timeout"="30" with stored "param_timeout"="60"
        // makes getConfig("timeout") return "60".
        for (Map.Entry<String, ConfigItem> e : items.entrySet()) {
            String saved = db.getValue(DB_PREFIX + e.getKey());
            if (saved != null) {
                e.getValue().setValue(saved);
            }
        }
        // Reads the overlaid value, so a value the server stored earlier decides whether these
        // requests are made.
        if (getBoolean("tzyj_operation_managercenter")) {
            // the operation centre's adverts and notices, kept for the home page's next build
            String addr = getConfig("tzyj_operation_managercenter_addr");
            // Both requests are asynchronous; loadConfig returns before either callback runs.
            OkHttpUtils.get(addr + "/info/ad/query?ad_site_id=4", null, new ParamConfigAdCallback(this));
            OkHttpUtils.get(addr + "/info/notice/query", null, new ParamConfigNoticeCallback(this));
        }
    }

    /**
     * Null, non-numeric or out-of-range text gives def. trim lets " 5 " parse as 5, while
     * "99999999999" overflows int and gives def.
     */
    private static int parseIntOr(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The handler that takes the parameter server's replies. */
    public ParamConfigHandler getHandler() {
        return handler;
    }

    // ---- reading ----

    public boolean containsKey(String key) {
        return items.containsKey(key);
    }

    /** The value of key, or null when there is none. */
    public String getConfig(String key) {
        // A null key returns null without a map lookup.
        ConfigItem item = key == null ? null : items.get(key);
        return item == null ? null : item.getValue();
    }

    public String getValue(String key) {
        return getConfig(key);
    }

    public String getParam(String key) {
        return getConfig(key);
    }

    public String getSettingValue(String key) {
        return getConfig(key);
    }

    /** The value of key, "" when there is none. */
    public String getString(String key) {
        String v = getConfig(key);
        return v == null ? "" : v;
    }

    /** True for "true" or "1". */
    public boolean getBoolean(String key) {
        String v = getConfig(key);
        // After trimming, "true" in any letter case counts, and so does exactly "1"; "yes", "2"
        // and null give false.
        return v != null && ("true".equalsIgnoreCase(v.trim()) || "1".equals(v.trim()));
    }

    public boolean getConfigBoolean(String key) {
        return getBoolean(key);
    }

    public boolean getBooleanConfig(String key) {
        return getBoolean(key);
    }

    public int getInt(String key) {
        // An absent or non-numeric value gives 0, which looks the same as a stored "0".
        return parseIntOr(getConfig(key), 0);
    }

    public int getConfigInt(String key) {
        return getInt(key);
    }

    public long getLong(String key) {
        String v = getConfig(key);
        try {
            return v == null ? 0 : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A time given in seconds as milliseconds; 30 s when absent. */
    public int getTimeoutMillis(String key) {
        int seconds = getInt(key);
        // Zero and negative values also fall back. Example: "5" gives 5000, while "0" or an absent
        // key gives 30000; more than 2147483 seconds overflows the int product.
        return (seconds > 0 ? seconds : 30) * 1000;
    }

    /** Values the screens keep for themselves while running (screen size ...). */
    public UserConfig getUserConfig() {
        // Each call makes a new wrapper, but all wrappers share this instance's userConfig map, so
        // a value set through one is seen through any other.
        return new UserConfig();
    }

    /** Per-run values kept next to the parameters. */
    public class UserConfig {
        public void setValue(String key, Object value) {
            userConfig.put(key, value);
        }

        public Object getValue(String key) {
            return userConfig.get(key);
        }
    }

    // ---- writing ----

    public void setValue(String key, String value) {
        if (key == null) {
            return;
        }
        // Only memory changes here; the database is written by saveAll or saveToDbWithType.
        ConfigItem item = items.get(key);
        if (item == null) {
            // A key not in the built-in file is added with type 0 and level 0, so restoreDefaults
            // never writes it to the editor.
            items.put(key, new ConfigItem(key, value, 0, 0));
        } else {
            item.setValue(value);
        }
    }

    public void setConfig(String key, String value) {
        setValue(key, value);
    }

    /** Stores key=value in the database (extra is a free note). */
    public void saveToDb(DBUtils db, String key, String value, String extra) {
        // The caller supplies the DBUtils. The key is stored as given, with no "param_" prefix.
        db.save(key, value, extra);
    }

    /** Stores the version and a parameter the server sent (type 0: a parameter, else a setting). */
    public void saveToDbWithType(DBUtils db, String versionKey, String version, int type, String key, String value, String manager) {
        // The version is written even when key is null, so a row without a key still records its
        // version.
        db.save(versionKey, version, manager);
        if (key != null) {
            // The type goes into the extra column as text, for example "1".
            db.save(DB_PREFIX + key, value, String.valueOf(type));
            // The in-memory value is set again here, on whichever thread runs this method.
            setValue(key, value);
        }
    }

    /** Writes every parameter that differs from its built-in value to the database. */
    public void saveAll() {
        DBUtils db = DBUtils.getInstance(context);
        for (ConfigItem item : items.values()) {
            String v = item.getValue();
            // Null values and values equal to the default are not written, and neither is a stored
            // row removed, so an older stored value for such a key stays in the database.
            if (v != null && !v.equals(item.getDefaultValue())) {
                db.save(DB_PREFIX + item.getKey(), v, "");
            }
        }
    }

    /** Drops the server's values from the database; the running values stay. */
    public void clearCache() {
        DBUtils db = DBUtils.getInstance(context);
        for (String key : items.keySet()) {
            // Removes the prefixed row for every key held now, whether or not a row was ever
            // stored.
            db.remove(DB_PREFIX + key);
        }
    }

    /** Puts every parameter back to its built-in value. */
    public void clearMemory() {
        for (ConfigItem item : items.values()) {
            item.setValue(item.getDefaultValue());
        }
        userConfig.clear();
    }

    /**
     * Puts the built-in values back and writes the user settings of them into editor; a true/false
     * one (type 1) as a boolean, as the settings screen's boxes and ParamConfigAlertPermissionItem keep it there.
     * The user's stored value of each goes, so its readers get the built-in one.
     */
    public void restoreDefaults(SharedPreferences.Editor editor) {
        // Runs first so the in-memory values already equal the defaults before the editor is
        // written; it also empties userConfig.
        clearMemory();
        for (ConfigItem item : items.values()) {
            // Only items with a level above 0 and a non-null default count as user settings; the
            // editor is left untouched for all others.
            if (item.getLevel() > 0 && item.getDefaultValue() != null) {
                // Removing the runtime value makes RuntimeConfig.getConfig fall back to this
                // parameter's default.
                HsConfiguration.getInstance().getRuntimeConfig().setValue(item.getKey(), null);
                if (item.getType() == 1) {
                    // An exact comparison: a default of "true" stores true, but "TRUE" or "1"
                    // stores false.
                    editor.putBoolean(item.getKey(), "true".equals(item.getDefaultValue()));
                } else {
                    editor.putString(item.getKey(), item.getDefaultValue());
                }
            }
        }
        // apply updates the in-memory preferences at once and writes them to disk later.
        editor.apply();
    }

    /** A parameter reply (function 300/204): each row is a key, a value and a type. */
    public void onNetworkEvent(INetworkEvent event) {
        // A null event or missing raw data is ignored without touching the database.
        if (event == null || event.getRawData() == null) {
            return;
        }
        final DBUtils db = DBUtils.getInstance(context);
        MacsParamUpdatePacket packet = new MacsParamUpdatePacket(event.getRawData());
        int rows = packet.getRecordCount();
        for (int i = 0; i < rows; i++) {
            // The packet's getters read the row selected here, so the index must be set before
            // them.
            packet.setRowIndex(i);
            final String key = packet.getKey();
            final String value = packet.getValue();
            // Rows with a null or empty key are skipped; a null value is passed on as it is.
            if (key == null || key.length() == 0) {
                continue;
            }
            // A missing or non-numeric type becomes 0, so the row is stored as a parameter.
            final int type = parseIntOr(packet.getType(), 0);
            final String version = String.valueOf(packet.getGroup());
            // One thread is started per row, with no order between them. For a three-row reply,
            // the "version" row may end up holding any row's group.
            new Thread(new ParamConfigSaveTypedTask(this, db, version, type, key, value, "")).start();
            // The in-memory value changes at once, before the background write finishes.
            setValue(key, value);
        }
    }
}
