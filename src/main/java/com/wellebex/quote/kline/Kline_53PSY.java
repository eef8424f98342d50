/*
 * Computes the percentage of rising closes over the last periods[0] bars, plus a moving average of
 * that percentage over periods[1] bars. The periods array is static and shared by every instance.
 * setPeriods only replaces it, so an existing instance picks up new periods on its next setItems.
 * calculate walks the bars in order and relies on countUpDays keeping a running count in upDays,
 * so each index must be visited once, in increasing order.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_53PSY {
    private static int[] periods = new int[]{12, 6};//参数，可设置

    private List<Double> psyValues;
    private List<Double> psyAverages;
    private List<StockKline.Item> items = null;
    /**
     * Running count of rising closes inside the current window. calculate resets it and only
     * countUpDays changes it.
     */
    float upDays = 0.0F;

    public Kline_53PSY(List<StockKline.Item> items) {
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
        if (Arrays.equals(newPeriods, periods)) {
            return;
        }
        periods = newPeriods;
    }

    public int getCount() {
        if (psyValues == null) {
            return 0;
        }
        return psyValues.size();
    }


    public double getPsy(int i) {
        if (psyValues == null) {
            return 0.0;
        }
        if (i >= 0 && i < psyValues.size()) {
            return psyValues.get(i);
        }

        return 0;
    }

    public double getPsyAverage(int i) {
        if (psyAverages == null) {
            return 0;
        }
        if (i >= 0 && i < psyAverages.size()) {
            return psyAverages.get(i);
        }

        return 0;
    }

    /**
     * The average's minimum replaces the PSY minimum only when it is positive and smaller. getMax
     * simply takes the larger of the two.
     */
    public double getMin(int m, int n) {
        if (psyValues != null && psyValues.size() > 0) {
            float minPsy = QuoteTool.minInRange(psyValues, m, n).floatValue();
            float minPsyMa = QuoteTool.minInRange(psyAverages, m, n).floatValue();
            return (minPsyMa > 0 && minPsyMa < minPsy) ? minPsyMa : minPsy;
        }
        return 0;
    }

    public double getMax(int m, int n) {
        if (psyValues == null || psyValues.size() == 0) {
            return 0;
        }
        float maxPsy = QuoteTool.maxInRange(psyValues, m, n).floatValue();
        float maxPsyMa = QuoteTool.maxInRange(psyAverages, m, n).floatValue();
        return maxPsyMa > maxPsy ? maxPsyMa : maxPsy;
    }

    private void calculate() {

        upDays = 0.0f;

        if (psyValues == null) {
            psyValues = new ArrayList<>();
        }
        psyValues.clear();

        if (psyAverages == null) {
            psyAverages = new ArrayList<>();
        }
        psyAverages.clear();

        if (items == null || items.isEmpty()) {
            return;
        }

        int n = periods[0];
        int nn = periods[1];

        double[] closeValues = new double[items.size()];

        // Index 0 has no previous close, so both series start at 0.
        psyValues.add(0.0);
        psyAverages.add(0.0);
        // An empty list has already returned above, so closeValues has at least one entry here.
        closeValues[0] = items.get(0).getClosePrice();

        for (int i = 1; i < items.size(); i++) {
            closeValues[i] = items.get(i).getClosePrice();
            double psyValue = 0.0;

            // Until the window is full, the count is divided by i + 1. For example, with rises at
            // bars 1 and 3, bar 3 gives 2 * 100 / 4 = 50.
            if (i >= n + 1) {
                psyValue = countUpDays(closeValues, i, n) * 100 / n;
            } else {
                psyValue = countUpDays(closeValues, i, n) * 100 / (i + 1);
            }

            psyValues.add(psyValue);

            double psyAverage = average(psyValues, i, nn);
            psyAverages.add(psyAverage);
        }
    }

    /**
     * Once i reaches n + 1, the rise at index i - n drops out, so the count covers exactly the n
     * close-to-close changes ending at i.
     */
    private float countUpDays(double[] values, int i, int n) {
        if (values[i] > values[i - 1]) {
            upDays++;
        }
        //移除掉窗口前一天的
        if (i >= n + 1 && values[i - n] > values[i - n - 1]) {
            upDays--;
        }
        return upDays;
    }


    /**
     * Sums the last nn entries ending at i and divides by nn, with both clamped to the list size.
     * For example, the list [0, 100, 50] with nn 6 clamps nn to 3 and gives 50.
     */
    private double average(List<Double> list, int i, int nn) {

        if (list == null || list.size() == 0) {
            return 0.0;
        }


        if (i >= list.size()) {
            i = list.size() - 1;
        }

        if (nn > list.size()) {
            nn = list.size();
        }

        float total = 0;
        for (int j = i; j >= 0; j--) {
            if (i - j >= nn) {
                break;
            }
            total += list.get(j);

        }
        return total / nn;
    }


}
