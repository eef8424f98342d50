package com.wellebex.quote.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.quote.QuoteLink;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.AbstractStockActivity;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.trend.FenshiView;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.winner.WinnerApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;

/**
 * The chart pages of the stock detail screen (StockKlineView and StockFenshiView, as StockDetailAdapter
 * builds them) on stubs.servers.QuoteServer, reached through the program's quote_port parameter: the
 * bars the server aggregates from quote-data.csv reach KlineView, whose moving average is worked out
 * from them, and today's minute line reaches FenshiView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockChartPagesTest {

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
    public void fiveMinuteBarsOfAFinancialFutureReachTheChart() throws Exception {
        // the period the detail screen saved last time; a financial future loads it as soon as it is bound
        HsConfiguration.getInstance().getRuntimeConfig().setValue("default_kline_date", "5m");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StockKlineView page = new StockKlineView(activity, new Stock(new StockInfoNew("IF2406", 0, "CCFX")));
        for (int i = 0; i < 200 && page.klineItems == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no k-line reply", page.klineItems);

        QuoteData.Contract contract = QuoteData.load(Paths.get("stubs/servers/quote-data.csv")).get("IF2406");
        List<QuoteData.Bar> bars = QuoteData.kline(contract, 2, 0, 0, 600);
        List<StockKline.Item> shown = page.klineItems;
        assertEquals(bars.size(), shown.size());
        int last = bars.size() - 1;
        assertEquals(bars.get(last).close, shown.get(last).getClosePrice(), 1e-6);
        assertEquals(bars.get(last).high, shown.get(last).getHighPrice(), 1e-6);
        assertEquals(bars.get(last).volume, shown.get(last).getVolume());
        double sum = 0;
        for (int i = last - 4; i <= last; i++) {
            sum += bars.get(i).close;
        }
        List<Double> ma5 = page.klineView.getMaSeries(5);
        assertEquals(sum / 5, ma5.get(last), 1e-2);
    }

    @Test
    public void todaysTimeShareOfADomesticFutureReachesTheChart() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StockFenshiView page = new StockFenshiView(activity, new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        FenshiView chart = page.getFenshiView();
        for (int i = 0; i < 200 && chart.dataList == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no time-share reply", chart.dataList);

        QuoteData.Contract contract = QuoteData.load(Paths.get("stubs/servers/quote-data.csv")).get("rb2405");
        List<QuoteData.Bar> today = QuoteData.day(contract, QuoteData.lastDate(contract));
        List<StockTrend53.Item> line = chart.dataList.get(0).getItems();
        assertEquals(today.size(), line.size());
        StockTrend53.Item last = line.get(line.size() - 1);
        assertEquals(today.get(today.size() - 1).close, last.getPrice(), 1e-6);
        // the server sends the day's running volume; the chart shows each minute's own
        assertEquals(today.get(today.size() - 1).volume, last.getVolume());
        // each minute's 均价 (read as getPrevClose) is that of the day's trades so far, its 持仓 (read as
        // getDate) the bar's open interest
        long volume = 0;
        double amount = 0;
        for (int i = 0; i < today.size(); i++) {
            volume += today.get(i).volume;
            amount += today.get(i).amount;
            assertEquals(amount / volume / contract.multiplier, line.get(i).getPrevClose(), 1e-3);
            assertEquals(today.get(i).openInterest, line.get(i).getDate());
        }

        // on a fresh install the price line is drawn from the base the settings give (昨收), up to its last point,
        // after the 均价 line, in a colour of its own (the undashed lines: 均价, price, 持仓)
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 900);
        final List<Integer> curves = new ArrayList<>();
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 900,
                android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(android.graphics.Path path, android.graphics.Paint paint) {
                if (paint.getPathEffect() == null) {
                    curves.add(paint.getColor());
                }
                super.drawPath(path, paint);
            }
        });
        Field mark = FenshiView.class.getDeclaredField("markX");
        mark.setAccessible(true);
        assertTrue("price line drawn", (int) mark.get(chart) > 0);
        assertNotEquals(curves.get(0), curves.get(1));
    }

    /**
     * The K-line tab of a commodity future's detail screen: its bars load at once, the period picker offers
     * the configured periods, a pick loads that period's bars and names it in the title, and a tap on the
     * lower indicator panel switches to the next indicator and keeps the choice.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void futuresKlineShowsEachPeriodAndSwitchesIndicatorOnTap() throws Exception {
        MyStockDetail53Activity detail = rb2405Detail();
        StockKlineView page = klineTabOf(detail);

        CheckBox periodButton = detail.findViewById(R.id.Ktime_button);
        periodButton.performClick();
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ktime_1m).getParent();
        List<String> offered = new ArrayList<>();
        for (TextView period : visibleTexts(picker, new ArrayList<TextView>())) {
            offered.add(period.getText().toString());
        }
        assertEquals(Arrays.asList("1m", "5m", "15m", "30m", "1h", "1日", "1周", "1月", "+"), offered);
        visibleTexts(picker, new ArrayList<TextView>()).get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5分钟", ((TextView) detail.findViewById(R.id.nav_title)).getText().toString());
        QuoteData.Contract contract = QuoteData.load(Paths.get("stubs/servers/quote-data.csv")).get("rb2405");
        int fiveMinuteBars = QuoteData.kline(contract, 2, 0, 0, 600).size();
        for (int i = 0; i < 200 && page.klineItems.size() != fiveMinuteBars; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(fiveMinuteBars, page.klineItems.size());

        KlineView chart = page.klineView;
        int before = chart.indicatorIndex;
        long t = SystemClock.uptimeMillis();
        float y = chart.subChartBottom + 5;
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y, 0));
        assertEquals(before + 1, chart.indicatorIndex);
        assertEquals(String.valueOf(before + 1),
                HsConfiguration.getInstance().getRuntimeConfig().getConfig("key_kline_zhibiao_click_2"));
    }

    /**
     * A deal pushed while the K-line tab shows weekly bars: the week's last bar keeps the volume of the
     * week's earlier days and adds the deal's.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void aPushedDealAddsToTheVolumeOfTheWeeksBar() throws Exception {
        int subIndex = KlineView.DEFAULT_SUB_INDEX, mainIndex = KlineView.DEFAULT_MAIN_INDEX;
        String period = HsConfiguration.getInstance().getRuntimeConfig().getConfig("default_kline_date");
        try {
            MyStockDetail53Activity detail = rb2405Detail();
            StockKlineView page = klineTabOf(detail);

            ((CheckBox) detail.findViewById(R.id.Ktime_button)).performClick();
            ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ktime_1m).getParent();
            TextView week = visibleTexts(picker, new ArrayList<TextView>()).get(6);
            assertEquals("1周", week.getText().toString());
            week.performClick();
            QuoteData.Contract contract = QuoteData.load(Paths.get("stubs/servers/quote-data.csv")).get("rb2405");
            List<QuoteData.Bar> weeks = QuoteData.kline(contract, 7, 0, 0, 600);
            QuoteData.Bar lastWeek = weeks.get(weeks.size() - 1);
            for (int i = 0; i < 200 && (page.klineItems.size() != weeks.size()
                    || page.klineItems.get(weeks.size() - 1).getVolume() != lastWeek.volume); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(lastWeek.volume, page.klineItems.get(weeks.size() - 1).getVolume());

            double pushed = QuoteData.snapshot(contract).last + 17;
            link.trade("rb2405", pushed);
            StockKline.Item shown = page.klineItems.get(weeks.size() - 1);
            // the subscription goes out after its 2 s gathering delay, the server pushes every 3 s
            for (int i = 0; i < 200 && shown.getClosePrice() != pushed; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(pushed, shown.getClosePrice(), 1e-6);
            assertEquals(lastWeek.volume + 1, shown.getVolume());
        } finally {
            KlineView.DEFAULT_SUB_INDEX = subIndex;
            KlineView.DEFAULT_MAIN_INDEX = mainIndex;
            HsConfiguration.getInstance().getRuntimeConfig().setConfig("default_kline_date", period);
        }
    }

    private static MyStockDetail53Activity rb2405Detail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        return Robolectric.buildActivity(MyStockDetail53Activity.class, intent).setup().get();
    }

    /** Taps the detail screen's K线 tab and waits for the page's first bars. */
    private static StockKlineView klineTabOf(MyStockDetail53Activity detail) throws Exception {
        detail.findViewById(R.id.bottom_Kline).performClick();
        Field shownPage = AbstractStockActivity.class.getDeclaredField("quoteView");
        shownPage.setAccessible(true);
        for (int i = 0; i < 200 && !(shownPage.get(detail) instanceof StockKlineView
                && ((StockKlineView) shownPage.get(detail)).klineItems != null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StockKlineView page = (StockKlineView) shownPage.get(detail);
        assertNotNull("no k-line reply", page.klineItems);
        return page;
    }

    private static List<TextView> visibleTexts(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
