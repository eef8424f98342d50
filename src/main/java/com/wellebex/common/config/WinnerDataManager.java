/*
 * Gives access to a private SharedPreferences file for string settings and owns one
 * WinnerDataCache. createCache must run before initCache or any cache getter, since the cache
 * field stays null until then; calling it again replaces the cache with a fresh one.
 */
package com.wellebex.common.config;

import android.content.Context;
import android.content.SharedPreferences;

public class WinnerDataManager {
    
    public static final String currentUserKey = "current_user";
    public static final String uuidKey = "uuid";
    public static final String appIconKey = "app_icon";
    public static final String domainLoginKey = "domain_login";
    public static final String domainAccountKey = "domain_account";
    public static final String guideVersionKey = "guide_version";
    public static final String quietRegUserIdKey = "quiet_reg_user_id";
    public static final String historyUsersKey = "histroy_users";
    
    private static final String prefFileName = "pref_winner_data";
    private WinnerDataCache cache;
    private Context context;
    private SharedPreferences prefs;
    
    public WinnerDataManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }
    
    /**
     * Loads the saved display sizes into memory right after the cache is created.
     */
    public void createCache() {
        cache = new WinnerDataCache(context);
        cache.cacheDisplayInfo();
    }
    
    public void initCache() {
        // Sends the init request; the token appears in the cache only once its response arrives.
        cache.requestInit();
    }
    
    /**
     * Returns null for a missing key.
     */
    public String getString(String key) {
        String ret = null;
        if (prefs != null) {
            ret = prefs.getString(key, null);
        }
        return ret;
    }
    
    public void putString(String key, String value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit writes synchronously before returning.
            editor.commit();
        }
    }
    
    public WinnerDataCache getCache() {
        return cache;
    }
    
    public void release() {
    }
    /** The data cache (same as getCache). */
    public WinnerDataCache getCacheManager() {
        return getCache();
    }

    /** The data cache, where the screen sizes are kept (same as getCache). */
    public WinnerDataCache getCodeFileConfig() {
        return getCache();
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }
}
