/*
 * Sets up the trade module once per process. The first call to init stores the Application, loads
 * the module's page configuration from a raw resource, registers the trade view under id "trade",
 * registers an event bus handler, configures the DtkConfig singleton and creates the
 * FutureTradeDialog instance. Later calls do nothing, and getApplication works only after init has
 * run.
 */
package com.wellebex.trade.application;

import android.app.Application;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.common.application.ApplicationInterface;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.event.ModuleEventBusRouter;
import com.wellebex.trade.R;
import com.wellebex.trade.eventbus.TradeEventBusHandler;
import com.wellebex.trade.home.FutureTradeView;
import com.wellebex.trade.view.FutureTradeDialog;

/**
 * 交易模块-初始化
 *
 */

public class TradeApplication implements ApplicationInterface {

    private static final String TAG = "TradeApplication--->>";
    private static Application application;
    /**
     * Volatile, so a flag set by init on one thread is seen by getApplication on another.
     */
    private static volatile boolean initialized = false;

    public static void init(Application app) {

        if (!initialized) {
            application = app;
            // The flag is set before the setup steps, so a nested call to init during them returns
            // without repeating the work.
            initialized = true;
            PageConfig.getInstance(application).loadRawPages(R.raw.trade_page_config);
            // 注册交易模块ViewMapping
            registerViewMapping("trade", "交易", FutureTradeView.class);
            ModuleEventBusRouter.getInstance().register(new TradeEventBusHandler());
            initDtkConfig();
            // 交易提示框同时是业务模块取到的那一个
            FutureTradeDialog.getInstance();
        }
    }

    private static void initDtkConfig(){
        DtkConfig.getInstance().setContext(application);
        // The timeout is read from the "network_timeout" parameter of the shared configuration
        // through getTimeoutMillis.
        DtkConfig.getInstance().setTimeout(HsConfiguration.getInstance().getParamConfig().getTimeoutMillis("network_timeout"));
        DtkConfig.getInstance().setSecondaryAddress("Aph");
        DtkConfig.getInstance().setPrimaryAddress("6.1.5.21");
    }

    private static void registerViewMapping(String id, String title, Class viewClass){
        ViewMapping.getInstance().register(id, title, viewClass);
    }

    public static Application getApplication(){
        // Callers that run before init get an exception here instead of a null Application.
        if (!initialized){
            throw new IllegalStateException("TradeApplication 尚未初始化");
        }
        return application;
    }

}
