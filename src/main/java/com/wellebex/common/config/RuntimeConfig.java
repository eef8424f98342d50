/*
 * Key-value store over the private SharedPreferences file "runtime_config" that only ever stores
 * strings: booleans and objects are written as their String.valueOf text. Reads fall back to
 * ParamConfig for keys never stored, so removing a key brings back the parameter's value. Writes
 * use apply and show in memory at once. getPreferences opens the preferences on first use. The
 * current and last stock and cachedData live only in memory for this run. Many methods are plain
 * aliases of getConfig, getBoolean, getInt or setValue.
 */
package com.wellebex.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Values the program keeps between runs (user login, client ids, chart settings, search history,
 * site choice ...), in the shared preferences "runtime_config". A key never set falls back to the
 * parameter of the same name in ParamConfig.
 */
public class RuntimeConfig {

    private static final String PREFS = "runtime_config";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    /**
     * Search history cap; the oldest entries are dropped past it.
     */
    private static final int MAX_HISTORY = 20;
    /**
     * Comma-separated list used when "kline_periods" is missing or blank.
     */
    private static final String DEFAULT_PERIODS = "1分钟,5分钟,15分钟,30分钟,1小时,1日,1周,1月";

    private final Context context;
    private final ParamConfig paramConfig;
    /**
     * Null until load or the first getPreferences call.
     */
    private SharedPreferences prefs;
    private Stock currentStock;
    private Stock lastStock;

    public RuntimeConfig(Context context, ParamConfig paramConfig) {
        this.context = context;
        this.paramConfig = paramConfig;
    }

    public void load() {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        if (prefs == null) {
            load();
        }
        return prefs;
    }

    // ---- generic values ----

    public boolean containsKey(String key) {
        // Checks only the preferences, not the ParamConfig fallback, so a key that exists only as
        // a parameter gives false even though getConfig returns its value.
        return getPreferences().contains(key);
    }

    /** The stored value, else the parameter of that name, else null. */
    public String getConfig(String key) {
        if (key == null) {
            return null;
        }
        // Every write in this class stores a String; a key holding any other type would make
        // getString throw ClassCastException.
        String v = getPreferences().getString(key, null);
        // A stored empty string counts as a value and hides the parameter.
        if (v == null && paramConfig != null) {
            v = paramConfig.getConfig(key);
        }
        return v;
    }

    public String getValue(String key) {
        return getConfig(key);
    }

    public String getConfigValue(String key) {
        return getConfig(key);
    }

    public String getSetting(String key) {
        return getConfig(key);
    }

    public String getStringParam(String key) {
        return getString(key);
    }

    /** The value, "" when none. */
    public String getString(String key) {
        String v = getConfig(key);
        return v == null ? "" : v;
    }

    public int getInt(String key) {
        return Tool.parseInt(getConfig(key), 0);
    }

    public int getConfigInt(String key) {
        return getInt(key);
    }

