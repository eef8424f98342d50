package com.wellebex.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.application.BusinessApplication;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.trade.application.TradeApplication;
import com.wellebex.trade.bank.FuturesBankActivity;
import com.wellebex.trade.lock.LockActivity;
import com.wellebex.trade.password.PasswordActivity;
import com.wellebex.trade.view.FutureTradeDialog;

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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import stubs.servers.QuoteData;
import stubs.servers.TradeServer;

/**
 * Trade screens after a login against stubs.servers.TradeServer on 127.0.0.1 (site_cm): the bank transfer
 * form, the password change, the lock screen and the withdrawal of an order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TradeScreensTest {

    private TradeServer server;

    @Before
    public void setUp() throws Exception {
        server = new TradeServer();
        // NetworkAddr reads ports as short: a free port below 32768
        Random random = new Random();
        int port = 0;
        for (int i = 0; port == 0 && i < 50; i++) {
            try {
                port = server.start(20000 + random.nextInt(12000));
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
        db.set(null, null);
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        CommonApplication.init(app);
        BusinessApplication.init(app);
        TradeApplication.init(app);
        MacsNetManager.closeTradeConnection();
        DtkConfig.getInstance().getNetworkAddrs().clear();
        HsConfiguration.getInstance().getParamConfig().setValue("site_cm", "127.0.0.1:" + port + ":" + port);
        MacsNetManager.connectMacsNetwork();
        waitFor(MacsNetManager::isMacsConnected);
    }

    @After
    public void tearDown() {
        MacsNetManager.closeTradeConnection();
        DtkConfig.getInstance().getNetworkAddrs().clear();
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("title", "交易");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Logs in on the server and sets the session as TradeLoginActivity.buildSession and TradeLoginProcessClosure
     * do (the screen's own login goes on to the home page, which is not in this build).
     */
    private static void login(String account, String password) throws InterruptedException {
        INetworkEvent event = reply(h -> RequestAPI.sendRequest(login(account, password, true), h));
        assertEquals(0, event.getReturnCode());
        FutsLoginPacket packet = new FutsLoginPacket(event.getRawData());
        Map<String, String> data = new HashMap<>();
        data.put("fund_account", account);
        data.put("client_id", packet.getString("client_id"));
        data.put("client_name", packet.getString("client_name"));
        data.put("password", password);
        Session session = new Session();
        session.setUserInfo(data);
        session.setTradeType(HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(0).copy());
        HsConfiguration.getInstance().getSessionManager().addSession(session, true);
    }

    private static INetworkEvent reply(Function<Handler, Integer> send) throws InterruptedException {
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

    private static FutsLoginPacket login(String account, String password, boolean packetOnly) {
        FutsLoginPacket packet = new FutsLoginPacket();
        packet.setEntrustWay("1001");
        packet.setFundAccount(account);
        packet.setPassword(password);
        return packet;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void bankTransferRefusesAnEmptyAmount() throws Exception {
        login("10000001", "111111");
        FuturesBankActivity bank = open(FuturesBankActivity.class);
        // the bank list comes from the server (452) before the form takes a click
        waitFor(() -> !FutureTradeDialog.getInstance().isShowing()
                && ((android.widget.TextView) bank.findViewById(R.id.bank_type)).getText().length() > 0);
        bank.findViewById(R.id.confirm).performClick();
        assertTrue(FutureTradeDialog.getInstance().isShowing());
        assertEquals("请输入转账金额！", FutureTradeDialog.getInstance().getMessage());
    }

    @Test
    public void passwordChangeReachesTheServer() throws Exception {
        login("10000001", "111111");
        PasswordActivity screen = open(PasswordActivity.class);
        type(screen, R.id.oldpwd, "111111");
        type(screen, R.id.newpwd, "654321");
        type(screen, R.id.checkpwd, "654321");
        screen.findViewById(R.id.submit_ok_button).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        waitFor(() -> "交易密码修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("交易密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", HsConfiguration.getInstance().getSessionManager().getCurrentSession().getPassword());
        assertEquals(0, reply(h -> RequestAPI.sendRequest(login("10000001", "654321", true), h)).getReturnCode());
    }

    @Test
    public void lockScreenRefusesAWrongPassword() throws Exception {
        login("10000001", "111111");
        LockActivity lock = open(LockActivity.class);
        type(lock, R.id.pwdEt, "000000");
        lock.findViewById(R.id.unlock_btn).performClick();
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) lock.findViewById(R.id.pwdEt)).getText().toString());
        assertTrue(!lock.isFinishing());
    }

    @Test
    public void anOrderIsWithdrawnOnceOnly() throws Exception {
        login("10000002", "222222");
        Field quotes = TradeServer.class.getDeclaredField("quotes");
        quotes.setAccessible(true);
        // a buy at the lower limit stays open
        double lower = QuoteData.snapshot(((QuoteData) quotes.get(server)).get("rb2405")).lower;
        FutsEntrustConfirmPacket order = new FutsEntrustConfirmPacket();
        order.setContractCode("rb2405");
        order.setEntrustBs("1");
        order.setFuturesDirection("1");
        order.setEntrustAmount("1");
        order.setFutuEntrustPrice(String.valueOf(lower));
        INetworkEvent placed = reply(h -> RequestAPI.sendEntrust(order, h));
        assertEquals(0, placed.getReturnCode());
        String entrustNo = new FutsEntrustConfirmPacket(placed.getRawData()).getString("entrust_no");

        // the packet WithDrawAdapter sends on the withdraw confirm
        FutsEntrustCancelPacket cancel = new FutsEntrustCancelPacket();
        cancel.setEntrustNo(entrustNo);
        INetworkEvent withdrawn = reply(h -> RequestAPI.sendRequest(cancel, h));
        assertEquals(0, withdrawn.getReturnCode());
        assertEquals(entrustNo, new FutsEntrustCancelPacket(withdrawn.getRawData()).getEntrustNo());
        TradeQuery orders = new TradeQuery(reply(RequestAPI::queryEntrust).getRawData());
        orders.setRowIndex(0);
        assertEquals("6", orders.getString("entrust_status"));
        assertEquals("该委托已成交或已撤销，不能撤单", reply(h -> RequestAPI.sendRequest(cancel, h)).getErrorInfo());
    }
}
