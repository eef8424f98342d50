/*
 * Builds a volume-ratio series, one value per bar, from a list of K-line items. Construction and
 * every setItems clear and refill values, and getValue reads by bar index. The window length is
 * read from the static periods at each calculation, so setPeriods changes only series computed
 * afterwards.
 */
package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * Volume ratio: over the last n bars, VR = (up volume + flat volume / 2) / (down volume + flat
 * volume / 2) * 100, where a bar is up, down or flat by its close against the previous close.
 */
public class Kline_53VR {
    /** Periods are static and shared by every instance; only the first entry is used. */
    private static int[] periods = new int[]{26};

    private List<StockKline.Item> items;
    private final List<Double> values = new ArrayList<Double>();

    public Kline_53VR(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public static void setPeriods(int[] newPeriods) {
        // Invalid input keeps the current periods. A valid array is cloned, so later edits by the
        // caller have no effect.
        if (newPeriods == null || newPeriods.length == 0 || newPeriods[0] <= 0) {
            return;
        }
        periods = newPeriods.clone();
    }

    private void calculate() {
        values.clear();
        if (items == null) {
            return;
        }
        int period = periods[0];
        for (int i = 0; i < items.size(); i++) {
            double up = 0, down = 0, flat = 0;
            // Bar j is compared with bar j-1, so j starts at 1 and bar 0 adds nothing. Example
            // with period 26 and i = 30: j runs 5..30, which is 26 changes.
            for (int j = Math.max(1, i - period + 1); j <= i; j++) {
                double change = items.get(j).getClosePrice() - items.get(j - 1).getClosePrice();
                double volume = items.get(j).getVolume();
                if (change > 0) {
                    up += volume;
                } else if (change < 0) {
                    down += volume;
                } else {
                    flat += volume;
                }
            }
            double denominator = down + flat / 2;
            // No falling volume yet (e.g. the first bar): the ratio is shown as 100.
            values.add(denominator == 0 ? 100.0 : (up + flat / 2) * 100.0 / denominator);
        }
    }

    public double getValue(int index) {
        if (index < 0 || index >= values.size()) {
            // Every index on a null or empty list is out of range and gives 0.
            return 0;
        }
        return values.get(index);
    }

    public int getCount() {
        return values.size();
    }
}
