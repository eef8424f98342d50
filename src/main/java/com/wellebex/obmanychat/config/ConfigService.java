/*
 * Stores each ConfigEntity field as a SharedPreferences int, under a key equal to the field name,
 * in one private preferences file. LoadConfig starts from a fresh entity so every missing key
 * keeps its default. SaveConfig writes all fields in one edit, so both methods must list the same
 * keys.
 */
package com.wellebex.obmanychat.config;

import android.content.Context;
import android.content.SharedPreferences;

/** Loads and saves the video settings (ConfigEntity) in the app's settings. */
public class ConfigService {
    /**
     * Renaming the file leaves earlier saved settings unreachable, so loads fall back to the
     * defaults.
     */
    private static final String FILE = "obm_anychat_config";

    public static ConfigEntity LoadConfig(Context context) {
        ConfigEntity c = new ConfigEntity();
        // Without a context, the defaults are returned unchanged.
        if (context == null) {
            return c;
        }
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // Each read passes the current default, so a key absent from the file, e.g. on first
        // launch, leaves the field at its ConfigEntity value.
        c.configMode = sp.getInt("configMode", c.configMode);
        c.videoBitrate = sp.getInt("videoBitrate", c.videoBitrate);
        c.videoFps = sp.getInt("videoFps", c.videoFps);
        c.enableP2P = sp.getInt("enableP2P", c.enableP2P);
        c.videoCapDriver = sp.getInt("videoCapDriver", c.videoCapDriver);
        c.videoShowDriver = sp.getInt("videoShowDriver", c.videoShowDriver);
        c.audioPlayDriver = sp.getInt("audioPlayDriver", c.audioPlayDriver);
        c.audioRecordDriver = sp.getInt("audioRecordDriver", c.audioRecordDriver);
        c.videoOverlay = sp.getInt("videoOverlay", c.videoOverlay);
        c.enableAEC = sp.getInt("enableAEC", c.enableAEC);
        c.useHWCodec = sp.getInt("useHWCodec", c.useHWCodec);
        c.videorotatemode = sp.getInt("videorotatemode", c.videorotatemode);
        c.smoothPlayMode = sp.getInt("smoothPlayMode", c.smoothPlayMode);
        c.fixcolordeviation = sp.getInt("fixcolordeviation", c.fixcolordeviation);
        c.videoShowGPURender = sp.getInt("videoShowGPURender", c.videoShowGPURender);
        return c;
    }

    public static void SaveConfig(Context context, ConfigEntity c) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a LoadConfig right after sees the new values. A new field needs a put here and a get in
        // LoadConfig.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putInt("configMode", c.configMode).putInt("videoBitrate", c.videoBitrate)
                .putInt("videoFps", c.videoFps).putInt("enableP2P", c.enableP2P)
                .putInt("videoCapDriver", c.videoCapDriver).putInt("videoShowDriver", c.videoShowDriver)
                .putInt("audioPlayDriver", c.audioPlayDriver).putInt("audioRecordDriver", c.audioRecordDriver)
                .putInt("videoOverlay", c.videoOverlay).putInt("enableAEC", c.enableAEC)
                .putInt("useHWCodec", c.useHWCodec).putInt("videorotatemode", c.videorotatemode)
                .putInt("smoothPlayMode", c.smoothPlayMode).putInt("fixcolordeviation", c.fixcolordeviation)
                .putInt("videoShowGPURender", c.videoShowGPURender).apply();
    }
}
