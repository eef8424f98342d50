/*
 * Robolectric tests for the home page's widgets and the main screen's "my" page, backed by a
 * BackendServer serving a temp copy of backend-data.json on a free local port. setUp clears
 * process-wide state (UiManager's view cache, the last forward message, HsActivityManager's
 * resumed activity), loads the page lists, saves the param values named in keys, moves the data's
 * dates to today and points the param config's addresses at the server; tearDown restores only
 * those saved keys and stops the server. Each test chooses the widgets by setting home_model to
 * comma-separated widget ids before it builds HsMainActivity. waitFor then sleeps and idles the
 * paused main looper until a condition holds or about 5 s pass. serve rewrites the data file and
 * restarts the server on the same port.
 */
package com.wellebex.main.baseView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.main.R;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.main.activity.MonneyCalendarActivity;
import com.wellebex.main.activity.NewPersonalInformationActivity;
import com.wellebex.main.baseView.advertise.AdvertiseHelper;
import com.wellebex.main.bop.BopActivity;
import com.wellebex.main.control.ControlHomeIconMoreSettingActivity;
import com.wellebex.obmbase.activity.ObmActivity;
import com.wellebex.open.FuturesOpenAccountActivity;
import com.wellebex.quote.QuoteLink;
import com.wellebex.winner.Finger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import stubs.servers.BackendServer;
import stubs.servers.QuoteData;

