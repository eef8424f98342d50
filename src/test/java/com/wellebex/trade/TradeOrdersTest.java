package com.wellebex.trade;

import static com.wellebex.trade.TradeLink.waitFor;
import static com.wellebex.trade.TradeLink.settle;
import static com.wellebex.trade.TradeLink.open;
import static com.wellebex.trade.TradeLink.reply;
import static com.wellebex.trade.TradeLink.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.business.inter.StockDetialDrawLineTradeListener;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.common.model.Stock;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.gtja.GTFutureTradeActivity;
import com.wellebex.trade.account.FutureSwitchSessionActivity;
import com.wellebex.trade.bank.FuturesBankActivity;
import com.wellebex.trade.home.view.FutureChicangView;
import com.wellebex.trade.home.view.FutureTradeStopLossView;
import com.wellebex.trade.more.TradeMoreActivity;
import com.wellebex.trade.option.activity.OptionExerciseActivity;
import com.wellebex.trade.password.PasswordActivity;
import com.wellebex.trade.query.ConditionOrderQueryActivity;
import com.wellebex.trade.query.FutureTradeQuery;
import com.wellebex.trade.login.TradeLoginActivity;
import com.wellebex.trade.view.FutureTradeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.servers.BackendServer;
import stubs.servers.TradeServer;

