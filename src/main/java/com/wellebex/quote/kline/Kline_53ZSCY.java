/*
 * Computes every series of the three ZSCY studies once, in the constructor, from a list of closes
 * copied out of the items; later changes to the items are not picked up. The getters return the
 * internal lists themselves, so a caller that changes one changes it for every other caller. A
 * null item list is taken as empty, which leaves every list empty.
 */
package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * The three ZSCY studies, all worked out from the bars at construction; every list has one entry
 * per bar.
 * <ul>
 * <li>ZSCY_K (price overlay): four moving lines of the close (EMA 5, 10, 20, 60), their per-bar
 * high and low, and two signal flags: flags1 marks the bar where line 1 crosses above line 2 (buy),
 * flags2 where it crosses below (sell).</li>
 * <li>ZSCY_JJ: a 9-bar stochastic, K (the 3-bar smoothing of the raw value) and D (3-bar smoothing
 * of K), both 0..100.</li>
 * <li>ZSCY_ZJLL (fund flow): per-bar flow = volume * (2 * close - high - low) / (high - low), the
 * main force line (EMA 12 of the flow), the momentum (close minus the close 12 bars back) and the
 * baseline (EMA 26 of the close).</li>
 * </ul>
 */
public class Kline_53ZSCY {

    /**
     * EMA periods of line1 to line4, in that order.
     */
    private static final int[] LINE_PERIODS = {5, 10, 20, 60};
    private static final int STOCHASTIC_PERIOD = 9;
    private static final int FLOW_PERIOD = 12;
    private static final int BASELINE_PERIOD = 26;

    private final List<StockKline.Item> items;

    /**
     * Filled once by ema in the constructor, each with one entry per bar.
     */
    private final ArrayList<Double> line1;
    private final ArrayList<Double> line2;
    private final ArrayList<Double> line3;
    private final ArrayList<Double> line4;
    private final ArrayList<Double> highValues = new ArrayList<Double>();
    private final ArrayList<Double> lowValues = new ArrayList<Double>();
    private final ArrayList<Boolean> flags1 = new ArrayList<Boolean>();
    private final ArrayList<Boolean> flags2 = new ArrayList<Boolean>();

    private final ArrayList<Double> kValues = new ArrayList<Double>();
    private final ArrayList<Double> dValues = new ArrayList<Double>();

    private final ArrayList<Double> barValues = new ArrayList<Double>();
    private final ArrayList<Double> mainForce;
    private final ArrayList<Double> momentum = new ArrayList<Double>();
    private final ArrayList<Double> baseline;

