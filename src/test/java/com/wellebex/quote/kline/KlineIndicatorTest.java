/*
 * Checks the chart indicators against values worked out independently in the test. Fixed ten-bar
 * series are built from static arrays, and small helpers recompute each formula: window mean,
 * highest high, lowest low, seeded EMA and DX. Each indicator class is then constructed on the
 * same bars, with its static setPeriods or setParams call made before the matching constructor.
 * The last two tests start the application after resetting singletons through reflection, build a
 * KlineView on the bars, pass an indicator name to its handler, and inspect what a recording
 * Canvas receives.
 */
package com.wellebex.quote.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.Message;

import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.DBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubs.servers.QuoteServer;

/**
 * The indicators KlineView draws under the k-line (MACD, KDJ, RSI, BOLL), on ten bars made here, with the
 * periods set the way KlineView sets them from the k-line settings; the expected values are worked out by
 * the usual formulas (MACD 2*(DIF-DEA); KDJ RSV over the last N bars; RSI SMA(up)/SMA(|move|); BOLL MA +/-
 * 2 standard deviations of the same N closes). The other Kline_53 indicators are checked the same way on
 * bars with their own highs, lows and volumes, each against its formula worked out here; the last test
 * follows an indicator chosen by name from the settings dialog to the panel KlineView draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KlineIndicatorTest {

    /**
     * Default tolerance; several asserts below pass their own looser bound, up to 1e-2 for CCI.
     */
    private static final double EPS = 1e-9;

    /**
     * Flat bars: open equals close and every range is a fixed 1.0 around it, so KDJ's highs and
     * lows are just the closes shifted by 0.5.
     */
    private static List<StockKline.Item> bars() {
        double[] closes = {10, 11, 12, 11, 13, 14, 12, 15, 16, 15};
        List<StockKline.Item> items = new ArrayList<>();
        for (double c : closes) {
            StockKline.Item item = new StockKline.Item();
            item.setOpenPrice(c);
            item.setClosePrice(c);
            item.setHighPrice(c + 0.5);
            item.setLowPrice(c - 0.5);
            items.add(item);
        }
        return items;
    }

    /**
     * The closes match bars(); highs, lows and volumes are hand-set so that ranges, gaps and
     * volume moves differ from bar to bar, all indexed by bar.
     */
    private static final double[] C = {10, 11, 12, 11, 13, 14, 12, 15, 16, 15};
    private static final double[] H = {10.5, 11.8, 12.3, 12.0, 13.6, 14.4, 12.9, 15.7, 16.2, 15.5};
    private static final double[] L = {9.5, 10.8, 11.3, 10.6, 12.1, 13.7, 11.4, 14.2, 15.5, 13.9};
    private static final long[] V = {100, 120, 150, 90, 200, 180, 130, 250, 220, 161};

    /** Bars with their own highs, lows, volumes, and each open at the previous close. */
    private static List<StockKline.Item> fullBars() {
        List<StockKline.Item> items = new ArrayList<>();
        for (int i = 0; i < C.length; i++) {
            StockKline.Item item = new StockKline.Item();
            // Bar 0 has no previous close, so it opens at its own close.
            item.setOpenPrice(i == 0 ? C[0] : C[i - 1]);
            item.setClosePrice(C[i]);
            item.setHighPrice(H[i]);
            item.setLowPrice(L[i]);
            item.setVolume(V[i]);
            items.add(item);
        }
        return items;
    }

    /** Mean of a[i-n+1..i]. */
    private static double ma(double[] a, int i, int n) {
        double s = 0;
        for (int j = i - n + 1; j <= i; j++) {
            s += a[j];
        }
        return s / n;
    }

    private static double hhv(int i, int n) {
        // Seeding with H[i] is sound because bar i lies inside the window; hhv(9, 4) over H[6..9]
        // gives 16.2.
        double h = H[i];
        for (int j = i - n + 1; j <= i; j++) {
            h = Math.max(h, H[j]);
        }
        return h;
    }

    private static double llv(int i, int n) {
        // llv(9, 4) over L[6..9] gives 11.4.
        double l = L[i];
        for (int j = i - n + 1; j <= i; j++) {
            l = Math.min(l, L[j]);
        }
        return l;
    }

    /** EMA with weight 2/(n+1), seeded with the first value. */
    private static double[] ema(double[] a, int n) {
        // The first output equals the first input; period 3 weighs new and old equally, period 12
        // uses 2/13 and 11/13.
        double[] e = new double[a.length];
        e[0] = a[0];
        for (int i = 1; i < a.length; i++) {
            e[i] = (2 * a[i] + (n - 1) * e[i - 1]) / (n + 1);
        }
        return e;
    }

    /** DMI's DX at bar i over n bars: +DI/-DI from summed directional moves and true ranges. */
    private static double dx(int i, int n) {
        // Reads bar j - 1, so i must be at least n; dx(4, 4) is the earliest call and reaches bar
        // 0. Equal up and down moves add to neither sum.
        double pdm = 0, mdm = 0, tr = 0;
        for (int j = i - n + 1; j <= i; j++) {
            double up = Math.max(H[j] - H[j - 1], 0), down = Math.max(L[j - 1] - L[j], 0);
            pdm += up > down ? up : 0;
            mdm += down > up ? down : 0;
            tr += Math.max(H[j] - L[j], Math.max(Math.abs(H[j] - C[j - 1]), Math.abs(L[j] - C[j - 1])));
        }
        double pdi = pdm / tr * 100, mdi = mdm / tr * 100;
        return Math.abs(pdi - mdi) / (pdi + mdi) * 100;
    }

    @Test
    public void macdKdjRsiBollOfTheLastBar() {
        List<StockKline.Item> items = bars();

        Kline_53MACD.setPeriods(new int[] {12, 26, 9});
        Kline_53MACD macd = new Kline_53MACD(items);
        // Consistent with 2 * (1.2363603 - 0.7126781) = 1.0473644.
        assertEquals(1.2363603373056797, macd.getDif(9), EPS);
        assertEquals(0.7126781255394715, macd.getDea(9), EPS);
        assertEquals(1.0473644235324164, macd.getHistogram(9), EPS);

        // a KDJ period other than the default 9, as KlineSetActivity lets the user set it
        Kline_53KDJ.setPeriods(new int[] {5, 3, 3});
        Kline_53KDJ kdj = new Kline_53KDJ(items);
        assertEquals(75.33760097546106, kdj.getK(9), EPS);
        assertEquals(72.5450049958509, kdj.getD(9), EPS);
        // J equals 3K - 2D here: 3 * 75.3376 - 2 * 72.5450 = 80.9228.
        assertEquals(80.92279293468138, kdj.getJ(9), EPS);

        Kline_53RSI.setPeriods(new int[] {7, 14});
        Kline_53RSI rsi = new Kline_53RSI(items);
        // getValue takes the period first, so this is RSI 7 at bar 9.
        assertEquals(66.00761799781233, rsi.getValue(7, 9), EPS);

        Kline_53BOLL.setPeriods(new int[] {5, 5, 2});
        Kline_53BOLL boll = new Kline_53BOLL(items);
        // The closes 14, 12, 15, 16, 15 have squared deviations summing to 9.2, a population
        // standard deviation of sqrt(1.84) = 1.3565, so the bands sit 2.7129 either side.
        assertEquals(14.4, boll.getMiddle(9), EPS);
        assertEquals(17.112931993250108, boll.getUpper(9), EPS);
        assertEquals(11.687068006749893, boll.getLower(9), EPS);
    }

    /** Overlays and trend lines: BBI, DMA/AMA, EXPMA/EMA, TRIX/MATRIX, DMI, SAR. */
    @Test
    public void trendIndicatorsOfTheLastBar() {
        List<StockKline.Item> items = fullBars();

        Kline_53BBI.setPeriods(new int[] {2, 3, 4, 5});
        // The four means are 15.5, 15.333, 14.5 and 14.4, giving about 14.933.
        assertEquals((ma(C, 9, 2) + ma(C, 9, 3) + ma(C, 9, 4) + ma(C, 9, 5)) / 4, new Kline_53BBI(items).getBbi(9), EPS);

        Kline_53DMA.setPeriods(new int[] {3, 6, 4});
        Kline_53DMA dma = new Kline_53DMA(items);
        double[] d = new double[10];
        // The 6-bar mean exists from bar 5; bars 6 to 9 are exactly the four values AMA averages
        // at bar 9, and the zeros before are never read.
        for (int i = 6; i < 10; i++) {
            d[i] = ma(C, i, 3) - ma(C, i, 6);
        }
        assertEquals(d[9], dma.getDma(9), EPS);
        assertEquals(ma(d, 9, 4), dma.getAma(9), EPS);

        // EXPMA and EMA: weights 2/11 and 9/11 in whole numbers, each term truncated, as their comments say
        int e = (int) C[0];
        for (int i = 1; i < C.length; i++) {
            // Integer arithmetic runs left to right; with these closes every step is 2 + 90 / 11 =
            // 2 + 8, so the expected value stays 10 throughout.
            e = 2 * (int) C[i] / 11 + e * 9 / 11;
        }
        assertEquals(e, new Kline_53EXPMA(items).getExpma(9));
        assertEquals(e, new Kline_53EMA(items).getEma(9));

        Kline_53TRIX.setPeriods(new int[] {3, 4});
        Kline_53TRIX trix = new Kline_53TRIX(items);
        // t[0] stays 0 and lies outside the averaged window t[6..9].
        double[] tr = ema(ema(ema(C, 3), 3), 3);
        double[] t = new double[10];
        for (int i = 1; i < 10; i++) {
            t[i] = (tr[i] - tr[i - 1]) / tr[i - 1] * 100;
        }
        assertEquals(t[9], trix.getTrix(9), EPS);
        assertEquals(ma(t, 9, 4), trix.getTrixAverage(9), EPS);

        Kline_53DMI.setPeriods(new int[] {4, 3});
        Kline_53DMI dmi = new Kline_53DMI(items);
        double pdm = 0, mdm = 0, range = 0;
        // Bars 6 to 9 form the DMI period of 4 ending at bar 9, each read against the bar before.
        for (int j = 6; j <= 9; j++) {
            double up = Math.max(H[j] - H[j - 1], 0), down = Math.max(L[j - 1] - L[j], 0);
            pdm += up > down ? up : 0;
            mdm += down > up ? down : 0;
            range += Math.max(H[j] - L[j], Math.max(Math.abs(H[j] - C[j - 1]), Math.abs(L[j] - C[j - 1])));
        }
        assertEquals(pdm / range * 100, dmi.getPlusDi(9), EPS);
        assertEquals(mdm / range * 100, dmi.getMinusDi(9), EPS);
        // ADX is the mean DX over the second period of 3 bars; ADXR averages ADX at bar 9 with ADX
        // at bar 6, whose DX terms reach back to bar 4.
        double adx9 = (dx(7, 4) + dx(8, 4) + dx(9, 4)) / 3, adx6 = (dx(4, 4) + dx(5, 4) + dx(6, 4)) / 3;
        assertEquals(adx9, dmi.getAdx(9), EPS);
        assertEquals((adx9 + adx6) / 2, dmi.getAdxr(9), EPS);

        // SAR(4, 2, 20): seeded at bar 4 from the four bars before, trend from close 3 against close 0
        Kline_53SAR.setParams(new int[] {4, 2, 20});
        Kline_53SAR sar = new Kline_53SAR(items);
        // C[3] = 11 beats C[0] = 10, so the trend starts up and the SAR starts at the lowest of
        // L[0..3], 9.5; the parameters 2 and 20 become the step 0.02 and the cap 0.2.
        boolean up = C[3] > C[0];
        double s = up ? Math.min(Math.min(L[0], L[1]), Math.min(L[2], L[3])) : Math.max(Math.max(H[0], H[1]), Math.max(H[2], H[3]));
        double af = 0.02;
        for (int i = 5; i < 10; i++) {
            // Extremes come from the four bars before i. At bar 5 the highest high is 13.6, so the
            // SAR moves to 9.5 + 0.02 * 4.1 = 9.582, stays under L[5] = 13.7, and the higher high
            // 14.4 lifts the step to 0.04.
            double hh = Math.max(Math.max(H[i - 4], H[i - 3]), Math.max(H[i - 2], H[i - 1]));
            double ll = Math.min(Math.min(L[i - 4], L[i - 3]), Math.min(L[i - 2], L[i - 1]));
            s += af * ((up ? hh : ll) - s);
            // Reaching the bar's range reverses the trend; the SAR jumps to the opposite extreme
            // of the previous four bars and the step resets.
            boolean turned = up ? s >= L[i] : s <= H[i];
            if (turned) {
                up = !up;
                s = up ? ll : hh;
                af = 0.02;
            }
            // While an up trend holds, a higher high raises the step; in every other case a lower
            // low does, capped at 0.2.
            if (up && !turned ? H[i] > H[i - 1] : L[i] < L[i - 1]) {
                af = Math.min(af + 0.02, 0.2);
            }
        }
        assertEquals(s, sar.getSarObj(9).getValue(), 1e-4);
        assertEquals(up, sar.getSarObj(9).isUp());
    }

    /** Oscillators and range measures: BIAS, CCI, PSY, WR, ATR, ASI, and ZSCY's stochastic and overlay. */
    @Test
    public void oscillatorsOfTheLastBar() {
        List<StockKline.Item> items = fullBars();

        Kline_53BIAS.setPeriods(new int[] {3, 5, 6});
        Kline_53BIAS bias = new Kline_53BIAS(items);
        // With closes 15, 16, 15 the 3-bar mean is 15.333, so BIAS 3 is about -2.17.
        assertEquals((C[9] - ma(C, 9, 3)) / ma(C, 9, 3) * 100, bias.getBias(3, 9), 1e-4);
        assertEquals((C[9] - ma(C, 9, 6)) / ma(C, 9, 6) * 100, bias.getBias(6, 9), 1e-4);

        Kline_53CCI.setPeriods(new int[] {5});
        double[] tp = new double[10];
        // At bar 9 the typical price is (15.5 + 13.9 + 15) / 3 = 14.8.
        for (int i = 0; i < 10; i++) {
            tp[i] = (H[i] + L[i] + C[i]) / 3;
        }
        double md = 0;
        // Mean absolute deviation of the last five typical prices, with the divisor 5 applied term
        // by term.
        for (int j = 5; j <= 9; j++) {
            md += Math.abs(tp[j] - ma(tp, 9, 5)) / 5;
        }
        assertEquals((tp[9] - ma(tp, 9, 5)) / (0.015 * md), new Kline_53CCI(items).getCci(9), 1e-2);

        // PSY(5, 3): share of rising closes among the last 5 moves, and its 3-bar mean
        Kline_53PSY.setPeriods(new int[] {5, 3});
        Kline_53PSY psy = new Kline_53PSY(items);
        double[] p = new double[10];
        // Each move compares with the close before, so i must be at least 5; at bar 9 the rises at
        // bars 5, 7 and 8 give 60.
        for (int i = 6; i < 10; i++) {
            for (int j = i - 4; j <= i; j++) {
                p[i] += C[j] > C[j - 1] ? 100.0 / 5 : 0;
            }
        }
        assertEquals(p[9], psy.getPsy(9), 1e-4);
        assertEquals(ma(p, 9, 3), psy.getPsyAverage(9), 1e-4);

        Kline_53WR.setPeriods(new int[] {4, 6});
        Kline_53WR wr = new Kline_53WR(items);
        // For period 4 at bar 9: (16.2 - 15) / (16.2 - 11.4) * 100 = 25.
        assertEquals((hhv(9, 4) - C[9]) / (hhv(9, 4) - llv(9, 4)) * 100, wr.getValue(4, 9), EPS);
        assertEquals((hhv(9, 6) - C[9]) / (hhv(9, 6) - llv(9, 6)) * 100, wr.getValue(6, 9), EPS);

        // ATR(4): as its comment defines it, the mean of the 4 bar ranges before the bar
        Kline_53ATR.setPeriods(new int[] {4});
        Kline_53ATR atr = new Kline_53ATR(items);
        // True range is the bar's own high minus low, 1.6. The ATR window excludes bar 9: ranges
        // 0.7, 1.5, 1.5 and 0.7 of bars 5 to 8 average 1.1.
        assertEquals(H[9] - L[9], atr.getTrueRange(9), 1e-5);
        assertEquals((H[5] - L[5] + H[6] - L[6] + H[7] - L[7] + H[8] - L[8]) / 4, atr.getAtr(9), 1e-5);

        // ASI: SI = 16 * X / R * K / 1000 summed; MASI its 6-bar mean
        double[] asi = new double[10];
        for (int i = 1; i < 10; i++) {
            // o is the bar's open, which fullBars sets to the previous close; o1 is the previous
            // bar's open, the close two bars back, or C[0] at bar 1.
            double o = C[i - 1], o1 = i == 1 ? C[0] : C[i - 2];
            double a = Math.abs(H[i] - C[i - 1]), b = Math.abs(L[i] - C[i - 1]), c = Math.abs(H[i] - L[i - 1]), dd = Math.abs(C[i - 1] - o1);
            // R follows whichever of a, b and c is strictly largest; ties fall through to the c
            // case.
            double r = a > b && a > c ? a + b / 2 + dd / 4 : b > a && b > c ? b + a / 2 + dd / 4 : c + dd / 4;
            double x = C[i] - C[i - 1] + (C[i] - o) / 2 + (C[i - 1] - o1);
            asi[i] = asi[i - 1] + 16 * x / r * Math.max(a, b) / 1000;
        }
        Kline_53ASI asiIndex = new Kline_53ASI(items);
        assertEquals(asi[9], asiIndex.getSi(9), 1e-6);
        // MASI averages the running sum over bars 4 to 9; asi[0] stays 0 as the starting sum.
        assertEquals(ma(asi, 9, 6), asiIndex.getMaSi(9), 1e-6);

        // ZSCY: 9-bar stochastic K = SMA(RSV, 3, 1), D = SMA(K, 3, 1) from 50; line 1 is EMA 5 of the close
        Kline_53ZSCY zscy = new Kline_53ZSCY(items);
        double k = 50, dv = 50;
        for (int i = 0; i < 10; i++) {
            // Before bar 8 the window shrinks to the bars so far. At bar 0 the close 10 in the
            // range 9.5 to 10.5 gives RSV 50, so K and D both stay 50.
            int n = Math.min(i + 1, 9);
            k = (2 * k + (C[i] - llv(i, n)) / (hhv(i, n) - llv(i, n)) * 100) / 3;
            dv = (2 * dv + k) / 3;
        }
        assertEquals(k, zscy.getKValues().get(9), EPS);
        assertEquals(dv, zscy.getDValues().get(9), EPS);
        assertEquals(ema(C, 5)[9], zscy.getLine1().get(9), EPS);
    }

    /** Volume studies: OBV, VR, VOLHS and ZSCY's fund flow. */
    @Test
    public void volumeIndicatorsOfTheLastBar() {
        List<StockKline.Item> items = fullBars();

        double obv = V[0];
        for (int i = 1; i < 10; i++) {
            // A flat close adds nothing; the trace is 100 + 120 + 150 - 90 + 200 + 180 - 130 + 250
            // + 220 - 161 = 839.
            obv += C[i] > C[i - 1] ? V[i] : C[i] < C[i - 1] ? -V[i] : 0;
        }
        assertEquals(obv, new Kline_53OBV(items).getValue(9), EPS);

        // VR(5) = (rising volume + flat / 2) / (falling volume + flat / 2) * 100 over the last 5 moves
        Kline_53VR.setPeriods(new int[] {5});
        double rising = 0, falling = 0;
        // Moves at bars 5 to 9 go up, down, up, up, down: rising volume is 650, falling 291, and
        // with no flat move VR is about 223.4.
        for (int j = 5; j <= 9; j++) {
            rising += C[j] > C[j - 1] ? V[j] : 0;
            falling += C[j] < C[j - 1] ? V[j] : 0;
        }
        assertEquals(rising / falling * 100, new Kline_53VR(items).getValue(9), EPS);

        // VOLHS(3, 5): moving averages of volume, whole numbers as its comment says
        Kline_53VOLHS.setPeriods(new int[] {3, 5});
        Kline_53VOLHS volhs = new Kline_53VOLHS(items);
        // These are long divisions truncated before the comparison: 631 / 3 = 210 and 941 / 5 =
        // 188.
        assertEquals((V[7] + V[8] + V[9]) / 3, volhs.getShortMa(9), EPS);
        assertEquals((V[5] + V[6] + V[7] + V[8] + V[9]) / 5, volhs.getLongMa(9), EPS);

        double[] flow = new double[10];
        for (int i = 0; i < 10; i++) {
            // The close's place in the range, from -1 at the low to +1 at the high, weights the
            // volume; at bar 9 that is 161 * 0.6 / 1.6 = 60.375.
            flow[i] = V[i] * (2 * C[i] - H[i] - L[i]) / (H[i] - L[i]);
        }
        Kline_53ZSCY zscy = new Kline_53ZSCY(items);
        assertEquals(flow[9], zscy.getBarValues().get(9), EPS);
        assertEquals(ema(flow, 12)[9], zscy.getMainForce().get(9), EPS);
    }

    /**
     * The indicator the k-line settings dialog hands KlineView by name (KLineSetDialog's submit sends it to
     * innerHandler) is the panel the chart then draws under the bars.
     */
    @Test
    public void theIndicatorChosenByNameIsThePanelDrawn() throws Exception {
        QuoteServer server = new QuoteServer();
        // start returns the port the stub listens on; it is stored in the database below.
        int port = server.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Clears the static initialized flag through reflection before init is called again.
            Field init = CommonApplication.class.getDeclaredField("initialized");
            init.setAccessible(true);
            init.set(null, false);
            // The DBUtils singleton is closed and nulled so that the next getInstance does not
            // return the old one, and the port is saved in the new one before init runs.
            Field db = DBUtils.class.getDeclaredField("instance");
            db.setAccessible(true);
            if (db.get(null) != null) {
                ((DBUtils) db.get(null)).close();
            }
            db.set(null, null);
            DBUtils.getInstance(app).save("param_quote_port", String.valueOf(port), "0");
            CommonApplication.init(app);
            // Runs whatever init posted to the main looper before the view is built.
            shadowOf(Looper.getMainLooper()).idle();
            // MACD, KDJ and RSI are on by default; WR is switched on as the settings would
            HsConfiguration.getInstance().getRuntimeConfig().setValue("wr", "1");

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            KlineView view = new KlineView(activity);
            view.bindStock(new Stock(new StockInfoNew("600000", 0x1101, "XSHG")));
            view.setKlineData(fullBars(), null);
            // The layout size matches the 720 by 1200 bitmap drawAfterChoosing draws into.
            view.layout(0, 0, 720, 1200);

            // The new choice must replace the panel: RSI's label appears and MACD's DIFF label
            // does not.
            List<String> rsi = drawAfterChoosing(view, "RSI");
            assertTrue(rsi.toString(), startsWith(rsi, "RSI1 "));
            assertFalse(rsi.toString(), startsWith(rsi, "DIFF "));

            List<float[]> lines = new ArrayList<>();
            List<String> wr = drawAfterChoosing(view, "WR", lines);
            assertTrue(wr.toString(), startsWith(wr, "WR1:"));
            assertFalse(wr.toString(), startsWith(wr, "K "));
            // the WR line follows the period the settings save (kline_index_wr1, 14): its last three points
            // rise and fall as %R over the bars so far does
            List<Float> ys = new ArrayList<>();
            for (float[] line : lines) {
                // Segments in the first index-line colour at stroke width 2 are taken as the WR
                // line; y2 is each segment's end.
                if (line[1] == ColorUtils.getIndexLineColor(0) && line[2] == 2f) {
                    ys.add(line[0]);
                }
            }
            // With 10 bars the period 14 covers only the bars so far, hence i + 1. Bar 7 gives
            // (15.7 - 15) / 6.2 * 100 = 11.29, bar 8 gives 2.99 and bar 9 gives 17.91.
            double[] r = new double[10];
            for (int i = 7; i < 10; i++) {
                r[i] = (hhv(i, i + 1) - C[i]) / (hhv(i, i + 1) - llv(i, i + 1)) * 100;
            }
            int n = ys.size();
            // A ratio of successive differences cancels the chart's scale, offset and downward y
            // axis, so any linear mapping from %R to y passes.
            assertEquals((r[8] - r[9]) / (r[7] - r[8]), (ys.get(n - 1) - ys.get(n - 2)) / (ys.get(n - 2) - ys.get(n - 3)), 1e-3);

            // Switching back shows the panel follows the latest name, not the first one chosen.
            List<String> kdj = drawAfterChoosing(view, "KDJ");
            assertTrue(kdj.toString(), startsWith(kdj, "K "));
            assertFalse(kdj.toString(), startsWith(kdj, "RSI1 "));
        } finally {
            server.stop();
        }
    }

    /** The MA overlay, on in the default settings, labels its averages over the bars. */
    @Test
    public void theMovingAveragesAreDrawnOverTheBars() throws Exception {
        Field init = CommonApplication.class.getDeclaredField("initialized");
        init.setAccessible(true);
        init.set(null, false);
        CommonApplication.init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        KlineView view = new KlineView(Robolectric.buildActivity(Activity.class).setup().get());
        view.bindStock(new Stock(new StockInfoNew("600000", 0x1101, "XSHG")));
        view.setKlineData(fullBars(), null);
        view.layout(0, 0, 720, 1200);
        List<String> texts = drawAfterChoosing(view, "KDJ");
        // The check is on the MA label drawn over the bars, whichever panel sits below.
        assertTrue(texts.toString(), startsWith(texts, "MA5  "));
    }

    private static List<String> drawAfterChoosing(KlineView view, String name) {
        return drawAfterChoosing(view, name, new ArrayList<float[]>());
    }

    /** Draws the view after the name is chosen; returns the texts drawn, and fills lines with {y2, colour, width}. */
    private static List<String> drawAfterChoosing(KlineView view, String name, final List<float[]> lines) {
        // handleMessage runs on the calling thread, so the panel has already changed when draw
        // starts; only obj carries the name.
        Message message = new Message();
        message.obj = name;
        view.innerHandler.handleMessage(message);
        final List<String> texts = new ArrayList<>();
        // Records texts instead of painting them, and records each line's end y, colour and width;
        // the int colour becomes a float, and the filter above compares it the same way.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                lines.add(new float[] {y2, paint.getColor(), paint.getStrokeWidth()});
            }
        };
        view.draw(canvas);
        return texts;
    }

    /**
     * True if any drawn text begins with the prefix; an empty list gives false.
     */
    private static boolean startsWith(List<String> texts, String prefix) {
        for (String t : texts) {
            if (t.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
