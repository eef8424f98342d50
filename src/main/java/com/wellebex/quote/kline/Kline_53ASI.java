/*
 * Computes a running sum of swing values over k-line bars and its 6-bar average, once at
 * construction and again on each setItems. Despite the name, siValues holds the cumulative sums
 * and masiValues holds their average. Index getters return 0 for a null list or an index outside
 * it. The min/max helpers pass index ranges to QuoteTool and narrow the result to float before
 * returning it as double.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

public class Kline_53ASI {

    private  List<StockKline.Item> items = null;
    private  List<Double> siValues;
    private  List<Double> masiValues;
    /**
     * Window length for the average; calculate also divides by a literal 6, so both must change
     * together.
     */
    private final int period = 6;

    public Kline_53ASI(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    /**
     * @param index  数据索引, 范围[0, items.size()-1]
     * @return  si数据值
     */
    public double getSi(int index) {
        if (null == siValues) {
            return 0.0;
        }
        if (index < 0 || index >= siValues.size()) {
            return 0.0;
        }
        return siValues.get(index);
    }
    /**
     * @param index  数据索引, 范围[0, items.size()-1]
     * @return  masi数据值
     */
    public double getMaSi(int index) {
        if (null == masiValues) {
            return 0.0;
        }
        if (index < 0 || index >= masiValues.size()) {
            return 0.0;
        }
        return masiValues.get(index);
    }

    /**
     * @return 所有累计振动升降指标数据中的最大值
     */
    public double maxSi() {
        // Checks items rather than siValues, because an empty item list still leaves one 0 in
        // siValues.
        if (null == items || items.size() == 0) {
            return 0.0;
        }
        return maxSiInRange(0, items.size() - 1);
    }

    /**
     * 累计振动升降指标数据指定范围内的最大值
     *
     */
    public double maxSiInRange(int start, int end) {
        if(siValues == null || siValues.size()<=0){
            return 0;
        }
        // floatValue drops precision before the value widens back to double; start and end go to
        // QuoteTool unchecked.
        return QuoteTool.maxInRange(siValues, start, end).floatValue();
    }

    /**
     * @return 所有累计振动升降指标数据中的最小值
     */
    public double minSi() {
        if (null == items || items.size() == 0) {
            return 0.0;
        }
        return minSiInRange(0, items.size() - 1);
    }

    /**
     * 累计振动升降指标数据指定范围内的最小值
     *
     */
    public double minSiInRange(int start, int end) {
        if(siValues == null || siValues.size()<=0){
            return 0;
        }
        return QuoteTool.minInRange(siValues, start, end).floatValue();
    }

    /**
     * @return 所有masi指标数据中的最大值
     */
    public double maxMaSi() {
        if (null == items || items.size() == 0) {
            return 0.0;
        }
        return maxMaSiInRange(0, items.size() - 1);
    }

    /**
     * masi指标数据指定范围内的最大值
     *
     */
    public double maxMaSiInRange(int start, int end) {
        if (masiValues == null || masiValues.size()<=0){
            return 0;
        }
        return QuoteTool.maxInRange(masiValues, start, end).floatValue();
    }

    /**
     * @return 所有masi指标数据中的最小值
     */
    public double minMaSi() {
        if (null == items || items.size() == 0) {
            return 0.0;
        }
        return minMaSiInRange(0, items.size() - 1);
    }

    /**
     * masi指标数据指定范围内的最小值
     *
     */
    public double minMaSiInRange(int start, int end) {
        if (masiValues == null || masiValues.size()<=0){
            return 0;
        }
        return QuoteTool.minInRange(masiValues, start, end).floatValue();
    }

    /**
     * 累计振动升降指标: ASI
     * SI = K * 0.016 * (C - C1 + (C - O) / 2 + (C1 - O1)) / T，T为0时 SI = K * 0.016
     * K = max(|H - C1|, |L - C1|)
     * T 按 |H - C1|、|L - C1|、|H - L1| 中的最大者取值，并加上 |C1 - O1| / 4
     * ASI 为 SI 的累加，MASI 为 ASI 的 6 周期均值
     */
    private void calculate() {
        if (null == this.items) {
            return;
        }
        int size = items.size();
        if (null == siValues) {
            siValues = new ArrayList<Double>(size);
        }
        siValues.clear();
        if (null == masiValues) {
            masiValues = new ArrayList<Double>(size);
        }
        masiValues.clear();
        // 计算累计振动升降指标
        siValues.add(0, 0.0);
        masiValues.add(0, 0.0);
        double masi = 0.0;
         for (int i = 1; i < size; i++) {
             // hc, lc and hl compare this bar with the previous close or low, and cO1 is the
             // previous bar's body size.
             double hc = Math.abs(items.get(i).getHighPrice() - items.get(i-1).getClosePrice());
             double lc = Math.abs(items.get(i).getLowPrice() - items.get(i-1).getClosePrice());
             double hl = Math.abs(items.get(i).getHighPrice() - items.get(i-1).getLowPrice());
             double cO1 = Math.abs(items.get(i - 1).getClosePrice() - items.get(i -1).getOpenPrice());
             double t;
             // Comparisons are strict, so if hc or lc only ties for the largest, the last branch
             // uses hl. Example: previous O1=10, C1=11, L1=9 and current H=13, L=10 give hc=2,
             // lc=1, hl=4, cO1=1, so t=4+0.25=4.25.
             if (hc > lc && hc > hl) {
                 t = hc + (1.0/2.0) * lc + (1.0/4.0) * cO1;
             } else if (lc > hc && lc > hl) {
                 t = lc + (1.0/2.0) * hc+ (1.0/4.0) * cO1;
             } else {
                 t = hl+ (1.0/4.0) * cO1;
             }
             // Signed, not absolute: with O=11 and C=12 in the same example, delta=1+0.5+1=2.5.
             double delta = items.get(i).getClosePrice() - items.get(i - 1).getClosePrice()
                     + (items.get(i).getClosePrice() - items.get(i).getOpenPrice()) / 2.0
                     + (items.get(i - 1).getClosePrice() - items.get(i - 1).getOpenPrice());
             // k is the larger of hc and lc, which is 2 in the example.
             double k = hc > lc ? hc : lc;
             double si;
             // The 0.016f literal is a float widened to double, so the factor is the float nearest
             // 0.016. In the example si=2*(2.5*0.016/4.25), about 0.0188.
             if (t == 0.0) {
                 si = k * 0.016f;
             } else {
                 si = k * (delta * 0.016f / t);
             }
             // 累计振动升降指标值
             siValues.add(i, siValues.get(i - 1) +  si);
             // 计算累计震动升降均线MASI
             if ( i < period) {
                 masi += siValues.get(i);
                 masiValues.add(i, masi / i);
             } else {
                 masi += siValues.get(i) - siValues.get(i -period);
                 masiValues.add(i, masi / 6);
             }
        }
    }
}
