/*
 * Runs background work on one shared daemon thread, so posted tasks execute one at a time in
 * submission order. getInstance replaces an instance whose executor has been shut down, which lets
 * the worker restart after shutdown.
 */
package com.wellebex.armo.sdk.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 网络数据的后台处理线程（解析应答、写本地数据等不在界面线程做的工作）。
 * 全局一个实例；shutdown后再取实例会重新建立线程。
 */
public class NetworkDataWorker
{
    /**
     * Guarded by the class lock in getInstance.
     */
    private static NetworkDataWorker instance;

    private final ExecutorService executor;

    private NetworkDataWorker()
    {
        executor = Executors.newSingleThreadExecutor(new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable r)
            {
                Thread t = new Thread(r, "network-data-worker");
                t.setDaemon(true);
                return t;
            }
        });
    }

    public static synchronized NetworkDataWorker getInstance()
    {
        if (instance == null || instance.executor.isShutdown())
        {
            instance = new NetworkDataWorker();
        }
        return instance;
    }

    /**
     * 提交一个任务；已关闭时不执行
     */
    public void post(Runnable task)
    {
        // Tasks posted to an instance after shutdown are dropped silently; get a new instance from
        // getInstance to run more work.
        if (task != null && !executor.isShutdown())
        {
            executor.execute(task);
        }
    }

    /**
     * 停止接收新任务，已排队的任务最多再等1秒
     */
    public void shutdown()
    {
        executor.shutdown();
        try
        {
            // Waits at most one second. Tasks still running after that continue on the daemon
            // thread, and an interrupt is restored for the caller.
            executor.awaitTermination(1, TimeUnit.SECONDS);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
