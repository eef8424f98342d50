/*
 * Keeps the watch list as JSON text in the DBUtils key/value table: one list of group names and,
 * for each group, an array of entries. Readers parse the stored text on every call and writers
 * rebuild and overwrite it, so nothing is cached in memory. The synchronized methods lock on the
 * class, which keeps read-modify-write sequences from interleaving. Because the default group
 * holds every watched code, adds always go there first and removals sweep every group. Codes are
 * matched through indexOf, which treats an empty market type code as matching any type.
 */
package com.wellebex.common.utils;

import android.content.Context;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.StockInfoNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's watch list (自选), kept in the local database: a list of groups, the first being
 * "我的自选" (all watched codes), each holding its code entries. Groups are stored under
 * "mystock_groups" (JSON array of names) and each group's codes under "mystock_group_NAME"
 * (JSON array of {code, code_type, type_code, name, time}).
 */
public class MyStockTool {

    public static final String DEFAULT_GROUP = "我的自选";
    private static final String KEY_GROUPS = "mystock_groups";
    private static final String KEY_GROUP = "mystock_group_";

    private MyStockTool() {
    }

    /**
     * Looked up on every call from the HsConfiguration context, so every method here depends on
     * that context being available.
     */
    private static DBUtils db() {
        Context c = HsConfiguration.getInstance().getContext();
        return DBUtils.getInstance(c);
    }

    // ---- groups ----

