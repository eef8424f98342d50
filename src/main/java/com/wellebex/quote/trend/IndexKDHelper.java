/*
 * Computes KDJ values for a price series, one result per input point, and recomputes the whole
 * list whenever the data or periods change. Prices come from the converter when one is set;
 * otherwise each element must implement IndexData. periods[0] is the look-back window for the
 * high/low range, periods[1] smooths K and periods[2] smooths D, so at least three entries are
 * required.
 */
package com.wellebex.quote.trend;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *
 * KDJ
 */

class IndexKDHelper<T> {

    private List<T> data;
    private IndexDataConverter<T> converter;
    private List<Item> items;



    /**
     * Stored by reference from the constructor but copied by setPeriods; compute reads only the
     * first three entries.
     */
    private int[] periods;

    public IndexKDHelper(@NotNull int[] periods) {
        this(periods, null);
    }

    public IndexKDHelper(@NotNull int[] periods, IndexDataConverter<T> converter) {
        this.periods = periods;
        this.converter = converter;
    }

    /**
     * 设置周期序列
     * 并强制重新计算
     *
     * @param newPeriods 新的周期序列
     */
    public void setPeriods(int[] newPeriods) {
        this.periods = Arrays.copyOf(newPeriods, newPeriods.length);

        compute(data);
    }

    public int[] getPeriods() {
        return periods;
    }



    /**
     * 设置计算数据
     * 并重新计算结果
     *
     * @param data 用来计算指标的原始基础数据
     */
    public void setData(List<T> data) {
        this.data = data;

        compute(data);
    }




    /**
     * 获取指标计算结果
     */
    @Nullable
    public List<Item> getItems() {
        // Null until the first setData or setPeriods call; after that the same list instance is
        // cleared and refilled on each recompute.
        return items;
    }

    public IndexDataConverter<T> getConverter() {
        return converter;
    }

    @SuppressWarnings("unchecked")
    protected void compute(List<T> list) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        if (list == null || list.isEmpty()) {
            return;
        }

        final int period0 = this.periods[0];
        final int period1 = this.periods[1];
        final int period2 = this.periods[2];

        // -1 marks "no previous value", so the first point, and any point after a flat range,
        // seeds the smoothing with its own raw K.
        double lastK = -1;
        double lastD = -1;
        final int count = list.size();
        for (int i = 0; i < count; i++) { // 遍历所有
            T t = list.get(i);

            final double last;
            double low;
            double high;
            if (converter != null) {
                last = converter.getClose(t);
                low = converter.getLow(t);
                high = converter.getHigh(t);
            } else {
                last = ((IndexData) t).getClose();
                low = ((IndexData) t).getLow();
                high = ((IndexData) t).getHigh();
            }

            // 周期范围内的数据
            int startIndex = i <= period0 - 1 ? 0 : i - period0 + 1;
            int endIndex = i;

            // Widens the current point's own high and low over the last periods[0] points,
            // inclusive; early points use the shorter window starting at index 0.
            for (int cursor = startIndex; cursor <= endIndex; cursor++) {
                T item = list.get(cursor);

                double tmpLow;
                double tmpHigh;
                if (converter != null) {
                    tmpHigh = converter.getHigh(item);
                    tmpLow = converter.getLow(item);
                } else {
                    tmpHigh = ((IndexData) item).getHigh();
                    tmpLow = ((IndexData) item).getLow();
                }

                if (tmpLow < low) {
                    low = tmpLow;
                }

                if (tmpHigh > high) {
                    high = tmpHigh;
                }
            }



            double diffHighAndLow = high - low;
            double kValue;
            double dValue;
            double jValue;
            // A flat range would divide by zero, so K, D and J are all -1, and the next point
            // reseeds the smoothing.
            if (diffHighAndLow == 0.0) {
                kValue = -1;
                dValue = -1;
                jValue = -1;
            } else {
                kValue = (last - low) / diffHighAndLow * 100.0;

                // Example with periods[1] = periods[2] = 3: raw K 80 and previous K 50 give (80 +
                // 50 * 2) / 3 = 60; previous D 40 then gives D = (60 + 40 * 2) / 3 = 46.67 and J =
                // 3 * 60 - 2 * 46.67 = 86.67.
                kValue = IndexHelper.blendCounted(kValue, period1, IndexHelper.LEVEL_1, lastK == -1 ? kValue : lastK);
                dValue = IndexHelper.blendCounted(kValue, period2, IndexHelper.LEVEL_1, lastD == -1 ? kValue : lastD);

                // Clamping happens after smoothing, so the stored previous K and D stay within 0
                // to 100, while J is left unclamped.
                if (kValue > 100) {
                    kValue = 100;
                } else if (kValue < 0) {
                    kValue = 0;
                }

                if (dValue > 100) {
                    dValue = 100;
                } else if (dValue < 0) {
                    dValue = 0;
                }

                jValue = 3.0 * kValue - 2.0 * dValue;
            }

            items.add(new Item(kValue, dValue, jValue));

            lastD = dValue;
            lastK = kValue;
        }
    }

    public static class Item {
        private double kValue;
        private double dValue;
        private double jValue;

        private Item(double k, double d) {
            this(k, d, 0);
        }
        private Item(double k, double d, double j) {
            this.kValue = k;
            this.dValue = d;
            this.jValue = j;
        }

        public double getK() {
            return kValue;
        }

        public double getD() {
            return dValue;
        }
        public double getJ() {return jValue;}
    }
}
