/*
 * Draws the price panel of a candlestick chart inside an Android View. drawPriceChart lays out the
 * dashed grid, picks the first visible bar, widens the shared price range maxValue2/minValue2,
 * draws the candles, the latest-price marker, the four axis labels and up to two position lines.
 * drawIndicatorExtremes, drawFrameAndBars and drawXrMarkers then reuse the same window state
 * (startIndex, visibleCount, barWidth, scrollOffset, leftAligned) to place high/low labels, the
 * volume frame and ex-rights marks. Each bar occupies a slot of barWidth + 1 pixels, so an index
 * maps to x as left + (index - startIndex) * (barWidth + 1).
 */
package com.wellebex.quote.kline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.XRItem;
import com.wellebex.armo.sdk.common.busi.quote.hk.AnsXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.XRItemHK;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.NumberUtil;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.ColligateComponent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final int LINE_WIDTH = Tool.dpToPx(1.2f);
    public static final int SPECIAL_CODE_9999 = 9999;
    public static final int SPECIAL_CODE_9998 = 9998;
    public static final int SPECIAL_CODE_9996 = 9996;
    public static final int SPECIAL_CODE_9994 = 9994;
    public static final String RANGE_KEY = "range";
    public static final String CLOSE_PRICE_KEY = "closePrice";
    public static final String CLOSE_PRICE_KEY2 = "closePrice";
    public static final String RANGE_COLOR_KEY = "rangeColor";
    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final int CHART_STYLE_3 = 3;
    /**
     * When false, every drawing method shifts its left edge right by scrollOffset, and the frame
     * methods also narrow their width by that amount.
     */
    public boolean leftAligned = true;
    /**
     * One-based slot of the selected bar, counted from startIndex; 0 means nothing is selected.
     */
    public int selectedIndex2;
    /**
     * Candle body width in pixels; one extra pixel of gap makes each bar slot barWidth + 1 wide.
     */
    float barWidth = 5;
    int startIndex = -1;         // 指定显示的第一跟k线data索引
    private Stock stock;
    private int visibleCount;
    private int textHeight, chartTop, chartHeight;
    private Bitmap backBitmap;
    private QuoteKlinePacket klinePacket;
    private float chartLeft, chartWidth;
    private int textSize = 14;
    private Context context = null;
    /**
     * Price range shared by all drawing in this view; drawPriceChart only ever widens it, and
     * every price-to-y mapping divides by maxValue2 - minValue2.
     */
    float maxValue2 = 0;
    float minValue2 = 0;
    /**
     * Switches axis labels to sit left of the chart edge and adds the extra vertical edge lines
     * drawn at the start of drawPriceChart.
     */
    private boolean fixedMode = false;
    private int scrollOffset = 0;
    /**
     * Position line with a label starting with "多"; a price of 0 or less is never drawn.
     */
    private float holdPrice1 = 0;
    private String holdLabel1 = "";
    private float holdPrice2 = 0;
    private String holdLabel2 = "";
    private String holdExtra1 = "";
    private String holdExtra2 = "";
    List<StockKline.Item> klineItems = new ArrayList<>();
    /**
     * Indicator series keyed by category, read by minIndicatorValue.
     */
    private LinkedHashMap<Integer, ArrayList<Float>> indicatorValues2 = new LinkedHashMap<>();
    private QuoteSimpleXR quoteSimpleXR;
    private QuoteSimpleXRHK quoteSimpleXRHK;
    int labelTextSize = 10;

    /**
     * Returns 0 when the category has no series and Float.MAX_VALUE when the range holds no valid
     * number. count is used as the exclusive end index of subList, so startIndex 2 and count 5 on
     * a 10-item list scan items 2, 3 and 4.
     */
    private float minIndicatorValue(int category, int startIndex, int count) {
        ArrayList<Float> list = indicatorValues2.get(category);
        if (indicatorValues2 == null || list == null || list.size() == 0) {
            return 0.0f;
        }
        float minValue = Float.MAX_VALUE;
        List<Float> values = new ArrayList<>();
        if (startIndex < count) {
            if (list.size() >= count) {
                values = list.subList(startIndex, count);
            } else if (list.size() - 1 > startIndex) {
                values = list.subList(startIndex, list.size() - 1);
            } else {
                values = new ArrayList<>();
            }
        }
        for (int i = 0; i < values.size(); ++i) {
            float floatValue = values.get(i);
            if (!Tool.isInvalidNumber(floatValue) && minValue > floatValue) {
                minValue = floatValue;
            }
        }
        return minValue;
    }

    /**
     * Decodes the resource once and keeps it in backBitmap for later calls.
     */
    private Bitmap getGrayPointBitmap() {
        if (backBitmap == null) {
            backBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.graypoint);
        }

        return backBitmap;
    }

    /**
     * Only the two end points are used; every segment is drawn with the grid color, overriding
     * whatever color the paint had.
     */
    private void drawLineSegment(float x1, float y1, float x2, float y2, Path path, Paint paint, Canvas canvas) {
        paint.setColor(ColorUtils.getGridLineColor());
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawPriceChart(int left, final int top, int width, int height, final Canvas canvas, Paint paint, int nowPaintType, List<String> drawers) {
        // In scrolled layout, the usable area starts scrollOffset pixels to the right and loses
        // that width, so bars never draw under the offset strip.
        if (!leftAligned) {
            width -= scrollOffset;
            left += scrollOffset;
        }
        chartLeft = left;
        chartWidth = width;
        chartTop = top;
        // All content sits 4 pixels below top; drawXrMarkers adds the same 4 so its marks line up
        // with this grid.
        int top2 = top + 4;
        // Integer division: with width 300 the limit is 20, so a barWidth of 22 becomes 20. It
        // shrinks by only 2 per call, so a much wider bar narrows over several redraws.
        if (barWidth > width / 15) {
            barWidth = barWidth - 2;
        }
        paint.setColor(ColorUtils.getGridLineColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(false);
        // The grid reaches 40 pixels past width (right edge at left + width + 39), leaving room
        // for the latest-price marker drawn near that edge.
        paint.setPathEffect(new DashPathEffect(new float[]{5, 2}, 1));
        Path path = new Path();
        drawLineSegment(left, top2, left + width + 40 - 1, top2, path, paint, canvas); // 上边
        drawLineSegment(left, top2 + height, left + width + 40 - 1, top2 + height, path, paint, canvas); // 下边
        if (this.fixedMode) {
            drawLineSegment(left, top2, left, top2 + height, path, paint, canvas);
            drawLineSegment(left + width + 40 - 1, top2, left + width + 40 - 1, top2 + height, path, paint, canvas);
        }
        // 横向分隔线
        for (int i = 1; i < 3; i++) {
            float f = (float) top2 + ((float) (height * i) / 3.0f);
            drawLineSegment(left, f, left + width + 40, (float) f, path, paint, canvas);
        }
        // 左右边线
        drawLineSegment(left, top2, left, top2 + height, path, paint, canvas);
        drawLineSegment(left + width + 40 - 1, top2, left + width + 40 - 1, top2 + height, path, paint, canvas);
        validatePacket();
        // startIndex -1 means no window has been chosen yet, so the last page is shown: 100 bars
        // with visibleCount 60 gives startIndex 40; fewer bars than visibleCount start at 0.
        if (-1 == startIndex) {
            if (klineItems.size() - visibleCount > 0) {
                startIndex = klineItems.size() - visibleCount;
            } else {
                startIndex = 0;
            }
        }
        float paintMaxValue = getMaxPrice();
        float paintMinValue = getMinPrice();

        // Only the drawer at slot nowPaintType (0 to 5) is checked. When it is "ZSCY_K", the range
        // is widened to cover that indicator's highs and lows between startIndex and getEndIndex,
        // so its lines stay on screen.
        if (nowPaintType == 0 && "ZSCY_K".equals(drawers.get(0)) || nowPaintType == 1 && "ZSCY_K".equals(drawers.get(1)) ||
                nowPaintType == 2 && "ZSCY_K".equals(drawers.get(2)) || nowPaintType == 3 && "ZSCY_K".equals(drawers.get(3)) ||
                nowPaintType == 4 && "ZSCY_K".equals(drawers.get(4)) || nowPaintType == 5 && "ZSCY_K".equals(drawers.get(5))) {
            Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);
            ArrayList<Double> cListValue = zscy.getHighValues();
            int reverseMode = getEndIndex();
            double maxValue = maxInRange(cListValue, startIndex, reverseMode);
            double minValue = minInRange(zscy.getLowValues(), startIndex, reverseMode);
            paintMaxValue = (float) Math.max(maxValue, paintMaxValue);
            paintMinValue = (float) Math.min(minValue, paintMinValue);
        }
        // The shared range is only widened here, never narrowed, so it keeps the widest bounds
        // seen so far.
        if (maxValue2 < paintMaxValue)
            maxValue2 = paintMaxValue;

        if (minValue2 > paintMinValue) {
            minValue2 = paintMinValue;
        }

        HsConfiguration.getInstance().getRuntimeConfig();

        // Equal bounds would make every later y mapping divide by zero, so the bottom is lowered
        // by 0.01.
        if (maxValue2 == minValue2) {
            minValue2 -= 0.01;
        }
        drawCandles(left, top2, width, height, canvas, paint, maxValue2, minValue2); // 画图
        // The marker bitmap is decoded again on every draw rather than cached like
        // getGrayPointBitmap.
        Bitmap CURENT_PRICE_BM = null;
        CURENT_PRICE_BM = BitmapFactory.decodeResource(context.getResources(), R.drawable.new_price_img);
        // 当前价标记
        double closePrice = stock.getNewPrice();
        // The marker is drawn only when the latest price lies inside the range. Its y maps price
        // linearly: with max 110, min 90, height 200 and price 100 it is 100 pixels below top2,
        // raised by half the bitmap height to center it. Its x is measured from canvas x 0, not
        // from left.
        if (closePrice <= maxValue2 && closePrice >= minValue2) {
            float y = (float) (top2 + (maxValue2 - closePrice) / (maxValue2 - minValue2) * height - CURENT_PRICE_BM.getHeight() / 2);
            canvas.drawBitmap(CURENT_PRICE_BM, width + 40 - CURENT_PRICE_BM.getWidth(), y, paint);
        }

        paint.setStrokeWidth(1.5f);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setAntiAlias(true);
        // The bounds are formatted with the stock's decimal format and parsed back, so the labels
        // follow the rounded values. With max 12.30 and min 11.40 the interval is 0.90 and the
        // four labels read 12.30, 12.00, 11.70 and 11.40, top to bottom.
        DecimalFormat decimalFormat = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
        String maxValue1 = decimalFormat.format(maxValue2);
        String minValue1 = decimalFormat.format(minValue2 / 1.0f);
        float maxValueF = Tool.parseFloat(maxValue1, 0.0f);
        float minValueF = Tool.parseFloat(minValue1, 0.0f);
        float intervalF;
        intervalF = (maxValueF - minValueF);
        float heightTmp1 = maxValueF - intervalF / 3.0f;
        float heightTmp2 = maxValueF - 2.0f * intervalF / 3.0f;
        int maxValuePoint = NumberUtil.getDecimalDigits(maxValue1);
        paint.setColor(ColorUtils.getAxisTextColor());
        int leftOffset;
        // Text is right-aligned, so leftOffset is the right end of each label. In fixed mode the
        // labels end at the chart edge and extend to its left; otherwise they end one max-label
        // width plus 7 pixels inside it.
        if (fixedMode) {
            leftOffset = left;
            paint.setTextSize(textSize);
        } else {
            paint.setTextSize(textSize);
            leftOffset = left + (int) paint.measureText(maxValue1) + 7;
        }
        canvas.drawText("" + NumberUtil.formatNumber(maxValueF, maxValuePoint), leftOffset, top2 + textHeight, paint);
        canvas.drawText("" + NumberUtil.formatNumber(heightTmp1, maxValuePoint), leftOffset, top2 + height / 3 + textHeight, paint);
        canvas.drawText("" + NumberUtil.formatNumber(heightTmp2, maxValuePoint), leftOffset, top2 + height * 2 / 3 + textHeight, paint);
        // The bottom label is raised by textHeight + 10 so it sits above the bottom grid line
        // rather than below it.
        canvas.drawText("" + NumberUtil.formatNumber(minValueF, maxValuePoint), leftOffset, top2 + height - textHeight - 10, paint);

        paint.setTextSize(textSize);
        // Both lines are laid out together only when both prices are positive and strictly inside
        // the range; otherwise each one that qualifies is drawn alone.
        if (holdPrice1 > 0 && holdPrice1 > minValue2 && holdPrice1 < maxValue2 && holdPrice2 > 0 && holdPrice2 > minValue2 && holdPrice2 < maxValue2) {
            // 计算持仓1
            float syjValue = height;
            float holdPrice1Y = getPriceY(syjValue, holdPrice1, maxValue2, minValue2) + 10;
            // 计算持仓2
            float holdPrice2Y = getPriceY(syjValue, holdPrice2, maxValue2, minValue2);
            // y坐标调整系数
            float holdPrice1_y_coef = 0f;
            float holdPrice2_y_top_coef = 0f;

            // A label box is textHeight + 15 tall and hangs below its line; when that would pass
            // the bottom of the chart, the box is moved up by its own height so it sits above the
            // line.
            if (holdPrice1Y + textHeight + 15 > syjValue) {
                holdPrice1_y_coef = -(textHeight + 15);
            }
            if (holdPrice2Y + textHeight + 15 > syjValue) {
                holdPrice2_y_top_coef = -(textHeight + 15);
            }
            //持仓线间距
            float hold_line_distance = holdPrice1Y - holdPrice2Y;
            // The lines are at least one box apart. If one box was lifted and the gap is less than
            // two box heights, the other box is lifted too so the two do not overlap. The second
            // check sees the result of the first.
            if (Math.abs(hold_line_distance) >= textHeight + 15) {
                if (Math.abs(hold_line_distance) + 2 * holdPrice1_y_coef < 0) {
                    holdPrice2_y_top_coef = -(textHeight + 15);
                }
                if (Math.abs(hold_line_distance) + 2 * holdPrice2_y_top_coef < 0) {
                    holdPrice1_y_coef = -(textHeight + 15);
                }
            } else {
                // The lines are closer than one box. Near the top of the chart, the box of the
                // lower line (larger y) is moved up by its label's text width plus 10.
                if (holdPrice1Y < textHeight + 15 || holdPrice2Y < textHeight + 15) {
                    if (holdPrice1Y <= holdPrice2Y) {
                        holdPrice2_y_top_coef = -(paint.measureText(holdLabel2) + 10);
                    } else {
                        holdPrice1_y_coef = -(paint.measureText(holdLabel1) + 10);
                    }
                } else {
                    // Away from the top, the box of the upper line moves above it and the other
                    // stays below its line, so the two boxes stack.
                    if (holdPrice1Y <= holdPrice2Y) {
                        holdPrice1_y_coef = -(textHeight + 15);
                    } else {
                        holdPrice2_y_top_coef = -(textHeight + 15);
                    }
                }
            }
            // The x offset is always 0 here; only the vertical offsets computed above move the
            // boxes.
            drawHoldLineLabelAlt(paint, holdPrice1Y, canvas, left, top2, 0f, holdPrice1_y_coef, chartWidth, holdLabel1, holdExtra1);
            drawHoldLineLabelAlt(paint, holdPrice2Y, canvas, left, top2, 0f, holdPrice2_y_top_coef, chartWidth, holdLabel2, holdExtra2);
        } else {
            if (holdPrice1 > 0 && holdPrice1 > minValue2 && holdPrice1 < maxValue2) {
                drawHoldLineLabel(paint, height, holdPrice1, canvas, left, top2, chartWidth, holdLabel1, holdExtra1, maxValue2, minValue2);
            }
            if (holdPrice2 > 0 && holdPrice2 > minValue2 && holdPrice2 < maxValue2) {
                drawHoldLineLabel(paint, height, holdPrice2, canvas, left, top2, chartWidth, holdLabel2, holdExtra2, maxValue2, minValue2);
            }
        }
    }

    /**
     * 设置持仓价，标签以“多”开头时记为第一条持仓线，否则记为第二条
     */
    public void setHoldPrice(float price, String label, String extra) {
        // A null label throws. Each call replaces the price, label and extra of its slot, so each
        // side holds one position at a time.
        if (label.startsWith("多")) {
            holdPrice1 = price;
            holdLabel1 = label;
            holdExtra1 = extra;
        } else {
            holdPrice2 = price;
            holdLabel2 = label;
            holdExtra2 = extra;
        }
    }

    /**
     * 画当前持仓价的线
     */
    private void drawHoldLineLabel(Paint paint, float height, float holdPrice, Canvas canvas, float x, float y, float width, String holdLabel, String extra, float maxValue, float minValue) {
        // Nothing is drawn unless the runtime config flag "drawline_chicang" is true.
        if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("drawline_chicang")) {
            paint.setStrokeWidth(2);
            paint.setColor(ColorUtils.getHoldLineColor());
            // Linear price-to-y mapping measured from y: with max 110, min 90, height 200 and
            // price 95 the line sits 150 pixels down. Prices above the range clamp to the top and
            // prices below it clamp to the bottom.
            float holdPrice1Y = (maxValue - holdPrice) * height / (maxValue - minValue);
            if (holdPrice1Y < 0 || holdPrice > maxValue) {
                holdPrice1Y = 0;
            } else if ((holdPrice1Y > height || holdPrice < minValue)) {
                holdPrice1Y = height;
            }
            // The dashed effect is cleared right after the line so the label box and text are
            // drawn solid.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 1));
            canvas.drawLine(x, y + holdPrice1Y, x + width, y + holdPrice1Y, paint);
            paint.setPathEffect(null);
            // 画背景框及文字
            float holdPriceWidth = paint.measureText(holdLabel + extra);
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);
            RectF textRect = new RectF();
            textRect.left = x;
            textRect.top = y + holdPrice1Y;
            textRect.right = holdPriceWidth + x + 10;
            textRect.bottom = y + holdPrice1Y + textHeight + 15;
            // A box that would start above the canvas is moved down to y 0, and its bottom moves
            // down by the same amount so it keeps its full height.
            if (textRect.top < 0) {
                holdPrice1Y = textRect.top;
                textRect.top = 0;
                textRect.bottom -= holdPrice1Y;
            }
            paint.setColor(ColorUtils.getHoldLabelBgColor());
            canvas.drawRect(textRect, paint);
            paint.setColor(Color.WHITE);
            // With the right alignment left on the paint by drawPriceChart, the text ends at x
            // plus its width, 10 pixels short of the box's right edge, on a baseline 10 pixels
            // above the box bottom.
            canvas.drawText(holdLabel + extra, x + holdPriceWidth, textRect.bottom - 10, paint);
        }
    }

    /**
     * 按偏移量画持仓线及其标签
     */
    private void drawHoldLineLabelAlt(Paint paint, float adjusted, Canvas canvas, float x, float y, float xCoeff, float yCoeff, float width, String holdLabel, String extra) {
        if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("drawline_chicang")) {
            paint.setAntiAlias(true);
            paint.setColor(ColorUtils.getHoldLineColor());
            paint.setTextSize(textSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 1));
            // 画线
            canvas.drawLine(x, y + adjusted, x + width, y + adjusted, paint);
            paint.setPathEffect(null);
            // 画背景框及文字
            float textWidth = paint.measureText(holdLabel + extra);
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);
            RectF textRect = new RectF();
            // Same box as drawHoldLineLabel, but moved by xCoeff and yCoeff away from the line,
            // which stays at y + adjusted.
            textRect.left = xCoeff + x;
            textRect.top = yCoeff + y + adjusted;
            textRect.right = textWidth + x + xCoeff + 10;
            textRect.bottom = yCoeff + y + adjusted + textHeight + 15;
            // As in drawHoldLineLabel, a box above the canvas is shifted down to 0 while keeping
            // its height.
            if (textRect.top < 0) {
                adjusted = textRect.top;
                textRect.top = 0;
                textRect.bottom -= adjusted;
            }
            paint.setColor(ColorUtils.getHoldLabelBgColor());
            canvas.drawRect(textRect, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(holdLabel + extra, textWidth + x, textRect.bottom - 10, paint);
        }
    }

    /**
     * 画出最大值和最小值
     */
    private void drawIndicatorExtremes(int i, int top, Canvas canvas) {      //左右标示
        int left = i;
        // Despite the indicator name, this scans the visible bars' prices and labels the highest
        // and lowest ones.
        if (!leftAligned) {
            left = i + scrollOffset;
        }
        if (klineItems == null || klineItems.size() == 0)
            return;
        int maxClosePriceIndex = 0, minClosePriceIndex = 0;
        // A negative startIndex is reset to 0 in the field itself, which changes the window for
        // later drawing.
        if (startIndex < 0) {
            startIndex = 0;
        }
        float maxClosePrice;
        int start = startIndex;
        // The first visible bar seeds both extremes; past the end of the list the last bar is used
        // instead. If the seed stays the extreme, its index stays 0.
        if (startIndex >= klineItems.size()) {
            start = klineItems.size() - 1;
        }
        maxClosePrice = (float) klineItems.get(start).getClosePrice();
        float minClosePrice = (float) klineItems.get(start).getClosePrice();
        // The maximum takes close, high and open prices. The minimum takes close, low, high and
        // open prices but skips values of 0 or less, so missing prices never become the low.
        for (int i1 = startIndex; i1 < visibleCount + startIndex && i1 < klineItems.size(); i1++) {
            if (maxClosePrice < klineItems.get(i1).getClosePrice()) {
                maxClosePrice = (float) klineItems.get(i1).getClosePrice();
                maxClosePriceIndex = i1;
            }
            if (maxClosePrice < klineItems.get(i1).getHighPrice()) {
                maxClosePrice = (float) klineItems.get(i1).getHighPrice();
                maxClosePriceIndex = i1;
            }
            if (maxClosePrice < klineItems.get(i1).getOpenPrice()) {
                maxClosePrice = (float) klineItems.get(i1).getOpenPrice();
                maxClosePriceIndex = i1;
            }
            if (minClosePrice > klineItems.get(i1).getClosePrice()) {
                if (klineItems.get(i1).getClosePrice() > 0) {
                    minClosePrice = (float) klineItems.get(i1).getClosePrice();
                    minClosePriceIndex = i1;
                }
            }
            if (minClosePrice > klineItems.get(i1).getLowPrice()) {
                if (klineItems.get(i1).getLowPrice() > 0) {
                    minClosePrice = (float) klineItems.get(i1).getLowPrice();
                    minClosePriceIndex = i1;
                }
            }
            if (minClosePrice > klineItems.get(i1).getHighPrice()) {
                if (klineItems.get(i1).getHighPrice() > 0) {
                    minClosePrice = (float) klineItems.get(i1).getHighPrice();
                    minClosePriceIndex = i1;
                }
            }
            if (minClosePrice > klineItems.get(i1).getOpenPrice()) {
                if (klineItems.get(i1).getOpenPrice() > 0) {
                    minClosePrice = (float) klineItems.get(i1).getOpenPrice();
                    minClosePriceIndex = i1;
                }
            }
        }
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(labelTextSize);
        String maxText = formatExtremeLabel(maxClosePriceIndex, maxClosePrice);
        String minText = formatExtremeLabel(minClosePriceIndex, minClosePrice);
        Rect testBound = new Rect();
        paint.getTextBounds("test", 0, "test".length(), testBound);
        // textHeight is measured from the label text size and stored in the shared field that
        // drawPriceChart and the position labels also use.
        textHeight = testBound.height();
        paint.setColor(ColorUtils.getHighPriceLabelColor());
        drawExtremeLabel(left, top + textHeight, maxText, maxClosePriceIndex, canvas, paint);
        // The low label's y uses the chartHeight field and the range last set by drawPriceChart,
        // so it follows the same scale as the candles.
        int y = (int) (top + chartHeight * (maxValue2 - minClosePrice) / (maxValue2 - minValue2));
        paint.setColor(ColorUtils.getLowPriceLabelColor());
        drawExtremeLabel(left, y, minText, minClosePriceIndex, canvas, paint);
    }

    /**
     * An index of at least startIndex maps to its slot: barWidth 5 and j = startIndex + 10 gives
     * left + 60. A smaller index is placed one slot in from left.
     */
    private void drawExtremeLabel(int left, int top, String nowMaxText, int j, Canvas canvas, Paint paint) {
        int x;
        if (j >= startIndex) {
            x = (int) (left + (j - startIndex) * (barWidth + 1));
        } else {
            x = (int) (left + (barWidth + 1));
        }
        // On the right half the text ends at the bar, and on the left half it starts one slot to
        // the right of it, so the label stays on screen.
        if (isOnRightSide(j)) {
            canvas.drawText(nowMaxText, (int) (x - paint.measureText(nowMaxText)), top, paint);
        } else {
            canvas.drawText(nowMaxText, (int) (x + (barWidth + 1)), top, paint);
        }
    }

    /**
     * A bar is on the right side when its slot offset passes half of the view width minus
     * scrollOffset. With width 1000, scrollOffset 0 and barWidth 5, offset 84 gives 504 > 500, so
     * it is on the right.
     */
    private boolean isOnRightSide(int currentDataIndex) {
        float localMinClosePrice = getWidth() - scrollOffset;
        float half = localMinClosePrice / 2;
        if ((currentDataIndex - startIndex) * (barWidth + 1) > half) {
            return true;
        }
        return false;
    }

    private String formatExtremeLabel(int currentDataIndex,
                                      float closePrice) {
        DecimalFormat df = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());

        // The arrow points from the price text toward the bar, matching the side drawExtremeLabel
        // places the text on.
        if (isOnRightSide(currentDataIndex))
            return df.format(closePrice) + "-->";
        else
            return "<--" + df.format(closePrice);
    }

    private void drawFrameAndBars(int i, int top, int chartWidth, int chartHeight, Canvas canvas, Paint paint) {
        int left = i;
        int width = chartWidth;
        if (!leftAligned) {
            width = chartWidth - scrollOffset;
            left = i + scrollOffset;
        }
        // The four border lines are drawn solid, before the dashed effect is set; it is cleared
        // again before anything else is drawn.
        paint.setColor(-15395557);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(false);

        canvas.drawLine(left, top, left + width - 1, top, paint);//上边
        canvas.drawLine(left, top + chartHeight - 1, left + width - 1, top + chartHeight - 1, paint);//下边
        canvas.drawLine(left + width - 1, top, left + width - 1, top + chartHeight - 1, paint);//右边
        canvas.drawLine(left, top, left, top + chartHeight - 1, paint);//左边

        new Path();
        paint.setPathEffect(new DashPathEffect(new float[]{5, 2, 5, 2}, 1));

        // With no data only the border is drawn.
        if (klineItems.size() == 0) {
            return;
        }
        int lastIndex = getEndIndex();

        // The largest volume between startIndex and getEndIndex is the scale for the volume bars.
        float centerY = getMaxVolume(startIndex, lastIndex);
        // Shrinking the height by one keeps the bars above the bottom border line.
        chartHeight--;
        paint.setPathEffect(null);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        drawVolumeBars(left, top, width, chartHeight, canvas, paint, centerY, 0.0f, true);
        // The vertical line is drawn through the center of the selected slot: barWidth 5 and
        // selectedIndex2 3 gives left + 2 * 6 + 3 = left + 15.
        if (selectedIndex2 != 0) { // 选中位置的竖线
            paint.setColor(-16777216);
            int selDrawX = (int) (left + (selectedIndex2 - 1) * (barWidth + 1) + (barWidth + 1) / 2);
            canvas.drawLine(selDrawX, top + 1, selDrawX, top + chartHeight - 1, paint);
        }
    }

    private void drawXrMarkers(int klineIndex, int x, int i, Canvas canvas, Paint paint) {
        // The caller's top plus the same 4-pixel gap used by drawPriceChart.
        int y = i + 4; // 4是画布上边的间隔
        if (quoteSimpleXR == null && quoteSimpleXRHK == null)
            return;

        if (klinePacket == null)
            return;

        paint.setColor(ColorUtils.markColors[0]);
        long preDate;
        // The first bar has no previous date, so -1 makes it match only an ex-rights date equal to
        // its own date.
        if (klineIndex > 0) {
            preDate = klinePacket.getDate(klineIndex - 1);
        } else {
            preDate = -1;
        }

        long curDate = klinePacket.getDate(klineIndex);
        // The general source wins when both are set; the HK source is read only when quoteSimpleXR
        // is null.
        if (quoteSimpleXR != null) {
            AnsXR xr = quoteSimpleXR.getAnsXR(stock.getCodeInfo());
            if (xr == null)
                return;

            List<XRItem> items = xr.items;
            Calendar cal = Calendar.getInstance();
            for (XRItem item : items) {
                // Item dates are seconds and are converted to local time as year * 10000 + month *
                // 100 + day, then compared directly with the packet's bar dates, so both must use
                // that numeric form.
                cal.setTimeInMillis(item.date * 1000L);
                int xrDate = cal.get(Calendar.YEAR) * 10000
                        + (cal.get(Calendar.MONTH) + 1) * 100
                        + cal.get(Calendar.DAY_OF_MONTH);
                if (preDate == -1) {
                    if (curDate == xrDate) {
                        canvas.drawText("q", x, y, paint);
                        break;
                    }
                } else {
                    // A mark belongs to the first bar on or after its date: any date after the
                    // previous bar and up to the current one. The break draws at most one "q" per
                    // bar.
                    if (xrDate > preDate && xrDate <= curDate) {
                        canvas.drawText("q", x, y, paint);
                        break;
                    }
                }
            }
        } else {
            AnsXRHK xr = quoteSimpleXRHK.getAnsXRHK(stock.getCodeInfo());
            if (xr == null) return;

            for (XRItemHK item : xr.items) {
                int xrDate = item.exDate;

                if (preDate == -1) {
                    if (curDate == xrDate) {
                        canvas.drawText("q", x, y, paint);
                        break;
                    }
                } else {
                    if (xrDate > preDate && xrDate <= curDate) {
                        canvas.drawText("q", x, y, paint);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Absolute index of the selected bar, or of the last bar when nothing is selected: startIndex
     * 40 and selectedIndex2 3 give 42.
     */
    private int getLastIndex() {
        return (selectedIndex2 == 0 ? klineItems.size() : selectedIndex2 + startIndex) - 1;
    }

    /**
     * startIndex + visibleCount clamped to the last index: 100 bars, startIndex 40 and
     * visibleCount 60 give 99. An empty list gives -1.
     */
    private int getEndIndex() {
        int endIndex = startIndex + visibleCount;
        return (endIndex > klineItems.size() - 1) ? (klineItems.size() - 1) : endIndex;
    }

}
