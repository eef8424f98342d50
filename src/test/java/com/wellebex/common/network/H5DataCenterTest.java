/*
 * Checks that quote data from the stub server reaches a screen's Handler with the same numbers as
 * stubs/servers/quote-data.csv. setUp gives each test a new database that holds the stub's port,
 * then runs the program's start-up on it. Each test gets a logged-in data centre from
 * QuoteLink.awaitLogin, sends a request through await and compares the reply with values rebuilt
 * from the csv by days or lastDayBars. await puts a new Handler into the shared HANDLER slot
 * before the request runs, so a request lambda always reads the Handler of its own call.
 */
package com.wellebex.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.DealDetails;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.model.StockTickItem;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.quote.QuoteLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.servers.QuoteServer;

/**
 * The quote data centre as CommonApplication.init starts it, on stubs.servers.QuoteServer (its
 * port given through the program's quote_port parameter): a snapshot and daily k-lines reach the
 * screen's Handler with the numbers of stubs/servers/quote-data.csv.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5DataCenterTest {

    /**
     * Tolerance for every price and average compared here, so floating-point rounding between the
     * server and the csv does not fail a test.
     */
    private static final double EPS = 1e-6;
    private QuoteServer server;

    /** One day of a contract from the csv: open, high, low, close, volume. */
    static final class Day {
        /**
         * The open comes from a day's first csv row, the close from its last, and the high and low
         * are the extremes over all its rows.
         */
        double open, high, low, close;
        long volume;
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a port; the port it returns is the one stored below.
        server = new QuoteServer();
        int port = server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the static initialized flag makes CommonApplication.init run in full again for
        // each test, not only for the first one in the process.
        Field init = CommonApplication.class.getDeclaredField("initialized");
        init.setAccessible(true);
        init.set(null, false);
        // The DBUtils singleton is closed and dropped, so the save below and init both use a
        // database opened for this test's application.
        Field db = DBUtils.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        // a value kept for a parameter of winner_config overrides it, as one sent by the parameter server
        DBUtils.getInstance(app).save("param_quote_port", String.valueOf(port), "0");
        CommonApplication.init(app);
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so each test has a server of its own.
        server.stop();
    }

    /** The days of code in the csv, oldest first. */
    static List<Day> days(String code) throws Exception {
        // Rows are grouped by the day field f[1], and LinkedHashMap keeps days in the order they
        // first appear in the file.
        Map<String, Day> days = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Paths.get("stubs/servers/quote-data.csv"), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split(",");
            // Skips comment lines, rows with fewer than ten fields and rows of other codes.
            if (line.startsWith("#") || f.length < 10 || !f[0].equals(code)) {
                continue;
            }
            Day d = days.get(f[1]);
            if (d == null) {
                d = new Day();
                d.open = Double.parseDouble(f[3]);
                d.high = Double.parseDouble(f[4]);
                d.low = Double.parseDouble(f[5]);
                days.put(f[1], d);
            }
            // Merging rows: highs 3650 and 3655 give 3655, and volumes 10 and 20 give 30.
            d.high = Math.max(d.high, Double.parseDouble(f[4]));
            d.low = Math.min(d.low, Double.parseDouble(f[5]));
            d.close = Double.parseDouble(f[6]);
            d.volume += Long.parseLong(f[7]);
        }
        return new ArrayList<>(days.values());
    }

    static Object await(int what, Runnable request) throws Exception {
        // Filled on the main looper by handleMessage and read by the polling loop below.
        final List<Message> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Android recycles a Message once handleMessage returns, so a copy is kept instead
                // of msg itself.
                Message copy = new Message();
                copy.copyFrom(msg);
                got.add(copy);
            }
        };
        // Set before request runs, because request lambdas pass HANDLER[0] to the data centre.
        HANDLER[0] = handler;
        request.run();
        // Waits at most 200 rounds of 50 ms, about ten seconds, and idles the main looper each
        // round, because a reply posted to it is handled only then.
        for (int i = 0; i < 200 && got.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one reply is expected, and its what must equal the code that was asked for.
        assertEquals("no reply " + what, 1, got.size());
        assertEquals(what, got.get(0).what);
        return ((DataCenterMessage) got.get(0).obj).getData();
    }

    /**
     * A one-element array, so lambdas can read a Handler that await sets after the lambda is
     * built.
     */
    static final Handler[] HANDLER = new Handler[1];

    @Test
    public void snapshotAndDailyKlinesComeFromTheQuoteServer() throws Exception {
        final H5DataCenter center = QuoteLink.awaitLogin();
        assertTrue("quote login", center.isLoggedIn());

        // Needs at least two days in the csv, because the previous close is read from the
        // second-to-last day.
        List<Day> days = days("rb2405");
        Day today = days.get(days.size() - 1);
        final Stock stock = new Stock(new StockInfoNew("rb2405", 0, "XSGE"));
        Realtime rt = (Realtime) await(H5DataCenter.MSG_SNAPSHOT, () -> center.queryRealtime(stock, HANDLER[0], null));
        assertNotNull(rt);
        assertEquals(today.close, rt.getLastPrice(), EPS);
        assertEquals(today.open, rt.getOpenPrice(), EPS);
        assertEquals(today.high, rt.getHighPrice(), EPS);
        assertEquals(today.low, rt.getLowPrice(), EPS);
        // The previous close is the close of the day before the last one in the csv.
        assertEquals(days.get(days.size() - 2).close, rt.getPrevClosePrice(), EPS);
        assertEquals(today.volume, rt.getTradeVolume());

        @SuppressWarnings("unchecked")
        List<StockKline.Item> bars = (List<StockKline.Item>) await(H5DataCenter.MSG_KLINE,
                () -> center.requestKlineData(stock, 0, 0, 6, 0, HANDLER[0], null));
        // The k-line reply must have one bar per csv day, in the same order, oldest first.
        assertEquals(days.size(), bars.size());
        for (int i = 0; i < days.size(); i++) {
            Day d = days.get(i);
            StockKline.Item bar = bars.get(i);
            assertEquals(d.open, bar.getOpenPrice(), EPS);
            assertEquals(d.high, bar.getHighPrice(), EPS);
            assertEquals(d.low, bar.getLowPrice(), EPS);
            assertEquals(d.close, bar.getClosePrice(), EPS);
            assertEquals(d.volume, bar.getVolume());
        }
    }

    /** The minute bars of code's last day in the csv, in order, each split into its fields. */
    static List<String[]> lastDayBars(String code) throws Exception {
        List<String[]> bars = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/servers/quote-data.csv"), StandardCharsets.UTF_8)) {
            // Matches any row beginning with the code, whatever its field count.
            if (line.startsWith(code + ",")) {
                bars.add(line.split(","));
            }
        }
        // The day of the last matching row is taken as the last day, and rows of earlier days are
        // dropped.
        String today = bars.get(bars.size() - 1)[1];
        bars.removeIf(f -> !f[1].equals(today));
        return bars;
    }

    /** The day's minute line: the average price of each minute is the volume weighted price of the day so far. */
    @Test
    public void trendAveragePriceIsTheVolumeWeightedPriceOfTheDay() throws Exception {
        final H5DataCenter center = QuoteLink.awaitLogin();
        final Stock stock = new Stock(new StockInfoNew("rb2405", 0, "XSGE"));
        StockTrend53.Data trend = (StockTrend53.Data) await(H5DataCenter.MSG_TREND,
                () -> center.requestTrend(stock, HANDLER[0], null));
        List<String[]> bars = lastDayBars("rb2405");
        assertEquals(bars.size(), trend.getItems().size());
        // Running totals of price times volume and of volume across the day's minutes.
        double amount = 0;
        long volume = 0;
        for (int i = 0; i < bars.size(); i++) {
            String[] f = bars.get(i);
            // Price 3650 with volume 10, then 3660 with volume 30, gives 146300 / 40 = 3657.5 as
            // the second minute's average.
            amount += Double.parseDouble(f[6]) * Long.parseLong(f[7]);
            volume += Long.parseLong(f[7]);
            assertEquals("minute " + f[2], amount / volume, trend.getItems().get(i).getAvgPrice(), EPS);
        }
    }

    /** The plain deal builder reads each deal's time, volume and number from the fields the quote server fills. */
    @Test
    public void plainDealDetailsKeepTimeVolumeAndDealNumber() throws Exception {
        final H5DataCenter center = QuoteLink.awaitLogin();
        List<String[]> bars = lastDayBars("rb2405");
        String[] last = bars.get(bars.size() - 1);
        final Stock stock = new Stock(new StockInfoNew("rb2405", 0, "XSGE"));
        DealDetails details = (DealDetails) await(H5DataCenter.MSG_TICK, () -> {
            // Builds the tick request by hand instead of through a data centre method, so that the
            // reply goes to the plain deal details builder.
            HsCommMessage msg = H5DataCenter.session.newMessage(1, 0, H5DataCenter.MSG_TICK);
            HsCommRecord code = msg.getBody().getOrCreateSequence(H5DataCenter.F_CODES).addRecord();
            code.setString(H5DataCenter.F_CODE, stock.getCode());
            code.setString(H5DataCenter.F_TYPE, stock.getStockTypeCode());
            // With start -1 and count 1, the reply is expected to hold the day's last bar only.
            msg.getBody().setInt32(H5DataCenter.F_START, -1);
            msg.getBody().setInt32(H5DataCenter.F_COUNT, 1);
            H5DataCenter.session.sendMessage(msg, new H5DataCenterPlainDealDetailsResponse(center, stock, HANDLER[0]));
        });
        assertEquals(1, details.getTickItems().size());
        StockTickItem tick = details.getTickItems().get(0);
        assertEquals(Double.parseDouble(last[6]), tick.getPrice(), EPS);
        // A csv time field of 1459 must come back as 145900000.
        assertEquals(Integer.parseInt(last[2]) * 100000, tick.getTime());
        assertEquals(Long.parseLong(last[7]), tick.getVolume());
        // The total is expected to equal the number of minute bars on the last day.
        assertEquals(bars.size(), tick.getTotal());
    }
}
