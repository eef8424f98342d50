/*
 * Runs CommonApplication.init afresh inside one JVM by clearing its static state through
 * reflection. Each test then checks part of what init sets up: configuration values and their
 * persistence, the moving of stored login values, page ids to screens, the watch list, and
 * requests to a local BackendServer. setUp saves the PageConfig singleton before freshStart clears
 * it, and tearDown puts it back so later test classes keep their loaded pages. tearDown also stops
 * any server a test started. Background work is awaited by sleeping and polling, and Handler
 * replies are collected by draining the main looper.
 */
package com.wellebex.common.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.MyStockTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.servers.BackendServer;

/**
 * The core's start (CommonApplication.init) and the jobs it sets up: the configuration read from
 * res/raw/winner_config and the database, the watch list in the database, and the HTTP paths to
 * the back end (stubs.servers.BackendServer on 127.0.0.1, the program's settings pointed at it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonApplicationTest {

    private Application app;
    /**
     * Set only by the tests that need the back end; otherwise null, which tearDown checks.
     */
    private BackendServer server;
    /** The page lists the other test classes' module inits loaded once for this process. */
    private Object pagesOfThisProcess;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // instance is a private static field, so it is read by reflection before freshStart clears
        // it.
        Field pages = PageConfig.class.getDeclaredField("instance");
        pages.setAccessible(true);
        pagesOfThisProcess = pages.get(null);
        freshStart();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        // Restores only a PageConfig that existed before setUp; if there was none, the one this
        // test built stays.
        if (pagesOfThisProcess != null) {
            setStatic(PageConfig.class, "instance", pagesOfThisProcess);
        }
    }

    /** One process runs init once; each test is a new process start on its own files. */
    static void freshStart() throws Exception {
        // Clearing initialized is what lets the next init run again in this JVM.
        setStatic(CommonApplication.class, "initialized", false);
        Field db = DBUtils.class.getDeclaredField("instance");
        db.setAccessible(true);
        // The open database is closed before its singleton is dropped, so the next getInstance
        // opens it anew instead of leaving the old connection open.
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        setStatic(PageConfig.class, "instance", null);
    }

    /**
     * Sets a private static field by name, and null clears it; a wrong name throws
     * NoSuchFieldException.
     */
    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Test
    public void initReadsWinnerConfigAndKeepsAChangedSettingOverARestart() throws Exception {
        CommonApplication.init(app);
        assertSame(app, CommonApplication.getApplication());
        HsConfiguration conf = HsConfiguration.getInstance();
        ParamConfig params = conf.getParamConfig();
        assertEquals("future", conf.getAppType());
        assertEquals(5, params.getInt("kline_set_ma1"));
        // network_timeout is given in seconds; the link takes milliseconds
        assertEquals(30000, DtkConfig.getInstance().getTimeout());

        // The change is saved before the restart. The second init must therefore read 8 back over
        // the raw config's 5, while kline_set_ma2, which was never changed, still reads 10.
        params.setValue("kline_set_ma1", "8");
        conf.saveConfigs();
        freshStart();
        CommonApplication.init(app);
        assertEquals(8, HsConfiguration.getInstance().getParamConfig().getInt("kline_set_ma1"));
        assertEquals(10, HsConfiguration.getInstance().getParamConfig().getInt("kline_set_ma2"));
    }

    @Test
    public void aStartWithTheOperationCentreOnKeepsItsAdvertsAndNoticesForTheHomePage() throws Exception {
        // start(0) binds any free port and returns it; that port goes into the operation centre
        // address below.
        server = new BackendServer();
        int port = server.start(0);
        // the parameter server turned the operation centre on in an earlier run
        CommonApplication.init(app);
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.setValue("tzyj_operation_managercenter", "true");
        params.setValue("tzyj_operation_managercenter_addr", "http://127.0.0.1:" + port + "/operation");
        HsConfiguration.getInstance().saveConfigs();
        freshStart();
        // The second init sees the saved flag and address and fills the preferences in the
        // background, hence the polling below.
        CommonApplication.init(app);
        // AdvertiseHelper builds the home banner from "manager_center_ad"
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(app);
        // Waits up to about ten seconds (200 × 50 ms) until both preference strings are non-empty;
        // the empty default means not yet written.
        for (int i = 0; i < 200 && (prefs.getString("manager_center_ad", "").isEmpty()
                || prefs.getString("manager_center_notice", "").isEmpty()); i++) {
            Thread.sleep(50);
        }
        com.alibaba.fastjson.JSONArray ads = com.alibaba.fastjson.JSONArray.parseArray(prefs.getString("manager_center_ad", ""));
        // The three adverts and the notice text come from the stub back end's operation data.
        assertEquals(3, ads.size());
        assertEquals("开户有礼", ads.getJSONObject(0).getString("ad_name"));
        assertTrue(prefs.getString("manager_center_notice", ""), prefs.getString("manager_center_notice", "").contains("节假日交易安排"));
    }

    @Test
    public void initMovesTheLoginOfTheOldVersionFromTheDatabase() {
        // Values stored under op_station and VC-CERT before init must end up in the runtime config
        // under user_telephone and user_cert, and their database rows must be deleted.
        DBUtils db = DBUtils.getInstance(app);
        db.save("op_station", "13800000001", null);
        db.save("VC-CERT", "cert-1", null);
        CommonApplication.init(app);
        assertEquals("13800000001", HsConfiguration.getInstance().getRuntimeConfig().getString("user_telephone"));
        assertEquals("cert-1", HsConfiguration.getInstance().getRuntimeConfig().getString("user_cert"));
        assertNull(db.getValue("op_station"));
        assertNull(db.getValue("VC-CERT"));
    }

    @Test
    public void pageIdsOfTheRawPageConfigOpenTheirScreens() {
        CommonApplication.init(app);
        PageConfig pages = PageConfig.getInstance(app);
        // Loads the main module's raw page config on top of what init loaded; after that, 1-20-4
        // maps to AboutActivity.
        pages.loadRawPages(com.wellebex.main.R.raw.main_page_config);
        assertEquals(com.wellebex.setting.activity.AboutActivity.class, pages.getPageClass("1-20-4"));

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // forward copies the page entry's title into title_name and the id into activity_id on the
        // intent it starts.
        ForwardUtils.forward(screen, "1-20-4");
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.wellebex.setting.activity.AboutActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("关于", opened.getStringExtra("title_name"));
        assertEquals("1-20-4", opened.getStringExtra("activity_id"));

        // An id missing from the page config starts no screen and throws nothing.
        ForwardUtils.forward(screen, "9-99");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void watchListAddsRemovesAndKeepsGroups() {
        CommonApplication.init(app);
        // A second StockInfoNew with the same code and market counts as a duplicate, so addMyStock
        // returns false for it.
        StockInfoNew rb = new StockInfoNew("rb2405", 0, "XSGE");
        StockInfoNew m = new StockInfoNew("m2409", 0, "XDCE");
        assertTrue(MyStockTool.addMyStock(rb));
        assertFalse(MyStockTool.addMyStock(new StockInfoNew("rb2405", 0, "XSGE")));
        assertTrue(MyStockTool.addGroup("黑色"));
        assertFalse(MyStockTool.addGroup("黑色"));
        // Adding m to a group also puts it on the watch list, which is why the list holds two
        // entries below.
        assertTrue(MyStockTool.addStockToGroup("黑色", m));

        // newest first, and a code put in a group is watched too
        List<StockInfoNew> mine = MyStockTool.getMyStocks();
        assertEquals(2, mine.size());
        assertEquals("m2409", mine.get(0).getCode());
        assertEquals("黑色", MyStockTool.getGroupNameOf(m));
        assertEquals(MyStockTool.DEFAULT_GROUP, MyStockTool.getGroupNameOf(rb));

        // renameGroup returns the group names with the default group first.
        ArrayList<String> groups = MyStockTool.renameGroup("黑色", "黑色系");
        assertEquals(MyStockTool.DEFAULT_GROUP, groups.get(0));
        assertEquals("黑色系", groups.get(1));
        assertTrue(MyStockTool.groupContainsStock("黑色系", m));

        // removing takes the code out of every group
        assertTrue(MyStockTool.removeFromMyStocks(m));
        assertFalse(MyStockTool.groupContainsStock("黑色系", m));
        assertEquals(1, MyStockTool.getMyStocks().size());
        // Removing a code that is no longer watched returns false.
        assertFalse(MyStockTool.removeFromMyStocks(m));
    }

    @Test
    public void codeFileComesFromTheBackEndIntoTheCodeTable() throws Exception {
        // A temporary JSON file holds the code file info that BackendServer serves; the server is
        // built from its path.
        File data = File.createTempFile("backend", ".json");
        Files.write(data.toPath(), ("{\"codeFile\":{\"file_name\":\"outer_prod_code.xml\",\"update_time\":\"20261213\","
                + "\"markets\":[{\"market_name\":\"测试交易所\",\"market_type\":\"XTST\",\"members\":["
                + "{\"prod_code\":\"tt2601\",\"prod_name\":\"测试2601\",\"prod_name_ext\":\"测试\","
                + "\"jsd_prod_code\":\"TTX2601\",\"amount_per_hand\":\"7\",\"futu_price_step\":\"0.5\"}]}]}}")
                .getBytes(StandardCharsets.UTF_8));
        server = new BackendServer(data.toPath());
        int port = server.start(0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CommonApplication.init(app);
        HsConfiguration conf = HsConfiguration.getInstance();
        // Set after init, so requestCodeFile below sends its info request to the stub.
        conf.getParamConfig().setValue("code_file_info_url", "http://127.0.0.1:" + port + "/api/codefile/info");

        conf.getCodeFileConfig().requestCodeFile();
        CodeMessage code = null;
        // The code table fills in the background and getCodeMessages may be null until then.
        // Lookup uses the upper-case key TT2601, although the file gives tt2601.
        for (int i = 0; i < 200 && code == null; i++) {
            Thread.sleep(50);
            HashMap<String, CodeMessage> codes = conf.getCodeMessages();
            code = codes == null ? null : codes.get("TT2601");
        }
        assertNotNull("code file not loaded", code);
        // The file's string "7" for amount_per_hand reads as the int 7.
        assertEquals(7, code.getAmountPerHand());
        assertEquals("测试交易所", code.getMarketName());
        // The jsd_prod_code TTX2601 maps to the very same CodeMessage object, so both keys reach
        // one entry.
        assertSame(code, conf.getCodeMessages().get("TTX2601"));
    }

    @Test
    public void checkCodeRequestReachesTheBackEndAndReportsRefusalAndNoServer() throws Exception {
        server = new BackendServer();
        int port = server.start(0);
        CommonApplication.init(app);
        HsConfiguration.getInstance().getParamConfig().setValue("check_code_url", "http://127.0.0.1:" + port + "/api/checkcode");

        Map<String, String> form = new HashMap<>();
        form.put("mobile_tel", "13800000002");
        // The stub accepts this number: what 0 marks success, and obj echoes the number back.
        Message ok = send(form);
        assertEquals(0, ok.what);
        assertTrue(String.valueOf(ok.obj), String.valueOf(ok.obj).contains("13800000002"));

        form.put("mobile_tel", "12345");
        // The stub refuses this number: what is 1 and obj carries 10002.
        Message refused = send(form);
        assertEquals(1, refused.what);
        assertTrue(String.valueOf(refused.obj), String.valueOf(refused.obj).contains("10002"));

        // The field is nulled so tearDown does not stop the server twice. With no server
        // listening, the same form fails to connect and is also reported as what 1.
        server.stop();
        server = null;
        form.put("mobile_tel", "13800000002");
        assertEquals(1, send(form).what);
    }

    /**
     * Sends one check code request and returns the single message the main-thread Handler
     * received, waiting up to about ten seconds.
     */
    private static Message send(Map<String, String> form) throws InterruptedException {
        final List<Message> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The Message is copied because the looper recycles the original once
                // handleMessage returns.
                Message copy = new Message();
                copy.copyFrom(msg);
                got.add(copy);
            }
        };
        RequestAPI.requestCheckCode(form, handler);
        for (int i = 0; i < 200 && got.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one reply per request is expected; none, or a second one, fails here.
        assertEquals(1, got.size());
        return got.get(0);
    }
}
