/*
 * Runs GMU initialization off the main thread, then posts back to the main thread to open the
 * app's launcher activity and finish itself. The hybrid framework is initialized synchronously on
 * the main thread before the background init starts.
 */
package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;

/**
 * 重新加载 GMU 资源后重启界面的启动页：在后台线程里初始化 GMU（解压离线包或从 assets 复制），
 * 完成后打开应用的启动界面并关闭自己。
 */
public class CommonSplashActivity extends Activity {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HybridCore.initHybridFramework(getApplicationContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                GmuManager.getInstance().init(CommonSplashActivity.this);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startMain();
                    }
                });
            }
        }, "CommonSplashInit").start();
    }

    void startMain() {
        // The user may leave while init runs. An activity that is already finishing does not start
        // the launcher.
        if (isFinishing()) {
            return;
        }
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null && intent.getComponent() != null
                && !getClass().getName().equals(intent.getComponent().getClassName())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }
}
