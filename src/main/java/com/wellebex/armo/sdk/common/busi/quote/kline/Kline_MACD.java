/*
 * Computes MACD from daily closes: short and long exponential averages, their difference DIF, a
 * smoothed DEA of DIF, and the histogram value (DIF − DEA) × 2, one entry per bar. The constructor
 * and setData store the list and run calculate, which rebuilds all three series in one pass; the
 * getters and min/max helpers only read them. Periods come from a static array that all instances
 * share, and closes are divided by scale before use.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * K线MACD
 * 参数：
 * 长周期参数          26
 * 短周期参数          12
 * DEA参数              9
 *
 * DIF=短期    指数移动平均线（EMA） - 长期 指数移动平均线
 * DEA=DIF     的MA算法
 * MACD=(DIFF  – DEA) × 2
 */
public class Kline_MACD {

    //设置默认的周期参数
    public static int[] periods = {12, 26, 9};

    /**
     * 当前的数据数组
     */
    private List<StockCompDayDataEx> data = null;

    /**
     * 历史DIF数据数组
     */
    private List<Float> dif;

    /**
     * 历史DEA数据数组
     */
    private List<Float> dea;

    /**
     * 历史MACD数据数组
     */
    private List<Float> macd;

    /**
     * Every close is divided by this value before averaging, so all results are in units of close
     * / scale; at the default of 1000, a close of 12340 becomes 12.34.
     */
    private float scale = 1000;

    /**
     * 设置数据
     *
     * @param _data
     */
    public Kline_MACD(List<StockCompDayDataEx> _data) {
        data = _data;
        calculate();
    }

    public void setData(List<StockCompDayDataEx> _data) {
        data = _data;
        calculate();
    }

    /**
     * <strong>设置MACD 计算参数</strong>
     * 参数必须保证为三个<br>
     * 参数为数组时候，说明有三个参数，<br>
     * 第一个参数为MACD 短期周期数<br>
     * 第二个参数为MACD 长期周期数<br>
     * 第三个参数为DIF 的周期数<br>
     *
     * @param _periods
     */
    public static void setPeriods(int[] _periods) {
        // Arrays with fewer than three entries are ignored; the order is short period, long
        // period, DEA period. The array is kept by reference and used from the next calculate.
        if (_periods == null || _periods.length < 3) {
            return;
        }
        if (Arrays.equals(_periods, periods)) {
            return;
        }
        periods = _periods;
    }

    /**
     * 获取index 位置的MACD值<br>
     * 如果MACD 数组不存在，或者下标越界，<br>
     * 返回零值<br>
     *
     * @param index MACD 的数组位置<br>
     * @return MACD值
     */
    public float getMacd(int index) {
        if (macd == null) {
            return (float) 0.0;
        }

        if (index < 0 || index >= macd.size()) {
            return (float) 0.0;
        }
        return macd.get(index).floatValue();
    }

    /**
     * 获取index 位置的DIF值<br>
     * 如果DIF 数组不存在，或者下标越界，<br>
     * 返回零值<br>
     *
     * @param index DIF 的数组位置<br>
     * @return DIF值
     */
    public float getDif(int index) {
        if (dif == null) {
            return (float) 0.0;
        }

        if (index < 0 || index >= dif.size()) {
            return (float) 0.0;
        }
        return dif.get(index).floatValue();
    }

    public float getDea(int index) {
        if (dea == null) {
            return (float) 0.0;
        }

        if (index < 0 || index >= dea.size()) {
            return (float) 0.0;
        }
        return dea.get(index).floatValue();
    }

    public float minValue() {
        if (data == null || data.size() == 0) {
            return (float) 0.0;
        }
        return minValue(0, data.size() - 1);
    }

    /**
     * Covers MACD, DEA and DIF together. Checking macd alone is enough because calculate appends
     * to all three in the same step.
     */
    public float minValue(int start, int end) {
        if (macd == null || macd.size() <= 0) {
            return (float) 0.0;
        }
        float minM = QuoteTool.minInRange(macd, start, end);
        float minDea = QuoteTool.minInRange(dea, start, end);
        float minDif = QuoteTool.minInRange(dif, start, end);
        minM = minDea < minM ? minDea : minM;
        minM = minDif < minM ? minDif : minM;
        return minM;
    }

    public float maxValue(int start, int end) {
        if (macd == null || macd.size() <= 0) {
            return (float) 0.0;
        }
        float maxM = QuoteTool.maxInRange(macd, start, end);
        float maxDea = QuoteTool.maxInRange(dea, start, end);
        float maxDif = QuoteTool.maxInRange(dif, start, end);
        maxM = maxDea > maxM ? maxDea : maxM;
        maxM = maxDif > maxM ? maxDif : maxM;
        return maxM;
    }


    /**
     * <strong>计算MACD 指标</strong>
     * 根据数据，计算MACD 指标，数据必须存在<br>
     * 如果数据不存在，直接返回
     */
    private void calculate() {
        //初始化数据
        if (macd == null) {
            macd = new ArrayList<Float>();
        }
        macd.clear();
        if (dif == null) {
            dif = new ArrayList<Float>();
        }
        dif.clear();

        if (dea == null) {
            dea = new ArrayList<Float>();
        }
        dea.clear();
        // The lists are cleared before this check, so null data leaves every series empty.
        if (data == null) {
            return;
        }

        //数据总数
        int dataCount = data.size();

        /**
         * 计算每个数据的MACD
         */
        float shortM = 0;
        float longM = 0;
        float deaV = 0;
        for (int index = 0; index < dataCount; index++) {
            StockCompDayDataEx ex = data.get(index);
            // The first close seeds both averages, so DIF, DEA and MACD are all 0 on bar 0.
            if (index == 0) {
                shortM = (float) ex.getClosePrice() / scale;
                longM = shortM;
            } else {
                float price = (float) ex.getClosePrice() / scale;
                // The close is doubled here so that each update below is (prev × (n − 1) + 2 ×
                // close) / (n + 1). Example with periods 12 and 26, previous averages of 10 and a
                // close of 11: short = (110 + 22) / 13 ≈ 10.154 and long = (250 + 22) / 27 ≈
                // 10.074.
                price *= 2;
                //(短期EMA×（短期周期-1）+今日收盘价×2）/（短期周期+1）
                shortM = ((periods[0] - 1) * shortM + price) / (periods[0] + 1);
                //(长期EMA×（长期周期-1）+今日收盘价×2）/（长期周期+1）
                longM = ((periods[1] - 1) * longM + price) / (periods[1] + 1);
                //(DEA前一日×（DIF周期-1）+今日（短期EMA - 长期EMA）×2）/（DIF周期+1）
                deaV = ((periods[2] - 1) * dea.get(index - 1) + (shortM - longM) * 2) / (periods[2] + 1);
            }
            //短期EMA - 长期EMA
            float difV = shortM - longM;
            //(短期EMA - 长期EMA  – DEA) × 2
            float macdV = (difV - deaV) * 2;

            // DEA is appended only after it is computed, so dea.get(index − 1) above always finds
            // the previous bar's value. Continuing the example, DIF ≈ 0.080 and a previous DEA of
            // 0 with DEA period 9 give DEA = (0 + 0.160) / 10 ≈ 0.016 and MACD ≈ (0.080 − 0.016) ×
            // 2 ≈ 0.128.
            dea.add(deaV);
            dif.add(difV);
            macd.add(macdV);
        }
    }

    /**
     * This takes effect only at the next setData, because calculate is not rerun here.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }
}
