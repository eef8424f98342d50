/*
 * Builds and tears down the network link the trade tests share: a TradeServer on a random local
 * port, the application inits run again over a fresh database, and the trade connection opened
 * against that port. connect resets static state by reflection, runs the inits, points site_cm and
 * site_current at the server and waits for the macs connection; close undoes the network steps.
 * waitFor and settle advance real time and the paused main looper's clock together, so replies
 * from server threads get delivered. open, reply, rows and the login helpers are built on those
 * two waits.
 */
package com.wellebex.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.application.BusinessApplication;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.trade.application.TradeApplication;
import com.wellebex.trade.login.TradeLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import stubs.servers.TradeServer;

/**
 * The trade link the trade tests share: stubs.servers.TradeServer on 127.0.0.1, the program's inits run
 * afresh, and the link opened as the program opens it (the configured site, then the macs connection).
 */
public final class TradeLink {

    /**
     * One server per link, since every connect builds a new one; data a test puts into it through
     * its private quotes field is lost when the test reconnects.
     */
    public final TradeServer server;

    /**
     * Only connect creates links; the server is built here but started only once connect picks a
     * port.
     */
    private TradeLink() throws IOException {
        server = new TradeServer();
    }

    /**
     * Connects with nothing done between the database reset and the inits.
     */
    public static TradeLink connect() throws Exception {
        return connect(app -> { });
    }

    /** beforeInit runs on the fresh database, before the inits read it. */
    public static TradeLink connect(Consumer<Application> beforeInit) throws Exception {
        // screens that earlier tests left open would show (and later close) the quote link's state windows
        HsActivityManager.getInstance().getActivityStack().clear();
        TradeLink link = new TradeLink();
        // NetworkAddr reads ports as short: a free port below 32768
        Random random = new Random();
        // port stays 0 until a start succeeds: at most 50 random ports are tried, and an
        // IOException from a taken port sets it back to 0 for another try. nextInt(12000) keeps
        // the port within 20000 to 31999, for example 20000 + 11999 = 31999, which is under the
        // 32767 a short holds.
        int port = 0;
        for (int i = 0; port == 0 && i < 50; i++) {
            try {
                port = link.server.start(20000 + random.nextInt(12000));
            } catch (IOException busy) {
                port = 0;
            }
        }
        // Clearing each class's static initialized flag lets the init calls below run again for
        // this test.
        for (Class<?> c : new Class<?>[] {CommonApplication.class, TradeApplication.class}) {
            Field init = c.getDeclaredField("initialized");
            init.setAccessible(true);
            init.set(null, false);
        }
        // The DBUtils singleton is closed and dropped, so the next getInstance (in beforeInit or
        // in the inits) opens the database afresh.
        Field db = DBUtils.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        // the screens run endless animations: frames (and the layout passes that release the queue) only
        // when the clock moves, as waitFor moves it
        ShadowChoreographer.setPaused(true);
        // beforeInit gets the same Application the inits get, after the reset and before any init,
        // so values it saves are in the database when the inits read it.
        Application app = RuntimeEnvironment.getApplication();
        beforeInit.accept(app);
        CommonApplication.init(app);
        BusinessApplication.init(app);
        TradeApplication.init(app);
        com.wellebex.quote.QuoteLink.dropPushSubscriptions();
        // quote timeouts counted in earlier tests would pop the network dialog over this test's screens
        com.wellebex.business.utils.QuoteNetTimeoutHelper.getInstance().reset();
        // The earlier trade connection and address list are dropped, so connectMacsNetwork takes
        // only the server's address, written as host:port:port into both settings.
        MacsNetManager.closeTradeConnection();
        DtkConfig.getInstance().getNetworkAddrs().clear();
        HsConfiguration.getInstance().getParamConfig().setValue("site_cm", "127.0.0.1:" + port + ":" + port);
        // the shipped site the first connection takes (winner_config's site_current) is the stub too
        HsConfiguration.getInstance().getParamConfig().setValue("site_current", "127.0.0.1:" + port + ":" + port);
        MacsNetManager.connectMacsNetwork();
        // waitFor gives up without failing, so the link is returned even if it never connected;
        // the later assertions then show it.
        waitFor(MacsNetManager::isMacsConnected);
        return link;
    }

