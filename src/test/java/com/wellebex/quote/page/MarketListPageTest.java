package com.wellebex.quote.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.DBUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;

/**
 * A market list page (Native53MarktetPage) on stubs.servers.QuoteServer, reached through the program's
 * quote_port parameter: it lists the contracts of its market with the prices the server worked out from
 * quote-data.csv.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketListPageTest {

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
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        DBUtils.getInstance(app).save("param_quote_port", String.valueOf(port), "0");
        CommonApplication.init(app);
        for (int i = 0; i < 200 && !H5DataCenter.getInstance().isLoggedIn(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("quote login", H5DataCenter.getInstance().isLoggedIn());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void futuresMarketListShowsTheServersPrices() throws Exception {
        MoreItem item = new MoreItem();
        item.setName("上期所");
        item.setCodeType("XSGE");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Native53MarktetPage page = new Native53MarktetPage(activity, item);
        for (int i = 0; i < 200 && page.stocks.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        QuoteData data = QuoteData.load(Paths.get("stubs/servers/quote-data.csv"));
        List<String> expected = new ArrayList<>();
        for (QuoteData.Contract c : data.contracts()) {
            if (c.type.equals("XSGE")) {
                expected.add(c.code);
            }
        }
        List<String> shown = new ArrayList<>();
        for (Stock s : page.stocks) {
            shown.add(s.getCode());
            QuoteData.Snapshot snap = QuoteData.snapshot(data.get(s.getCode()));
            assertEquals(snap.last, s.getNewPrice(), 1e-3);
            assertEquals(snap.preClose, s.getPrevClosePrice(), 1e-3);
        }
        assertEquals(expected, shown);
    }
}
