/*
 * Draws a candlestick chart with BIAS and BOLL indicator panels and buy/sell markers on a canvas.
 * Every panel maps item index i to x as left + (barWidth + 1) * (i - startIndex) + (barWidth + 1)
 * / 2, so the window set by startIndex, visibleCount and barWidth is shared state they all rely
 * on. Values map to y linearly, with the window's maximum at the top. drawBoll widens the shared
 * maxValue2/minValue2 range in place, and expandValueRange can pad that same range. drawCandles
 * draws markers for a bar before the bar itself, because drawBsMarker resets the paint.
 */
package com.wellebex.quote.kline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {

    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";

    /**
     * Holds the same string as CLOSE_PRICE_COLOR_KEY, so lookups with either constant reach the
     * same entry.
     */
    public static final String closePriceColorAltKey = CLOSE_PRICE_COLOR_KEY;

    public static final String RANGE_KEY = "range";

    public static final String OPEN_PRICE_KEY = "openPrice";

    public static final String CLOSE_PRICE_KEY2 = "closePrice";

    public static final int SPECIAL_CODE_9999 = 9999;

    public static final int SPECIAL_CODE_9998 = 9998;

    public static final int ID_9997 = 9997;

    public static final int SPECIAL_CODE_9996 = 9996;

    public static final int ID_9995 = 9995;

    public static final int CHART_STYLE_1 = 1;

    public static final short MIN_BAR_COUNT = 600;

    /**
     * Base unit for the buy/sell marker drawn by drawBsMarker; every part of the marker is laid
     * out in multiples of this pixel value.
     */
    public static final int LINE_WIDTH = Tool.dip2px(1.2f);

    /**
     * Static and mutable, so a change affects every instance; buy/sell marks and the 13% range
     * padding happen only while it is 6 or 16.
     */
    public static int DEFAULT_SUB_INDEX = 6;

    public boolean leftAligned = true;

    public int decimalDigits = 2;

    private int topMargin;

    /**
     * Each bar takes barWidth + 1 pixels horizontally, and the extra pixel is the gap between
     * neighbours.
     */
    float barWidth = 5f; /* K线宽度 */

    private List<KlineBSBean> bsBeansPrimary;

    private List<KlineBSBean> bsBeansSecondary;

    private int topPadding;

    /* 开始的位置 */
    int startIndex = -1;

    /**
     * Drawing loops index this list directly and stop at its size, so an index past the end is
     * never read in the loops shown.
     */
    List<StockKline.Item> klineItems = new ArrayList<>();

    /**
     * Shared vertical range for the candle/BOLL area; drawBoll only ever raises maxValue2 or
     * lowers minValue2, so the range can grow but never shrink within these methods.
     */
    float maxValue2 = 0;

    float minValue2 = 0;

    private int textHeight; /* Text Height */

    /**
     * Used to place successive indicator labels on one row: x = left + charWidth * (total
     * characters already drawn).
     */
    private float charWidth; /* Char width */

    private int visibleCount; /* 可以显示的条数数目 */

    /**
     * Fills the w-by-h rectangle at (left, top) with the chart background colour in FILL style,
     * leaving the paint set to that colour and style.
     */
    private void fillBackground(Canvas canvas, Paint paint, int left, int top, int w, int h) {
        paint.setColor(ColorUtils.getKlineBgColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, left + w, top + h, paint);
    }

    /**
     * 画BIAS指标
     */
    private void drawBias(int left, int top, int w, int h, Canvas canvas, Paint paint) {
        // lastIndex selects the bar whose values appear in the title row; endIndex bounds the
        // range used for the axis extremes.
        int lastIndex = getLastIndex();
        int endIndex = getEndIndex();
        /* 计算参数 */
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        // The three periods come from the runtime config, so the title text and the computed lines
        // always use the same values.
        int[] periods = {runtimeConfig.getInt("kline_index_bias1"), runtimeConfig.getInt("kline_index_bias2"),
                runtimeConfig.getInt("kline_index_bias3")};
        paint.setColor(ColorUtils.getIndexTitleColor());
        paint.setTextAlign(Paint.Align.LEFT);
        int baseY = top + topPadding;
        String str = "BIAS(" + periods[0] + "," + periods[1] + "," + periods[2] + ")";
        /* 画最上面的那个字符串 */
        canvas.drawText(str, left, baseY - textHeight / 2, paint);
        paint.setColor(ColorUtils.getIndexLineColor(0));
        // The static periods are set before the calculator is constructed over klineItems.
        Kline_53BIAS.setPeriods(periods);
        Kline_53BIAS bias = new Kline_53BIAS(klineItems);
        // Each value label starts where the previous text ended, measured in characters times
        // charWidth.
        int offset = str.length();
        str = "BIAS1 " + QuoteSimpleInitPacket.decimalFormat.format(bias.getBias(periods[0], lastIndex));
        canvas.drawText(str, left + charWidth * offset, baseY - textHeight / 2, paint);/* 画第一个BIAS */
        paint.setColor(ColorUtils.getIndexLineColor(1));
        offset += str.length();
        str = "BIAS2 " + QuoteSimpleInitPacket.decimalFormat.format(bias.getBias(periods[1], lastIndex));
        canvas.drawText(str, left + charWidth * offset, baseY - textHeight / 2, paint);/* 画第二个BIAS */
        paint.setColor(ColorUtils.getIndexLineColor(2));
        offset += str.length();
        str = "BIAS3 " + QuoteSimpleInitPacket.decimalFormat.format(bias.getBias(periods[2], lastIndex));
        canvas.drawText(str, left + charWidth * offset, baseY - textHeight / 2, paint);/* 画第三个BIAS */
        // maxValue starts at 0, so the top label is never below 0, while minValue starts from the
        // shared minValue2.
        double maxValue = 0, v;
        double minValue = minValue2;

        v = bias.getBiasAverage(periods[0], startIndex, endIndex);
        if (maxValue < v)
            maxValue = v;

        v = bias.getBiasAverage(periods[1], startIndex, endIndex);
        if (maxValue < v)
            maxValue = v;

        v = bias.getBiasAverage(periods[2], startIndex, endIndex);
        if (maxValue < v)
            maxValue = v;

        v = bias.getBiasDeviation(periods[0], startIndex, endIndex);
        if (minValue > v)
            minValue = v;

        v = bias.getBiasDeviation(periods[1], startIndex, endIndex);
        if (minValue > v)
            minValue = v;

        v = bias.getBiasDeviation(periods[2], startIndex, endIndex);
        if (minValue > v)
            minValue = v;

        paint.setColor(ColorUtils.getAxisTextColor());
        /* 画BIAS的最大值 */

        if (leftAligned) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxValue), left,
                    top + topPadding + textHeight, paint);
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxValue), left - 2, top
                    + topPadding + textHeight, paint);
        }
        if (leftAligned) {
            /*画BIAS最小值*/
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minValue), left, top + h, paint);
        } else {
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minValue), left - 2, top + h, paint);
        }

        // The lines are drawn below the title row, so the plotting area is shifted down and
        // shortened by topPadding.
        int currentTop = top + topPadding;
        int currentHeight = h - topPadding;
        double t = maxValue - minValue;
        float prevBias1 = 0;
        float prevBias2 = 0;
        float prevBias3 = 0;
        // Stops at whichever ends first, the visible window or the data.
        for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); ++i) {
            int currentX = (int) (left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2);
            /*  分别计算 BIAS 1 BIAS 2 BIAS 3 的值 */
            float bias1 = (float) bias.getBias(periods[0], i);
            float bias2 = (float) bias.getBias(periods[1], i);
            float bias3 = (float) bias.getBias(periods[2], i);
            // The first visible bar has no previous point, so it only seeds the prev values.
            if (i != startIndex) {
                paint.setStrokeWidth(2f);
                /*上一个点和这个点都不是零 就画*/
                if (0 != prevBias1 && 0 != bias1) {
                    paint.setColor(ColorUtils.getIndexLineColor(0));
                    // Example: currentTop 10, currentHeight 90, maxValue 6, minValue -3 (t = 9),
                    // value 0 maps to 10 + 90 * 6 / 9 = 70.
                    int sy = (int) (currentTop + currentHeight * (maxValue - prevBias1) / t);
                    int y = (int) (currentTop + currentHeight * (maxValue - bias1) / t);
                    // Each segment runs from the previous bar's centre (one bar pitch to the left)
                    // to this bar's centre.
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y, paint);
                }
                if (0 != prevBias2 && 0 != bias2) {
                    paint.setColor(ColorUtils.getIndexLineColor(1));
                    int sy = (int) (currentTop + currentHeight * (maxValue - prevBias2) / t);
                    int y = (int) (currentTop + currentHeight * (maxValue - bias2) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y, paint);
                }

                if (0 != prevBias3 && 0 != bias3) {
                    paint.setColor(ColorUtils.getIndexLineColor(2));
                    int sy = (int) (currentTop + currentHeight * (maxValue - prevBias3) / t);
                    int y = (int) (currentTop + currentHeight * (maxValue - bias3) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y, paint);/* 指标线 */
                }

            }
            prevBias1 = bias1;
            prevBias2 = bias2;
            prevBias3 = bias3;
        }
    }

    /**
     * 画K线蜡烛图
     */
    private void drawCandles(int left, int top, int w, int h, Canvas canvas, Paint paint,
                             float maxV, float minV) {

        // A zero range would divide by zero in every y mapping, so the minimum is nudged down by
        // 0.01.
        if (maxV == minV)
            minV -= 0.01;
        double openPrice;
        double closePrice;
        double highPrice;
        double lowPrice;
        float highPosition;
        float lowPosition;

        validateItems();

        // startIndex -1 means no position is set yet, and drawing then starts from item 0.
        int tmpPosition = startIndex;

        if (tmpPosition == -1)
            tmpPosition = 0;

        for (int i = tmpPosition; i < visibleCount + startIndex && i < klineItems.size()
                && i >= 0; ++i) { /* 画现在数据 */

            // Example: barWidth 5, startIndex 2, i 4 gives left + 6 * 2 + 3 = left + 15, the
            // centre of the third visible bar.
            float currentX = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;

            openPrice = klineItems.get(i).getOpenPrice();
            closePrice = klineItems.get(i).getClosePrice();
            highPrice = klineItems.get(i).getHighPrice();
            lowPrice = klineItems.get(i).getLowPrice();

            // A zero low or high is replaced by the open price so the wick ends at the body
            // instead of at a zero price.
            if (Tool.isZero(lowPrice)) {
                /* 特殊处理。如果没有最小值，使用开盘价 */

                lowPrice = openPrice;
            }
            if (Tool.isZero(highPrice)) {
                /* 特殊处理。如果没有最大值，使用开盘价 */

                highPrice = openPrice;
            }
            // Positions are truncated to whole pixels; a higher price yields a smaller y.
            lowPosition = (int) (top + h * (maxV - lowPrice) / (maxV - minV));
            highPosition = (int) (top + h * (maxV - highPrice) / (maxV - minV));

            {
                long date = klineItems.get(i).getDate();

                // Markers go above the high or below the low of the bar with this date.
                drawBsMarks(date, currentX, highPosition, lowPosition, paint, canvas);

            }

            // drawBsMarks may call paint.reset(), so style, stroke width and path effect are set
            // again for every bar.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setPathEffect(null);
            // Rising bars are drawn hollow in STROKE style; falling bars use FILL style.
            if (closePrice > openPrice) { /* 画涨的柱 */

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(ColorUtils.getRiseColor());
                float closePosition = (int) (top + h * (maxV - closePrice) / (maxV - minV));
                paint.setStrokeWidth(2f);
                canvas.drawLine(currentX, highPosition, currentX, closePosition, paint);

                // The open position is found by adding the body height to the close position.
                // Example: top 0, h 100, maxV 20, minV 10, close 18, open 15 gives closePosition
                // 20 and openPosition 20 + 30 = 50.
                float openPosition = (int) (h * (closePrice - openPrice) / (maxV - minV)) + closePosition;

                // The lower wick runs from the body's bottom (open) down to the low.
                canvas.drawLine(currentX, openPosition, currentX, lowPosition, paint);
                //画bar
                if (barWidth > 1) {/* bar 大于1  画空心柱 */
                    float barLeft = currentX - (barWidth - 1) / 2;
                    // The body is drawn only for a positive open price; the wicks are drawn either
                    // way.
                    if (openPrice > 0) {
                        canvas.drawRect(barLeft, closePosition, barLeft + barWidth, openPosition, paint);
                    }
                }

            } else if (closePrice == openPrice) {
                /* 画十字 */

                paint.setColor(ColorUtils.getFlatColor());
                // An unchanged bar is a vertical high-low line crossed by a horizontal tick at the
                // open price, barWidth - 1 pixels wide.
                canvas.drawLine(currentX, highPosition, currentX, lowPosition, paint);
                /* 画横线 */

                float barLeft = currentX - (barWidth - 1) / 2;
                float openPosition = (int) (top + h * (maxV - openPrice) / (maxV - minV));
                canvas.drawLine(barLeft, openPosition, currentX + (barWidth - 1) / 2,
                        openPosition, paint);
            } else {
                /* 画跌的柱子 */

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ColorUtils.getFallColor());
                // One vertical line covers the whole high-low range; the filled body is then drawn
                // over it.
                canvas.drawLine(currentX, highPosition, currentX, lowPosition, paint);

                if (barWidth > 1) { /* 画bar */

                    // The body is drawn only for a positive close price, from the open (top) down
                    // by the open-minus-close height.
                    if (closePrice > 0) {
                        float barLeft = currentX - (barWidth - 1) / 2;
                        float openPosition = (int) (top + (maxV - openPrice) * h / (maxV - minV));
                        canvas.drawRect(barLeft, openPosition, barLeft + barWidth,
                                openPosition + (int) (h * (openPrice - closePrice) / (maxV - minV)),
                                paint);
                    }
                }
            }

        }
        // Leaves a 1-pixel stroke width for whatever draws next.
        paint.setStrokeWidth(1f);

    }

    private void drawBsMarks(long dataDate, float currentX, float highPosition, float lowPosition, Paint paint, Canvas canvas) {
        // Buy/sell marks are drawn only while DEFAULT_SUB_INDEX is 6 or 16.
        if (DEFAULT_SUB_INDEX != 6 && DEFAULT_SUB_INDEX != 16) {
            return;
        }
        // Both lists are merged so one date can gather entries from either source; with neither
        // present nothing is drawn.
        List<KlineBSBean> beans = new ArrayList<>();
        if (bsBeansPrimary != null) {
            beans.addAll(bsBeansPrimary);
        }
        if (bsBeansSecondary != null) {
            beans.addAll(bsBeansSecondary);
        }
        if (beans.size() == 0) {
            return;
        }
        // Fallback colour, replaced only when the bar's date is today.
        String color = "#BEBEBE";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String typeName = "";
        for (KlineBSBean bean : beans) {
            if (bean.getData_date() == dataDate) {
                // Direction "1" gives B and "2", "4" or "5" give S. If a date already holds the
                // other letter, it becomes T, so a date with both kinds ends as T whatever the
                // order. Other codes leave the letter unchanged.
                switch (bean.getFutures_direction()) {
                    case "1":
                        if (!"S".equals(typeName) && !"T".equals(typeName)) {
                            typeName = "B";
                        } else {
                            typeName = "T";
                        }
                        break;
                    case "2":
                    case "4":
                    case "5":
                        if (!"B".equals(typeName) && !"T".equals(typeName)) {
                            typeName = "S";
                        } else {
                            typeName = "T";
                        }
                        break;
                    default:
                        break;
                }
                /*将当天日期转换为数字 */
                String stringDate = simpleDateFormat.format(new Date());
                long todayDate = Long.valueOf(stringDate).longValue();
                /*如果是最新那一天的箭头，则需要有颜色*/
                if (dataDate == todayDate) {
                    switch (typeName) {
                        case "T":
                            color = "#FF8A54";
                            break;
                        case "B":
                            color = "#EB3349";
                            break;
                        case "S":
                            color = "#01B48D";
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // An empty letter means no matching entry with a known direction, so no marker is drawn.
        if (!TextUtils.isEmpty(typeName)) {
            // B and T anchor at the high and go upward; S anchors at the low and goes downward.
            drawBsMarker(currentX, isBsBoth(typeName) ? highPosition : lowPosition, paint, canvas, typeName, Color.parseColor(color));
        }
    }

    private void drawBsMarker(float x, float y, Paint paint, Canvas canvas, String typeName, @ColorInt int bgColor) {

        if (DEFAULT_SUB_INDEX != 6 && DEFAULT_SUB_INDEX != 16) {
            return;
        }
        // Resets the shared paint, clearing any colour, style, stroke or text settings the caller
        // made; text align also returns to LEFT, which the centring below relies on.
        paint.reset();
        int lw = LINE_WIDTH;
        // direction sets both the side and the step: every offset below is a multiple of it,
        // negative meaning upward.
        int direction = isBsBoth(typeName) ? -lw : lw;//B 和 T 画在上方
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        // With lw = 3 going up (direction -3), the dot is centred at y - 6 with radius 3.
        canvas.drawCircle(x, y + 2 * direction, lw, paint);//圆形

        //笔锋
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        Path path = new Path();
        // Draws three short dashes at 3-4, 5-6 and 7-8 steps from the anchor, forming a dotted
        // stem.
        for (int i = 1; i <= 3; i++) {
            path.moveTo(x, y + (2 * i + 1) * direction);
            path.lineTo(x, y + (2 * i + 2) * direction);
        }
        canvas.drawPath(path, paint);

        //三角
        paint.setStyle(Paint.Style.FILL);
        Path path1 = new Path();
        // The triangle's tip is at 8 steps and its base, 2 * lw wide, is at 9 steps, so it points
        // back toward the bar.
        path1.moveTo(x, y + 8 * direction);
        path1.lineTo(x + lw, y + 9 * direction);
        path1.lineTo(x - lw, y + 9 * direction);
        path1.close();
        canvas.drawPath(path1, paint);

        // The label box is 6 * lw wide and spans 9 to 15 steps from the anchor.
        RectF rectF = new RectF();
        rectF.left = x - lw * 3;
        rectF.top = y + 9 * direction;
        rectF.right = x + lw * 3;
        rectF.bottom = y + 15 * direction;

        //如果 上下倒置了
        if (rectF.top > rectF.bottom) {
            float temp = rectF.bottom;
            rectF.bottom = rectF.top;
            rectF.top = temp;
        }
        canvas.drawRoundRect(rectF, lw, lw, paint);

        paint.setColor(Color.WHITE);
        // Text size is six line widths, matching the box height.
        paint.setTextSize(lw * 6);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // Half the text width is subtracted from x so the letter is centred horizontally.
        float strw = paint.measureText(typeName) / 2;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Half of (ascent magnitude minus descent) moves the baseline so the glyph is vertically
        // centred on the box's middle, 12 steps out.
        float strh = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
        canvas.drawText(typeName, x - strw, y + 12 * direction + strh, paint);
    }

    /**
     * True for B and T, the letters drawn above the bar.
     */
    private boolean isBsBoth(String typeName) {
        return "B".equals(typeName) || "T".equals(typeName);
    }

    /* 配置了买卖点数据时，把数值区间上下各扩展13% */
    private void expandValueRange() {
        // Padding applies only when a buy/sell data URL is configured, the sub index is 6 or 16,
        // and the range is non-empty.
        if (TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig()
                .getValue("market_bs_point_data_url"))
                || (DEFAULT_SUB_INDEX != 6 && DEFAULT_SUB_INDEX != 16)
                || maxValue2 <= minValue2) {
            return;
        }

        // Example: maxValue2 20 and minValue2 10 give a padding of 1.3, so the range becomes 21.3
        // to 8.7 and leaves room for markers.
        float distant = Math.abs(maxValue2 - minValue2);
        double pad = distant * 0.13;
        float maxValue = maxValue2;
        maxValue += pad;
        maxValue2 = maxValue;
        float minValue = minValue2;
        minValue -= pad;
        minValue2 = minValue;
    }

    /**
     * 画BOLL指标
     */
    private void drawBoll(int left, int top, int w, int h, Canvas canvas, Paint paint) {
        // getEndIndex's return value is discarded; lastIndex picks the bar whose values appear in
        // the labels.
        validateItems();
        int lastIndex = getLastIndex();
        getEndIndex();
        paint.setColor(ColorUtils.getIndexTitleColor());
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        int baseY = top + topPadding + textHeight; /* 基准线 */
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

        int[] periods = {runtimeConfig.getInt("kline_index_boll1"), runtimeConfig.getInt("kline_index_boll2"),
                runtimeConfig.getInt("kline_index_boll3")};/* 三个参数 */
        // The static periods are set before the calculator is built, in the same way as in
        // drawBias.
        Kline_53BOLL.setPeriods(periods);
        Kline_53BOLL boll = new Kline_53BOLL(klineItems);
        String str = "BOLL(" + periods[0] + "," + periods[1] + "," + periods[2] + ")";
        // The title row is raised by topMargin above the baseline.
        canvas.drawText(str, left, baseY
                - topMargin + textHeight / 2, paint);
        int offset;
        float maxValue;
        float minValue;
        paint.setColor(ColorUtils.getIndexLineColor(0));
        offset = str.length();
        str = "MID " + Tool.toDisplayValue(Tool.formatDecimal(decimalDigits, "" + boll.getMiddle(lastIndex)));
        // Each band's extremes over the window update maxValue2/minValue2 only when they widen the
        // range, so the candle range is merged with the bands.
        maxValue = maxBollUpper2(boll, startIndex, startIndex + visibleCount);
        if (maxValue2 < maxValue)
            maxValue2 = maxValue;

        minValue = minBollMiddle(boll, startIndex, startIndex + visibleCount);
        if (minValue2 > minValue)
            minValue2 = minValue;
        // Each label is placed one character after the previous text to leave a gap.
        canvas.drawText(str, left + charWidth * (offset + 1), baseY - topMargin + textHeight / 2,
                paint);
        paint.setColor(ColorUtils.getIndexLineColor(1));
        offset += str.length() + 1;

        str = "UPPER " + Tool.toDisplayValue(Tool.formatDecimal(decimalDigits, "" + boll.getUpper(lastIndex)));
        /*计算并设置boll 上轨*/

        canvas.drawText(str, left + charWidth * (offset + 1), baseY - topMargin + textHeight / 2,
                paint);
        maxValue = maxBollUpper(boll, startIndex, startIndex + visibleCount);
        if (maxValue2 < maxValue)
            maxValue2 = maxValue;
        minValue = minBollUpper(boll, startIndex, startIndex + visibleCount);
        if (minValue2 > minValue)
            minValue2 = minValue;
        paint.setColor(ColorUtils.getIndexLineColor(2));

        offset += str.length() + 1;
        str = "LOWER " + Tool.toDisplayValue(Tool.formatDecimal(decimalDigits, "" + boll.getLower(lastIndex)));

        /*计算并设置boll 下轨*/

        canvas.drawText(str, left + charWidth * (offset + 1), baseY + textHeight / 2 - topMargin,
                paint);
        maxValue = maxBollLower(boll, startIndex, startIndex + visibleCount);
        if (maxValue2 < maxValue)
            maxValue2 = maxValue;
        minValue = minBollLower(boll, startIndex, startIndex + visibleCount);
        if (minValue2 > minValue)
            minValue2 = minValue;

        // A near-zero range would make t zero, so the minimum is nudged down by 0.01.
        if (Math.abs(maxValue2 - minValue2) < 0.000001) {
            minValue2 -= 0.01;
        }

        // Example: currentTop 10, currentHeight 90, maxValue2 21.3, minValue2 8.7 (t = 12.6), a
        // value of 15 maps to 10 + 90 * 6.3 / 12.6 = 55.
        int currentTop = top + topPadding;
        int currentHeight = h - topPadding;
        float t = maxValue2 - minValue2;

        float xb1 = 0, xb2 = 0, xb3 = 0;
        float yb1, yb2, yb3;

        paint.setColor(ColorUtils.getIndexLineColor(0));
        int i = startIndex;
        // startIndex -1 means unset, so drawing starts from item 0.
        if (i == -1) {
            i = 0;
        }
        for (; i < visibleCount + startIndex && i < klineItems.size(); ++i) {

            float currentX = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;

            yb1 = (float) boll.getMiddle(i);/* 设置中间线 */

            yb2 = (float) boll.getUpper(i);/* 设置上轨 */

            yb3 = (float) boll.getLower(i);/*设置下轨*/

            // Nothing is drawn for the first visible bar, or when the previous middle value was
            // zero; such a zero also stops the upper and lower segments.
            if (i != startIndex && 0 != xb1) { /*上一个中轨点不为零时 画线*/
                paint.setStrokeWidth(2f);
                /*画上轨*/
                if (0 != yb2 && 0 != xb2) {/*当上轨的两个值都不为 0 画线*/
                    paint.setColor(ColorUtils.getIndexLineColor(1));
                    int sy = (int) (currentTop + currentHeight * (maxValue2 - xb2) / t);
                    int y2n = (int) (currentTop + currentHeight * (maxValue2 - yb2) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y2n, paint);
                }
                /*画中轨*/
                if (0 != yb1) {/*需要判断当前的点数据*/
                    paint.setColor(ColorUtils.getIndexLineColor(0));
                    int sy = (int) (currentTop + currentHeight * (maxValue2 - xb1) / t);
                    int y1n = (int) (currentTop + currentHeight * (maxValue2 - yb1) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y1n, paint);
                }
                /*画下轨*/
                if (0 != yb3 && 0 != xb3) {/*下轨的两个点都不为零时  画指标线*/
                    paint.setColor(ColorUtils.getIndexLineColor(2));
                    int sy = (int) (currentTop + currentHeight * (maxValue2 - xb3) / t);
                    int y3n = (int) (currentTop + currentHeight * (maxValue2 - yb3) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y3n, paint);/* 指标线 */

                }
            }
            // The current values become the start points of the next bar's segments.
            xb1 = yb1;
            xb2 = yb2;
            xb3 = yb3;
        }
    }

    /**
     * Scans [idx, end) without checking bounds against the data, so getUpper must handle any index
     * the caller passes. A null calculator gives 0.
     */
    private float maxBollUpper(Kline_53BOLL boll, int idx, int end) {
        if (boll == null)
            return 0f;
        // Starts from Float.MIN_VALUE, the smallest positive float, so the result is never below
        // that value.
        float maxV = Float.MIN_VALUE;
        for (int i = idx; i < end; ++i) {
            if (maxV < boll.getUpper(i))
                maxV = (float) boll.getUpper(i);
        }
        return maxV;
    }

}
