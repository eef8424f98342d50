/*
 * Computes two simple moving averages of bar volume: a short one over periods[0] bars and a long
 * one over periods[1] bars. It answers lookups and range extremes on them. Each calculate builds
 * new lists from scratch. The static periods array is shared by every instance and takes effect on
 * the next recompute.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_53VOLHS {
    private static int[] periods = new int[]{5, 10};

    private List<StockKline.Item> items = null;
    private List<Double> shortMa;
    private List<Double> longMa;


    /**
     * Running volume sums for the two windows, kept as long integers.
     */
    private long shortSum;
    private long longSum;

    public Kline_53VOLHS(List<StockKline.Item> items) {
        this.items=items;
        calculate();
    }


    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    /**
     * A null item list throws an exception here; an empty one leaves both lists empty.
     */
    public void calculate() {
        longMa = new ArrayList<>();
        shortMa = new ArrayList<>();
        if (items.isEmpty()) {
            return;
        }

        // The first bar has no earlier volumes, so both averages start at its own volume.
        longMa.add(1.0 * items.get(0).getVolume());
        shortMa.add(1.0 * items.get(0).getVolume());
        shortSum = items.get(0).getVolume();
        longSum = items.get(0).getVolume();
        for (int i = 1; i < items.size(); i++) {
            // Until the window fills, the average is over i + 1 bars; afterwards, the volume
            // leaving the window is subtracted. The division is between integers, so volumes 10
            // and 15 give 25 / 2 = 12, stored as 12.0.
            if (i < periods[0]) {
                shortSum += items.get(i).getVolume();
                shortMa.add(shortSum / (i + 1) * 1.0);
            } else {
                shortSum += (items.get(i).getVolume() - items.get(i - periods[0]).getVolume());
                shortMa.add(shortSum / periods[0] * 1.0);
            }
            if (i < periods[1]) {
                longSum += items.get(i).getVolume();
                longMa.add(longSum / (i + 1) * 1.0);
            } else {
                longSum += (items.get(i).getVolume() - items.get(i - periods[1]).getVolume());
                longMa.add(longSum / periods[1] * 1.0);
            }
        }

    }


    /**
     * Only negative indices are guarded, so the caller must keep i below the list size.
     */
    public double getLongMa(int i) {
        if (longMa == null || longMa.size() == 0) {
            return 0.0;
        }
        if (i < 0) {
            return 0;
        }
        return longMa.get(i);
    }

    public double getShortMa(int i) {
        if (shortMa == null || shortMa.size() == 0) {
            return 0.0;
        }
        if (i < 0) {
            return 0;
        }

        return shortMa.get(i);
    }

    public static void setPeriods(int[] newPeriods) {
        if (newPeriods == null || newPeriods.length < 2) {
            return;
        }
        if (Arrays.equals(newPeriods, periods)) {
            return;
        }
        periods = newPeriods;
    }


    /**
     * Each of the four range helpers returns 0 when its list is empty.
     */
    public float getShortMax(int start, int end) {
        if (shortMa != null && shortMa.size() > 0) {
            return QuoteTool.maxInRange(shortMa, start, end).floatValue();
        }
        return 0;
    }

    public float getShortMin(int start, int end) {
        if (shortMa != null && shortMa.size() > 0) {
            return QuoteTool.minInRange(shortMa, start, end).floatValue();
        }
        return 0;
    }


    public float getLongMax(int start, int end) {
        if (longMa != null && longMa.size() > 0) {
            return QuoteTool.maxInRange(longMa, start, end).floatValue();
        }
        return 0;
    }

    public float getLongMin(int start, int end) {
        if (longMa != null && longMa.size() > 0) {
            return QuoteTool.minInRange(longMa, start, end).floatValue();
        }
        return 0;
    }








}
