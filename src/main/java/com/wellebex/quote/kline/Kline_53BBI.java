/*
 * Computes BBI, the mean of several simple moving averages of the close, over k-line bars at
 * construction and on each setItems, and keeps the raw closes beside it. The period array is
 * static and shared. calculate averages one moving average per entry, so an array longer than four
 * adds more averages. rangeBbiHigh and rangeBbiLow combine both series to give bounds that cover
 * both closes and BBI.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

public class Kline_53BBI {

    /* 移动平均周期参数 */
    private static int[] periods = {3, 6, 12, 24};
    private List<Double> closes;
    private List<Double> bbiValues;

    /* 对应的K线数据 */
    private  List<StockKline.Item> items;

    public Kline_53BBI(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public static void setPeriods(int[] periods) {
        // Null arrays and arrays with fewer than four entries are ignored; the array is stored by
        // reference, not copied.
        if (null == periods || periods.length < 4) {
            return;
        }
        Kline_53BBI.periods = periods;
    }

    private void calculate() {
        if (null == items) {
            return;
        }
        if (null == closes) {
            closes = new ArrayList<Double>();
        }
        closes.clear();
        if (null == bbiValues) {
            bbiValues = new ArrayList<Double>();
        }
        bbiValues.clear();
        int size = items.size();
        // period is the count of averages, not a window length.
        int period = periods.length;
        double[] sums = new double[period];
        for (int i = 0; i < size; i++) {
            // 收盘价
            closes.add(items.get(i).getClosePrice());
            // On bar 0 the BBI is the close itself, and every running sum starts from that close.
            if (i == 0) {
                //bbi第一个值为收盘价
                bbiValues.add(items.get(i).getClosePrice());
                for (int j = 0; j < period; j++) {
                    sums[j] = items.get(i).getClosePrice();
                }
            } else {
                // 开始计算
                double[] avgs = new double[period];
                for (int j = 0; j < period; j++) {
                    sums[j] += items.get(i).getClosePrice();
                    // Until i reaches a window length, the average is over all i+1 closes so far:
                    // closes 10 and 12 with window 3 give 11 at i=1. After that the close leaving
                    // the window is subtracted, so closes 10, 12, 14, 16 with window 3 give
                    // 42/3=14 at i=3.
                    if (i < periods[j]) {
                        avgs[j] = sums[j] / (i + 1);
                    } else {
                        sums[j] -= items.get(i - periods[j]).getClosePrice();
                        avgs[j] = sums[j] / periods[j];
                    }
                }
                double sum = 0.0;
                for (double v : avgs ) {
                    sum += v;
                }
                // Each bar's BBI divides by the number of averages, which is 4 with the default
                // periods.
                bbiValues.add(sum / period);
            }
        }
    }

    /**
     * @return bbi当前移动平均周期参数
     */
    public int[] getPeriods() {
        // Returns the shared array itself, so changes to it alter every instance's next
        // calculation.
        return periods;
    }

    /**
     * 收盘数据值
     *
     * @param index 数据索引, 范围[0, items.size()-1]
     * @return 收盘数据值
     */
    public double getClose(int index) {
        if (null == closes) {
            return 0.0;
        }
        if (index < 0 || index >= closes.size()) {
            return 0.0;
        }
        return closes.get(index);
    }

    /**
     * @param index 数据索引, 范围[0, items.size()-1]
     * @return BBI数据值
     */
    public double getBbi(int index) {
        if (null == bbiValues) {
            return 0.0;
        }
        if (index < 0 || index >= bbiValues.size()) {
            return 0.0;
        }
        return bbiValues.get(index);
    }

    public float rangeBbiHigh(int start, int end) {
        if (bbiValues == null || bbiValues.size() <= 0) {
            return 0;
        }
        // Both series are searched over the same index range and compared as floats.
        float maxBbiValues = QuoteTool.maxInRange(bbiValues, start, end).floatValue();
        float maxClose = QuoteTool.maxInRange(closes, start, end).floatValue();
        return  maxClose > maxBbiValues? maxClose: maxBbiValues;
    }

    public double rangeBbiLow(int start, int end) {
        if (bbiValues == null || bbiValues.size() <= 0) {
            return 0;
        }
        // Computed in float and widened to double on return.
        float minBbiValues = QuoteTool.minInRange(bbiValues, start, end).floatValue();
        float minClose = QuoteTool.minInRange(closes, start, end).floatValue();
        return  minClose < minBbiValues? minClose : minBbiValues;
    }
}
