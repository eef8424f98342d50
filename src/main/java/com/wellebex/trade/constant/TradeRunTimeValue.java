/*
 * Process-wide trade runtime state kept in public static fields: login success and retry count,
 * fund and hold load flags, pending hold, entrust and refresh flags, a request counter, and
 * whether queue callbacks fire.
 */
package com.wellebex.trade.constant;

import com.wellebex.common.model.FutureFanShouMessage;

import java.util.concurrent.ConcurrentHashMap;

public class TradeRunTimeValue {

    public static boolean tradeIsTrue;
    public static int requestCount;
    public static boolean fundLoaded;
    public static boolean holdLoaded;
    /**
     * Keyed by integer. ConcurrentHashMap allows concurrent reads and writes without outside
     * locking, unlike the plain boolean and int fields beside it.
     */
    public static ConcurrentHashMap<Integer, FutureFanShouMessage> fanShouMessages = new ConcurrentHashMap<Integer, FutureFanShouMessage>();
    public static boolean holdQueryPending = false;
    public static boolean entrustQueryPending = false;
    public static boolean refreshPending = false;//是否等待刷新。
    /** 查询队列结束（或无会话放弃）时是否回调 onQueueFinished */
    public static boolean queueCallbackEnabled = true;
    /** 本次进程中交易登录是否已成功，以及登录失败后的重试次数 */
    public static boolean loginSuccess = false;
    public static int retryCount = 0;
}
