/*
 * Computes the directional movement indicator series (+DI, -DI, ADX, ADXR) for a list of K-line
 * bars and answers point and range queries on them. The constructor and setItems both store the
 * bars and call recalculate. recalculate rebuilds every series in one pass, using the two periods
 * it reads from the shared static periods array. Because of that, a setPeriods call only takes
 * effect at the next recalculation, and it applies to every instance. Getters and min/max methods
 * read the cached lists, return 0 when there is nothing to read, and pass range scans to
 * QuoteTool.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DMI计算
 */
public class Kline_53DMI {
    /**
     * 参数1-DMI的周期<br>
     * 参数2-ADX及ADXR的周期<br>
     */
    public static int[] periods = {14, 6};
    /**
     * 参数1-DMI的周期
     */
    private int period = 14;
    /**
     * 参数2-ADX及ADXR的周期
     */
    private int adxPeriod = 6;

    /**
     * One entry per bar once recalculate has run; all eight lists get exactly one value per pass,
     * so they always have equal lengths. +DM, -DM, DX and true range are intermediate and have no
     * getters.
     */
    private List<Double> plusDi,            //+DI
            minusDi, 	                            //-DI
            adx, 			                        //ADX
            adxr, 		                            //ADXR
            plusDm,  				                //+DM
            minusDm,			                    //-DM
            dx, 			                        //DX
            trueRange;			                    //真实波幅

    private List<StockKline.Item> items = null;

    public Kline_53DMI(List<StockKline.Item> items) {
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
     * @param periods int[]	DMI周期
     */
    public static void setPeriods(int[] periods) {
        // Arrays shorter than two are ignored; longer ones are accepted, and only their first two
        // entries are read.
        if (periods == null || periods.length < 2) {
            return;
        }

        if (Arrays.equals(periods, Kline_53DMI.periods)) {
            return;
        }

        // The caller's array reference is stored, not a copy, and nothing recalculates here, so
        // existing instances keep their series until setItems is called.
        Kline_53DMI.periods = periods;
    }

    /**
     * 第index个节点的+DI值
     */
    public double getPlusDi(int index) {
        if (plusDi == null) {
            return 0;
        }

        // An out-of-range index gives 0 rather than throwing, so the result looks the same as a
        // real reading of 0.
        if (index < 0 || index >= plusDi.size()) {
            return 0;
        }
        return plusDi.get(index);
    }

    /**
     * K线数据的+DI最大值
     */
    public double maxPlusDi() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        // When items is non-empty, the +DI list has the same length, so items.size() - 1 is its
        // last valid index.
        return maxPlusDi(0, items.size() - 1);
    }

    /**
     * 当前区间的+DI值的最大值
     */
    public double maxPlusDi(int start, int end) {
        if (plusDi == null || plusDi.size() <= 0) {
            return 0;
        }
        // QuoteTool returns a Number, which is narrowed to float and then widened back to double,
        // so the result carries only float precision.
        return com.wellebex.armo.sdk.common.busi.tool.QuoteTool.maxInRange(plusDi, start, end).floatValue();
    }

