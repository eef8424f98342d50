/*
 * Computes the DMI indicator from a list of daily bars: +DI, −DI, ADX and ADXR, plus the working
 * series +DM, −DM, DX and TR. The constructor and setData store the list and run calculate at
 * once. Calculate rebuilds every series in one pass, so each series lines up index by index with
 * the bars. The getters and the max/min helpers only read those stored series and return 0 when
 * nothing has been calculated or the index is out of range. Window lengths come from the static
 * periods array, which all instances share and which is read at the start of each calculate.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动力指标dmi 参数：
 * 当前 ： 14
 * M1 ： 6
 */
public class Kline_DMI {
    /**
     * Working copies of periods[0] and periods[1]. Calculate overwrites them from the static array
     * before any use, so these initial values never reach a result.
     */
    private int period = 14;
    private int adxPeriod = 6;

    /**
     * Shared by every instance: periods[0] is the window for the DM and TR sums, and periods[1] is
     * the window for ADX and ADXR. A change only applies at the next calculate of each instance;
     * results already computed are not refreshed.
     */
    public static int[] periods = {14, 6};

    /**
     * Result series, one entry per bar after calculate; they stay null until calculate has run
     * with non-null data.
     */
    private List<Float> pdi;
    private List<Float> mdi;
    private List<Float> adx;
    private List<Float> adxr;
    /**
     * Intermediate series, kept so that the rolling sums can subtract the value that leaves each
     * window.
     */
    private List<Float> plusDm;
    private List<Float> minusDm;
    private List<Float> dx;
    private List<Float> tr;

    private List<StockCompDayDataEx> data = null;

    /**
     * 设置数据
     *
     * @param _data
     */
    public Kline_DMI(List<StockCompDayDataEx> _data) {
        data = _data;
        calculate();
    }

    public void setData(List<StockCompDayDataEx> _data) {
        data = _data;
        calculate();
    }

    /**
     * 设置周期参数，<br>
     * length = 2 <br>
     * periods[0] ： DMI 计算周期
     * periods[1] ： ADX 计算周期
     *
     * @param _periods
     */
    public static void setPeriods(int[] _periods) {
        // Arrays shorter than two are ignored because calculate reads periods[0] and periods[1].
        // The array is stored by reference, so later writes to the caller's array also change the
        // periods used.
        if (_periods == null || _periods.length < 2) {
            return;
        }
        if (Arrays.equals(_periods, periods)) {
            return;
        }
        periods = _periods;
    }

    /**
     * Returns 0 both before any calculation and for an index outside 0..size−1.
     */
    public float getPdi(int index) {
        if (pdi == null) {
            return 0;
        }
        if (index < 0 || index >= pdi.size()) {
            return 0;
        }
        return pdi.get(index).floatValue();
    }

