/*
 * Holds the build's app type, trade type, trade demands and home-screen entries, parsed from
 * ParamConfig values. The getters call ensureLoaded, which parses once and only after ParamConfig
 * holds an "app_type" key. Until then the getters return the field defaults: "future", "" and
 * empty collections. The collections are returned directly, so callers share them and can change
 * them. The columns map is never filled here.
 */
package com.wellebex.common.config;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What this build of the program offers: app type ("future", "stock"), trade type, the desk top
 * (home screen) entries and the trade functions asked for, from the parameters.
 */
public class RequirmentConfig {

    private final Context context;
    /**
     * Kept when "app_type" is absent or empty.
     */
    private String appType = "future";
    private String tradeType = "";
    private final HashMap<String, DeskTopItem> deskTopItems = new HashMap<>();
    private final Set<String> demands = new HashSet<>();
    private final HashMap<String, String> columns = new HashMap<>();

    public RequirmentConfig(Context context) {
        this.context = context;
    }

    /** Reads the requirement keys from the parameters (requirement_app_type, _demands, _desktop). */
    public void load() {
        ParamConfig p = HsConfiguration.getInstance().getParamConfig();
        if (p == null) {
            return;
        }
        String t = p.getConfig("app_type");
        // An empty app_type keeps the current value.
        if (t != null && t.length() > 0) {
            appType = t;
        }
        String tt = p.getConfig("trade_type");
        // Unlike app_type, an empty trade_type replaces the current value.
        if (tt != null) {
            tradeType = tt;
        }
        demands.clear();
        String d = p.getConfig("trade_demands");
        if (d != null) {
            // Entries are trimmed and blanks dropped. Example: " a, ,b,a" gives {"a","b"}, because
            // the set merges duplicates.
            for (String s : d.split(",")) {
                if (s.trim().length() > 0) {
                    demands.add(s.trim());
                }
            }
        }
        deskTopItems.clear();
        String desk = p.getConfig("desktop_items");
        if (desk != null) {
            // "id:title;id:title"
            for (String s : desk.split(";")) {
                // The limit of 2 keeps colons in the title: "home:A:B" gives id "home" and title
                // "A:B". Entries without a colon are skipped, and a later entry with the same id
                // wins.
                String[] kv = s.split(":", 2);
                if (kv.length == 2) {
                    deskTopItems.put(kv[0].trim(), new DeskTopItem(kv[0].trim(), kv[1].trim()));
                }
            }
        }
    }

    /**
     * Set only by ensureLoaded. A direct call to load leaves it false, so the next getter parses
     * once more.
     */
    private boolean loaded;

    /** Reads the parameters on first use, once they are loaded. */
    private void ensureLoaded() {
        ParamConfig p = HsConfiguration.getInstance().getParamConfig();
        // While ParamConfig lacks app_type, every getter tries again. After one load, later
        // ParamConfig changes are not picked up.
        if (!loaded && p != null && p.containsKey("app_type")) {
            load();
            loaded = true;
        }
    }

    public String getAppType() {
        ensureLoaded();
        return appType;
    }

    public String getTradeType() {
        ensureLoaded();
        return tradeType;
    }

    public HashMap<String, DeskTopItem> getDeskTopItems() {
        ensureLoaded();
        return deskTopItems;
    }

    public Set<String> getDemands() {
        ensureLoaded();
        return demands;
    }

    public HashMap<String, String> getColumns() {
        return columns;
    }

    /** A home screen entry: page id and title. */
    public static class DeskTopItem {
        private final String id;
        private final String title;

        public DeskTopItem(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
    /** Same as getAppType. */
    public String getAccountType() {
        return getAppType();
    }

    /** The channel this client came from. */
    public String getFrom() {
        return com.wellebex.common.utils.Tool.getChannel();
    }

    /** The client's version name. */
    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure gives "".
            return "";
        }
    }
}
