package com.wellebex.quote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.quote.QuoteLink;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.FutureWarningWindow;
import com.wellebex.winner.Finger;
import com.wellebex.winner.WinnerApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import stubs.servers.BackendServer;
import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;

/**
 * Price alerts: those added on AddMyStockYuJinActivity are stored by the warning server and listed on
 * YuJingManagerActivity, where a row's change button edits one on the server and the add button opens the add
 * screen again; a price ending in "." is refused
 * before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceAlertTest {

    private BackendServer backend;
    private QuoteServer quote;
    private int backendPort;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer();
        int port = backendPort = backend.start(0);
        quote = new QuoteServer();
        int quotePort = quote.start(0);
        Application app = RuntimeEnvironment.getApplication();
        Field init = CommonApplication.class.getDeclaredField("initialized");
        init.setAccessible(true);
        init.set(null, false);
        Field db = DBUtils.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        // the screens' UIUtils scale is measured once, on the screen of the first test that asked for it
        Field scale = UIUtils.class.getDeclaredField("instance");
        scale.setAccessible(true);
        scale.set(null, null);
        DBUtils dbu = DBUtils.getInstance(app);
        dbu.save("param_quote_port", String.valueOf(quotePort), "0");
        dbu.save("param_warning_base_url", "http://127.0.0.1:" + port + "/warning/", "0");
        dbu.save("param_warning_token_url", "http://127.0.0.1:" + port + "/warning/warningToken", "0");
        dbu.save("param_cloud_quote_unify_add", "http://127.0.0.1:" + port + "/cloudquote/", "0");
        CommonApplication.init(app);
        // the push stand-in's registration broadcast (sent at the program's start) is stored first, then replaced
        shadowOf(Looper.getMainLooper()).idle();
        app.getSharedPreferences(JPushUtils.getInstance().getPreferenceName(), Context.MODE_PRIVATE)
                .edit().putString("regId", "user-1").commit();
    }

    @After
    public void tearDown() {
        backend.stop();
        quote.stop();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (d != null && d.isShowing()) {
            collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The content of the latest shown window that holds the given view (a PopupWindow has no dialog to ask). */
    private static View popup(int id) throws Exception {
        Object wmg = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        java.util.List<View> views = ReflectionHelpers.getField(wmg, "mViews");
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null) {
                return views.get(i);
            }
        }
        throw new AssertionError("no window shows " + id);
    }

    /** A field of the user's alert of code that the back end keeps (historyRemindInfo). */
    private String onServer(String code, String field) throws Exception {
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + backendPort
                + "/warning/historyRemindInfo?userId=user-1").openStream()) {
            JSONArray items = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                if (code.equals(items.getJSONObject(i).getString("code"))) {
                    return items.getJSONObject(i).getString(field);
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the HTTP replies come back on OkHttp threads). */
    private static void await(java.util.concurrent.Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 200 && !cond.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", cond.call());
    }

    /** A finger's tap (down, up) at the middle of the view, given to its window. */
    private static void tap(View view) {
        Finger.tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // a list's item click comes after its pressed state
    }

    /** Adds an alert of code with its upper price on the add screen, opened with the contract as its screens open it. */
    private static void addAlert(String code, String market, String upPrice) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMyStockYuJinActivity.class);
        intent.putExtra("stock_key", new Stock(new StockInfoNew(code, 0, market)));
        AddMyStockYuJinActivity add = Robolectric.buildActivity(AddMyStockYuJinActivity.class, intent).setup().get();
        add.priceUpperEdit.setText(upPrice);
        add.findViewById(R.id.add).performClick();
        await(() -> dialogText().contains("新增预警成功"));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    @Config(application = WinnerApplication.class)
    public void addAnAlertSeeItListedThenEditIt() throws Exception {
        // code, market type, upper price saved, upper price edited
        String[][] alerts = {{"rb2405", "XSGE", "3600", "3700"}, {"i2409", "XDCE", "820.5", "830.5"}};
        for (String[] a : alerts) {
            addAlert(a[0], a[1], a[2]);
        }

        YuJingManagerActivity list = Robolectric.buildActivity(YuJingManagerActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.yujing_list);
        await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 2);
        StringBuilder sb = new StringBuilder();
        collect(listView.getAdapter().getView(1, null, new FrameLayout(list)), sb);
        assertTrue(sb.toString(), sb.toString().contains("3600"));
        assertEquals("rb2405", list.beans.get(1).getCode());
        // a tapped row's contract is looked up on the cloud quote service (v1/wizard) and its last price asked from
        // the quote server; the row's change button opens the edit window (FutureWarningWindow, editMode 1) with the
        // alert's values, where a tapped empty lower limit starts at that price; its confirm sends updateRemindInfo
        // for that alert with the contract's market type, and the list then shows the new values
        for (int i = 1; i >= 0; i--) { // the list shows the newest first
            String[] a = alerts[1 - i];
            listView.performItemClick(listView.getAdapter().getView(i, null, new FrameLayout(list)), i, i);
            await(() -> !list.stock.getStockTypeCode().isEmpty() && list.stock.getNewPrice() != 0);
            listView.getAdapter().getView(i, null, new FrameLayout(list)).findViewById(R.id.change).performClick();
            View window = popup(R.id.warning_true);
        System.out.println("DBG " + window + " " + window.findViewById(R.id.edit_priceupest) + " " + window.findViewById(R.id.warning_true));
            TextView upPrice = window.findViewById(R.id.edit_priceupest);
            assertEquals(a[2], upPrice.getText().toString());
            TextView lowPrice = window.findViewById(R.id.edit_price_lowest);
            lowPrice.performClick();
            assertEquals(String.valueOf(QuoteData.snapshot(QuoteLink.dataOf(quote).get(a[0])).last), lowPrice.getText().toString());
            window.findViewById(R.id.image_settting2).performClick();
            upPrice.setText(a[3]);
            window.findViewById(R.id.warning_true).performClick();
            await(() -> dialogText().contains("修改预警成功"));
            ShadowDialog.getLatestDialog().dismiss();
            assertEquals(a[1], onServer(a[0], "marketType"));
        }
        YuJingManagerActivity again = Robolectric.buildActivity(YuJingManagerActivity.class).setup().get();
        await(() -> again.beans.size() == 2);
        assertEquals("3700", again.beans.get(1).getDate());
        assertEquals("830.5", again.beans.get(0).getDate());
        // the manager's add button opens the add screen (page 2-8-18)
        list.findViewById(R.id.add_warning_btn).performClick();
        assertEquals(AddMyStockYuJinActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * 添加预警 opened with no contract (as the list's 添加 opens it), by finger: the search icon, the code typed on keys,
     * its result picked; 价格上限 then starts at that contract's last price, and ×, 3 6 0 0, 确定 and 保存预警 store the
     * alert on the warning server. Picked again, the contract's alert is loaded, and 保存预警 edits it.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void aContractPickedWithTheSearchIconIsTheOneAlerted() throws Exception {
        String last = String.valueOf(QuoteData.snapshot(QuoteLink.dataOf(quote).get("rb2405")).last);
        // the price 价格上限 starts at, the edit mode, what 保存预警 reports
        for (String[] round : new String[][] {{last, "0", "新增预警成功"}, {"3600", "1", "修改预警成功！"}}) {
            AddMyStockYuJinActivity add = Robolectric.buildActivity(AddMyStockYuJinActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            pick(add, "rb2405");
            assertEquals("RB2405", add.stockEdit.getText().toString());
            await(() -> add.stock.getNewPrice() != 0 && add.editMode == Integer.parseInt(round[1]));
            tap(add.priceUpperEdit);
            assertEquals(round[0], add.priceUpperEdit.getText().toString());
            tap(add.priceUpperClear);
            View[] keys = ReflectionHelpers.getField(add.priceKeyboard, "keyButtons");
            for (int key : new int[] {3, 6, 0, 0, 12}) { // 12: 确定
                tap(keys[key]);
            }
            tap(add.findViewById(R.id.add));
            await(() -> dialogText().contains(round[2]));
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals("3600", onServer("rb2405", "date"));
    }

    /** 添加预警's search icon by finger, the code typed on the contract keyboard's keys and its result picked. */
    private static void pick(AddMyStockYuJinActivity add, String code) throws Exception {
        tap(add.findViewById(R.id.image_settting0));
        View board = popup(R.id.clear_button);
        if (board.findViewById(R.id.clear_button).getVisibility() == View.VISIBLE) { // the code searched before
            tap(board.findViewById(R.id.clear_button));
        }
        for (char c : code.toCharArray()) {
            int key = KeyEvent.keyCodeFromString("KEYCODE_" + Character.toUpperCase(c));
            board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        ListView results = ReflectionHelpers.getField(add.stockKeyboard, "resultListView");
        await(() -> { // the row of code, not one of the search history shown before the keys
            StringBuilder row = new StringBuilder();
            if (results.getChildCount() > 0) {
                collect(results.getChildAt(0), row);
            }
            return row.toString().toUpperCase().contains(code.toUpperCase());
        });
        tap(results.getChildAt(0));
    }

    /**
     * A second contract picked on 添加预警 after one with a saved alert starts as a new alert: 价格上限 starts at its own
     * last price, 保存预警 adds it, and the first contract's alert stays as it was.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void aSecondContractPickedIsAddedBesideTheFirstOnesAlert() throws Exception {
        addAlert("rb2405", "XSGE", "3600");
        AddMyStockYuJinActivity add = Robolectric.buildActivity(AddMyStockYuJinActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pick(add, "rb2405");
        await(() -> add.editMode == 1);
        pick(add, "i2409");
        await(() -> "i2409".equalsIgnoreCase(add.stock.getCode()) && add.stock.getNewPrice() != 0);
        tap(add.priceUpperEdit);
        tap(((View[]) ReflectionHelpers.getField(add.priceKeyboard, "keyButtons"))[12]); // 确定
        tap(add.findViewById(R.id.add));
        await(() -> dialogText().contains("新增预警成功"));
        assertEquals("3600", onServer("rb2405", "date"));
        assertEquals(String.valueOf(QuoteData.snapshot(QuoteLink.dataOf(quote).get("i2409")).last), onServer("i2409", "date"));
    }

    /** A finger's tap on a row of the alert list expands it and loads its quote; its 修改 then edits that alert. */
    @Test
    @Config(application = WinnerApplication.class)
    public void aRowTappedByFingerExpandsAndItsChangeEditsTheAlert() throws Exception {
        addAlert("rb2405", "XSGE", "9999");
        YuJingManagerActivity list = Robolectric.buildActivity(YuJingManagerActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.yujing_list);
        await(() -> listView.getChildCount() == 1);
        tap(listView.getChildAt(0));
        await(() -> list.stock.getNewPrice() != 0);
        assertEquals(0, list.selectedIndex);
        // the open row, tapped, closes (its buttons take no tap's focus); tapped again, it opens
        tap(listView.getChildAt(0));
        assertEquals(View.GONE, listView.getChildAt(0).findViewById(R.id.gonelayout).getVisibility());
        tap(listView.getChildAt(0));
        tap(listView.getChildAt(0).findViewById(R.id.change));
        View window = popup(R.id.warning_true);
        System.out.println("DBG " + window + " " + window.findViewById(R.id.edit_priceupest) + " " + window.findViewById(R.id.warning_true));
        assertEquals("9999", ((TextView) window.findViewById(R.id.edit_priceupest)).getText().toString());
        tap(window.findViewById(R.id.warning_true));
        await(() -> dialogText().contains("修改预警成功"));
    }

    /** FunckPriceSet: the box stands for "昨收"; each click stores the other compare price, which a new screen shows. */
    @Test
    public void comparePriceSettingIsStoredOnEachClick() {
        FunckPriceSet set = Robolectric.buildActivity(FunckPriceSet.class).setup().get();
        assertTrue("nothing stored means 昨收", set.preSetCheckBox.isChecked());
        set.preSetCheckBox.performClick();
        assertEquals("昨结", HsConfiguration.getInstance().getRuntimeConfig().getValue("funck_price_compare"));
        FunckPriceSet again = Robolectric.buildActivity(FunckPriceSet.class).setup().get();
        assertTrue(!again.preSetCheckBox.isChecked());
        again.preSetCheckBox.performClick();
        assertEquals("昨收", HsConfiguration.getInstance().getRuntimeConfig().getValue("funck_price_compare"));
    }

    /** The detail screen's alert window (kept for its contract): confirmed empty it is refused, opened again with an upper price it saves. */
    @Test
    @Config(application = WinnerApplication.class)
    public void theAlertWindowSavesAfterAnEmptyConfirm() throws Exception {
        YuJingManagerActivity host = Robolectric.buildActivity(YuJingManagerActivity.class).setup().get();
        FutureWarningWindow alert = new FutureWarningWindow(host, new Stock(new StockInfoNew("rb2405", 0, "XSGE")), 0);
        alert.toggleVisibility();
        popup(R.id.warning_true).findViewById(R.id.warning_true).performClick();
        assertTrue(dialogText(), dialogText().contains("至少使用一个预警条件"));
        ShadowDialog.getLatestDialog().dismiss();
        alert.toggleVisibility();
        View window = popup(R.id.warning_true);
        ((TextView) window.findViewById(R.id.edit_priceupest)).setText("9999");
        window.findViewById(R.id.warning_true).performClick();
        await(() -> dialogText().contains("新增预警成功"));
    }

    /** A token reply without its data (the server refusing the token): the alert window asks again three times, then stops. */
    @Test
    @Config(application = WinnerApplication.class)
    public void aTokenReplyWithoutDataIsAskedAgainThreeTimesAtMost() throws Exception {
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        com.sun.net.httpserver.HttpServer token = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        token.createContext("/", ex -> {
            asked.incrementAndGet();
            byte[] body = "{\"success\":\"false\",\"msg\":\"token refused\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        token.start();
        String url = HsConfiguration.getInstance().getParamConfig().getValue("warning_token_url");
        try {
            HsConfiguration.getInstance().getParamConfig().setValue("warning_token_url",
                    "http://127.0.0.1:" + token.getAddress().getPort() + "/warningToken");
            android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            new FutureWarningWindow(host, new Stock(new StockInfoNew("rb2405", 0, "XSGE")), 0); // a new alert: the token query at once
            await(() -> asked.get() >= 4);
            Thread.sleep(500);
            assertEquals(4, asked.get());
        } finally {
            token.stop(0);
            HsConfiguration.getInstance().getParamConfig().setValue("warning_token_url", url);
        }
    }

    /** The alert window confirmed while its token request cannot reach the server: the user is told the network failed. */
    @Test
    @Config(application = WinnerApplication.class)
    public void aConfirmWhoseTokenRequestFailsTellsTheUser() throws Exception {
        String url = HsConfiguration.getInstance().getParamConfig().getValue("warning_token_url");
        try {
            HsConfiguration.getInstance().getParamConfig().setValue("warning_token_url",
                    "http://127.0.0.1:" + aPortNothingListensOn() + "/warningToken");
            YuJingManagerActivity host = Robolectric.buildActivity(YuJingManagerActivity.class).setup().get();
            FutureWarningWindow alert = new FutureWarningWindow(host, new Stock(new StockInfoNew("rb2405", 0, "XSGE")), 1);
            alert.toggleVisibility();
            View window = popup(R.id.warning_true);
            ((TextView) window.findViewById(R.id.edit_priceupest)).setText("9999");
            window.findViewById(R.id.warning_true).performClick();
            awaitTheNetworkErrorToast();
        } finally {
            HsConfiguration.getInstance().getParamConfig().setValue("warning_token_url", url);
        }
    }

    /** An alert saved on the add screen while the warning server cannot be reached: the user is told the network failed. */
    @Test
    public void aSaveThatCannotReachTheWarningServerTellsTheUser() throws Exception {
        String url = HsConfiguration.getInstance().getParamConfig().getValue("warning_base_url");
        try {
            HsConfiguration.getInstance().getParamConfig().setValue("warning_base_url",
                    "http://127.0.0.1:" + aPortNothingListensOn() + "/warning/");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMyStockYuJinActivity.class);
            intent.putExtra("stock_key", new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
            AddMyStockYuJinActivity add = Robolectric.buildActivity(AddMyStockYuJinActivity.class, intent).setup().get();
            add.priceUpperEdit.setText("3600");
            add.findViewById(R.id.add).performClick();
            awaitTheNetworkErrorToast();
        } finally {
            HsConfiguration.getInstance().getParamConfig().setValue("warning_base_url", url);
        }
    }

    /** The alert list opened while its list request cannot reach the warning server: the user is told the network failed. */
    @Test
    public void anAlertListThatCannotReachTheWarningServerTellsTheUser() throws Exception {
        String url = HsConfiguration.getInstance().getParamConfig().getValue("warning_base_url");
        try {
            HsConfiguration.getInstance().getParamConfig().setValue("warning_base_url",
                    "http://127.0.0.1:" + aPortNothingListensOn() + "/warning/");
            Robolectric.buildActivity(YuJingManagerActivity.class).setup();
            awaitTheNetworkErrorToast();
        } finally {
            HsConfiguration.getInstance().getParamConfig().setValue("warning_base_url", url);
        }
    }

    @Test
    public void aPriceEndingInADotIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMyStockYuJinActivity.class);
        intent.putExtra("stock_key", new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        AddMyStockYuJinActivity add = Robolectric.buildActivity(AddMyStockYuJinActivity.class, intent).setup().get();
        add.priceUpperEdit.setText("3600.");
        assertEquals("3600.", add.priceUpperEdit.getText().toString());
        add.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("不能有非法字符！"));
    }

    private static int aPortNothingListensOn() throws Exception {
        try (java.net.ServerSocket gone = new java.net.ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"))) {
            return gone.getLocalPort();
        }
    }

    private static void awaitTheNetworkErrorToast() throws Exception {
        await(() -> "网络异常,请检查网络!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