/** The home page's widgets (built by HomeConfigView from home_model) show what the HTTP back end serves. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeWidgetsTest {

    /**
     * Started in setUp on a free port; serve restarts it on that same port, and tearDown stops it.
     */
    private BackendServer server;
    /**
     * The temp copy the server reads, so serve can rewrite it without touching the shipped data
     * file.
     */
    private Path data;
    /**
     * The same singleton that the activities read, so values set here are what the widgets see.
     */
    private final ParamConfig config = HsConfiguration.getInstance().getParamConfig();
    /**
     * The param keys that tests overwrite; their shipped values are saved before each test and
     * written back after it.
     */
    private final String[] keys = {"home_model", "tzyj_operation_managercenter", "home_information_url", "tzyj_hot_products_parameter",
            "new_fundmall_release"};
    /**
     * Parallel to keys: saved[i] holds the value of keys[i] from before the test.
     */
    private final String[] saved = new String[keys.length];

    @Before
    public void setUp() throws Exception {
        // a new process: UiManager keeps the pages it built, and forwards to the same page within 1 s are dropped
        Field pages = UiManager.class.getDeclaredField("viewCache");
        // viewCache is a static map, so pages built with an earlier test's activity would
        // otherwise be reused by this one.
        pages.setAccessible(true);
        ((java.util.Map<?, ?>) pages.get(null)).clear();
        HsConfiguration.getInstance().setForwardMsg(null);
        // nor the screen an earlier test left resumed (the centre control forwards from the current screen)
        Field resumed = HsActivityManager.class.getDeclaredField("resumedActivity");
        // Cleared through reflection so the centre control does not forward from a screen an
        // earlier test left resumed.
        resumed.setAccessible(true);
        resumed.set(HsActivityManager.getInstance(), null);
        pageListOfAStart();
        // Saved after pageListOfAStart and before any change below, so tearDown brings back the
        // values the test started with.
        for (int i = 0; i < keys.length; i++) {
            saved[i] = config.getConfig(keys[i]);
        }
        // the back end's data with its calendar days moved together, its first one (20261214) to today, the day the
        // calendar widget asks for; the days after it stay after today
        long shift = ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 14),
                LocalDate.parse(new SimpleDateFormat("yyyyMMdd").format(new Date()), BASIC_ISO_DATE));
        // shift is the number of days from the data's first calendar day to today in the default
        // time zone; if today is two days after that day, shift is 2 and every date field moves
        // forward two days, keeping the gaps between them.
        data = Files.createTempFile("backend-data", ".json");
        // Only "date" fields with eight digits are rewritten, each shifted and formatted back as
        // yyyyMMdd; everything else in the file is copied unchanged.
        Files.write(data, Pattern.compile("\"date\": \"(\\d{8})\"")
                .matcher(new String(Files.readAllBytes(java.nio.file.Paths.get("stubs/servers/backend-data.json")), StandardCharsets.UTF_8))
                .replaceAll(m -> "\"date\": \"" + LocalDate.parse(m.group(1), BASIC_ISO_DATE).plusDays(shift).format(BASIC_ISO_DATE) + "\"")
                .getBytes(StandardCharsets.UTF_8));
        server = new BackendServer(data);
        // start(0) returns the chosen port, so every address below uses the port the server
        // actually listens on.
        String base = "http://127.0.0.1:" + server.start(0);
        // These addresses are set outright and are not in keys, so tearDown leaves them pointing
        // at this test's server.
        config.setValue("tzyj_operation_managercenter_addr", base + "/operation");
        config.setValue("news_live_url", base + "/news/live");
        config.setValue("web_api_url", base + "/api/");
        config.setValue("future_calendar_addr", base + "/calendar");
        config.setValue("future_calendar_url", base + "/calendar/index.html");
        // the news and hot products addresses as configured, on this server
        config.setValue("home_information_url", config.getConfig("home_information_url").replace("http://127.0.0.1:8080", base));
        // As with home_information_url, only the default host and port are replaced and the
        // configured path and query stay.
        config.setValue("tzyj_hot_products_parameter", config.getConfig("tzyj_hot_products_parameter").replace("http://127.0.0.1:8080", base));
        config.setValue("new_fundmall_release", config.getConfig("new_fundmall_release").replace("http://127.0.0.1:8080", base));
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so the next test reads the shipped values
        // again.
        for (int i = 0; i < keys.length; i++) {
            config.setValue(keys[i], saved[i]);
        }
        server.stop();
    }

    /**
     * Builds a home page from the products, live news and news-page widgets and reads what the
     * server sent.
     */
    @Test
    public void homePageShowsTheServersProductsAndNews() throws Exception {
        // products (14), the live news (13) and the news page (8)
        config.setValue("home_model", "14,13,8");
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        ViewGroup home = (ViewGroup) main.getWindow().getDecorView();
        // the hot products list shows each product's short name
        waitFor(() -> texts(home).contains("稳健一号"), home);
        // Read after the wait above, since the product list fills once the server's reply has been
        // handled.
        assertTrue(texts(home).toString(), texts(home).contains("CTA精选"));
        // the live news rows show the newest items' content
        waitFor(() -> texts(home).contains("螺纹钢主力合约早盘震荡走高，现报3655元/吨。"), home);
        // the news page the widget loads is served with the newest news
        WebView news = ((com.wellebex.business.webview.WinnerWebView) main.findViewById(R.id.home_newstockweb)).getWebView();
        // The shadow WebView only records the URL it was given, so the test fetches that URL
        // itself and checks the body the server returns.
        assertTrue(fetch(shadowOf(news).getLastLoadedUrl()).contains("螺纹钢主力合约震荡走高"));
        // a tapped product opens its page on the back end
        android.widget.ListView products = main.findViewById(R.id.fundProduct_lv);
        // Clicks the first visible product row at position 0 with id 0; the new page is read from
        // the application's shadow.
        products.performItemClick(products.getChildAt(0), 0, 0);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The product page URL is expected to end with the product's id as its query, and the
        // server must serve that product's page at it.
        assertTrue(page.getStringExtra("key_url"), page.getStringExtra("key_url").endsWith("?prod_id=P001"));
        assertTrue(fetch(page.getStringExtra("key_url")).contains("稳健增利一号"));
    }

    /**
     * Uses the shipped home_model, so every widget the default home page builds is checked.
     */
    @Test
    public void shippedHomePageHoldsEveryWidgetAndTheProductAndDataCentreEntriesOpenTheirPages() throws Exception {
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        // each widget type that HomeConfigView builds, the bottom layout (which the pull-back looks for) last
        Field built = com.wellebex.main.baseView.home.HomeConfigView.class.getDeclaredField("widgets");
        // widgets is private to HomeConfigView, so it is read by reflection from the current view
        // that UiManager holds.
        built.setAccessible(true);
        List<String> widgets = new ArrayList<>();
        for (Object widget : (List<?>) built.get(UiManager.getInstance().getCurrentView())) {
            widgets.add(widget.getClass().getSimpleName());
        }
        // Compared as sets: order and duplicates do not matter here, and the next assertion checks
        // the one order rule separately.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("IndexWidget", "AdvertiseWidget", "NinecaseWidget",
                "HomeNewsLayoutWidget", "NewsLiveWidget", "ProductInformationWidget", "HomeFutureCalendarLayoutWidget",
                "HomeBottomLayoutWidget", "HomeDataCenterWidget", "HomeProductWidget", "ControlHomeIntegrationWidget")),
                new java.util.HashSet<>(widgets));
        // The last widget built must be the bottom layout.
        assertEquals("HomeBottomLayoutWidget", widgets.get(widgets.size() - 1));
        // the product widget's oil entry opens the crude-oil zone (2-61-1)
        main.findViewById(R.id.home_product_oil).performClick();
        // The product widget's oil entry is started through the application context, so the intent
        // is read from the application's shadow.
        assertEquals(com.wellebex.main.oil.YuanYouActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // the data centre's calendar (2-39) and analysis, the winner list page (2-58) of the settings
        main.findViewById(R.id.home_datacenter_calendar_layout).performClick();
        assertEquals(MonneyCalendarActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.home_datacenter_analyse_layout).performClick();
        // The analysis entry opens a web page (2-58) whose URL must equal the configured
        // winnner_list_url.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("2-58", list.getStringExtra("activity_id"));
        assertEquals(config.getConfig("winnner_list_url"), list.getStringExtra("key_url"));
    }

    /**
     * Passes only if the second pull is again taken by onInterceptTouchEvent, which shows that the
     * cancelled first pull left no half-finished state behind.
     */
    @Test
    public void aPullCancelledMidwayLeavesTheHomePageReadyForTheNextPull() throws Exception {
        // A single widget keeps the page short and the touch handling simple.
        config.setValue("home_model", "14");
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        com.wellebex.widget.pullable.PullDownScrollView pull = main.findViewById(R.id.refresh_root);
        // a pull that the system cancels (a parent took the gesture), then one more pull
        for (int end : new int[] {MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP}) {
            // Each pass starts with a down at y 0; the move to 300 must be intercepted, the move
            // to 350 goes to onTouchEvent, and the pass ends with a cancel the first time and an
            // up the second.
            pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertTrue(pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 300, 0)));
            pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 350, 0));
            pull.onTouchEvent(MotionEvent.obtain(0, 0, end, 0, 350, 0));
        }
    }

    @Test
    public void indexCardsShowTheQuoteServersPricesWithOneSign() throws Exception {
        QuoteLink link = QuoteLink.connect();
        // the start that the link ran read the settings afresh
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        // Saved before the change so finally can put the shipped value back.
        String model = params.getConfig("home_model");
        try {
            // Widget 2 is the index cards, fed by the quote server that QuoteLink connects to.
            params.setValue("home_model", "2");
            HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
            View home = main.getWindow().getDecorView();
            // the first nine contracts of the five exchanges: IC2406 settled at 5421.2 the day before and trades
            // at 5631.2, CF409 went from 15800 to 15650
            waitFor(() -> texts(home).contains("5631.20"), home);
            List<String> shown = texts(home);
            // Each card's name label is followed by its price, its change and its percentage
            // change, so the three texts after the name are compared.
            int ic = shown.indexOf("中证500股指2406");
            int cf = shown.indexOf("棉花409");
            // 5631.20 - 5421.20 = +210.00, and 210 / 5421.2 ≈ 3.87%.
            assertEquals(java.util.Arrays.asList("5631.20", "+210.00", "+3.87%"), shown.subList(ic + 1, ic + 4));
            // 15650 - 15800 = -150.00, and -150 / 15800 ≈ -0.949%, rounded to -0.95%.
            assertEquals(java.util.Arrays.asList("15650.00", "-150.00", "-0.95%"), shown.subList(cf + 1, cf + 4));
        } finally {
            params.setValue("home_model", model);
            // Closed after the settings are restored, whether or not the test passed.
            link.close();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anEmptyRealtimeReplyForTheFavouritesIsAskedAgainThreeTimesAtMost() throws Exception {
        // Checks that the favourites' realtime request is sent once and re-sent at most three
        // times when replies stay empty.
        QuoteLink link = QuoteLink.connect();
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        String model = params.getConfig("home_model");
        // Kept so finally can restore the user's favourites.
        List<StockInfoNew> mine = MyStockTool.getMyStocks();
        // ten favourites the quote server does not know: its snapshot reply holds none of them
        List<StockInfoNew> unknown = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            // The %02d format gives ten codes, rb2101 to rb2110, none of them known to the quote
            // server.
            unknown.add(new StockInfoNew(String.format("rb21%02d", i), 0, "XSGE"));
        }
        // the realtime requests the server gets: each of them asks it for rb2105, one of the nine cards
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // The quote server's contracts map is private, so it is swapped by reflection for a copy
        // that counts lookups.
        QuoteData data = QuoteLink.dataOf(link.server);
        Field contracts = QuoteData.class.getDeclaredField("contracts");
        contracts.setAccessible(true);
        // The copy keeps every entry, so replies are unchanged; only get is overridden to count
        // lookups of rb2105, one per realtime request.
        contracts.set(data, new java.util.LinkedHashMap<String, QuoteData.Contract>((java.util.Map<String, QuoteData.Contract>) contracts.get(data)) {
            @Override
            public QuoteData.Contract get(Object code) {
                if ("rb2105".equals(code)) {
                    asked.incrementAndGet();
                }
                return super.get(code);
            }
        });
        try {
            // Saved as the default group, so the home page's request asks for these unknown codes.
            MyStockTool.saveGroupStocks(MyStockTool.DEFAULT_GROUP, unknown);
            params.setValue("home_model", "2");
            View home = Robolectric.buildActivity(HsMainActivity.class).setup().get().getWindow().getDecorView();
            // Waits until the fourth realtime request has been seen.
            waitFor(() -> asked.get() >= 4, home);
            // Then keeps idling for about another half second, so a fifth request, if one were
            // sent, would be counted before the check.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly four: the first request plus three more.
            assertEquals(4, asked.get());
        } finally {
            // Restored before home_model and the link are, whatever the outcome.
            MyStockTool.saveGroupStocks(MyStockTool.DEFAULT_GROUP, mine);
            params.setValue("home_model", model);
            link.close();
        }
    }

    /**
     * Reads the whole body as UTF-8, and the try-with-resources closes the stream even if reading
     * fails.
     */
    private static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void advertBannerShowsTheOperationCentresAdvertsAndOpensTheTappedOne() throws Exception {
        // The helper adds the screen to HsActivityManager, so finally removes it to keep it from
        // later tests.
        HsMainActivity main = homeWithOperationCentreAdverts();
        try {
            tapShownAdvert(main);
        } finally {
            HsActivityManager.getInstance().removeActivity(main);
        }
    }

    /**
     * Each of the two banner adverts must become the current page within ten seconds.
     */
    @Test
    public void twoAdvertsOfTheOperationCentreTakeTurnsInTheBanner() throws Exception {
        // the operation centre has two adverts for the home banner: the third one is for another site
        serve("\"ad_site_id\": \"4\",\n   \"ad_name\": \"行情大赛\"", "\"ad_site_id\": \"5\",\n   \"ad_name\": \"行情大赛\"");
        // Built only after serve has changed the data, so the advert request gets the changed
        // file.
        HsMainActivity main = homeWithOperationCentreAdverts();
        try {
            ViewPager pager = main.findViewById(R.id.vPager);
            // Waits until the pager's adapter holds exactly the two home-banner adverts.
            waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, main.getWindow().getDecorView());
            java.util.Set<Integer> shown = new java.util.HashSet<>();
            // In PAUSED mode the banner's timer runs only when the clock is moved, so the clock is
            // moved one second at a time for ten seconds and the current page is recorded after
            // each step.
            for (int s = 0; s < 10; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                shown.add(pager.getCurrentItem());
            }
            // Both pages, 0 and 1, must have been current at some step.
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(0, 1)), shown);
        } finally {
            HsActivityManager.getInstance().removeActivity(main);
        }
    }

    /**
     * Builds the main screen with the operation centre's adverts turned on and with a fresh
     * AdvertiseHelper.
     */
    private HsMainActivity homeWithOperationCentreAdverts() throws Exception {
        config.setValue("tzyj_operation_managercenter", "true");
        // Widget 3 is the advert banner.
        config.setValue("home_model", "3");
        // AdvertiseHelper is made once a process, when the main screen's home page is first built;
        // this test's process is new
        ActivityController<HsMainActivity> controller = Robolectric.buildActivity(HsMainActivity.class);
        // The activity is registered with HsActivityManager before setup builds its home page.
        HsActivityManager.getInstance().addActivity(controller.get());
        // AdvertiseHelper's single instance lives in its nested LazyHolder; it is replaced by one
        // made through the private constructor, so adverts loaded by an earlier test are not
        // carried over.
        Field holder = Class.forName(AdvertiseHelper.class.getName() + "$LazyHolder").getDeclaredField("INSTANCE");
        holder.setAccessible(true);
        Constructor<AdvertiseHelper> fresh = AdvertiseHelper.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        holder.set(null, fresh.newInstance());
        // setup runs only now, after the fresh helper is in place, so this screen's home page uses
        // it.
        return controller.setup().get();
    }

    /**
     * Taps the advert the banner shows and checks the web page it opens.
     */
    private void tapShownAdvert(HsMainActivity main) throws Exception {
        ViewPager pager = main.findViewById(R.id.vPager);
        View home = main.getWindow().getDecorView();
        // Waits until all three adverts are loaded and the first has content, so the banner pages
        // are built from complete data.
        waitFor(() -> AdvertiseHelper.getAdvertises().size() == 3 && AdvertiseHelper.getAdvertises().get(0).getContent() != null
                && !AdvertiseHelper.getAdvertises().get(0).getContent().isEmpty(), home);
        shadowOf(Looper.getMainLooper()).idle();
        // Called for its layout pass, which lays out the pager so its child pages exist.
        texts(home);
        View shown = null;
        // Each page child carries its advert index under banner_iv_tag; the current item modulo 3
        // gives the shown advert, so item 4 means advert 1.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((Integer) pager.getChildAt(i).getTag(R.id.banner_iv_tag)) == pager.getCurrentItem() % 3) {
                shown = pager.getChildAt(i);
            }
        }
        // If no child matched, shown is null and the click ends the test with a
        // NullPointerException.
        shown.performClick();
        Intent web = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1-90", web.getStringExtra("activity_id"));
        String[] names = {"开户有礼", "投资者教育", "行情大赛"};
        // The title passed to the web page is the shown advert's name, found with the same
        // modulo-3 index.
        assertEquals(names[pager.getCurrentItem() % 3], web.getStringExtra("activity_title_key"));
        // The advert's link must point at this test's server.
        assertTrue(web.getStringExtra("key_url"), web.getStringExtra("key_url").startsWith("http://127.0.0.1:"));
    }

    @Test
    public void calendarWidgetShowsTodaysRemindersAndOpensTheMoneyCalendar() throws Exception {
        // Widget 17 is the calendar widget, which asks the server for today's items.
        config.setValue("home_model", "17");
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        // today's two items: the delivery is shown, the data release is not one of the kinds the widget keeps
        waitFor(() -> texts(home).contains("上期所:rb2612合约最后交易日"), home);
        // The data release is one of today's items but is filtered out by the widget.
        assertFalse(texts(home).toString(), texts(home).toString().contains("国家统计局"));
        // Only one item is kept, and the layout2 row is expected to be GONE.
        assertEquals(View.GONE, main.findViewById(R.id.home_future_calendar_layout2).getVisibility());

        // The widget's top row opens the money calendar.
        main.findViewById(R.id.top_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MonneyCalendarActivity.class.getName(), next.getComponent().getClassName());
        MonneyCalendarActivity calendar = Robolectric.buildActivity(MonneyCalendarActivity.class, next).setup().get();
        WebView web = calendar.findViewById(R.id.monneycalendar);
        // The calendar page loads future_calendar_url, which setUp pointed at this server.
        assertEquals(config.getConfig("future_calendar_url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aDayWhoseItemsAreAllOfKindsTheCalendarWidgetDropsShowsThatItHasNoReminders() throws Exception {
        // today's delivery is a data release too: neither of today's two items is kept
        serve("\"key_words\": \"合约交割\"", "\"key_words\": \"数据发布\"");
        // Built after serve, so the widget reads the changed data.
        config.setValue("home_model", "17");
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        // With no item kept, the widget shows its no-reminders text.
        waitFor(() -> texts(home).contains("当前日期暂无提醒哦"), home);
    }

    /** The back end, at the same address, serving its data with from changed to to. */
    private void serve(String from, String to) throws Exception {
        // The port comes from start(0); after the file is rewritten, the server is stopped and
        // started again on that same port, so the addresses setUp wrote into the config stay
        // valid.
        int port = server.start(0);
        String text = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        // Fails at once if the text to replace is not in the file; every occurrence of it is
        // replaced.
        assertTrue(from, text.contains(from));
        Files.write(data, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
        server.stop();
        server.start(port);
    }

    @Test
    public void nineCaseMenuShowsTheConfiguredFunctionsAndOpensTheTappedOnesPage() throws Exception {
        // Widget 7 is the nine-case menu.
        config.setValue("home_model", "7");
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        List<String> shown = texts(home);
        // Each configured function's name must be among the texts on the home page.
        for (String name : new String[]{"自选", "行情", "期货交易", "开户", "资讯", "投资者教育"}) {
            assertTrue(name + " " + shown, shown.contains(name));
        }
        // nor 保证金 (2-59) and 推荐好友 (1-28), pages of the larger program
        assertFalse(shown.toString(), shown.contains("保证金") || shown.contains("推荐好友"));
        // 开户 asks for the camera first (CenterControlUtils), then opens the account-opening entry
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting the permissions first keeps the permission question from stopping the flow.
        icon(home, "开户").performClick();
        // The intents started before the account-opening one are skipped; if it never comes, next
        // ends null and the assertion throws a NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !FuturesOpenAccountActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(FuturesOpenAccountActivity.class.getName(), next.getComponent().getClassName());
        // 期货交易 (1-21): no user login needed (need_user_login=false), so the trade login (no trade account
        // logged in yet: an earlier test of this process may have left one)
        HsConfiguration.getInstance().getTradeInfoConfig().clearSession();
        // The trade page needs a trade login, so with the session cleared a tap must open the
        // trade login.
        icon(home, "期货交易").performClick();
        assertEquals(com.wellebex.trade.login.TradeLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // 自选 (1-7) is the quote tab of this main screen, opened on the my-stocks page
        icon(home, "自选").performClick();
        // The quote tab must now be the current view on the my-stocks page (1-21-31).
        assertEquals("1-21-31", UiManager.getInstance().getCurrentView().getPageId());
    }

    /**
     * Returns the parent of the first tv_icon_home label in tree order whose text equals the name;
     * views with that id are cast to TextView.
     */
    private static View icon(View home, String name) {
        for (View v : views(home)) {
            if (v.getId() == R.id.tv_icon_home && name.equals(((TextView) v).getText().toString())) {
                return (View) v.getParent();
            }
        }
        throw new AssertionError("no icon " + name);
    }

    /**
     * Checks that a second main screen builds its home page on itself and not on the first screen.
     */
    @Test
    public void aMainScreenStartedAfterTheFirstWasFinishedBuildsItsHomePageOnItself() throws Exception {
        // e.g. an offline pack installed: restartOfflineGMU clears the task and the start opens a new main screen
        config.setValue("home_model", "7");
        // The first screen is fully created and resumed before it is moved to the "my" tab.
        ActivityController<HsMainActivity> first = Robolectric.buildActivity(HsMainActivity.class).setup();
        // the user had moved to the "my" tab: the home page is off screen
        first.get().findViewById(R.id.main_down_layout).findViewWithTag("2-30-1").performClick();
        // The tab switch is posted, so the looper is idled before the screen is finished.
        shadowOf(Looper.getMainLooper()).idle();
        first.get().finish();
        // Drives the first screen through pause, stop and destroy, as the system would after
        // finish.
        first.pause().stop().destroy();

        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        // its widgets (the nine-case menu ...) start pages and show dialogs from the screen they were built on
        View home = ((ViewGroup) main.findViewById(R.id.main_up_layout)).getChildAt(0);
        // The home page (1-4) is the current view again after the new screen is set up.
        assertEquals("1-4", UiManager.getInstance().getCurrentView().getPageId());
        // Checked by identity: the home view's context must be the new screen itself, not the
        // destroyed first one.
        assertTrue(String.valueOf(home.getContext()), home.getContext() == main);
    }

    @Test
    public void myPageShowsTheLoggedInUserAndOpensTheirPersonalInformation() throws Exception {
        // A logged-in user is set in runtime config before the screen is built, so the "my" page
        // reads it.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_telephone", "13800138000");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "true");
        HsConfiguration.getInstance().setNickname("期货老王");
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        try {
            // The "my" tab is opened by its tag; its page is put in place once the looper is
            // idled.
            main.findViewById(R.id.main_down_layout).findViewWithTag("2-30-1").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View root = main.getWindow().getDecorView();
            List<String> shown = texts(root);
            // The phone is shown masked, with only its first three and last four digits.
            assertTrue(shown.toString(), shown.contains("138****8000"));
            assertTrue(shown.toString(), shown.contains("期货老王"));
            // my_person opens the personal information page.
            main.findViewById(R.id.my_person).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(NewPersonalInformationActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Both values are reset even if an assertion failed, so later tests start logged out.
            HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
            HsConfiguration.getInstance().getRuntimeConfig().setValue("user_telephone", "");
        }
    }

    @Test
    public void aFingerOnTheMyPagesLogOutWordAsksWhetherToLogOut() throws Exception {
        // The logged-in state must be set before the screen is built.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_telephone", "13800138000");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "true");
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        try {
            // Uses a touch on the window rather than performClick, so the tab gets the same events
            // a finger would give.
            tap(main.findViewById(R.id.main_down_layout).findViewWithTag("2-30-1"));
            // the user scrolls the my page down to the word and taps it
            ((android.widget.ScrollView) main.findViewById(R.id.myinfo_scollview)).fullScroll(View.FOCUS_DOWN);
            shadowOf(Looper.getMainLooper()).idle();
            tap(word(main.getWindow().getDecorView(), "退出登录"));
            // The latest dialog shown, which must be the log-out question.
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(ask), ask != null && ask.isShowing() && texts(ask.getWindow().getDecorView()).contains("是否退出登录"));
            // 确定 signs out: the masked number and the bell go with the signed-in head
            tap(word(ask.getWindow().getDecorView(), "确定"));
            TextView number = main.findViewById(R.id.myinfo_phone);
            // isShown is false once the view or any ancestor is not visible, so it covers the
            // whole signed-in head being hidden.
            assertFalse(number.getText() + " still shown", number.isShown());
            assertFalse("the bell still shown", main.findViewById(R.id.myinfo_message_view).isShown());
        } finally {
            // Reset even if an assertion failed, so later tests start logged out.
            HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
            HsConfiguration.getInstance().getRuntimeConfig().setValue("user_telephone", "");
        }
    }

    /** A finger's tap: a touch down and up given to the window at the view's middle. */
    private static void tap(View view) {
        // Finger is called with the view and does the touch; the idle that follows runs the click
        // work it posted.
        Finger.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An icon added on the icon settings screen must then show on a newly built home page.
     */
    @Test
    public void iconSettingsAddAnIconToMyAppsThatTheHomePageThenShows() throws Exception {
        // the icons of the server's group named by control_home_id ("my apps")
        View home = myAppsHome("开户");
        // Before the change, the home page's my-apps group does not hold the bank transfer icon.
        assertFalse(texts(home).contains("银期转账"));

        // The settings screen lists my apps, the common functions and the bank transfer entry.
        ControlHomeIconMoreSettingActivity settings = Robolectric.buildActivity(ControlHomeIconMoreSettingActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("我的应用", "常用功能", "银期转账")));
        TextView edit = settings.findViewById(R.id.right_tv);
        // The first tap on right_tv enters edit mode, and texts then lays the screen out again.
        edit.performClick();
        texts(root);
        // Clicks the parent row of every label with the icon's name, so all matches get a click.
        for (View v : views(root)) {
            if (v instanceof TextView && "银期转账".equals(((TextView) v).getText().toString())) {
                ((View) v.getParent()).performClick();
            }
        }
        // The second tap leaves edit mode; the label must read 编辑 again.
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());

        // A new main screen reads the saved icons, so the added one must appear there alongside
        // the old ones.
        HsMainActivity again = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        View home2 = again.getWindow().getDecorView();
        waitFor(() -> texts(home2).contains("银期转账"), home2);
        assertTrue(texts(home2).contains("开户"));
    }

    @Test
    public void onAFirstStartMyAppsShowWhileTheOperationCentreHasNoHomeBanners() throws Exception {
        // The server's home-integration page is turned into an ended one, so the operation centre
        // sends no home banners.
        serve("\"page\": \"control/home_integration\"", "\"page\": \"control/ended\"");
        // The cached icon lists are emptied, so the icons can only come from the server, as on a
        // first start.
        for (String key : new String[]{"home_integration", "home_column_icon", "my_choice_home_icon"}) {
            HsConfiguration.getInstance().getWinnerDataManager().getCacheManager().put(key, null);
        }
        // Passes once the my-apps icons show, even without banners.
        myAppsHome("开户");
    }

    @Test
    public void aFingerOnMyAppsMoreAppsOpensThemAndTheirBankTransferAsksForTheTradeLoginThatGoesOnToIt() throws Exception {
        // The more-apps screen is opened by a touch on its icon among the home page's my apps.
        View more = moreApps();
        // the title bar's 更多应用, 编辑, then each group's name above its icons
        assertEquals(java.util.Arrays.asList("更多应用", "编辑", "我的应用", "开户", "更多应用", "常用功能", "开户"), texts(more).subList(0, 7));
        // no trade account logged in (an earlier test of this process may have left one)
        HsConfiguration.getInstance().getTradeInfoConfig().clearSession();
        // With no trade session, the bank transfer tap must open the trade login.
        tap(word(more, "银期转账"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.wellebex.trade.login.TradeLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login is told, through next_activity_id, to go on to the bank page afterwards.
        assertEquals("bank", login.getStringExtra("next_activity_id"));
    }

    @Test
    public void aLoggedInUsersFingerOnMoreAppsBusinessOpensTheObmPageAtTheBackEndsAddressOnceThePermissionsAreGranted() throws Exception {
        // The user is logged in before the business entry is tapped.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_telephone", "13800138000");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "true");
        try {
            // The business entry starts BopActivity, which is then built from that intent.
            tap(word(moreApps(), "业务办理"));
            // BopActivity, given no address, builds it from new_fundmall_release and the device's report
            BopActivity bop = Robolectric.buildActivity(BopActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            // the permission question, recorded (its intent) after getLastRequestedPermission is set
            waitFor(() -> shadowOf(bop).peekNextStartedActivityForResult() != null && PackageManager.ACTION_REQUEST_PERMISSIONS
                    .equals(shadowOf(bop).peekNextStartedActivityForResult().intent.getAction()), bop.getWindow().getDecorView());
            // Grants exactly the permissions the screen asked for, then hands it a result with
            // every one granted.
            String[] asked = shadowOf(bop).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // 600 is the request code passed back to the screen.
            bop.onRequestPermissionsResult(600, asked, granted);
            Intent obm = shadowOf(bop).getNextStartedActivity();
            // With the permissions granted, the screen starts the OBM page.
            assertEquals(ObmActivity.class.getName(), obm.getComponent().getClassName());
            String url = obm.getStringExtra("webUrl");
            // The address begins with new_fundmall_release followed by the device report
            // parameter, and the server must answer it with the business page.
            assertTrue(url, url.startsWith(config.getConfig("new_fundmall_release") + "?uf20_app_sys_info="));
            assertTrue(fetch(url).contains("业务办理"));
        } finally {
            // Reset even if an assertion failed.
            HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
            HsConfiguration.getInstance().getRuntimeConfig().setValue("user_telephone", "");
        }
    }

    /** 更多应用 (ControlHomeIconMoreSettingActivity), opened by a finger on its icon among the home's my apps. */
    private View moreApps() throws Exception {
        // The word is looked up on the home page that myAppsHome returns once the icon shows.
        tap(word(myAppsHome("更多应用"), "更多应用"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ControlHomeIconMoreSettingActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the started intent and its window root is returned.
        return Robolectric.buildActivity(ControlHomeIconMoreSettingActivity.class, next).setup().get().getWindow().getDecorView();
    }

    /** The home page with its my-apps icons alone, once they show the word. */
    private View myAppsHome(String shown) throws Exception {
        // ServerAddr takes its addresses from the settings once, at a program start
        ServerAddr.controlAdActivityUrl = config.getConfig("tzyj_operation_managercenter_addr") + "/ad/activity/query";
        // Widget 23 is the my-apps icons alone; ServerAddr's advert address is set just before
        // this, since it is read from the settings only at a program start.
        config.setValue("home_model", "23");
        View home = Robolectric.buildActivity(HsMainActivity.class).setup().get().getWindow().getDecorView();
        // Returns only after the given word shows, or fails after about 5 s.
        waitFor(() -> texts(home).contains(shown), home);
        return home;
    }

    /**
     * Returns the first TextView in tree order whose whole text equals the word, and fails the
     * test if there is none.
     */
    private static View word(View root, String word) {
        for (View v : views(root)) {
            if (v instanceof TextView && word.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no " + word);
    }

    /**
     * The page list the modules load once a process (MainApplication, BusinessApplication, OpenAccountplication
     * .init); a test that starts PageConfig afresh in this process (CommonApplicationTest) drops it.
     */
    public static void pageListOfAStart() {
        // Each module's list is loaded only if its marker page (2-39, 1-90, 2-16, 1-21-1) is
        // missing, so repeated calls load nothing twice; if 2-39 is found, main_page_config is
        // skipped.
        PageConfig pages = PageConfig.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        String[] ids = {"2-39", "1-90", "2-16", "1-21-1"};
        int[] lists = {R.raw.main_page_config, R.raw.biz_page_config, R.raw.open_page_config, R.raw.trade_page_config};
        for (int i = 0; i < ids.length; i++) {
            if (pages.findPage(ids[i]) == null) {
                pages.loadRawPages(lists[i]);
            }
        }
    }

    /**
     * Depth-first, root first, and the same as the helper in MainScreensTest.
     */
    private static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static void waitFor(java.util.function.BooleanSupplier done, View home) throws InterruptedException {
        // Checks the condition before each round and runs at most 100 rounds of a 50 ms sleep and
        // a looper idle, about 5 s in all.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On failure, the message lists the texts the home page shows.
        assertTrue("timed out " + texts(home), done.getAsBoolean());
    }

    private static List<String> texts(View v) {
        // Only a view with no View parent is measured and laid out at 1080x1920; the recursive
        // calls on children skip this, so subviews are not laid out again at full-screen size.
        if (v.getParent() == null || !(v.getParent() instanceof View)) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        List<String> out = new ArrayList<>();
        // Collects texts root first; hidden and gone views are included, since visibility is not
        // checked.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
