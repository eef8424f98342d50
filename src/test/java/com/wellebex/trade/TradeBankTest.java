package com.wellebex.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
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
import com.wellebex.trade.bank.BankHisFlowActivity;
import com.wellebex.trade.bank.FuturesBankActivity;
import com.wellebex.trade.option.activity.OptionExerciseActivity;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import stubs.servers.TradeServer;

/**
 * Bank transfers (FuturesBankActivity, BankHisFlowActivity) and option exercise (OptionExerciseActivity)
 * after a login against stubs.servers.TradeServer on 127.0.0.1 (site_cm).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TradeBankTest {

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
        FutureTradeDialog.getInstance().dismissDialog();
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

    private static <T extends Activity> T open(Class<T> screen, String pager) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("title", "交易");
        intent.putExtra("pager", pager);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return activity;
    }

    /** Logs in on the server and sets the session as TradeLoginActivity.buildSession does. */
    private static void login(String account, String password) throws InterruptedException {
        FutsLoginPacket request = new FutsLoginPacket();
        request.setEntrustWay("1001");
        request.setFundAccount(account);
        request.setPassword(password);
        INetworkEvent event = reply(h -> RequestAPI.sendRequest(request, h));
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

    /** The available funds the server reports (1508, read as the fund views read it). */
    private static double enableBalance() throws InterruptedException {
        TradeQuery fund = new TradeQuery(reply(RequestAPI::queryFund).getRawData());
        fund.setRowIndex(0);
        return Double.parseDouble(fund.getString("enable_balance"));
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Submits a form and waits for the dialog the screen answers with; returns its text. */
    private static String submit(View button) throws InterruptedException {
        FutureTradeDialog.getInstance().dismissDialog();
        button.performClick();
        waitFor(() -> FutureTradeDialog.getInstance().isShowing());
        return FutureTradeDialog.getInstance().isShowing() ? FutureTradeDialog.getInstance().getMessage()
                : "no dialog; toast " + ShadowToast.getTextOfLatestToast();
    }

    /** Submits a form the server refuses: the screen shows the server's message (HsHandler.dispatchResult). */
    private static void refused(View button, String message) throws InterruptedException {
        button.performClick();
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private static View page(FuturesBankActivity bank, int index) throws Exception {
        Field pages = FuturesBankActivity.class.getDeclaredField("pageViews");
        pages.setAccessible(true);
        ((ViewPager) bank.findViewById(R.id.future_bank_viewpager)).setCurrentItem(index);
        return ((List<View>) pages.get(bank)).get(index);
    }

    private static View transfer(FuturesBankActivity bank, int index, String amount, String fundPassword,
                                 String bankPassword) throws Exception {
        View form = page(bank, index);
        type(form, R.id.transfer_amount, amount);
        type(form, R.id.fund_password, fundPassword);
        type(form, R.id.bank_password, bankPassword);
        return form.findViewById(R.id.confirm);
    }

    @Test
    public void transfersChangeTheFundsAndTheBankBalanceAndShowInTheHistory() throws Exception {
        login("10000001", "111111");
        double before = enableBalance();
        FuturesBankActivity bank = open(FuturesBankActivity.class, null);
        waitFor(() -> ((TextView) bank.findViewById(R.id.bank_type)).getText().length() > 0);
        assertEquals("工商银行", ((TextView) bank.findViewById(R.id.bank_type)).getText().toString());

        assertEquals("转账委托成功，请查询流水！", submit(transfer(bank, 0, "1000", "111111", "123456")));
        assertEquals(before + 1000, enableBalance(), 1e-6);
        assertEquals("转账委托成功，请查询流水！", submit(transfer(bank, 1, "300", "111111", "123456")));
        assertEquals(before + 700, enableBalance(), 1e-6);
        // a wrong password: the server's message; nothing moves
        refused(transfer(bank, 0, "50", "111111", "000000"), "银行密码错误");
        refused(transfer(bank, 1, "50", "999999", "123456"), "资金密码错误");
        assertEquals(before + 700, enableBalance(), 1e-6);

        // the balance tab asks the bank (200000.00 less 1000 in, plus 300 out)
        View balance = page(bank, 2);
        type(balance, R.id.fund_password, "111111");
        type(balance, R.id.bank_password, "123456");
        assertEquals("银行余额为：199300.00", submit(balance.findViewById(R.id.confirm)));

        // the history screen, opened by the screen's 查单 button, lists the two transfers made
        bank.onHeaderClick("head_text");
        Intent next = shadowOf(bank).getNextStartedActivity();
        assertEquals(BankHisFlowActivity.class.getName(), next.getComponent().getClassName());
        BankHisFlowActivity history = Robolectric.buildActivity(BankHisFlowActivity.class, next).setup().get();
        waitFor(() -> history.initNetManager().getAdapter() != null);
        ListAdapter rows = history.initNetManager().getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            TablePacket row = (TablePacket) rows.getItem(i);
            if (row != null) {
                shown.add(row.getString("transfer_direction") + ":" + row.getString("occur_balance"));
            }
        }
        assertEquals(Arrays.asList("1:1000.00", "2:300.00"), shown);
    }

    @Test
    public void exerciseIsRefusedOverTheHeldLotsAndAcceptedWithinThem() throws Exception {
        login("10000002", "222222");
        FutsEntrustConfirmPacket buy = new FutsEntrustConfirmPacket();
        buy.setContractCode("m2409-C-3300");
        buy.setEntrustBs("1");
        buy.setFuturesDirection("1");
        buy.setEntrustAmount("2");
        buy.setFutuEntrustPrice("0");
        assertEquals(0, reply(h -> RequestAPI.sendEntrust(buy, h)).getReturnCode());

        OptionExerciseActivity screen = open(OptionExerciseActivity.class, "exercise");
        TextView enable = screen.findViewById(R.id.option_trade_enable_num);
        waitFor(() -> "2".equals(enable.getText().toString()));
        assertEquals("m2409-C-3300", ((TextView) screen.findViewById(R.id.option_codes)).getText().toString());
        assertEquals("2", enable.getText().toString());

        type(screen.getWindow().getDecorView(), R.id.option_exercise_num, "3");
        screen.findViewById(R.id.option_exercise_btn).performClick();
        assertEquals("可行权数量不足", ShadowToast.getTextOfLatestToast());

        type(screen.getWindow().getDecorView(), R.id.option_exercise_num, "2");
        assertEquals("行权成功，行权编号为1", submit(screen.findViewById(R.id.option_exercise_btn)));
        // the holdings asked again: the applied lots are held back
        waitFor(() -> "0".equals(enable.getText().toString()));
        assertEquals("0", enable.getText().toString());
    }
}
