package com.wellebex.webgmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.widget.FragmentWrapperActivity;
import com.wellebex.plugin.WellebexJSBridge;
import com.wellebex.servicegmu.RpcManager;
import com.wellebex.winner.ProgramStart;
import com.wellebex.winner.splash.SplashActivity;

import org.json.JSONObject;

import java.io.File;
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
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Opens startPage through GmuManager and returns the hosted page's WebView. */
    private WebView openPage(String startPage) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int result = GmuManager.getInstance().openGmu(host, "gmu://web?startPage=" + startPage);
        assertEquals(0, result);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FragmentWrapperActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FragmentWrapperActivity> page = Robolectric.buildActivity(FragmentWrapperActivity.class, next);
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
        File main = new File(HybridCore.getInstance().getContext().getFilesDir(), "gmu/main.gmu");
        main.getParentFile().mkdirs();
        byte[] unpacked = main.exists() ? Files.readAllBytes(main.toPath()) : null;
        Files.write(main.toPath(), "{\"name\":\"main\",\"config\":{\"disableH5JSAPI\":true}}".getBytes(StandardCharsets.UTF_8));
        SharedPreferencesManager.setPreferenceValue("jsapiPerSwitch", 1);
        try {
            assertEquals("10005", code(call(webView, "log.info", "b6", "{\"content\":\"x\"}")));
        } finally {
            SharedPreferencesManager.setPreferenceValue("jsapiPerSwitch", null);
            if (unpacked != null) {
                Files.write(main.toPath(), unpacked);
            } else {
                main.delete();
            }
        }
        assertEquals("0", code(call(webView, "log.info", "b7", "{\"content\":\"x\"}")));
    }

    private static String code(JSONObject answer) throws Exception {
        return answer.getJSONObject("info").getString("error_code");
    }
}
