/*
 * Computes the difference between a short and a long moving average of close prices (dma) and a
 * moving average of that difference (ama). recalculate runs on each constructor or setData call
 * and carries three running sums through one forward pass. Each average uses all days so far until
 * its window is full, then slides. Close prices are divided by scale before use, so changing scale
 * rescales both outputs, but only after the next setData. The periods come from the static
 * defaultParams shared by every instance.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:
 * <p>
 * DMA
 */

public class Kline_DMA {

    // 构造函数中传入的K线数据
    private List<StockCompDayDataEx> days = null;

    // 以下是公式参数，每个参数对应一条公式参数
    // 0.参数短期，默认10
    // 1.参数长期，默认50
    // 2.AMA参数，默认10
    public static int[] defaultParams = {10, 50, 10};

    // 计算时使用的参数，可使用setParams设置
    private int shortPeriod = 10;// SHORT
    /**
     * All three are overwritten from defaultParams on each recalculate that has at least one day.
     */
    private int longPeriod = 50;// LONG
    private int signalPeriod = 10;// AMA

    /**
     * Index-aligned with days, and null until recalculate first runs with a non-null list.
     */
    private List<Float> dma;
    private List<Float> ama;

    /**
     * Example: with the default of 1000, a close of 12345 enters the sums as 12.345.
     */
    private float scale = 1000f; // day的数值的缩放倍数

    public Kline_DMA(List<StockCompDayDataEx> days) {
        this.days = days;
        recalculate();
    }

    public void setData(List<StockCompDayDataEx> days) {
        this.days = days;
        recalculate();
    }

    /**
     * Arrays shorter than three are ignored. Any other array replaces the shared parameters by
     * reference and applies to each instance's next recalculate.
     */
    public static void setParams(int[] params) {
        if (params == null || params.length < 3) return;
        if (Arrays.equals(params, defaultParams)) return;
        defaultParams = params;
    }

    /**
     * Returns 0 for any index outside the computed range, as getAma does.
     */
    public float getDma(int i) {
        if (dma == null) return 0;
        if (i < 0 || i >= dma.size()) return 0;
        return dma.get(i);
    }

    public float getAma(int i) {
        if (ama == null) return 0;
        if (i < 0 || i >= ama.size()) return 0;
        return ama.get(i);
    }

    /**
     * 平均值
     *
     * @return float
     */
    public float getAmaAverage() {
        // Averages over every day; empty or null data gives 0.
        if (days == null || days.size() == 0) return 0;
        return amaAverage(0, days.size() - 1);
    }

    /**
     * 获取参数间的平均数
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float amaAverage(int start, int end) {
        // Range handling is left to QuoteTool.average.
        if (ama != null && ama.size() > 0) {
            return QuoteTool.average(ama, start, end).floatValue();
        }

        return 0;
    }

    /**
     * 最大值
     *
     * @return float
     */
    public float getAmaMax() {
        if (days == null || days.size() == 0) return 0;
        return amaMax(0, days.size() - 1);
    }

    /**
     * 获取参数间的最大值
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float amaMax(int start, int end) {
        if (ama != null && ama.size() > 0) {
            return QuoteTool.max(ama, start, end).floatValue();
        }
        return 0;
    }

    /**
     * 平均值
     *
     * @return float
     */
    public float getDmaAverage() {
        if (days == null || days.size() == 0) return 0;
        return dmaAverage(0, days.size() - 1);
    }

    /**
     * 获取参数间的平均数
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float dmaAverage(int start, int end) {
        if (dma != null && dma.size() > 0) {
            return QuoteTool.average(dma, start, end).floatValue();
        }

        return 0;
    }

    /**
     * 最大值
     *
     * @return float
     */
    public float getDmaMax() {
        if (days == null || days.size() == 0) return 0;
        return dmaMax(0, days.size() - 1);
    }

    /**
     * 获取参数间的最大值
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float dmaMax(int start, int end) {
        if (dma != null && dma.size() > 0) {
            return QuoteTool.max(dma, start, end).floatValue();
        }
        return 0;
    }

    /**
     * DMA线重计算
     * day数据被修改后，需要进行重新计算
     */
    private void recalculate() {
        // A null list returns here and leaves the previous dma and ama contents in place.
        if (days == null) return;
        int daysSize = days.size();

        // DMA：SHORT日收盘价均值－LONG日收盘价均值
        // AMA：DMA的signalPeriod日均值
        if (dma == null) dma = new ArrayList<>(daysSize);
        dma.clear();
        if (ama == null) ama = new ArrayList<>(daysSize);
        ama.clear();
        // Returns with both lists empty, before the periods are read.
        if (daysSize == 0) return;
        shortPeriod = defaultParams[0];
        longPeriod = defaultParams[1];
        signalPeriod = defaultParams[2];
        //收盘价之和
        double shortCollect = (days.get(0).getClosePrice() / scale);
        double longCollect = shortCollect;
        double amaCollect = 0d;

        // Day 0's short and long averages are the same single close, so dma and ama both start at
        // 0.
        dma.add(0, 0f);
        ama.add(0, 0f);
        for (int i = 1; i < daysSize; i++) {
            double sma;
            double lma;

            //short：近shortPeriod日，收盘价之和
            if (i < shortPeriod) {
                shortCollect += (days.get(i).getClosePrice() / scale);
                sma = shortCollect / (i + 1);
            } else {
                shortCollect += (days.get(i).getClosePrice() / scale) - (days.get(i - shortPeriod).getClosePrice() / scale);
                sma = shortCollect / (shortPeriod);
            }

            //long：近longPeriod日，收盘价之和
            if (i < longPeriod) {
                longCollect += (days.get(i).getClosePrice() / scale);
                lma = longCollect / (i + 1);
            } else {
                longCollect += (days.get(i).getClosePrice() / scale) - (days.get(i - longPeriod).getClosePrice() / scale);
                lma = longCollect / (longPeriod);
            }
            // Both averages are in scaled units, so dma is too.
            dma.add(i, (float) (sma - lma));

            //signalPeriod
            if (i < signalPeriod) {
                amaCollect += (double) (dma.get(i));
                ama.add(i, (float) (amaCollect / (i + 1)));
            } else {
                // Sliding update of the signal sum, following the same add-newest, drop-oldest
                // pattern as the price sums.
                amaCollect += (double) ((dma.get(i)) - (dma.get(i - signalPeriod)));
                ama.add(i, (float) (amaCollect / (signalPeriod)));
            }
        }
    }

    // 设置缩放比例，可影响结果数值
    public void setScale(float scale) {
        // The new scale is only stored here; dma and ama keep the old scale until setData runs
        // recalculate.
        this.scale = scale;
    }
}
