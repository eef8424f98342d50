/*
 * Computes a short and a long simple moving average of each day's amount, with window lengths from
 * a static pair shared by every instance. The constructor and setData store the list and recompute
 * at once. Accessors read one value by index, or the maximum and minimum over an index range, and
 * return 0 when nothing has been computed.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * @Description: 交易量的双均线
 */
public class Kline_VOLHS {
    /**
     * 短期MA
     */
    private List<Float> shortMa;// 短期
    /**
     * 长期MA
     */
    private List<Float> longMa;// 长期
    /**
     * MA的参数
     */
    private static int[] periods = { 5, 10 };
    /**
     * 计算MA时的累计和
     */
    private long shortSum, longSum;// 用于计算MA的和

    /**
     * Must not be null, because calculate calls isEmpty on it directly.
     */
    private List<StockCompDayDataEx> dayData = null;

    /**
     * 带参数的构造函数
     * 
     * @param dayData
     */
    public Kline_VOLHS(List<StockCompDayDataEx> dayData) {
        this.dayData = dayData;
        calculate();
    }

    /**
     * 重新设置数据并计算
     * 
     * @param dayData
     */
    public void setData(List<StockCompDayDataEx> dayData) {
        this.dayData = dayData;
        calculate();
    }

    /**
     * 双均线计算
     */
    public void calculate() {
        // Both lists are rebuilt from scratch, so each holds exactly one entry per element of
        // dayData. An empty dayData leaves both lists empty.
        longMa = new ArrayList<Float>();
        shortMa = new ArrayList<Float>();
        if (dayData.isEmpty()) {
            return;
        }
        // Day 0 seeds both averages and both running sums, so the first value of each list is just
        // day 0's amount.
        longMa.add((float) dayData.get(0).getAmount());
        shortMa.add((float) dayData.get(0).getAmount());
        shortSum = dayData.get(0).getAmount();
        longSum = dayData.get(0).getAmount();
        for (int i = 1; i < dayData.size(); i++) {
            // Until the short window fills, the average covers all days so far. The sums are
            // longs, so the division drops any fraction before the cast: amounts 10 and 15 give 25
            // / 2 = 12 at index 1.
            if (i < periods[0]) {
                shortSum += dayData.get(i).getAmount();
                shortMa.add((float) (shortSum / (i + 1)));
            } else {
                // Once the window is full it slides: day i is added and the day that fell out is
                // subtracted, so with period 5 at i = 5 the sum covers days 1 to 5.
                shortSum += dayData.get(i).getAmount() - dayData.get(i - periods[0]).getAmount();
                shortMa.add((float) (shortSum / periods[0]));
            }
            if (i < periods[1]) {
                longSum += dayData.get(i).getAmount();
                longMa.add((float) (longSum / (i + 1)));
            } else {
                longSum += dayData.get(i).getAmount() - dayData.get(i - periods[1]).getAmount();
                longMa.add((float) (longSum / periods[1]));
            }
        }
    }

    /**
     * 获取长线均线值
     * 
     * @param index
     */
    public float getLongMa(int index) {
        if (longMa == null || longMa.size() == 0) {
            return 0;
        }
        // An index outside the list gives 0, the same as an empty list, so a missing value looks
        // like a zero average.
        return (index >= 0 && index < longMa.size()) ? longMa.get(index) : 0;
    }

    /**
     * 获取短线均线值
     * 
     * @param index
     */
    public float getShortMa(int index) {
        if (shortMa == null || shortMa.size() == 0) {
            return 0;
        }
        return (index >= 0 && index < shortMa.size()) ? shortMa.get(index) : 0;
    }

    /**
     * 设置均线的参数
     * 
     * @param periods
     */
    public static void setPeriods(int[] periods) {
        // Arrays shorter than two are ignored, since calculate reads periods[0] and periods[1].
        // The caller's array itself is stored, and existing instances keep their averages until
        // they recompute.
        if (periods == null || periods.length < 2) {
            return;
        }
        if (Arrays.equals(periods, Kline_VOLHS.periods)) {
            return;
        }
        Kline_VOLHS.periods = periods;
    }

    /**
     * 获取区间内短线均线值的最大值
     * 
     * @param start
     * @param end
     */
    public float shortMaMax(int start, int end) {
        // The bounds go to QuoteTool unchanged; only an empty list is caught here.
        if (shortMa == null || shortMa.size() <= 0)
            return 0;
        return QuoteTool.maxInRange(shortMa, start, end).floatValue();

    }

    /**
     * 获取区间内短线均线值的最小值
     * 
     * @param start
     * @param end
     */
    public float shortMaMin(int start, int end) {
        if (shortMa == null || shortMa.size() <= 0)
            return 0;
        return QuoteTool.minInRange(shortMa, start, end).floatValue();
    }

    /**
     * 获取区间内长线均线值的最大值
     * 
     * @param start
     * @param end
     */
    public float longMaMax(int start, int end) {
        if (longMa == null || longMa.size() <= 0)
            return 0;
        return QuoteTool.maxInRange(longMa, start, end).floatValue();
    }

    /**
     * 获取区间内长线均线值的最小值
     * 
     * @param start
     * @param end
     */
    public float longMaMin(int start, int end) {
        if (longMa == null || longMa.size() <= 0)
            return 0;
        return QuoteTool.minInRange(longMa, start, end).floatValue();
    }
}
