/*
 * Computes a triple-smoothed momentum series from bar closes, plus a moving average of it. Each
 * bar updates three chained exponential averages with period periods[0]. The value is the percent
 * change of the third average from its previous value, and the moving average runs over the last
 * periods[1] values. The public static periods array is shared by all instances and is read only
 * when the constructor or setItems recomputes.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

public class Kline_53TRIX {

    private List<StockKline.Item> items;

    public static int[] periods = new int[]{12, 20};

    private List<Double> trixValues;
    private List<Double> trixAverages;

    public Kline_53TRIX(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    /**
     * Unlike the other indicators, this makes no equality check: any array of length two or more
     * replaces periods.
     */
    public static void setPeriods(int[] newPeriods) {
        if (newPeriods == null || newPeriods.length < 2) {
            return;
        }
        periods = newPeriods;
    }

    /**
     * The lists are cleared here, so each call to setItems replaces the previous series. A null
     * item list throws an exception.
     */
    private void calculate() {
        if (trixValues == null) {
            trixValues = new ArrayList<>();
        } else {
            trixValues.clear();
        }

        if (trixAverages == null) {
            trixAverages = new ArrayList<>();
        } else {
            trixAverages.clear();
        }

        double currentValue = 0;
        double totalTrix = 0.0;
        double tr = 0;
        int itemSize = items.size();
        double[] tmpEmaArray = new double[3];

        for (int i = 0; i < itemSize; i++) {
            try {
                if (i == 0) {
                    trixValues.add(0.0);
                    trixAverages.add(0.0);

                    // Bar 0 stores 0 in both series. It seeds all three averages, and currentValue
                    // (the previous third average), with its close narrowed to float.
                    currentValue = (float) items.get(i).getClosePrice();
                    tmpEmaArray[tmpEmaArray.length - 1] = currentValue;
                    tmpEmaArray[tmpEmaArray.length - 2] = currentValue;
                    tmpEmaArray[tmpEmaArray.length - 3] = currentValue;
                    continue;
                }

                //ema1=ema(close)
                //ema2=ema(ema1)
                //ema3=ema(ema2)

                for (int k = 0; k < tmpEmaArray.length; k++) {
                    // 依次算出Ema1,Ema2,Ema3,依次传递
                    tmpEmaArray[k] = ema(k == 0 ? items.get(i).getClosePrice()
                            : tmpEmaArray[k - 1], tmpEmaArray[k], periods[0]);
                }
                //trix=(ema3-ema3')/ema3'
                tr = (tmpEmaArray[2] - currentValue) / currentValue * 100;


                // Each stage feeds on the stage already updated this bar. Example with periods[0]
                // 12 and closes 10 then 13: ema1 ≈ 10.4615, ema2 ≈ 10.0710 and ema3 ≈ 10.0109, so
                // bar 1 gives ≈ 0.109.
                trixValues.add(tr);

                //保留上一个trix ema
                currentValue = tmpEmaArray[2];

                // totalTrix is a running sum. Before periods[1] values exist, it is averaged over
                // i + 1 entries. After that, the value leaving the window is subtracted, so the
                // sum covers exactly periods[1] entries.
                totalTrix += trixValues.get(i);
                if (i < periods[1]) {
                    trixAverages.add(totalTrix / (i + 1));
                    continue;
                }

                //trma(trix)
                totalTrix -= trixValues.get(i - periods[1]);
                trixAverages.add(totalTrix / periods[1]);
            } catch (Exception e) {
                // Any exception stops the loop, so both lists can end up shorter than items.
                e.printStackTrace();
                break;
            }
        }
    }

    private double ema(double closeValue, double previousValue, int n) {
        // Weights the new value by 2 / (n + 1); with n = 12 that is 2/13.
        return closeValue * 2 / (n + 1) + previousValue * (n - 1) / (n + 1);
    }

    public double getTrix(int i) {
        if (trixValues == null) {
            return 0.0;
        }
        if (i >= 0 && i < trixValues.size()) {
            return trixValues.get(i);
        }

        return 0;
    }

    public double getTrixAverage(int i) {
        if (trixAverages == null) {
            return 0.0;
        }

        if (i >= 0 && i < trixAverages.size()) {
            return trixAverages.get(i);
        }

        return 0;
    }


    /**
     * Both range helpers compare the series with its average and return the wider extreme, so the
     * result covers both lines.
     */
    public double getMax(int m, int n) {
        if (trixValues != null && trixValues.size() > 0) {
            float maxTrix = QuoteTool.maxInRange(trixValues, m, n).floatValue();
            float maxTrixMa = QuoteTool.maxInRange(trixAverages, m, n).floatValue();
            return maxTrixMa > maxTrix ? maxTrixMa : maxTrix;
        }
        return 0;
    }

    public double getMin(int m, int n) {

        if (trixValues != null && trixValues.size() > 0) {
            float value = QuoteTool.minInRange(trixValues, m, n).floatValue();
            float tmpMax = QuoteTool.minInRange(trixAverages, m, n).floatValue();
            return tmpMax < value ? tmpMax : value;
        }
        return 0;
    }

    /**
     * Returns the shared static array itself, so writing to it changes the periods for every
     * instance.
     */
    public int[] getPeriods() {
        return periods;
    }
}
