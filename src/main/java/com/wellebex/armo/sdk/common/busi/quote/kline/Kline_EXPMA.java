/*
 * Builds a series of integer exponential moving averages of close prices, one per bar, where each
 * new close gets weight 2/11 and the previous average gets 9/11. Setting data through the
 * constructor or setData recomputes the whole series immediately. size, getValue and the range
 * helpers read only that stored list.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.List;

public class Kline_EXPMA {

    private List<Integer> values;

    private List<StockCompDayDataEx> data = null;

    /**
     * 设置数据
     *
     * @param _data
     */
    public Kline_EXPMA(List<StockCompDayDataEx> _data) {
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
        if (values == null) {
            values = new ArrayList<Integer>();
        }
        // Clearing happens before the null check, so passing null data empties the series.
        values.clear();

        if (data == null) {
            return;
        }

        int dataCount = data.size();
        int ema = 0;
        for (int index = 0; index < dataCount; index++) {
            StockCompDayDataEx ex = data.get(index);
            if (index == 0) {
                // Bar 0 has no earlier average, so its close becomes the starting value.
                ema = ex.getClosePrice();
            } else {
                int closePrice = ex.getClosePrice();
                // Both terms are truncated by integer division: a previous value of 200 and a
                // close of 233 give 1800/11 = 163 and 466/11 = 42, so the result is 205.
                ema = (ema * (11 - 2) / 11) + (closePrice * 2 / 11);
            }
            values.add(ema);

        }

    }
}