    public Kline_53ZSCY(List<StockKline.Item> items) {
        this.items = items == null ? new ArrayList<StockKline.Item>() : items;
        ArrayList<Double> closes = new ArrayList<Double>(this.items.size());
        for (StockKline.Item item : this.items) {
            closes.add(item.getClosePrice());
        }
        line1 = ema(closes, LINE_PERIODS[0]);
        line2 = ema(closes, LINE_PERIODS[1]);
        line3 = ema(closes, LINE_PERIODS[2]);
        line4 = ema(closes, LINE_PERIODS[3]);
        for (int i = 0; i < closes.size(); i++) {
            double high = Math.max(Math.max(line1.get(i), line2.get(i)), Math.max(line3.get(i), line4.get(i)));
            double low = Math.min(Math.min(line1.get(i), line2.get(i)), Math.min(line3.get(i), line4.get(i)));
            highValues.add(high);
            lowValues.add(low);
            boolean above = line1.get(i) > line2.get(i);
            // Both previous-side flags are false at bar 0 and whenever the lines were equal on the
            // previous bar, so a signal needs a move from one strict side to the other.
            boolean wasAbove = i > 0 && line1.get(i - 1) > line2.get(i - 1);
            boolean wasBelow = i > 0 && line1.get(i - 1) < line2.get(i - 1);
            flags1.add(i > 0 && above && wasBelow);
            flags2.add(i > 0 && line1.get(i) < line2.get(i) && wasAbove);
        }

        // k and d start at 50 and carry over from bar to bar, so each value depends on every
        // earlier bar.
        double k = 50, d = 50;
        for (int i = 0; i < this.items.size(); i++) {
            int from = Math.max(0, i - STOCHASTIC_PERIOD + 1);
            double hhv = this.items.get(from).getHighPrice();
            double llv = this.items.get(from).getLowPrice();
            for (int j = from + 1; j <= i; j++) {
                hhv = Math.max(hhv, this.items.get(j).getHighPrice());
                llv = Math.min(llv, this.items.get(j).getLowPrice());
            }
            // Equal high and low give the midpoint 50 instead of a division by zero. Example: high
            // 12, low 8 and close 11 give 75.
            double rsv = hhv == llv ? 50 : (closes.get(i) - llv) * 100 / (hhv - llv);
            // The old value keeps weight 2/3 and the new one gets 1/3. Example: k 50 and rsv 80
            // give k 60, then d = (2 * 50 + 60) / 3 = 53.33.
            k = (2 * k + rsv) / 3;
            d = (2 * d + k) / 3;
            kValues.add(k);
            dValues.add(d);

            StockKline.Item item = this.items.get(i);
            double range = item.getHighPrice() - item.getLowPrice();
            // A bar with no range gets 0. Example: volume 1000, high 12, low 8 and close 11 give
            // 1000 * (22 - 20) / 4 = 500.
            double flow = range == 0 ? 0 : item.getVolume() * (2 * item.getClosePrice() - item.getHighPrice() - item.getLowPrice()) / range;
            barValues.add(flow);
            // Bars 0 to 11 have no bar 12 back and get 0.
            momentum.add(i >= FLOW_PERIOD ? closes.get(i) - closes.get(i - FLOW_PERIOD) : 0.0);
        }
        // Built after the loop because the EMA needs the complete flow list.
        mainForce = ema(barValues, FLOW_PERIOD);
        baseline = ema(closes, BASELINE_PERIOD);
    }

    private static ArrayList<Double> ema(List<Double> source, int period) {
        ArrayList<Double> result = new ArrayList<Double>(source.size());
        // Example: period 5 gives weight 2/6 = 1/3, so previous 10 and source 13 give 11.
        double weight = 2.0 / (period + 1);
        double previous = 0;
        for (int i = 0; i < source.size(); i++) {
            // Seeded with the first value rather than an average. An empty source never enters the
            // loop and returns an empty list.
            previous = i == 0 ? source.get(0) : previous + weight * (source.get(i) - previous);
            result.add(previous);
        }
        return result;
    }

    public int getCount() {
        return items.size();
    }

    public ArrayList<Double> getLine1() {
        return line1;
    }

    public ArrayList<Double> getLine2() {
        return line2;
    }

    public ArrayList<Double> getLine3() {
        return line3;
    }

    public ArrayList<Double> getLine4() {
        return line4;
    }

    public ArrayList<Boolean> getFlags1() {
        return flags1;
    }

    public ArrayList<Boolean> getFlags2() {
        return flags2;
    }

    /** Per-bar highest of the four overlay lines. */
    public ArrayList<Double> getHighValues() {
        return highValues;
    }

    /** Per-bar lowest of the four overlay lines. */
    public ArrayList<Double> getLowValues() {
        return lowValues;
    }

    public ArrayList<Double> getKValues() {
        return kValues;
    }

    public ArrayList<Double> getDValues() {
        return dValues;
    }

    public ArrayList<Double> getBarValues() {
        return barValues;
    }

    public ArrayList<Double> getMainForce() {
        return mainForce;
    }

    public ArrayList<Double> getMomentum() {
        return momentum;
    }

    public ArrayList<Double> getBaseline() {
        return baseline;
    }
}