    /**
     * K线数据的+DI最小值
     */
    public double minPlusDi() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return minPlusDi(0, items.size() - 1);
    }

    /**
     * 当前区间的+DI值的最小值
     */
    public double minPlusDi(int start, int end) {
        if (plusDi == null || plusDi.size() <= 0) {
            return 0;
        }
        return QuoteTool.minInRange(plusDi, start, end).floatValue();
    }

    /**
     * 第index个节点的-DI值
     */
    public double getMinusDi(int index) {
        if (minusDi == null) {
            return 0;
        }

        if (index < 0 || index >= minusDi.size()) {
            return 0;
        }

        return minusDi.get(index);
    }

    /**
     * K线数据的-DI最大值
     */
    public double maxMinusDi() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return maxMinusDi(0, items.size() - 1);
    }

    /**
     * 当前区间的-DI值的最大值
     */
    public double maxMinusDi(int start, int end) {
        if (minusDi == null || minusDi.size() <= 0) {
            return 0;
        }

        return QuoteTool.maxInRange(minusDi, start, end).floatValue();
    }

    /**
     * 第index个节点的ADX(6)值
     */
    public double getAdx(int index) {
        if (adx == null) {
            return 0;
        }

        if (index < 0 || index >= adx.size()) {
            return 0;
        }

        return adx.get(index);
    }

    /**
     * K线数据的-DI最小值
     */
    public float minMinusDi() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return minMinusDi(0, items.size() - 1);
    }


    /**
     * 当前区间的-DI值的最小值
     */
    public float minMinusDi(int start, int end) {
        if (minusDi == null || minusDi.size() <= 0) {
            return 0;
        }

        return QuoteTool.minInRange(minusDi, start, end).floatValue();
    }

    /**
     * 第index个节点的ADXR(6)值
     */
    public double getAdxr(int index) {
        if (adxr == null) {
            return 0;
        }

        if (index < 0 || index >= adxr.size()) {
            return 0;
        }

        return adxr.get(index);
    }

    /**
     * K线数据的ADX(6)最大值
     */
    public float maxAdx() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return maxAdx(0, items.size() - 1);
    }

    /**
     * 当前区间的ADX(6)值的最大值
     */
    public float maxAdx(int start, int end) {
        if (adx == null || adx.size() <= 0) {
            return 0;
        }
        return QuoteTool.maxInRange(adx, start, end).floatValue();
    }

    /**
     * K线数据的ADX(6)最小值
     */
    public float minAdx() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return minAdx(0, items.size() - 1);
    }

    /**
     * 当前区间的ADX(6)值的最小值
     */
    public float minAdx(int start, int end) {
        if (adx == null || adx.size() <= 0) {
            return 0;
        }

        return QuoteTool.minInRange(adx, start, end).floatValue();
    }

    /**
     * K线数据的ADXR(6)最大值
     */
    public float maxAdxr() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return maxAdxr(0, items.size() - 1);
    }

    /**
     * 当前区间的ADXR(6)值的最大值
     */
    public float maxAdxr(int start, int end) {
        if (adxr == null || adxr.size() <= 0) {
            return 0;
        }

        return QuoteTool.maxInRange(adxr, start, end).floatValue();
    }

    /**
     * K线数据的ADXR(6)最小值
     */
    public float minAdxr() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return minAdxr(0, items.size() - 1);
    }

    /**
     * 当前区间的ADXR(6)值的最小值
     */
    public float minAdxr(int start, int end) {
        if (adxr == null || adxr.size() <= 0) {
            return 0;
        }

        return QuoteTool.minInRange(adxr, start, end).floatValue();
    }

    /**
     * K线数据的+DI／-DI／ADX／ADXR最大值
     */
    public float maxValue() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return maxValue(0, items.size() - 1);
    }

    /**
     * 当前区间的+DI／-DI／ADX／ADXR最大值
     */
    public float maxValue(int start, int end) {
        // Only +DI is checked because recalculate fills all four lists together to the same
        // length.
        if (plusDi == null || plusDi.size() <= 0) {
            return 0;
        }

        float maxPlusDi = QuoteTool.maxInRange(plusDi, start, end).floatValue();
        float maxMinusDi = QuoteTool.maxInRange(minusDi, start, end).floatValue();
        float maxAdx = QuoteTool.maxInRange(adx, start, end).floatValue();
        float maxAdxr = QuoteTool.maxInRange(adxr, start, end).floatValue();
        // Nesting Math.max over the four per-series maxima gives one bound that covers all four
        // lines.
        return Math.max(Math.max(Math.max(maxPlusDi, maxMinusDi), maxAdx), maxAdxr);
    }

    /**
     * K线数据的+DI／-DI／ADX／ADXR最小值
     */
    public float minValue() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return minValue(0, items.size() - 1);
    }

    /**
     * 当前区间的+DI／-DI／ADX／ADXR最小值
     */
    public float minValue(int start, int end) {
        if (plusDi == null || plusDi.size() <= 0) {
            return 0;
        }

        float minPlusDi = QuoteTool.minInRange(plusDi, start, end).floatValue();
        float minMinusDi = QuoteTool.minInRange(minusDi, start, end).floatValue();
        float minAdx = QuoteTool.minInRange(adx, start, end).floatValue();
        float minAdxr = QuoteTool.minInRange(adxr, start, end).floatValue();
        return Math.min(Math.min(Math.min(minPlusDi, minMinusDi), minAdx), minAdxr);
    }

    /**
     * 重新计算整个DMI
     */
    private void recalculate() {
        // A null list returns before anything is cleared, so results from an earlier list remain
        // readable; on first construction the lists stay null and every getter returns 0.
        if (items == null) {
            return;
        }

        int size = items.size();
        // Lists are reused across recalculations and cleared first so that old values never mix
        // with new ones.
        if (plusDi == null) {
            plusDi = new ArrayList<>(size);
        }
        plusDi.clear();

        if (minusDi == null) {
            minusDi = new ArrayList<>(size);
        }
        minusDi.clear();

        if (adx == null) {
            adx = new ArrayList<>(size);
        }
        adx.clear();

        if (adxr == null) {
            adxr = new ArrayList<>(size);
        }
        adxr.clear();

        if (plusDm == null) {
            plusDm = new ArrayList<>(size);
        }
        plusDm.clear();

        if (minusDm == null) {
            minusDm = new ArrayList<>(size);
        }
        minusDm.clear();

        if (dx == null) {
            dx = new ArrayList<>(size);
        }
        dx.clear();

        if (trueRange == null) {
            trueRange = new ArrayList<>(size);
        }
        trueRange.clear();

        // Bar 0 has no previous bar, so every series starts with a 0 there; an empty items list
        // therefore still yields one-element series.
        plusDm.add(0, (double) 0);
        minusDm.add(0, (double) 0);
        dx.add(0, (double) 0);
        trueRange.add(0, (double) 0);
        plusDi.add(0, (double) 0);
        minusDi.add(0, (double) 0);
        adx.add(0, (double) 0);
        adxr.add(0, (double) 0);

        period = periods[0];
        adxPeriod = periods[1];
        double plusDm_period = 0;
        double minusDm_period = 0;
        double trueRange_period = 0;
        double dx_adx = 0;

        for (int i = 1; i < size; i++) {
            // +DM is today's high minus yesterday's high, floored at 0 just below.
            plusDm.add(i, items.get(i).getHighPrice() - items.get(i - 1).getHighPrice());

            //+DM
            if (plusDm.get(i) < 0) {
                plusDm.set(i, 0.0);
            }

            //-DM
            minusDm.add(i, items.get(i - 1).getLowPrice() - items.get(i).getLowPrice());
            if (minusDm.get(i) < 0) {
                minusDm.set(i, 0.0);
            }

            // Only the larger of the two moves survives, and a tie zeroes both. Example: highs 10
            // to 12 and lows 9 to 8 give +DM 2 and -DM 1, so -DM becomes 0.
            if (plusDm.get(i) > minusDm.get(i)) {
                minusDm.set(i, 0.0);
            } else if (plusDm.get(i) < minusDm.get(i)) {
                plusDm.set(i, 0.0);
            } else {
                minusDm.set(i, 0.0);
                plusDm.set(i, 0.0);
            }

            //+DM的period期总和
            double dm = 0;
            // Sliding sum over the last period values. Before the window is full, each value is
            // simply added; after that, the value leaving the window is subtracted. At i = period
            // the dropped value is the seeded 0 at index 0, and with period 14 the sum at i = 20
            // covers indexes 7 to 20.
            if (i < period) {
                dm = plusDm.get(i);
            } else {
                dm = plusDm.get(i) - plusDm.get(i - period);
            }
            plusDm_period += dm;

            double cm = 0;
            if (i < period) {
                cm = minusDm.get(i);
            } else {
                cm = minusDm.get(i) - minusDm.get(i - period);
            }
            minusDm_period += cm;


            //真实波幅
            double d1 = Math.abs(items.get(i).getHighPrice() - items.get(i).getLowPrice());
            double d2 = Math.abs(items.get(i).getHighPrice() - items.get(i - 1).getClosePrice());
            double d3 = Math.abs(items.get(i).getLowPrice() - items.get(i - 1).getClosePrice());
            double max1 = Math.max(d1, d2);
            double max2 = Math.max(max1, d3);
            trueRange.add(i, max2);

            double td = 0;
            if (i < period) {
                td = trueRange.get(i);
            } else {
                td = trueRange.get(i) - trueRange.get(i - period);
            }
            trueRange_period += td;

            //+DI   -DI
            if (trueRange_period != 0) {
                plusDi.add(i, plusDm_period / trueRange_period * 100);
                //-DI
                minusDi.add(i, minusDm_period / trueRange_period * 100);
            } else {
                plusDi.add(i, 0.0);
                minusDi.add(i, 0.0);
            }

            //DX
            if ((plusDi.get(i) + minusDi.get(i)) != 0) {
                double dd = Math.abs(plusDi.get(i) - minusDi.get(i)) / (plusDi.get(i) + minusDi.get(i)) * 100;
                dx.add(i, dd);
            } else {
                dx.add(i, (double) 0);

            }

            //ADX
            double dxTmp = 0;
            // Before adxPeriod bars, the running DX sum is divided by i + 1, which counts the
            // seeded 0 at index 0 as a value; with adxPeriod 6, ADX at i = 3 is (dx1 + dx2 + dx3)
            // / 4. After that, ADX is the sliding sum of the last adxPeriod DX values divided by
            // adxPeriod.
            if (i < adxPeriod) {
                dxTmp = dx.get(i);
                dx_adx += dxTmp;
                adx.add(i, dx_adx / (i + 1));
            } else {
                dxTmp = dx.get(i) - dx.get(i - adxPeriod);
                dx_adx += dxTmp;
                adx.add(i, dx_adx / adxPeriod);
            }

            //ADXR
            if (i < adxPeriod) {
                adxr.add(i, (adx.get(i) + adx.get(i - 1)) / 2);
            } else {
                adxr.add(i, (adx.get(i) + adx.get(i - adxPeriod)) / 2);
            }
        }
    }
}
