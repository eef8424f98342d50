/*
 * Robolectric tests that build pages of the main module, then check the texts they show and the
 * activity a tap starts. Each test first sets values in the process-wide HsConfiguration (runtime,
 * param or user config), builds the activity with setup, and reads either the collected TextView
 * strings or the shadow's next started intent. Tests that change a param value restore it in
 * finally, because later tests in the same process read the same singleton. Tests that forward
 * between pages first clear the last forward message and load the page lists through
 * HomeWidgetsTest.pageListOfAStart. views flattens the view tree root first; texts lays the root
 * out at 1080x1920 before reading it.
 */
package com.wellebex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.activity.MonneyCalendarActivity;
import com.wellebex.main.baseView.HomeWidgetsTest;
import com.wellebex.main.oil.YuanYouActivity;
import com.wellebex.main.problemCollection.ProblemCollectionActivity;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.main.friends.MoreShareList;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.quote.activity.FunckPriceSet;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.KlineDateSetActivity;
import com.wellebex.quote.activity.KlineSetActivity;
import com.wellebex.setting.activity.SiteSelectActivity;
import com.wellebex.setting.activity.UserSetActivity;
import com.wellebex.setting.activity.UserSetOtherActivity;
import com.wellebex.setting.activity.UserSetQuoteActivity;
import com.wellebex.setting.activity.UserSetTradeActivity;
import com.wellebex.trade.more.TradeMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import stubs.servers.BackendServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pages of the main part's page list (main_page_config): problem collection, the crude-oil page, settings, invites. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainScreensTest {

    /**
     * The problem-collection page is built from runtime config alone; no server is involved.
     */
    @Test
    public void problemCollectionListsTheSiteInUseAndTheUsersPhone() {
        // site_current holds comma-separated host:port:name entries, and the page is expected to
        // show the first entry's host and name as separate texts.
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("site_current", "127.0.0.1:9101:主站,127.0.0.1:9102:备用");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_telephone", "13800138000");
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("is_activated", "true");
        // page 1-20-15, the settings' "problem collection" entry
        ProblemCollectionActivity page = Robolectric.buildActivity(ProblemCollectionActivity.class).setup().get();
        // texts includes views that are not visible, so these checks prove the strings are in the
        // tree, not that they are on screen.
        List<String> rows = texts(page.getWindow().getDecorView());
        // the first address of the site list, split into its address and its name
        assertTrue(rows.toString(), rows.contains("127.0.0.1"));
        assertTrue(rows.toString(), rows.contains("主站"));
        assertTrue(rows.toString(), rows.contains("13800138000"));
    }

    /**
     * The crude-oil page lists its functions from yuanyou_added_function, and this test appends
     * one more entry in the same "page id:name" form after a comma.
     */
    @Test
    public void crudeOilPageShowsItsFunctionsAndATapOpensTheFunctionsPageAndClosesIt() {
        // The shipped value is kept so finally can put it back for the tests that follow.
        String added = HsConfiguration.getInstance().getParamConfig().getConfig("yuanyou_added_function");
        // an added function whose id is a page of the page list
        HsConfiguration.getInstance().getParamConfig().setValue("yuanyou_added_function", added + ",2-39:财经日历");
        HsConfiguration.getInstance().setForwardMsg(null); // a new process: no forward within the last second
        // The added entry's page id has to resolve in the page list; otherwise its tap has no page
        // to open.
        HomeWidgetsTest.pageListOfAStart();
        try {
            YuanYouActivity oil = Robolectric.buildActivity(YuanYouActivity.class).setup().get();
            // In PAUSED looper mode, work posted during setup waits until the main looper is
            // idled, so the function list is read only after this call.
            shadowOf(Looper.getMainLooper()).idle();
            View root = oil.getWindow().getDecorView();
            List<String> shown = texts(root);
            for (String name : new String[]{"原油行情", "原油交易", "原油资讯", "财经日历"}) {
                assertTrue(name + " " + shown, shown.contains(name));
            }
            // The tap target is the label's parent row; if several labels match, the last one
            // wins, and if none matches, calendar stays null and performClick ends the test with a
            // NullPointerException.
            View calendar = null;
            for (View v : views(root)) {
                if (v instanceof TextView && "财经日历".equals(((TextView) v).getText().toString())) {
                    calendar = (View) v.getParent();
                }
            }
            calendar.performClick();
            Intent next = shadowOf(oil).getNextStartedActivity();
            assertEquals(MonneyCalendarActivity.class.getName(), next.getComponent().getClassName());
            // The crude-oil page finishes itself after it starts the calendar page.
            assertTrue(oil.isFinishing());
        } finally {
            // Restored even when an assertion fails, since HsConfiguration outlives this test.
            HsConfiguration.getInstance().getParamConfig().setValue("yuanyou_added_function", added);
        }
    }

    @Test
    public void tradeMoreMenusTradeSettingsOpensTheTradeSettings() {
        // A forward to the same page within a second of the last one is dropped, so the last
        // forward message is cleared before the trade-more menu forwards.
        HsConfiguration.getInstance().setForwardMsg(null);
        HomeWidgetsTest.pageListOfAStart();
        TradeMoreActivity more = Robolectric.buildActivity(TradeMoreActivity.class).setup().get();
        more.findViewById(com.wellebex.trade.R.id.trade_set_lin).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(UserSetTradeActivity.class.getName(), next.getComponent().getClassName());
        // it opens (a theme with a title), saves a change and opens its entries
        UserSetTradeActivity trade = Robolectric.buildActivity(UserSetTradeActivity.class, next).setup().get();
        // The value is read before the click, so the check holds whatever the stored value was:
        // false before the click must become true, and true must become false.
        boolean confirm = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_confirm");
        trade.onPreferenceClick(trade.findPreference("trade_confirm"));
        assertEquals(!confirm, HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_confirm"));
        // fanshou_trade_price is one of the trade settings' entries; its click listener must start
        // FunckPriceSet.
        assertOpens(trade, "fanshou_trade_price", FunckPriceSet.class);
    }

    @Test
    public void myPagesSystemSettingsAndTheQuoteSettingsOpenTheirEntriesAndSaveAChange() {
        // The "my" tab (2-30-1) and the contract detail both forward, so the last forward message
        // is cleared first.
        HsConfiguration.getInstance().setForwardMsg(null);
        HomeWidgetsTest.pageListOfAStart();
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        main.findViewById(R.id.main_down_layout).findViewWithTag("2-30-1").performClick();
        // The tab's page is put in place by posted work, which runs only once the paused looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = texts(main.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("系统设置", "推荐好友", "意见反馈", "业务办理")));
        main.findViewById(R.id.system_set_up).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserSetOtherActivity.class.getName(), next.getComponent().getClassName());
        UserSetOtherActivity system = Robolectric.buildActivity(UserSetOtherActivity.class, next).setup().get();
        // The preference key pref_common_notice_key toggles a user-config value stored under a
        // different key, is_common_notice_switch_open.
        boolean notice = HsConfiguration.getInstance().getUserConfig().getBoolean("is_common_notice_switch_open");
        system.onPreferenceClick(system.findPreference("pref_common_notice_key"));
        assertEquals(!notice, HsConfiguration.getInstance().getUserConfig().getBoolean("is_common_notice_switch_open"));
        assertOpens(system, "pref_site_select", SiteSelectActivity.class);

        // 行情设置 (2-23-1), from the more menu of a contract's detail screen
        Intent contract = new Intent().putExtra("stock_key", new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        // The detail screen reads its contract from the stock_key extra: a code, a type of 0 and
        // an exchange code.
        MyStockDetail53Activity detail = Robolectric.buildActivity(MyStockDetail53Activity.class, contract).setup().get();
        detail.findViewById(com.wellebex.quote.R.id.more_btn).performClick();
        // Cleared again right before the popup's setting tap, so that forward is not dropped as a
        // repeat of the forward made just before; the popup is read from the private popupWindow
        // field.
        HsConfiguration.getInstance().setForwardMsg(null);
        ((PopupWindow) ReflectionHelpers.getField(detail, "popupWindow")).getContentView()
                .findViewById(com.wellebex.quote.R.id.setting).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserSetQuoteActivity.class.getName(), next.getComponent().getClassName());
        UserSetQuoteActivity quote = Robolectric.buildActivity(UserSetQuoteActivity.class, next).setup().get();
        // Both K-line entries are checked on the same quote-settings screen, each through its
        // preference's click listener.
        assertOpens(quote, "kline_date_set", KlineDateSetActivity.class);
        assertOpens(quote, "ma_set", KlineSetActivity.class);
    }

    @Test
    public void inviteListShowsTheFriendsWhoRegisteredWithTheUsersCode() throws Exception {
        // start(0) lets the server pick a free port and returns it, so the base address is built
        // from the port actually used.
        BackendServer server = new BackendServer();
        String base = "http://127.0.0.1:" + server.start(0);
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("friends_recommended_url");
        // The configured invite-list URL keeps its path but has the default host and port swapped
        // for this server's.
        HsConfiguration.getInstance().getParamConfig().setValue("friends_recommended_url", url.replace("http://127.0.0.1:8080", base));
        try {
            // invitecode and invitenumber are passed as extras, as the invite list screen reads
            // them.
            Intent intent = new Intent().putExtra("invitecode", "YQ10001").putExtra("invitenumber", 3);
            MoreShareList invites;
            synchronized (ReflectionHelpers.<Object>getField(server, "dataLock")) { // the reply comes after onResume bound the list
                invites = Robolectric.buildActivity(MoreShareList.class, intent).setup().get();
            }
            ListView list = invites.findViewById(R.id.yqhy_list2);
            android.os.Handler handler = ReflectionHelpers.getField(invites, "messageHandler");
            // Waits at most 100 rounds of 50 ms (about 5 s) and stops early once message 333 is
            // queued on the screen's handler or the adapter already has rows.
            for (int i = 0; i < 100 && !handler.hasMessages(333) && list.getAdapter().getCount() == 0; i++) {
                Thread.sleep(50);
            }
            // the reply waits for the main thread; till then the list view and its adapter count the same rows
            assertEquals(list.getCount(), list.getAdapter().getCount());
            // Now idles the main looper so the queued reply is handled, again for at most about 5
            // s, until the adapter holds at least two rows.
            for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // the two who registered (registertype 1), numbered, phones masked
            List<String> rows = texts(list);
            // Exactly two rows: one per registered friend, each showing its number in the list and
            // a masked phone.
            assertEquals(2, list.getAdapter().getCount());
            assertTrue(rows.toString(), rows.containsAll(Arrays.asList("1", "138****0002", "2", "137****0004")));
        } finally {
            // The URL is restored and the server stopped even if an assertion failed, so the next
            // test neither calls nor holds this port.
            HsConfiguration.getInstance().getParamConfig().setValue("friends_recommended_url", url);
            server.stop();
        }
    }

    /**
     * Calls the preference's click listener directly instead of clicking a list row, then checks
     * the class of the next activity started from the settings screen.
     */
    private static void assertOpens(UserSetActivity settings, String key, Class<?> screen) {
        Preference entry = settings.findPreference(key);
        entry.getOnPreferenceClickListener().onPreferenceClick(entry);
        assertEquals(screen.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first, root first: a view that is not a ViewGroup yields just itself, and children
     * follow their parent in child order.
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

    /**
     * Measures and lays out the root at exactly 1080x1920 on each call, then returns every
     * TextView's text in tree order, including views that are hidden or gone.
     */
    private static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }
}
