package com.wellebex.quote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.business.utils.JPushUtils;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.quote.R;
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
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import stubs.servers.BackendServer;
import stubs.servers.QuoteServer;

/**
 * Price alerts: one added on AddMyStockYuJinActivity is stored by the warning server and listed on
 * YuJingManagerActivity, where a row's change button edits it on the server and the add button opens the add
 * screen again; a price ending in "." is refused
 * before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceAlertTest {

    private BackendServer backend;
    private QuoteServer quote;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer();
        int port = backend.start(0);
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
        DBUtils dbu = DBUtils.getInstance(app);
        dbu.save("param_quote_port", String.valueOf(quotePort), "0");
        dbu.save("param_warning_base_url", "http://127.0.0.1:" + port + "/warning/", "0");
        dbu.save("param_warning_token_url", "http://127.0.0.1:" + port + "/warning/warningToken", "0");
        CommonApplication.init(app);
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

    /** Runs the main looper until the condition holds (the HTTP replies come back on OkHttp threads). */
    private static void await(java.util.concurrent.Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 200 && !cond.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", cond.call());
    }

    @Test
    @Config(application = WinnerApplication.class)
    public void addAnAlertSeeItListedThenEditIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMyStockYuJinActivity.class);
        intent.putExtra("stock_key", new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        AddMyStockYuJinActivity add = Robolectric.buildActivity(AddMyStockYuJinActivity.class, intent).setup().get();
        add.priceUpperEdit.setText("3600");
        add.findViewById(R.id.add).performClick();
        await(() -> dialogText().contains("新增预警成功"));

        YuJingManagerActivity list = Robolectric.buildActivity(YuJingManagerActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.yujing_list);
        await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 1);
        View row = listView.getAdapter().getView(0, null, new FrameLayout(list));
        StringBuilder sb = new StringBuilder();
        collect(row, sb);
        assertTrue(sb.toString(), sb.toString().contains("3600"));
        assertEquals("rb2405", list.beans.get(0).getCode());
        // a tapped row's change button opens the edit window (FutureWarningWindow, editMode 1) with the alert's values;
        // its confirm sends updateRemindInfo for that alert, which the list then shows
        listView.performItemClick(row, 0, 0);
        listView.getAdapter().getView(0, null, new FrameLayout(list)).findViewById(R.id.change).performClick();
        View window = popup(R.id.warning_true);
        TextView upPrice = window.findViewById(R.id.edit_priceupest);
        assertEquals("3600", upPrice.getText().toString());
        upPrice.setText("3700");
        window.findViewById(R.id.warning_true).performClick();
        await(() -> dialogText().contains("修改预警成功"));
        YuJingManagerActivity again = Robolectric.buildActivity(YuJingManagerActivity.class).setup().get();
        await(() -> again.beans.size() == 1);
        assertEquals("3700", again.beans.get(0).getDate());
        // the manager's add button opens the add screen (page 2-8-18)
        list.findViewById(R.id.add_warning_btn).performClick();
        assertEquals(AddMyStockYuJinActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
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
}
