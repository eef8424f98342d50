/*
 * Robolectric tests of the my-stocks list and its groups. Each test starts its own QuoteServer and
 * resets the CommonApplication, DBUtils and MyStockTool state, and tearDown stops the server and
 * restores the current group name. Screens are driven either by building adapter rows with getView
 * and calling performClick, or by Finger taps on laid-out rows through the window followed by
 * idling the main looper. The tests add a contract from the detail screen's menu, move rows to the
 * top, delete rows with the 确定 confirmation, and create, rename, fill, show and delete groups.
 * After each step they compare MyStockTool's stored order with the expected list.
 */
package com.wellebex.quote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.GroupIconAdapter;
import com.wellebex.quote.adapter.IconicAdapter;
import com.wellebex.quote.dialog.MyStockGroupListPopWindow;
import com.wellebex.quote.gtja.MainMarketActivity;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.quote.view.QuoteListView;
import com.wellebex.trade.TradeOrdersTest;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.servers.QuoteServer;

/**
 * My stocks: a contract added from the stock detail screen's "more" menu, others added as the market
 * list adds them, then reordered (to the top) and deleted on the edit screen, EditMyStockActivity; the
 * stored list follows each step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyStocksTest {

    /**
     * Each test gets its own server, started in setUp and stopped in tearDown.
     */
    private QuoteServer server;

    @Before
    public void setUp() throws Exception {
        server = new QuoteServer();
        int port = server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        Field init = CommonApplication.class.getDeclaredField("initialized");
        init.setAccessible(true);
        init.set(null, false);
        Field db = DBUtils.class.getDeclaredField("instance");
        db.setAccessible(true);
        // Closes the instance left by an earlier test before dropping it, so getInstance(app)
        // opens a new one on this Application.
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        // Saved before init so the start connects to this test's server.
        DBUtils.getInstance(app).save("param_quote_port", String.valueOf(port), "0");
        CommonApplication.init(app);
        // Clears stocks and groups stored by earlier tests so each test begins with an empty list.
        MyStockTool.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        // currentGroupName is static, so a group picked in one test would otherwise still be
        // current in the next.
        MyStockGroupListPopWindow.currentGroupName = MyStockTool.DEFAULT_GROUP;
    }

    /**
     * Gives the codes of my stocks in stored order, the order the assertions compare.
     */
    private static List<String> codes() {
        List<String> out = new ArrayList<>();
        for (StockInfoNew s : MyStockTool.getMyStocks()) {
            out.add(s.getCode());
        }
        return out;
    }

    @Test
    public void addFromTheDetailScreenThenReorderAndDeleteOnTheEditScreen() {
        StockInfoNew rb = new StockInfoNew("rb2405", 0, "XSGE");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", new Stock(rb));
        MyStockDetail53Activity detail = Robolectric.buildActivity(MyStockDetail53Activity.class, intent).setup().get();
        detail.findViewById(R.id.more_btn).performClick();
        // The popup is only created by the more button's click, so a null here means the menu
        // never opened.
        assertNotNull("more menu", detail.popupWindow);
        detail.popupWindow.getContentView().findViewById(R.id.add_my_stock_layout).performClick();
        assertTrue("added from the detail screen", MyStockTool.isInMyStocks(rb));

        // New stocks go first. After rb2405, IF2406 and m2409, the list is [m2409, IF2406,
        // rb2405].
        MyStockTool.addMyStock(new StockInfoNew("IF2406", 0, "CCFX"));
        MyStockTool.addMyStock(new StockInfoNew("m2409", 0, "XDCE"));
        assertEquals(java.util.Arrays.asList("m2409", "IF2406", "rb2405"), codes());

        EditMyStockActivity edit = Robolectric.buildActivity(EditMyStockActivity.class).setup().get();
        IconicAdapter adapter = (IconicAdapter) ((android.widget.ListView) edit.findViewById(R.id.edit_mystock_list))
                .getAdapter();
        FrameLayout parent = new FrameLayout(edit);
        // Row 2 is rb2405. Its setTop gives [rb2405, m2409, IF2406].
        adapter.getView(2, null, parent).findViewById(R.id.setTop).performClick();
        assertEquals(java.util.Arrays.asList("rb2405", "m2409", "IF2406"), codes());

        // Ticks row 1, m2409, then presses the delete bar, which asks for confirmation.
        adapter.getView(1, null, parent).findViewById(R.id.delete_stock).performClick();
        edit.findViewById(R.id.delete_btn_layout).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // The test does not rely on which bottom button carries 确定, so it checks both and clicks
        // the one whose text matches.
        for (int id : new int[] {R.id.dialog_trade_alert_bottom_left, R.id.dialog_trade_alert_bottom_right}) {
            TextView button = confirm.findViewById(id);
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        // Lets posted work from the confirmation run before the stored list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("rb2405", "IF2406"), codes());

        // the detail screen's menu now offers removal, which takes it out of my stocks
        detail.findViewById(R.id.more_btn).performClick();
        // With rb2405 already in my stocks, the same menu item now removes it.
        detail.popupWindow.getContentView().findViewById(R.id.add_my_stock_layout).performClick();
        assertFalse(MyStockTool.isInMyStocks(rb));
    }

    /** 自选编辑 by finger: two contracts ticked, then 删除 and its 确定 take both out of my stocks. */
    @Test
    public void twoContractsTickedByFingerAreDeleted() {
        // Stored as [m2409, IF2406, rb2405]. Ticking rows 0 and 2 removes m2409 and rb2405 and
        // leaves IF2406.
        for (String[] c : new String[][] {{"rb2405", "XSGE"}, {"IF2406", "CCFX"}, {"m2409", "XDCE"}}) {
            MyStockTool.addMyStock(new StockInfoNew(c[0], 0, c[1]));
        }
        EditMyStockActivity edit = Robolectric.buildActivity(EditMyStockActivity.class).setup().get();
        // Idling lets the list lay out its rows, since getChildAt only returns rows that exist as
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        deleteTicked(edit, 0, 2);
        assertEquals(Arrays.asList("IF2406"), codes());
    }

    /** 自选编辑's 置顶 by finger on the last row, then back: the 自选 list, shown again, has that contract first. */
    @Test
    public void setTopByFingerThenTheMyStockListShowsItFirst() {
        for (String[] c : new String[][] {{"rb2405", "XSGE"}, {"IF2406", "CCFX"}, {"m2409", "XDCE"}}) {
            MyStockTool.addMyStock(new StockInfoNew(c[0], 0, c[1]));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMarketActivity.class);
        intent.putExtra("fu_quote_market_type", "market_mystock");
        ActivityController<MainMarketActivity> market = Robolectric.buildActivity(MainMarketActivity.class, intent).setup();
        // The market page is paused as if covered by the edit screen. Resuming it later makes it
        // show the list again.
        market.pause();
        EditMyStockActivity edit = Robolectric.buildActivity(EditMyStockActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Stored order is [m2409, IF2406, rb2405], so row 2 is rb2405.
        tap(((android.widget.ListView) edit.findViewById(R.id.edit_mystock_list)).getChildAt(2).findViewById(R.id.setTop));
        tap(edit.getWindow().getDecorView().findViewWithTag("head_btn_back"));
        assertTrue(edit.isFinishing());
        market.resume();
        // The resumed page's reload may be posted, so the looper is idled before reading its rows.
        shadowOf(Looper.getMainLooper()).idle();
        List<QuoteListModel> rows = quoteList(market.get().getWindow().getDecorView()).getDataList();
        assertEquals("rb2405", rows.get(0).getStockData().getCode());
    }

    /** The quote list a screen shows. */
    private static QuoteListView quoteList(View view) {
        // Searches the view tree for the first view of that class.
        return (QuoteListView) TradeOrdersTest.find(view, QuoteListView.class);
    }

    /** A finger's tap (down, up) at the middle of the view, given to its window. */
    private static void tap(View view) {
        Finger.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the edit list's rows by finger, then 删除 and its 确定. */
    private static void deleteTicked(android.app.Activity screen, int... rows) {
        // Rows must already be laid out, as getChildAt is used. Taps go through the window, unlike
        // performClick.
        android.widget.ListView list = screen.findViewById(R.id.edit_mystock_list);
        for (int row : rows) {
            tap(list.getChildAt(row).findViewById(R.id.delete_stock));
        }
        tap(screen.findViewById(R.id.delete_btn_layout));
        ArrayList<View> ok = new ArrayList<>();
        // Taps the first view in the confirmation dialog whose text matches 确定.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        tap(ok.get(0));
    }

    /**
     * Clicks the nearest view, starting from the first one showing text, that has a click
     * listener. This covers labels inside clickable containers. The walk up through the parents
     * assumes such a view exists.
     */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        View v = found.get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Groups: the 自选 page's title shows the group list, whose 编辑分组 opens the group screen; there a
     * new group is made (header "+", proposed name 自选1) and renamed, a contract put into it from the
     * detail screen's "more" menu, shown as its own tab on the edit screen and, once picked in the group
     * list, on the 自选 page; then deleted.
     */
    @Test
    public void makeRenameFillShowAndDeleteAGroup() {
        HsConfiguration.getInstance().setForwardMsg(null); // a new process: no forward within the last second
        Intent market = new Intent(RuntimeEnvironment.getApplication(), MainMarketActivity.class);
        market.putExtra("fu_quote_market_type", "market_mystock");
        View screen = Robolectric.buildActivity(MainMarketActivity.class, market).setup().get().getWindow().getDecorView();
        // Tapping the title opens the group list as a popup, read back as the application's latest
        // popup window. groupList is reused further down.
        tap(screen.findViewById(R.id.title_text));
        PopupWindow groupList = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(groupList.getContentView().findViewById(R.id.edit_group));
        EditMyGroupctivity groups = Robolectric.buildActivity(EditMyGroupctivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The header's add button is found by its tag. The dialog proposes the name 自选1, which is
        // confirmed unchanged.
        groups.getWindow().getDecorView().findViewWithTag("edit_group_add").performClick();
        FutureTradeDialog input = FutureTradeDialog.getInstance();
        assertEquals("自选1", input.getInputView().getText().toString());
        input.getConfirmButton().performClick();
        assertEquals(Arrays.asList("我的自选", "自选1"), MyStockTool.getGroupNames());

        GroupIconAdapter adapter = (GroupIconAdapter) ((android.widget.ListView) groups
                .findViewById(R.id.edit_mystock_list)).getAdapter();
        FrameLayout parent = new FrameLayout(groups);
        // Row 0 is 我的自选, so row 1 is the new group. Its rename button reuses the same dialog
        // instance.
        adapter.getView(1, null, parent).findViewById(R.id.eidtId).performClick();
        input.getEditText().setText("能源");
        input.getConfirmButton().performClick();
        assertEquals(Arrays.asList("我的自选", "能源"), MyStockTool.getGroupNames());

        // IF2406 goes into my stocks directly. rb2405 is then added through the detail screen's
        // add-to-group item.
        MyStockTool.addMyStock(new StockInfoNew("IF2406", 0, "CCFX"));
        StockInfoNew rb = new StockInfoNew("rb2405", 0, "XSGE");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", new Stock(rb));
        MyStockDetail53Activity detail = Robolectric.buildActivity(MyStockDetail53Activity.class, intent).setup().get();
        detail.findViewById(R.id.more_btn).performClick();
        detail.popupWindow.getContentView().findViewById(R.id.add_to_group_layout).performClick();
        // Item 0 of the dialog's list is taken as the only user group, 能源. The next two assertions
        // show that rb2405 lands both in that group and at the top of my stocks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(Arrays.asList("rb2405"), codesOf(MyStockTool.getGroupStocks("能源")));
        assertEquals(Arrays.asList("rb2405", "IF2406"), codes());

        EditMyStockActivity edit = Robolectric.buildActivity(EditMyStockActivity.class).setup().get();
        // Switches the edit screen to the 能源 tab by its text, where only rb2405 should be listed.
        click(edit.findViewById(R.id.my_stock_tab), "能源");
        IconicAdapter stocks = (IconicAdapter) ((android.widget.ListView) edit.findViewById(R.id.edit_mystock_list))
                .getAdapter();
        assertEquals(1, stocks.getCount());

        ArrayList<View> energy = new ArrayList<>();
        // The group list popup opened at the start still holds a 能源 entry. Tapping it makes the 自选
        // page show that group's contracts.
        groupList.getContentView().findViewsWithText(energy, "能源", View.FIND_VIEWS_WITH_TEXT);
        tap(energy.get(0));
        List<String> shown = new ArrayList<>();
        for (QuoteListModel m : quoteList(screen).getDataList()) {
            shown.add(m.getStockData().getCode());
        }
        assertEquals(Arrays.asList("rb2405"), shown);

        // The group adapter built earlier is reused. Row 1, 能源, is ticked and then deleted through
        // the 确定 confirmation.
        adapter.getView(1, null, parent).findViewById(R.id.delete_stock).performClick();
        groups.findViewById(R.id.delete_btn_layout).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.dialog_trade_alert_bottom_left, R.id.dialog_trade_alert_bottom_right}) {
            TextView button = confirm.findViewById(id);
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("我的自选"), MyStockTool.getGroupNames());
        // a new group under the deleted one's name starts empty
        groups.getWindow().getDecorView().findViewWithTag("edit_group_add").performClick();
        input.getInputView().setText("能源");
        input.getConfirmButton().performClick();
        assertEquals(Arrays.asList("我的自选", "能源"), MyStockTool.getGroupNames());
        assertTrue(MyStockTool.getGroupStocks("能源").isEmpty());
    }

    /** 编辑分组's 置顶 by finger on 金属, the last row: it is saved next after 我的自选, which stays first. */
    @Test
    public void setTopOnAGroupByFingerSavesItNextAfterMyStocks() {
        // The names become [我的自选, 能源, 金属], so row 2 is 金属.
        MyStockTool.addGroup("能源");
        MyStockTool.addGroup("金属");
        EditMyGroupctivity groups = Robolectric.buildActivity(EditMyGroupctivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(((android.widget.ListView) groups.findViewById(R.id.edit_mystock_list)).getChildAt(2).findViewById(R.id.settop));
        assertEquals(Arrays.asList("我的自选", "金属", "能源"), MyStockTool.getGroupNames());
    }

    /** 编辑分组 by finger: 置顶 on 农产品, then 能源 ticked, 删除 and 确定; the rows show the saved order. */
    @Test
    public void setTopThenDeleteAGroupByFingerShowsTheSavedOrder() {
        // The names become [我的自选, 能源, 贵金属, 农产品]. Moving row 3 to the top gives [我的自选, 农产品, 能源,
        // 贵金属], and deleting row 2, 能源, leaves [我的自选, 农产品, 贵金属].
        for (String g : new String[] {"能源", "贵金属", "农产品"}) {
            MyStockTool.addGroup(g);
        }
        EditMyGroupctivity groups = Robolectric.buildActivity(EditMyGroupctivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView list = groups.findViewById(R.id.edit_mystock_list);
        tap(list.getChildAt(3).findViewById(R.id.settop));
        deleteTicked(groups, 2);
        assertEquals(Arrays.asList("我的自选", "农产品", "贵金属"), MyStockTool.getGroupNames());
        List<String> rows = new ArrayList<>();
        // Reads the shown row names after the delete and compares them with the saved order.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.stock_name)).getText().toString());
        }
        assertEquals(MyStockTool.getGroupNames(), rows);
    }

    /** The new-group dialog refuses an empty name and one already in use, with the code's messages. */
    @Test
    public void newGroupRefusesEmptyAndDuplicateNames() {
        MyStockTool.addGroup("能源");
        EditMyGroupctivity groups = Robolectric.buildActivity(EditMyGroupctivity.class).setup().get();
        // Each case pairs a typed name with the toast it should raise. After each refusal the
        // dialog must stay open and the group names stay unchanged.
        for (String[] c : new String[][] {{"", "分组名称不能为空"}, {"能源", "分组已经存在，请重新编辑"}}) {
            groups.getWindow().getDecorView().findViewWithTag("edit_group_add").performClick();
            FutureTradeDialog.getInstance().getInputView().setText(c[0]);
            FutureTradeDialog.getInstance().getConfirmButton().performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertTrue("dialog stays open", FutureTradeDialog.getInstance().isShowing());
        }
        assertEquals(Arrays.asList("我的自选", "能源"), MyStockTool.getGroupNames());
    }

    /**
     * Returns the codes of the given list in its order, as codes() does for my stocks.
     */
    private static List<String> codesOf(List<StockInfoNew> list) {
        List<String> out = new ArrayList<>();
        for (StockInfoNew s : list) {
            out.add(s.getCode());
        }
        return out;
    }
}
