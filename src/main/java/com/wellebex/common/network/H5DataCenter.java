/*
 * Runs the quote requests of the app as a lazily created singleton whose static session must be
 * opened by start() first. Until then newMessage returns null and every request returns without
 * sending. Each request builds a message for one template id, appends code records to sequence
 * 20030, and sends it with a response object that parses the reply through fillRealtime or
 * fillKlineItem and posts the result with notifyHandler. Push subscriptions instead register
 * listeners on the session. The session, credentials, login flag, cached trading sessions and the
 * last snapshot lists are shared by all callers.
 */
package com.wellebex.common.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.net.HsSessionManager;
import com.wellebex.message.net.NetworkAddr;
import com.wellebex.message.net.SessionSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The quote data centre: sends requests to the quote server over the H5 session and hands the
 * replies to the screens' Handlers as DataCenterMessage in Message.obj, with what = the template
 * id of the request (3001 snapshot, 3002 code search, 4001 pushed snapshot, 5001 sorted market
 * list, 2008 code list times, 6001 trend, 6002 k-line, 6005 deal details).
 *
 * Requests carry their codes in sequence 20030 (records of 48 code, 167 market type code);
 * prices travel as integers, price times getPriceUnit.
 */
public class H5DataCenter {

    // template ids of the requests
    public static final int MSG_CODE_TIMES = 2008;
    /**
     * The template ids double as Message.what on delivery, so screens switch on these same values.
     */
    public static final int MSG_SNAPSHOT = 3001;
    public static final int MSG_SEARCH = 3002;
    public static final int MSG_SUBSCRIBE = 4001;
    public static final int MSG_SORT = 5001;
    public static final int MSG_TREND = 6001;
    public static final int MSG_KLINE = 6002;
    public static final int MSG_TICK = 6005;

    // field ids
    static final int F_CODE = 48;
    static final int F_NAME = 55;
    static final int F_TYPE = 167;
    static final int F_LAST = 44;
    static final int F_HIGH = 45;
    static final int F_OPEN = 46;
    static final int F_LOW = 47;
    static final int F_PRECLOSE = 140;
    static final int F_VOLUME = 387;
    static final int F_TURNOVER = 8504;
    static final int F_TIME = 10014;
    static final int F_DATE = 95;
    static final int F_OPEN_INTEREST = 20011;
    static final int F_PRESETTLE = 20012;
    static final int F_SETTLE = 20013;
    static final int F_UPPER = 20015;
    static final int F_LOWER = 20016;
    /**
     * Every request appends its code records to this sequence, and pushes carry their snapshot
     * records in it too.
     */
    static final int F_CODES = 20030;
    static final int F_KEYWORD = 20031;
    static final int F_SORT_FIELD = 20032;
    static final int F_SORT_DESC = 20033;
    static final int F_START = 20034;
    static final int F_COUNT = 20035;
    static final int F_PERIOD = 20049;
    static final int F_BEGIN_DATE = 20051;
    static final int F_END_DATE = 20052;
    /**
     * requestAutoPush sends 1 in this field and cancelAutoPush sends 2.
     */
    static final int F_SUBSCRIBE_TYPE = 20060;
    /** Order book: bid prices 20101..20105, bid volumes 20111..20115, ask prices 20121..20125, ask volumes 20131..20135. */
    static final int F_BID_PRICE = 20101;
    static final int F_BID_VOLUME = 20111;
    static final int F_ASK_PRICE = 20121;
    static final int F_ASK_VOLUME = 20131;
    /** Options: call or put ("C"/"P"), strike, expiry (yyyyMMdd), underlying code. */
    static final int F_CALL_PUT = 20080;
    static final int F_EXERCISE_PRICE = 20081;
    static final int F_EXPIRE_DATE = 20082;
    static final int F_UNDERLYING = 20083;

