/*
 * Builds an integer exponential moving average of closing prices for a list of K-line bars and
 * serves point and range lookups on it. The constructor and setItems store the bars and rebuild
 * the series immediately; size, getEma, maxEma and minEma only read the cached list.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * KLine EMA
 */
public class Kline_53EMA {
    private List<StockKline.Item> items = null;

    private List<Integer> ema;

    /**
     * ema构造方法
     */
    public Kline_53EMA(List<StockKline.Item> items) {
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
     * ema的数据数量
     */
    public int size() {
        if (ema == null) {
            return 0;
        }

        return ema.size();
    }

    /**
     * ema的第i(0开始)个节点
     *
     * @param i 第i个节点
     * @return 返回ema整型值
     */
    public int getEma(int i) {
        if (ema == null) {
            return 0;
        }

        if (i < 0 || i >= ema.size()) {
            return 0;
        }

        return ema.get(i);
    }

    /**
     * 一段区间ema的最大值
     *
     * @param start 计算的起点位置
     * @param end   要计算到的终点位置
     */
    public int maxEma(int start, int end) {
        return QuoteTool.maxInRange(ema, start, end).intValue();
    }

    /**
     * 查找一段区间内ema的最小值
     *
     * @param start 计算的起点位置
     * @param end   要计算到的终点位置
     */
    public int minEma(int start, int end) {
        return QuoteTool.minInRange(ema, start, end).intValue();
    }

    /**
     * 重新计算整个EMA
     */
    private void recalculate() {
        if (ema == null) {
            ema = new ArrayList<>();
        }
        ema.clear();

        StockKline.Item item;

        // The list is cleared before this check, so a null items list leaves an empty series and
        // size returns 0.
        if (items == null) {
            return;
        }
        int size = items.size();
        int value = 0;
        int temp = 0;

        for (int i = 0; i < size; i++) {
            item = items.get(i);
            // The first bar seeds the average with its own close.
            if (i == 0) {
                temp = (int) item.getClosePrice();
            } else {
                value = (int) item.getClosePrice();
                // Closes are truncated to int, and each term is an integer division that truncates
                // on its own. Example: previous 100 and close 111.7 give 222 / 11 = 20 plus 900 /
                // 11 = 81, so 101. The double cast comes after the integer arithmetic and changes
                // nothing.
                temp = (int) ((double) ((2 * value) / 11 + (temp * 9) / 11));
            }

            ema.add(temp);
        }
    }
}
