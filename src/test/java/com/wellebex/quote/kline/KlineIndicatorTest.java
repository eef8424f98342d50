package com.wellebex.quote.kline;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellebex.common.model.StockKline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The indicators KlineView draws under the k-line (MACD, KDJ, RSI, BOLL), on ten bars made here, with the
 * periods set the way KlineView sets them from the k-line settings; the expected values are worked out by
 * the usual formulas (MACD 2*(DIF-DEA); KDJ RSV over the last N bars; RSI SMA(up)/SMA(|move|); BOLL MA +/-
 * 2 standard deviations of the same N closes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KlineIndicatorTest {

    private static final double EPS = 1e-9;

    private static List<StockKline.Item> bars() {
        double[] closes = {10, 11, 12, 11, 13, 14, 12, 15, 16, 15};
        List<StockKline.Item> items = new ArrayList<>();
        for (double c : closes) {
            StockKline.Item item = new StockKline.Item();
            item.setOpenPrice(c);
            item.setClosePrice(c);
            item.setHighPrice(c + 0.5);
            item.setLowPrice(c - 0.5);
            items.add(item);
        }
        return items;
    }

    @Test
    public void macdKdjRsiBollOfTheLastBar() {
        List<StockKline.Item> items = bars();

        Kline_53MACD.setPeriods(new int[] {12, 26, 9});
        Kline_53MACD macd = new Kline_53MACD(items);
        assertEquals(1.2363603373056797, macd.getDif(9), EPS);
        assertEquals(0.7126781255394715, macd.getDea(9), EPS);
        assertEquals(1.0473644235324164, macd.getHistogram(9), EPS);

        // a KDJ period other than the default 9, as KlineSetActivity lets the user set it
        Kline_53KDJ.setPeriods(new int[] {5, 3, 3});
        Kline_53KDJ kdj = new Kline_53KDJ(items);
        assertEquals(75.33760097546106, kdj.getK(9), EPS);
        assertEquals(72.5450049958509, kdj.getD(9), EPS);
        assertEquals(80.92279293468138, kdj.getJ(9), EPS);

        Kline_53RSI.setPeriods(new int[] {7, 14});
        Kline_53RSI rsi = new Kline_53RSI(items);
        assertEquals(66.00761799781233, rsi.getValue(7, 9), EPS);

        Kline_53BOLL.setPeriods(new int[] {5, 5, 2});
        Kline_53BOLL boll = new Kline_53BOLL(items);
        assertEquals(14.4, boll.getMiddle(9), EPS);
        assertEquals(17.112931993250108, boll.getUpper(9), EPS);
        assertEquals(11.687068006749893, boll.getLower(9), EPS);
    }
}
