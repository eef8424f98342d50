/*
 * Robolectric tests of the k-line settings screens. Before each test, the CommonApplication and
 * DBUtils statics are reset and init is run again on the test's Application. The first test types
 * 7 into ma_value1 and saves. It then feeds 12 bars with closes 10 to 120 into a new KlineView and
 * checks both that an MA7 series exists and its last value. The second test moves row 5 of
 * KlineDateSetActivity to the top and deletes row 1, checking RuntimeConfig's saved list after
 * each step and on a newly opened screen.
 */
package com.wellebex.quote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.kline.KlineView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The k-line settings screens: a moving-average period typed in KlineSetActivity and saved is the one
 * KlineView then computes its average line for; KlineDateSetActivity moves a period to the top and
 * deletes one, and the saved list (and the screen opened again) follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KlineSetActivityTest {

    @Before
    public void setUp() throws Exception {
        Field init = CommonApplication.class.getDeclaredField("initialized");
        init.setAccessible(true);
        init.set(null, false);
        // Closes and drops any DBUtils instance from an earlier test, so init works against a new
        // one.
        Field db = DBUtils.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        CommonApplication.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedMovingAveragePeriodIsTheOneTheChartComputes() {
        KlineSetActivity settings = Robolectric.buildActivity(KlineSetActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.ma_value1)).setText("7");
        settings.findViewById(R.id.save_btn).performClick();
        // Saving also closes the screen, which the test treats as proof the click reached the save
        // handler.
        assertTrue("closed after saving", settings.isFinishing());

        List<StockKline.Item> bars = new ArrayList<>();
        // Builds 12 flat bars whose prices are all i times 10, that is 10, 20 and so on up to 120.
        for (int i = 1; i <= 12; i++) {
            StockKline.Item item = new StockKline.Item();
            item.setClosePrice(i * 10);
            item.setOpenPrice(i * 10);
            item.setHighPrice(i * 10);
            item.setLowPrice(i * 10);
            bars.add(item);
        }
        KlineView chart = new KlineView(settings);
        // The stock is bound before the data is set, giving the view a contract for the bars.
        chart.bindStock(new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        chart.setKlineData(bars, null);
        Map<Integer, ArrayList<Float>> lines = chart.getAllMaSeries();
        // The failure message prints the periods actually computed.
        assertTrue(lines.keySet().toString(), lines.containsKey(7));
        // MA7 of the last bar: closes 60..120
        assertEquals(90f, lines.get(7).get(11), 1e-4);
    }

    @Test
    public void periodMovedToTheTopAndPeriodDeletedAreSaved() {
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        KlineDateSetActivity screen = Robolectric.buildActivity(KlineDateSetActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.edit_kline_list);
        // A copy of the saved list before any click, kept as the expected model. The test needs at
        // least six periods.
        List<String> dates = new ArrayList<>(config.getKlineDateList());
        String moved = dates.get(5);
        // getView with a null convertView builds row 5 afresh, and its up button is clicked
        // directly.
        list.getAdapter().getView(5, null, list).findViewById(R.id.up).performClick();
        // Models the move. For example, [a,b,c,d,e,f,g] becomes [f,a,b,c,d,e,g].
        dates.add(0, dates.remove(5));
        assertEquals(dates, config.getKlineDateList());

        String deleted = dates.get(1);
        // Row 1 is now what was first before the move. Ticking it and pressing delete in the popup
        // removes it.
        list.getAdapter().getView(1, null, list).findViewById(R.id.select).performClick();
        screen.deletePopWindow.getContentView().findViewById(R.id.delete).performClick();
        dates.remove(1);
        assertEquals(dates, config.getKlineDateList());
        assertFalse(config.getKlineDateList().contains(deleted));

        // A newly built screen reads the saved list, so its count and first row show what was
        // stored.
        KlineDateSetActivity again = Robolectric.buildActivity(KlineDateSetActivity.class).setup().get();
        ListView shown = again.findViewById(R.id.edit_kline_list);
        assertEquals(dates.size(), shown.getAdapter().getCount());
        assertEquals(moved, again.adapter.getItems().get(0));
    }
}
