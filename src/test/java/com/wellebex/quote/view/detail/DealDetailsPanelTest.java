package com.wellebex.quote.view.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.quote.QuoteLink;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.util.List;

import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;

/**
 * The order-book panel of the stock detail screen (PanKouMingxi) on stubs.servers.QuoteServer: the
 * order book ("盘口") shows the bid and ask levels the server works out from its data, and the deal
 * details ("明细") tab lists today's latest deals, newest first, with the price, volume, time and side
 * the server gives for each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DealDetailsPanelTest {

    private QuoteLink link;

    @Before
    public void setUp() throws Exception {
        link = QuoteLink.connect();
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void detailsTabListsTodaysLatestDealsNewestFirst() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PanKouMingxi panel = new PanKouMingxi(activity);
        activity.setContentView(panel);
        panel.setStock(new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        panel.findViewById(R.id.mingxi_text).performClick();
        ListView list = panel.findViewById(R.id.mingxi_list);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no deals shown", list.getAdapter() != null && list.getAdapter().getCount() > 0);

        QuoteData.Contract rb = QuoteData.load(Paths.get("stubs/servers/quote-data.csv")).get("rb2405");
        List<QuoteData.Bar> today = QuoteData.day(rb, QuoteData.lastDate(rb));
        QuoteData.Bar latest = today.get(today.size() - 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(latest.close, Double.parseDouble(((TextView) row.findViewById(R.id.price)).getText().toString()), 1e-6);
        assertEquals(String.valueOf(latest.volume), ((TextView) row.findViewById(R.id.hand)).getText().toString());
        assertEquals(String.format("%02d:%02d:00", latest.time / 100, latest.time % 100),
                ((TextView) row.findViewById(R.id.time)).getText().toString());
        // the side of each deal colours its price: a buy (the bar rose) in the rise colour, a sell in the fall colour
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            QuoteData.Bar bar = today.get(today.size() - 1 - i);
            TextView price = list.getAdapter().getView(i, null, list).findViewById(R.id.price);
            assertEquals("deal " + i, bar.close >= bar.open ? ColorUtils.getRiseColor() : ColorUtils.getFallColor(),
                    price.getCurrentTextColor());
        }
    }

    @Test
    public void orderBookTabOfTheDetailScreenShowsTheServersBestBidAndAsk() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", new Stock(new StockInfoNew("rb2405", 0, "XSGE")));
        MyStockDetail53Activity detail = Robolectric.buildActivity(MyStockDetail53Activity.class, intent).setup().get();
        detail.findViewById(R.id.bottom_pankou).performClick();
        TextView bid = null;
        for (int i = 0; i < 200 && (bid == null || bid.getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            bid = detail.findViewById(R.id.buy_price);
        }
        assertTrue("order book not shown", bid != null && bid.getText().length() > 0);

        QuoteData.Level[][] book = QuoteData.book(
                QuoteData.load(Paths.get("stubs/servers/quote-data.csv")).get("rb2405"));
        assertTrue(book[0][0].volume > 0 && book[1][0].volume > 0);
        assertEquals(book[0][0].price, Double.parseDouble(bid.getText().toString()), 1e-6);
        assertEquals(String.valueOf(book[0][0].volume), ((TextView) detail.findViewById(R.id.buy_amount)).getText().toString());
        assertEquals(book[1][0].price, Double.parseDouble(((TextView) detail.findViewById(R.id.sell_price)).getText().toString()), 1e-6);
        assertEquals(String.valueOf(book[1][0].volume), ((TextView) detail.findViewById(R.id.sell_amount)).getText().toString());
    }
}
