package com.wellebex.trade;

import static com.wellebex.trade.TradeLink.waitFor;
import static com.wellebex.trade.TradeLink.settle;
import static com.wellebex.trade.TradeLink.open;
import static com.wellebex.trade.TradeLink.reply;
import static com.wellebex.trade.TradeLink.rows;
import static com.wellebex.trade.TradeLink.screenLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.business.inter.StockDetialDrawLineTradeListener;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.common.model.Stock;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.quote.QuoteLink;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.trade.gtja.GTFutureTradeActivity;
import com.wellebex.trade.account.FutureSwitchSessionActivity;
import com.wellebex.trade.home.view.FutureTradeDealView;
import com.wellebex.trade.home.view.FutureTradeEntrustView;
import com.wellebex.trade.home.view.FutureWithdrawView;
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
import com.wellebex.winner.Finger;
import com.wellebex.winner.WinnerApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.servers.BackendServer;
import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;
import stubs.servers.TradeServer;

/**
 * Trading-screen jobs against stubs.servers.TradeServer on 127.0.0.1 (site_cm), after a login on the
 * program's login screen started from another screen (TradeLoginProcessResponseHandler's replies then still reach
 * the login screen): closing a position from the futures trading screen, switching the account, the more
 * menu's entries, the condition-order page's account and server time (T2 104/203), and a position row's
 * quote and 反手 on the main screen's 交易 tab.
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

    /** The first view of that type in the tree. */
    public static View find(View root, Class<?> type) {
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
    public void addAccountOpensTheLoginScreenForTheAddedAccount() throws Exception {
        screenLogin("10000001", "111111");
        Intent intent = new Intent();
        intent.putExtra("from_activity_id", "1-21-31"); // forwarded on to the login, which then closes its screen
        FutureSwitchSessionActivity accounts = open(FutureSwitchSessionActivity.class, intent);
        accounts.findViewById(R.id.add_account_btn).performClick(); // 添加账号
        Intent next = shadowOf(accounts).getNextStartedActivity();
        assertEquals(TradeLoginActivity.class.getName(), next.getComponent().getClassName());
        TradeLoginActivity login = open(TradeLoginActivity.class, next);
        EditText account = (EditText) login.findViewById(R.id.account_edit);
        assertEquals("", account.getText().toString());
        account.setText("10000002");
        ((EditText) login.findViewById(R.id.password_edit)).setText("222222");
        login.findViewById(R.id.trade_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(2, HsConfiguration.getInstance().getTradeInfoConfig().getSessions().size());
        assertEquals("10000002", HsConfiguration.getInstance().getSessionManager().getCurrentSession().getFundAccount());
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

    private FutsEntrustConfirmPacket order(String code, String price) {
        FutsEntrustConfirmPacket order = new FutsEntrustConfirmPacket();
        order.setContractCode(code);
        order.setEntrustBs("1");
        order.setFuturesDirection("1");
        order.setEntrustAmount("1");
        order.setFutuEntrustPrice(price);
        return order;
    }

    /** Taps the title of a tab of the page's bottom panel (持仓, 挂单, 委托, 成交). */
    private static void tab(View page, String title) throws InterruptedException {
        View bar = page.findViewById(R.id.future_trade_bottom_tab);
        List<View> found = new java.util.ArrayList<>();
        bar.findViewsWithText((java.util.ArrayList<View>) found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
    }

    private static ListView list(View page, Class<?> view) {
        return (ListView) find(page, view).findViewById(android.R.id.list);
    }

    @Test
    public void theTradePageShowsTheServersRowsAndWithdrawsThePickedOrder() throws Exception {
        TradeLink.loginSession("10000002", "222222");
        Field quotes = TradeServer.class.getDeclaredField("quotes");
        quotes.setAccessible(true);
        // two buys at the lower limit stay open, a market buy fills
        String lower = String.valueOf(QuoteData.snapshot(((QuoteData) quotes.get(link.server)).get("rb2405")).lower);
        for (String price : new String[] {lower, lower, "0"}) {
            assertEquals(0, reply(h -> RequestAPI.sendEntrust(order("rb2405", price), h)).getReturnCode());
        }
        long available = (long) Double.parseDouble(rows(reply(RequestAPI::queryFund), "enable_balance").get(0));

        GTFutureTradeActivity trade = open(GTFutureTradeActivity.class, new Intent());
        View page = trade.getWindow().getDecorView();
        TextView availableView = (TextView) trade.findViewById(R.id.tv_keyong);
        waitFor(() -> availableView.getText().length() > 0);
        assertEquals(String.valueOf(available), availableView.getText().toString());
        tab(page, "委托");
        ListView entrusts = list(page, FutureTradeEntrustView.class);
        waitFor(() -> entrusts.getAdapter() != null && entrusts.getAdapter().getCount() > 0);
        assertEquals(3, entrusts.getAdapter().getCount());
        tab(page, "成交");
        ListView deals = list(page, FutureTradeDealView.class);
        waitFor(() -> deals.getAdapter() != null && deals.getAdapter().getCount() > 0);
        assertEquals(1, deals.getAdapter().getCount());

        // 挂单: the two open orders; the second picked and withdrawn after the list bound its rows again
        tab(page, "挂单");
        ListView pending = list(page, FutureWithdrawView.class);
        waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getCount() > 0);
        assertEquals(2, pending.getAdapter().getCount());
        pending.getAdapter().getView(1, null, pending).findViewById(R.id.withdraw_item).performClick();
        View picked = pending.getAdapter().getView(1, null, pending);
        pending.getAdapter().getView(0, null, pending);
        picked.findViewById(R.id.revoke).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        List<String> states = rows(reply(RequestAPI::queryEntrust), "entrust_status");
        for (int i = 0; i < 20 && !states.contains("6"); i++) {
            settle();
            states = rows(reply(RequestAPI::queryEntrust), "entrust_status");
        }
        assertEquals(Arrays.asList("2", "6", "8"), states);
    }

    @Test
    public void theTradePageRefreshesAtTheSetInterval() throws Exception {
        TradeLink.loginSession("10000001", "111111");
        open(GTFutureTradeActivity.class, new Intent());
        com.wellebex.common.model.Session session = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
        String key = session.getAccountKeyPrefix() + session.getAccountKeySuffix();
        waitFor(() -> session.getFundQuery(key) != null);
        Object shown = session.getFundQuery(key);
        // trade_page_refresh_time: nothing asked again within two seconds, the funds asked again by the sixth
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        settle();
        assertTrue("no refresh yet", shown == session.getFundQuery(key));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        waitFor(() -> shown != session.getFundQuery(key));
        assertTrue("refreshed", shown != session.getFundQuery(key));
    }

    /** Logged in with a quote server beside the trading one. */
    private void loginWithQuotes(QuoteServer quoteServer) throws Exception {
        linkWithQuotes(quoteServer);
        TradeLink.loginSession("10000001", "111111");
    }

    /** A quote server beside the trading one. */
    private void linkWithQuotes(QuoteServer quoteServer) throws Exception {
        link.close();
        int quotePort = quoteServer.start(0);
        link = TradeLink.connect(app -> com.wellebex.common.utils.DBUtils.getInstance(app)
                .save("param_quote_port", String.valueOf(quotePort), "0"));
        waitFor(() -> com.wellebex.common.network.H5DataCenter.getInstance().isLoggedIn());
    }

    /** The launcher's main screen, its 交易 tab tapped: with a trade session, the trade page in its place. */
    private static HsMainActivity tradeTab() throws InterruptedException {
        HsMainActivity main = open(HsMainActivity.class, new Intent());
        tap(main, "trade");
        return main;
    }

    /** 首页 tapped on the main screen's bottom bar, then 交易 again. */
    private static void homeAndBack(HsMainActivity main) throws InterruptedException {
        tap(main, "1-4");
        tap(main, "trade");
    }

    /** The main screen's bottom-bar tab of the tag tapped. */
    private static void tap(HsMainActivity main, String tab) throws InterruptedException {
        main.findViewById(com.wellebex.main.R.id.main_down_layout).findViewWithTag(tab).performClick();
        settle();
    }

    /** Logged in with a quote server beside the trading one, the trade tab with code typed and its prices shown. */
    private HsMainActivity typeContractWithQuotes(QuoteServer quoteServer, String code) throws Exception {
        loginWithQuotes(quoteServer);
        HsMainActivity trade = tradeTab();
        ((EditText) trade.findViewById(R.id.et_stock_name)).setText(code);
        TextView buyPrice = (TextView) trade.findViewById(R.id.future_maiduo_num);
        waitFor(() -> com.wellebex.common.utils.Tool.isNumber(buyPrice.getText().toString()));
        return trade;
    }

    @Test
    public void aTypedContractIsQuotedAndOrdersGoAtTheTypedAndTheButtonPrice() throws Exception {
        QuoteServer quoteServer = new QuoteServer();
        try {
            HsMainActivity trade = typeContractWithQuotes(quoteServer, "rb2405");
            TextView buyPrice = (TextView) trade.findViewById(R.id.future_maiduo_num);
            assertTrue(buyPrice.getText().toString(), com.wellebex.common.utils.Tool.isNumber(buyPrice.getText().toString()));
            // the page's first refresh takes the typed code's side (对手价) before a price is typed
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
            settle();

            EditText price = (EditText) trade.findViewById(R.id.tv_price);
            price.setText("3500");
            // the next quote push: both buttons show the typed price the order goes at
            waitFor(() -> "3500".equals(buyPrice.getText().toString()));
            assertEquals("3500", buyPrice.getText().toString());
            assertEquals("3500", ((TextView) trade.findViewById(R.id.future_maikong_num)).getText().toString());
            trade.findViewById(R.id.future_maiduo).performClick();
            confirmIfAsked();
            // the price-type label: a tap takes the next type (对手价, 市价, 最新价 ...) and puts its price in the field
            TextView priceType = (TextView) trade.findViewById(R.id.tv_price_type);
            priceType.performClick();
            priceType.performClick();
            assertEquals("最新价", priceType.getText().toString());
            String picked = price.getText().toString();
            trade.findViewById(R.id.future_maiduo).performClick();
            confirmIfAsked();
            // a named price type goes at the button's price
            price.setText("对手价");
            // the field shows 对手价: 买入 goes at the ask, 卖出 at the bid (the buttons follow the field from the next push)
            Field quotes = TradeServer.class.getDeclaredField("quotes");
            quotes.setAccessible(true);
            QuoteData.Level[][] book = QuoteData.book(((QuoteData) quotes.get(link.server)).get("rb2405"));
            waitFor(() -> com.wellebex.common.utils.Tool.isNumber(buyPrice.getText().toString())
                    && Double.parseDouble(buyPrice.getText().toString()) == book[1][0].price);
            String button = buyPrice.getText().toString();
            assertEquals(book[1][0].price, Double.parseDouble(button), 1e-6);
            assertEquals(book[0][0].price, Double.parseDouble(((TextView) trade.findViewById(R.id.future_maikong_num)).getText().toString()), 1e-6);
            trade.findViewById(R.id.future_maiduo).performClick();
            confirmIfAsked();

            List<String> sent = rows(ordersOnceMoreThan(2), "futu_entrust_price");
            assertEquals(3, sent.size());
            assertEquals(3500, Double.parseDouble(sent.get(0)), 1e-6);
            assertEquals(Double.parseDouble(picked), Double.parseDouble(sent.get(1)), 1e-6);
            assertEquals(Double.parseDouble(button), Double.parseDouble(sent.get(2)), 1e-6);
        } finally {
            quoteServer.stop();
        }
    }

    @Test
    public void anOrderUnderMarketPriceIsSent() throws Exception {
        QuoteServer quoteServer = new QuoteServer();
        try {
            HsMainActivity trade = typeContractWithQuotes(quoteServer, "m2409");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
            settle();
            TextView priceType = (TextView) trade.findViewById(R.id.tv_price_type);
            priceType.performClick(); // 对手价 -> 市价
            assertEquals("市价", priceType.getText().toString());
            trade.findViewById(R.id.future_maiduo).performClick();
            confirmIfAsked();
            assertEquals(Arrays.asList("m2409"), rows(ordersOnceMoreThan(0), "contract_code"));
        } finally {
            quoteServer.stop();
        }
    }

    @Test
    public void aTypedContractFollowsTheQuotePushesAndAnOrderUnderQueuePriceGoesAtThePushedBid() throws Exception {
        QuoteServer quoteServer = new QuoteServer();
        try {
            HsMainActivity trade = typeContractWithQuotes(quoteServer, "rb2405");
            TextView buyPrice = (TextView) trade.findViewById(R.id.future_maiduo_num);
            // the page's refresh (trade_page_refresh_time) takes the typed code's side once, which sets 对手价
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
            settle();
            homeAndBack(trade);
            // 排队价, as the soft keyboard's price key puts it in the field; the next refresh keeps it
            ((EditText) trade.findViewById(R.id.tv_price)).setText("排队价");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            settle();
            assertEquals("排队价", ((EditText) trade.findViewById(R.id.tv_price)).getText().toString());
            // the market moves: the last minute closes 20 ticks higher, and the next push carries it
            QuoteData.Contract rb = QuoteLink.dataOf(quoteServer).get("rb2405");
            marketMoves(rb);
            double bid = QuoteData.book(rb)[0][0].price;
            waitFor(() -> com.wellebex.common.utils.Tool.isNumber(buyPrice.getText().toString())
                    && Double.parseDouble(buyPrice.getText().toString()) == bid);
            assertEquals(bid, Double.parseDouble(buyPrice.getText().toString()), 1e-6);
            trade.findViewById(R.id.future_maiduo).performClick();
            confirmIfAsked();
            List<String> sent = rows(ordersOnceMoreThan(0), "futu_entrust_price");
            assertEquals(bid, Double.parseDouble(sent.get(0)), 1e-6);
        } finally {
            quoteServer.stop();
        }
    }

    @Test
    public void theTraditionalPanelTakesTheExchangeOfEachTypedCode() throws Exception {
        TradeLink.loginSession("10000002", "222222");
        assertEquals(0, reply(h -> RequestAPI.sendEntrust(order("rb2405", "0"), h)).getReturnCode());
        View panel = traditionalPanel().findViewById(R.id.tradition_middleview);
        Field quotes = TradeServer.class.getDeclaredField("quotes");
        quotes.setAccessible(true);
        QuoteData data = (QuoteData) quotes.get(link.server);
        // an order of 豆粕 (大商所), with neither 买 nor 卖 tapped (买 shown), then a sell that closes today's 螺纹钢 (上期所) lot
        ((EditText) panel.findViewById(R.id.et_stock_name)).setText("m2409");
        ((EditText) panel.findViewById(R.id.tv_price)).setText(String.valueOf((long) QuoteData.snapshot(data.get("m2409")).lower));
        ((EditText) panel.findViewById(R.id.stock_amount)).setText("");
        panel.findViewById(R.id.trade).performClick();
        assertEquals("委托数量不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) panel.findViewById(R.id.stock_amount)).setText("1");
        panel.findViewById(R.id.trade).performClick();
        settle();
        assertEquals("买入", confirmRow("买卖方向"));
        confirmIfAsked();
        ((EditText) panel.findViewById(R.id.et_stock_name)).setText("rb2405");
        panel.findViewById(R.id.sell).performClick();
        panel.findViewById(R.id.pingjin).performClick();
        ((EditText) panel.findViewById(R.id.tv_price)).setText(String.valueOf((long) QuoteData.snapshot(data.get("rb2405")).lower));
        ((EditText) panel.findViewById(R.id.stock_amount)).setText("1");
        panel.findViewById(R.id.trade).performClick();
        settle();
        // the confirmation names the contract typed last, in full
        assertEquals("RB2405", confirmRow("合约代码"));
        assertEquals("RB2405", confirmRow("合约名称"));
        confirmIfAsked();
        // the close goes out on 上期所 (not refused as "平今选项只限于上海交易所" on the last code's exchange)
        List<String> sent = rows(ordersOnceMoreThan(2), "contract_code");
        assertEquals(Arrays.asList("rb2405", "m2409", "rb2405"), sent);
        assertEquals(Arrays.asList("1", "1", "2"), rows(reply(RequestAPI::queryEntrust), "entrust_bs"));
        // a contract whose product no code file lists: the contract query gives its exchange
        QuoteData.Contract palm = palmOil(data);
        ((EditText) panel.findViewById(R.id.et_stock_name)).setText(palm.code);
        panel.findViewById(R.id.buy).performClick();
        panel.findViewById(R.id.open).performClick();
        orderAtLowerLimit(panel, R.id.trade, palm);
        sentOn(palm, 3);
    }

    @Test
    public void anOrderAfterTheTraditionalPanelIsResetGoesAsItsButtonsShow() throws Exception {
        TradeLink.loginSession("10000002", "222222");
        View panel = traditionalPanel().findViewById(R.id.tradition_middleview);
        panel.findViewById(R.id.sell).performClick();
        panel.findViewById(R.id.pingcang).performClick();
        // the reset a lapsed login asks for (trade_login_invalid): the panel shows 买 and 开仓 again
        ((com.wellebex.trade.home.view.TraditionFutureTradeMiddleView) panel).postRefresh();
        settle();
        ((EditText) panel.findViewById(R.id.et_stock_name)).setText("m2409");
        ((EditText) panel.findViewById(R.id.tv_price)).setText("3000");
        ((EditText) panel.findViewById(R.id.stock_amount)).setText("1");
        panel.findViewById(R.id.trade).performClick();
        settle();
        assertEquals(Arrays.asList("买入", "开仓"), Arrays.asList(confirmRow("买卖方向"), confirmRow("开平方向")));
    }

    /** The order button tapped at the contract's lower limit price, confirmed when asked. */
    private static void orderAtLowerLimit(View panel, int button, QuoteData.Contract contract) throws InterruptedException {
        ((EditText) panel.findViewById(R.id.tv_price)).setText(String.valueOf((long) QuoteData.snapshot(contract).lower));
        panel.findViewById(button).performClick();
        waitFor(FutureTradeDialog.getInstance()::isShowing);
        confirmIfAsked();
    }

    /** The order of number n reached the trading server with the contract's exchange and its lower limit price. */
    private static void sentOn(QuoteData.Contract contract, int n) throws InterruptedException {
        INetworkEvent orders = ordersOnceMoreThan(n);
        assertEquals("orders", n + 1, rows(orders, "contract_code").size());
        assertEquals(Arrays.asList(contract.code, "F2"), Arrays.asList(rows(orders, "contract_code").get(n), rows(orders, "futu_exch_type").get(n)));
        assertEquals(QuoteData.snapshot(contract).lower, Double.parseDouble(rows(orders, "futu_entrust_price").get(n)), 1e-6);
    }

    /** The trading server's orders, once it lists more than n (asked again between settles, 20 times at most). */
    private static INetworkEvent ordersOnceMoreThan(int n) throws InterruptedException {
        INetworkEvent orders = reply(RequestAPI::queryEntrust);
        for (int i = 0; i < 20 && rows(orders, "contract_code").size() <= n; i++) {
            settle();
            orders = reply(RequestAPI::queryEntrust);
        }
        return orders;
    }

    /** Own data: p2409 (棕榈油, 大商所), a product no code file lists, with y2409's minutes. */
    @SuppressWarnings("unchecked")
    private static QuoteData.Contract palmOil(QuoteData data) throws Exception {
        Field contracts = QuoteData.class.getDeclaredField("contracts");
        contracts.setAccessible(true);
        QuoteData.Contract y = data.get("y2409"), palm = new QuoteData.Contract();
        palm.code = "p2409";
        palm.type = y.type;
        palm.name = "棕榈油2409";
        palm.priceTick = y.priceTick;
        palm.bars.addAll(y.bars);
        ((Map<String, QuoteData.Contract>) contracts.get(data)).put(palm.code, palm);
        return palm;
    }

    /** 交易风格 tapped on 交易设置 (更多's entry, MainScreensTest): the trade tab opens on the traditional panel. */
    private static HsMainActivity traditionalPanel() throws Exception {
        com.wellebex.setting.activity.UserSetTradeActivity settings = open(com.wellebex.setting.activity.UserSetTradeActivity.class, new Intent());
        ListView rows = settings.getListView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) == settings.findPreference("trade_style_set")) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, rows.getAdapter().getItemId(i));
            }
        }
        HsMainActivity trade = tradeTab();
        assertEquals(View.VISIBLE, trade.findViewById(R.id.tradition_middleview).getVisibility());
        return trade;
    }

    /** The market moves: the contract's last minute closes 20 ticks higher, which the next push carries. */
    private static void marketMoves(QuoteData.Contract contract) {
        QuoteData.Bar last = contract.bars.get(contract.bars.size() - 1);
        last.high = last.close = last.close + 20 * contract.priceTick;
    }

    /** The panel shows the contract's best bid and ask (after a move, once the next push has come). */
    private static void showsBook(QuoteData.Contract contract, TextView bid, TextView ask) throws Exception {
        QuoteData.Level[][] book = QuoteData.book(contract);
        waitFor(() -> com.wellebex.common.utils.Tool.isNumber(bid.getText().toString())
                && Double.parseDouble(bid.getText().toString()) == book[0][0].price);
        assertTrue(bid.getText().toString(), com.wellebex.common.utils.Tool.isNumber(bid.getText().toString()));
        assertEquals(book[0][0].price, Double.parseDouble(bid.getText().toString()), 1e-6);
        assertEquals(book[1][0].price, Double.parseDouble(ask.getText().toString()), 1e-6);
    }

    @Test
    public void theTraditionalPanelQuotesATypedContractAndOneFromAPositionRowAndFollowsThePushes() throws Exception {
        QuoteServer quoteServer = new QuoteServer();
        try {
            loginWithQuotes(quoteServer);
            assertEquals(0, reply(h -> RequestAPI.sendEntrust(order("m2409", "0"), h)).getReturnCode());
            HsMainActivity trade = traditionalPanel();
            View panel = trade.findViewById(R.id.tradition_middleview);
            TextView bid = (TextView) panel.findViewById(R.id.future_buy_price);
            TextView ask = (TextView) panel.findViewById(R.id.future_sell_price);
            QuoteData.Contract m = QuoteLink.dataOf(quoteServer).get("m2409");
            ((EditText) panel.findViewById(R.id.et_stock_name)).setText("m2409");
            showsBook(m, bid, ask);
            marketMoves(m);
            showsBook(m, bid, ask);
            // 价格联动 (买 shown) puts the ask in the price
            EditText price = (EditText) panel.findViewById(R.id.tv_price);
            price.setText("");
            panel.findViewById(R.id.price_liandong).performClick();
            assertEquals(ask.getText().toString(), price.getText().toString());
            // an order of it: listed, and after 首页 and back to 交易 the pushes still move the quotes and the linked price
            ((EditText) panel.findViewById(R.id.stock_amount)).setText("1");
            panel.findViewById(R.id.trade).performClick();
            confirmIfAsked();
            homeAndBack(trade);
            marketMoves(m);
            showsBook(m, bid, ask);
            assertEquals(ask.getText().toString(), price.getText().toString());
            // its 持仓 row hands the contract over: still quoted, and the pushes followed
            ListView holds = (ListView) find(trade.getWindow().getDecorView(), FutureChicangView.class).findViewById(android.R.id.list);
            waitFor(() -> holds.getAdapter() != null && holds.getAdapter().getCount() > 0);
            holds.performItemClick(holds.getAdapter().getView(0, null, holds), 0, 0);
            assertEquals("M2409", ((EditText) panel.findViewById(R.id.et_stock_name)).getText().toString());
            marketMoves(m);
            showsBook(m, bid, ask);
            tab(trade.getWindow().getDecorView(), "委托");
            ListView entrusts = list(trade.getWindow().getDecorView(), FutureTradeEntrustView.class);
            assertEquals(2, entrusts.getAdapter().getCount());
        } finally {
            quoteServer.stop();
        }
    }

    @Test
    @Config(application = WinnerApplication.class)
    public void aLongPositionRowOpensItsQuoteAndIsReversed() throws Exception {
        QuoteServer quoteServer = new QuoteServer();
        try {
            linkWithQuotes(quoteServer);
            screenLogin("10000001", "111111");
            HsConfiguration.getInstance().getParamConfig().setValue("need_backhand_function", "true");
            assertEquals(0, reply(h -> RequestAPI.sendEntrust(order("m2409", "0"), h)).getReturnCode());
            HsMainActivity main = tradeTab();
            ListView holds = (ListView) find(main.getWindow().getDecorView(), FutureChicangView.class).findViewById(android.R.id.list);
            waitFor(() -> holds.getAdapter() != null && holds.getAdapter().getCount() > 0);
            // a tap hands the row's contract to the panel, which quotes it; a double tap opens its quote page
            holds.performItemClick(holds.getAdapter().getView(0, null, holds), 0, 0);
            TextView buyPrice = (TextView) main.findViewById(R.id.future_maiduo_num);
            waitFor(() -> com.wellebex.common.utils.Tool.isNumber(buyPrice.getText().toString()));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            holds.performItemClick(holds.getAdapter().getView(0, null, holds), 0, 0);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            holds.performItemClick(holds.getAdapter().getView(0, null, holds), 0, 0);
            Intent quote = shadowOf(main).getNextStartedActivity();
            assertEquals(MyStockDetail53Activity.class.getName(), quote.getComponent().getClassName());
            // the detail shows the contract's name and last price from the quote server
            MyStockDetail53Activity detail = open(MyStockDetail53Activity.class, quote);
            detail.findViewById(R.id.bottom_pankou).performClick();
            waitFor(() -> com.wellebex.common.utils.Tool.isNumber(text(detail, R.id.new_price)));
            assertEquals(String.format("豆粕2409 %.2f", QuoteData.snapshot(QuoteLink.dataOf(quoteServer).get("m2409")).last),
                    text(detail, R.id.stock_name_title) + " " + text(detail, R.id.new_price));
            // the row's actions, with 反手 (need_backhand_function); 确定 on the confirmation sends the reverse order
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            holds.performItemClick(holds.getAdapter().getView(0, null, holds), 0, 0);
            View row = holds.getAdapter().getView(0, null, holds);
            assertEquals(View.VISIBLE, row.findViewById(R.id.futureccviewfanshoubutton).getVisibility());
            row.findViewById(R.id.fanshoubutton).performClick();
            assertTrue(FutureTradeDialog.getInstance().getMessage(), FutureTradeDialog.getInstance().getMessage().startsWith("确定快捷反手"));
            FutureTradeDialog.getInstance().getConfirmButton().performClick();
            // the closing order's deal notice sends the opening one: the 持仓 list shows the lot short
            waitFor(() -> holds.getAdapter().getCount() == 1 && "空".equals(held(holds, R.id.tv1)));
            assertEquals(Arrays.asList("豆粕2409", "空", "1"), Arrays.asList(held(holds, R.id.tv0), held(holds, R.id.tv1), held(holds, R.id.tv2)));
            // the reverse orders, closing then opening, on the row's exchange (F2) and futures account
            INetworkEvent orders = reply(RequestAPI::queryEntrust);
            assertEquals(FutureTradeDialog.getInstance().getMessage(), 3, rows(orders, "entrust_no").size());
            assertEquals("委托成功\n委托编号：" + rows(orders, "entrust_no").get(2), FutureTradeDialog.getInstance().getMessage());
            for (int i = 1; i < 3; i++) {
                assertEquals(Arrays.asList("m2409", "2", i == 1 ? "2" : "1", "F2", "10000001"), Arrays.asList(rows(orders, "contract_code").get(i),
                        rows(orders, "entrust_bs").get(i), rows(orders, "futures_direction").get(i),
                        rows(orders, "futu_exch_type").get(i), rows(orders, "futures_account").get(i)));
            }
        } finally {
            quoteServer.stop();
        }
    }

    @Test
    @Config(application = WinnerApplication.class)
    public void theHeldRowsProfitFollowsTheMarket() throws Exception {
        QuoteServer quoteServer = new QuoteServer();
        try {
            linkWithQuotes(quoteServer);
            screenLogin("10000001", "111111");
            for (String code : new String[] {"m2409", "IF2406"}) { // the data keeps m2409 in lower case, IF2406 in upper
                FutsEntrustConfirmPacket order = order(code, "0");
                order.setEntrustBs("m2409".equals(code) ? "1" : "2"); // a long and a short
                assertEquals(0, reply(h -> RequestAPI.sendEntrust(order, h)).getReturnCode());
            }
            // no timed refresh: the title's 权益 moves only by what the 持仓 list passes on
            HsConfiguration.getInstance().getParamConfig().setValue("trade_page_refresh_time", "0");
            HsMainActivity main = tradeTab();
            ListView holds = (ListView) find(main.getWindow().getDecorView(), FutureChicangView.class).findViewById(android.R.id.list);
            waitFor(() -> holds.getAdapter() != null && holds.getAdapter().getCount() == 2);
            INetworkEvent held = reply(RequestAPI::queryHold);
            String rights = rows(reply(RequestAPI::queryFund), "rights_balance").get(0);
            TextView title = (TextView) main.findViewById(R.id.tv_quanyi);
            QuoteData data = QuoteLink.dataOf(quoteServer);
            // 资金查询, from a tap on the title, open while the market moves; its quotes are in when its
            // 持仓盈亏 shows the nothing gained at the prices dealt
            main.findViewById(R.id.title_view).performClick();
            FutureTradeQuery funds = open(FutureTradeQuery.class, shadowOf(main).getNextStartedActivity());
            TextView holdProfit = (TextView) funds.findViewById(R.id.list_value_hold_income);
            TextView equity = (TextView) funds.findViewById(R.id.list_equity_balance);
            waitFor(() -> "0.00".equals(holdProfit.getText().toString()));
            assertEquals("0.00", holdProfit.getText().toString());
            // the market moves up 20 ticks, then down 40: each row's 浮动盈亏 is (last - open) x 1 lot x
            // multiplier (the other way for the short), the 合计, the title's 权益 (over the account's)
            // and 资金查询's 当前权益 move by their sum
            double[] expected = new double[3];
            for (int ticks : new int[] {20, -40}) {
                expected[2] = 0;
                for (int i = 0; i < 2; i++) {
                    QuoteData.Contract c = data.get(rows(held, "contract_code").get(i));
                    QuoteData.Bar last = c.bars.get(c.bars.size() - 1);
                    last.close = QuoteData.round(last.close + ticks * c.priceTick, c.priceTick);
                    last.high = Math.max(last.high, last.close);
                    last.low = Math.min(last.low, last.close);
                    expected[i] = Math.round((last.close - Double.parseDouble(rows(held, "av_position_price").get(i))) * c.multiplier
                            * ("卖出".equals(rows(held, "entrust_bs").get(i)) ? -1 : 1));
                    expected[2] += expected[i];
                }
                View page = main.getWindow().getDecorView();
                String rightsNow = String.valueOf((long) (Double.parseDouble(rights) + expected[2]));
                String equityNow = String.format("%.2f", Double.parseDouble(rights) + expected[2]);
                waitFor(() -> profits(holds, page).equals(Arrays.toString(expected)) && title.getText().toString().equals(rightsNow)
                        && equity.getText().toString().replace(",", "").equals(equityNow));
                assertEquals(Arrays.toString(expected), profits(holds, page));
                assertEquals(rightsNow, title.getText().toString());
                assertEquals(equityNow, equity.getText().toString().replace(",", ""));
            }
            // 资金查询's 持仓盈亏 (of positions opened today) is the 合计's
            waitFor(() -> String.format("%.2f", expected[2]).equals(holdProfit.getText().toString()));
            assertEquals(String.format("%.2f", expected[2]), holdProfit.getText().toString());
        } finally {
            quoteServer.stop();
        }
    }

    /**
     * Logged in, i2409's detail by finger: its 交易 tab, 手数 2 on the keyboard's keys, 买多 and the order's
     * 确定: the trading server gets a buy of 2 lots of i2409.
     */
    @Test
    public void theDetailsTradeTabBuysTheLotsTypedOnItsKeys() throws Exception {
        QuoteServer quoteServer = new QuoteServer();
        try {
            linkWithQuotes(quoteServer);
            screenLogin("10000002", "222222");
            Intent intent = new Intent();
            intent.putExtra("stock_key", new Stock(new com.wellebex.common.model.StockInfoNew("i2409", 0, "XDCE")));
            MyStockDetail53Activity detail = open(MyStockDetail53Activity.class, intent);
            tap(detail.findViewById(R.id.bottom_trade));
            waitFor(() -> detail.findViewById(R.id.et_stock_name) != null && "I2409".equals(text(detail, R.id.et_stock_name)));
            tap(detail.findViewById(R.id.stock_amount));
            Field board = com.wellebex.trade.home.view.FutureTradeMiddleView.class.getDeclaredField("softKeyBoard");
            board.setAccessible(true);
            Field keyButtons = com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard.class.getDeclaredField("keyButtons");
            keyButtons.setAccessible(true);
            View[] keys = (View[]) keyButtons.get(board.get(find(detail.getWindow().getDecorView(),
                    com.wellebex.trade.home.view.FutureTradeMiddleView.class)));
            for (int key : new int[] {11, 2, 12}) { // 删除 (the 1 shown), 2, 确定
                tap(keys[key]);
            }
            tap(detail.findViewById(R.id.future_maiduo));
            tap(FutureTradeDialog.getInstance().getConfirmButton());
            INetworkEvent orders = reply(RequestAPI::queryEntrust);
            assertEquals(Arrays.asList("i2409"), rows(orders, "contract_code"));
            assertEquals(Arrays.asList("2"), rows(orders, "entrust_amount"));
        } finally {
            quoteServer.stop();
        }
    }

    /** A finger's tap (down, up) at the middle of the view, given to its window. */
    private static void tap(View view) throws InterruptedException {
        Finger.tap(view);
        settle();
    }

    /** The 浮动盈亏 of the 持仓 list's two rows and of its 合计 row. */
    private static String profits(ListView holds, View page) {
        double[] shown = new double[3];
        for (int i = 0; i < 3; i++) {
            TextView cell = i < 2 ? (TextView) holds.getAdapter().getView(i, null, holds).findViewById(R.id.tv5) : (TextView) page.findViewById(R.id.bottom_tv5);
            shown[i] = Double.parseDouble(cell.getText().toString().replace(",", ""));
        }
        return Arrays.toString(shown);
    }

    /** A cell of the 持仓 list's first row. */
    private static String held(ListView holds, int cell) {
        return ((TextView) holds.getAdapter().getView(0, null, holds).findViewById(cell)).getText().toString();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The value of a row of the order confirmation. */
    private static String confirmRow(String name) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        FutureTradeDialog.getInstance().getDialog().getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return ((TextView) ((View) found.get(0).getParent()).findViewById(R.id.trade_dialog_row_value)).getText().toString();
    }

    private static void confirmIfAsked() throws InterruptedException {
        settle();
        if (FutureTradeDialog.getInstance().isShowing()) { // the confirmation the trade_confirm setting asks for
            FutureTradeDialog.getInstance().getConfirmButton().performClick();
        }
        settle();
    }

    @Test
    public void aContractNoCodeFileListsIsOrderedFirstAfterTheLoginThroughTheContractQuery() throws Exception {
        QuoteServer quoteServer = new QuoteServer();
        try {
            QuoteData.Contract palm = palmOil(QuoteLink.dataOf(quoteServer));
            linkWithQuotes(quoteServer);
            Field quotes = TradeServer.class.getDeclaredField("quotes");
            quotes.setAccessible(true);
            palmOil((QuoteData) quotes.get(link.server));
            TradeLink.loginSession("10000001", "111111");
            HsMainActivity trade = tradeTab();
            ((EditText) trade.findViewById(R.id.et_stock_name)).setText(palm.code);
            orderAtLowerLimit(trade.getWindow().getDecorView(), R.id.future_maiduo, palm);
            sentOn(palm, 0);
            // its quote detail's 交易 tab: the panel asks the contract upper-cased
            Intent intent = new Intent();
            intent.putExtra("stock_key", new Stock(new com.wellebex.common.model.StockInfoNew(palm.code, 0, palm.type)));
            MyStockDetail53Activity detail = open(MyStockDetail53Activity.class, intent);
            detail.findViewById(R.id.bottom_trade).performClick();
            waitFor(() -> detail.findViewById(R.id.et_stock_name) != null
                    && "P2409".equals(((TextView) detail.findViewById(R.id.et_stock_name)).getText().toString()));
            assertEquals("P2409", ((TextView) detail.findViewById(R.id.et_stock_name)).getText().toString());
            orderAtLowerLimit(detail.getWindow().getDecorView(), R.id.future_maiduo, palm);
            sentOn(palm, 1);
        } finally {
            quoteServer.stop();
        }
    }

    @Test
    public void anUnknownContractFirstAfterTheLoginIsNotOrderedAndTheNextContractGoesUnderItsOwnName() throws Exception {
        QuoteServer quoteServer = new QuoteServer();
        try {
            loginWithQuotes(quoteServer);
            HsMainActivity trade = tradeTab();
            EditText code = (EditText) trade.findViewById(R.id.et_stock_name);
            code.setText("zz2409");
            ((EditText) trade.findViewById(R.id.tv_price)).setText("100");
            ((EditText) trade.findViewById(R.id.stock_amount)).setText("1");
            trade.findViewById(R.id.future_maiduo).performClick();
            settle();
            // the counter has no zz2409: the order stays parked, and m2409 typed over it asks no confirmation
            QuoteData.Contract meal = QuoteLink.dataOf(quoteServer).get("m2409");
            code.setText(meal.code);
            settle();
            assertTrue("no confirmation by itself", !FutureTradeDialog.getInstance().isShowing());
            ((EditText) trade.findViewById(R.id.tv_price)).setText(String.valueOf((long) QuoteData.snapshot(meal).lower));
            trade.findViewById(R.id.future_maiduo).performClick();
            waitFor(FutureTradeDialog.getInstance()::isShowing);
            assertEquals("M2409", confirmRow("合约名称"));
            confirmIfAsked();
            sentOn(meal, 0);
        } finally {
            quoteServer.stop();
        }
    }

    @Test
    public void theMoreMenuEntriesOpenTheScreensTheyName() throws Exception {
        screenLogin("10000001", "111111");
        // the more menu, from the trading page's header
        GTFutureTradeActivity trade = open(GTFutureTradeActivity.class, new Intent());
        trade.findViewById(R.id.trade_more).performClick();
        Intent menu = shadowOf(trade).getNextStartedActivity();
        assertNotNull("the more menu", menu);
        assertEquals(TradeMoreActivity.class.getName(), menu.getComponent().getClassName());
        TradeMoreActivity more = open(TradeMoreActivity.class, menu);
        // 条件单: the page's address takes the contract as a parameter
        more.findViewById(R.id.linear_layout0).performClick();
        Intent conditions = shadowOf(more).getNextStartedActivity();
        assertEquals(ConditionOrderQueryActivity.class.getName(), conditions.getComponent().getClassName());
        String url = conditions.getStringExtra("URL");
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/condition/bill\\.html\\?.*contract_code="));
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
    public void afterTheCodeQueryTheServedCodeFileKeepsCuAndY2409IsOrderedOnItsExchange() throws Exception {
        QuoteServer quoteServer = new QuoteServer();
        BackendServer backend = new BackendServer();
        try {
            int port = backend.start(0);
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            loginWithQuotes(quoteServer);
            HsConfiguration.getInstance().getParamConfig().setValue("code_file_info_url", "http://127.0.0.1:" + port + "/api/codefile/info");
            HsMainActivity trade = tradeTab();
            // a code no code file lists, bought first after the login: the code query, and the code file fetched again
            Object codes = HsConfiguration.getInstance().getCodeMessages();
            EditText code = (EditText) trade.findViewById(R.id.et_stock_name);
            code.setText("zz2409");
            ((EditText) trade.findViewById(R.id.tv_price)).setText("100");
            ((EditText) trade.findViewById(R.id.stock_amount)).setText("1");
            trade.findViewById(R.id.future_maiduo).performClick();
            waitFor(() -> HsConfiguration.getInstance().getCodeMessages() != codes);
            code.setText("cu2409");
            settle();
            assertEquals("cu2409 offered", 1, ((android.widget.AutoCompleteTextView) code).getAdapter().getCount());
            // 豆油 of the quote data: quoted, and bought at the typed price on 大商所
            code.setText("y2409");
            TextView buyPrice = (TextView) trade.findViewById(R.id.future_maiduo_num);
            waitFor(() -> com.wellebex.common.utils.Tool.isNumber(buyPrice.getText().toString()));
            assertTrue(buyPrice.getText().toString(), com.wellebex.common.utils.Tool.isNumber(buyPrice.getText().toString()));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
            settle();
            String price = String.valueOf((long) QuoteData.snapshot(QuoteLink.dataOf(quoteServer).get("y2409")).last);
            ((EditText) trade.findViewById(R.id.tv_price)).setText(price);
            trade.findViewById(R.id.future_maiduo).performClick();
            confirmIfAsked();
            INetworkEvent orders = ordersOnceMoreThan(0);
            int y = rows(orders, "contract_code").indexOf("y2409");
            assertTrue("y2409 ordered", y >= 0);
            assertEquals("F2", rows(orders, "futu_exch_type").get(y));
            assertEquals(Double.parseDouble(price), Double.parseDouble(rows(orders, "futu_entrust_price").get(y)), 1e-6);
        } finally {
            backend.stop();
            quoteServer.stop();
        }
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
