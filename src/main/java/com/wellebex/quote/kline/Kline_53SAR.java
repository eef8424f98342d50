/*
 * Computes a stop-and-reverse series: one SarObj per bar, holding the stop value and the trend
 * flag. params is static and shared. Its first value sets the lookback window, step/100 sets the
 * starting acceleration factor, and the third value/100 sets the factor's cap. calculate fixes the
 * initial trend once and seeds the stop from the window's extreme. On each later bar it moves the
 * stop toward the window's extreme point and flips the trend when price crosses the stop. The
 * range queries read the stored values.
 */
package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Kline_53SAR {
    public static int[] params = new int[]{4, 2, 20};//周期，步长，极点值
    /**
     * Holds exactly one entry per bar after calculate runs on a non-null list, so its indices
     * match items.
     */
    private List<SarObj> sarObjs = new ArrayList<Kline_53SAR.SarObj>();

    private List<StockKline.Item> items = null;

    public Kline_53SAR(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }


    public int size() {
        if (sarObjs == null) {
            return 0;
        }
        return sarObjs.size();
    }

    public static void setParams(int[] newParams) {
        // calculate() reads params[0..2], so shorter arrays are ignored.
        if (newParams == null || newParams.length < 3) {
            return;
        }
        if (Arrays.equals(newParams, params)) {
            return;
        }
        params = newParams;
    }


    public SarObj getSarObj(int i) {
        if (sarObjs == null) {
            return null;
        }
        if (i >= 0 && i < sarObjs.size()) {
            return sarObjs.get(i);
        }

        return null;
    }


    public double getMax(int startIndex, int stopIndex) {
        // Out-of-range indices fall back to the full range. The loop stops once i passes
        // stopIndex.
        if (startIndex < 0 || startIndex > sarObjs.size()) {
            startIndex = 0;
        }

        if (stopIndex < 0 || stopIndex >= sarObjs.size()) {
            stopIndex = sarObjs.size() - 1;
        }
        try {
            List<Float> sarObjs = new ArrayList<Float>();
            for (int i = startIndex; i < this.sarObjs.size(); i++) {
                if (i > stopIndex) {
                    break;
                }

                sarObjs.add(this.sarObjs.get(i).getValue());
            }
            // An empty selection, such as a startIndex equal to the size, makes Collections.max
            // throw, and the catch returns 0. getMin behaves the same way.
            return Collections.max(sarObjs);
        } catch (Exception e) {
            return 0;
        }

    }

    public double getMin(int startIndex, int stopIndex) {
        if (startIndex < 0 || startIndex > sarObjs.size()) {
            startIndex = 0;
        }

        if (stopIndex < 0 || stopIndex >= sarObjs.size()) {
            stopIndex = sarObjs.size() - 1;
        }
        try {
            List<Float> sarObjs = new ArrayList<Float>();
            for (int i = startIndex; i < this.sarObjs.size(); i++) {
                if (i > stopIndex) {
                    break;
                }

                sarObjs.add(this.sarObjs.get(i).getValue());
            }
            return Collections.min(sarObjs);
        } catch (Exception e) {
            return 0;
        }
    }

    private void calculate() {
        if (sarObjs == null) {
            sarObjs = new ArrayList<>();
        }
        sarObjs.clear();

        if (items == null) {
            return;
        }
        int size = items.size();
        int bars = Kline_53SAR.params[0];
        int step = Kline_53SAR.params[1];
        int maxAccFactor = Kline_53SAR.params[2];


        // With the default step of 2, the factor starts at 0.02 and is capped at 20 / 100 = 0.2.
        float accFactor = step / 100f;
        boolean trend = false;
        boolean isReverse = false;
        SarObj sarObj = new SarObj();
        float sar = 0;
        boolean startFlag = false;
        for (int i = 0; i < size; i++) {
            // The trend is decided only once, at the first full window. It is up when the close at
            // i is above the close bars - 1 earlier.
            if (i >= bars - 1 && !startFlag) {
                StockKline.Item itemm = items.get(i - bars + 1);
                StockKline.Item item = items.get(i);
                if (itemm.getClosePrice() < item.getClosePrice()) {
                    trend = true;
                } else {
                    trend = false;
                }
                startFlag = true;
            }
            // At i == bars, the stop is seeded from bars i - bars to i - 1. In an uptrend it takes
            // their lowest low; in a downtrend, their highest high.
            if (i - bars == 0) {
                float ep = Float.MIN_VALUE;
                float sep = Integer.MAX_VALUE;
                for (int j = i - bars; j < i; j++) {
                    StockKline.Item item = items.get(j);
                    float high = (float) item.getHighPrice();
                    float low = (float) item.getLowPrice();
                    if (high > ep) {
                        ep = high;
                    }
                    if (low < sep) {
                        sep = low;
                    }
                }
                if (!trend) {
                    sep = ep;
                }

                sar = sep;
            } else if (i - bars < 0) {
                // Bars before the first full window store 0.
                sar = 0;
            } else if (i - bars > 0) {
                StockKline.Item item = items.get(i);
                StockKline.Item preItem = items.get(i - 1);

                float ep = Float.MIN_VALUE;
                float sep = Float.MAX_VALUE;
                for (int j = i - bars; j < i; j++) {
                    StockKline.Item tempItem = items.get(j);
                    float temph = (float) tempItem.getHighPrice();
                    float templ = (float) tempItem.getLowPrice();
                    if (ep < temph) {
                        ep = temph;
                    }
                    if (sep > templ) {
                        sep = templ;
                    }
                }
                float EP;
                if (trend) {
                    EP = ep;
                } else {
                    EP = sep;
                }

                // The stop moves a fraction accFactor of the way toward the extreme point. For
                // example, preSar 9, EP 12 and a factor of 0.02 give 9 + 0.02 * 3 = 9.06.
                float preSar = sarObjs.get(i - 1).getValue();
                sar = preSar + accFactor * (EP - preSar);
                isReverse = false;
                // When a rising stop reaches the current low, the trend flips to down and the stop
                // jumps to the window's highest high. When a falling stop reaches the current
                // high, the trend flips up and the stop jumps to the window's lowest low.
                // isReverse keeps the second check from undoing the first on the same bar.
                if (trend && sar >= item.getLowPrice()) {//上涨
                    isReverse = true;
                    trend = false;
                    accFactor = step / 100f;
                    // on reversal the SAR jumps to the extreme point
                    sar = ep;
                }
                if (!trend && !isReverse) {//下跌
                    if (sar <= item.getHighPrice()) {
                        isReverse = true;
                        trend = true;
                        accFactor = step / 100f;
                        sar = sep;
                    }
                }
                // Only an unreversed uptrend speeds up on a new high. Every other case, reversals
                // included, speeds up on a new low. The increment is a fixed 0.02, whatever step
                // is.
                if (trend && !isReverse) {
                    if (item.getHighPrice() > preItem.getHighPrice()) {
                        accFactor += 0.02;
                    }
                } else {
                    if (item.getLowPrice() < preItem.getLowPrice()) {
                        accFactor += 0.02;
                    }
                }

                if (accFactor >= maxAccFactor / 100f) {
                    accFactor = maxAccFactor / 100f;
                }

            }

            sarObj = new SarObj();
            sarObj.setValue(sar);
            sarObj.setUp(trend);
            sarObjs.add(sarObj);
        }
    }


    /**
     * This is an inner class, so each instance is tied to an enclosing Kline_53SAR. value is the
     * stop and up is the trend at that bar.
     */
    public class SarObj {
        private float value;
        private boolean up;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public boolean isUp() {
            return up;
        }

        public void setUp(boolean up) {
            this.up = up;
        }

    }
}
