package com.wellebex.quote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.autopush.AutoPushUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;

/**
 * The quote link the quote screen tests share: stubs.servers.QuoteServer on 127.0.0.1, reached through the
 * program's quote_port parameter, and the program's start run afresh until its quote session has logged in.
 */
public final class QuoteLink {

    public final QuoteServer server;

    private QuoteLink(Path data) throws IOException {
        server = new QuoteServer(data, Paths.get("stubs/servers/h5_protocol_template.xml"));
    }

    public static QuoteLink connect() throws Exception {
        return connect(Paths.get("stubs/servers/quote-data.csv"));
    }

    /** The link to a quote server answering from the data file given. */
    public static QuoteLink connect(Path data) throws Exception {
        // screens that earlier tests in this JVM left open would be told of this test's quote link
        HsActivityManager.getInstance().getActivityStack().clear();
        QuoteLink link = new QuoteLink(data);
        int port = link.server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        Field init = CommonApplication.class.getDeclaredField("initialized");
        init.setAccessible(true);
        init.set(null, false);
        Field db = DBUtils.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        DBUtils.getInstance(app).save("param_quote_port", String.valueOf(port), "0");
        CommonApplication.init(app);
        dropPushSubscriptions();
        awaitLogin();
        return link;
    }

    /** The data centre once its quote session, which the program's start opens, has logged in. */
    public static H5DataCenter awaitLogin() throws InterruptedException {
        for (int i = 0; i < 200 && !H5DataCenter.getInstance().isLoggedIn(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("quote login", H5DataCenter.getInstance().isLoggedIn());
        return H5DataCenter.getInstance();
    }

    /** The push subscriptions of earlier tests' screens went to their own quote server: none here. */
    public static void dropPushSubscriptions() throws Exception {
        Field pushed = AutoPushUtil.class.getDeclaredField("cachedStocks");
        pushed.setAccessible(true);
        pushed.set(null, null);
        for (String name : new String[]{"stockListeners", "listenerStocks"}) {
            Field listeners = AutoPushUtil.class.getDeclaredField(name);
            listeners.setAccessible(true);
            ((java.util.Map<?, ?>) listeners.get(null)).clear();
        }
    }

    /**
     * A deal at price on the server: a minute bar after the contract's last one, which the server's next
     * snapshot and push carry as the latest price.
     */
    public void trade(String code, double price) throws Exception {
        QuoteData.Contract c = dataOf(server).get(code);
        QuoteData.Bar last = c.bars.get(c.bars.size() - 1);
        QuoteData.Bar bar = new QuoteData.Bar();
        bar.date = last.date;
        bar.time = last.time + 1;
        bar.open = bar.high = bar.low = bar.close = price;
        bar.volume = 1;
        bar.amount = price * c.multiplier;
        bar.openInterest = last.openInterest;
        c.bars.add(bar);
    }

    /** The data the quote server answers from: its contracts and their bars. */
    public static QuoteData dataOf(QuoteServer server) throws Exception {
        Field f = QuoteServer.class.getDeclaredField("data");
        f.setAccessible(true);
        return (QuoteData) f.get(server);
    }

    /** The codes the server pushes to its clients (their subscriptions). */
    @SuppressWarnings("unchecked")
    public java.util.Set<String> subscribed() throws Exception {
        java.util.Set<String> codes = new java.util.HashSet<>();
        Field clients = QuoteServer.class.getDeclaredField("clients");
        clients.setAccessible(true);
        for (Object c : (Iterable<?>) clients.get(server)) {
            Field f = c.getClass().getDeclaredField("subscribed");
            f.setAccessible(true);
            codes.addAll((java.util.Set<String>) f.get(c));
        }
        return codes;
    }

    public void close() {
        server.stop();
    }
}
