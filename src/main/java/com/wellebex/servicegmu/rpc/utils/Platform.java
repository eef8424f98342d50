/*
 * Picks once, at class load, where callbacks run: on Android a single executor that posts to the
 * main thread, elsewhere a plain cached thread pool. Callers reach it through get() and execute().
 */
package com.wellebex.servicegmu.rpc.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** 回调所在的平台：Android 上回到主线程，其它 JVM 上用一个普通线程池。 */
public class Platform {
    private static final Platform PLATFORM = findPlatform();

    public static Platform get() {
        return PLATFORM;
    }

    private static Platform findPlatform() {
        try {
            // Class.forName throws on a JVM without Android classes. The catch of Throwable sends
            // that case, and an SDK_INT of zero, to the plain platform.
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT != 0) {
                return new Android();
            }
        } catch (Throwable ignored) {
        }
        return new Platform();
    }

    public Executor defaultCallbackExecutor() {
        return Executors.newCachedThreadPool();
    }

    public void execute(Runnable runnable) {
        // In the base class every call creates a fresh cached pool.
        defaultCallbackExecutor().execute(runnable);
    }

    static class Android extends Platform {
        private final MainThreadExecutor executor = new MainThreadExecutor();

        @Override
        public Executor defaultCallbackExecutor() {
            return executor;
        }

        static class MainThreadExecutor implements Executor {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable r) {
                handler.post(r);
            }
        }
    }
}
