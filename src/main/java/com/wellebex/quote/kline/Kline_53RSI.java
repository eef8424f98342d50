/*
 * Computes a relative strength series for each configured period from bar closes. The series are
 * stored in a SparseArray keyed by the period value itself. calculate walks the bars once and, for
 * each period, keeps smoothed averages of the gains and of the absolute changes; the RSI is their
 * ratio times 100. The static periods array is shared by all instances and is read only when the
 * constructor or setItems recomputes.
 */
package com.wellebex.quote.kline;

import android.support.annotation.IntRange;
import android.util.SparseArray;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_53RSI {
    // RSI参数，可设置
    private static int[] periods = new int[]{7, 14};

    private SparseArray<List<Double>> rsiValues;

    private List<StockKline.Item> items = null;

    public Kline_53RSI(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public static void setPeriods(int[] newPeriods) {
        if (newPeriods == null || newPeriods.length < 2) {
            return;
        }
        if (!Arrays.equals(newPeriods, periods)) {
            periods = newPeriods;
        }
    }

    /**
     * n is a period value such as 7 or 14, not a position. An unknown period returns null.
     */
    public List<Double> getValues(int n) {
        if (rsiValues == null) {
            return null;
        }
        return rsiValues.get(n);
    }


    /**
     * i selects the period and n the bar index. Any miss returns 0.
     */
    public double getValue(int i, int n) {
        if (rsiValues == null || rsiValues.size() == 0) {
            return 0.0;
        }

        List<Double> values = getValues(i);
        if (values == null) {
            return 0.0;
        }

        if (n < 0 || n >= values.size()) {
            return 0.0;
        }

        return values.get(n);
    }

    /**
     * With no series, the maximum defaults to 100, the top of the RSI scale, and getMin defaults
     * to 0.
     */
    public float getMax(int i, int m, int n) {
        if (rsiValues != null && rsiValues.size() > 0) {
            return QuoteTool.maxInRange(getValues(i), m, n).floatValue();
        }
        return 100f;
    }

    public float getMin(int i, int m, int n) {
        if (rsiValues != null && rsiValues.size() > 0) {
            return QuoteTool.minInRange(getValues(i), m, n).floatValue();
        }
        return 0f;
    }

    private void calculate() {
        if (rsiValues == null) {
            rsiValues = new SparseArray<>();
        } else {
            rsiValues.clear();
        }

        if (items == null || items.isEmpty()) {
            return;
        }

        int periodsLength = periods.length;

        for (int period : periods) {
            rsiValues.put(period, new ArrayList<Double>());
        }

        // The list is not empty here. The first bar is compared with itself, so its
        // diff is 0.
        double previousClose = items.get(0).getClosePrice();

        //上次的上涨均值和下跌均值
        double[][] previousUpDown = new double[periodsLength][2];

        for (int i = 0, j = items.size(); i < j; i++) {
            double closeValue = items.get(i).getClosePrice();
            //收盘价差
            double diff = closeValue - previousClose;

            for (int k = 0; k < periodsLength; k++) {
                int period = periods[k];
                double previousUp = previousUpDown[k][0];
                double previousDown = previousUpDown[k][1];

                double up = smooth(Math.max(diff, 0), period, 1, previousUp);
                double down = smooth(Math.abs(diff), period, 1, previousDown);

                // A zero denominator gives 0, as on the first bar. Example with period 7 from a
                // zero state: a rise of 2 gives up = down = 2/7, so RSI is 100. A following fall
                // of 1 gives up ≈ 0.245 and down ≈ 0.388, so RSI is ≈ 63.2.
                double rsi = (down == 0) ? 0 : (up / down * 100);

                rsiValues.get(period).add(rsi);
                previousUpDown[k][0] = up;
                previousUpDown[k][1] = down;

            }

            previousClose = closeValue;
        }
    }

    /**
     * oldValue*(N-M)/N+currentValue*M/N
     */
    private double smooth(double currentValue, @IntRange(from = 1, to = Integer.MAX_VALUE) int n, int m, double oldValue) {
        // n must be at least 1. With m = 1 this weights the new value by 1/n and the old one by (n
        // - 1)/n.
        return ((oldValue * (n - m)) + (currentValue * m)) / n;
    }

}
