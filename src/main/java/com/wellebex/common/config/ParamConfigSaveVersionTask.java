/*
 * Runnable that wraps a single ParamConfig.saveToDb call so the version can be written under
 * "version" on another thread, with no result returned to the caller.
 */
package com.wellebex.common.config;

import com.wellebex.common.utils.DBUtils;

/**
 * Deferred task that stores the given version under "version" with an empty extra value.
 */
class ParamConfigSaveVersionTask implements Runnable {
    final ParamConfig paramConfig;
    final DBUtils dbUtils;
    final String version;

    ParamConfigSaveVersionTask(ParamConfig config, DBUtils dbUtils, String version) {
        this.paramConfig = config;
        this.dbUtils = dbUtils;
        this.version = version;
    }

    @Override
    public void run() {
        paramConfig.saveToDb(dbUtils, "version", version, "");
    }
}
