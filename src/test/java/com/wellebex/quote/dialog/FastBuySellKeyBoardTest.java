package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.application.BusinessApplication;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.trade.application.TradeApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;
import stubs.servers.TradeServer;

/**
 * The fast buy and sell keyboard of the stock detail screen (its "快速买卖" box), with quotes from
 * stubs.servers.QuoteServer and trading on stubs.servers.TradeServer: once logged in to trading, a buy at
 * the opposite price (the quote server's best ask) reaches the trade server as an order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FastBuySellKeyBoardTest {

    private QuoteServer quotes;
    private TradeServer trade;

    @Before
    public void setUp() throws Exception {
        quotes = new QuoteServer();
        int quotePort = quotes.start(0);
        trade = new TradeServer();
        // NetworkAddr reads ports as short: a free port below 32768
        Random random = new Random();
        int port = 0;
        for (int i = 0; port == 0 && i < 50; i++) {
            try {
                port = trade.start(20000 + random.nextInt(12000));
            } catch (IOException busy) {
                port = 0;
            }
        }
        for (Class<?> c : new Class<?>[] {CommonApplication.class, TradeApplication.class}) {
            Field init = c.getDeclaredField("initialized");
            init.setAccessible(true);
            init.set(null, false);
        }
        Field db = DBUtils.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        ShadowChoreographer.setPaused(true);
        // screens that earlier tests in this JVM left open would be told of this test's quote link
        HsActivityManager.getInstance().getActivityStack().clear();
        Application app = RuntimeEnvironment.getApplication();
        DBUtils.getInstance(app).save("param_quote_port", String.valueOf(quotePort), "0");
        CommonApplication.init(app);
        BusinessApplication.init(app);
        TradeApplication.init(app);
        MacsNetManager.closeTradeConnection();
        DtkConfig.getInstance().getNetworkAddrs().clear();
        HsConfiguration.getInstance().getParamConfig().setValue("site_cm", "127.0.0.1:" + port + ":" + port);
        MacsNetManager.connectMacsNetwork();
        waitFor(() -> MacsNetManager.isMacsConnected() && H5DataCenter.getInstance().isLoggedIn());
        assertTrue("quote login", H5DataCenter.getInstance().isLoggedIn());
    }

    @After
    public void tearDown() {
        // no trade login and no open screens are left to the tests that follow in this JVM
        HsConfiguration.getInstance().getTradeInfoConfig().clearSession();
        HsActivityManager.getInstance().getActivityStack().clear();
        MacsNetManager.closeTradeConnection();
        DtkConfig.getInstance().getNetworkAddrs().clear();
        trade.stop();
        quotes.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static INetworkEvent reply(Function<Handler, Integer> send) throws InterruptedException {
        List<INetworkEvent> got = new ArrayList<>();
        send.apply(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add((INetworkEvent) msg.obj);
            }
        });
        waitFor(() -> !got.isEmpty());
        assertEquals(1, got.size());
        return got.get(0);
    }

    /**
     * Logs in on the trade server and sets the session as TradeLoginActivity.buildSession and
     * TradeLoginProcessClosure do (as TradeScreensTest does).
     */
    private static void login(String account, String password) throws InterruptedException {
        FutsLoginPacket packet = new FutsLoginPacket();
        packet.setEntrustWay("1001");
        packet.setFundAccount(account);
        packet.setPassword(password);
        INetworkEvent event = reply(h -> RequestAPI.sendRequest(packet, h));
        assertEquals(0, event.getReturnCode());
        FutsLoginPacket answer = new FutsLoginPacket(event.getRawData());
        Map<String, String> data = new HashMap<>();
        data.put("fund_account", account);
        data.put("client_id", answer.getString("client_id"));
        data.put("client_name", answer.getString("client_name"));
        data.put("password", password);
        Session session = new Session();
        session.setUserInfo(data);
        session.setTradeType(HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(0).copy());
        HsConfiguration.getInstance().getSessionManager().addSession(session, true);
    }

    @Test
    public void aBuyAtTheOppositePriceReachesTheTradeServer() throws Exception {
        login("10000002", "222222");
        assertTrue("trade login", HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        MyStockDetail53Activity detail = Robolectric.buildActivity(MyStockDetail53Activity.class, intent).setup().get();
        Field realtime = MyStockDetail53Activity.class.getDeclaredField("realtime");
        realtime.setAccessible(true);
        waitFor(() -> {
            try {
                return realtime.get(detail) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertNotNull("no quote", realtime.get(detail));
        detail.findViewById(R.id.fast_buy).performClick();
        FastBuySellKeyBoardView keyboard = detail.fastBuyKeyboard;
        assertNotNull(keyboard);
        assertTrue("keyboard shown", keyboard.isShowing());
        TextView buyPrice = keyboard.getContentView().findViewById(R.id.tv_fast_buy_price);
        waitFor(() -> buyPrice.getText().length() > 0);

        double ask = QuoteData.book(QuoteData.load(Paths.get("stubs/servers/quote-data.csv")).get("rb2405"))[1][0].price;
        assertEquals(ask, Double.parseDouble(buyPrice.getText().toString()), 1e-6);
        keyboard.getContentView().findViewById(R.id.ll_fast_buy).performClick();
        waitFor(() -> false);

        TradeQuery placed = new TradeQuery(reply(RequestAPI::queryEntrust).getRawData());
        assertEquals(1, placed.getRecordCount());
        placed.setRowIndex(0);
        assertEquals("rb2405", placed.getString("contract_code"));
        assertEquals("1", placed.getString("entrust_bs"));
        assertEquals("1", placed.getString("futures_direction"));
        assertEquals("1", placed.getString("entrust_amount"));
        assertEquals(ask, Double.parseDouble(placed.getString("futu_entrust_price")), 1e-6);
    }
}
