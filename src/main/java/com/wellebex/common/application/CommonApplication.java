/*
 * Public entry point that stores the Application and runs module setup through _CommonApplication;
 * getApplication throws IllegalStateException until init has succeeded.
 */
package com.wellebex.common.application;

import android.app.Application;

/**
 * 对外入口，内部实现放在 _CommonApplication 中
 */
public class CommonApplication implements ApplicationInterface{

    private static final String TAG = "CommonApplication--->>";

    private static volatile boolean initialized = false;

    /**
     * 初始化，只执行一次
     * @param app
     */
    public static void init(Application app) {
        if (!initialized) {
            // A false result from attach leaves initialized unset, so a later init call retries.
            // The flag is set before initModules, so module setup can already call getApplication.
            initialized = _CommonApplication.attach(app);
            if(initialized){
                _CommonApplication.initModules();
            }
        }
    }

    public static Application getApplication(){
        if (!initialized) {
            throw new IllegalStateException("CommonApplication 尚未初始化");
        }
        return _CommonApplication.getApplication();
    }

}