    /** Every group, "我的自选" first. */
    public static synchronized ArrayList<String> getGroupNames() {
        ArrayList<String> names = new ArrayList<>();
        String json = db().getValue(KEY_GROUPS);
        // With no stored list, or one that fails to parse, the result is just the default group.
        if (json != null) {
            try {
                JSONArray a = new JSONArray(json);
                for (int i = 0; i < a.length(); i++) {
                    String n = a.optString(i);
                    // Empty names and repeated names are dropped. Example: a stored
                    // ["A","我的自选","A",""] yields ["我的自选","A"] once the default is moved to the
                    // front.
                    if (n.length() > 0 && !names.contains(n)) {
                        names.add(n);
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        // Removing and then inserting at index 0 puts the default group in first place exactly
        // once, wherever it was stored.
        names.remove(DEFAULT_GROUP);
        names.add(0, DEFAULT_GROUP);
        return names;
    }

    /** The groups the user made (all but "我的自选"). */
    public static ArrayList<String> getCustomGroupNames() {
        ArrayList<String> names = getGroupNames();
        names.remove(DEFAULT_GROUP);
        return names;
    }

    public static synchronized void saveGroups(List<String> groups) {
        JSONArray a = new JSONArray();
        // The default is always written first and skipped in the loop, so callers may pass lists
        // with or without it. Repeated names are kept here but dropped by getGroupNames on the
        // next read.
        a.put(DEFAULT_GROUP);
        if (groups != null) {
            for (String g : groups) {
                if (g != null && g.length() > 0 && !DEFAULT_GROUP.equals(g)) {
                    a.put(g);
                }
            }
        }
        db().save(KEY_GROUPS, a.toString(), null);
    }

    /** Stores groups in the given order (their codes stay). */
    public static void reorderGroups(List<String> groups) {
        saveGroups(groups);
    }

    public static boolean hasGroup(String name) {
        return name != null && getGroupNames().contains(name);
    }

    public static boolean isGroupExist(String name) {
        return hasGroup(name);
    }

    /** Adds an empty group; false when it exists. */
    public static synchronized boolean addGroup(String name) {
        // trim is used only for the blank check; the name itself is stored as given.
        if (name == null || name.trim().length() == 0 || hasGroup(name)) {
            return false;
        }
        ArrayList<String> groups = getGroupNames();
        groups.add(name);
        saveGroups(groups);
        // Clears any codes left under this key by an earlier group of the same name, so the new
        // group starts empty.
        db().remove(KEY_GROUP + name);
        return true;
    }

    /** Renames a group (its codes move along) and returns the new group list. */
    public static synchronized ArrayList<String> renameGroup(String oldName, String newName) {
        ArrayList<String> groups = getGroupNames();
        int i = groups.indexOf(oldName);
        // i > 0 rejects both a missing group (-1) and the default group at index 0. A new name
        // that is already taken is rejected too, and in every case the current list is returned.
        if (i > 0 && newName != null && newName.length() > 0 && !groups.contains(newName)) {
            groups.set(i, newName);
            saveGroups(groups);
            // Codes are copied before the old key is removed. write looks up add times under the
            // new name, so the copied entries get the current time.
            List<StockInfoNew> stocks = getGroupStocks(oldName);
            saveGroupStocks(newName, stocks);
            db().remove(KEY_GROUP + oldName);
        }
        return getGroupNames();
    }

    // ---- codes ----

    private static ArrayList<StockInfoNew> read(String group) {
        ArrayList<StockInfoNew> out = new ArrayList<>();
        String json = db().getValue(KEY_GROUP + group);
        if (json == null) {
            return out;
        }
        try {
            JSONArray a = new JSONArray(json);
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.optJSONObject(i);
                // Entries that are not objects are skipped, and stored text that is not a JSON
                // array yields an empty list. The time field is not loaded into the stock objects.
                if (o == null) {
                    continue;
                }
                StockInfoNew s = new StockInfoNew(o.optString("code"), o.optInt("code_type"), o.optString("type_code"));
                s.setStockName(o.optString("name"));
                out.add(s);
            }
        } catch (JSONException ignored) {
        }
        return out;
    }

    private static long timeOf(String group, StockInfoNew stock) {
        String json = db().getValue(KEY_GROUP + group);
        if (json == null || stock == null) {
            return 0;
        }
        try {
            JSONArray a = new JSONArray(json);
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.optJSONObject(i);
                // Matches by code only, ignoring the market type code, and takes the first such
                // entry. A return of 0 means no entry was found.
                if (o != null && stock.getCode().equals(o.optString("code"))) {
                    return o.optLong("time");
                }
            }
        } catch (JSONException ignored) {
        }
        return 0;
    }

    private static void write(String group, List<StockInfoNew> stocks) {
        JSONArray a = new JSONArray();
        if (stocks != null) {
            for (StockInfoNew s : stocks) {
                if (s == null) {
                    continue;
                }
                JSONObject o = new JSONObject();
                try {
                    // Read from the stored text before it is overwritten below, so an entry
                    // already present keeps its original add time across reorders and updates, and
                    // a new entry gets the current millis. Each call parses the whole group again,
                    // so writing n entries parses the stored text n times.
                    long t = timeOf(group, s);
                    o.put("code", s.getCode());
                    o.put("code_type", s.getCodeType());
                    o.put("type_code", s.getStockTypeCode());
                    o.put("name", s.getStockName());
                    o.put("time", t > 0 ? t : System.currentTimeMillis());
                } catch (JSONException ignored) {
                }
                a.put(o);
            }
        }
        db().save(KEY_GROUP + group, a.toString(), null);
    }

    private static int indexOf(List<StockInfoNew> list, StockInfoNew s) {
        for (int i = 0; i < list.size(); i++) {
            StockInfoNew o = list.get(i);
            // The codes must be equal, and the type codes must match unless either one is null or
            // empty, which then matches any type. Example: a stored "000001" with type "" matches
            // a query for "000001" with type "X", but type "Y" does not match "X".
            if (o.getCode().equals(s.getCode()) && (s.getStockTypeCode() == null || s.getStockTypeCode().length() == 0
                    || o.getStockTypeCode() == null || o.getStockTypeCode().length() == 0
                    || o.getStockTypeCode().equals(s.getStockTypeCode()))) {
                return i;
            }
        }
        return -1;
    }

    /** Every watched code ("我的自选"), newest first. */
    public static synchronized ArrayList<StockInfoNew> getMyStocks() {
        // The order is the stored order, which is newest first because adds insert at index 0.
        return read(DEFAULT_GROUP);
    }

    public static synchronized ArrayList<StockInfoNew> getGroupStocks(String group) {
        // A null group means the default group.
        return read(group == null ? DEFAULT_GROUP : group);
    }

    public static synchronized void saveGroupStocks(String group, List<StockInfoNew> stocks) {
        write(group == null ? DEFAULT_GROUP : group, stocks);
    }

    public static void setGroupStocks(String group, List<StockInfoNew> stocks) {
        saveGroupStocks(group, stocks);
    }

    public static synchronized boolean isInMyStocks(StockInfoNew stock) {
        return stock != null && indexOf(getMyStocks(), stock) >= 0;
    }

    public static synchronized boolean groupContainsStock(String group, StockInfoNew stock) {
        return stock != null && indexOf(getGroupStocks(group), stock) >= 0;
    }

    /** Adds stock to the front of "我的自选"; false when it is there already. */
    public static synchronized boolean addMyStock(StockInfoNew stock) {
        if (stock == null || isInMyStocks(stock)) {
            return false;
        }
        ArrayList<StockInfoNew> list = getMyStocks();
        // Inserted at the front so the list reads newest first.
        list.add(0, stock);
        write(DEFAULT_GROUP, list);
        return true;
    }

    /** Adds stock to a group (and to "我的自选"). */
    public static synchronized boolean addStockToGroup(String group, StockInfoNew stock) {
        if (stock == null) {
            return false;
        }
        // The default group gets the stock whatever happens below, so a false return still leaves
        // the stock watched.
        addMyStock(stock);
        if (group == null || DEFAULT_GROUP.equals(group)) {
            // Returns true for the default group even when the stock was already there.
            return true;
        }
        ArrayList<StockInfoNew> list = getGroupStocks(group);
        if (indexOf(list, stock) >= 0) {
            return false;
        }
        list.add(0, stock);
        write(group, list);
        return true;
    }

    /** Removes stock from "我的自选" and every group; false when it was not watched. */
    public static synchronized boolean removeFromMyStocks(StockInfoNew stock) {
        if (stock == null) {
            return false;
        }
        boolean removed = false;
        // Sweeps every group, the default included, and removes only the first matching entry from
        // each group.
        for (String g : getGroupNames()) {
            ArrayList<StockInfoNew> list = getGroupStocks(g);
            int i = indexOf(list, stock);
            if (i >= 0) {
                list.remove(i);
                write(g, list);
                removed = true;
            }
        }
        return removed;
    }

    /** Refreshes the stored name and market type of a watched code; false when it is not watched. */
    public static synchronized boolean updateMyStock(StockInfoNew stock) {
        if (stock == null) {
            return false;
        }
        boolean found = false;
        for (String g : getGroupNames()) {
            ArrayList<StockInfoNew> list = getGroupStocks(g);
            int i = indexOf(list, stock);
            if (i >= 0) {
                // Replaces the whole entry with the passed stock, whose type code may differ from
                // the stored one when an empty type matched. write keeps the add time because it
                // matches by code.
                list.set(i, stock);
                write(g, list);
                found = true;
            }
        }
        return found;
    }

    /** The first custom group holding stock, else "我的自选" when watched, else null. */
    public static String getGroupNameOf(StockInfoNew stock) {
        // Custom groups are checked in stored order, so the first group that holds the stock wins.
        for (String g : getCustomGroupNames()) {
            if (groupContainsStock(g, stock)) {
                return g;
            }
        }
        return isInMyStocks(stock) ? DEFAULT_GROUP : null;
    }

    /** When stock was added to the watch list (millis as text; "" when not watched). */
    public static String getMyStockTimestamp(StockInfoNew stock) {
        long t = timeOf(DEFAULT_GROUP, stock);
        return t > 0 ? String.valueOf(t) : "";
    }

    /** Empties the watch list and drops the custom groups. */
    public static synchronized void reset() {
        // Once each group's key and then the list key are removed, getGroupNames returns only the
        // default group and that group holds no codes.
        for (String g : getGroupNames()) {
            db().remove(KEY_GROUP + g);
        }
        db().remove(KEY_GROUPS);
    }
}
