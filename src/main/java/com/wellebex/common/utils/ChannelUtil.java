/*
 * Keeps the channel in a static field backed by the "channel" shared preferences file, loading it
 * lazily on the first read and falling back to Tool.getChannel while nothing is stored.
 */
package com.wellebex.common.utils;

import android.content.Context;

import com.wellebex.common.config.HsConfiguration;

/**
 * The channel the account opening is attributed to: set from the server's reply and kept in the
 * shared preferences; the build's channel until then.
 */
public class ChannelUtil {

    private static final String PREFS = "channel";
    private static String channel;

    private ChannelUtil() {
    }

    public static String getChannel() {
        if (channel == null) {
            Context c = HsConfiguration.getInstance().getContext();
            if (c != null) {
                // With no context yet nothing is cached, and the next call tries the preferences
                // again.
                channel = c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("channel", null);
            }
        }
        return channel != null ? channel : Tool.getChannel();
    }

    public static void setChannel(String value) {
        // The in-memory copy is set even when no context exists, so the value holds until the
        // process ends but is not saved.
        channel = value;
        Context c = HsConfiguration.getInstance().getContext();
        if (c != null) {
            c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("channel", value).apply();
        }
    }
}
