/*
 * Runnable that ParamConfig.onNetworkEvent starts on a new thread for each reply row. run hands
 * all captured values to saveToDbWithType, which writes the version row, the "param_" row and the
 * in-memory value.
 */
package com.wellebex.common.config;

import com.wellebex.common.utils.DBUtils;

/**
 * Deferred task that stores one typed key and value with its version and manager under "version".
 */
class ParamConfigSaveTypedTask implements Runnable {
    final ParamConfig paramConfig;
    final DBUtils dbUtils;
    final String version;
    final int type;
    final String key;
    final String value;
    /**
     * Stored as the note on the version row; onNetworkEvent always passes "".
     */
    final String manager;

    ParamConfigSaveTypedTask(ParamConfig config, DBUtils dbUtils, String version, int type, String key, String value, String manager) {
        this.paramConfig = config;
        this.dbUtils = dbUtils;
        this.version = version;
        this.type = type;
        this.key = key;
        this.value = value;
        this.manager = manager;
    }

    @Override
    public void run() {
        paramConfig.saveToDbWithType(dbUtils, "version", version, type, key, value, manager);
    }
}
