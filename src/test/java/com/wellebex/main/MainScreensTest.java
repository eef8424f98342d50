package com.wellebex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.activity.MonneyCalendarActivity;
import com.wellebex.main.baseView.HomeWidgetsTest;
import com.wellebex.main.oil.YuanYouActivity;
import com.wellebex.main.problemCollection.ProblemCollectionActivity;
import com.wellebex.setting.activity.UserSetTradeActivity;
import com.wellebex.trade.more.TradeMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** Pages of the main part's page list (main_page_config): problem collection, the crude-oil page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainScreensTest {

    @Test
    public void problemCollectionListsTheSiteInUseAndTheUsersPhone() {
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("site_current", "127.0.0.1:9101:主站,127.0.0.1:9102:备用");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_telephone", "13800138000");
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("is_activated", "true");
        // page 1-20-15, the settings' "problem collection" entry
        ProblemCollectionActivity page = Robolectric.buildActivity(ProblemCollectionActivity.class).setup().get();
        List<String> rows = texts(page.getWindow().getDecorView());
        // the first address of the site list, split into its address and its name
        assertTrue(rows.toString(), rows.contains("127.0.0.1"));
        assertTrue(rows.toString(), rows.contains("主站"));
        assertTrue(rows.toString(), rows.contains("13800138000"));
    }

    @Test
    public void crudeOilPageShowsItsFunctionsAndATapOpensTheFunctionsPageAndClosesIt() {
        String added = HsConfiguration.getInstance().getParamConfig().getConfig("yuanyou_added_function");
        // an added function whose id is a page of the page list
        HsConfiguration.getInstance().getParamConfig().setValue("yuanyou_added_function", added + ",2-39:财经日历");
        HsConfiguration.getInstance().setForwardMsg(null); // a new process: no forward within the last second
        HomeWidgetsTest.pageListOfAStart();
        try {
            YuanYouActivity oil = Robolectric.buildActivity(YuanYouActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = oil.getWindow().getDecorView();
            List<String> shown = texts(root);
            for (String name : new String[]{"原油行情", "原油交易", "原油资讯", "财经日历"}) {
                assertTrue(name + " " + shown, shown.contains(name));
            }
            View calendar = null;
            for (View v : views(root)) {
                if (v instanceof TextView && "财经日历".equals(((TextView) v).getText().toString())) {
                    calendar = (View) v.getParent();
                }
            }
            calendar.performClick();
            Intent next = shadowOf(oil).getNextStartedActivity();
            assertEquals(MonneyCalendarActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(oil.isFinishing());
        } finally {
            HsConfiguration.getInstance().getParamConfig().setValue("yuanyou_added_function", added);
        }
    }

    @Test
    public void tradeMoreMenusTradeSettingsOpensTheTradeSettings() {
        HsConfiguration.getInstance().setForwardMsg(null);
        HomeWidgetsTest.pageListOfAStart();
        TradeMoreActivity more = Robolectric.buildActivity(TradeMoreActivity.class).setup().get();
        more.findViewById(com.wellebex.trade.R.id.trade_set_lin).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(UserSetTradeActivity.class.getName(), next.getComponent().getClassName());
    }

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