    public float maxPdi() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        // The bounds come from data.size(), which equals the series length after calculate when
        // data is not empty.
        return maxPdi(0, data.size() - 1);
    }

    public float maxPdi(int start, int end) {
        if (pdi == null || pdi.size() <= 0) {
            return 0;
        }
        return QuoteTool.maxInRange(pdi, start, end);
    }

    public float minPdi() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return minPdi(0, data.size() - 1);
    }

    public float minPdi(int start, int end) {
        if (pdi == null || pdi.size() <= 0) {
            return 0;
        }
        return QuoteTool.minInRange(pdi, start, end);
    }

    public float getMdi(int index) {
        if (mdi == null) {
            return 0;
        }
        if (index < 0 || index >= mdi.size()) {
            return 0;
        }
        return mdi.get(index).floatValue();
    }

    public float maxMdi() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return maxMdi(0, data.size() - 1);
    }

    public float maxMdi(int start, int end) {
        if (mdi == null || mdi.size() <= 0) {
            return 0;
        }
        return QuoteTool.maxInRange(mdi, start, end);
    }

    public float getAdx(int index) {
        if (adx == null) {
            return 0;
        }
        if (index < 0 || index >= adx.size()) {
            return 0;
        }
        return adx.get(index).floatValue();
    }

    public float minMdi() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return minMdi(0, data.size() - 1);
    }

    public float minMdi(int start, int end) {
        if (mdi == null || mdi.size() <= 0) {
            return 0;
        }
        return QuoteTool.minInRange(mdi, start, end);
    }


    public float getAdxr(int index) {
        if (adxr == null) {
            return 0;
        }
        if (index < 0 || index >= adxr.size()) {
            return 0;
        }
        return adxr.get(index).floatValue();
    }

    public float maxAdx() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return maxAdx(0, data.size() - 1);
    }

    public float maxAdx(int start, int end) {
        if (adx == null || adx.size() <= 0) {
            return 0;
        }
        return QuoteTool.maxInRange(adx, start, end);
    }

    public float minAdx() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return minAdx(0, data.size() - 1);
    }

    public float minAdx(int start, int end) {
        if (adx == null || adx.size() <= 0) {
            return 0;
        }
        return QuoteTool.minInRange(adx, start, end);
    }


    public float maxAdxr() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return maxAdxr(0, data.size() - 1);
    }

    public float maxAdxr(int start, int end) {
        if (adxr == null || adxr.size() <= 0) {
            return 0;
        }
        return QuoteTool.maxInRange(adxr, start, end);
    }

    public float minAdxr() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return minAdxr(0, data.size() - 1);
    }

    public float minAdxr(int start, int end) {
        if (adxr == null || adxr.size() <= 0) {
            return 0;
        }
        return QuoteTool.minInRange(adxr, start, end);
    }


    public float maxValue() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return maxValue(0, data.size() - 1);
    }

    /**
     * Returns the highest value across all four plotted series over start..end. Only pdi is
     * checked because calculate always fills all four to the same length.
     */
    public float maxValue(int start, int end) {
        if (pdi == null || pdi.size() <= 0) {
            return 0;
        }
        float pdiM = QuoteTool.maxInRange(pdi, start, end);
        float mdiM = QuoteTool.maxInRange(mdi, start, end);
        float adxM = QuoteTool.maxInRange(adx, start, end);
        float adxrM = QuoteTool.maxInRange(adxr, start, end);
        return Math.max(Math.max(Math.max(pdiM, mdiM), adxM), adxrM);
    }

    public float minValue() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        return minValue(0, data.size() - 1);
    }

    public float minValue(int start, int end) {
        if (pdi == null || pdi.size() <= 0) {
            return 0;
        }
        float pdiM = QuoteTool.minInRange(pdi, start, end);
        float mdiM = QuoteTool.minInRange(mdi, start, end);
        float adxM = QuoteTool.minInRange(adx, start, end);
        float adxrM = QuoteTool.minInRange(adxr, start, end);
        return Math.min(Math.min(Math.min(pdiM, mdiM), adxM), adxrM);
    }

    private void calculate() {
        // With null data the method returns before touching the lists, so series from an earlier
        // calculation stay in place after setData(null).
        if (data == null) {
            return;
        }
        int dataCount = data.size();
        if (pdi == null) {
            pdi = new ArrayList<Float>(dataCount);
        }
        pdi.clear();

        if (mdi == null) {
            mdi = new ArrayList<Float>(dataCount);
        }
        mdi.clear();

        if (adx == null) {
            adx = new ArrayList<Float>(dataCount);
        }
        adx.clear();

        if (adxr == null) {
            adxr = new ArrayList<Float>(dataCount);
        }
        adxr.clear();

        if (plusDm == null) {
            plusDm = new ArrayList<Float>(dataCount);
        }
        plusDm.clear();

        if (minusDm == null) {
            minusDm = new ArrayList<Float>(dataCount);
        }
        minusDm.clear();

        if (dx == null) {
            dx = new ArrayList<Float>(dataCount);
        }
        dx.clear();

        if (tr == null) {
            tr = new ArrayList<Float>(dataCount);
        }
        tr.clear();

        // Bar 0 has no previous bar, so every series starts with a zero there. This also keeps
        // each list's size equal to i when the loop calls add(i, ...), so those calls append. With
        // empty data the lists still end up holding this single zero.
        plusDm.add(0, (float) 0);
        minusDm.add(0, (float) 0);
        dx.add(0, (float) 0);
        tr.add(0, (float) 0);
        pdi.add(0, (float) 0);
        mdi.add(0, (float) 0);
        adx.add(0, (float) 0);
        adxr.add(0, (float) 0);

        period = periods[0];
        adxPeriod = periods[1];

        double plusSum = 0, minusSum = 0, trSum = 0, dxSum = 0;
        for (int i = 1; i < dataCount; i++) {
            StockCompDayDataEx dataEx = data.get(i);
            StockCompDayDataEx lastDataEx = data.get(i - 1);
            // +DM is the rise in the high and −DM is the fall in the low, each floored at 0, and
            // then only the larger one is kept; a tie zeroes both. Example: high 100→105 and low
            // 97→98 give +DM 5 and −DM −1→0, so the bar keeps +DM 5 and −DM 0.
            plusDm.add(i, (float) (dataEx.getHighPrice() - lastDataEx.getHighPrice()));
            if (plusDm.get(i) < 0) plusDm.set(i, (float) 0.0);
            minusDm.add(i, (float) (lastDataEx.getLowPrice() - dataEx.getLowPrice()));
            if (minusDm.get(i) < 0) minusDm.set(i, (float) 0.0);
            if (plusDm.get(i) > minusDm.get(i)) {
                minusDm.set(i, (float) 0.0);
            } else if (plusDm.get(i) < minusDm.get(i)) {
                plusDm.set(i, (float) 0.0);
            } else {
                minusDm.set(i, (float) 0.0);
                plusDm.set(i, (float) 0.0);
            }

            // Until i reaches period the sum only grows; after that, the value from period bars
            // back is subtracted, which gives a sliding total of the last period entries. At i =
            // period the value removed is the zero from bar 0, so the window covers bars
            // 1..period.
            if (i < period) {
                plusSum += plusDm.get(i).floatValue();
            } else {
                plusSum += plusDm.get(i).floatValue() - plusDm.get(i - period).floatValue();
            }

            if (i < period) {
                minusSum += minusDm.get(i).floatValue();
            } else {
                minusSum += minusDm.get(i).floatValue() - minusDm.get(i - period).floatValue();
            }

            // True range is the largest of high−low, |high−previous close| and |low−previous
            // close|, so a gap from the previous close widens it.
            float maxL = Math.max(Math.abs(dataEx.getHighPrice() - dataEx.getLowPrice()),
                    Math.abs(dataEx.getHighPrice() - lastDataEx.getClosePrice()));
            tr.add(i, Math.max(maxL, Math.abs(dataEx.getLowPrice() - lastDataEx.getClosePrice())));
            if (i < period) {
                trSum += tr.get(i).floatValue();
            } else {
                trSum += tr.get(i).floatValue() - tr.get(i - period).floatValue();
            }

            // DI values are the DM sums as a percentage of the TR sum; for example, plusSum 5 and
            // trSum 20 give +DI 25. A zero TR sum yields 0 instead of a division by zero.
            if (trSum != 0) {
                pdi.add(i, (float) (plusSum / trSum * 100.0));
                mdi.add(i, (float) (minusSum / trSum * 100.0));
            } else {
                pdi.add(i, (float) 0.0);
                mdi.add(i, (float) 0.0);
            }

            // DX is the DI gap over the DI total in percent: +DI 25 and −DI 15 give 10 / 40 × 100
            // = 25.
            if (pdi.get(i) + mdi.get(i) != 0) {
                dx.add(i, Math.abs(pdi.get(i) - mdi.get(i)) / (pdi.get(i) + mdi.get(i)) * (float) 100.0);
            } else {
                dx.add(i, (float) 0);
            }

            // ADX is the mean DX. Before adxPeriod bars it divides by i + 1, which counts the zero
            // DX of bar 0; after that it uses a sliding sum of the last adxPeriod DX values. With
            // adxPeriod 6, bar 2 averages the DX of bars 0..2 over 3.
            if (i < adxPeriod) {
                dxSum += dx.get(i).floatValue();
                adx.add(i, (float) (dxSum / (i + 1)));
            } else {
                dxSum += dx.get(i).floatValue() - dx.get(i - adxPeriod).floatValue();
                adx.add(i, (float) (dxSum / adxPeriod));
            }

            // ADXR averages today's ADX with the ADX from adxPeriod bars back. While that bar does
            // not exist yet, it uses the previous bar's ADX instead, which is always present
            // because i starts at 1.
            if (i < adxPeriod) {
                adxr.add(i, (adx.get(i) + adx.get(i - 1)) / (float) 2.0);
            } else {
                adxr.add(i, (adx.get(i) + adx.get(i - adxPeriod)) / (float) 2.0);
            }
        }
    }

}
