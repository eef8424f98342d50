/*
 * Initialises the main module once per process: it loads the page config from a raw resource,
 * registers the module's event-bus handler with the shared router, and starts the push SDK in
 * debug mode. The flag is set only after every step returns, so a step that throws leaves later
 * calls free to retry.
 */
package com.wellebex.main.application;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.common.application.ApplicationInterface;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.event.ModuleEventBusRouter;
import com.wellebex.main.R;
import com.wellebex.main.eventbus.MainEventBusHandler;

/**
 * 模块application类
 */
public class MainApplication implements ApplicationInterface {

    private static volatile boolean initialized = false;

    public static void init(Application application){

        if(!initialized){
            PageConfig.getInstance(application).loadRawPages(R.raw.main_page_config);
            ModuleEventBusRouter.getInstance().register(new MainEventBusHandler());
            // 极光推送初始化
            JPushInterface.setDebugMode(true);
            JPushInterface.init(application);
            initialized = true;
        }
    }
}
