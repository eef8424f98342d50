package com.wellebex.quote.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.QuoteLink;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.AbstractStockActivity;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.view.QuoteListView;
import com.wellebex.quote.application.QuoteApplication;
import com.wellebex.quote.gtja.MainMarketActivity;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.winner.ProgramStart;
import com.wellebex.winner.WinnerApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;

/**
 * A market list page (Native53MarktetPage) and the option market page (OptionMarketPage) on
 * stubs.servers.QuoteServer, reached through the program's quote_port parameter: they list the contracts
 * of their market with the prices the server worked out from quote-data.csv.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketListPageTest {

    private QuoteLink link;

    @Before
    public void setUp() throws Exception {
        link = QuoteLink.connect();
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void futuresMarketListShowsTheServersPrices() throws Exception {
        MoreItem item = new MoreItem();
        item.setName("上期所");
        item.setCodeType("XSGE");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Native53MarktetPage page = new Native53MarktetPage(activity, item);
        for (int i = 0; i < 200 && page.stocks.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        QuoteData data = QuoteData.load(Paths.get("stubs/servers/quote-data.csv"));
        List<String> expected = new ArrayList<>();
        for (QuoteData.Contract c : data.contracts()) {
            if (c.type.equals("XSGE")) {
                expected.add(c.code);
            }
        }
        List<String> shown = new ArrayList<>();
        for (Stock s : page.stocks) {
            shown.add(s.getCode());
            QuoteData.Snapshot snap = QuoteData.snapshot(data.get(s.getCode()));
            assertEquals(snap.last, s.getNewPrice(), 1e-3);
            assertEquals(snap.preClose, s.getPrevClosePrice(), 1e-3);
        }
        assertEquals(expected, shown);
    }

    /**
     * From the launcher into the main screen: on the 行情 tab the drawer button opens the market drawer,
     * its 上期所 item puts that exchange's list in place, and a new price on the server reaches the
     * contract's row by push.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void drawerMarketOpensTheExchangeListWhichFollowsTheServer() throws Exception {
        HsMainActivity main = quoteTab();
        ViewGroup screen = (ViewGroup) main.getWindow().getDecorView();
        drawerMarket(screen, "上期所");

        QuoteData data = QuoteData.load(Paths.get("stubs/servers/quote-data.csv"));
        String last = price(QuoteData.snapshot(data.get("rb2405")).last);
        String pushed = price(QuoteData.snapshot(data.get("rb2405")).last + 17);
        assertTrue("rb2405 listed at " + last, await(screen, last) != null);
        assertTrue(withText(screen, "螺纹钢2405") != null);
        link.trade("rb2405", QuoteData.snapshot(data.get("rb2405")).last + 17);
        // the quote link's notice (the program's first start knew no quote server) is closed now, not
        // by its delayed close while the clock is moved on below
        main.getFutureNetStateWIndow().dismiss();
        // the subscription goes out after its 2 s gathering delay, the server pushes every 3 s
        assertTrue("pushed price " + pushed + " shown", until(() -> withText(screen, pushed) != null));
    }

    /** From the launcher into the main screen and its 行情 tab, which opens on the 自选 list. */
    private static HsMainActivity quoteTab() throws Exception {
        Field pages = UiManager.class.getDeclaredField("viewCache");
        pages.setAccessible(true);
        ((java.util.Map<?, ?>) pages.get(null)).clear();
        // main screens earlier tests left open would each open a page of their own on the drawer's event
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object s : new ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (s instanceof HsMainActivity) {
                EventBus.getDefault().unregister(s);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class,
                ProgramStart.nextStarted(splash)).setup().get();
        tab(main, "行情");
        return main;
    }

    /** A tab of the main screen's bottom bar, by its word. */
    private static void tab(HsMainActivity main, String name) {
        click(withText(main.getWindow().getDecorView(), name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The drawer's 股指期权 and 商品期权 pages follow the server: once the page has subscribed, a deal on its
     * underlying (IF888, m2409) reaches the head and a deal on an option its row. While another tab is
     * shown the page holds no subscription at the server; back on 行情 it follows again.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void drawerOptionPagesFollowTheServer() throws Exception {
        HsMainActivity main = quoteTab();
        main.getFutureNetStateWIndow().dismiss();
        ViewGroup screen = (ViewGroup) main.getWindow().getDecorView();
        drawerMarket(screen, "股指期权");
        follows(screen, "IF888", "IO2406-C-3550");
        drawerMarket(screen, "商品期权");
        follows(screen, "m2409", "m2409-P-3300");
        tab(main, "首页");
        List<String> options = Arrays.asList("m2409-C-3250", "m2409-P-3300");
        assertTrue("hidden page's options pushed", until(() -> Collections.disjoint(link.subscribed(), options)));
        tab(main, "行情");
        follows(screen, "m2409", "m2409-C-3250");
    }

    /**
     * 切换标的 on a commodity future's detail opens 商品期权 on that contract's own options: with options on
     * i2409 beside m2409 (i2409 the page's first kind), m2409's detail, reached from the 大商所 list, opens
     * m2409's month and rows, which follow the server.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void switchUnderlyingOnAFuturesDetailOpensItsOwnOptions() throws Exception {
        Path data = Files.createTempFile("quote-data", ".csv");
        List<String> lines = Files.readAllLines(Paths.get("stubs/servers/quote-data.csv"));
        for (String line : new ArrayList<>(lines)) {
            if (line.matches("(#contract,)?m2409-.*")) {
                lines.add(line.replace("m2409", "i2409").replace("豆粕", "铁矿石"));
            }
        }
        Files.write(data, lines);
        link.close();
        link = QuoteLink.connect(data);
        Files.delete(data);
        HsMainActivity main = quoteTab();
        main.getFutureNetStateWIndow().dismiss();
        ViewGroup screen = (ViewGroup) main.getWindow().getDecorView();
        drawerMarket(screen, "大商所");
        click(await(screen, "豆粕2409"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyStockDetail53Activity detail = Robolectric.buildActivity(MyStockDetail53Activity.class, next).setup().get();
        detail.findViewById(R.id.transfer_button).performClick();
        OptionMarketPage page = OptionMarketPage.getInstance();
        assertTrue("options listed", until(() -> page.optionListView.getAdapter() != null));
        assertEquals("m2409", page.kindText.getText().toString());
        assertEquals("2024年08月", page.dateText.getText().toString());
        follows(screen, "m2409", "m2409-C-3300");
    }

    /** Once the server pushes the codes to the screen, a deal a point up on each; the screen shows the new prices. */
    private void follows(ViewGroup screen, String... codes) throws Exception {
        assertTrue(Arrays.toString(codes) + " pushed", until(() -> link.subscribed().containsAll(Arrays.asList(codes))));
        for (String code : codes) {
            double p = QuoteData.snapshot(QuoteLink.dataOf(link.server).get(code)).last + 1;
            link.trade(code, p);
            assertTrue(code + " at " + price(p), until(() -> withText(screen, price(p)) != null));
        }
    }

    /** The program runs on (its clock too) until done holds, some 10 s at most; whether it holds. */
    private static boolean until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.call();
    }

    /** The drawer button of the 行情 tab, then the drawer's item of that exchange. */
    private static void drawerMarket(ViewGroup screen, String exchange) {
        screen.findViewById(R.id.drawer_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(withText(screen, exchange));
    }

    /** A tap on the row, tab or item that shows the view: its nearest clickable view. */
    private static void click(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Waits until text is shown on screen; the view that shows it. */
    private static View await(ViewGroup screen, String text) throws InterruptedException {
        for (int i = 0; i < 100 && withText(screen, text) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return withText(screen, text);
    }

    /**
     * An exchange list gives each contract a row of its own height: the 大商所 list (i2409, m2409, y2409 by
     * code) shows its second contract on screen, below the first.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void exchangeListShowsOneRowPerContract() throws Exception {
        ViewGroup screen = (ViewGroup) quoteTab().getWindow().getDecorView();
        drawerMarket(screen, "大商所");
        View row = await(screen, "豆粕2409");
        assertNotNull("豆粕2409 listed", row);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        int top = row.getTop();
        assertTrue("second row at " + top, top > 0 && top < ((View) row.getParent()).getHeight());
    }

    /** Long-press 删除自选 on a row of the 自选 list takes that contract's row off the list. */
    @Test
    @Config(application = WinnerApplication.class)
    public void longPressDeleteTakesTheRowOffTheMyStockList() throws Exception {
        MyStockTool.addMyStock(new StockInfoNew("rb2405", 0, "XSGE"));
        MyStockTool.addMyStock(new StockInfoNew("m2409", 0, "XDCE"));
        ViewGroup screen = (ViewGroup) quoteTab().getWindow().getDecorView();
        View row = await(screen, "螺纹钢2405");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        View list = row;
        while (!(list instanceof QuoteListView)) {
            list = (View) list.getParent();
        }
        Field popup = QuoteListView.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        TextView delete = (TextView) ((android.widget.PopupWindow) popup.get(list)).getContentView();
        assertEquals("删除自选", delete.getText().toString());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(await(screen, "豆粕2409"));
        assertNull("row gone", withText(screen, "螺纹钢2405"));
    }

    /** The 自选 list follows a contract added on the detail screen (its update_my_stock_date event). */
    @Test
    public void myStockListFollowsAnAddOnTheDetailScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyStockPage page = new MyStockPage(activity);
        assertTrue(page.stocks.isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        MyStockDetail53Activity detail = Robolectric.buildActivity(MyStockDetail53Activity.class, intent).setup().get();
        detail.findViewById(R.id.more_btn).performClick();
        Field more = AbstractStockActivity.class.getDeclaredField("popupWindow");
        more.setAccessible(true);
        ((android.widget.PopupWindow) more.get(detail)).getContentView().findViewById(R.id.add_my_stock_layout).performClick();
        assertEquals(1, page.stocks.size());
        assertEquals("rb2405", page.stocks.get(0).getCode());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String price(double p) {
        return String.format(Locale.ROOT, "%.2f", p);
    }

    /**
     * The quote screen opened on the commodity options market (market_dlo, item 2-4-6) shows the option
     * chain of its underlying and expiry month: one row a strike, its call on the left and its put on the
     * right with the prices the server worked out, the underlying's quote above, the row of the strike
     * nearest the underlying's previous settlement marked; a call opens the detail screen.
     */
    @Test
    public void optionMarketPageShowsTheCallPutTableOfTheServersOptions() throws Exception {
        QuoteApplication.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMarketActivity.class);
        intent.putExtra("fu_quote_market_type", "market_dlo");
        MainMarketActivity activity = Robolectric.buildActivity(MainMarketActivity.class, intent).setup().get();
        OptionMarketPage page = OptionMarketPage.getInstance();
        for (int i = 0; i < 200 && (page.selectedRow < 0 || page.optionListView.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        QuoteData data = QuoteData.load(Paths.get("stubs/servers/quote-data.csv"));
        QuoteData.Snapshot underlying = QuoteData.snapshot(data.get("m2409"));
        List<Double> strikes = new ArrayList<>();
        for (QuoteData.Contract c : data.contracts()) {
            if (c.type.equals("XDCE.OPT") && "m2409".equals(c.underlying) && !strikes.contains(c.strike)) {
                strikes.add(c.strike);
            }
        }
        strikes.sort(null);
        assertEquals("m2409", page.kindText.getText().toString());
        assertEquals("2024年08月", page.dateText.getText().toString());
        assertEquals("豆粕2409", page.nameText.getText().toString());
        assertEquals(price(underlying.last), page.newPriceText.getText().toString());
        assertEquals(price(underlying.last - underlying.preSettle), page.upDownText.getText().toString());
        QuoteData.Level[][] book = QuoteData.book(data.get("m2409"));
        assertEquals(price(book[0][0].price), page.buyPriceText.getText().toString());
        assertEquals(price(book[1][0].price), page.sellPriceText.getText().toString());
        assertEquals(String.valueOf(underlying.volume), page.buyAmountText.getText().toString());
        assertEquals(String.valueOf(underlying.openInterest), page.sellAmountText.getText().toString());

        ListAdapter rows = page.optionListView.getAdapter();
        assertEquals(strikes.size(), rows.getCount());
        int nearest = 0;
        for (int i = 0; i < strikes.size(); i++) {
            double strike = strikes.get(i);
            if (Math.abs(strike - underlying.preSettle) <= Math.abs(strikes.get(nearest) - underlying.preSettle)) {
                nearest = i;
            }
            View row = rows.getView(i, null, page.optionListView);
            assertEquals(price(strike), text(row, R.id.item_titlev));
            String suffix = "-" + String.format(Locale.ROOT, "%.0f", strike);
            QuoteData.Contract call = data.get("m2409-C" + suffix), put = data.get("m2409-P" + suffix);
            QuoteData.Snapshot c = QuoteData.snapshot(call), p = QuoteData.snapshot(put);
            assertEquals(price(c.last), text(row, R.id.item_datav81));
            assertEquals(String.valueOf(c.volume), text(row, R.id.item_datav11));
            String percent = text(row, R.id.item_datav61);
            assertTrue(percent, percent.matches("-?\\d+\\.\\d\\d%"));
            assertEquals((c.last - c.preSettle) / c.preSettle * 100, Double.parseDouble(percent.replace("%", "")), 0.0051);
            assertEquals(price(QuoteData.book(call)[0][0].price), text(row, R.id.item_datav51));
            assertEquals(price(p.last), text(row, R.id.item_datav12));
            assertEquals(price(QuoteData.book(put)[1][0].price), text(row, R.id.item_datav62));
        }
        assertEquals(nearest, page.selectedRow);

        View row = rows.getView(nearest, null, page.optionListView);
        row.findViewById(R.id.item_left_layout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyStockDetail53Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m2409-C-" + String.format(Locale.ROOT, "%.0f", strikes.get(nearest)),
                ((Stock) detail.getSerializableExtra("stock_key")).getCode());
    }

    /** The option page's screen closed: the page takes no more skin events (EventBus would keep it, and its screen, alive). */
    @Test
    public void aClosedOptionPageIsNoLongerSubscribed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMarketActivity.class);
        intent.putExtra("quote_page_id", "2-4-10");
        org.robolectric.android.controller.ActivityController<MainMarketActivity> screen =
                Robolectric.buildActivity(MainMarketActivity.class, intent).setup();
        OptionMarketPage page = OptionMarketPage.getInstance();
        assertTrue(EventBus.getDefault().isRegistered(page));
        screen.pause().stop().destroy();
        assertTrue(!EventBus.getDefault().isRegistered(page));
    }

    /** The 自选 page's screen closed: the page takes no more my-stock events (EventBus would keep it, and its screen, alive). */
    @Test
    public void aClosedMyStockPageIsNoLongerSubscribed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMarketActivity.class);
        intent.putExtra("quote_page_id", "2-4-1");
        org.robolectric.android.controller.ActivityController<MainMarketActivity> screen =
                Robolectric.buildActivity(MainMarketActivity.class, intent).setup();
        List<View> views = new ArrayList<>(Collections.singletonList(screen.get().getWindow().getDecorView()));
        MyStockPage page = null;
        for (int i = 0; page == null && i < views.size(); i++) {
            if (views.get(i) instanceof MyStockPage) {
                page = (MyStockPage) views.get(i);
            } else if (views.get(i) instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) views.get(i)).getChildCount(); j++) {
                    views.add(((ViewGroup) views.get(i)).getChildAt(j));
                }
            }
        }
        assertTrue(EventBus.getDefault().isRegistered(page));
        screen.pause().stop().destroy();
        assertTrue(!EventBus.getDefault().isRegistered(page));
    }

    /**
     * The index options market (page 2-4-10) quotes its options against the main futures contract of
     * their underlying (IF888, which the server resolves to the contract of most open interest) and shows
     * that contract's high and low in place of the best bid and ask; the marked row is the strike nearest
     * its latest price.
     */
    @Test
    public void indexOptionPageQuotesTheMainContractWithItsHighAndLow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMarketActivity.class);
        intent.putExtra("quote_page_id", "2-4-10");
        Robolectric.buildActivity(MainMarketActivity.class, intent).setup();
        OptionMarketPage page = OptionMarketPage.getInstance();
        for (int i = 0; i < 200 && (page.selectedRow < 0 || page.optionListView.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        QuoteData data = QuoteData.load(Paths.get("stubs/servers/quote-data.csv"));
        QuoteData.Contract main = data.mainContract("IF");
        QuoteData.Snapshot underlying = QuoteData.snapshot(main);
        assertEquals("IF888", page.underlyingStock.getCode());
        assertEquals(main.name, page.nameText.getText().toString());
        assertEquals(price(underlying.last), page.newPriceText.getText().toString());
        assertEquals("最高", text(page, R.id.option_buy_price_label));
        assertEquals(price(underlying.high), page.buyPriceText.getText().toString());
        assertEquals(price(underlying.low), page.sellPriceText.getText().toString());

        List<Double> strikes = new ArrayList<>();
        for (QuoteData.Contract c : data.contracts()) {
            if (c.type.equals("CCFX.OPT") && !strikes.contains(c.strike)) {
                strikes.add(c.strike);
            }
        }
        strikes.sort(null);
        assertEquals(strikes.size(), page.optionListView.getAdapter().getCount());
        int nearest = 0;
        for (int i = 0; i < strikes.size(); i++) {
            if (Math.abs(strikes.get(i) - underlying.last) <= Math.abs(strikes.get(nearest) - underlying.last)) {
                nearest = i;
            }
        }
        assertEquals(nearest, page.selectedRow);
    }
}
