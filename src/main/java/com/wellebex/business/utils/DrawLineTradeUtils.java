/*
 * Keeps draw-line orders and stop-loss settings in static state that the whole app shares. Each
 * change is applied locally and shown at once, then sent to the service in the background. submit,
 * remove and stoploss pass a rollback that runs on the main thread only when OkHttp reports
 * onFailure; an error status does not count. showOrderOf always shows the newest order of a
 * contract through tradeListener when it is set, otherwise through listener. loadDrawLines
 * replaces the local orders with the server's copy when the list response parses.
 */
package com.wellebex.business.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellebex.business.inter.StockDetialDrawLineTradeListener;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 画线下单：保存在 K 线上画出的条件单，提交到画线交易服务（参数 draw_line_trade_url），
 * 并把状态交给个股详情的画线层（{@link StockDetialDrawLineTradeListener}）。
 * 服务地址未配置时，条件单只保存在本机内存中。
 */
public class DrawLineTradeUtils {
    /** 交易状态：0 未登录交易，1 已登录 */
    private static int tradeState = 0;
    /** 画线类型 */
    private static int type = 0;
    /**
     * The contract shown in the stock detail; its code selects which orders showOrderOf displays.
     */
    private static Stock stock;
    /**
     * Fallback contract for submitTrade and the default contract_code of stop-loss params.
     */
    private static Stock tradeStock;
    private static StockDetialDrawLineTradeListener listener;
    /**
     * Takes precedence over listener whenever it is non-null; see activeListener.
     */
    private static StockDetialDrawLineTradeListener tradeListener;
    /**
     * Final, so all code shares one instance; getDrawLineOrders hands out copies of the list.
     */
    private static final List<Map<String, String>> drawLineOrders = new ArrayList<Map<String, String>>();
    /**
     * Replaced rather than changed in place on each save, which lets a rollback restore the
     * earlier map by reference.
     */
    private static Map<String, String> stopLossParams = new HashMap<String, String>();
    private static boolean initialized = false;
    /**
     * Created lazily in post and reused by every later request.
     */
    private static OkHttpClient client;
    /**
     * Runs rollbacks and list results on the UI thread, because OkHttp enqueue callbacks arrive on
     * a background thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DrawLineTradeUtils() {
    }

    /**
     * Clears the orders only; stopLossParams, listeners and stocks are left as they are.
     */
    public static void initDrawLine() {
        initialized = true;
        drawLineOrders.clear();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setType(int drawType) {
        type = drawType;
    }

    public static int getType() {
        return type;
    }

    public static void setTradeState(int state) {
        tradeState = state;
    }

    public static int getTradeState() {
        return tradeState;
    }

    /** 交易状态变化后刷新画线层：未登录时隐藏画线交易提示 */
    public static void refreshTradeState() {
        StockDetialDrawLineTradeListener l = activeListener();
        if (l != null) {
            // The tip shows only when trade state is 1 and the current stock has at least one
            // order; otherwise it is hidden.
            l.onTradeVisible(tradeState == 1 && !ordersOf(stock).isEmpty());
        }
    }

    public static void setStock(Stock s) {
        stock = s;
        // Setting a stock redraws its newest order at once, hides the tip when it has none, and
        // does nothing when no listener is set.
        showOrderOf(stock);
    }

    public static Stock getStock() {
        return stock;
    }

    public static void setTradeStock(Stock s) {
        tradeStock = s;
    }

    public static Stock getTradeStock() {
        return tradeStock;
    }

    public static void setListener(StockDetialDrawLineTradeListener l) {
        listener = l;
    }

    public static void setTradeListener(StockDetialDrawLineTradeListener l) {
        tradeListener = l;
    }

    private static StockDetialDrawLineTradeListener activeListener() {
        return tradeListener != null ? tradeListener : listener;
    }

    public static void saveStopLossParams(Map<String, String> params) {
        // The old map is kept so that a failed upload can put it back.
        final Map<String, String> previous = stopLossParams;
        stopLossParams = new HashMap<String, String>();
        if (params != null) {
            stopLossParams.putAll(params);
        }
        // contract_code defaults to tradeStock's code unless the caller supplied one.
        if (tradeStock != null && !stopLossParams.containsKey("contract_code")) {
            stopLossParams.put("contract_code", tradeStock.getCode());
        }
        post("stoploss", stopLossParams, new Runnable() {
            @Override
            public void run() {
                stopLossParams = previous;
            }
        });
    }

    public static Map<String, String> getStopLossParams() {
        return stopLossParams;
    }

    public static List<Map<String, String>> getDrawLineOrders() {
        // The list is a shallow copy: callers cannot change which orders exist, but the maps
        // inside are the shared ones.
        return new ArrayList<Map<String, String>>(drawLineOrders);
    }

    /** 提交一条画线条件单：price1 为线上价格，amount 数量，entrust_bs 买卖方向 */
    public static void submitTrade(Map params) {
        final Map<String, String> order = new HashMap<String, String>();
        if (params != null) {
            // Keys are turned into strings with a leading "&" dropped, and null values become
            // empty strings; for example {"&amount": 2, "entrust_bs": "1"} becomes {"amount": "2",
            // "entrust_bs": "1"}.
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                String name = String.valueOf(key);
                if (name.startsWith("&")) {
                    name = name.substring(1);
                }
                order.put(name, value == null ? "" : String.valueOf(value));
            }
        }
        // stock wins over tradeStock; with neither set, the order has no contract_code unless one
        // was given, and ordersOf then never matches it.
        final Stock target = stock != null ? stock : tradeStock;
        if (target != null && !order.containsKey("contract_code")) {
            order.put("contract_code", target.getCode());
        }
        // The order is added before the upload so the tip updates at once; on failure the rollback
        // removes the first order equal to it.
        drawLineOrders.add(order);
        showOrderOf(target);
        post("submit", order, new Runnable() {
            @Override
            public void run() {
                drawLineOrders.remove(order);
                showOrderOf(target);
            }
        });
    }

