// Stand-in for the Baidu map and location SDK (not served by the registries here): lets the code run.
package com.baidu.mapapi;

import android.content.Context;

// Stand-in for the Baidu map/location SDK (not available here): only what the app calls; no map service answers.
public class SDKInitializer {
    private static boolean initialized;

    /**
     * This only sets the flag; the context is ignored, and no native library is loaded and no key
     * check is made, unlike the Baidu SDK.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