    /**
     * Undoes only connect's network steps; the reset of the inits and the database is left to the
     * next connect.
     */
    public void close() {
        MacsNetManager.closeTradeConnection();
        DtkConfig.getInstance().getNetworkAddrs().clear();
        server.stop();
    }

    /**
     * Up to 300 rounds. Each round sleeps 20 ms of real time, so server threads can answer, then
     * moves the paused main looper's clock 20 ms, so due messages run. That is at most about 6 s
     * of each. It returns silently when done never holds, so callers assert the condition again
     * afterwards.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Always 15 rounds, 300 ms of real and of looper time, for work with no condition to wait on,
     * such as a screen's first requests.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // setClass points the caller's intent at screen; setup() takes the activity through
        // create, start, resume and visible, and settle then lets its first requests come back.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** What the screens' handlers get: the reply event of one request. */
    public static INetworkEvent reply(Function<Handler, Integer> send) throws InterruptedException {
        // send gets a handler on the main looper and posts the request with it; its Integer result
        // is not used. Replies are delivered only while waitFor idles the looper, and a second
        // reply delivered in the same round fails the size check.
        List<INetworkEvent> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add((INetworkEvent) msg.obj);
            }
        };
        send.apply(handler);
        waitFor(() -> !got.isEmpty());
        assertEquals(1, got.size());
        return got.get(0);
    }

    /** One field of each row, read as FutureTradeNetPresenter and the trade views do. */
    public static List<String> rows(INetworkEvent event, String field) {
        // setRowIndex selects each row before getString reads the field from it; a reply with no
        // records gives an empty list.
        TradeQuery query = new TradeQuery(event.getRawData());
        List<String> values = new ArrayList<>();
        for (int i = 0; i < query.getRecordCount(); i++) {
            query.setRowIndex(i);
            values.add(query.getString(field));
        }
        return values;
    }

    /** The packet TradeLoginActivity.doLogin fills and TradeLoginProcess.sendLoginRequest sends. */
    public static FutsLoginPacket loginPacket(String account, String password) {
        // Only the entrust way, the account and the password are set; every other field of the
        // packet keeps what the constructor gives.
        FutsLoginPacket packet = new FutsLoginPacket();
        packet.setEntrustWay("1001");
        packet.setFundAccount(account);
        packet.setPassword(password);
        return packet;
    }

    /**
     * Logs in on the server and sets the session as TradeLoginActivity.buildSession and TradeLoginProcessResponseHandler
     * do (the screen's own login goes on to the home page).
     */
    public static void loginSession(String account, String password) throws InterruptedException {
        // The login reply must carry return code 0; its raw data is parsed again as a
        // FutsLoginPacket to take client_id and client_name for the session.
        INetworkEvent event = reply(h -> RequestAPI.sendRequest(loginPacket(account, password), h));
        assertEquals(0, event.getReturnCode());
        FutsLoginPacket packet = new FutsLoginPacket(event.getRawData());
        Map<String, String> data = new HashMap<>();
        data.put("fund_account", account);
        data.put("client_id", packet.getString("client_id"));
        data.put("client_name", packet.getString("client_name"));
        data.put("password", password);
        Session session = new Session();
        session.setUserInfo(data);
        // The session takes the first configured trade type, so at least one must be configured.
        session.setTradeType(HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(0).copy());
        HsConfiguration.getInstance().getSessionManager().addSession(session, true);
    }

    /** Logs in on the program's login screen. */
    public static void screenLogin(String account, String password) throws InterruptedException {
        Intent intent = new Intent();
        intent.putExtra("title", "交易登录");
        // started from the trading screen: after the login the screen finishes and tells it so
        intent.putExtra("from_activity_id", "1-21-31");
        // The login screen sends the request itself; waitFor watches isFinishing because the
        // screen finishes after the login, and the last check confirms the account became the
        // current session.
        TradeLoginActivity screen = open(TradeLoginActivity.class, intent);
        ((EditText) screen.findViewById(R.id.account_edit)).setText(account);
        ((EditText) screen.findViewById(R.id.password_edit)).setText(password);
        screen.findViewById(R.id.trade_login).performClick();
        waitFor(screen::isFinishing);
        assertTrue("login done", screen.isFinishing());
        assertEquals(account, HsConfiguration.getInstance().getSessionManager().getCurrentSession().getFundAccount());
    }
}