    /**
     * Example: a raw price of 12345 becomes 12.345.
     */
    private static final double PRICE_UNIT = 1000d;
    /**
     * This preferences file holds auth_id and token from one start to the next.
     */
    private static final String PREFS = "h5_quote";

    /** The session to the quote server; null until start() ran. */
    static IH5Session session;
    /** Told about connection changes (from the session events). */
    static ConnectionListener connectionListener;
    /**
     * start fills these values from the parameters and preferences, and saveAuthInfo writes authId
     * and token back.
     */
    static String userName = "";
    static String password = "";
    static String authId = "";
    static String token = "";

    private static H5DataCenter instance;

    /** 0 logs in with user name and password, 1 with the stored auth id and token. */
    int loginType;
    /** The last snapshot list replied, and the last pushed one. */
    ArrayList<Realtime> realtimeList = new ArrayList<>();
    ArrayList<Realtime> pushRealtimeList = new ArrayList<>();

    /**
     * This caches trading sessions by type code, with null mapped to "". It is filled lazily under
     * the instance lock, and a parameter is never re-read once its entry exists.
     */
    private final HashMap<String, Market.TypeItem> typeItems = new HashMap<>();
    private boolean loggedIn;
    private int requestId;

    /** Connection state changes of the quote link. */
    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();

