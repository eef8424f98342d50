/*
 * Computes the KDJ stochastic series for a list of K-line bars and serves point lookups and
 * combined min/max over K, D and J. The constructor and setItems store the bars and call
 * recalculate. For each bar, recalculate finds the high/low window, turns the close into a raw
 * percentage, and smooths it into K and then D; J is derived from both. All three values are
 * clamped to 0..100. Parameters come from the shared static periods array, read on every
 * recalculation.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * KLine KDJ
 */
public class Kline_53KDJ {
    private List<StockKline.Item> items = null;

    /**
     * 参数1-KD的周期<br>
     * 参数2-K的Alpha值<br>
     * 参数3-D的Alpha值<br>
     */
    private static int[] periods = {9, 3, 3};

    private List<Double> k,                                 //K
            d; 			                            //D

    /**
     * Inside recalculate's inner loop this name is shadowed by the int loop index, so the list is
     * only reached outside that loop.
     */
    private List<Double> j;

    /**
     * 构造方法
     *
     * @param items 数据源
     */
    public Kline_53KDJ(List<StockKline.Item> items) {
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
     * @param periods int[]	KDJ三个参数
     */
    public static void setPeriods(int[] periods) {
        // Arrays with fewer than three entries are ignored; the caller's array is stored by
        // reference, and nothing is recomputed until setItems runs.
        if (periods == null || periods.length < 3) {
            return;
        }

        if (Arrays.equals(periods, Kline_53KDJ.periods)) {
            return;
        }

        Kline_53KDJ.periods = periods;
    }

    /**
     * 第index个节点的K值
     */
    public double getK(int index) {
        if (k == null) {
            return 0;
        }

        if (index < 0 || index >= k.size()) {
            return 0;
        }

        return k.get(index);
    }

    /**
     * 第index个节点的D值
     */
    public double getD(int index) {
        if (d == null) {
            return 0;
        }

        if (index < 0 || index >= d.size()) {
            return 0;
        }

        return d.get(index);
    }

    /**
     * 第index个节点的J值
     */
    public double getJ(int index) {
        if (j == null) {
            return 0;
        }

        if (index < 0 || index >= j.size()) {
            return 0;
        }

        return j.get(index);
    }

    /**
     * K线数据的kdj最大值
     */
    public float maxKdj() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return maxKdj(0, items.size() - 1);
    }

    /**
     * 当前区间的kdj值的最大值
     */
    public float maxKdj(int start, int end) {
        if (k == null || k.size() <= 0) {
            return 0;
        }

        float maxK = QuoteTool.maxInRange(k, start, end).floatValue();
        float maxD = QuoteTool.maxInRange(d, start, end).floatValue();
        float maxJ = QuoteTool.maxInRange(j, start, end).floatValue();

        // Folds D and J into the running maximum, so one value bounds all three lines.
        if (maxD > maxK) {
            maxK = maxD;
        }

        if (maxJ > maxK) {
            maxK = maxJ;
        }

        return maxK;
    }

    /**
     * K线数据的kdj最小值
     */
    public double minKdj() {
        if (items == null || items.size() == 0) {
            return 0.0;
        }

        return minKdj(0, items.size() - 1);
    }

    /**
     * 当前区间的kdj值的最小值
     */
    public double minKdj(int start, int end) {
        if (k == null || k.size() <= 0) {
            return 0;
        }

        // maxK, maxD and maxJ hold minima here; the result is computed as a float and widened to
        // double.
        float maxK = QuoteTool.minInRange(k, start, end).floatValue();
        float maxD = QuoteTool.minInRange(d, start, end).floatValue();
        float maxJ = QuoteTool.minInRange(j, start, end).floatValue();

        if (maxD < maxK) {
            maxK = maxD;
        }

        if (maxJ < maxK) {
            maxK = maxJ;
        }

        return maxK;
    }

    /**
     * 重新计算整个KDJ
     */
    private void recalculate() {
        if (k == null) {
            k = new ArrayList<>();
        }
        k.clear();

        if (d == null) {
            d = new ArrayList<>();
        }
        d.clear();

        if (j == null) {
            j = new ArrayList<>();
        }
        j.clear();

        if (items == null) {
            return;
        }
        int size = items.size();
        int start = 0;
        int curPeriod = 0;
        double highest = 0.0;
        double lowest = 0.0;
        double cur_close = 0.0;
        double rsv = 0.0;
        double tmp_k = 0.0;
        double tmp_d = 0.0;
        double tmp_j = 0.0;

        for (int i = 0; i < size; i++) {
            cur_close = items.get(i).getClosePrice();
            curPeriod = periods[0];
            // 前8个节点从第0个节点开始取区间
            if (i < curPeriod - 1 || curPeriod < 1) {
                start = 0;
                curPeriod = i + 1;
            } else {
                start = i - curPeriod + 1;
            }
            // The extremes are seeded from the window's first bar without the positivity check
            // applied in the loop.
            highest = items.get(start).getHighPrice();
            lowest = items.get(start).getLowPrice();

            for (int j = start; j < start + curPeriod && j < size; j++) {
                StockKline.Item item = items.get(j);
                // A high or low only replaces the extreme when it is positive, so zero or negative
                // prices later in the window are skipped.
                if (highest < item.getHighPrice() && item.getHighPrice() > 0) {
                    highest = item.getHighPrice();
                }

                if (lowest > item.getLowPrice() && item.getLowPrice() > 0) {
                    lowest = item.getLowPrice();
                }
            }

            // A flat window would divide by zero, so RSV is 0 there. Example: high 12, low 8 and
            // close 11 give 3 * 100 / 4 = 75.
            if (highest - lowest == 0) {
                rsv = 0;
            } else {
                rsv = (cur_close - lowest) * 100 / (highest - lowest);
            }

            // On the first bar K and D both equal RSV, so J also equals RSV.
            if (i == 0) {
                tmp_k = rsv;
                tmp_d = tmp_k;
            } else {
                // k gains one entry per pass, so it holds i entries here. K and D use the clamped
                // previous values. Example with both smoothing values 3: previous K 50, RSV 80
                // gives (100 + 80) / 3 = 60; previous D 50 then gives (100 + 60) / 3 ≈ 53.33.
                if (i - 1 < k.size()) {
                    tmp_k = ((periods[1] - 1) * k.get(i - 1) + rsv) / periods[1];
                    tmp_d = ((periods[2] - 1) * d.get(i - 1) + tmp_k) / periods[2];
                }
            }

            // J is taken from the unclamped K and D before they are limited. Continuing the
            // example, 3 * 60 - 2 * 53.33 ≈ 73.33.
            tmp_j = 3 * tmp_k - 2 * tmp_d;

            // K, D and J are each kept within 0..100 before being stored.
            if (tmp_k > 100) {
                tmp_k = 100;
            } else if (tmp_k < 0) {
                tmp_k = 0;
            }
            k.add(tmp_k);


            if (tmp_d > 100) {
                tmp_d = 100;
            } else if (tmp_d < 0) {
                tmp_d = 0;
            }

            d.add(tmp_d);

            if (tmp_j > 100) {
                tmp_j = 100;
            } else if (tmp_j < 0) {
                tmp_j = 0;
            }
            j.add(tmp_j);
        }
    }
}
