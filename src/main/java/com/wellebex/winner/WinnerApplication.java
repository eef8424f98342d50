/*
 * Prepares the process for multidex loading as soon as the base context is attached. On creation
 * it lets the singleton-manager base class run first, then calls each module's static initialiser
 * in a fixed order, ending with the account-opening page configuration.
 */
package com.wellebex.winner;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.wellebex.business.application.BusinessApplication;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.hybrid.app.SingletonManagerApplication;
import com.wellebex.main.application.MainApplication;
import com.wellebex.open.OpenAccountplication;
import com.wellebex.quote.application.QuoteApplication;
import com.wellebex.trade.application.TradeApplication;

/**
 * The program's Application: keeps the singletons (SingletonManagerApplication) and starts each module,
 * the common one first, since the others read its configuration and database.
 */
public class WinnerApplication extends SingletonManagerApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, makes classes in secondary dex files loadable
        // by everything the module initialisers touch.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // The base class's onCreate must complete before any module init runs.
        super.onCreate();
        CommonApplication.init(this);
        BusinessApplication.init(this);
        MainApplication.init(this);
        QuoteApplication.init(this);
        TradeApplication.init(this);
        OpenAccountplication.initPageConfig(this);
    }
}
