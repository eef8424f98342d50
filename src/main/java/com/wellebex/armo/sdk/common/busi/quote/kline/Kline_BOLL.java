/*
 * Computes Bollinger-style bands from a list of daily K-line records: a middle line that is the
 * moving average of close prices, plus upper and lower lines set stdDevMultiplier standard
 * deviations above and below it. The constructor and setData store the list and run recalculate,
 * which fills three index-aligned lists with one entry per day. The getters and the average and
 * max helpers then read from those lists. Window length and multiplier come from the static
 * defaultParams, which every instance shares, and are read only when recalculate runs, so
 * setParams takes effect on the next construction or setData.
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
 * 布林线计算
 */

public class Kline_BOLL {

    // 构造函数中传入的K线数据
    private List<StockCompDayDataEx> days = null;

    // 以下是公式参数，每个参数对应一条公式参数
    // 0.参数N，中轨取N日均值，默认20，可变
    // 1.参数P，上轨=中轨+P*MD，下轨=中轨-P*MD，默认2，可变
    public static int[] defaultParams = {20, 2};

    // 计算时使用的参数，可使用setParams设置
    private int period = 20;// N
    /**
     * Both are overwritten from defaultParams in each recalculate that has at least one day, so
     * these initial values matter only before the first computation.
     */
    private int stdDevMultiplier = 2;// P

    /**
     * Index i holds the value for days.get(i). The lists stay null until recalculate first sees a
     * non-null day list, and after that they are cleared and refilled rather than replaced.
     */
    private List<Float> middle;
    private List<Float> upper;
    private List<Float> lower;

    /**
     * A null list leaves all three band lists null, so every getter and helper returns 0.
     */
    public Kline_BOLL(List<StockCompDayDataEx> days) {
        this.days = days;
        recalculate();
    }

    public void setData(List<StockCompDayDataEx> days) {
        this.days = days;
        recalculate();
    }

    /**
     * Replaces the shared static parameters for all instances, and ignores arrays shorter than
     * two. The array is stored by reference, so later edits to it by the caller change what the
     * next recalculate uses. Bands already computed stay as they are until setData is called.
     */
    public static void setParams(int[] params) {
        if (params == null || params.length < 2) return;
        if (Arrays.equals(params, defaultParams)) return;
        defaultParams = params;
    }

    /**
     * Returns 0 both for an index outside the computed range and before any calculation, so
     * callers cannot tell those cases from a real 0.
     */
    public float getMiddle(int i) {
        if (middle == null) return 0;
        if (i < 0 || i >= middle.size()) return 0;
        return middle.get(i);
    }

    public float getUpper(int i) {
        if (upper == null) return 0;
        if (i < 0 || i >= upper.size()) return 0;
        return upper.get(i);
    }

    public float getLower(int i) {
        if (lower == null) return 0;
        if (i < 0 || i >= lower.size()) return 0;
        return lower.get(i);
    }

    /**
     * middle间平均值
     *
     * @return float
     */
    public float middleAverage() {
        // Covers every day from index 0 to the last. An empty or null day list gives 0 without
        // touching the band list.
        if (days == null || days.size() == 0) return 0;
        return middleAverage(0, days.size() - 1);
    }

    /**
     * 获取参数间的middle平均数
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float middleAverage(int start, int end) {
        // Range handling is delegated to QuoteTool.average. Only the absent or empty list case is
        // caught here.
        if (middle != null && middle.size() > 0) {
            return QuoteTool.average(middle, start, end).floatValue();
        }

        return 0;
    }

    /**
     * middle最大值
     *
     * @return float
     */
    public float middleMax() {
        if (days == null || days.size() == 0) return 0;
        return middleMax(0, days.size() - 1);
    }

    /**
     * 获取参数间的middle最大值
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float middleMax(int start, int end) {
        if (middle != null && middle.size() > 0) {
            return QuoteTool.max(middle, start, end).floatValue();
        }

        return 0;
    }

    /**
     * upper间平均值
     *
     * @return float
     */
    public float upperAverage() {
        if (days == null || days.size() == 0) return 0;
        return upperAverage(0, days.size() - 1);
    }

    /**
     * 获取参数间的upper平均数
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float upperAverage(int start, int end) {
        if (upper != null && upper.size() > 0) {
            return QuoteTool.average(upper, start, end).floatValue();
        }
        return 0;
    }

    /**
     * upper最大值
     *
     * @return float
     */
    public float upperMax() {
        if (days == null || days.size() == 0) return 0;
        return upperMax(0, days.size() - 1);
    }

