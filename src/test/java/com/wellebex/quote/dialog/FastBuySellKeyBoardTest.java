package com.wellebex.quote.dialog;

import static com.wellebex.trade.TradeLink.waitFor;
import static com.wellebex.trade.TradeLink.reply;
import static com.wellebex.trade.TradeLink.loginSession;
import static com.wellebex.trade.TradeLink.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.main.baseView.HomeWidgetsTest;
import com.wellebex.main.login.UserLoginActivity;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.AbstractStockActivity;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.trade.QuoteTradeView;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.quote.view.detail.F10View;
import com.wellebex.trade.view.FutureTradeDialog;

import com.wellebex.trade.TradeLink;
import com.wellebex.winner.Finger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.servers.BackendServer;
import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;
import stubs.servers.TradeServer;

/**
 * The fast buy and sell keyboard of the stock detail screen (its "快速买卖" box), with quotes from
 * stubs.servers.QuoteServer and trading on stubs.servers.TradeServer: once logged in to trading, a buy at
 * the opposite price (the quote server's best ask) reaches the trade server as an order and is reported taken.
 * The screen's 交易 tab beside it asks for that login first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FastBuySellKeyBoardTest {

    private QuoteServer quotes;
    private BackendServer backend;
    private TradeLink trade;

    @Before
    public void setUp() throws Exception {
        quotes = new QuoteServer();
        int quotePort = quotes.start(0);
        // screens that earlier tests in this JVM left open would be told of this test's quote link
        HsActivityManager.getInstance().getActivityStack().clear();
        trade = TradeLink.connect(app -> DBUtils.getInstance(app).save("param_quote_port", String.valueOf(quotePort), "0"));
        // line orders are posted to the back end, and an order that it didn't take is dropped from the phone
        backend = new BackendServer();
        HsConfiguration.getInstance().getParamConfig().setValue("draw_line_trade_url", "http://127.0.0.1:" + backend.start(0) + "/drawline/trade");
        waitFor(() -> H5DataCenter.getInstance().isLoggedIn());
        assertTrue("quote login", H5DataCenter.getInstance().isLoggedIn());
    }

    @After
    public void tearDown() {
        // no trade login and no open screens are left to the tests that follow in this JVM
        HsConfiguration.getInstance().getTradeInfoConfig().clearSession();
        HsActivityManager.getInstance().getActivityStack().clear();
        F10View.isAtBottom = true; // the draw-line panel turns off the swipes of every detail screen (a static)
        DrawLineTradeUtils.setTradeStock(null); // the contract of the last order placed (a static)
        trade.close();
        backend.stop();
        quotes.stop();
    }

    @Test
    public void aBuyAtTheOppositePriceReachesTheTradeServer() throws Exception {
        loginSession("10000002", "222222");
        assertTrue("trade login", HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin());

        MyStockDetail53Activity detail = detailOf("rb2405", "XSGE");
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
        // the order taken is reported as such, with its number
        String report = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(report, report.contains("委托成功\n委托编号：" + placed.getString("entrust_no")));
    }

    /**
     * The detail's 交易 tab before a trade login takes the login route the screen's other trade buttons take (the
     * user login 1-50-4, then the trade login) and leaves the shown page and tabs; logged in, it shows the
     * order panel with the detail's contract.
     */
    @Test
    public void theTradeTabLogsInFirstThenShowsTheOrderPanel() throws Exception {
        MyStockDetail53Activity detail = detailOf("rb2405", "XSGE");
        Field shownPage = AbstractStockActivity.class.getDeclaredField("quoteView");
        shownPage.setAccessible(true);
        RadioButton tradeTab = detail.findViewById(R.id.bottom_trade);
        // the screen builds its first page, the minute chart, from a thread of its own
        for (int i = 0; i < 200 && !(shownPage.get(detail) instanceof StockFenshiView); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        HomeWidgetsTest.pageListOfAStart(); // the main module's pages, the user login among them
        HsConfiguration.getInstance().setForwardMsg(null); // an earlier test's forward to the user login within 1 s would drop this one
        tradeTab.performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1-21-1", login.getStringExtra("next_activity_id"));
        assertFalse(tradeTab.isChecked());
        assertTrue(((RadioButton) detail.findViewById(R.id.bottom_fenshi)).isChecked());
        assertTrue(shownPage.get(detail) instanceof StockFenshiView);

        loginSession("10000002", "222222");
        tradeTab.performClick();
        waitFor(() -> detail.findViewById(R.id.et_stock_name) != null
                && "RB2405".equals(((TextView) detail.findViewById(R.id.et_stock_name)).getText().toString()));
        assertTrue(tradeTab.isChecked());
        assertTrue(shownPage.get(detail) instanceof QuoteTradeView);
        assertEquals("RB2405", ((TextView) ((View) shownPage.get(detail)).findViewById(R.id.et_stock_name)).getText().toString());
    }

    /**
     * Logged in on the login screen, 画线买 on i2409's detail (each button with its word), then a finger's taps on its
     * lots field: the first opens the keyboard with the field above it, the second sends the 可开手数 query (1003) to
     * the trading server with the contract's exchange (F2) and the account's trading code there, and the
     * keyboard's quick-volume keys take the lots the server answers.
     */
    @Test
    public void theDrawLinePanelsLotsFieldAsksTheServerForTheLotsThatCanBeOpened() throws Exception {
        TradeLink.screenLogin("10000002", "222222");
        assertTrue("trade login", HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin());

        MyStockDetail53Activity detail = detailOf("i2409", "XDCE");
        detail.findViewById(R.id.draw_buy).performClick();
        HuaXianBottomLayout drawLine = drawLinePanel(detail);
        assertTrue("draw-line panel shown", drawLine.isShowing());
        View panelView = drawLine.getContentView();
        settle();
        assertEquals("平多|平空|反多|反空|买|卖|平|反||确认|", texts(panelView));
        // a finger's tap focuses the field and opens the keyboard, the field lifted above it; a second tap asks
        View field = panelView.findViewById(R.id.hx_shoushu);
        tap(field);
        // both windows stand at the screen's bottom: below the field, the panel keeps at least the keyboard's height
        Field board = MySoftKeyBoard.class.getDeclaredField("rootView");
        board.setAccessible(true);
        int[] at = new int[2];
        field.getLocationInWindow(at);
        assertTrue("keyboard shown", drawLine.keyBoard.isKeyboardShowing());
        assertTrue(field.isFocused() && field.getHeight() > 0 && field.getRootView().getHeight() - at[1] - field.getHeight()
                >= ((View) board.get(drawLine.keyBoard)).getRootView().getHeight());
        tap(field);
        Field preset = MySoftKeyBoard.class.getDeclaredField("presetPrices");
        preset.setAccessible(true);
        waitFor(() -> presets(preset, drawLine)[0].length() > 0);

        // the 1003 queries the server got (the panel's and those of the detail's trade page) name i2409 on F2 with
        // the account's trading code there
        List<TradeServer.Table> asked = trade.server.received.get(FutsEntrustPriceQuery.FUNCTION_ID);
        assertNotNull("no 1003 query", asked);
        for (TradeServer.Table sent : asked) {
            assertEquals(Arrays.asList("i2409", "F2", "10000002"), Arrays.asList(sent.get("contract_code"),
                    sent.get("futu_exch_type"), sent.get("futures_account")));
        }
        FutsEntrustPriceQuery ask = new FutsEntrustPriceQuery();
        ask.setContractCode("i2409");
        ask.setFutuExchType("F2");
        ask.setFuturesAccount("10000002");
        ask.setEntrustBs("1");
        ask.setFuturesDirection("1");
        ask.setFutuEntrustPrice(drawLine.stock.getNewPriceStr());
        String lots = new FutsEntrustPriceQuery(reply(h -> RequestAPI.queryEntrustPrice(h, ask)).getRawData()).getEnableAmount();
        assertTrue(lots, Integer.parseInt(lots) > 0);
        assertEquals(Integer.parseInt(lots), drawLine.maxVolume);
        assertArrayEquals(new String[] {lots, lots}, presets(preset, drawLine));
        // 卖 and 买 leave the close and reverse choices hidden
        for (int side : new int[] {R.id.hx_sell, R.id.hx_buy}) {
            tap(panelView.findViewById(side));
            assertTrue(panelView.findViewById(side).isSelected());
            for (int id : new int[] {R.id.hx_pingduo, R.id.hx_pingkong, R.id.fanduo, R.id.hx_fankong}) {
                assertFalse(panelView.findViewById(id).isShown());
            }
        }
    }

    /** After an order of i2409 on its detail's 交易 tab, a line drawn on cu2409's detail is saved under cu2409. */
    @Test
    public void aLineOrderIsSavedUnderTheDetailsContractNotTheLastOrdered() throws Exception {
        TradeLink.screenLogin("10000002", "222222");
        MyStockDetail53Activity iron = detailOf("i2409", "XDCE");
        iron.findViewById(R.id.bottom_trade).performClick();
        waitFor(() -> iron.findViewById(R.id.et_stock_name) != null
                && "I2409".equals(((TextView) iron.findViewById(R.id.et_stock_name)).getText().toString()));
        iron.findViewById(R.id.future_maiduo).performClick();
        settle();
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        settle();
        assertEquals(Arrays.asList("i2409"), TradeLink.rows(reply(RequestAPI::queryEntrust), "contract_code"));

        MyStockDetail53Activity copper = detailOf("cu2409", "XSGE");
        copper.findViewById(R.id.draw_buy).performClick();
        settle();
        tap(drawLinePanel(copper).getContentView().findViewById(R.id.hx_ok));
        List<Map<String, String>> lines = DrawLineTradeUtils.getDrawLineOrders();
        assertEquals("cu2409", lines.get(lines.size() - 1).get("contract_code"));
    }

    /** 画线买 on i2409's detail, by finger: the lots field, the keyboard's 2 and 隐藏, then 确认 save the line order for 2 lots. */
    @Test
    public void fingerTapsOnTheKeyboardTypeTheLineOrdersLots() throws Exception {
        TradeLink.screenLogin("10000002", "222222");
        MyStockDetail53Activity detail = detailOf("i2409", "XDCE");
        detail.findViewById(R.id.draw_buy).performClick();
        settle();
        HuaXianBottomLayout drawLine = drawLinePanel(detail);
        View panelView = drawLine.getContentView();
        tap(panelView.findViewById(R.id.hx_shoushu));
        Field keyButtons = MySoftKeyBoard.class.getDeclaredField("keyButtons");
        keyButtons.setAccessible(true);
        View[] keys = (View[]) keyButtons.get(drawLine.keyBoard);
        tap(keys[2]);
        assertEquals("2", ((TextView) panelView.findViewById(R.id.hx_shoushu)).getText().toString());
        tap(keys[23]);
        assertFalse("shown after 隐藏", drawLine.keyBoard.isKeyboardShowing());
        tap(panelView.findViewById(R.id.hx_ok));
        List<Map<String, String>> lines = DrawLineTradeUtils.getDrawLineOrders();
        assertEquals("2", lines.get(lines.size() - 1).get("amount"));
    }

    /** 快速买卖 on i2409's detail, by finger: 数量 2 by the keyboard's keys (then 隐藏), and 买入开仓 sends a buy of 2 lots. */
    @Test
    public void fingerTapsOnTheFastPanelBuyTheLotsTyped() throws Exception {
        loginSession("10000002", "222222");
        MyStockDetail53Activity detail = detailOf("i2409", "XDCE");
        detail.findViewById(R.id.fast_buy).performClick();
        View panel = detail.fastBuyKeyboard.getContentView();
        waitFor(() -> ((TextView) panel.findViewById(R.id.tv_fast_buy_price)).getText().length() > 0);
        tap(panel.findViewById(R.id.et_input_amount));
        Field keyButtons = MySoftKeyBoard.class.getDeclaredField("keyButtons");
        keyButtons.setAccessible(true);
        View[] keys = (View[]) keyButtons.get(detail.fastBuyKeyboard.keyBoard);
        tap(keys[2]);
        tap(keys[23]);
        tap(panel.findViewById(R.id.ll_fast_buy));
        waitFor(() -> trade.server.received.containsKey(FutsEntrustConfirmPacket.FUNCTION_ID));
        INetworkEvent placed = reply(RequestAPI::queryEntrust);
        assertEquals(Arrays.asList("i2409"), TradeLink.rows(placed, "contract_code"));
        assertEquals(Arrays.asList("1"), TradeLink.rows(placed, "entrust_bs"));
        assertEquals(Arrays.asList("2"), TradeLink.rows(placed, "entrust_amount"));
    }

    private static MyStockDetail53Activity detailOf(String code, String market) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", new Stock(new StockInfoNew(code, 0, market)));
        return Robolectric.buildActivity(MyStockDetail53Activity.class, intent).setup().get();
    }

    private static HuaXianBottomLayout drawLinePanel(MyStockDetail53Activity detail) throws ReflectiveOperationException {
        Field panel = MyStockDetail53Activity.class.getDeclaredField("drawLineLayout");
        panel.setAccessible(true);
        return (HuaXianBottomLayout) panel.get(detail);
    }

    /** A finger's tap (down, up) at the middle of the view, given to its window. */
    private static void tap(View view) throws InterruptedException {
        Finger.tap(view);
        settle(); // the click a tap posts
    }

    private static String[] presets(Field preset, HuaXianBottomLayout drawLine) {
        try {
            return (String[]) preset.get(drawLine.keyBoard);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
