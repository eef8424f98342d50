/*
 * Keeps one SQLite helper over three tables: two key/value tables with the same layout (hs_values
 * and hs_params) and a module version table keyed by group, auto-update flag and host. Every
 * key/value writer goes through write, an insert-or-replace on the key. Every key/value reader
 * goes through read, which returns the value column of the matching row or null. The many public
 * names are aliases over these two. getInstance has to be called before any access, and init only
 * forces the database open so that the tables are created early.
 */
package com.wellebex.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database: a key/value table for settings and remembered values (accounts, my stocks,
 * downloaded config text), a parameter table and a table of module versions. Values always go in
 * as SQL parameters.
 */
public class DBUtils extends SQLiteOpenHelper {

    private static final String DB_NAME = "winner.db";
    private static final int DB_VERSION = 1;
    private static final String T_VALUES = "hs_values";
    private static final String T_PARAMS = "hs_params";
    private static final String T_VERSIONS = "hs_versions";

    /**
     * The one shared helper, created lazily under the class lock in getInstance, so every caller
     * works on the same open database.
     */
    private static DBUtils instance;
    private final Context context;

    private DBUtils(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    public static synchronized DBUtils getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the passed one so the singleton does not
            // hold a screen alive. The fallback covers a context whose getApplicationContext
            // returns null.
            Context app = context.getApplicationContext();
            instance = new DBUtils(app != null ? app : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // key is the primary key in both key/value tables, which is what lets write replace a row
        // by its key.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + T_VALUES + " (key TEXT PRIMARY KEY, value TEXT, extra TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + T_PARAMS + " (key TEXT PRIMARY KEY, value TEXT, extra TEXT)");
        // The composite key (grp, auto_update, host) allows one version row per module, update
        // mode and host. version, url and download_url are payload.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + T_VERSIONS + " (grp TEXT, auto_update INTEGER, version TEXT,"
                + " host TEXT, url TEXT, download_url TEXT, PRIMARY KEY (grp, auto_update, host))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only re-runs the IF NOT EXISTS statements, so a version bump adds missing tables but
        // leaves the columns and rows of existing tables untouched.
        onCreate(db);
    }

    /** Opens (and on first use creates) the database. */
    public void init() {
        getWritableDatabase();
    }

    public Context getContext() {
        return context;
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    // ---- key/value table ----

    private String read(String table, String key) {
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }
        Cursor c = getReadableDatabase().query(table, new String[]{"value"}, "key=?", new String[]{key}, null, null, null);
        try {
            // key is unique, so at most one row can match. The cursor is closed in the finally
            // block even when getString throws.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    private void write(String table, String key, String value, String extra) {
        // A null key is silently ignored, so a save with a null key stores nothing.
        if (key == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);
        cv.put("extra", extra);
        // CONFLICT_REPLACE deletes the old row with the same key and inserts this one, so all
        // three columns are replaced and a null extra clears an earlier note. Example:
        // save("k","1","a") followed by save("k","2",null) leaves value "2" and extra null.
        getWritableDatabase().insertWithOnConflict(table, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored value of key, or null. */
    public String query(String key) {
        return read(T_VALUES, key);
    }

    public String getValue(String key) {
        return read(T_VALUES, key);
    }

    /** Stores key=value (replacing any earlier value); extra is a free note. */
    public void save(String key, String value, String extra) {
        write(T_VALUES, key, value, extra);
    }

    public void setValue(String key, String value, String extra) {
        write(T_VALUES, key, value, extra);
    }

    /**
     * insert, update, save and setValue are all the same upsert: insert does not fail on an
     * existing key, and update creates a missing one.
     */
    public void insert(String key, String value, String extra) {
        write(T_VALUES, key, value, extra);
    }

    public void update(String key, String value, String extra) {
        write(T_VALUES, key, value, extra);
    }

    public void remove(String key) {
        if (key != null) {
            // Deleting a key that is not stored does nothing.
            getWritableDatabase().delete(T_VALUES, "key=?", new String[]{key});
        }
    }

    /** A remembered (trade) password entry; null when none was saved. */
    public String queryPassword(String key) {
        return read(T_VALUES, key);
    }

    // ---- parameter table ----

    public String queryParam(String key) {
        return read(T_PARAMS, key);
    }

    public void insertParam(String key, String value, String extra) {
        write(T_PARAMS, key, value, extra);
    }

    public void updateParam(String key, String value, String extra) {
        write(T_PARAMS, key, value, extra);
    }

    // ---- module versions ----

    /** The stored version of a module (group) from host, or null. */
    public String queryVersion(String group, int autoUpdate, String host) {
        // host goes through String.valueOf exactly as in insertVersion, so a null host is stored
        // and looked up as the text "null" and the two still match. auto_update is bound as text,
        // and the column's INTEGER affinity makes SQLite compare it as a number.
        Cursor c = getReadableDatabase().query(T_VERSIONS, new String[]{"version"}, "grp=? AND auto_update=? AND host=?",
                new String[]{group, String.valueOf(autoUpdate), String.valueOf(host)}, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public void insertVersion(String group, int autoUpdate, String version, String host, String url, String downloadUrl) {
        ContentValues cv = new ContentValues();
        cv.put("grp", group);
        cv.put("auto_update", autoUpdate);
        cv.put("version", version);
        cv.put("host", String.valueOf(host));
        cv.put("url", url);
        cv.put("download_url", downloadUrl);
        // Replaces the row on the (grp, auto_update, host) key, so a later call for the same
        // module, mode and host overwrites version and both URLs.
        getWritableDatabase().insertWithOnConflict(T_VERSIONS, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateVersion(String group, int autoUpdate, String version, String host, String url, String downloadUrl) {
        // The same upsert as insertVersion, so it also creates a row that does not exist yet.
        insertVersion(group, autoUpdate, version, host, url, downloadUrl);
    }
}
