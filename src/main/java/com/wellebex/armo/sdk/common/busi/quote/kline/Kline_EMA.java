/*
 * Computes an integer exponential moving average of close prices, giving each new close a weight
 * of 2/11, with one value per bar. The constructor and setData store the list and recompute at
 * once; the getters and range helpers only read the stored values.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.List;

/**
 * K线 EMA
 */
public class Kline_EMA {


    private List<Integer> values;

    private List<StockCompDayDataEx> data = null;

    /**
     * 设置数据
     *
     * @param _data
     */
    public Kline_EMA(List<StockCompDayDataEx> _data) {
        data = _data;
        calculate();
    }

    public void setData(List<StockCompDayDataEx> _data) {
        data = _data;
        calculate();
    }

    public int size() {
        if (values == null) {
            return 0;
        }
        return values.size();
    }

    public int getValue(int index) {
        if (values == null) {
            return 0;
        }
        if (index < 0 || index >= values.size()) {
            return 0;
        }
        return values.get(index).intValue();
    }

    public int maxValue(int start, int end) {
        return QuoteTool.maxInRange(values, start, end);
    }

    public int minValue(int start, int end) {
        return QuoteTool.minInRange(values, start, end);
    }

    private void calculate() {
        // 初始化数据
        if (values == null) {
            values = new ArrayList<Integer>();
        }
        // The list is cleared before the null check, so setData(null) leaves the series empty.
        values.clear();


        if (data == null) {
            return;
        }

        int dataCount = data.size();

        /**
         * 计算EMA指标
         */
        int ema = 0;
        for (int index = 0; index < dataCount; index++) {
            StockCompDayDataEx ex = data.get(index);
            // The first close seeds the average.
            if (index == 0) {
                ema = ex.getClosePrice();
            } else {
                int closePrice = ex.getClosePrice();
                // Integer arithmetic truncates each term separately: a previous value of 100 and a
                // close of 110 give 900/11 = 81 plus 220/11 = 20, so the result is 101.
                ema = (ema * (11 - 2) / 11) + (closePrice * 2 / 11);
            }
            values.add(ema);

        }
    }
}
