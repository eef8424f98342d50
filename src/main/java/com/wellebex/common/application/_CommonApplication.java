/*
 * Holds the Application passed to attach and starts the modules in a fixed sequence: database,
 * configuration, activity tracking with colors, then the market data center, and finally sets
 * Keys.initDone. Every init method reads the stored application, so attach must run before any of
 * them.
 */
package com.wellebex.common.application;

import android.app.Application;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.DBUtils;

/**
 * 真正的实现放在这里。需要初始化的东西都放在这里
 */
final class _CommonApplication {
    private static Application application;

    private _CommonApplication() {
    }

    protected static synchronized boolean attach(Application app) {
        // The reference is kept for the life of the process and returned unchanged by
        // getApplication.
        application = app;
        return true;
    }

    /**
     * 加载需要初始化的模块
     */
    public static void initModules() {
        initDatabase();
        initConfiguration();
        initActivityTracking();
        initDataCenter();
        // Set only after all four steps return, so an exception in any step leaves it unset.
        com.wellebex.common.constant.Keys.initDone = true;
    }

    /**
     * 记录打开的页面，供当前页面、返回首页等使用
     */
    public static void initActivityTracking() {
        com.wellebex.common.manager.HsActivityManager.getInstance().register(application);
        com.wellebex.common.utils.ColorUtils.init();
    }

    /**
     * 启动行情数据中心（连接行情服务器）
     */
    public static void initDataCenter() {
        com.wellebex.common.network.H5DataCenter.getInstance().start(application);
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * 初始化数据库
     */
    public static void initDatabase() {
        DBUtils.getInstance(application).init();
    }

    /**
     * 初始化配置
     */
    public static void initConfiguration() {
        HsConfiguration.getInstance().init(application);
    }

}
