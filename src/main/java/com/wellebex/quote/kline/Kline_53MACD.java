/*
 * Computes MACD series (DIF, DEA and histogram) from the closing prices of a list of K-line bars
 * and serves point lookups and combined min/max over the three series. The constructor and
 * setItems store the bars and call recalculate, which runs two close-price EMAs, takes their
 * difference as DIF, smooths DIF into DEA, and derives the histogram. The three periods come from
 * the shared static periods array, read on every recalculation.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MACD计算
 */
public class Kline_53MACD {

    private List<StockKline.Item> items = null;

    /**
     * Index 0 is the fast EMA period, index 1 the slow EMA period, index 2 the DEA smoothing
     * period. The array is public and shared by every instance.
     */
    public static int[] periods = {12, 26, 9};

    private List<Double> histogram,    //MACD的histogram
            dif,       //MACD的dif
            dea;       //MACD的dea

    /**
     * 构造方法
     */
    public Kline_53MACD(List<StockKline.Item> items) {
        super();
        this.items = items;
        recalculate();
    }

    /**
     * 变更Kdata数据源
     */
    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        recalculate();
    }

    /**
     * 设置参数周期
     *
     * @param periods int[]	MACD周期
     */
    public static void setPeriods(int[] periods) {
        if (periods == null || periods.length < 3) {
            return;
        }

        if (Arrays.equals(periods, Kline_53MACD.periods)) {
            return;
        }

        // The caller's array is stored by reference, and existing series are not recomputed until
        // setItems is called.
        Kline_53MACD.periods = periods;
    }

    /**
     * 返回第index个节点的histogram值
     */
    public double getHistogram(int index) {
        if (histogram == null) {
            return 0;
        }

        if (index < 0 || index >= histogram.size()) {
            return 0;
        }
        return histogram.get(index);
    }

    /**
     * 返回第index个节点的dif值
     */
    public double getDif(int index) {
        if (dif == null) {
            return 0;
        }

        if (index < 0 || index >= dif.size()) {
            return 0;
        }
        return dif.get(index);
    }

    /**
     * 返回第index个节点的dea值
     */
    public double getDea(int index) {
        if (dea == null) {
            return 0;
        }

        if (index < 0 || index >= dea.size()) {
            return 0;
        }

        return dea.get(index);
    }

    /**
     * K线数据范围内的MACD最小值
     */
    public double minValue() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return minValue(0, items.size() - 1);
    }

    /**
     * K线区间段的MACD最小值
     */
    public double minValue(int start, int end) {
        // Only histogram is checked because recalculate appends to all three lists together.
        if (histogram == null || histogram.size() <= 0) {
            return 0;
        }

        // Each series minimum is narrowed to float, and the smallest of the three is returned as a
        // double.
        float minHistogram = QuoteTool.minInRange(histogram, start, end).floatValue();
        float minDea = QuoteTool.minInRange(dea, start, end).floatValue();
        float minDif = QuoteTool.minInRange(dif, start, end).floatValue();

        if (minDea < minHistogram) {
            minHistogram = minDea;
        }

        if (minDif < minHistogram) {
            minHistogram = minDif;
        }

        return minHistogram;
    }

    /**
     * K线区间段的MACD最大值
     */
    public double maxValue(int start, int end) {
        if (histogram == null || histogram.size() <= 0) {
            return 0;
        }

        float maxHistogram = QuoteTool.maxInRange(histogram, start, end).floatValue();
        float maxDea = QuoteTool.maxInRange(dea, start, end).floatValue();
        float maxDif = QuoteTool.maxInRange(dif, start, end).floatValue();

        if (maxDea > maxHistogram) {
            maxHistogram = maxDea;
        }

        if (maxDif > maxHistogram) {
            maxHistogram = maxDif;
        }

        return maxHistogram;
    }

    /**
     * 重新计算整个MACD
     */
    private void recalculate() {
        if (histogram == null) {
            histogram = new ArrayList<>();
        }
        histogram.clear();

        if (dif == null) {
            dif = new ArrayList<>();
        }
        dif.clear();

        if (dea == null) {
            dea = new ArrayList<>();
        }
        dea.clear();

        // The lists are already cleared, so a null items list leaves all three series empty.
        if (items == null) {
            return;
        }

        int size = items.size();
        double emaA = 0.0;
        double emaB = 0.0;
        double diff = 0.0;
        double tmp_dea = 0.0;
        double tmp_his = 0.0;

        for (int i = 0; i < size; i++) {
            StockKline.Item item = items.get(i);
            // On bar 0, both EMAs start at the close while diff and tmp_dea keep their initial 0,
            // so DIF, DEA and histogram are all 0 there.
            if (i == 0) {
                emaB = emaA = item.getClosePrice();
            } else {
                // Each EMA weights the new close by 2 / (n + 1) and the previous value by (n - 1)
                // / (n + 1). With n = 12, previous 10 and close 13: (26 + 110) / 13 ≈ 10.46.
                emaA = (2 * item.getClosePrice() + emaA * (periods[0] - 1)) / (periods[0] + 1);
                emaB = (2 * item.getClosePrice() + emaB * (periods[1] - 1)) / (periods[1] + 1);

                diff = emaA - emaB;
                // DEA smooths DIF with periods[2] and reads the previous DEA from the list, so
                // each pass must append to dea before the next bar runs.
                tmp_dea = (2 * diff + dea.get(i - 1) * (periods[2] - 1)) / (periods[2] + 1);
            }

            // The histogram is twice the gap between DIF and DEA: DIF 0.5 and DEA 0.3 give 0.4.
            tmp_his = 2 * (diff - tmp_dea);

            dea.add(tmp_dea);
            dif.add(diff);
            histogram.add(tmp_his);
        }
    }
}
