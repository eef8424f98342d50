/*
 * Draws the lower indicator panel of a candlestick chart onto a Canvas. drawIndicators frames the
 * panel, then picks one indicator routine from indicatorIndex, skipping any whose enable flag is
 * not 1, and stores back which one it drew. Each routine reads shared view state (klineItems,
 * startIndex, visibleCount, barSpace, topPadding, textHeight, charWidth) and places bar i at x +
 * (barSpace + 1) * (i - startIndex) plus half a slot. A routine first draws a text legend with the
 * latest values, then reference lines, then joins the values of neighbouring bars with line
 * segments.
 */
package com.wellebex.quote.kline;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.List;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {

    public static final int SPECIAL_MACD = 9999;
    public static final int SPECIAL_KDJ = 9998;
    public static final int RSI_ID = 9997;
    public static final int SPECIAL_WR = 9996;
    public static final int ATR_ID = 9995;

    /**
     * Map keys for per-bar values and their colours; RANGE, MONEY and AMOUNT keys sit alongside
     * the close-price keys.
     */
    public static final String CLOSE_PRICE_KEY2 = "closePrice";
    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";

    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";//昨结算

    public static final String RANGE_KEY = "range";
    public static final String RANGE_COLOR_KEY = "rangeColor";
    public static final String MONEY_KEY = "money";
    public static final String AMOUNT_KEY = "amount";
    public static final String AMOUNT_COLOR_KEY = "amountColor";

    public static final int CHART_STYLE_2 = 2;
    public static final int CHART_STYLE_3 = 3;
    /**
     * Holds the same value as CHART_STYLE_3, so the two cannot be told apart by value.
     */
    public static final int CHART_STYLE_ALT_3 = 3;

    /**
     * Stroke width of 1.2dp, converted once to whole pixels when the class is loaded.
     */
    public static final int LINE_WIDTH = Tool.dpToPx(1.2f);

    private QuoteKlinePacket klinePacket;
    public boolean leftAligned = true; // 图像是否左对齐
    /**
     * Index into klineItems of the leftmost visible bar; -1 until set, and drawZscyIndicator
     * clamps it to the last item if it runs past the list.
     */
    int startIndex = -1; // 数据列表中开始显示位置
    public int selectedIndex2;// 手动选中的位置 1 ~ visibleCount， 0为没有
    /**
     * Upper bound for the drawing loops, which also stop at the end of klineItems.
     */
    private int visibleCount;// 最大显示个数
    private int topPadding;
    /**
     * Width of one character, used to space legend entries by their character count instead of
     * their measured width.
     */
    private float charWidth;

    private int textHeight;//text行高

    /**
     * Bars in time order; every indicator calculator is built from this list and indexed with the
     * same positions.
     */
    List<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();
    private Stock stock;
    /**
     * Requested indicator slot. drawIndicators takes it modulo 11 and then overwrites it with the
     * slot actually drawn, so a disabled choice moves on to the next enabled one.
     */
    int indicatorIndex = 0;

    /**
     * Only applied when leftAligned is false: drawIndicators shifts x right by this much and
     * shrinks width by the same amount, keeping the right edge fixed.
     */
    private int scrollOffset = 0;

    // 当前显示的指标序号
    private int indicatorIndex3;

    /**
     * Dash pattern of 4dp drawn and 2dp gap, repeated, with a phase of 1; used for the horizontal
     * reference lines.
     */
    private PathEffect dashEffect = new DashPathEffect(new float[]{Tool.dpToPx(4.0F), Tool.dpToPx(2.0F),
            Tool.dpToPx(4.0F), Tool.dpToPx(2.0F)}, 1.0F);
    /**
     * Width of one bar in pixels; each bar slot is barSpace + 1 wide, so the default 5 gives
     * 6-pixel slots.
     */
    float barSpace = 5.0F;
    /**
     * Enable flags, one per indicator; only the value 1 counts as enabled in drawIndicators.
     */
    private int zscyEnabled2;
    private int obvEnabled;
    private int dmaEnabled;
    private int cciEnabled;
    private int dmiEnabled;
    private int atrEnabled;
    private int rsiEnabled;
    private int kdjEnabled;
    private int macdEnabled;
    private int wrEnabled;
    private int asiEnabled;
    private int psyEnabled;
    private int vrEnabled;

    /**
     * Uses the K and D series of Kline_53ZSCY; the vertical scale spans the minimum and maximum of
     * both series over the whole list, not just the visible bars.
     */
    private void drawZscyIndicator(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        Kline_53ZSCY calculator = new Kline_53ZSCY(klineItems);
        int lastIndex = getLastIndex();
        // Return value is discarded; only the call itself is kept.
        getEndIndex();
        // Keeps startIndex inside the list, because it is used directly as an index into va and vm
        // further down.
        if (startIndex >= klineItems.size()) {
            startIndex = klineItems.size() - 1;
        }
        ArrayList<Double> va = calculator.getKValues();
        ArrayList<Double> vm = calculator.getDValues();
        // Every range search uses va.size() as its length, including those on vm.
        double maxa = maxInRange(va, 0, va.size());
        double mina = minInRange(va, 0, va.size());
        double maxm = maxInRange(vm, 0, va.size());
        double minm = minInRange(vm, 0, va.size());
        double max = Math.max(maxa, maxm);
        double min = Math.min(mina, minm);

        // Latest values for the legend, read at the last index before any bounds check.
        double d_va = va.get(lastIndex);
        double d_vm = vm.get(lastIndex);

        // J = 3K - 2D，各值先按4位小数取整
        String[] strs = {
                "JJ", "D:" + Math.round(d_vm * 10000) / (double) 10000, "" + Math.round(d_vm * 10000) / (double) 10000,
                "J:" + (Math.round(d_va * 10000) * 3 - Math.round(d_vm * 10000) * 2) / (double) 10000,
                "80.0000", "50.0000", "20.0000"};
        // One colour per legend string, matched by position, so both arrays must keep the same
        // length and order.
        int[] colors = {Color.parseColor("#787878"), Color.parseColor("#00FF0F"), Color.parseColor("#787878"), Color.WHITE, Color.parseColor("#0000FF"),
                Color.parseColor("#0000FF"), Color.parseColor("#0000FF")};
        float first_x = x;
        int first_y = y + topPadding;
        // Legend entries run left to right, each moving the pen by its measured width plus 12
        // pixels.
        for (int i = 0; i < strs.length; i++) {
            paint.setColor(colors[i]);
            String s = strs[i];
            float w = paint.measureText(s) + 12;
            canvas.drawText(s, first_x, first_y, paint);
            first_x += w;
        }
        // The legend is already drawn at this point; only the curves are skipped when the last
        // index is outside the list.
        if (getLastIndex() >= klineItems.size()) {
            return;
        }

        // Curves are only drawn for stock types accepted by Tool.isSupportedStockType.
        if (Tool.isSupportedStockType(stock.getStockTypeCode())) {
            paint.setAntiAlias(false);

            // Value span of the chart; a value v maps to vabh_y + (max - v) / span * vabh, so max
            // lands on the plot top and min on its bottom.
            float unit_ch_y = (float) (max - min) * 1;
            int vabh_y = first_y + textHeight;
            // Plot height is the panel height less 10 pixels, starting one text line below the
            // legend baseline.
            int vabh = height - 10;

            // Seeding the previous values with the first visible bar makes the first segment flat
            // instead of starting from zero.
            double prev_av = va.get(startIndex);
            double prev_mv = vm.get(startIndex);

            int tw = 1;
            paint.setStrokeWidth(2);
            // Index of the rightmost bar that is really drawn, so the reference lines end at the
            // last plotted slot.
            int line_s = Math.min(visibleCount + startIndex, klineItems.size()) - 1;

            paint.setColor(0xff555555);
            paint.setPathEffect(dashEffect);
            paint.setAntiAlias(false);
            if (unit_ch_y != 0) {
                //绘制80 50 20线
                canvas.drawLine(x - (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 80) / unit_ch_y * vabh),
                        x + (barSpace + 1) * (line_s - startIndex) + (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 80) / unit_ch_y * vabh),
                        paint);
                canvas.drawLine(x - (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 50) / unit_ch_y * vabh),
                        x + (barSpace + 1) * (line_s - startIndex) + (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 50) / unit_ch_y * vabh),
                        paint);
                canvas.drawLine(x - (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 20) / unit_ch_y * vabh),
                        x + (barSpace + 1) * (line_s - startIndex) + (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 20) / unit_ch_y * vabh),
                        paint);
            }
            // Dashes and aliasing are turned off again so the curves that follow draw solid and
            // smooth.
            paint.setPathEffect(null);
            paint.setAntiAlias(true);
            // Walks only the visible bars; each pass draws a segment ending at the current bar,
            // starting barSpace + tw pixels to its left, which is one full slot back.
            for (int i = startIndex; i < startIndex + visibleCount
                    && i < klineItems.size(); i++) {
                int cur_x = (int) (x + (barSpace + 1) * (i - startIndex)
                        + (barSpace + 1) / 2);
                double av = va.get(i);
                double mv = vm.get(i);

                // With a zero span every value is the same, so only a flat K line at the plot top
                // is drawn and D is left out.
                if (unit_ch_y == 0) {

                    paint.setColor(Color.parseColor("#00FFFF"));
                    canvas.drawLine(cur_x - barSpace - tw, vabh_y, cur_x, vabh_y, paint);// va
                } else {
                    paint.setColor(Color.parseColor("#00FFFF"));
                    canvas.drawLine(cur_x - barSpace - tw,
                            (float) (vabh_y + (max - prev_av) / unit_ch_y * vabh),
                            cur_x,
                            (float) (vabh_y + (max - av) / unit_ch_y * vabh),
                            paint);// va
                    // D is red on a bar where it rises above the previous bar and green where it
                    // falls or stays the same.
                    if (mv > prev_mv) {
                        paint.setColor(Color.parseColor("#FF0000"));
                    } else {
                        paint.setColor(Color.parseColor("#00FF0F"));
                    }
                    canvas.drawLine(cur_x - barSpace - tw,
                            (float) (vabh_y + (max - prev_mv) / unit_ch_y * vabh),
                            cur_x,
                            (float) (vabh_y + (max - mv) / unit_ch_y * vabh),
                            paint);// mv
                }
                // Carries this bar's values into the next pass as the segment's start point.
                prev_av = av;
                prev_mv = mv;
            }
        }
    }

    /**
     * Entry point for the panel: draws the frame, then one indicator chosen from indicatorIndex,
     * then the vertical line of the selected bar.
     */
    private void drawIndicators(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        int indicatorTop = y;
        int indicatorHeight = height;
        // Example: scrollOffset 20 with x 0 and width 300 gives a frame from 20 to 320, so the
        // right edge stays at 320.
        if (!leftAligned) {// 非左对齐时按偏移量平移绘制区域
            x += scrollOffset;
            width -= scrollOffset;
        }
        // The frame and plot start topPadding below y, leaving the top strip for the legend text.
        final int viewTop = indicatorTop + topPadding;
        final int viewHeight = indicatorHeight - topPadding;

        ArrayList<String> datas = new ArrayList();

        if (zscyEnabled2 == 1) {
            datas.add("ZSCY_ZJLL");
        }
        if (macdEnabled == 1) {
            datas.add("MACD");
        }
        if (kdjEnabled == 1) {
            datas.add("KDJ");
        }
        if (rsiEnabled == 1) {
            datas.add("RSI");
        }
        if (wrEnabled == 1) {
            datas.add("WR");
        }
        if (atrEnabled == 1) {
            datas.add("ATR");
        }
        if (dmiEnabled == 1) {
            datas.add("DMI");
        }
        if (cciEnabled == 1) {
            datas.add("CCI");
        }
        if (psyEnabled == 1) {
            datas.add("PSY");
        }
        if (dmaEnabled == 1) {
            datas.add("DMA");
        }
        if (asiEnabled == 1) {
            datas.add("ASI");
        }
        if (obvEnabled == 1) {
            datas.add("OBV");
        }
        if (vrEnabled == 1) {
            datas.add("VR");
        }

        // 绘制边框和中线
        paint.setColor(0xff4c4c4c);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.getBorderColor());
        paint.setStrokeWidth(1);
        canvas.drawRect(x, viewTop, x + width, viewTop + viewHeight, paint);
        int middleY = y + topPadding + (indicatorHeight - topPadding) / 2;
        // Folds the request into slots 0 to 10; a negative indicatorIndex stays negative and goes
        // to the default branch.
        indicatorIndex3 = indicatorIndex % 11;
        // The centre line is drawn for every slot except 0.
        if (indicatorIndex3 != 0)
            canvas.drawLine(x, middleY, x + width, middleY, paint);

        // With no bars only the frame is drawn; no indicator routine runs.
        if (klineItems.size() == 0) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);

        // 当前指标未开启时顺延到下一个已开启的指标
        switch (indicatorIndex3) {
            case 0:
                if (zscyEnabled2 == 1) {
                    drawZscyPanel(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 0;
                    break;
                }
            case 1:
                if (macdEnabled == 1) {
                    drawMacd(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 1;
                    break;
                }
            case 2:
                if (kdjEnabled == 1) {
                    drawKdjIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 2;
                    break;
                }
            case 3:
                if (rsiEnabled == 1) {
                    drawRsi(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 3;
                    break;
                }
            case 4:
                if (wrEnabled == 1) {
                    drawWr(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 4;
                    break;
                }
            case 5:
                if (atrEnabled == 1) {
                    drawAtr(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 5;
                    break;
                }
            case 6:
                if (dmiEnabled == 1) {
                    drawDmi(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 6;
                    break;
                }
            case 7:
                if (cciEnabled == 1) {
                    drawCci(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 7;
                    break;
                }
            case 8:
                if (psyEnabled == 1) {
                    drawPsyIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 8;
                    break;
                }
            case 9:
                if (dmaEnabled == 1) {
                    drawDma(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 9;
                    break;
                }
            case 10:
                if (asiEnabled == 1) {
                    drawAsi(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 10;
                    break;
                }
            case 11:
                if (zscyEnabled2 == 1) {
                    drawZscyPanel(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 0;
                    break;
                }
            case 12:
                if (macdEnabled == 1) {
                    drawMacd(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 1;
                    break;
                }
            case 13:
                if (kdjEnabled == 1) {
                    drawKdjIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 2;
                    break;
                }
            case 14:
                if (rsiEnabled == 1) {
                    drawRsi(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 3;
                    break;
                }
            case 15:
                if (wrEnabled == 1) {
                    drawWr(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 4;
                    break;
                }
            case 16:
                if (atrEnabled == 1) {
                    drawAtr(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 5;
                    break;
                }
            case 17:
                if (dmiEnabled == 1) {
                    drawDmi(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 6;
                    break;
                }
            case 18:
                if (cciEnabled == 1) {
                    drawCci(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 7;
                    break;
                }
            case 19:
                if (psyEnabled == 1) {
                    drawPsyIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 8;
                    break;
                }
            case 20:
                if (dmaEnabled == 1) {
                    drawDma(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 9;
                    break;
                }
            default:
                if (zscyEnabled2 == 1) {
                    drawZscyPanel(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 0;
                    break;
                }
        }

        // Vertical line through the selected bar, which is counted from 1. Example: barSpace 5 and
        // selectedIndex2 3 put it at x + 2 * 6 + 3 = x + 15.
        if (selectedIndex2 != 0) {
            paint.setColor(0xff000000);
            int tx = (int) (x + (selectedIndex2 - 1) * (barSpace + 1) + (barSpace + 1) / 2.0f);
            // Starts one text line below the panel top so it does not cross the legend.
            canvas.drawLine(tx, indicatorTop + 1 + textHeight, tx, indicatorTop + indicatorHeight - 1, paint);
        }
    }

    /**
     * KDJ指标
     */
    private void drawKdjIndicator(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        // Saved here and put back at the end, since the loop sets the shared paint's stroke to 2.
        float oldStrokeWidth = paint.getStrokeWidth();
        paint.setStrokeWidth(0);
        // Legend values come from the last index; the getEndIndex result is not used.
        final int lastIndex = getLastIndex();
        getEndIndex();
        paint.setColor(ColorUtils.getIndicatorTitleColor());
        paint.setTextAlign(Paint.Align.LEFT);

        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        // The three periods are read from the runtime config and passed to the static setParams
        // before the calculator is built, so the title shows the same values that were set.
        int[] args = {runtimeConfig.getInt("kline_index_kdj1"), runtimeConfig.getInt("kline_index_kdj2"), runtimeConfig.getInt("kline_index_kdj3")};
        Kline_53KDJ.setParams(args);
        Kline_53KDJ kdj = new Kline_53KDJ(klineItems);

        String str = "KDJ(" + args[0] + "," + args[1] + "," + args[2] + ")";
        int infoY = y + topPadding;

        // Legend baseline sits half a text line above the top of the plot area.
        canvas.drawText(str, x, infoY - textHeight / 2, paint);
        int tmp_l = str.length();

        str = "K " + QuoteSimpleInitPacket.decimalFormat.format(kdj.getK(lastIndex));
        paint.setColor(ColorUtils.getIndicatorColor(0));
        // Entries are placed by character count: title "KDJ(9,3,3)" has 10 characters, so K starts
        // at x + 11 * charWidth, and each later entry adds its own length plus one.
        canvas.drawText(str, x + charWidth * (tmp_l + 1),
                infoY - textHeight / 2, paint);
        tmp_l += str.length() + 1;
        str = "D " + QuoteSimpleInitPacket.decimalFormat.format(kdj.getD(lastIndex));
        paint.setColor(ColorUtils.getIndicatorColor(1));
        canvas.drawText(str, x + charWidth * (tmp_l + 1),
                infoY - textHeight / 2, paint);
        tmp_l += str.length() + 1;
        str = "J " + QuoteSimpleInitPacket.decimalFormat.format(kdj.getJ(lastIndex));
        paint.setColor(ColorUtils.getIndicatorColor(2));
        canvas.drawText(str, x + charWidth * (tmp_l + 1),
                infoY - textHeight / 2, paint);

        // Worked out from the full panel height, not from the padded plot area used by the curves:
        // 80 sits at y + 0.2 * height and 20 at y + 0.8 * height.
        float _80Y = (float) (y + height - 80.0 * height / 100.0);
        float _20Y = (float) (y + height - height * 20.0 / 100.0);

        paint.setPathEffect(dashEffect);
        paint.setColor(0xff555555);
        paint.setAntiAlias(false);
        canvas.drawLine(x, _80Y, x + width, _80Y, paint);
        canvas.drawLine(x, _20Y, x + width, _20Y, paint);

        paint.setPathEffect(null);
        paint.setAntiAlias(true);

        paint.setColor(ColorUtils.getAxisTextColor());
        // When not left aligned the labels are nudged 2 pixels left of x.
        if (leftAligned) {
            canvas.drawText("80", x, _80Y, paint);
            canvas.drawText("20", x, _20Y, paint);
        } else {
            canvas.drawText("80", x - 2, _80Y, paint);
            canvas.drawText("20", x - 2, _20Y, paint);
        }
        // The curves use a fixed 0 to 100 scale on this area; value v maps to viewTop + (100 - v)
        // * viewHeight / 100, so 50 lands at the middle. Values outside 0 to 100 are not clamped
        // and draw outside the area.
        int viewTop = y + topPadding;
        int viewHeight = height - topPadding;

        double prevK = 0, prevD = 0, preJ = 0, k, d, j;
        for (int i = startIndex; i < (visibleCount + startIndex)
                && i < klineItems.size(); i++) {
            int cur_x = (int) (x + (barSpace + 1) * (i - startIndex) + (barSpace + 1) / 2.0f);
            k = kdj.getK(i);
            d = kdj.getD(i);
            j = kdj.getJ(i);

            // The first visible bar only records its values; segments start from the second bar
            // and link back to the one before.
            if (i != startIndex) {
                paint.setStrokeWidth(2);
                paint.setColor(ColorUtils.getIndicatorColor(0));
                canvas.drawLine(
                        cur_x - barSpace - 1,
                        (int) ((100D - prevK) * viewHeight / 100D + viewTop),
                        cur_x,
                        (int) ((100D - k) * viewHeight / 100D + viewTop),
                        paint); // K
                paint.setColor(ColorUtils.getIndicatorColor(1));
                canvas.drawLine(
                        cur_x - barSpace - 1,
                        (int) ((100D - prevD) * viewHeight / 100D + viewTop),
                        cur_x,
                        (int) ((100D - d) * viewHeight / 100D + viewTop),
                        paint); // D
                paint.setColor(ColorUtils.getIndicatorColor(2));
                canvas.drawLine(
                        cur_x - barSpace - 1,
                        (int) ((100D - preJ) * viewHeight / 100D + viewTop),
                        cur_x,
                        (int) (viewTop + viewHeight * (100D - j) / 100D),
                        paint); // J
            }
            // Saved as the start point of the next bar's segments.
            prevK = k;
            prevD = d;
            preJ = j;
        }
        paint.setStrokeWidth(oldStrokeWidth);
    }

    /**
     * 心理指标PSY
     */
    private void drawPsyIndicator(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        // Unlike the KDJ routine, this one uses the end index to bound the range for the vertical
        // scale.
        int lastIndex = getLastIndex();
        int endIndex = getEndIndex();
        paint.setColor(ColorUtils.getIndicatorTitleColor());
        paint.setTextAlign(Paint.Align.LEFT);
        int infoY = y + topPadding;

        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

        // Two periods from the runtime config are passed to Kline_53PSY before the calculator is
        // built.
        int[] args = {runtimeConfig.getInt("kline_index_psy1"), runtimeConfig.getInt("kline_index_psy2")};
        //指标计算
        Kline_53PSY.setParams(args);
        Kline_53PSY calculator = new Kline_53PSY(klineItems);

        String strInfo = "PSY(" + args[0] + "," + args[1] + ")";
        canvas.drawText(strInfo, x, infoY - textHeight / 2, paint);
        int tl = strInfo.length();

        // Legend uses the same character-count spacing as the KDJ legend, with PSY and then PSYMA.
        strInfo = "PSY " + QuoteSimpleInitPacket.decimalFormat.format(calculator.getPsy(lastIndex));
        paint.setColor(ColorUtils.getIndicatorColor(0));
        canvas.drawText(strInfo, x + charWidth * (tl + 1), infoY - textHeight / 2, paint);
        tl += strInfo.length() + 1;

        strInfo = "PSYMA " + QuoteSimpleInitPacket.decimalFormat.format(calculator.getPsyMa(lastIndex));
        paint.setColor(ColorUtils.getIndicatorColor(1));
        canvas.drawText(strInfo, x + charWidth * (tl + 1), infoY - textHeight / 2, paint);

        paint.setColor(ColorUtils.getAxisTextColor());
        // The scale combines the extremes that the two series return for the visible range from
        // startIndex to endIndex.
        float max = Math.max((float) calculator.getPsyMaExtreme(startIndex, endIndex), (float) calculator.getPsyExtreme(startIndex, endIndex));
        float min = Math.min((float) calculator.getPsyMaExtreme(startIndex, endIndex), (float) calculator.getPsyExtreme(startIndex, endIndex));
        if (leftAligned) {
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), x, y + topPadding + textHeight, paint);
        } else {
            // The right alignment set here is not reset, so the minimum label below and any later
            // text on this paint stay right aligned.
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), x - 2, y + topPadding + textHeight, paint);
        }
        // The minimum label sits on the bottom edge of the panel, the maximum one text line below
        // the plot top.
        if (leftAligned)
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), x, y + height, paint);
        else
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), x - 2, y + height, paint);
        // upper is the plot top and lower the plot height. Example: max 80, min 20 and lower 120
        // place a PSY of 50 at upper + 30 * 120 / 60 = upper + 60.
        int upper = y + topPadding;
        int lower = height - topPadding;
        float k = max - min;
        float curPsy, curPsyma, prePsy = 0, prePsyma = 0, preX = 0, currentX = 0;
        for (int i = startIndex; i < visibleCount + startIndex
                && i < klineItems.size(); i++) {
            // Sets the packet to the bar being drawn on each pass.
            klinePacket.setIndex(i);
            currentX = x + (barSpace + 1) * (i - startIndex) + (barSpace + 1) / 2.0f;
            // The scale divides by max - min, so equal extremes leave no usable span for these
            // positions.
            curPsy = upper + (max - (float) calculator.getPsy(i)) * lower / k;
            curPsyma = upper + lower * (max - (float) calculator.getPsyMa(i)) / k;
            paint.setStrokeWidth(2);

            // As with KDJ, the first visible bar only seeds the previous point, and segments begin
            // at the second bar.
            if (i != startIndex) {
                paint.setColor(ColorUtils.getIndicatorColor(0));
                canvas.drawLine(preX, prePsy, currentX, curPsy, paint);//PSY
                paint.setColor(ColorUtils.getIndicatorColor(1));
                canvas.drawLine(preX, prePsyma, currentX, curPsyma, paint);//MA
            }
            preX = currentX;
            prePsy = curPsy; // 记录前一数据的x,y(PSY), y(MA)
            prePsyma = curPsyma;
        }
    }
}
