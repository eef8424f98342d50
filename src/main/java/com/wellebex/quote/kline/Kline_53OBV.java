/*
 * Builds a running volume total from a list of bars and answers lookups and range extremes over
 * it. The first value is the first bar's volume. Each later bar adds its volume when its close
 * beats the previous close, subtracts it when the close is lower, and carries the total over when
 * they are equal. Both the constructor and setItems store the list and recompute at once. getMax
 * and getMin with no arguments span every bar and pass that range to QuoteTool.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

public class Kline_53OBV {
    private List<StockKline.Item> items = null;
    private List<Double> values;

    public Kline_53OBV(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    /**
     * Indices outside the computed series, or a series that was never built, give 0.
     */
    public double getValue(int i) {
        if (values == null) {
            return 0f;
        }
        if (i >= 0 && i < values.size()) {
            return values.get(i);
        }

        return 0;
    }

    public double getMax() {
        if (items == null || items.size() == 0) {
            return 0f;
        }
        return getMax(0, items.size() - 1);
    }

    public double getMax(int m, int n) {
        if (values != null && values.size() > 0) {
            return QuoteTool.maxInRange(values, m, n).floatValue();
        }
        return 0;
    }

    public double getMin() {
        if (items == null || items.size() == 0) {
            return 0f;
        }
        return getMin(0, items.size() - 1);
    }

    public float getMin(int m, int n) {
        if (values != null && values.size() > 0) {
            return QuoteTool.minInRange(values, m, n).floatValue();
        }
        return 0;
    }

    /**
     * A null list returns early and leaves any earlier values in place. Example: volumes 100, 50,
     * 30 with closes 10, 11, 11 give 100, 150, 150.
     */
    private void calculate() {
        if (items == null) {
            return;
        }
        int size = items.size();
        if (values == null) {
            values = new ArrayList<>(size);
        }
        values.clear();
        if (items.size()>0){
            values.add(0, items.get(0).getVolume() * 1.0);
        }

        for (int j = 1; j < size; j++) {
            if (items.get(j).getClosePrice() > items.get(j - 1).getClosePrice()) {
                values.add(j, values.get(j - 1) + items.get(j).getVolume());

            } else if (items.get(j).getClosePrice() < items.get(j - 1).getClosePrice()) {
                values.add(j, values.get(j - 1) - items.get(j).getVolume());

            } else {
                values.add(j, values.get(j - 1));
            }

        }

    }
}
