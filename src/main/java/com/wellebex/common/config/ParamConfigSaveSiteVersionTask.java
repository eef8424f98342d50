/*
 * Runnable that wraps a single ParamConfig.saveToDb call so the database write can run on another
 * thread. The version goes under "version_site"; no result or error is returned to the caller.
 */
package com.wellebex.common.config;

import com.wellebex.common.utils.DBUtils;

/**
 * Deferred task that stores the given version under "version_site" with an empty extra value.
 */
class ParamConfigSaveSiteVersionTask implements Runnable {
    final ParamConfig paramConfig;
    final DBUtils dbUtils;
    final String version;

    ParamConfigSaveSiteVersionTask(ParamConfig config, DBUtils dbUtils, String version) {
        this.paramConfig = config;
        this.dbUtils = dbUtils;
        this.version = version;
    }

    @Override
    public void run() {
        paramConfig.saveToDb(dbUtils, "version_site", version, "");
    }
}
