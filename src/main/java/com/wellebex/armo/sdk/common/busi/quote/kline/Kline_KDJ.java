/*
 * Computes the KDJ stochastic indicator from daily bars: a raw stochastic value per bar is
 * smoothed into K and D, and J is taken as 3K − 2D. The constructor and setData store the list and
 * run calculate, which rebuilds all three series in one pass. The getters and the max/min helpers
 * only read those series and return 0 when they are missing or the index falls outside them. The
 * window and smoothing lengths come from a static periods array that all instances share.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * K线KDJ
 * 参数：
 * 当前周期参数    9
 * K值参数         3
 * D值参数         3
 */
public class Kline_KDJ {

    /**
     * KDJ 周期参数
     */
    private static int[] periods = {9, 3, 3};

    /**
     * ****************************    金融数据容器     ****************************
     */
    private List<Float> kLine;
    private List<Float> dLine;
    private List<Float> jLine;


    private List<StockCompDayDataEx> data = null;

    /**
     * 设置数据
     *
     * @param _data
     */
    public Kline_KDJ(List<StockCompDayDataEx> _data) {
        data = _data;
        calculate();
    }

    public void setData(List<StockCompDayDataEx> _data) {
        data = _data;
        calculate();
    }

    /**
     * 设置KDJ 参数 ，参数必须填满三个<br>
     * <strong> 当前周期参数 </strong> : <br>
     * KDJ 以前用多少日的高价和最低价来计算 Ｋ值<br>
     * <strong> K 值参数 </strong> : <br>
     * KDJ 常用的参数<br>
     * <strong> D 值参数 </strong> : <br>
     * KDJ 常用参数<br>
     *
     * @param _periods
     */
    public static void setPeriods(int[] _periods) {
        // Arrays with fewer than three entries are ignored because calculate reads indexes 0..2.
        // The array is kept by reference, and the new values apply from the next calculate of each
        // instance.
        if (_periods == null || _periods.length < 3) {
            return;
        }
        if (Arrays.equals(_periods, periods)) {
            return;
        }
        periods = _periods;
    }


    public float getK(int index) {
        if (kLine == null || index < 0 || index >= kLine.size()) {
            return 0;
        }
        return kLine.get(index).floatValue();
    }

    public float getD(int index) {
        if (dLine == null || index < 0 || index >= dLine.size()) {
            return 0;
        }
        return dLine.get(index).floatValue();
    }

    public float getJ(int index) {
        if (jLine == null || index < 0 || index >= jLine.size()) {
            return 0;
        }
        return jLine.get(index).floatValue();
    }

    public float maxValue() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return maxValue(0, data.size() - 1);
    }

    /**
     * Combines K, D and J over start..end. Checking only kLine is enough because calculate appends
     * to all three lists together.
     */
    public float maxValue(int start, int end) {
        if (kLine == null || kLine.size() <= 0) {
            return 0;
        }
        float maxK = QuoteTool.maxInRange(kLine, start, end);
        float maxD = QuoteTool.maxInRange(dLine, start, end);
        float maxJ = QuoteTool.maxInRange(jLine, start, end);
        maxK = maxD > maxK ? maxD : maxK;
        maxK = maxJ > maxK ? maxJ : maxK;

        return maxK;
    }

    public float minValue() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return minValue(0, data.size() - 1);
    }

    public float minValue(int start, int end) {
        if (kLine == null || kLine.size() <= 0) {
            return 0;
        }
        float minK = QuoteTool.minInRange(kLine, start, end);
        float minD = QuoteTool.minInRange(dLine, start, end);
        float minJ = QuoteTool.minInRange(jLine, start, end);
        // 最小的K值，要和D值比较
        minK = minD < minK ? minD : minK;
        minK = minJ < minK ? minJ : minK;

        return minK;
    }


    /**
     * 计算KDJ指标
     */
    private void calculate() {
        //初始化数据
        if (kLine == null) {
            kLine = new ArrayList<Float>();
        }
        kLine.clear();

        if (dLine == null) {
            dLine = new ArrayList<Float>();
        }
        dLine.clear();

        if (jLine == null) {
            jLine = new ArrayList<Float>();
        }
        jLine.clear();

        // The lists are cleared before this check, so null data leaves all three series empty.
        if (data == null) {
            return;
        }

        //数据总数
        int dataCount = data.size();

        /**
         * 计算每个数据的KDJ
         */
        float rsv = 0;
        float k = 0;
        float d = 0;
        for (int index = 0; index < dataCount; index++) {
            StockCompDayDataEx cc = data.get(index);
            long closePrice = cc.getClosePrice();
            // The lookback window spans periods[0] bars ending at the current bar. For the first
            // periods[0]-1 bars the window shrinks to index+1 bars starting at 0.
            int newPeriods = periods[0];
            int nowStart;
            float maxHigh;
            float minLow;
            if(index < newPeriods - 1){
                newPeriods = index + 1;
                nowStart = 0;
            }else{
                nowStart = index - newPeriods + 1;
            }
            // The scan starts from the window's first bar. Later bars replace the extremes only
            // with positive prices, so zero or negative highs and lows are skipped unless they sit
            // on that first bar.
            maxHigh = data.get(nowStart).getHighPrice();
            minLow = data.get(nowStart).getLowPrice();

            //根据周期参数，取出周期内的最大最小值
            for (int i = nowStart; ((i < nowStart + newPeriods) && (i < dataCount)); i++) {
                StockCompDayDataEx exi = data.get(i);
                float priceHigh = exi.getHighPrice();
                //最大值
                if (maxHigh < priceHigh && priceHigh > 0) {
                    maxHigh = priceHigh;
                }
                //最小值
                float priceLow = exi.getLowPrice();
                if (minLow > priceLow && priceLow > 0) {
                    minLow = priceLow;
                }
            }
            // Example: a window high of 12, a low of 8 and a close of 11 give rsv = 3 × 100 / 4 =
            // 75.
            float distance = maxHigh - minLow;
            // With a flat window rsv is 0, as in Kline_53KDJ.
            if (distance == 0) {
                // 最大值与最小值之距离为零时，K值置零
                rsv=0;
            }else{
                // 重新计算 rsv
                rsv = (closePrice - minLow) * 100 / distance;
            }
            // The first bar has no prior K or D, so both start at its rsv.
            if (index == 0) {
                k = rsv;
                d = k;
            } else {
                if (index - 1 < kLine.size()) {
                    // Smoothing reads the previous stored K and D, which were already clamped to
                    // 0..100. With smoothing periods 3 and 3, rsv 75 and a previous K and D of 50
                    // give K = (75 + 2 × 50) / 3 ≈ 58.33 and D = (58.33 + 100) / 3 ≈ 52.78. J uses
                    // K and D before they are clamped, here 3 × 58.33 − 2 × 52.78 ≈ 69.44, and is
                    // then clamped to 0..100 itself.
                    k = (rsv + (periods[1] - 1) * kLine.get(index - 1)) / periods[1];
                    d = (k + (periods[2] - 1) * dLine.get(index - 1)) / periods[2];
                }

            }

            //计算J指标
            float j = 3 * k - 2 * d;
            //过滤一些异常数据
            if (k > 100) {
                k = 100;
            } else if (k < 0) {
                k = 0;
            }
            //记录K指标
            kLine.add(k);
            //过滤异常数据
            if (d > 100) {
                d = 100;
            } else if (d < 0) {
                d = 0;
            }
            //记录D指标
            dLine.add(d);
            //过滤异常值
            if (j > 100) {
                j = 100;
            } else if (j < 0) {
                j = 0;
            }
            //记录J指标
            jLine.add(j);
        }

    }
}
