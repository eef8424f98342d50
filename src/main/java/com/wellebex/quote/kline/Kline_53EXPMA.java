/*
 * Builds an integer exponential moving average of closing prices for a list of K-line bars, using
 * the same 2/11 and 9/11 weighting as Kline_53EMA. The constructor and setItems store the bars and
 * rebuild the series immediately. size, getExpma, maxExpma and minExpma only read the cached list.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * KLine 计算包括<br>
 * EXPMA
 */
public class Kline_53EXPMA {
    private List<StockKline.Item> items = null;

    private List<Integer> expma;

    /**
     * expma构造方法
     *
     * @param items - K线数据项
     */
    public Kline_53EXPMA(List<StockKline.Item> items) {
        this.items = items;
        recalculate();
    }

    /**
     * 变更Kdata数据源
     *
     * @param items 数据源
     */
    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        recalculate();
    }

    /**
     * EXPMA的数据数量
     */
    public int size() {
        if (expma == null) {
            return 0;
        }

        return expma.size();
    }

    /**
     * EXPMA的第i(0开始)个节点
     *
     * @param i-第i个节点
     * @return 返回expma整型值
     */
    public int getExpma(int i) {
        if (expma == null) {
            return 0;
        }

        if (i < 0 || i >= expma.size()) {
            return 0;
        }

        return expma.get(i);
    }

    /**
     * 一段区间expma的最大值
     *
     * @param start 计算的起点位置
     * @param end   要计算到的终点位置
     */
    public int maxExpma(int start, int end) {
        return QuoteTool.maxInRange(expma, start, end).intValue();
    }

    /**
     * 查找一段区间内expma的最小值
     *
     * @param start 计算的起点位置
     * @param end   要计算到的终点位置
     */
    public int minExpma(int start, int end) {
        return QuoteTool.minInRange(expma, start, end).intValue();
    }

    /**
     * 重新计算整个EXPMA
     */
    private void recalculate() {
        if (expma == null) {
            expma = new ArrayList<>();
        }
        expma.clear();

        StockKline.Item item;

        // The series was already cleared, so a null items list yields an empty series rather than
        // stale values.
        if (items == null) {
            return;
        }

        int size = items.size();

        int temp = 0;
        int value = 0;

        for (int i = 0; i < size; i++) {
            item = items.get(i);
            // Bar 0 seeds the average with its own close, truncated to int.
            if (i == 0) {
                temp = (int) item.getClosePrice();
            } else {
                value = (int) item.getClosePrice();
                // Each term truncates separately after the close is cast to int. Example: previous
                // 100 and close 111.7 give 222 / 11 = 20 plus 900 / 11 = 81, so 101; any fraction
                // of a price unit is dropped at every step.
                temp = (int) ((double) ((2 * value) / 11 + (temp * 9) / 11));
            }

            expma.add(temp);
        }
    }
}
