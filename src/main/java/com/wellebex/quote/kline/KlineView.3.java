/*
 * Draws the moving-average layer of a K-line chart onto a Canvas: a legend row of "MA<period>
 * <value>" labels and one polyline per configured period. Up to eight periods are read from the
 * runtime configuration, and each one keys a series in indicatorValues2 that lines up index for
 * index with klineItems. drawMaIndicators first widens the shared maxValue2/minValue2 range with
 * each series' extremes inside the visible window [startIndex, startIndex + visibleCount), using
 * getMaxValue and minIndicatorValue. It then writes the legend over one or two rows and maps every
 * point into the chart height with that range. The range has to be widened before any drawing,
 * because both the legend layout height and every y coordinate depend on it.
 */
package com.wellebex.quote.kline;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * K线View
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    //----------------------------常量--------------------------------------
    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
    /**
     * Holds the same text as CLOSE_PRICE_COLOR_KEY, so lookups through either constant reach the
     * same entry.
     */
    public static final String closePriceColorAltKey = "closePriceColor";

    public static final int SPECIAL_CODE_9999 = 9999;

    public static final int SPECIAL_CODE_9998 = 9998;

    public static final int SPECIAL_CODE_9994 = 9994;


    /**
     * 范围key
     */
    public static final String RANGE_KEY = "range";

    //----------------------------字段--------------------------------------
    //--------------------成员----------------------
    private Stock stock;
    /**
     * 可见的K线数量
     */
    private int visibleCount;
    /**
     * K 线图的高度
     */
    private int chartHeight;
    /**
     * 为false时绘制起点加上滚动的偏移量
     */
    public boolean leftAligned = true;
    /**
     * 滚动的偏移量
     */
    private int scrollOffset = 0;
    /**
     * K线item
     */
    List<StockKline.Item> klineItems = new ArrayList<>();

    /**
     * 指标数据
     */
    private LinkedHashMap<Integer, ArrayList<Float>> indicatorValues2 = new LinkedHashMap<>();

    /**
     * Width of one candle in pixels; every bar slot is barWidth + 1 wide, and the extra pixel is
     * the gap between bars.
     */
    float barWidth = 5;
    /**
     * First K-line index of the visible window. The -1 default keeps the drawing loop from running
     * until a real index is set, because that loop requires index >= 0.
     */
    int startIndex = -1;
    private int textSize = 14;

    /**
     * Shared vertical range for the MA lines. drawMaIndicators only raises maxValue2 or lowers
     * minValue2 itself, so values from earlier calls carry over unless other code resets them.
     */
    float maxValue2 = 0;
    float minValue2 = 0;


    //----------------------------方法--------------------------------------

    /**
     * 绘制MA指标的数值和均线
     */
    private void drawMaIndicators(int left, int top, int width, int height, Canvas canvas, Paint paint) {
        // Each kline_set_maN key gives a period length, which is also the key of that series in
        // indicatorValues2; a value of 0 turns the slot off for the legend and, for slots 4 to 8,
        // for the line as well.
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        int ma1 = config.getInt("kline_set_ma1");
        int ma2 = config.getInt("kline_set_ma2");
        int ma3 = config.getInt("kline_set_ma3");
        int ma4 = config.getInt("kline_set_ma4");
        int ma5 = config.getInt("kline_set_ma5");
        int ma6 = config.getInt("kline_set_ma6");
        int ma7 = config.getInt("kline_set_ma7");
        int ma8 = config.getInt("kline_set_ma8");
        //使用局部变量保存一下价格数据
        ArrayList<Float> values1 = new ArrayList<>();
        ArrayList<Float> values2 = new ArrayList<>();
        ArrayList<Float> values3 = new ArrayList<>();
        ArrayList<Float> values4 = new ArrayList<>();
        ArrayList<Float> values5 = new ArrayList<>();
        ArrayList<Float> values6 = new ArrayList<>();
        ArrayList<Float> values7 = new ArrayList<>();
        ArrayList<Float> values8 = new ArrayList<>();

        // Running width of the legend labels laid out so far on the current row, including 12 px
        // of padding per label; it decides where the next label starts and whether it wraps.
        float textMaxWidth = 0f;
        paint.setColor(ColorUtils.getLineColor(0));
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);

        // With right-side alignment the whole layer, legend and lines alike, shifts by the scroll
        // offset so that it stays in step with the scrolled candles.
        if (!leftAligned) {
            left = left + scrollOffset;
        }

        float value1;
        float value2;
        float value3;
        float value4;
        float value5;
        float value6;
        float value7;
        float value8;
        // With no K-line data every legend value falls back to 0 and the range is left as it is;
        // with data, the legend shows the values at getLastIndex().
        if (klineItems != null && klineItems.size() > 0) {
            int index = getLastIndex();

            // The window end is startIndex + visibleCount; getMaxValue clamps a negative start to
            // 0 and shortens the window to the series length.
            float maMaxValue = getMaxValue(ma1, startIndex, visibleCount + startIndex);
            if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
            float maMinValue = minIndicatorValue(ma1, startIndex, visibleCount + startIndex);
            if (minValue2 > maMinValue) minValue2 = maMinValue;

            maMaxValue = getMaxValue(ma2, startIndex, visibleCount + startIndex);
            if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
            maMinValue = minIndicatorValue(ma2, startIndex, visibleCount + startIndex);
            if (minValue2 > maMinValue) minValue2 = maMinValue;

            maMaxValue = getMaxValue(ma3, startIndex, visibleCount + startIndex);
            if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
            maMinValue = minIndicatorValue(ma3, startIndex, visibleCount + startIndex);
            if (minValue2 > maMinValue) minValue2 = maMinValue;

            // Any configured period that has no series stops the whole drawing, legend and lines
            // included, so each of the eight keys (even a disabled 0) must be present in
            // indicatorValues2 for anything to be drawn.
            if (indicatorValues2 == null) return;
            if (!indicatorValues2.containsKey(ma1)) return;
            values1 = indicatorValues2.get(ma1);
            // The legend index is pulled back to the last point of a series that is shorter than
            // the K-line list. The pulled-back index then carries over to the series checked after
            // it.
            if (index >= values1.size() && index > 0) {
                index = values1.size() - 1;
            }

            value1 = values1 != null ? values1.get(index) : 0;

            if (!indicatorValues2.containsKey(ma2)) return;
            values2 = indicatorValues2.get(ma2);
            if (index >= values2.size()) {
                index = values2.size() - 1;
            }
            value2 = values2 != null ? values2.get(index) : 0;

            if (!indicatorValues2.containsKey(ma3)) return;
            values3 = indicatorValues2.get(ma3);
            if (index >= values3.size()) {
                index = values3.size() - 1;
            }
            value3 = values3 != null ? values3.get(index) : 0;

            if (!indicatorValues2.containsKey(ma4)) return;
            values4 = indicatorValues2.get(ma4);
            if (index >= values4.size()) {
                index = values4.size() - 1;
            }
            // Slots 4 to 8 add to the range and get a legend value only when their period is
            // positive, while slots 1 to 3 always take part in the range once data exists.
            if (ma4 > 0 && values4 != null) {
                value4 = values4.get(index);
                maMaxValue = getMaxValue(ma4, startIndex, visibleCount + startIndex);
                maMinValue = minIndicatorValue(ma4, startIndex, visibleCount + startIndex);
                if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
                if (minValue2 > maMinValue) minValue2 = maMinValue;
            } else {
                value4 = 0;
            }


            if (!indicatorValues2.containsKey(ma5)) return;
            values5 = indicatorValues2.get(ma5);
            if (index >= values5.size()) {
                index = values5.size() - 1;
            }
            if (ma5 > 0 && values5 != null) {
                value5 = values5.get(index);
                maMaxValue = getMaxValue(ma5, startIndex, visibleCount + startIndex);
                maMinValue = minIndicatorValue(ma5, startIndex, visibleCount + startIndex);
                if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
                if (minValue2 > maMinValue) minValue2 = maMinValue;
            } else {
                value5 = 0;
            }


            if (!indicatorValues2.containsKey(ma6)) return;
            values6 = indicatorValues2.get(ma6);
            if (index >= values6.size()) {
                index = values6.size() - 1;
            }
            if (ma6 > 0 && values6 != null) {
                value6 = values6.get(index);
                maMaxValue = getMaxValue(ma6, startIndex, visibleCount + startIndex);
                maMinValue = minIndicatorValue(ma6, startIndex, visibleCount + startIndex);
                if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
                if (minValue2 > maMinValue) minValue2 = maMinValue;
            } else {
                value6 = 0;
            }

            if (!indicatorValues2.containsKey(ma7)) return;
            values7 = indicatorValues2.get(ma7);
            if (index >= values7.size()) {
                index = values7.size() - 1;
            }
            if (ma7 > 0 && values7 != null) {
                value7 = values7.get(index);
                maMaxValue = getMaxValue(ma7, startIndex, visibleCount + startIndex);
                maMinValue = minIndicatorValue(ma7, startIndex, visibleCount + startIndex);
                if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
                if (minValue2 > maMinValue) minValue2 = maMinValue;
            } else {
                value7 = 0;
            }

            if (!indicatorValues2.containsKey(ma8)) return;
            values8 = indicatorValues2.get(ma8);
            if (index >= values8.size()) {
                index = values8.size() - 1;
            }
            if (ma8 > 0 && values8 != null) {
                value8 = values8.get(index);
                maMaxValue = getMaxValue(ma8, startIndex, visibleCount + startIndex);
                maMinValue = minIndicatorValue(ma8, startIndex, visibleCount + startIndex);
                if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
                if (minValue2 > maMinValue) minValue2 = maMinValue;
            } else {
                value8 = 0;
            }

        } else {
            value1 = 0;
            value2 = 0;
            value3 = 0;
            value4 = 0;
            value5 = 0;
            value6 = 0;
            value7 = 0;
            value8 = 0;
        }

        // Runs after every series has widened maxValue2/minValue2 and before the range is used for
        // layout and for y mapping below.
        expandValueRange();

        //top的偏移
        top = alignTextY(top + (height / 2));

        // sub is the pixel height that the maxValue2 to minValue2 span is stretched across.
        int sub = getDrawHeight(chartHeight);
        // The number format comes from the stock's code info, so legend values show the precision
        // of that instrument; stock must be set before drawing.
        DecimalFormat format = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
        // When every period is off, a fixed placeholder label is drawn and no lines are plotted.
        if (ma1 == 0 && ma2 == 0 && ma3 == 0 && ma3 == 0 && ma4 == 0 && ma5 == 0 && ma6 == 0 && ma7 == 0 && ma8 == 0) {
            paint.setColor(ColorUtils.getLineColor(0));
            canvas.drawText("MA(0,0,0,0,0,0,0,0)", left, top, paint);
            return;
        }
        // Becomes true once a label has wrapped, so later labels that fit are placed on the second
        // row, one font height below the first.
        boolean isLine2 = false;
        //改变画笔颜色，绘制MA1的Value
        if (ma1 > 0) {
            paint.setColor(ColorUtils.getLineColor(0));
            String value1Str = Tool.formatNumber(format, value1);
            // The 12 px added to each measured width is the gap before the next label.
            float textWidth = paint.measureText("MA" + ma1 + "  " + value1Str) + 12;
            canvas.drawText("MA" + ma1 + "  " + value1Str, left, top, paint);
            textMaxWidth += textWidth;
        }


        //改变画笔颜色，绘制MA2的Value
        if (ma2 > 0) {
            paint.setColor(ColorUtils.getLineColor(1));
            String value2Str = Tool.formatNumber(format, value2);
            float textWidth = paint.measureText("MA" + ma2 + "  " + value2Str) + 12;
            float tempLeftX = left;
            tempLeftX = tempLeftX + textMaxWidth;
            // MA2 and MA3 compare against the width parameter, whereas MA4 to MA8 compare against
            // the view's getWidth().
            if (tempLeftX + textWidth > width) {
                canvas.drawText("MA" + ma2 + "  " + value2Str, left, top + Tool.getFontHeight(paint), paint);
                // A wrapped label starts the second row at left, so the running width restarts at
                // this label's own width.
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {
                canvas.drawText("MA" + ma2 + "  " + value2Str, tempLeftX, top, paint);
                textMaxWidth += textWidth;
            }
        }

        //绘制MA3的Value
        if (ma3 > 0) {
            paint.setColor(ColorUtils.getLineColor(2));
            String value3Str = Tool.formatNumber(format, value3);
            float textWidth = paint.measureText("MA" + ma3 + "  " + value3Str) + 12;


            // Every branch adds the same textMaxWidth, and when no earlier slot is on textMaxWidth
            // is still 0, so the label starts right after whatever has been laid out on the
            // current row.
            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            // Example: width 300, left 0 and each label 100 px wide. MA1 sits at x=0 and MA2 at
            // 100; MA3 starts at 200 and 200+100 is not greater than 300, so it stays on row one.
            // MA4 would then overflow and wrap.
            if (tempLeftX + textWidth > width) {
                canvas.drawText("MA" + ma3 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {

                // A label that fits is placed on whichever row is current, which is the second row
                // once any earlier label has wrapped.
                if (!isLine2) {
                    canvas.drawText("MA" + ma3 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma3 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }
                textMaxWidth += textWidth;

            }
        }

        //绘制MA4的Value
        if (ma4 > 0) {
            paint.setColor(ColorUtils.getLineColor(3));
            String value3Str = Tool.formatNumber(format, value4);
            float textWidth = paint.measureText("MA" + ma4 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma3 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            // A label that overflows while already on the second row is still drawn at left on
            // that same row; there is no third row.
            if (tempLeftX + textWidth > getWidth()) {
                canvas.drawText("MA" + ma4 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {

                if (!isLine2) {
                    canvas.drawText("MA" + ma4 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma4 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }
                textMaxWidth += textWidth;

            }
        }

        //绘制MA5的Value
        if (ma5 > 0) {
            paint.setColor(ColorUtils.getLineColor(4));
            String value3Str = Tool.formatNumber(format, value5);
            float textWidth = paint.measureText("MA" + ma5 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma3 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma4 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            if (tempLeftX + textWidth > getWidth()) {
                canvas.drawText("MA" + ma5 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {

                if (!isLine2) {
                    canvas.drawText("MA" + ma5 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma5 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }
                textMaxWidth += textWidth;

            }
        }

        //绘制MA6的Value
        if (ma6 > 0) {
            paint.setColor(ColorUtils.getLineColor(5));
            String value3Str = Tool.formatNumber(format, value6);
            float textWidth = paint.measureText("MA" + ma6 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma3 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma4 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma5 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            if (tempLeftX + textWidth > getWidth()) {
                canvas.drawText("MA" + ma6 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {

                if (!isLine2) {
                    canvas.drawText("MA" + ma6 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma6 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }
                textMaxWidth += textWidth;

            }
        }

        //绘制MA7的Value
        if (ma7 > 0) {
            paint.setColor(ColorUtils.getLineColor(6));
            String value3Str = Tool.formatNumber(format, value7);
            float textWidth = paint.measureText("MA" + ma7 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma3 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma4 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma5 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma6 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            if (tempLeftX + textWidth > getWidth()) {
                canvas.drawText("MA" + ma7 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {

                if (!isLine2) {
                    canvas.drawText("MA" + ma7 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma7 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }
                textMaxWidth += textWidth;

            }
        }

        //绘制MA8的Value
        if (ma8 > 0) {
            paint.setColor(ColorUtils.getLineColor(7));
            String value3Str = Tool.formatNumber(format, value8);
            float textWidth = paint.measureText("MA" + ma8 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma3 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma4 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma5 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma6 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma7 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            if (tempLeftX + textWidth > getWidth()) {
                // MA8 is the last label, so neither the running width nor isLine2 needs updating
                // after it.
                canvas.drawText("MA" + ma8 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
            } else {

                if (!isLine2) {
                    canvas.drawText("MA" + ma8 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma8 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }

            }
        }

        // Only ma_value[0] is read, and it bounds the loop by the length of the MA1 series.
        int[] ma_value = new int[]{ma1, ma2, ma3, ma4, ma5, ma6, ma7, ma8};
        //均线绘制区域的顶部
        top += height;
        // The lines are plotted over the visible window only, starting at its first index.
        int index = startIndex;

        // These hold the previous point of each line; a value of 0 on either end of a segment
        // means no segment is drawn.
        float previousMA1 = 0;
        float previousMA2 = 0;
        float previousMA3 = 0;
        float previousMA4 = 0;
        float previousMA5 = 0;
        float previousMA6 = 0;
        float previousMA7 = 0;
        float previousMA8 = 0;
        // The loop stops at the first of these: the end of the visible window, the end of the
        // K-line list, or the end of the MA1 series. A startIndex of -1 ends it at once.
        while (index < visibleCount + startIndex && index < klineItems.size() && index < indicatorValues2.get(ma_value[0]).size() && index >= 0) {
            // The unclamped index is saved so that the next pass steps from it. x is the centre of
            // the current bar slot; for example, with barWidth 5 and index - startIndex = 2, x =
            // left + 6*2 + 3 = left + 15.
            int loopIndex = index;

            //当前K线的中心横坐标
            float x = left + (barWidth + 1) * (index - startIndex) + (barWidth + 1) / 2;

            if (values1 != null) {
                // Clamping index here to the series length lasts for this pass only, so a shorter
                // series pulls index back and the series read after it in this pass reuse that
                // point.
                if (index >= values1.size()) index = values1.size() - 1;
                value1 = values1.get(index);
            }

            if (values2 != null) {

                if (index >= values2.size()) index = values2.size() - 1;
                value2 = values2.get(index);
            }

            if (values3 != null) {

                if (index >= values3.size()) index = values3.size() - 1;
                value3 = values3.get(index);
            }

            if (values4 != null) {

                if (index >= values4.size()) index = values4.size() - 1;
                value4 = values4.get(index);

            }

            if (values5 != null) {

                if (index >= values5.size()) index = values5.size() - 1;
                value5 = values5.get(index);

            }

            if (values6 != null) {

                if (index >= values6.size()) index = values6.size() - 1;
                value6 = values6.get(index);

            }

            if (values7 != null) {

                if (index >= values7.size()) index = values7.size() - 1;
                value7 = values7.get(index);

            }

            if (values8 != null) {

                if (index >= values8.size()) index = values8.size() - 1;
                value8 = values8.get(index);

            }

            // The first point of the window only seeds the previous values, because a segment
            // needs two points. MA1 to MA3 are seeded by the assignments at the end of every pass.
            if (index == startIndex) {
                previousMA4 = value4;
                previousMA5 = value5;
                previousMA6 = value6;
                previousMA7 = value7;
                previousMA8 = value8;
            } else {
                // Stroke width is set for the line segments only, after all legend text has been
                // drawn.
                paint.setStrokeWidth(2);
                //绘制MA1
                if (0 != previousMA1 && 0 != value1) {
                    // y maps a value into the plot area, so higher values appear higher up. For
                    // example, with max 20, min 10 and sub 100, a value of 15 gives top + 50.
                    float y = top + sub * (maxValue2 - previousMA1) / (maxValue2 - minValue2);
                    paint.setColor(ColorUtils.getLineColor(0));
                    canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value1)
                            / (maxValue2 - minValue2)), paint);

                }

                //绘制MA2
                if (0 != previousMA2 && 0 != value2) {
                    float y = top + sub * (maxValue2 - previousMA2) / (maxValue2 - minValue2);
                    paint.setColor(ColorUtils.getLineColor(1));
                    canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value2)
                            / (maxValue2 - minValue2)), paint);
                }

                //绘制MA3
                if (0 != previousMA3 && 0 != value3) {
                    float y = top + sub * (maxValue2 - previousMA3) / (maxValue2 - minValue2);
                    paint.setColor(ColorUtils.getLineColor(2));
                    canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value3)
                            / (maxValue2 - minValue2)), paint);
                }


                // Unlike MA1 to MA3, slots 4 to 8 are plotted only when their period is positive,
                // and their previous value moves forward inside this branch.
                if (ma4 > 0) {
                    //绘制MA4
                    if (0 != previousMA4 && 0 != value4) {
                        float y = top + sub * (maxValue2 - previousMA4) / (maxValue2 - minValue2);
                        paint.setColor(ColorUtils.getLineColor(3));
                        canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value4)
                                / (maxValue2 - minValue2)), paint);
                    }


                    previousMA4 = value4;
                }
                if (ma5 > 0) {
                    // MA5 to MA8 read their value again at index, which may already have been
                    // clamped by a shorter series earlier in this pass.
                    value5 = values5.get(index);
                    //绘制MA5
                    if (0 != previousMA5 && 0 != value5) {
                        float y = top + sub * (maxValue2 - previousMA5) / (maxValue2 - minValue2);
                        paint.setColor(ColorUtils.getLineColor(4));
                        canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value5)
                                / (maxValue2 - minValue2)), paint);
                    }
                    previousMA5 = value5;
                }
                if (ma6 > 0) {
                    value6 = values6.get(index);
                    //绘制MA6
                    if (0 != previousMA6 && 0 != value6) {
                        float y = top + sub * (maxValue2 - previousMA6) / (maxValue2 - minValue2);
                        paint.setColor(ColorUtils.getLineColor(5));
                        canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value6)
                                / (maxValue2 - minValue2)), paint);
                    }
                    previousMA6 = value6;
                }


                if (ma7 > 0) {
                    value7 = values7.get(index);
                    //绘制MA7
                    if (0 != previousMA7 && 0 != value7) {
                        float y = top + sub * (maxValue2 - previousMA7) / (maxValue2 - minValue2);
                        paint.setColor(ColorUtils.getLineColor(6));
                        canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value7)
                                / (maxValue2 - minValue2)), paint);
                    }
                    previousMA7 = value7;
                }

                if (ma8 > 0) {
                    value8 = values8.get(index);
                    //绘制MA8
                    if (0 != previousMA8 && 0 != value8) {
                        float y = top + sub * (maxValue2 - previousMA8) / (maxValue2 - minValue2);
                        paint.setColor(ColorUtils.getLineColor(7));
                        canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value8)
                                / (maxValue2 - minValue2)), paint);
                    }
                    previousMA8 = value8;
                }

            }
            // The next pass steps from the saved, unclamped index, so one short series does not
            // stall the walk across the window.
            index = loopIndex + 1;

            // MA1 to MA3 move their previous values forward here on every pass, including the
            // first, and this is what seeds them for the second point.
            previousMA1 = value1;

            previousMA2 = value2;

            previousMA3 = value3;
        }
    }

    /**
     * 获取这些指标的最大值
     */
    private float getMaxValue(int index5, int start, int end) {

        // Returns 0 when the period has no series or the series is empty.
        ArrayList<Float> values = indicatorValues2.get(index5);
        if (indicatorValues2 == null || values == null || values.size() == 0)
            return 0;
        // The search starts at Float.MIN_VALUE, the smallest positive float, so a window with no
        // valid values returns that value, not 0.
        float max = Float.MIN_VALUE;
        // A start of -1, the default startIndex, is read as the beginning of the series.
        if (start < 0) {
            start = 0;
        }
        List<Float> result;
        // An empty or reversed window (start >= end) gives an empty list.
        if (start < end) {
            // If the series reaches end, the window [start, end) is used as it is.
            if (values.size() >= end) {
                result = values.subList(start, end);
            } else if (values.size() - 1 > start) {
                result = values.subList(start, values.size() - 1);
            } else {
                result = new ArrayList<>();
            }
        } else {
            result = new ArrayList<>();
        }

        // Values that Tool.isInvalidNumber rejects are skipped, so they never become the maximum.
        for (int i = 0; i < result.size(); i++) {
            float value = result.get(i);
            if (!Tool.isInvalidNumber(value)) {
                if (max < value) {
                    max = value;
                }
            }
        }
        return max;
    }

}
