package com.wellebex.quote.view.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.quote.QuoteLink;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.AbstractStockActivity;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.winner.Finger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Locale;
import java.util.List;

import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;

/**
 * The order-book panel of the stock detail screen (PanKouMingxi) on stubs.servers.QuoteServer: the
 * order book ("盘口") shows the bid and ask levels the server works out from its data, and the deal
 * details ("明细") tab lists today's latest deals, newest first, with the price, volume, time and side
 * the server gives for each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DealDetailsPanelTest {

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
    public void detailsTabListsTodaysLatestDealsNewestFirst() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PanKouMingxi panel = new PanKouMingxi(activity);
        activity.setContentView(panel);
        panel.setStock(new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        panel.findViewById(R.id.mingxi_text).performClick();
        ListView list = panel.findViewById(R.id.mingxi_list);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no deals shown", list.getAdapter() != null && list.getAdapter().getCount() > 0);

        QuoteData.Contract rb = QuoteData.load(Paths.get("stubs/servers/quote-data.csv")).get("rb2405");
        List<QuoteData.Bar> today = QuoteData.day(rb, QuoteData.lastDate(rb));
        QuoteData.Bar latest = today.get(today.size() - 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(latest.close, Double.parseDouble(((TextView) row.findViewById(R.id.price)).getText().toString()), 1e-6);
        assertEquals(String.valueOf(latest.volume), ((TextView) row.findViewById(R.id.hand)).getText().toString());
        assertEquals(String.format("%02d:%02d:00", latest.time / 100, latest.time % 100),
                ((TextView) row.findViewById(R.id.time)).getText().toString());
        // the side of each deal colours its price: a buy (the bar rose) in the rise colour, a sell in the fall colour
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            QuoteData.Bar bar = today.get(today.size() - 1 - i);
            TextView price = list.getAdapter().getView(i, null, list).findViewById(R.id.price);
            assertEquals("deal " + i, bar.close >= bar.open ? ColorUtils.getRiseColor() : ColorUtils.getFallColor(),
                    price.getCurrentTextColor());
        }
    }

    /** Of two order-book panels (two detail screens), the first switched to 明细 and back shows its own contract's price. */
    @Test
    public void aPanelSwitchedBackToTheOrderBookShowsItsOwnPrice() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PanKouMingxi first = new PanKouMingxi(activity);
        PanKouMingxi second = new PanKouMingxi(activity);
        Stock rb = new Stock(new StockInfoNew("rb2405", 0, "XSGE"));
        first.pankouView.bindStock(rb);
        second.pankouView.bindStock(new Stock(new StockInfoNew("m2409", 0, "XDCE")));
        first.findViewById(R.id.mingxi_text).performClick();
        first.findViewById(R.id.pankou_text).performClick();
        Realtime push = new Realtime();
        push.setStock(rb);
        push.setLastPrice(3517);
        first.updateRealtime(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3517, Double.parseDouble(((TextView) first.findViewById(R.id.new_price)).getText().toString()), 1e-6);
    }

    /**
     * A push (i2409, market type code XDCE) that reaches the 盘口 page before the page has its contract gives the
     * page the push's contract, on the market number the program gives that type code (F2: 2).
     */
    @Test
    public void aPushBeforeThePageHasItsContractGivesThePageThePushsContract() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PanKouMingxi panel = new PanKouMingxi(activity);
        activity.setContentView(panel);
        Realtime push = new Realtime();
        push.setStock(new Stock(new StockInfoNew("i2409", 0, "XDCE")));
        panel.updateRealtime(push);
        assertEquals("i2409", panel.pankouView.stock.getCode());
        assertEquals(2, panel.pankouView.stock.getCodeType());
    }

    /**
     * A futures contract's order book on the detail screen shows the latest price and the five bid and five
     * ask levels the server works out; the screen's tabs and buttons say what they are.
     */
    @Test
    public void orderBookTabOfTheDetailScreenShowsTheServersFiveLevels() throws Exception {
        MyStockDetail53Activity detail = detailOf(new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        assertEquals(Arrays.asList("资讯", "盘口", "分时", "K线", "交易", "快速买卖", "周期", "画线买", "更多"), Arrays.asList(
                text(detail, R.id.bottom_news), text(detail, R.id.bottom_pankou), text(detail, R.id.bottom_fenshi),
                text(detail, R.id.bottom_Kline), text(detail, R.id.bottom_trade), text(detail, R.id.fast_buy),
                text(detail, R.id.Ktime_button), text(detail, R.id.draw_buy), text(detail, R.id.more_btn)));
        detail.findViewById(R.id.bottom_pankou).performClick();
        TextView bid = null;
        for (int i = 0; i < 200 && (bid == null || bid.getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            bid = detail.findViewById(R.id.buy5_price);
        }
        assertTrue("five levels not shown", bid != null && bid.getText().length() > 0);

        QuoteData.Contract rb = QuoteData.load(Paths.get("stubs/servers/quote-data.csv")).get("rb2405");
        // the 最新 field shows the latest price, not the reference price it is coloured against
        assertEquals(QuoteData.snapshot(rb).last,
                Double.parseDouble(((TextView) detail.findViewById(R.id.new_price)).getText().toString()), 1e-6);
        QuoteData.Level[][] book = QuoteData.book(rb);
        int[][] prices = {{R.id.buy1_price, R.id.buy2_price, R.id.buy3_price, R.id.buy4_price, R.id.buy5_price},
                {R.id.sell1_price, R.id.sell2_price, R.id.sell3_price, R.id.sell4_price, R.id.sell5_price}};
        int[][] amounts = {{R.id.buy1_amount, R.id.buy2_amount, R.id.buy3_amount, R.id.buy4_amount, R.id.buy5_amount},
                {R.id.sell1_amount, R.id.sell2_amount, R.id.sell3_amount, R.id.sell4_amount, R.id.sell5_amount}};
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < 5; i++) {
                assertTrue(book[side][i].volume > 0);
                assertEquals(book[side][i].price,
                        Double.parseDouble(((TextView) detail.findViewById(prices[side][i])).getText().toString()), 1e-6);
                assertEquals(String.valueOf(book[side][i].volume),
                        ((TextView) detail.findViewById(amounts[side][i])).getText().toString());
            }
        }
    }

    /**
     * The 盘口 tab tapped on i2409's detail screen, which already holds the contract's quote, and a price push
     * that comes before the answer to the quote the shown page asks for: the page has the contract and shows
     * the pushed price.
     */
    @Test
    public void pankouTabTakesAPushBeforeItsQuoteAnswer() throws Exception {
        MyStockDetail53Activity detail = detailOf(new Stock(new StockInfoNew("i2409", 0, "XDCE")));
        Field held = MyStockDetail53Activity.class.getDeclaredField("realtime");
        held.setAccessible(true);
        for (int i = 0; i < 200 && held.get(detail) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        double pushed = QuoteData.snapshot(QuoteLink.dataOf(link.server).get("i2409")).last + 7;
        // the server answers no more, so the push below comes before any answer to the 盘口 page's quote
        link.close();
        Finger.tap(detail.findViewById(R.id.bottom_pankou));
        Field shownPage = AbstractStockActivity.class.getDeclaredField("quoteView");
        shownPage.setAccessible(true);
        for (int i = 0; i < 200 && !(shownPage.get(detail) instanceof PanKouMingxi); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Realtime push = new Realtime();
        push.setStock(new Stock(new StockInfoNew("i2409", 0, "XDCE")));
        push.setLastPrice(pushed);
        detail.onRealtimeUpdate(push);
        shadowOf(Looper.getMainLooper()).idle();
        TextView price = ((PanKouMingxi) shownPage.get(detail)).findViewById(R.id.new_price);
        assertEquals(pushed, Double.parseDouble(price.getText().toString()), 1e-6);
    }

    /**
     * A detail screen opened afresh (from a list of two contracts, as a list page hands it on) follows a new
     * price on the server by push, and an upward swipe brings the next contract of the list.
     */
    @Test
    public void freshDetailScreenFollowsThePushAndSwipesToTheNextContract() throws Exception {
        Stock rb = new Stock(new StockInfoNew("rb2405", 0, "XSGE"));
        Stock m = new Stock(new StockInfoNew("m2409", 0, "XDCE"));
        HsConfiguration.getInstance().setStockList(new ArrayList<>(Arrays.asList(rb, m)));
        MyStockDetail53Activity detail = detailOf(rb);
        // the page shown (the time-share, built as the screen opens) takes the quotes
        Field shownPage = AbstractStockActivity.class.getDeclaredField("quoteView");
        shownPage.setAccessible(true);
        for (int i = 0; i < 200 && !(shownPage.get(detail) instanceof StockFenshiView); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shownPage.get(detail) instanceof StockFenshiView);
        ColligateHeadView head = ((StockFenshiView) shownPage.get(detail)).headView;
        QuoteData data = QuoteData.load(Paths.get("stubs/servers/quote-data.csv"));
        double last = QuoteData.snapshot(data.get("rb2405")).last;
        String shown = String.format(Locale.ROOT, "%.2f|", last);
        for (int i = 0; i < 200 && !texts(head).contains(shown); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(texts(head) + " has " + shown, texts(head).contains(shown));
        link.trade("rb2405", last + 17);
        String pushed = String.format(Locale.ROOT, "%.2f|", last + 17);
        // the subscription goes out after its 2 s gathering delay, the server pushes every 3 s
        for (int i = 0; i < 200 && !texts(head).contains(pushed); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(texts(head) + " has " + pushed, texts(head).contains(pushed));

        assertEquals("m2409", swipeUp(detail));
    }

    /** A swipe on a detail screen opened from a list of indexes only (none of which it switches to) keeps the index. */
    @Test
    public void aSwipeOnAListOfIndexesKeepsTheIndexShown() throws Exception {
        Stock sh = new Stock(new StockInfoNew("000001", 0, "XSHG.MRI"));
        Stock sz = new Stock(new StockInfoNew("399001", 0, "XSHE.MRI"));
        HsConfiguration.getInstance().setStockList(new ArrayList<>(Arrays.asList(sh, sz)));
        MyStockDetail53Activity detail = detailOf(sh);
        assertEquals("000001", swipeUp(detail));
    }

    /** The contract's detail screen, opened as a list page opens it. */
    private static MyStockDetail53Activity detailOf(Stock stock) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", stock);
        return Robolectric.buildActivity(MyStockDetail53Activity.class, intent).setup().get();
    }

    /** An upward swipe on the detail screen, and the code of the contract it shows then. */
    private static String swipeUp(MyStockDetail53Activity detail) throws Exception {
        long t = SystemClock.uptimeMillis();
        detail.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        detail.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Field current = AbstractStockActivity.class.getDeclaredField("currentStock");
        current.setAccessible(true);
        return ((Stock) current.get(detail)).getCode();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of a view, each followed by '|'. */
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
