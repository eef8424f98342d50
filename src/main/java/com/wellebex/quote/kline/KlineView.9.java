/*
 * Draws a "PUBU" overlay of up to six indicator lines on a candlestick chart view. The ids of the
 * lines come from runtime configuration, and their series sit in indicatorValues keyed by id.
 * drawPubu first widens the shared vertical bounds maxValue2 and minValue2 with each enabled
 * series' values in the visible window startIndex to startIndex + visibleCount. It then draws a
 * row of name-and-value labels and joins consecutive points with short segments scaled between
 * those bounds. maxValueInRange, minValueInRange and the Boll helpers all seed their result with
 * the current maxValue2 or minValue2, so they can only widen the range; the window, bar width and
 * bounds must be set before drawPubu runs.
 */
package com.wellebex.quote.kline;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Drawing state such as the visible window, bar width, scroll shift and vertical bounds is kept in
 * instance fields and read by every helper below, instead of being passed as arguments.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView{

    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
    public static final int SPECIAL_CODE_9998 = 9998;
    public static final int ID_9997 = 9997;
    public static final int SPECIAL_CODE_9996 = 9996;
    public static final int ID_9995 = 9995;
    public static final int SPECIAL_CODE_9994 = 9994;
    public static final int CHART_STYLE_0 = 0;
    public static final String OPEN_PRICE_KEY = "openPrice";
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
	/**
	 * When false, drawPubu adds scrollOffset to its starting x, which moves both the labels and
	 * every line point right by that many pixels.
	 */
	public boolean leftAligned = true;
    private int scrollOffset = 0;// 从左往右滑动的距离

    /**
     * Its code info selects the DecimalFormat that drawPubu uses for label values, so it has to be
     * set before drawing.
     */
    private Stock stock;

    /**
     * Its size caps the drawing loop in drawPubu. When it is empty, the bounds update and all
     * segments are skipped, but labels are still drawn with values of 0.
     */
    List<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();

	//主、副图指标值
	private ConcurrentHashMap<Integer, ArrayList<Double>> indicatorValues = new ConcurrentHashMap<Integer, ArrayList<Double>>();

    /**
     * Each bar takes a slot of barWidth + 1 pixels; drawPubu places points one slot apart at the
     * centre of each slot.
     */
    float barWidth = 5f;
    // 开始坐标
    int startIndex = -1;

    /**
     * The number of bars in the visible window; together with startIndex it limits both the range
     * scans and the drawing loop.
     */
    private int visibleCount;
    /**
     * The pixel text size that drawPubu applies to its label paint.
     */
    private int textSize = 14;

    /**
     * drawPubu and the range helpers only ever raise this value, so whatever it holds when
     * drawPubu starts is a floor for the top of the scale.
     */
    float maxValue2 = 0F;// 该股票在屏幕数据内的最大值
    /**
     * The range helpers only ever lower this value, so whatever it holds on entry is a ceiling for
     * the bottom of the scale.
     */
    float minValue2 = 0F;// 该股票在屏幕数据内的最小值
    /**
     * drawPubu adds this to the label baseline and passes the sum to computeYOffset to get the y
     * at which the highest value is drawn.
     */
    private int topMargin;// 坐标间隔

	/**
	 * 主图BOLL上轨最小值
	 * @param arrList
	 * @param from
	 * @param to
	 * @return
	 */
	private float minBollUpper(Kline_53BOLL arrList, int from, int to) {
		// Returns the smallest upper-band value below minValue2 over indices from to to - 1,
		// skipping points whose middle band is 0. A null object gives 0; an empty range or no
		// smaller value gives minValue2. Example: minValue2 10, uppers 9 and 11 with non-zero
		// middles gives 9.
		if (arrList == null) return 0F;

		float min = minValue2;
		for (int i = from; i < to; i++) {
			if (min > arrList.getUpper(i) && arrList.getMiddle(i) != 0) {
				min = (float) arrList.getUpper(i);
			}
		}

		return min;
	}

	/**
	 * 主图BOLL中轨最大值
	 * @param arrList
	 * @param from
	 * @param to
	 * @return
	 */
	private float maxBollUpper2(Kline_53BOLL arrList, int from, int to) {
		// Returns the largest middle-band value above maxValue2 over indices from to to - 1, with
		// no zero filter. A null object gives 0; if no middle value exceeds maxValue2, the result
		// is maxValue2 itself.
		if (arrList == null) return 0F;

		float max = maxValue2;
		for (int i = from; i < to; i++) {
			if (max < arrList.getMiddle(i)) {
				max = (float) arrList.getMiddle(i);
			}
		}

		return max;
	}

	/**
	 * 主图BOLL中轨最小值
	 * @param arrList
	 * @param from
	 * @param to
	 * @return
	 */
	private float minBollMiddle(Kline_53BOLL arrList, int from, int to) {
		// Returns the smallest non-zero middle-band value below minValue2 over indices from to to
		// - 1. A null object gives 0, and with no qualifying point minValue2 comes back unchanged.
		if (arrList == null) return 0F;

		float min = minValue2;
		for (int i = from; i < to; i++) {
			if (min > arrList.getMiddle(i) && arrList.getMiddle(i) != 0) {
				min = (float) arrList.getMiddle(i);
			}
		}

		return min;
	}

	/**
	 * 主图BOLL下轨最大值
	 * @param arrList
	 * @param from
	 * @param to
	 * @return
	 */
	private float maxBollLower(Kline_53BOLL arrList, int from, int to) {
		// Returns the largest lower-band value above maxValue2 over indices from to to - 1. A null
		// object gives 0, and otherwise the result never falls below maxValue2.
		if (arrList == null) return 0F;

		float max = maxValue2;
		for (int i = from; i < to; i++) {
			if (max < arrList.getLower(i)) {
				max = (float) arrList.getLower(i);
			}
		}

		return max;
	}

	/**
	 * 主图BOLL下轨最小值
	 * @param arrList
	 * @param from
	 * @param to
	 * @return
	 */

	private float minBollLower(Kline_53BOLL arrList, int from, int to) {
		// Returns the smallest lower-band value below minValue2, counting only points whose middle
		// band is non-zero. A null object gives 0.
		if (arrList == null) return 0F;
		float min = minValue2;
		for (int i = from; i < to; i++) {
			if (min > arrList.getLower(i) && arrList.getMiddle(i) != 0) {
				min = (float) arrList.getLower(i);
			}
		}

		return min;
	}

    /**
     * @描述 瀑布线
     * @param x
     * @param y
     * @param right
     * @param height
     * @param canvas
     * @param paint
     */

    private void drawPubu(int x, int y, int right, int height, Canvas canvas, Paint paint) {
        // x and y are the left edge and text baseline of the first label row. The second and third
        // labels wrap against right, and height is turned into the line area height by
        // computePanelHeight.
        int cx = x; // 线的显示从左到右偏移
        int cy = y;

        // Each configured id is both a key into indicatorValues and the number printed in its
        // label. An id of 0 keeps its latest value at 0 and leaves the bounds alone.
        int id1 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu1");
        int id2 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu2");
        int id3 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu3");
        int id4 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu4");
        int id5 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu5");
        int id6 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu6");
        //文字颜色设置
        paint.setColor( ColorUtils.getLineColor(0));
        //去除锯齿
        paint.setAntiAlias(true);
        // Paint settings are set once here. Each label and each segment later changes only the
        // colour (and the stroke width for segments), so all text shares this size and left
        // alignment.
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (!leftAligned) cx = x +scrollOffset;

        // 计算当前页面各条瀑布线的最新值，以及最高值和最低值
        float id1Value = 0,id2Value = 0,id3Value = 0,id4Value = 0,id5Value = 0,id6Value = 0; // 存储当前页面最后一个值
        long bk = System.currentTimeMillis();

        if (null != klineItems && klineItems.size() > 0) {
            // position starts at getLastIndex() and is only ever lowered. Each list shorter than
            // position clamps it to that list's last index, and the lowered value carries over to
            // the later ids. Example: position 120 with a first list of size 100 becomes 99, and
            // every later list is read at 99 even if it is longer.
            int position = getLastIndex();

            HsConfiguration.getInstance().getRuntimeConfig();

            // If any of the six ids has no entry in indicatorValues, the method returns at that
            // check and draws neither labels nor lines. Passing all six checks is what lets the
            // drawing loop call get on every id without a containsKey test.
            long fk = System.currentTimeMillis();

            //ma1
            if (!indicatorValues.containsKey(id1)) return;
            if(position >= indicatorValues.get(id1).size()) {
                position = indicatorValues.get(id1).size()-1;
            }
            // For an enabled, non-zero id, the value at position becomes the label value. The
            // visible window's max and min of that series then widen maxValue2 and minValue2 so
            // its line fits the scale.
            if (!isIndicatorEnabled(id1) || id1 == 0) {
                id1Value = 0;
            } else {
                id1Value = (float) indicatorValues.get(id1).get(position).doubleValue();
                // startIndex may be -1; maxValueInRange clamps a negative start to 0, so the scan
                // still begins at the first item.
                float max = maxValueInRange(id1, startIndex, startIndex + visibleCount);
                float min = minValueInRange(id1, startIndex, startIndex + visibleCount);
                if (max > maxValue2) maxValue2 = max;
                if (min < minValue2) minValue2 = min;
            }

            //ma2
            if (!indicatorValues.containsKey(id2)) return;
            if(position >= indicatorValues.get(id2).size()) {
                position = indicatorValues.get(id2).size()-1;
            }
            // The same clamp, value read and bound widening repeat for the second through sixth
            // ids. They differ only in which list and variable they touch.
            if (!isIndicatorEnabled(id2)|| id2 == 0) {
                id2Value = 0;
            } else {
                id2Value = (float) indicatorValues.get(id2).get(position).doubleValue();
                float ma2 = maxValueInRange(id2, startIndex, startIndex + visibleCount);
                float ma_min2 = minValueInRange(id2, startIndex, startIndex + visibleCount);
                // 组装比较数据
                if (ma2 > maxValue2)
                    maxValue2 = ma2;
                if (ma_min2 < minValue2)
                    minValue2 = ma_min2;
            }

            //ma3
            if (!indicatorValues.containsKey(id3)) return;
            if(position >= indicatorValues.get(id3).size()) {
                position = indicatorValues.get(id3).size()-1;
            }
            if (!isIndicatorEnabled(id3) || id3 == 0) {
                id3Value = 0;
            } else {
                id3Value = (float) indicatorValues.get(id3).get(position).doubleValue();
                float ma3 = maxValueInRange(id3, startIndex, startIndex + visibleCount);
                float ma_min3 = minValueInRange(id3, startIndex, startIndex + visibleCount);
                // 组装比较数据
                if (ma3 > maxValue2)
                    maxValue2 = ma3;
                if (ma_min3 < minValue2)
                    minValue2 = ma_min3;
            }

            //ma4
            if (!indicatorValues.containsKey(id4)) return;
            if(position >= indicatorValues.get(id4).size()) {
                position = indicatorValues.get(id4).size()-1;
            }
            if (!isIndicatorEnabled(id4) || id4 == 0) {
                id4Value = 0;
            } else {
                id4Value = (float) indicatorValues.get(id4).get(position).doubleValue();
                float ma4 = maxValueInRange(id4, startIndex, startIndex + visibleCount);
                float ma_min4 = minValueInRange(id4, startIndex, startIndex + visibleCount);
                // 组装比较数据
                if (ma4 > maxValue2)
                    maxValue2 = ma4;
                if (ma_min4 < minValue2)
                    minValue2 = ma_min4;
            }

            //ma5
            if (!indicatorValues.containsKey(id5)) return;
            if(position >= indicatorValues.get(id5).size()) {
                position = indicatorValues.get(id5).size()-1;
            }
            if (!isIndicatorEnabled(id5) || id5 == 0) {
                id5Value = 0;
            } else {
                id5Value = (float) indicatorValues.get(id5).get(position).doubleValue();
                float ma5 = maxValueInRange(id5, startIndex, startIndex + visibleCount);
                float ma_min5 = minValueInRange(id5, startIndex, startIndex + visibleCount);
                // 组装比较数据
                if (ma5 > maxValue2)
                    maxValue2 = ma5;
                if (ma_min5 < minValue2)
                    minValue2 = ma_min5;
            }

            //ma6
            if (!indicatorValues.containsKey(id6)) return;
            if(position >= indicatorValues.get(id6).size()) {
                position = indicatorValues.get(id6).size()-1;
            }
            if (!isIndicatorEnabled(id6) || id6 == 0) {
                id6Value = 0;
            } else {
                id6Value = (float) indicatorValues.get(id6).get(position).doubleValue();
                float ma6 = maxValueInRange(id6, startIndex, startIndex + visibleCount);
                float ma_min6 = minValueInRange(id6, startIndex, startIndex + visibleCount);
                // 组装比较数据
                if (ma6 > maxValue2)
                    maxValue2 = ma6;
                if (ma_min6 < minValue2)
                    minValue2 = ma_min6;
            }

        }

        // The label numbers use the stock's own decimal format, so the digits shown follow its
        // price precision.
        DecimalFormat numberFormat = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
        // With all six ids at 0, only a single label listing the ids is drawn, and no line is
        // plotted.
        if (id1 == 0 && id2 == 0 && id3 == 0 && id4 == 0
                && id5 == 0 && id6 == 0) {
            paint.setColor( ColorUtils.getLineColor(0));
            canvas.drawText(
                    "PUBU" + "(" + id1 + "," + id2 + "," + id3 + "," + id4 + "," + id5 + ","+ id6+")",
                    cx, cy, paint);
        } else {

            // labelWidth is the running x offset of the next label on the current row. Each
            // label's width includes 12 pixels of padding after the text.
            float labelWidth = 0F;// 需要绘制的V值宽度，根据提示文本计算
            float labelWidthTmp = 0F;// 需要绘制的V值宽度，根据提示文本计算
            boolean isNewLine = false;

            // 设置指标名称和V值
            if (isIndicatorEnabled(id1)) {
                paint.setColor( ColorUtils.getLineColor(0));
                canvas.drawText("PUBU" + id1 + "  " + numberFormat.format(id1Value), cx, cy, paint);
                labelWidth += paint.measureText("PUBU" + id1 + "  "+ numberFormat.format(id1Value)) + 12;
            }
            if (isIndicatorEnabled(id2)) {
                paint.setColor( ColorUtils.getLineColor(1));
                labelWidthTmp = paint.measureText("PUBU" + id2 + "  "+ numberFormat.format(id2Value)) + 12;
                // A label that would pass right moves to a second row one font height lower and
                // starts again at cx. Example: cx 10, right 300, first label width 130 and second
                // 140 gives 280, so the second label stays on row one at x 140; a third of width
                // 100 gives 380 and starts row two at cx.
                if (cx + labelWidth + labelWidthTmp > right) {
                    // 换行则V值Y坐标向下移动一行
                    canvas.drawText("PUBU" + id2 + "  " + numberFormat.format(id2Value), cx, cy + Tool.getFontHeight(paint), paint);
                    labelWidth = labelWidthTmp;
                    isNewLine = true;
                } else {
                    canvas.drawText("PUBU" + id2 + "  " + numberFormat.format(id2Value), cx + labelWidth, cy,paint);
                    labelWidth += labelWidthTmp;
                }
            }
            if (isIndicatorEnabled(id3)) {
                paint.setColor( ColorUtils.getLineColor(2));
                labelWidthTmp = paint.measureText("PUBU" + id3 + "  "+ numberFormat.format(id3Value)) + 12;
                if (cx + labelWidth + labelWidthTmp > right) {
                    canvas.drawText("PUBU" + id3 + "  " + numberFormat.format(id3Value), cx, cy + Tool.getFontHeight(paint), paint);
                    labelWidth = labelWidthTmp;
                    isNewLine = true;
                } else {
                    // After any wrap, isNewLine keeps every later label that fits on the second
                    // row. A further overflow starts again at cx on that same second row.
                    if (isNewLine) {
                        canvas.drawText("PUBU" + id3 + "  " + numberFormat.format(id3Value), cx + labelWidth, cy + Tool.getFontHeight(paint), paint);
                    } else {
                        canvas.drawText("PUBU" + id3 + "  " + numberFormat.format(id3Value), cx + labelWidth, cy, paint);
                    }
                    labelWidth += labelWidthTmp;
                }
            }
            if (isIndicatorEnabled(id4)) {
                paint.setColor( ColorUtils.getLineColor(3));
                labelWidthTmp = paint.measureText("PUBU" + id4+ "  " + numberFormat.format(id4Value)) + 12;
                // From the fourth label on, the wrap test uses the view width from getWidth()
                // instead of the right argument.
                if (cx + labelWidth + labelWidthTmp > getWidth()) {
                    canvas.drawText("PUBU" + id4+ "  " + numberFormat.format(id4Value), cx, cy + Tool.getFontHeight(paint), paint);
                    labelWidth = labelWidthTmp;
                    isNewLine = true;
                } else {
                    if (isNewLine) {
                        canvas.drawText("PUBU" + id4 + "  " + numberFormat.format(id4Value), cx + labelWidth,  cy + Tool.getFontHeight(paint), paint);
                    } else {
                        canvas.drawText("PUBU" + id4 + "  " + numberFormat.format(id4Value), cx + labelWidth, cy, paint);
                    }
                    labelWidth += labelWidthTmp;
                }

            }
            if (isIndicatorEnabled(id5)) {
                paint.setColor( ColorUtils.getLineColor(4));
                labelWidthTmp = paint.measureText("PUBU" + id5 + "  "+ numberFormat.format(id5Value)) + 12;
                if (cx + labelWidth + labelWidthTmp > getWidth()) {
                    canvas.drawText("PUBU" + id5 + "  " + numberFormat.format(id5Value), cx, cy + Tool.getFontHeight(paint), paint);
                    labelWidth = labelWidthTmp;
                    isNewLine = true;
                } else {
                    if (isNewLine) {
                        canvas.drawText("PUBU" + id5 + "  " + numberFormat.format(id5Value), cx + labelWidth,cy + Tool.getFontHeight(paint), paint);
                    } else {
                        canvas.drawText("PUBU" + id5 + "  " + numberFormat.format(id5Value), cx + labelWidth,cy, paint);
                    }
                    labelWidth += labelWidthTmp;
                }


            }

            if (isIndicatorEnabled(id6)) {
                paint.setColor( ColorUtils.getLineColor(5));
                labelWidthTmp = paint.measureText("PUBU" + id6 + "  "+ numberFormat.format(id6Value)) + 12;
                // The sixth label does not update labelWidth because no label follows it.
                if (cx + labelWidth + labelWidthTmp > getWidth()) {
                    canvas.drawText("PUBU" + id6 + "  " + numberFormat.format(id6Value), cx, cy + Tool.getFontHeight(paint), paint);
                } else {
                    if (isNewLine) {
                        canvas.drawText("PUBU" + id6 + "  " + numberFormat.format(id6Value), cx + labelWidth,  cy + Tool.getFontHeight(paint), paint);
                    } else {
                        canvas.drawText("PUBU" + id6 + "  " + numberFormat.format(id6Value),cx + labelWidth, cy, paint);
                    }
                }
            }

            // These hold the current point's value for each line; after each step they are copied
            // into the idNStart variables as the left end of the next segment.
            float ma1 = 0;
            float ma2 = 0;
            float ma3 = 0;
            float ma4 = 0;
            float ma5 = 0;
            float ma6 = 0;

            // 开始从start遍历
            int start = startIndex;
            // A window start of -1 is read from index 0, but X is still measured from startIndex,
            // so points shift one slot right.
            if (start == -1) start = 0;
            // The line area spans from Y down to Y + layoutH; maxValue2 maps to Y and minValue2
            // maps to the bottom.
            int Y = computeYOffset(cy + topMargin);
            // 实际坐标高度
            int layoutH = computePanelHeight(height);

            float id1Start = 0F;
            float id2Start = 0F;
            float id3Start = 0F;
            float id4Start = 0F;
            float id5Start = 0F;
            float id6Start = 0F;


            // 遍历绘制六条瀑布线
            for (int i = start; i <  visibleCount+startIndex && i < klineItems.size(); i++) {
                // 计算横坐标位置
                float X = 0F;
                // X is the centre of the bar slot. Example: barWidth 5 gives a slot of 6, so the
                // fourth visible bar (i - startIndex = 3) sits at cx + 18 + 3 = cx + 21.
                X = cx + (barWidth + 1) * (i-startIndex) + (barWidth + 1) / 2;

                // 每条线取值，超出数据范围时取最后一个值
                int idx = i;
                // A single idx is shared by all six lists and clamped cumulatively. A short
                // earlier list therefore also pulls the later lines back to its last index.
                if (idx >= indicatorValues.get(id1).size())
                    idx =indicatorValues.get(id1).size()-1;
                ma1 = (float)indicatorValues.get(id1).get(idx).doubleValue();
                if (idx >= indicatorValues.get(id2).size()) idx =indicatorValues.get(id2).size()-1;
                ma2 = (float)indicatorValues.get(id2).get(idx).doubleValue();
                if (idx >= indicatorValues.get(id3).size()) idx =indicatorValues.get(id3).size()-1;
                ma3 = (float)indicatorValues.get(id3).get(idx).doubleValue();
                if (idx >= indicatorValues.get(id4).size()) idx =indicatorValues.get(id4).size()-1;
                ma4 = (float)indicatorValues.get(id4).get(idx).doubleValue();
                if (idx >= indicatorValues.get(id5).size()) idx =indicatorValues.get(id5).size()-1;
                ma5 = (float)indicatorValues.get(id5).get(idx).doubleValue();
                if (idx >= indicatorValues.get(id6).size()) idx =indicatorValues.get(id6).size()-1;
                ma6 = (float)indicatorValues.get(id6).get(idx).doubleValue();

                // The first window point only records starting values, and the ids 1 to 5 are
                // stored after the branch. When startIndex is -1 this branch never runs, and the
                // zero starts stop any segment on the first pass.
                if (i == startIndex) {
                    //第一个赋值--第二个点与第一个点成线
                    id6Start = ma6;

                } else {
                    // ma1
                    paint.setStrokeWidth(2f);
                    // A segment joins the previous slot centre to this one and is skipped when
                    // either end is 0, leaving a gap. Its y is Y + layoutH * (maxValue2 - v) /
                    // (maxValue2 - minValue2); for example, max 12, min 8, layoutH 200 and v 10
                    // give Y + 100.
                    if (isIndicatorEnabled(id1) && 0 != id1Start
                            && 0 != ma1) {
                        paint.setColor( ColorUtils.getLineColor(0));

                        canvas.drawLine(
                                X - (barWidth + 1),
                                (int) (Y+ (layoutH
                                        * (maxValue2 - id1Start) /(maxValue2- minValue2))),
                                X,
                                (int) (Y+(layoutH
                                        * (maxValue2 - ma1) / (maxValue2 - minValue2))),
                                paint);
                    }

                    if (isIndicatorEnabled(id2) && 0 != id2Start
                            && 0 != ma2) {
                        paint.setColor( ColorUtils.getLineColor(1));
                        canvas.drawLine(
                                X - (barWidth + 1),
                                (int) (Y+ (layoutH
                                        * (maxValue2 - id2Start) /(maxValue2- minValue2))),
                                X,
                                (int) (Y+(layoutH
                                        * (maxValue2 - ma2) / (maxValue2 - minValue2))),
                                paint);
                    }
                    if (isIndicatorEnabled(id3) && 0 != id3Start
                            && 0 != ma3) {
                        paint.setColor( ColorUtils.getLineColor(2));

                        canvas.drawLine(
                                X - (barWidth + 1),
                                (int) (Y+ (layoutH
                                        * (maxValue2 - id3Start) /(maxValue2- minValue2))),
                                X,
                                (int) (Y+(layoutH
                                        * (maxValue2 - ma3) / (maxValue2 - minValue2))),
                                paint);
                    }
                    if (isIndicatorEnabled(id4)) {
                        if (0 != id4Start
                                && 0 != ma4) {
                            paint.setColor( ColorUtils.getLineColor(3));

                            canvas.drawLine(
                                    X - (barWidth + 1),
                                    (int) (Y+ (layoutH
                                            * (maxValue2 - id4Start) /(maxValue2- minValue2))),
                                    X,
                                    (int) (Y+(layoutH
                                            * (maxValue2 - ma4) / (maxValue2 - minValue2))),
                                    paint);
                        }
                    } else {
                        ma4 = id4Start;
                    }
                    if (isIndicatorEnabled(id5)) {
                        if (0 != id5Start
                                && 0 != ma5) {
                            paint.setColor( ColorUtils.getLineColor(4));

                            canvas.drawLine(
                                    X - (barWidth + 1),
                                    (int) (Y+ (layoutH
                                            * (maxValue2 - id5Start) /(maxValue2- minValue2))),
                                    X,
                                    (int) (Y+(layoutH
                                            * (maxValue2 - ma5) / (maxValue2 - minValue2))),
                                    paint);
                        }
                    } else {
                        ma5 = id5Start;
                    }
                    if (isIndicatorEnabled(id6)) {
                        if (0 != id6Start
                                && 0 != ma6) {
                            paint.setColor( ColorUtils.getLineColor(5));

                            canvas.drawLine(
                                    X - (barWidth + 1),
                                    (int) (Y+ (layoutH
                                            * (maxValue2 - id6Start) /(maxValue2- minValue2))),
                                    X,
                                    (int) (Y+(layoutH
                                            * (maxValue2 - ma6) / (maxValue2 - minValue2))),
                                    paint);
                        }
                        id6Start = ma6;
                    }
                }
                id1Start = ma1;
                id2Start = ma2;
                id4Start = ma4;
                id5Start = ma5;
                id3Start = ma3;



            }
        }


    }

    /**
     * 范围内的最大值
     *
     * @param from
     *            开始位置
     * @param to
     *            结束位置
     * @return
     */
    private float maxValueInRange(int ma, int from, int to) {
        //线属性
        ArrayList<Double> arrList = indicatorValues.get(ma);
        // A missing list gives 0. Otherwise the scan covers max(from, 0) up to the smaller of to
        // and the list size, and starts from maxValue2, so the result is never below it. Example:
        // maxValue2 10 with values 8, 12 and 11 gives 12.
        if (arrList == null) return 0F;

        float max = maxValue2;
        for (int i = Math.max(from, 0); i < to && i < arrList.size(); i++) {
            if (max < arrList.get(i)) {
                if (i > -1) {
                    max = arrList.get(i).floatValue();
                }
            }

        }
        // With an empty window or no value above maxValue2, this is maxValue2 unchanged.
        return max;
    }

    /**
     * 范围内的最小值
     *
     * @param from
     *            开始位置
     * @param to
     *            结束位置
     * @return
     */
    private float minValueInRange(int ma, int from, int to) {
        //线属性
        ArrayList<Double> arrList = indicatorValues.get(ma);
        // A missing list gives 0. The scan starts from minValue2 and accepts only positive values
        // below it, so zero and negative entries never lower the bound. If minValue2 is 0 or less,
        // no value can replace it.
        if (arrList == null) return 0F;

        float min = minValue2;
        for (int i = Math.max(from, 0); i < to && i < arrList.size(); i++) {
            if (min > arrList.get(i)) {
                if (i > -1) {
                    if(arrList.get(i) > 0) {
                        min = arrList.get(i).floatValue();
                    }
                }
            }
        }
        // Example: minValue2 10 with values 0, 7 and 9 gives 7, because the 0 is skipped.
        return min;
    }


}