    /** 撤掉与 params 中所有键值都相同的条件单（如 contract_code 与 bull_or_bear） */
    public static void removeDrawLineOrder(Map<String, String> params) {
        // A null filter removes nothing and sends nothing.
        if (params == null) {
            return;
        }
        final List<Map<String, String>> removed = new ArrayList<Map<String, String>>();
        Iterator<Map<String, String>> it = drawLineOrders.iterator();
        while (it.hasNext()) {
            Map<String, String> order = it.next();
            // Every filter key must be present and equal ignoring case, so an empty filter matches
            // every order; for example {contract_code: "ab1"} removes orders with "AB1", whatever
            // their other keys.
            boolean match = true;
            for (Map.Entry<String, String> e : params.entrySet()) {
                String value = order.get(e.getKey());
                if (value == null || !value.equalsIgnoreCase(e.getValue())) {
                    match = false;
                    break;
                }
            }
            if (match) {
                removed.add(order);
                it.remove();
            }
        }
        // The filter is copied so later changes by the caller do not alter the request; a failed
        // request appends the removed orders at the end, not at their old positions.
        post("remove", new HashMap<String, String>(params), new Runnable() {
            @Override
            public void run() {
                drawLineOrders.addAll(removed);
                showOrderOf(stock);
            }
        });
        // The redraw happens right away, before the server answers.
        showOrderOf(stock);
    }

    /** 清除当前合约画线层上的交易提示 */
    public static void clearDrawLine() {
        StockDetialDrawLineTradeListener l = activeListener();
        if (l != null) {
            l.onTradeClear();
        }
    }

    /** 清除全部条件单（如切换账户） */
    public static void clearDrawLines() {
        drawLineOrders.clear();
        // Unlike initDrawLine, this also resets the stop-loss params and clears the tip; nothing
        // is sent to the server.
        stopLossParams = new HashMap<String, String>();
        clearDrawLine();
    }

    /** 载入服务端保存的条件单 */
    public static void loadDrawLines() {
        // There is no rollback here: if the request fails, the local state stays as it is.
        post("list", new HashMap<String, String>());
    }

    /**
     * Only the listeners and stock are dropped; orders, tradeStock and stopLossParams stay in
     * memory.
     */
    public static void release() {
        listener = null;
        tradeListener = null;
        stock = null;
    }