    public int getIntParam(String key) {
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

    public long getConfigLong(String key) {
        return getLong(key);
    }

    /** True for "true" or "1". */
    public boolean getBoolean(String key) {
        String v = getConfig(key);
        // Same rule as ParamConfig.getBoolean: trimmed "true" in any letter case, or exactly "1".
        return v != null && ("true".equalsIgnoreCase(v.trim()) || "1".equals(v.trim()));
    }

    public boolean getFlag(String key) {
        return getBoolean(key);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public boolean isParamEnabled(String key) {
        return getBoolean(key);
    }

    /** Stores key=value; a null value removes the key. */
    public void setValue(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            // Removing, rather than storing a marker, lets getConfig fall back to the parameter.
            getPreferences().edit().remove(key).apply();
        } else {
            getPreferences().edit().putString(key, value).apply();
        }
    }

    public void setConfig(String key, String value) {
        setValue(key, value);
    }

    public void setParam(String key, String value) {
        setValue(key, value);
    }

    public void putParam(String key, String value) {
        setValue(key, value);
    }

    public void putString(String key, String value) {
        setValue(key, value);
    }

    public void putValue(String key, String value) {
        setValue(key, value);
    }

    public void setBoolean(String key, boolean value) {
        setValue(key, String.valueOf(value));
    }

    public void putGlobalParam(String key, String value) {
        // Written to both HsConfiguration's global parameters and this store.
        HsConfiguration.putGlobalParam(key, value);
        setValue(key, value);
    }

    /** Drops a k-line date from the saved list (KlineDateSetActivity's delete), else the value of key. */
    public void removeItem(String key) {
        // Example: with kline_date "A:B:C", removeItem("B") saves "A:C" and no key "B" is removed.
        // With no kline_date, the list comes from kline_periods, so removing a matching period
        // writes a new kline_date from that list.
        ArrayList<String> dates = getKlineDateList();
        if (dates.remove(key)) {
            // Joined with ':' to match the split in getKlineDateList.
            setValue("kline_date", android.text.TextUtils.join(":", dates));
            return;
        }
        setValue(key, null);
    }

    public void saveTextScale(String scale) {
        setValue("text_scale", scale);
    }

    /** Values are written as they are set; these only flush. */
    public void save() {
        // Holds no changes of its own; every setValue has already applied its value.
        getPreferences().edit().commit();
    }

    public void saveConfig() {
        save();
    }

    public void saveParams() {
        save();
    }

    public void saveAddresses() {
        save();
    }

    // ---- user ----

    public boolean isLoggedIn() {
        // Needs both the registered flag and a non-empty telephone.
        return getBoolean("is_registed") && getString("user_telephone").length() > 0;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isUserLogin() {
        return isLoggedIn();
    }

    /** True while the user still has to log in (login required and not done). */
    public boolean needUserLogin() {
        // Login is needed unless need_user_login is exactly "false". An absent value counts as
        // needed.
        return !isLoggedIn() && !"false".equals(getConfig("need_user_login"));
    }

    /** No futures account opened yet. */
    public boolean isNotActivated() {
        // Anything but the exact text "true", including an absent value, counts as not activated.
        return !"true".equals(getConfig("is_activated"));
    }

    public boolean isAccountBound() {
        return getString("client_id").length() > 0;
    }

    public boolean isSecondTabDefault() {
        return getBoolean("second_tab_default");
    }

    public String getMobile() {
        return getString("user_telephone");
    }

    public String getMobileTel() {
        return getMobile();
    }

    public String getAccessToken() {
        return getString("access_token");
    }

    public String getOpenId() {
        return getString("open_id");
    }

    public String getThirdPartyId() {
        return getString("third_party_id");
    }

    public String getIp() {
        return getString("out_ip");
    }

    public String getDeviceId() {
        // The id is cached in the preferences after the first lookup.
        String id = getString("device_id");
        if (id.length() == 0) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // When ANDROID_ID is null, nothing is stored, "" is returned and the lookup runs again
            // on the next call.
            if (id != null) {
                setValue("device_id", id);
            }
        }
        return id == null ? "" : id;
    }

    public String getTerminalId() {
        return getDeviceId();
    }

    /** The station text sent with trade requests: mobile, IP, MAC and device id. */
    public String getOpStation() {
        // Example: an empty mobile number gives "MPN:;IIP:..."; each part is looked up anew on
        // every call.
        return "MPN:" + getMobile() + ";IIP:" + Tool.getLocalIpAddress() + ";MAC:" + Tool.getMacAddress() + ";IMEI:" + getDeviceId();
    }

    public String getTerminalInfo() {
        return getOpStation();
    }

    // ---- user values (getUserConfig) ----

    private final java.util.HashMap<String, Object> cachedData = new java.util.HashMap<>();

    public void setValue(String key, Object value) {
        // String.valueOf turns 5 into "5" and true into "true"; null removes the key.
        setValue(key, value == null ? null : String.valueOf(value));
    }

    public boolean isRegistered() {
        return getBoolean("is_registed");
    }

    /** Values cached for this run only. */
    public java.util.HashMap<String, Object> getCachedData() {
        return cachedData;
    }

    public void clearCache() {
        cachedData.clear();
    }

    /** Forgets the logged-in user. */
    public void clearUserInfo() {
        // Removing each key lets getConfig fall back to ParamConfig values of the same names, if
        // any exist.
        setValue("user_telephone", (String) null);
        setValue("is_registed", (String) null);
        setValue("access_token", (String) null);
        setValue("client_id", (String) null);
    }

    /** The text scale the user picked (1.0 when none). */
    public float getScaledDensity() {
        String v = getConfig("text_scale");
        try {
            // "1.2" gives 1.2f; null or non-numeric text gives 1.0f.
            return v == null ? 1.0f : Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return 1.0f;
        }
    }

    // ---- charts ----

    private ArrayList<String> list(String key, String def) {
        String v = getConfig(key);
        // A missing or blank value uses def. split keeps inner empty pieces ("a,,b" gives "a", "",
        // "b") but drops trailing ones.
        if (v == null || v.trim().length() == 0) {
            v = def;
        }
        return new ArrayList<>(Arrays.asList(v.split(",")));
    }

    /** The periods the picker offers: the list KlineDateSetActivity keeps (see getKlineDateList). */
    public ArrayList<String> getKlinePeriods() {
        return getKlineDateList();
    }

    public ArrayList<String> getKlinePeriodList() {
        return getKlinePeriods();
    }

    public ArrayList<String> getPeriodList() {
        return getKlinePeriods();
    }

    /** The k-line dates as KlineDateSetActivity saves them ("kline_date", joined by ':'), else the parameter kline_periods. */
    public ArrayList<String> getKlineDateList() {
        String saved = getConfig("kline_date");
        if (saved != null && saved.trim().length() > 0) {
            // Read through getConfig, so a ParamConfig parameter named kline_date also counts when
            // nothing is stored.
            return new ArrayList<>(Arrays.asList(saved.split(":")));
        }
        return list("kline_periods", DEFAULT_PERIODS);
    }

    public String[] getKlineDates() {
        return getKlineDateList().toArray(new String[0]);
    }

    // ---- stocks ----

    public void setCurrentStock(Stock stock) {
        this.currentStock = stock;
    }

    public Stock getCurrentStock() {
        return currentStock;
    }

    public void setLastStock(Stock stock) {
        this.lastStock = stock;
        if (stock != null) {
            // Only the identifying text is persisted. The lastStock field is memory only, so
            // getLastStock returns null after a restart. A null stock clears the field but keeps
            // the stored text.
            setValue("last_stock", stock.getCodeType() + "_" + stock.getCode() + "_" + stock.getStockTypeCode());
        }
    }

    public Stock getLastStock() {
        return lastStock;
    }

    /** Search history entries "codeType_code_typeCode", oldest first. */
    public List<String> getSearchHistory() {
        String v = getString(KEY_SEARCH_HISTORY);
        List<String> out = new ArrayList<>();
        // An empty history splits to a single "", which the length check drops.
        for (String s : v.split(";")) {
            if (s.length() > 0) {
                out.add(s);
            }
        }
        return out;
    }

    public void saveSearchHistory(Stock stock) {
        if (stock == null) {
            return;
        }
        String entry = stock.getCodeType() + "_" + stock.getCode() + "_" + stock.getStockTypeCode();
        List<String> h = getSearchHistory();
        // Remove-then-add moves a repeated entry to the newest end: [A,B,C] plus B gives [A,C,B].
        h.remove(entry);
        h.add(entry);
        while (h.size() > MAX_HISTORY) {
            // Drops from the front, so the oldest entries go first once there are more than 20.
            h.remove(0);
        }
        StringBuilder sb = new StringBuilder();
        for (String s : h) {
            // Every entry ends with ';'; getSearchHistory skips the empty piece after the last
            // one.
            sb.append(s).append(';');
        }
        setValue(KEY_SEARCH_HISTORY, sb.toString());
    }

    public void addStock(Stock stock) {
        saveSearchHistory(stock);
    }

    public void clearSearchHistory() {
        // Removing the key gives an empty history, unless ParamConfig has a "search_history"
        // parameter to fall back to.
        setValue(KEY_SEARCH_HISTORY, null);
    }
    /** Same as setValue. */
    public void put(String key, String value) {
        setValue(key, value);
    }

    /** Same as clearCache. */
    public void clearMemory() {
        clearCache();
    }
    /** Same as saveSearchHistory. */
    public void saveStock(Stock stock) {
        saveSearchHistory(stock);
    }

    /** Same as getDeviceId. */
    public String getImei() {
        return getDeviceId();
    }
}
