/*
 * Computes a per-bar range value and a trailing average of it over k-line bars, once at
 * construction and again on each setItems. The period array is static, so setPeriods affects every
 * instance, but only at that instance's next calculate call. Index getters return 0 for a missing
 * list or an index outside it. The min/max helpers pass index ranges to QuoteTool and narrow the
 * result to float.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_53ATR {

    private  List<StockKline.Item> items = null;
    private  List<Float> atrValues;
    private  List<Float> trueRanges;

    /**
     * Shared by all instances; only element 0 is read, as the averaging window.
     */
    public static int[] periods = {26};

    private float limit = 1000;

    public Kline_53ATR(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public static void setPeriods(int[] periods) {
        // Only a null array is turned away, and an array equal in content leaves the reference as
        // it is. The caller's array is stored without copying, so later edits to it change the
        // period.
        if (null == periods || periods.length < 0) {
            return;
        }
        if (Arrays.equals(periods, Kline_53ATR.periods)) {
            return;
        }
        Kline_53ATR.periods = periods;
    }

    /**
     * @param index  数据索引, 范围[0, items.size()-1]
     * @return  atr数据值
     */
    public float getAtr(int index) {
        if (null == atrValues) {
            return 0.0f;
        }
        if (index < 0 || index >= atrValues.size()) {
            return 0.0f;
        }
        return atrValues.get(index);
    }

    /**
     * @param index  数据索引, 范围[0, items.size()-1]
     * @return  true_range数据值
     */
    public float getTrueRange(int index) {
        if (null == trueRanges) {
            return 0.0f;
        }
        if (index < 0 || index >= trueRanges.size()) {
            return 0.0f;
        }
        return trueRanges.get(index);
    }

    /**
     * @return 所有atr指标数据中的最大值
     */
    public float maxAtr() {
        // setItems(null) leaves the earlier values in the lists, so the whole-range helpers check
        // items first.
        if (null == items || items.size() == 0) {
            return 0.0f;
        }
        return maxAtrInRange(0, items.size() - 1);
    }

    /**
     * @return 所有true_range数据中的最大值
     */
    public float maxTrueRange() {
        if (null == items || items.size() == 0) {
            return 0.0f;
        }
        return maxTrueRangeInRange(0, items.size() - 1);
    }

    /**
     * atr指标数据指定范围内的最大值
     *
     */
    public float maxAtrInRange(int start, int end) {
        if(atrValues == null || atrValues.size()<=0){
            return 0;
        }
        return QuoteTool.maxInRange(atrValues, start, end).floatValue();
    }

    /**
     * true_range指标数据指定范围内的最大值
     *
     */
    public float maxTrueRangeInRange(int start, int end) {
        if(trueRanges == null || trueRanges.size()<=0){
            return 0;
        }
        return QuoteTool.maxInRange(trueRanges, start, end).floatValue();
    }

    /**
     * @return 所有atr指标数据中的最小值
     */
    public float minAtr() {
        // The first periods[0] ATR entries are 0, so any range that covers them includes 0.
        if (null == items || items.size() == 0) {
            return 0.0f;
        }
        return minAtrInRange(0, items.size() - 1);
    }

    /**
     * @return 所有true_range数据中的最小值
     */
    public float minTrueRange() {
        if (null == items || items.size() == 0) {
            return 0.0f;
        }
        return minTrueRangeInRange(0, items.size() - 1);
    }

    /**
     * atr指标数据指定范围内的最小值
     *
     */
    public float minAtrInRange(int start, int end) {
        if(atrValues == null || atrValues.size()<=0){
            return 0;
        }
        return QuoteTool.minInRange(atrValues, start, end).floatValue();
    }

    /**
     * true_range指标数据指定范围内的最小值
     *
     */
    public float minTrueRangeInRange(int start, int end) {
        if(trueRanges == null || trueRanges.size()<=0){
            return 0;
        }
        return QuoteTool.minInRange(trueRanges, start, end).floatValue();
    }


    /** atr动量指标: TR,ATR
     * a. TR 取 (最高价 - 最低价)、(最高价 - 收盘价)、(收盘价 - 最低价) 中的最大值；
     * b. ATR 为当前K线之前 periods[0] 个 TR 的简单平均，数据不足时为0。
     */
    private void calculate() {
        if (null == this.items) {
            return;
        }
        int size = items.size();
        if (null == atrValues) {
            atrValues = new ArrayList<Float>(size);
        }
        atrValues.clear();
        if (null == trueRanges) {
            trueRanges = new ArrayList<Float>(size);
        }
        trueRanges.clear();
        // 计算ATR
        for (int i = 0; i < items.size(); i++) {
            //计算平均实际波幅
            float h = (float) items.get(i).getHighPrice();//这根K线的最高价
            float l = (float) items.get(i).getLowPrice();//这根K线的最低价
            float c = (float) items.get(i).getClosePrice();//这根K线的收盘价
            // When H >= C >= L, highLow is the largest of the three; only the current bar is used,
            // not the previous close. For example H=12, L=9, C=10 gives 3, 2 and 1, so the range
            // is 3.
            float highLow = h - l;
            float highClose = h - c;
            float closeLow = c - l;
            float temp;
            if (highClose > highLow)
                temp = highClose;
            else
                temp = highLow;
            if (closeLow > temp)
                temp = closeLow;
            trueRanges.add(temp);
            // The average covers the periods[0] bars before i and excludes bar i: at i=26 with
            // period 26 it is the mean of ranges 0 to 25. Earlier bars get 0, which keeps one
            // entry per bar.
            if (i >= periods[0]) {
                float tmp = 0;
                // The sum is recomputed from scratch for each bar, so the cost is the item count
                // times the period.
                for (int j = i - periods[0]; j < i; j++) {
                    tmp += trueRanges.get(j);
                }
                atrValues.add(tmp / periods[0]);
            } else {
                atrValues.add(0f);
            }
        }

    }

    public void setLimit(float limit) {
        this.limit = limit;
    }

}
