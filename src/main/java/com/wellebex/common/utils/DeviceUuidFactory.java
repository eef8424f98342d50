/*
 * Generates a random UUID once per installation, stores it in private preferences and caches it in
 * a static field. getUuid returns null until init has run once.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id of this installation, made on first start and kept in the shared preferences; the
 * servers see it as the device id.
 */
public class DeviceUuidFactory {

    private static final String PREFS = "device_id";
    private static final String KEY = "device_uuid";
    /**
     * volatile, so getUuid, which reads without the lock, sees the value that init set on another
     * thread.
     */
    private static volatile String uuid;

    private DeviceUuidFactory() {
    }

    public static synchronized void init(Context context) {
        if (uuid != null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk asynchronously, while the field below is set at once, so this
            // process does not wait for the write.
            sp.edit().putString(KEY, id).apply();
        }
        uuid = id;
    }

    /** The id, or null before init. */
    public static String getUuid() {
        return uuid;
    }
}
