/*
 * Installs MultiDex as soon as the base context is attached, before the application's onCreate
 * runs.
 */
package com.wellebex.business.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class BaseApplication extends Application {


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