    private static List<Map<String, String>> ordersOf(Stock s) {
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        if (s == null) {
            return result;
        }
        for (Map<String, String> order : drawLineOrders) {
            // Matches contract_code ignoring case and keeps list order, so the last element is the
            // latest in the list.
            if (s.getCode() != null && s.getCode().equalsIgnoreCase(order.get("contract_code"))) {
                result.add(order);
            }
        }
        return result;
    }

    private static void showOrderOf(Stock s) {
        StockDetialDrawLineTradeListener l = activeListener();
        if (l == null) {
            return;
        }
        List<Map<String, String>> orders = ordersOf(s);
        if (orders.isEmpty()) {
            l.onTradeVisible(false);
            return;
        }
        Map<String, String> last = orders.get(orders.size() - 1);
        // Only "1" counts as buy, and any other or missing entrust_bs shows sell; for example
        // entrust_bs "1" with amount "3" gives "买 3手".
        String bs = "1".equals(last.get("entrust_bs")) ? "买" : "卖";
        l.onTradeText(bs + " " + last.get("amount") + "手");
        try {
            // parseDouble throws on a missing or non-numeric price1; the catch skips only the
            // price update, and the tip is still shown.
            l.onTradePrice(Double.parseDouble(last.get("price1")));
        } catch (Exception e) {
            // 没有线上价格
        }
        l.onTradeVisible(true);
    }

    private static void post(String action, Map<String, String> params) {
        post(action, params, null);
    }

    private static void post(String action, Map<String, String> params, final Runnable rollback) {
        String url;
        try {
            // Any exception while reading the config counts as no URL.
            url = HsConfiguration.getInstance().getParamConfig().getConfig("draw_line_trade_url");
        } catch (Exception e) {
            url = null;
        }
        // With no URL the call does nothing and the rollback never runs, so local changes stand.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FormBody.Builder body = new FormBody.Builder();
        body.add("action", action);
        Session session = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
        // The session's fund account is added unless params carry their own fund_account, which
        // the loop below then adds.
        if (session != null && !TextUtils.isEmpty(session.getFundAccount()) && !params.containsKey("fund_account")) {
            body.add("fund_account", session.getFundAccount());
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Entries with a null key or a null value are left out of the form.
            if (e.getKey() != null && e.getValue() != null) {
                body.add(e.getKey(), e.getValue());
            }
        }
        // The class lock stops two threads from each creating a client.
        synchronized (DrawLineTradeUtils.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        final String act = action;
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (rollback != null) {
                    mainHandler.post(rollback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full and the response closed before any parsing; every
                // action except list ignores the answer, even an error status.
                String text = response.body() == null ? "" : response.body().string();
                response.close();
                if ("list".equals(act)) {
                    JSONArray list = null;
                    try {
                        // Expects an object with a "data" array; anything else leaves list null.
                        list = JSON.parseObject(text).getJSONArray("data");
                    } catch (Exception e) {
                        // 应答不是条件单列表
                    }
                    final JSONArray data = list;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // With null data the local orders are left untouched, but the tip is
                            // still refreshed below.
                            if (data != null) {
                                // 服务端保存的条件单：止损单放入止损参数，其余为画线条件单
                                drawLineOrders.clear();
                                stopLossParams = new HashMap<String, String>();
                                for (int i = 0; i < data.size(); i++) {
                                    Map<String, String> order = new HashMap<String, String>();
                                    for (Map.Entry<String, Object> e : data.getJSONObject(i).entrySet()) {
                                        order.put(e.getKey(), String.valueOf(e.getValue()));
                                    }
                                    // An entry whose action is "stoploss" becomes stopLossParams,
                                    // and the last one wins if there are several; values go
                                    // through String.valueOf, so a JSON null becomes "null".
                                    if ("stoploss".equals(order.get("action"))) {
                                        stopLossParams = order;
                                    } else {
                                        drawLineOrders.add(order);
                                    }
                                }
                            }
                            refreshTradeState();
                        }
                    });
                }
            }
        });
    }
}
