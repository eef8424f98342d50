/*
 * Builds Williams %R series for a bar list, one per distinct positive period, kept in a map keyed
 * by period. Construction and setItems clear the map and refill it from the static periods.
 * getValue also builds and caches a series for any other positive period the first time it is
 * asked for.
 */
package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Williams %R: for a period n, WR = (HHV(high, n) - close) / (HHV(high, n) - LLV(low, n)) * 100,
 * so 0 is the top of the range and 100 the bottom. One series is kept for each configured period.
 */
public class Kline_53WR {
    /** Periods are static and shared by every instance; they apply to the next instance built. */
    private static int[] periods = new int[]{10, 6};

    private List<StockKline.Item> items;
    private final Map<Integer, ArrayList<Double>> values = new HashMap<Integer, ArrayList<Double>>();

    public Kline_53WR(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public static void setPeriods(int[] newPeriods) {
        // Null or empty input keeps the current periods. Zero or negative entries are accepted
        // here and skipped later.
        if (newPeriods == null || newPeriods.length == 0) {
            return;
        }
        periods = Arrays.copyOf(newPeriods, newPeriods.length);
    }

    private void calculate() {
        values.clear();
        if (items == null) {
            return;
        }
        for (int period : periods) {
            // A repeated period is built only once.
            if (period > 0 && !values.containsKey(period)) {
                values.put(period, calculate(period));
            }
        }
    }

    private ArrayList<Double> calculate(int period) {
        ArrayList<Double> list = new ArrayList<Double>(items.size());
        for (int i = 0; i < items.size(); i++) {
            // Early bars use a shorter window that starts at bar 0. Example with period 10: bar 3
            // uses bars 0..3, and bar 15 uses bars 6..15.
            int from = Math.max(0, i - period + 1);
            double high = items.get(from).getHighPrice();
            double low = items.get(from).getLowPrice();
            for (int j = from + 1; j <= i; j++) {
                high = Math.max(high, items.get(j).getHighPrice());
                low = Math.min(low, items.get(j).getLowPrice());
            }
            double range = high - low;
            // A flat window has no range; the value is then the middle of the scale.
            list.add(range == 0 ? 50.0 : (high - items.get(i).getClosePrice()) * 100.0 / range);
        }
        return list;
    }

    /** The %R of the given period at index; 0 when the period is not configured or out of range. */
    public double getValue(int period, int index) {
        ArrayList<Double> list = values.get(period);
        // A period missing from the map is computed on first use and cached, as long as items are
        // set and the period is positive.
        if (list == null && items != null && period > 0) {
            list = calculate(period);
            values.put(period, list);
        }
        if (list == null || index < 0 || index >= list.size()) {
            return 0;
        }
        return list.get(index);
    }

    public int getCount() {
        // Taken from items, so it equals the length of every series built from the current items.
        return items == null ? 0 : items.size();
    }
}
