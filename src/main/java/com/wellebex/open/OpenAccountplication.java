/*
 * Loads the open_page_config raw resource into the application's shared PageConfig, but only while
 * the static initialized flag is false.
 */
package com.wellebex.open;

import android.app.Application;

import com.wellebex.common.application.ApplicationInterface;
import com.wellebex.common.config.PageConfig;

public class OpenAccountplication implements ApplicationInterface {
    private static volatile boolean initialized = false;

    public static void initPageConfig(Application application) {
        if (!initialized) {
            PageConfig pageConfig = PageConfig.getInstance(application);
            pageConfig.loadRawPages(R.raw.open_page_config);
        }
    }
}
