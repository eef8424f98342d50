package com.wellebex.trade.constant;

import com.wellebex.common.model.FutureFanShouMessage;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide mutable trade state held in static fields; nothing here synchronizes the plain
 * fields, only the message map is concurrent.
 */
public class TradeRunTimeValue {

    public static boolean tradeIsTrue;
    public static int requestCount;
    public static boolean fundLoaded;
    public static boolean holdLoaded;
    /**
     * Concurrent map, so it can be read and written from more than one thread without extra
     * locking.
     */
    public static ConcurrentHashMap<Integer, FutureFanShouMessage> fanShouMessages = new ConcurrentHashMap<Integer, FutureFanShouMessage>();
    public static boolean holdQueryPending = false;
    public static boolean entrustQueryPending = false;
    public static boolean refreshPending = false;//是否等待刷新。
}