    /**
     * 获取参数间的upper最大值
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float upperMax(int start, int end) {
        if (upper != null && upper.size() > 0) {
            return QuoteTool.max(upper, start, end).floatValue();
        }
        return 0;
    }

    /**
     * lower间平均值
     *
     * @return float
     */
    public float lowerAverage() {
        if (days == null || days.size() == 0) return 0;
        return lowerAverage(0, days.size() - 1);
    }

    /**
     * 获取参数间的lower平均数
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float lowerAverage(int start, int end) {
        if (lower != null && lower.size() > 0) {
            return QuoteTool.average(lower, start, end).floatValue();
        }
        return 0;
    }

    /**
     * lower最大值
     *
     * @return float
     */
    public float lowerMax() {
        if (days == null || days.size() == 0) return 0;
        return lowerMax(0, days.size() - 1);
    }

    /**
     * 获取参数间的lower最大值
     *
     * @param start：出始位置
     * @param end：结束位置
     * @return float
     */
    public float lowerMax(int start, int end) {
        if (lower != null && lower.size() > 0) {
            return QuoteTool.max(lower, start, end).floatValue();
        }
        return 0;
    }

    /**
     * 重新计算布林线
     * day数据被修改后，需要进行重新计算
     */
    private void recalculate() {
        // Rebuilds all three lists in one forward pass. A running close-price sum means each
        // middle value costs one add and at most one subtract.
        if (days == null) return;
        int daysSize = days.size();

        // 中轨=N日的K线收盘价之和÷N
        // 收盘价之和=（前一日之收盘价之和+第N日收盘价-第一日收盘价）
        if (middle == null) middle = new ArrayList<>(daysSize);
        middle.clear();

        //MD=N日的（C－MA）的平方和÷N 的平方根
        //上轨=中轨+P*MD
        if (upper == null) upper = new ArrayList<>(daysSize);
        upper.clear();

        //下轨=中轨-P*MD
        if (lower == null) lower = new ArrayList<>(daysSize);
        lower.clear();
        // An empty day list leaves the three lists cleared and returns before the parameters are
        // read.
        if (daysSize == 0) return;
        // Day 0 has no spread, so middle, upper and lower all equal its close price.
        middle.add(0, (float) days.get(0).getClosePrice());
        upper.add(0, (float) days.get(0).getClosePrice());
        lower.add(0, (float) days.get(0).getClosePrice());
        double collect = days.get(0).getClosePrice();// 收盘价之和累加
        // The parameters stay fixed for the whole pass and are read only after the empty check.
        period = defaultParams[0];
        stdDevMultiplier = defaultParams[1];
        for (int i = 1; i < daysSize; i++) {
            // 不足N日时，按已有天数计算
            if (i < period) {
                // Warm-up branch: fewer than N days exist, so the mean uses all i+1 days seen so
                // far. For example, at i=4 with N=20, collect holds days 0..4 and is divided by 5.
                collect += days.get(i).getClosePrice();
                // 计算 middle
                middle.add(i, (float) collect / (i + 1));

                // 计算 MD
                double sum = 0d;
                // In this branch the deviation sums days 0..i-1 against the current middle value
                // and divides by i.
                for (int j = 0; j < i; j++) {
                    sum += Math.pow((days.get(j).getClosePrice()) - (middle.get(i)), 2);
                }
                double stdDev = Math.sqrt(sum / i);

                // 计算 upper
                upper.add(i, (float) (middle.get(i) + stdDevMultiplier * stdDev));

                // 计算 lower
                lower.add(i, (float) (middle.get(i) - stdDevMultiplier * stdDev));
            } else {
                double ave = 0;
                // Sliding window: adds day i and drops day i-N, so with N=20 at i=25 collect holds
                // the closes of days 6..25. With N=1, collect becomes the close of day i and the
                // deviation below is 0.
                collect += days.get(i).getClosePrice() - days.get(i - period).getClosePrice();
                // 计算中间轨道的平均值
                ave = (float) collect / (period);
                middle.add(i, (float) ave);

                // 计算 MD
                double sum = 0d;
                // The deviation window is days i-N+1..i, the same window used for
                // the mean above.
                for (int j = i - period + 1; j <= i; j++) {
                    sum += Math.pow((days.get(j).getClosePrice()) - (middle.get(i)), 2);
                }
                // The squared differences are divided by N. With P=2, a middle of 10.0 and a
                // stdDev of 0.5 give an upper of 11.0 and a lower of 9.0.
                double stdDev = Math.sqrt(sum / period);

                // 计算 upper
                upper.add(i, (float) (middle.get(i) + stdDevMultiplier * stdDev));

                // 计算 lower
                lower.add(i, (float) (middle.get(i) - stdDevMultiplier * stdDev));
            }
        }
    }
}