/**
 * Trading-screen jobs against stubs.servers.TradeServer on 127.0.0.1 (site_cm), after a login on the
 * program's login screen started from another screen (TradeLoginProcessClosure's replies then still reach
 * the login screen): closing a position from the futures trading screen, switching the account, the more
 * menu's entries, and the condition-order page's account and server time (T2 104/203).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TradeOrdersTest {

    private TradeLink link;

    @Before
    public void setUp() throws Exception {
        link = TradeLink.connect();
    }

    @After
    public void tearDown() {
        link.close();
    }

    /** Logs in on the program's login screen. */
    private static void screenLogin(String account, String password) throws InterruptedException {
        Intent intent = new Intent();
        intent.putExtra("title", "交易登录");
        // started from the trading screen: after the login the screen finishes and tells it so
        intent.putExtra("from_activity_id", "1-21-31");
        TradeLoginActivity screen = open(TradeLoginActivity.class, intent);
        ((EditText) screen.findViewById(R.id.account_edit)).setText(account);
        ((EditText) screen.findViewById(R.id.password_edit)).setText(password);
        screen.findViewById(R.id.trade_login).performClick();
        waitFor(screen::isFinishing);
        assertTrue("login done", screen.isFinishing());
        assertEquals(account, HsConfiguration.getInstance().getSessionManager().getCurrentSession().getFundAccount());
    }

    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPositionIsClosedFromTheTradingScreen() throws Exception {
        screenLogin("10000002", "222222");
        FutsEntrustConfirmPacket order = new FutsEntrustConfirmPacket();
        order.setContractCode("rb2405");
        order.setEntrustBs("1");
        order.setFuturesDirection("1");
        order.setEntrustAmount("3");
        order.setFutuEntrustPrice("0");
        assertEquals(0, reply(h -> RequestAPI.sendEntrust(order, h)).getReturnCode());
        order.setContractCode("m2409");
        order.setEntrustAmount("1");
        assertEquals(0, reply(h -> RequestAPI.sendEntrust(order, h)).getReturnCode());

        GTFutureTradeActivity trade = open(GTFutureTradeActivity.class, new Intent());
        // the position list of the screen's bottom panel
        ListView holds = (ListView) find(trade.getWindow().getDecorView(), FutureChicangView.class).findViewById(android.R.id.list);
        waitFor(() -> holds.getAdapter() != null && holds.getAdapter().getCount() > 0);
        assertNotNull(holds.getAdapter());
        assertEquals(2, holds.getAdapter().getCount());
        View row = holds.getAdapter().getView(0, null, holds);
        holds.performItemClick(row, 0, 0);
        settle();
        ((EditText) trade.findViewById(R.id.stock_amount)).setText("2");
        trade.findViewById(R.id.future_pingcang).performClick();
        settle();
        if (FutureTradeDialog.getInstance().isShowing()) { // the confirmation the trade_confirm setting asks for
            FutureTradeDialog.getInstance().getConfirmButton().performClick();
        }
        // the close order the screen sent: a sell that closes (futures_direction 2) 2 of the 3 lots held
        List<String> held = rows(reply(RequestAPI::queryHold), "real_amount");
        for (int i = 0; i < 20 && !held.get(0).equals("1"); i++) {
            settle();
            held = rows(reply(RequestAPI::queryHold), "real_amount");
        }
        assertEquals(Arrays.asList("1", "1"), held);
        INetworkEvent orders = reply(RequestAPI::queryEntrust);
        assertEquals(Arrays.asList("1", "1", "2"), rows(orders, "futures_direction"));
        assertEquals(Arrays.asList("1", "1", "2"), rows(orders, "entrust_bs"));
    }

    @Test
    public void switchingTheAccountTurnsTheQueriesToTheOtherAccount() throws Exception {
        screenLogin("10000002", "222222");
        FutsEntrustConfirmPacket order = new FutsEntrustConfirmPacket();
        order.setContractCode("rb2405");
        order.setEntrustBs("1");
        order.setFuturesDirection("1");
        order.setEntrustAmount("1");
        order.setFutuEntrustPrice("0");
        assertEquals(0, reply(h -> RequestAPI.sendEntrust(order, h)).getReturnCode());
        screenLogin("10000001", "111111");
        assertEquals(0, rows(reply(RequestAPI::queryHold), "contract_code").size());

        FutureSwitchSessionActivity accounts = open(FutureSwitchSessionActivity.class, new Intent());
        ListView list = (ListView) accounts.findViewById(R.id.list);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains("10000002")) {
                row = i;
            }
        }
        assertTrue("the other account is offered", row >= 0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        settle();
        assertEquals("10000002", HsConfiguration.getInstance().getSessionManager().getCurrentSession().getFundAccount());
        assertEquals(Arrays.asList("rb2405"), rows(reply(RequestAPI::queryHold), "contract_code"));

        // the trading screen closes the one position held, on the account switched to: the order carries
        // that account's trading code from the account query (the link's token is still the last login's)
        GTFutureTradeActivity trade = open(GTFutureTradeActivity.class, new Intent());
        ListView holds = (ListView) find(trade.getWindow().getDecorView(), FutureChicangView.class).findViewById(android.R.id.list);
        waitFor(() -> holds.getAdapter() != null && holds.getAdapter().getCount() > 0);
        assertEquals(1, holds.getAdapter().getCount());
        holds.performItemClick(holds.getAdapter().getView(0, null, holds), 0, 0);
        settle();
        ((EditText) trade.findViewById(R.id.stock_amount)).setText("1");
        trade.findViewById(R.id.future_pingcang).performClick();
        settle();
        if (FutureTradeDialog.getInstance().isShowing()) {
            FutureTradeDialog.getInstance().getConfirmButton().performClick();
        }
        List<String> directions = rows(reply(RequestAPI::queryEntrust), "futures_direction");
        for (int i = 0; i < 20 && directions.size() < 2; i++) {
            settle();
            directions = rows(reply(RequestAPI::queryEntrust), "futures_direction");
        }
        assertEquals(Arrays.asList("1", "2"), directions);
    }

    @Test
    public void theMoreMenuEntriesOpenTheScreensTheyName() throws Exception {
        screenLogin("10000001", "111111");
        TradeMoreActivity more = open(TradeMoreActivity.class, new Intent());
        Object[][] entries = {
                {R.id.linear_layout_fund, FutureTradeQuery.class},
                {R.id.linear_layout3, FuturesBankActivity.class},
                {R.id.linear_layout4, PasswordActivity.class},
                {R.id.linear_layout5, ConditionOrderQueryActivity.class},
                {R.id.account_row, FutureSwitchSessionActivity.class},
                {R.id.option_exercise_layout, OptionExerciseActivity.class},
                {R.id.option_abandon_layout, OptionExerciseActivity.class},
        };
        for (Object[] entry : entries) {
            more.findViewById((Integer) entry[0]).performClick();
            Intent started = shadowOf(more).getNextStartedActivity();
            assertNotNull("entry " + ((Class<?>) entry[1]).getSimpleName(), started);
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void theConditionOrderPageGetsTheAccountAndTheServerTime() throws Exception {
        screenLogin("10000001", "111111");
        Intent intent = new Intent();
        intent.putExtra("title", "条件单");
        intent.putExtra("URL", com.wellebex.common.utils.Tool.getConditionOrderUrl("rb2405"));
        ConditionOrderQueryActivity page = open(ConditionOrderQueryActivity.class, intent);
        android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("contract_code=rb2405"));
        // the page has loaded: the screen asks the trading server for its time (104/203) and hands the
        // account and the time to the page's appCallBack
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:appCallBack("));
        String call = shadowOf(web).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:appCallBack("));
        assertTrue(call, call.matches(".*\"timeStamp\":\\d{13}.*"));
        assertTrue(call, call.contains("\"mobile_code\":\"10000001\""));
        // the account and the password go to the page encrypted, never empty or plain
        assertTrue(call, call.matches(".*\"account_content\":\"[^\"]+\".*") && call.matches(".*\"password\":\"[^\"]+\".*"));
        assertTrue(call, !call.contains("\"account_content\":\"10000001\"") && !call.contains("\"password\":\"111111\""));
    }

    /** Lists the account's saved orders as QuoteEventBusHandler's init_drawline does; the stop-loss order listed. */
    private static Map<String, String> listedStopLoss() throws InterruptedException {
        int[] shown = {0};
        DrawLineTradeUtils.setTradeListener(new StockDetialDrawLineTradeListener() {
            public void onTradeText(String text) { }
            public void onTradePrice(double price) { }
            public void onTradePosition(int x, int y) { }
            public void onTradeVisible(boolean showTip) { shown[0]++; }
            public void onTradeClear() { }
        });
        DrawLineTradeUtils.loadDrawLines();
        waitFor(() -> shown[0] > 0);
        assertTrue("the list came back", shown[0] > 0);
        return DrawLineTradeUtils.getStopLossParams();
    }

    @Test
    public void aStopLossOrderIsKeptPerAccountListedAndCancelled() throws Exception {
        BackendServer backend = new BackendServer();
        int port = backend.start(0);
        try {
            HsConfiguration.getInstance().getParamConfig().setValue("draw_line_trade_url", "http://127.0.0.1:" + port + "/drawline/trade");
            TradeLink.loginSession("10000001", "111111");
            GTFutureTradeActivity trade = open(GTFutureTradeActivity.class, new Intent());
            // the stop-loss panel of the trading screen: a trigger and a typed entrust price, the order's
            // fields as TraditionFutureTradeMiddleView sets them, then the entrust number of its 1004 reply
            FutureTradeStopLossView stopLoss = (FutureTradeStopLossView) find(trade.getWindow().getDecorView(), FutureTradeStopLossView.class);
            ((EditText) stopLoss.findViewById(R.id.trigger_price)).setText("3480");
            stopLoss.setEntrustPrice("3478");
            Map<String, String> params = new HashMap<>();
            params.put("amount", "2");
            params.put("entrust_amount", "10000001");
            params.put("price", stopLoss.getTriggerPrice());
            params.put("entrust_bs", "1");
            params.put("bull_or_bear", "1");
            stopLoss.setParams(params);
            Stock stock = new Stock();
            stock.setCodeAndType("rb2405", "F3");
            DrawLineTradeUtils.setTradeStock(stock);
            stopLoss.saveStopLoss("17");
            // what the phone holds is dropped (as on an account switch): the list must come from the back end
            DrawLineTradeUtils.clearDrawLines();

            Map<String, String> listed = listedStopLoss();
            for (int i = 0; i < 10 && !"17".equals(listed.get("entrust_no")); i++) {
                listed = listedStopLoss();
            }
            assertEquals("17", listed.get("entrust_no"));
            assertEquals("rb2405", listed.get("contract_code"));
            assertEquals("3480", listed.get("price"));
            // a typed entrust price goes as a fixed price (price_type 4)
            assertEquals("4", listed.get("price_type"));
            assertEquals("3478", listed.get("fixed_price"));

            // kept per account: the other account has none
            TradeLink.loginSession("10000002", "222222");
            assertTrue(listedStopLoss().isEmpty());

            // the long position gone, the position view cancels the line orders of that side (FutureChicangView)
            TradeLink.loginSession("10000001", "111111");
            Map<String, String> side = new HashMap<>();
            side.put("contract_code", "RB2405");
            side.put("bull_or_bear", "1");
            DrawLineTradeUtils.removeDrawLineOrder(side);
            listed = listedStopLoss();
            for (int i = 0; i < 10 && !listed.isEmpty(); i++) {
                listed = listedStopLoss();
            }
            assertTrue(listed.toString(), listed.isEmpty());
        } finally {
            DrawLineTradeUtils.release();
            backend.stop();
        }
    }
}
