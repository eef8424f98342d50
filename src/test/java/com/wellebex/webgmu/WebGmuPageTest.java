package com.wellebex.webgmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.JSAPIManager;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.widget.FragmentWrapperActivity;
import com.wellebex.gmubase.widget.pullrefresh.XPullRefreshView;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;
import com.wellebex.main.application.MainApplication;
import com.wellebex.plugin.WellebexJSBridge;
import com.wellebex.pushgmu.HLJPUSHManager;
import com.wellebex.servicegmu.OfflinePackConstants;
import com.wellebex.servicegmu.RpcManager;
import com.wellebex.update.H5OfflinePackManager;
import com.wellebex.winner.ProgramStart;
import com.wellebex.winner.WinnerApplication;
import com.wellebex.winner.splash.SplashActivity;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import stubs.servers.BackendServer;

/**
 * The web container's jobs: a gmu:// address opens a hosted page (web.gmu -> WebGMUFragment in the wrapper
 * activity); the page's JavaScript calls through the "hsbridge" object reach each JSAPI class and are answered
 * back into the page with LightJSBridge.callbackFromNative; rpc.call goes out through RpcManager to the RPC
 * gateway (stubs/servers/BackendServer on 127.0.0.1) and its reply comes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebGmuPageTest {

    /** One back end for the class: the program reads its gateway settings once a process. */
    private static BackendServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // a new process: the program's start (WinnerApplication, where a test runs it) runs MainApplication.init
        ProgramStart.setStatic(MainApplication.class, "initialized", false);
        server = new BackendServer();
        base = "http://127.0.0.1:" + server.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        AppConfig.setConfig("webServerRoot", base + "/");
        // the light gateway settings the program keeps (auth, config and RPC gateway), pointed at the stub
        SharedPreferencesManager.setPreferenceValue("light_authgw_server", base);
        SharedPreferencesManager.setPreferenceValue("light_configgw_server", base);
        SharedPreferencesManager.setPreferenceValue("light_mgw_server", base);
        SharedPreferencesManager.setPreferenceValue("light_mgw_appsecret", "stub-mgw-secret"); // the stub's app.rpcAppSecret
        // a new process, whose start (the launcher's splash) sets up the RPC client from these settings
        ProgramStart.setStatic(RpcManager.class, "mInit", false);
        ProgramStart.setStatic(RpcManager.class, "mInstance", null);
        LightRequestHelper.SERVER_RPC_GW = "";
        ProgramStart.setStatic(HLJPUSHManager.class, "instance", null);
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** The page opened last by openPage. */
    private ActivityController<FragmentWrapperActivity> page;

    /** Opens startPage through GmuManager and returns the hosted page's WebView. */
    private WebView openPage(String startPage) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int result = GmuManager.getInstance().openGmu(host, "gmu://web?startPage=" + startPage);
        assertEquals(0, result);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FragmentWrapperActivity.class.getName(), next.getComponent().getClassName());
        page = Robolectric.buildActivity(FragmentWrapperActivity.class, next);
        page.create().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.get().getFragment() instanceof WebGMUFragment);
        WebView webView = ((WebGMUFragment) page.get().getFragment()).getWebView();
        assertNotNull(webView);
        // the page loads startPage as it is created
        assertEquals(startPage, shadowOf(webView).getLastLoadedUrl());
        page.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return webView;
    }

    /** Runs one JS call through the page's bridge and returns the answer the page gets back. */
    private JSONObject call(WebView webView, String action, String id, String args) throws Exception {
        WellebexJSBridge bridge = (WellebexJSBridge) shadowOf(webView).getJavascriptInterface("hsbridge");
        assertNotNull(bridge);
        bridge.exec(shadowOf(webView).getLastLoadedUrl(), action, id, args);
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:LightJSBridge.callbackFromNative(" + JSONObject.quote(id) + ",";
        assertTrue(js, js.startsWith(prefix));
        return new JSONObject(js.substring(prefix.length(), js.length() - 1));
    }

    @Test
    public void gmuUrlOpensHostedPageAndAJsapiCallIsAnswered() throws Exception {
        String startPage = base + "/education/index.html";
        WebView webView = openPage(startPage);

        JSONObject answer = call(webView, "log.info", "hsbcb_1", "{\"content\":\"page ready\"}");
        assertEquals("0", answer.getJSONObject("info").getString("error_code"));
    }

    /** Each JSAPI class the container carries answers the page: its result, or its own error for bad input. */
    @Test
    public void eachJsapiClassAnswersThePage() throws Exception {
        WebView webView = openPage(base + "/info/index.html");

        assertEquals("0", code(call(webView, "head.setTitle", "h1", "{\"title\":\"资讯\"}")));
        assertEquals("0", code(call(webView, "system.setSoftInputMode", "s1", "{\"mode\":\"resize\"}")));
        assertEquals("0", code(call(webView, "user.setInfo", "u1", "{\"uid\":\"10001\",\"nickname\":\"期货老张\"}")));
        JSONObject info = call(webView, "user.getInfo", "u2", "{}");
        assertEquals("10001", info.getJSONObject("data").getJSONObject("result").getString("uid"));
        assertEquals("10001", code(call(webView, "calendar.createEvent", "c1", "{\"title\":\"交割日\"}")));
        assertEquals("10001", code(call(webView, "push.setAlias", "p1", "{}")));
        assertEquals("10001", code(call(webView, "overlay.show", "o1", "{\"dataType\":\"url\"}")));
        assertEquals("10000", code(call(webView, "nosuchmodule.run", "n1", "{}")));
    }

    /**
     * Push from a page: the alias and the tags it sets go to JPush, which keeps them and answers the page with them;
     * a message JPush broadcasts reaches the page's listener.
     */
    @Test
    public void pageSetsAliasAndTagsAndGetsAPushMessage() throws Exception {
        WebView webView = openPage(base + "/info/index.html");
        assertEquals("0", code(call(webView, "push.setAlias", "p1", "{\"alias\":\"u10001\"}")));
        assertEquals("0", code(call(webView, "push.deleteTags", "p2", "{\"tags\":[]}")));  // none left
        assertEquals("0", code(call(webView, "push.addTags", "p3", "{\"tags\":[\"rb\",\"au\",\"IF\"]}")));
        assertEquals("0", code(call(webView, "push.deleteTags", "p4", "{\"tags\":[\"rb\"]}")));
        JSONObject tags = call(webView, "push.getTags", "p5", "{}").getJSONObject("data");
        assertEquals(2, tags.getJSONArray("tags").length());
        assertTrue(tags.toString(), tags.toString().contains("\"au\"") && tags.toString().contains("\"IF\""));

        assertEquals("0", code(call(webView, "push.addEventListener", "p6", "{}")));
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.MESSAGE", "rb2405 明日交割"));
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:LightJSBridge.callbackFromNative(\"p6\",";
        assertTrue(js, js.startsWith(prefix));
        JSONObject message = new JSONObject(js.substring(prefix.length(), js.length() - 1)).getJSONObject("data");
        assertEquals("message", message.getString("type"));
        assertEquals("rb2405 明日交割", message.getJSONObject("extras").getString("cn.jpush.android.MESSAGE"));
    }

    /**
     * A page deletes one tag by its name given as a string, and only that tag goes; a message JPush broadcasts
     * once the page has closed, with no page current, is dropped.
     */
    @Test
    public void pageDeletesOneTagByNameAndAMessageWithNoPageIsDropped() throws Exception {
        WebView webView = openPage(base + "/info/index.html");
        assertEquals("0", code(call(webView, "push.addTags", "t1", "{\"tags\":[\"rb\",\"au\"]}")));
        assertEquals("0", code(call(webView, "push.deleteTags", "t2", "{\"tags\":\"rb\"}")));
        assertEquals("[\"au\"]", call(webView, "push.getTags", "t3", "{}").getJSONObject("data").getJSONArray("tags").toString());

        assertEquals("0", code(call(webView, "push.addEventListener", "t4", "{}")));
        // the user leaves the app: back on each page until none is left (twice on the last one)
        PageManager pages = HybridCore.getInstance().getPageManager();
        for (int n = pages.getPageCount() + 1; n > 0; n--) {
            pages.backButtonClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(pages.getCurrentPage());
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.MESSAGE", "rb2405 明日交割"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A page gets the registration id JPush gave the installation at the program's start (MainApplication.init, run
     * by WinnerApplication): the same id again, and after a new start.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void pageGetsTheSameRegistrationId() throws Exception {
        // the web container of this start's Application, not of an earlier test's
        ProgramStart.setStatic(HybridCore.class, "sInstance", null);
        ProgramStart.setStatic(GmuManager.class, "mInit", false);
        ProgramStart.setStatic(GmuManager.class, "mInstance", null);
        setUp();
        WebView webView = openPage(base + "/info/index.html");
        String id = call(webView, "push.getRegistrationID", "r1", "{}").getJSONObject("data").getString("registrationID");
        assertFalse(id.isEmpty());
        assertEquals(id, call(webView, "push.getRegistrationID", "r2", "{}").getJSONObject("data").getString("registrationID"));
        setUp(); // a new start
        webView = openPage(base + "/info/index.html");
        assertEquals(id, call(webView, "push.getRegistrationID", "r3", "{}").getJSONObject("data").getString("registrationID"));
    }

    /** A page at the bare address of a flow-updated widget (no path), with the widget's files on the device, opens there. */
    @Test
    public void pageAtTheBareAddressOfAWidgetWithLocalFilesOpens() throws Exception {
        File widget = new File(HybridCore.getInstance().getContext().getFilesDir(), "data/news");
        widget.mkdirs();
        Files.write(new File(widget, "index.html").toPath(), "<html>资讯</html>".getBytes(StandardCharsets.UTF_8));
        try {
            H5ResourceUpdateSessionManager.getInstance();
            openPage("http://news." + H5ResourceUpdateSessionManager.urlMatchedHostString);
        } finally {
            Tool.deleteDir(widget);
        }
    }

    /** An ordinary page stays open once shown: a second later it has not closed itself. */
    @Test
    public void anOpenedPageStaysOpen() throws Exception {
        openPage(base + "/info/index.html");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(page.get().isFinishing());
    }

    /** rpc.call goes out through RpcManager to the RPC gateway (the stub) and the gateway's reply comes back. */
    @Test
    public void rpcCallReachesTheGatewayAndItsReplyReturnsToThePage() throws Exception {
        WebView webView = openPage(base + "/info/index.html");
        WellebexJSBridge bridge = (WellebexJSBridge) shadowOf(webView).getJavascriptInterface("hsbridge");
        bridge.exec(webView.getUrl(), "rpc.call", "r1",
                "{\"path\":\"msg/queryPushMsgPage\",\"method\":\"post\",\"data\":{\"push_user_id\":\"10001\"}}");
        String prefix = "javascript:LightJSBridge.callbackFromNative(\"r1\",";
        for (int i = 0; i < 100 && !shadowOf(webView).getLastLoadedUrl().startsWith(prefix); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String js = shadowOf(webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith(prefix));
        JSONObject answer = new JSONObject(js.substring(prefix.length(), js.length() - 1));
        assertEquals(answer.toString(), "0", code(answer));
        assertTrue(answer.toString(), answer.getJSONObject("data").getJSONArray("items").length() > 0);
    }

    /** A gmu address with its own page id gets its template's page class in the bundle built for it. */
    @Test
    public void bundleOfAnAddressWithAPageIdCarriesItsTemplatesClass() {
        android.os.Bundle bundle = GmuManager.getInstance().getGmuBundle("gmu://web#news?startPage=" + base + "/info/index.html");
        assertEquals(WebGMUFragment.class.getName(), bundle.getString("bundle_key_gmu_class"));
    }

    /** What the container refuses: unknown templates, malformed rpc.call arguments, and JSAPI when main.gmu disables it. */
    @Test
    public void badCallsGetTheirOwnErrors() throws Exception {
        WebView webView = openPage(base + "/info/index.html");
        assertEquals(-2, GmuManager.getInstance().openGmu(webView.getContext(), "gmu://nosuchtemplate?startPage=" + base + "/"));

        assertEquals("10001", code(call(webView, "rpc.call", "b1", "{\"path\":\"msg/queryPushMsgPage\"}")));
        assertEquals("10002", code(call(webView, "rpc.call", "b2", "{\"path\":\"msgquery\",\"method\":\"post\"}")));
        assertEquals("10002", code(call(webView, "rpc.call", "b3", "{\"path\":\"msg/v/query\",\"method\":\"get\"}")));
        assertEquals("10002", code(call(webView, "rpc.call", "b4", "{\"path\":\"msg/queryPushMsgPage\",\"method\":\"put\"}")));
        assertEquals("10002", code(call(webView, "rpc.call", "b5", "{\"path\":\"msg/query-page\",\"method\":\"post\"}")));

        // the JSAPI switch on, and the unpacked main.gmu turning H5 JSAPI off: the page's calls are refused
        withH5JsapiOff(() -> assertEquals("10005", code(call(webView, "log.info", "b6", "{\"content\":\"x\"}"))));
        assertEquals("0", code(call(webView, "log.info", "b7", "{\"content\":\"x\"}")));
    }

    /** With JSAPI rights on, an ordinary page's call goes by the page shown, not by an offline package's address it names. */
    @Test
    public void jsapiRightsGoByThePageShownNotByTheAddressItNames() throws Exception {
        WebView webView = openPage(base + "/info/index.html");
        SharedPreferencesManager prefs = new SharedPreferencesManager(HybridCore.getInstance().getContext());
        HashMap<String, List> granted = new HashMap<>();
        granted.put("news.vhost.light.com_1.0.0", Collections.singletonList("log"));  // the package news 1.0.0 may log
        prefs.saveListMapDataToSharePreference("light_jsapiPermission_map", granted);
        try {
            withH5JsapiOff(() -> {
                WellebexJSBridge bridge = (WellebexJSBridge) shadowOf(webView).getJavascriptInterface("hsbridge");
                bridge.exec("http://fallback.offline-a.example/news/1.0.0/index.html", "log.info", "g1", "{\"content\":\"x\"}");
                shadowOf(Looper.getMainLooper()).idle();
                String js = shadowOf(webView).getLastLoadedUrl();
                assertTrue(js, js.startsWith("javascript:LightJSBridge.callbackFromNative(\"g1\","));
                assertEquals("10005", code(new JSONObject(js.substring(js.indexOf(',') + 1, js.length() - 1))));
            });
        } finally {
            prefs.saveListMapDataToSharePreference("light_jsapiPermission_map", new HashMap<>());
        }
    }

    interface Check {
        void run() throws Exception;
    }

    /** Runs check with the JSAPI switch on and the unpacked main.gmu, where the container reads it, turning H5 JSAPI off. */
    private static void withH5JsapiOff(Check check) throws Exception {
        File main = new File(GmuManager.getInstance().getGmuFilePath(), "gmu/main.gmu");
        main.getParentFile().mkdirs();
        byte[] unpacked = main.exists() ? Files.readAllBytes(main.toPath()) : null;
        Files.write(main.toPath(), "{\"name\":\"main\",\"config\":{\"disableH5JSAPI\":true}}".getBytes(StandardCharsets.UTF_8));
        SharedPreferencesManager.setPreferenceValue("jsapiPerSwitch", 1);
        try {
            check.run();
        } finally {
            SharedPreferencesManager.setPreferenceValue("jsapiPerSwitch", null);
            if (unpacked != null) {
                Files.write(main.toPath(), unpacked);
            } else {
                main.delete();
            }
        }
    }

    /** With JSAPI rights on, a page on a host outside the gateway's H5 list is refused; one on a listed host is answered. */
    @Test
    public void jsapiRightsGoToPagesOnTheGatewaysH5HostsOnly() {
        List<String> h5list = LightRequestHelper.H5_DOMAIN_WHITE_LIST;
        LightRequestHelper.H5_DOMAIN_WHITE_LIST = Collections.singletonList("127.0.0.1");  // as the gateway's config gives it
        SharedPreferencesManager.setPreferenceValue("jsapiPerSwitch", 1);
        try {
            assertFalse(JSAPIManager.getInstance().requestAction("http://outside.example/info/index.html", "log"));
            assertTrue(JSAPIManager.getInstance().requestAction(base + "/info/index.html", "log"));
        } finally {
            SharedPreferencesManager.setPreferenceValue("jsapiPerSwitch", null);
            LightRequestHelper.H5_DOMAIN_WHITE_LIST = h5list;
        }
    }

    /**
     * A pull on the page asks the page whether it refreshes itself; when it does, its onPulldownRefresh gets the
     * callback that ends the pull through stopPulldownRefresh.
     */
    @Test
    public void pullRefreshIsHandedToThePageWithTheCallbackThatEndsIt() {
        WebView webView = openPage(base + "/info/index.html");
        XPullRefreshView pull = pullView(webView);
        pull.startRefresh();
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("handlePulldownRefreshEvent"));

        WebGMUFragment nativeSide = (WebGMUFragment) shadowOf(webView).getJavascriptInterface("callnativemethod");
        nativeSide.handlePulldownRefreshEvent("true");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:try{LightJSBridge.onPulldownRefresh(function(){window.callnativemethod.stopPulldownRefresh();})}catch(e){console.log('no defined onPulldownRefresh() function.'); };",
                shadowOf(webView).getLastLoadedUrl());
        nativeSide.stopPulldownRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pull.isRefreshing());
    }

    /** A failed load shows the error page; reloadCurrentPage, from the page or from the error page, drops it and loads the page again. */
    @Test
    public void reloadCurrentPageDropsTheErrorPageAndLoadsThePageAgain() throws Exception {
        String startPage = base + "/info/index.html";
        WebView webView = openPage(startPage);
        WebGMUFragment nativeSide = (WebGMUFragment) shadowOf(webView).getJavascriptInterface("callnativemethod");

        WebView errorPage = failLoad(webView);
        webView.loadUrl("javascript:void(0)");
        nativeSide.reloadCurrentPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, errorPage.getVisibility());
        assertEquals(startPage, shadowOf(webView).getLastLoadedUrl());

        errorPage = failLoad(webView);
        webView.loadUrl("javascript:void(0)");
        Object errorBridge = shadowOf(errorPage).getJavascriptInterface("callnativemethod");
        Method reload = errorBridge.getClass().getMethod("reloadCurrentPage");
        reload.setAccessible(true);
        reload.invoke(errorBridge);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, errorPage.getVisibility());
        assertEquals(startPage, shadowOf(webView).getLastLoadedUrl());
    }

    /** Without a network a started load that never finishes stops its loading animation after the timeout. */
    @Test
    public void loadingAnimationStopsAfterTheTimeoutWhenOffline() throws Exception {
        WebView webView = openPage(base + "/info/index.html");
        XPullRefreshView pull = pullView(webView);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        int children = pull.getChildCount();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, base + "/info/next.html", null);
        assertEquals(children + 1, pull.getChildCount());
        for (int i = 0; i < 200 && pull.getChildCount() > children; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(children, pull.getChildCount());
    }

    /** The app going to the background is told to the page. */
    @Test
    public void appGoingToTheBackgroundIsToldToThePage() {
        WebView webView = openPage(base + "/info/index.html");
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo behind = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        behind.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(behind));  // the app is no longer in front
        page.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:try{LightJSBridge.AppDidEnterBackground();}catch(e){}", shadowOf(webView).getLastLoadedUrl());
    }

    /** An office document opened as a page gets its file name (without extension) as the page title. */
    @Test
    public void officeDocumentPageIsTitledWithItsFileName() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(0, GmuManager.getInstance().openGmu(host, "gmu://web?startPage=" + base + "/files/quarterly-report.doc"));
        page = Robolectric.buildActivity(FragmentWrapperActivity.class, shadowOf(host).getNextStartedActivity());
        page.create().start().resume().visible();
        WebGMUFragment fragment = (WebGMUFragment) page.get().getFragment();
        for (int i = 0; i < 100 && !"quarterly-report".equals(String.valueOf(fragment.getHeader().getTitle())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("quarterly-report", String.valueOf(fragment.getHeader().getTitle()));
    }

    /**
     * A page whose offline package syncs first waits with its loading animation until the sync of its own
     * package ends; the end of another package's sync leaves it waiting.
     */
    @Test
    public void pageOfASyncingOfflinePackageWaitsForItsOwnSync() {
        H5OfflinePackManager.getInstance();  // reads the saved package list first
        H5OfflinePackManager.packMap.put("news.vhost.light.com", "{\"isSync\":true}");
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            assertEquals(0, GmuManager.getInstance().openGmu(host, "gmu://web?startPage=news.vhost.light.com/index.html"));
            page = Robolectric.buildActivity(FragmentWrapperActivity.class, shadowOf(host).getNextStartedActivity());
            page.create().start().resume().visible();
            shadowOf(Looper.getMainLooper()).idle();
            XPullRefreshView pull = pullView(((WebGMUFragment) page.get().getFragment()).getWebView());
            int waiting = pull.getChildCount();

            LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
            broadcasts.sendBroadcast(new Intent(OfflinePackConstants.ACTION_OFFLINE_PACK_UPDATE).putExtra("quote.vhost.light.com", 1));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(waiting, pull.getChildCount());

            broadcasts.sendBroadcast(new Intent(OfflinePackConstants.ACTION_OFFLINE_PACK_UPDATE).putExtra("news.vhost.light.com", 1));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(waiting - 1, pull.getChildCount());
        } finally {
            H5OfflinePackManager.packMap.remove("news.vhost.light.com");
        }
    }

    /** The same wait on a page opened as its own activity ends when its package's sync ends. */
    @Test
    public void activityPageOfASyncingOfflinePackageStopsWaitingWhenItsSyncEnds() {
        H5OfflinePackManager.getInstance();
        H5OfflinePackManager.packMap.put("news.vhost.light.com", "{\"isSync\":true}");
        try {
            WebGmuActivity activity = openActivityPage("news.vhost.light.com/index.html").get();
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                    new Intent(OfflinePackConstants.ACTION_OFFLINE_PACK_UPDATE).putExtra("news.vhost.light.com", 1));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isSyncFinish);
        } finally {
            H5OfflinePackManager.packMap.remove("news.vhost.light.com");
        }
    }

    /** A pull-area colour written as CSS writes it, which Android can't read, leaves the page as it was. */
    @Test
    public void pullAreaColourInCssFormLeavesThePageAsItWas() {
        WebView webView = openPage(base + "/info/index.html");
        WebGMUFragment nativeSide = (WebGMUFragment) shadowOf(webView).getJavascriptInterface("callnativemethod");
        nativeSide.setPulldownRefreshBGColor("rgb(240,240,240)");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.get().isFinishing());
    }

    /** A page that watches for screenshots gets the screen as base64 when the system adds a screenshot image. */
    @Test
    public void screenshotIsHandedToThePage() throws Exception {
        File webGmu = new File(HybridCore.getInstance().getContext().getFilesDir(), "gmu/web.gmu");
        webGmu.getParentFile().mkdirs();
        Files.write(webGmu.toPath(), "{\"name\":\"web\",\"config\":{\"observeScreenShot\":true},\"pages\":[{\"pageid\":\"web\"}]}"
                .getBytes(StandardCharsets.UTF_8));
        try {
            Robolectric.setupContentProvider(ScreenshotImages.class, MediaStore.AUTHORITY);
            WebView webView = openPage(base + "/info/index.html");
            RuntimeEnvironment.getApplication().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(webView).getLastLoadedUrl(),
                    shadowOf(webView).getLastLoadedUrl().startsWith("javascript:try{LightJSBridge.onScreenShot({\"screenShot\":\""));
        } finally {
            webGmu.delete();
        }
    }

    /** The system's image list with one screenshot just taken. */
    public static class ScreenshotImages extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor images = new MatrixCursor(projection);
            images.addRow(new Object[]{"/storage/emulated/0/Pictures/Screenshots/Screenshot_1.png", System.currentTimeMillis() / 1000 + 1});
            return images;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** The same jobs on a page opened as its own activity (gmu://webactivity -> WebGmuActivity). */
    @Test
    public void activityPageHandsPullRefreshToThePageAndReloadsAfterAnError() throws Exception {
        String startPage = base + "/info/index.html";
        WebGmuActivity activity = openActivityPage(startPage).get();
        WebView webView = activity.getWebView();
        activity.handlePulldownRefreshEvent("true");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:try{LightJSBridge.onPulldownRefresh(function(){window.callnativemethod.stopPulldownRefresh();})}catch(e){console.log('no defined onPulldownRefresh() function.'); };",
                shadowOf(webView).getLastLoadedUrl());

        WebView errorPage = failLoad(webView);
        webView.loadUrl("javascript:void(0)");
        activity.reloadCurrentPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, errorPage.getVisibility());
        assertEquals(startPage, shadowOf(webView).getLastLoadedUrl());

        errorPage = failLoad(webView);
        webView.loadUrl("javascript:void(0)");
        ((WebGmuActivity.HybridLightJSBridge) shadowOf(errorPage).getJavascriptInterface("callnativemethod")).reloadCurrentPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, errorPage.getVisibility());
        assertEquals(startPage, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void activityPageTellsTheBackgroundAndTitlesADocument() throws Exception {
        ActivityController<WebGmuActivity> controller = openActivityPage(base + "/info/index.html");
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo behind = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        behind.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(behind));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:try{LightJSBridge.AppDidEnterBackground();}catch(e){}",
                shadowOf(controller.get().getWebView()).getLastLoadedUrl());

        WebGmuActivity doc = openActivityPage(base + "/files/quarterly-report.xls").get();
        for (int i = 0; i < 100 && !"quarterly-report".equals(String.valueOf(doc.getHeader().getTitle())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("quarterly-report", String.valueOf(doc.getHeader().getTitle()));
    }

    /**
     * A file link followed without the storage right: the right is asked for, and once the user gives it the
     * file is read off the main thread (the file server answers only after the grant has returned) and saved.
     */
    @Test
    public void aDownloadAsksForTheStorageRightAndReadsTheFileOffTheMainThread() throws Exception {
        WebGmuActivity activity = openActivityPage(base + "/info/index.html").get();
        CountDownLatch granted = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        try (ServerSocket files = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread serving = new Thread(() -> {
                try (Socket s = files.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    while (!in.readLine().isEmpty()) { }
                    granted.await(5, TimeUnit.SECONDS);
                    answered.set(true);
                    s.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: 6\r\n\r\nreport".getBytes(StandardCharsets.ISO_8859_1));
                } catch (Exception e) {
                    // the test's assertions tell what went wrong
                }
            });
            serving.start();
            activity.startDownLoadFIile("", "http://127.0.0.1:" + files.getLocalPort() + "/report.txt", "report.txt");
            ShadowActivity.PermissionsRequest asked = null;
            for (int i = 0; i < 100 && (asked = shadowOf(activity).getLastRequestedPermission()) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull("the storage right is asked for", asked);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            assertFalse("the file is read on the main thread", answered.get());
            granted.countDown();
            serving.join(5000);
            File saved = new File(activity.getExternalFilesDir("download"), "report.txt");
            for (int i = 0; i < 100 && saved.length() < 6; i++) {
                Thread.sleep(50);
            }
            assertEquals("report", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        }
    }

    private ActivityController<WebGmuActivity> openActivityPage(String startPage) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(0, GmuManager.getInstance().openGmu(host, "gmu://webactivity?startPage=" + startPage));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebGmuActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<WebGmuActivity> controller = Robolectric.buildActivity(WebGmuActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Fails the main-frame load of webView and returns the error page the fragment shows for it. */
    private static WebView failLoad(WebView webView) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(webView.getUrl()); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "refused"; }
        };
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, error);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = (ViewGroup) webView.getRootView();
        WebView errorPage = findOtherWebView(container, webView);
        assertNotNull(errorPage);
        assertEquals(View.VISIBLE, errorPage.getVisibility());
        return errorPage;
    }

    private static WebView findOtherWebView(View view, WebView not) {
        if (view instanceof WebView && view != not && view.getVisibility() == View.VISIBLE) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findOtherWebView(((ViewGroup) view).getChildAt(i), not);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static XPullRefreshView pullView(View view) {
        while (!(view instanceof XPullRefreshView)) {
            view = (View) view.getParent();
        }
        return (XPullRefreshView) view;
    }

    private static String code(JSONObject answer) throws Exception {
        return answer.getJSONObject("info").getString("error_code");
    }
}
