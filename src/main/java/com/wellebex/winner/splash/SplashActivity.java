/*
 * On creation, runs the web framework set-up steps in order and starts GmuManager's asynchronous
 * init. When the init's callback fires, it opens the main screen with a page-id extra and finishes
 * itself.
 */
package com.wellebex.winner.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.gmubase.Interface.AbstractPushManager;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.main.activity.HsMainActivity;

/**
 * The launcher screen: sets up the web container as the framework's own splash does (HybridCore, its push
 * provider, then the GMU files and offline packages through GmuManager.init) and the RPC client, then opens the
 * main screen when the init reports. BaseModuleTools.restartToSplash starts it by name.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Framework, push provider and RPC client are initialised in this order, all before the
        // GMU init starts.
        HybridCore.initHybridFramework(getApplicationContext());
        AbstractPushManager.init(getApplicationContext());
        GmuManager.initRpcClient(getApplicationContext());
        // made here, on the main thread: its handler needs a looper, which the init thread below lacks
        GmuManager.getInstance().getOfflineUpdateManager();
        GmuManager.getInstance().init(new GmuManager.InitFinishback() {
            @Override
            public void initResult(boolean bool) {
                // the main screen's page id (1-4), which the trade lock (MyCount) and the page switches read
                startActivity(new Intent(SplashActivity.this, HsMainActivity.class).putExtra("activity_id", "1-4"));
                // The main screen opens whatever the boolean says; finishing removes this screen
                // from the back stack, so back does not return here.
                finish();
            }
        });
    }
}
