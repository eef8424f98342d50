package com.wellebex.quote.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.quote.QuoteLink;
import com.wellebex.quote.trend.FenshiView;
import com.wellebex.quote.trend.StockFenshiView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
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
    }
}
