/*
 * Computes a commodity channel index for each day from high, low and close prices. recalculate
 * builds a typical price per day and keeps a running sum of it for the moving average. It then
 * divides the typical price's distance from that average by 0.015 times the mean absolute
 * deviation over the same window. The period comes from the static defaultParams shared by all
 * instances and is read on every recalculate, which the constructor and setData both run; getValue
 * and the average and max helpers read the resulting list.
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
 * 商品路径指数
 */

public class Kline_CCI {

    // 构造函数中传入的K线数据
    private List<StockCompDayDataEx> days = null;

    //典型价
    private List<Float> typicalPrices = null;

    // 以下是公式参数，每个参数对应一条公式参数
    // 0.N：N日CCI，默认14，可变
    public static int[] defaultParams = {14};

    // 计算时使用的参数，可使用setParams设置
    private final int defaultPeriod = 14;
    /**
     * Overwritten from defaultParams[0] on each recalculate.
     */
    private int period = defaultPeriod;

    // MD 绝对值小于此值时视为0
    final float zeroThreshold = 1e-05F;

    /**
     * Holds one CCI value per day, index-aligned with days, and stays null until the first
     * recalculate with a non-null list.
     */
    private List<Float> values;

    public Kline_CCI(List<StockCompDayDataEx> days) {
        this.days = days;
        recalculate();
    }

    public void setData(List<StockCompDayDataEx> days) {
        this.days = days;
        recalculate();
    }

    /**
     * Any non-empty array replaces the shared parameters by reference. Only element 0 is read, and
     * existing instances pick up the change only on their next setData.
     */
    public static void setParams(int[] params) {
        if (params == null || params.length <= 0) return;
        if (Arrays.equals(params, defaultParams)) return;
        defaultParams = params;
    }

    /**
     * An out-of-range index and an uncomputed list both yield 0.
     */
    public float getValue(int i) {
        if (values == null) return 0;
        if (i < 0 || i >= values.size()) return 0;
        return values.get(i);
    }

    /**
     * 平均值
     *
     * @return float
     */
    public float getAverage() {
        if (days == null || days.size() == 0) return 0;
        return average(0, days.size() - 1);
    }

    /**
     * 获取参数间的平均数
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float average(int start, int end) {
        if (values != null && values.size() > 0) {
            return QuoteTool.average(values, start, end).floatValue();
        }

        return 0;
    }

    /**
     * 最大值
     *
     * @return float
     */
    public float getMax() {
        if (days == null || days.size() == 0) return 0;
        return max(0, days.size() - 1);
    }

    /**
     * 获取参数间的最大值
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float max(int start, int end) {
        if (values != null && values.size() > 0) {
            return QuoteTool.max(values, start, end).floatValue();
        }
        return 0;
    }

    /**
     * CCI线重计算
     * day数据被修改后，需要进行重新计算
     */
    private void recalculate() {

        if (days == null) return;
        int daysSize = days.size();

        // 商品路径指数=（TYP－MA）÷（0．015×MD）
        // TYP=（最高价＋最低价＋收盘价）/3
        if (values == null) values = new ArrayList<>(daysSize);
        values.clear();
        if (typicalPrices == null) typicalPrices = new ArrayList<>(daysSize);
        typicalPrices.clear();
        // An empty day list skips the loop below and leaves both lists empty.
        period = defaultParams[0];

        // A running float sum of typical prices over the current window.
        float sum = 0f;
        for (int i = 0; i < daysSize; i++) {
            // 计算典型价
            typicalPrices.add(i, (days.get(i).getHighPrice() + days.get(i).getLowPrice() + days.get(i).getClosePrice()) / 3000.0F);

            float middle;
            float md;

            //第一日，CCI为0
            if (i == 0) {
                // Day 0 has a single-point window, so its CCI is fixed at 0 while its typical
                // price still seeds the sum.
                sum += typicalPrices.get(i);
                values.add(i, 0f);
                continue;
            } else if (i < period) {
                // Warm-up: the mean and the mean absolute deviation use all i+1 days so far.
                sum += typicalPrices.get(i);
                // 计算 middle
                middle = sum / (i + 1);
                md = 0f;
                for (int j =  0; j <= i; j++) {
                    md += Math.abs(typicalPrices.get(j) - middle);
                }
                md = md / (i + 1);
            } else {
                // Full window of N days, i-N+1..i: adds today and drops day i-N.
                sum += typicalPrices.get(i) - typicalPrices.get(i - period);
                // 计算 middle
                middle = sum / (period);
                md = 0f;
                for (int j = i + 1 - period; j <= i; j++) {
                    md += Math.abs(typicalPrices.get(j) - middle);
                }
                md = md / (period);

            }

            // A deviation within zeroThreshold of 0 gives a CCI of 0 instead of a division by a
            // near-zero value, for example when every typical price in the window is equal.
            if (md < zeroThreshold && md > -zeroThreshold) {
                values.add(i, 0f);
            } else {
//              COMMODITY_CHANNEL_INDEX:=(TYPICALPRICE-MA(TYPICALPRICE,N))/(0.015*AVEDEV(TYPICALPRICE,N));
                double commodityChannelIndex = (typicalPrices.get(i) - middle) / md / 0.015F;
                // Example: a typical price of 10.3, an average of 10.0 and a deviation of 0.2 give
                // 0.3 / 0.2 / 0.015 = 100.
                values.add(i, (float) commodityChannelIndex);
            }
        }
    }
}