        void onConnecting(int retry);
    }

    /** The quote link timing out, coming back and retrying, as the screens show it. */
    public interface QuoteNetStateListener {
        void onTimeout();

        void onRecover();

        void onRetry(int retry);
    }

    public static void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    /**
     * The screen listener is wrapped as a ConnectionListener, replacing any listener set before.
     * Connected maps to onRecover, disconnected to onTimeout and connecting to onRetry; null
     * clears the listener.
     */
    public static void setQuoteNetStateListener(final QuoteNetStateListener listener) {
        if (listener == null) {
            connectionListener = null;
            return;
        }
        connectionListener = new ConnectionListener() {
            @Override
            public void onConnected() {
                listener.onRecover();
            }

            @Override
            public void onDisconnected() {
                listener.onTimeout();
            }

            @Override
            public void onConnecting(int retry) {
                listener.onRetry(retry);
            }
        };
    }

    private H5DataCenter() {
    }

    /**
     * synchronized, so concurrent first calls still share one instance.
     */
    public static synchronized H5DataCenter getInstance() {
        if (instance == null) {
            instance = new H5DataCenter();
        }
        return instance;
    }

    // ---------------------------------------------------------------- session

    /**
     * Opens the session to the quote server at the configured address (parameters "quote_host",
     * "quote_port"; 127.0.0.1 when unset) and logs in once the templates are synced.
     */
    public void start(Context context) {
        ParamConfig p = HsConfiguration.getInstance().getParamConfig();
        String host = p == null ? null : p.getConfig("quote_host");
        if (host == null || host.length() == 0) {
            host = "127.0.0.1";
        }
        int port = p == null ? 0 : p.getInt("quote_port");
        // A missing or non-positive port falls back to 9999.
        if (port <= 0) {
            port = 9999;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // These are the values the last saveAuthInfo stored, or empty strings when nothing was
        // saved.
        authId = sp.getString("auth_id", "");
        token = sp.getString("token", "");
        userName = p == null ? "" : p.getString("quote_user");
        password = p == null ? "" : p.getString("quote_password");
        // Both values must be non-empty: a stored auth id with an empty token still gives 0, the
        // name and password login.
        loginType = authId.length() > 0 && token.length() > 0 ? 1 : 0;
        try {
            session = HsSessionManager.getSession("quote");
            SessionSettings settings = (SessionSettings) session.getSettings();
            // The address list gets the same single host and port that setHost and setPort were
            // given.
            if (settings != null) {
                settings.setHost(host);
                settings.setPort(port);
                ArrayList<NetworkAddr> addrs = new ArrayList<>();
                NetworkAddr addr = new NetworkAddr();
                addr.setHost(host);
                addr.setPort(port);
                addrs.add(addr);
                settings.setAddresses(addrs);
            }
            session.addSessionListener(new H5DataCenterSessionListener(this));
            session.init(context);
        } catch (Exception e) {
            HsLog.error("H5DataCenter", "quote session: " + e.getMessage());
            session = null;
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    void onLoginSuccess() {
        // This sets the flag only; the auth values are kept by saveAuthInfo.
        loggedIn = true;
        log("行情登录成功");
    }

    /** Keeps the auth id and token of the last login for the next start. */
    void saveAuthInfo() {
        // Without a context nothing is written, but loginType still becomes 1. Null values are
        // stored as empty strings, and apply() writes in the background.
        Context c = HsConfiguration.getInstance().getContext();
        if (c != null) {
            c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString("auth_id", authId == null ? "" : authId)
                    .putString("token", token == null ? "" : token).apply();
        }
        loginType = 1;
    }

    /** A generic server reply: failures are logged; a login reply marks the login. */
    void processResponse(HsCommMessage message, boolean loginReply) {
        if (message == null) {
            return;
        }
        // A non-zero return code is only logged: loggedIn is never set back to false here.
        if (message.getReturnCode() != 0) {
            log("行情应答错误:" + message.getReturnCode() + " " + message.getMessageText());
        } else if (loginReply) {
            loggedIn = true;
        }
    }

    void afterResponse() {
        requestId = 0;
    }

    void log(String text) {
        HsLog.debug("H5DataCenter", text);
    }

    void logStatus(String text) {
        HsLog.info("H5DataCenter", text);
    }

    // ---------------------------------------------------------------- delivery

    /** Posts data to handler as a DataCenterMessage with what and the caller's extra. */
    void notifyHandler(Object data, Handler handler, int what, Object extra) {
        // Without a handler the data is dropped.
        if (handler == null) {
            return;
        }
        // obtainMessage takes a pooled Message, and sendMessage queues it, so the screen gets the
        // data on the handler's own thread.
        Message msg = handler.obtainMessage(what);
        msg.obj = new DataCenterMessage(data, extra);
        handler.sendMessage(msg);
    }

    void sendToHandler(Object data, Handler handler, int what, Object extra) {
        notifyHandler(data, handler, what, extra);
    }

    // ---------------------------------------------------------------- prices and markets

    /** Raw integer prices are the price times this. */
    public double getPriceUnit(String typeCode) {
        // The same divisor is used for every market, because typeCode is not read.
        return PRICE_UNIT;
    }

    /** Places shown after the point for the market (parameter "price_digits_TYPE", else 2). */
    public int getDecimalDigits(String typeCode) {
        ParamConfig p = HsConfiguration.getInstance().getParamConfig();
        // Example: with the parameter "price_digits_T" set to "3", type T gives 3. A null type
        // code or a missing parameter gives 2, and an unparsable value is handed to Tool.parseInt
        // with 2 as its fallback argument.
        String v = p == null || typeCode == null ? null : p.getConfig("price_digits_" + typeCode);
        return v == null ? 2 : Tool.parseInt(v, 2);
    }

    /**
     * These four names all return getDecimalDigits.
     */
    public int getPriceDigits(String typeCode) {
        return getDecimalDigits(typeCode);
    }

    public int getPrecision(String typeCode) {
        return getDecimalDigits(typeCode);
    }

    public int getPricePrecision(String typeCode) {
        return getDecimalDigits(typeCode);
    }

    public int getPriceScale(String typeCode) {
        return getDecimalDigits(typeCode);
    }

    /**
     * The trading sessions of a market type: parameter "trade_times_TYPE" as "0900-1130,1330-1500",
     * else the day sessions of the futures exchanges.
     */
    public synchronized Market.TypeItem getTypeItem(String typeCode) {
        // A null type code shares the "" cache entry.
        String key = typeCode == null ? "" : typeCode;
        Market.TypeItem item = typeItems.get(key);
        if (item != null) {
            return item;
        }
        ParamConfig p = HsConfiguration.getInstance().getParamConfig();
        String conf = p == null ? null : p.getConfig("trade_times_" + key);
        if (conf == null || conf.length() == 0) {
            conf = "0900-1015,1030-1130,1330-1500";
        }
        ArrayList<TradeTime> times = new ArrayList<>();
        // Example: "0930-1130, 1300-1500" is split, " 1300-1500" is trimmed, and it yields
        // TradeTime(1300, 1500). A part without exactly one dash is skipped.
        for (String part : conf.split(",")) {
            String[] oc = part.trim().split("-");
            if (oc.length == 2) {
                times.add(new TradeTime(Tool.parseInt(oc[0], 0), Tool.parseInt(oc[1], 0)));
            }
        }
        item = new Market.TypeItem();
        item.setTradeTimes(times);
        // The entry is cached even when it came from the default sessions.
        typeItems.put(key, item);
        return item;
    }

    // ---------------------------------------------------------------- filling from replies

    private static double price(HsCommRecord r, int field, double unit) {
        // Example: a raw 3456000 with unit 1000 gives 3456.0.
        return r.getInt64(field) / unit;
    }

    /** Fills a snapshot entry (and its stock's prices) from a reply record. */
    void fillRealtime(HsCommRecord record, Realtime realtime, Stock stock) {
        // Only a null record returns early. realtime and stock must be non-null, since both are
        // used without checks.
        if (record == null) {
            return;
        }
        realtime.setStock(stock);
        double unit = getPriceUnit(stock.getStockTypeCode());
        realtime.setLastPrice(price(record, F_LAST, unit));
        realtime.setOpenPrice(price(record, F_OPEN, unit));
        realtime.setHighPrice(price(record, F_HIGH, unit));
        realtime.setLowPrice(price(record, F_LOW, unit));
        realtime.setPrevClosePrice(price(record, F_PRECLOSE, unit));
        realtime.setTradeVolume(record.getInt64(F_VOLUME));
        realtime.setTurnover(record.getInt64(F_TURNOVER));
        realtime.setOpenInterest(record.getInt64(F_OPEN_INTEREST));
        realtime.setUpperLimit(price(record, F_UPPER, unit));
        realtime.setLowerLimit(price(record, F_LOWER, unit));
        realtime.setUpdateTime(record.getInt64(F_TIME));
        realtime.setPrecision(getDecimalDigits(stock.getStockTypeCode()));
        ArrayList<Realtime.PriceVolumeItem> bids = new ArrayList<>();
        ArrayList<Realtime.PriceVolumeItem> asks = new ArrayList<>();
        // Five levels on each side: for i = 2 the code reads bid price 20103, bid volume 20113,
        // ask price 20123 and ask volume 20133.
        for (int i = 0; i < 5; i++) {
            Realtime.PriceVolumeItem bid = new Realtime.PriceVolumeItem();
            bid.price = price(record, F_BID_PRICE + i, unit);
            bid.volume = record.getInt64(F_BID_VOLUME + i);
            bids.add(bid);
            Realtime.PriceVolumeItem ask = new Realtime.PriceVolumeItem();
            ask.price = price(record, F_ASK_PRICE + i, unit);
            ask.volume = record.getInt64(F_ASK_VOLUME + i);
            asks.add(ask);
        }
        realtime.setBuyLevels(bids);
        realtime.setSellLevels(asks);
        // The same prices are written back to the Stock, so screens holding the Stock see the
        // latest values as well.
        stock.setNewPrice(realtime.getLastPrice());
        stock.setPrevClosePrice(price(record, F_PRECLOSE, unit));
        realtime.setPrevSettlementPrice(price(record, F_PRESETTLE, unit));
        // the names the screens read the open interest, volume and turnover under
        realtime.setTotalCapital(record.getInt64(F_OPEN_INTEREST));
        realtime.setTradeCount(record.getInt64(F_VOLUME));
        realtime.setAmplitude(record.getInt64(F_TURNOVER));
        realtime.setCallOrPut(record.getString(F_CALL_PUT));
        realtime.setExercisePrice(price(record, F_EXERCISE_PRICE, unit));
        // The expiry is cast to int, which a yyyyMMdd number fits.
        realtime.setExpireDate((int) record.getInt64(F_EXPIRE_DATE));
        realtime.setIndexCode(record.getString(F_UNDERLYING));
        // The reply's type code is used only when the stock has none, so a known type code is
        // never replaced.
        if (Tool.isEmpty(stock.getStockTypeCode()) && !Tool.isEmpty(record.getString(F_TYPE))) {
            stock.setCodeAndType(stock.getCode(), record.getString(F_TYPE));
        }
        stock.setM_futureSetmentPrice(price(record, F_SETTLE, unit));
        stock.setHighPrice(realtime.getHighPrice());
        stock.setLowPrice(realtime.getLowPrice());
        stock.setM_highLimmitPirce(realtime.getUpperLimit());
        stock.setM_LowLimmitPirce(realtime.getLowerLimit());
    }

    /** Same as fillRealtime, for the sorted lists, which also carry the settlement prices. */
    void fillRealtimeExt(HsCommRecord record, Realtime realtime, Stock stock) {
        fillRealtime(record, realtime, stock);
    }

    /** Fills a k-line bar from a reply record. */
    void fillKlineItem(HsCommRecord record, StockKline.Item item, Stock stock) {
        if (record == null) {
            return;
        }
        // Bars use the same divisor as snapshots, and open interest is kept as the aux value.
        double unit = getPriceUnit(stock.getStockTypeCode());
        item.setDate(record.getInt64(F_DATE));
        item.setTime(record.getInt64(F_TIME));
        item.setOpenPrice(price(record, F_OPEN, unit));
        item.setHighPrice(price(record, F_HIGH, unit));
        item.setLowPrice(price(record, F_LOW, unit));
        item.setClosePrice(price(record, F_LAST, unit));
        item.setPreClosePrice(price(record, F_PRECLOSE, unit));
        item.setVolume(record.getInt64(F_VOLUME));
        item.setAmount(record.getInt64(F_TURNOVER));
        item.setAuxValue(record.getInt64(F_OPEN_INTEREST));
    }

    /** True when item belongs to the trading day of data (null data: a new day). */
    boolean isSameDay(StockTrend53.Data data, StockTrend53.Item item) {
        return data != null && data.getDate() == item.getOpenTime();
    }

    /** The indicator names shown under a stock's trend. */
    List<String> getTrendIndexes(Stock stock) {
        // VOL is always listed first, and OI is added only for types that Tool.isFuturesType
        // accepts.
        ArrayList<String> names = new ArrayList<>();
        names.add("VOL");
        if (Tool.isFuturesType(stock.getStockTypeCode())) {
            names.add("OI");
        }
        return names;
    }

    // ---------------------------------------------------------------- requests

    private HsCommMessage newMessage(int templateId) {
        // The null return is what makes every request method return quietly before start.
        if (session == null) {
            return null;
        }
        return session.newMessage(1, 0, templateId); // service 1: the quote requests
    }

    private void send(HsCommMessage msg, INetworkResponse callback) {
        // A message is dropped quietly when the session has been cleared in between.
        if (msg != null && session != null) {
            session.sendMessage(msg, callback);
        }
    }

    private static void addCode(HsCommMessage msg, String code, String typeCode) {
        // Each call appends one record, creating the sequence on first use, so codes go out in
        // call order.
        HsCommRecord r = msg.getBody().getOrCreateSequence(F_CODES).addRecord();
        // Null code or type are sent as empty strings. requestStockList sends records with an
        // empty code and only a type.
        r.setString(F_CODE, code == null ? "" : code);
        r.setString(F_TYPE, typeCode == null ? "" : typeCode);
    }

    private static void addStock(HsCommMessage msg, Stock stock) {
        // A null stock adds no record, so the request still goes out, with no code.
        if (stock != null) {
            addCode(msg, stock.getCode(), stock.getStockTypeCode());
        }
    }

    /** The snapshot of one stock, to handler as what 3001 (a Realtime). */
    public void queryRealtime(Stock stock, Handler handler, Object extra) {
        HsCommMessage msg = newMessage(MSG_SNAPSHOT);
        if (msg == null) {
            return;
        }
        addStock(msg, stock);
        send(msg, new H5DataCenterSnapshotResponse(this, stock, handler));
    }

    public void requestRealtime(Stock stock, Handler handler, Object extra) {
        queryRealtime(stock, handler, extra);
    }

    /** Snapshots of stocks, to handler as what 3001 (a list of Realtime). */
    public void requestRealtime(List<Stock> stocks, Handler handler, Object extra) {
        HsCommMessage msg = newMessage(MSG_SNAPSHOT);
        if (msg == null) {
            return;
        }
        // Records follow the list order, and null entries add nothing.
        if (stocks != null) {
            for (Stock s : stocks) {
                addStock(msg, s);
            }
        }
        send(msg, new H5DataCenterSnapshotsResponse(this, handler, extra));
    }

    /**
     * The stocks of a bare code (its market not known yet), to handler as what 3002 (a list of Stock);
     * the caller picks its stock and asks for that one's snapshot (OptionMarketPage's underlying).
     */
    public void requestRealtime(String code, int flag, Handler handler, Object extra) {
        request(code, flag, handler, extra);
    }

    /** Code list entries with their times, to handler as what 2008. */
    public void requestQuotes(ArrayList<Stock> stocks, Handler handler, Object extra) {
        HsCommMessage msg = newMessage(MSG_CODE_TIMES);
        if (msg == null) {
            return;
        }
        if (stocks != null) {
            for (Stock s : stocks) {
                addStock(msg, s);
            }
        }
        send(msg, new H5DataCenterCodeTimesResponse(this, handler, extra));
    }

    /** Codes matching keyword (code search), to handler as what 3002 (a list of Stock). */
    public void request(String keyword, int flag, Handler handler, Object extra) {
        HsCommMessage msg = newMessage(MSG_SEARCH);
        if (msg == null) {
            return;
        }
        // a name as well as a code: sent as UTF-8 bytes, as the names come back (prod_name)
        msg.getBody().setBytes(F_KEYWORD, (keyword == null ? "" : keyword).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        send(msg, new H5DataCenterSearchResponse(this, handler, extra));
    }

    /**
     * The stocks of the markets typeCodes, sorted by sort, entries first..last; to handler as
     * what 5001 (a list of Realtime).
     */
    public void requestStockList(String[] typeCodes, String marketCode, int first, int last, Tool.SORT sort, int desc,
                                 Handler handler, Object extra) {
        HsCommMessage msg = newMessage(MSG_SORT);
        if (msg == null) {
            return;
        }
        if (typeCodes != null) {
            for (String t : typeCodes) {
                // One record goes out per market type, each with an empty code.
                addCode(msg, "", t);
            }
        }
        msg.getBody().setBytes(F_KEYWORD, (marketCode == null ? "" : marketCode).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The sort is sent as its enum ordinal, with null sent as 0, so reordering the Tool.SORT
        // constants changes what the server receives.
        msg.getBody().setInt32(F_SORT_FIELD, sort == null ? 0 : sort.ordinal());
        msg.getBody().setInt32(F_SORT_DESC, desc);
        msg.getBody().setInt32(F_START, first);
        // Example: first 0 and last 20 give start 0 and count 20, and last below first gives count
        // 0.
        msg.getBody().setInt32(F_COUNT, Math.max(last - first, 0));
        send(msg, new H5DataCenterStockListResponse(this, handler, extra));
    }

    public void requestSortedStocks(String[] typeCodes, String marketCode, int first, int last, Tool.SORT sort, int desc,
                                    Handler handler, Object extra) {
        requestStockList(typeCodes, marketCode, first, last, sort, desc, handler, extra);
    }

    /** Today's trend of stock, to handler as what 6001 (a StockTrend53.Data). */
    public void requestTrend(Stock stock, Handler handler, Object extra) {
        HsCommMessage msg = newMessage(MSG_TREND);
        if (msg == null) {
            return;
        }
        addStock(msg, stock);
        send(msg, new H5DataCenterTrendResponse(this, stock, handler, extra));
    }

    /** K-line bars of stock between start and end (yyyyMMdd, 0 open), at most limit; what 6002. */
    public void requestKlineData(Stock stock, long start, long end, int period, int limit, Handler handler, Object extra) {
        HsCommMessage msg = newMessage(MSG_KLINE);
        if (msg == null) {
            return;
        }
        addStock(msg, stock);
        // Period, date range and limit travel as their own fields next to the code record.
        msg.getBody().setInt32(F_PERIOD, period);
        msg.getBody().setInt64(F_BEGIN_DATE, start);
        msg.getBody().setInt64(F_END_DATE, end);
        msg.getBody().setInt32(F_COUNT, limit);
        send(msg, new H5DataCenterKlineResponse(this, stock, handler, extra));
    }

    /** The deal details of stock from entry start, count entries; what 6005 (DealDetails53). */
    public void requestDealDetails(Stock stock, int start, int count, Handler handler, Object extra) {
        HsCommMessage msg = newMessage(MSG_TICK);
        if (msg == null) {
            return;
        }
        addStock(msg, stock);
        msg.getBody().setInt32(F_START, start);
        msg.getBody().setInt32(F_COUNT, count);
        send(msg, new H5DataCenterDealDetailsResponse(this, handler, stock));
    }

    /**
     * Subscribes to pushed snapshots of stocks; every push goes to listener (and, as what 4001,
     * to handler).
     */
    public void requestAutoPush(StockInfoNew[] stocks, Handler handler, Object extra,
                                AutoPushUtil.onAutoNetWorkListener listener) {
        HsCommMessage msg = newMessage(MSG_SUBSCRIBE);
        if (msg == null) {
            return;
        }
        msg.getBody().setInt32(F_SUBSCRIBE_TYPE, 1);
        if (stocks != null) {
            for (StockInfoNew s : stocks) {
                if (s != null) {
                    addCode(msg, s.getCode(), s.getStockTypeCode());
                }
            }
        }
        // session is non-null here because newMessage returned a message. The listeners are
        // registered before sending, so pushes that follow the subscription at once find them.
        session.registerPushListener(new H5DataCenterAutoPushToListener(this, listener));
        if (handler != null) {
            // The push listener that posts to a Handler is registered only when a handler is
            // given.
            session.registerPushListener(new H5DataCenterAutoPushPost(this, handler, extra));
        }
        send(msg, new H5DataCenterSubscribeResponse(this));
    }

    /** Ends the push of stocks. */
    public void cancelAutoPush(StockInfoNew[] stocks, Handler handler, Object extra) {
        HsCommMessage msg = newMessage(MSG_SUBSCRIBE);
        if (msg == null) {
            return;
        }
        // No push listener is removed here, so those registered by requestAutoPush stay on the
        // session.
        msg.getBody().setInt32(F_SUBSCRIBE_TYPE, 2);
        if (stocks != null) {
            for (StockInfoNew s : stocks) {
                if (s != null) {
                    addCode(msg, s.getCode(), s.getStockTypeCode());
                }
            }
        }
        send(msg, new H5DataCenterUnsubscribeResponse(this));
    }
}
