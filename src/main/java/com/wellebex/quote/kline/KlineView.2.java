/*
 * Draws a candlestick chart view with a price chart, one lower area and a crosshair detail box.
 * onDraw splits the height between the price chart and a lower area that holds either volume or a
 * technical indicator, chosen by enableOverlay. It then draws the frame, the indicator overlay,
 * the price chart, the lower chart and the time labels. If a bar is selected, it finally draws a
 * crosshair and info box for that bar. The visible window starts at startIndex in klineItems, and
 * selectedIndex2 is a 1-based position inside that window. drawIndicators sets startIndex on first
 * use and sets the price range maxValue2/minValue2, which the crosshair then reuses, so it has to
 * run first.
 */
package com.wellebex.quote.kline;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.business.hswidget.ShapeDrawer;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.ColligateComponent;

import java.util.ArrayList;
import java.util.List;

public class KlineView extends View implements ColligateComponent,
		IBSUpdateView {

	public static final String OPEN_PRICE_KEY = "openPrice";
	public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
	public static final String MAX_PRICE_KEY = "maxPrice";
	public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
	public static final String PREV_CLOSE_PRICE_KEY = "prevClosePrice";
	public static final String CLOSE_PRICE_KEY = "closePrice";
	
	public static final String RANGE_KEY = "range";

	private Stock stock;

	/**
	 * Labels for time, open, high, low, close, change percent, volume and amount; drawCrossInfo
	 * reads only indexes 1, 2, 3, 4 and 6.
	 */
	private static final String[] COLUMN_LABELS = { "时间", "开盘", "最高", "最低",
		"收盘", "涨跌幅", "成交量", "成交额" };
	public static final int SPECIAL_CODE_9999 = 9999;
	public static final int SPECIAL_CODE_9998 = 9998;
	/**
	 * Set as the what code of the message that drawCrossInfo posts to callbackHandler.
	 */
	public static final int ID_9997 = 9997;
	public static final int SPECIAL_CODE_9996 = 9996;
	public static final int ID_9995 = 9995;
	public static final int SPECIAL_CODE_9994 = 9994;
	public static final Typeface REGULAR_TYPEFACE = Typeface.create(
			Typeface.DEFAULT, Typeface.NORMAL);
	/**
	 * Case label for the first entry of the active indicator list in drawIndicators.
	 */
	public static final int CHART_STYLE_0 = 0;
	
	public static final int CHART_STYLE_2 = 2;
	public static final int CHART_STYLE_3 = 3;
	
	/**
	 * SHAPE makes onDraw paint shapeDrawer over the price chart, but only in landscape and only
	 * when a drawer is set.
	 */
	public enum PaintType {
		NORMAL, SHAPE
	}

	/**
	 * Static, so setKlineType changes it for every instance; getKlineValue compares it with 16,
	 * 128 and 144.
	 */
	public static int DEFAULT_SUB_INDEX = 6;
	/**
	 * When false, the shape overlay clip starts scrollOffset pixels from the left edge.
	 */
	public boolean leftAligned = true;
	Paint paint = new Paint();
	private ShapeDrawer shapeDrawer;
	/**
	 * True keeps the volume height and zeroes the secondary height; false does the reverse, so
	 * only one lower area gets space.
	 */
	private boolean enableOverlay = true;
	private int scrollOffset = 0;
	private PaintType paintType = PaintType.NORMAL;

	private float charWidth;

	private float subChartX, subChartY;

	/**
	 * Number of bar slots that fit, chartWidth2 / (barWidth + 1); for example 360 / 6 gives 60.
	 */
	private int visibleCount;

	/**
	 * Passed to drawIndicators as i; its value modulo the number of enabled indicators picks which
	 * one is drawn.
	 */
	int startIndex2 = 0;
	
	/**
	 * Each flag is expected to be 0 or 1: their sum is the indicator count, and a value of exactly
	 * 1 adds the name to the list.
	 */
	int maEnabled, expmaEnabled, sarEnabled, bollEnabled,
			pubuEnabled, zscyEnabled;

	private QuoteKlinePacket klinePacket;

	String currentIndicator = "";

	/**
	 * 1-based position of the selected bar within the visible window; 0 means nothing is selected.
	 */
	public int selectedIndex2;

	List<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();

	private boolean darkBackground = true;
	/**
	 * Each bar takes a slot of barWidth + 1 pixels, so there is one pixel of gap.
	 */
	float barWidth = 5, mainChartBottom, subChartBottom;
	/**
	 * -1 means not yet positioned; drawIndicators then scrolls to the newest items.
	 */
	int startIndex = -1;
	private float anchorX = 0;

	private int chartWidth2, textHeight, chartHeight, indicatorSpacing,
			topMargin, volumeHeight, secondaryHeight, timeAxisHeight;

	private int textSize = 14, labelTextSize = 30, dataWidth = 80;

	private boolean drawDisabled = false;
	/**
	 * Price range used to map prices to y; the crosshair and the overlays depend on it.
	 */
	float maxValue2 = 0, minValue2 = 0;

	private String crossPriceText;
	private Bitmap backBitmap;
	private float crossBoxX;
	private int crossBoxY;
	private int crossBoxWidth;
	private int crossBoxHeight;
	private Handler callbackHandler;
	private boolean isLandscape = false;
	/**
	 * drawCrossInfo places the info box on the side away from this x.
	 */
	float lastX = 0;

	@Override
	protected void onDraw(Canvas canvas) {
		// When drawDisabled is set, nothing beyond the base view is painted.
		super.onDraw(canvas);
		if (drawDisabled) {
			return;
		}
		// Null lists and packets are replaced so later size() and getter calls have an object to
		// work on.
		if (klineItems == null) {
			klineItems = new ArrayList<StockKline.Item>();
		}
		if (klinePacket == null) {
			klinePacket = new QuoteKlinePacket();
		}
		int width = getWidth();
		// Leaves 40 px at the right outside the chart width.
		chartWidth2 = width - 40;
		// The time axis is given no height, so it takes no space in the layout sums below.
		timeAxisHeight = 0;
		paint.setTextSize(textSize);
		paint.setTypeface(REGULAR_TYPEFACE);
		paint.setAntiAlias(true);
		drawFrame(canvas, paint, 0, 0, width, getHeight());

		// the price chart takes 320/566 of the free height, the lower area 120/566
		int contentHeight = getHeight() - topMargin - indicatorSpacing
				- timeAxisHeight;
		// Integer math: with getHeight 600, topMargin 20 and indicatorSpacing 14, contentHeight is
		// 566, the lower area 120 and the price chart 320.
		secondaryHeight = contentHeight * 120 / 566;
		volumeHeight = secondaryHeight;
		if (enableOverlay) {
			secondaryHeight = 0;
		} else {
			volumeHeight = 0;
		}
		chartHeight = contentHeight * 320 / 566;
		mainChartBottom = topMargin + chartHeight;
		// Must run before the crosshair code, because it fixes startIndex and the price range.
		drawIndicators(startIndex2, 0, 0, canvas);
		drawGrid(0, topMargin, canvas);
		subChartBottom = mainChartBottom + volumeHeight;
		drawLowerChart(0, 0, width, canvas);
		// Records the top-left of the lower indicator area, only when it is the secondary chart.
		if (!enableOverlay) {
			subChartX = 0;
			subChartY = topMargin + chartHeight + indicatorSpacing
					+ volumeHeight + timeAxisHeight;
		}
		drawTechIndicator(0, topMargin + chartHeight + indicatorSpacing
				+ volumeHeight + timeAxisHeight, width, volumeHeight, canvas,
				paint);
		drawTimeLabels(0, textHeight + chartHeight + volumeHeight, width,
				timeAxisHeight, canvas, paint);

		// Checks that the selected item startIndex + selectedIndex2 - 1 exists before reading it.
		if (selectedIndex2 > 0 && startIndex + selectedIndex2 - 1 < klineItems.size()) {
			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			// Centre of the selected slot; selectedIndex2 3 with barWidth 5 gives 2 * 6 + 3 = 15.
			float crossX = (int) ((selectedIndex2 - 1) * (barWidth + 1.0F) + (barWidth + 1.0F) / 2.0F);
			anchorX = crossX;
			paint.setStrokeWidth(1.0F);
			canvas.drawLine(crossX, topMargin + 1, crossX, getHeight(), paint);
			float closePrice = (float) klineItems.get(
					startIndex + selectedIndex2 - 1).getClosePrice();
			// Linear map with maxValue2 at topMargin and minValue2 at the chart bottom; max 11,
			// min 9, close 10, chartHeight 320 and topMargin 20 give y 180.
			int crossY = (int) (topMargin + chartHeight
					* (maxValue2 - closePrice) / (maxValue2 - minValue2));
			canvas.drawLine(1, crossY, width - 2, crossY, paint);
			// The marker bitmap is centred on the crosshair point, and its box is kept in fields.
			backBitmap = getGrayPointBitmap();
			crossBoxX = anchorX - backBitmap.getWidth() / 2.0F;
			crossBoxY = crossY - backBitmap.getHeight() / 2;
			crossBoxWidth = backBitmap.getWidth();
			crossBoxHeight = backBitmap.getHeight();
			canvas.drawBitmap(backBitmap, anchorX - backBitmap.getWidth()
					/ 2.0F, crossY - backBitmap.getHeight() / 2.0F, paint);
			if (crossY < topMargin) {
				int clampedY = topMargin;
			}
			// Formats the price with the stock's own price format, so stock must be set by this
			// point.
			crossPriceText = QuoteSimpleInitPacket.getPriceFormat(
					stock.getCodeInfo()).format(closePrice);
		}
		// Cross info needs both a selection and a loaded item at the selected position.
		if (selectedIndex2 != 0 && klineItems.size() > 0
				&& startIndex + selectedIndex2 - 1 < klineItems.size()) {
			drawCrossInfo(canvas, selectedIndex2);
		}
		// save/restore keeps the clip from affecting anything drawn later. The right edge is right
		// + left, so with width 400 and offset 30 the clip is 30 to 400.
		if (paintType == PaintType.SHAPE && shapeDrawer != null && isLandscape) {
			float left = 0;
			float top = topMargin;
			float right = width;
			float height = chartHeight;
			if (!leftAligned) {
				float offset = scrollOffset;
				left += offset;
				right -= offset;
			}
			canvas.save();
			canvas.clipRect(left, top, right + left, height + top);
			shapeDrawer.draw(canvas);
			canvas.restore();
		}
	}

	/**
	 * Writes the static field, so the choice applies to all instances.
	 */
	public void setKlineType(short klineType) {
		DEFAULT_SUB_INDEX = klineType;
	}

	/**
	 * Special codes with type 16, 128 or 144 read the alternate price from klinePacket; all others
	 * read the close price at the same index.
	 */
	private float getKlineValue(int selectedIndex2) {

		if (Tool.isSpecialKlineCode(stock.getCodeInfo())
				&& (DEFAULT_SUB_INDEX == 16
						|| DEFAULT_SUB_INDEX == 128 || DEFAULT_SUB_INDEX == 144)) {
			return klinePacket.getAlternatePrice(selectedIndex2);
		} else {
			return klinePacket.getClosePrice(selectedIndex2);

		}
	}

	/**
	 * Returns the change in percent against the previous close, or against the bar's own open for
	 * position 0. For a previous close of 10 and a close of 10.5: 10000 * 1.05 - 10000 = 500, then
	 * / 100 gives 5.0. Out-of-range positions and a non-positive previous close give 0.
	 */
	public double getChangePercent(int position) {
		double result = 0D;
		if (position >= 0 && position < klineItems.size()) {
			if (position > 0
					&& !(klineItems.get(position - 1).getClosePrice() <= 0)) {
				result = 10000.0
						* klineItems.get(position).getClosePrice()
						/ klineItems.get(position - 1).getClosePrice()
						- 10000.0;
			} else if (position == 0) {
				result = 10000.0
						* klineItems.get(position).getClosePrice()
						/ klineItems.get(position).getOpenPrice()
						- 10000.0;
			}
			result /= 100;
		}
		return result;
	}

	/**
	 * Names are listed in the fixed order ZSCY_K, MA, EXPMA, SAR, BOLL, PUBU, and only the one at
	 * i % count is drawn. With MA, SAR and BOLL enabled and i 4, 4 % 3 = 1 selects SAR. Each case
	 * tests only the names that can sit at that position.
	 */
	public void drawIndicators(int i, int startX, int startY, Canvas canvas) {
		int count = maEnabled + expmaEnabled + sarEnabled + bollEnabled
				+ pubuEnabled + zscyEnabled;
		List<String> slist = new ArrayList<String>();

		if (zscyEnabled == 1) {
			slist.add("ZSCY_K");
		}

		if (maEnabled == 1) {
			slist.add("MA");
		}
		if (expmaEnabled == 1) {
			slist.add("EXPMA");
		}
		if (sarEnabled == 1) {
			slist.add("SAR");
		}
		if (bollEnabled == 1) {
			slist.add("BOLL");
		}
		if (pubuEnabled == 1) {
			slist.add("PUBU");
		}

		visibleCount = (int) (chartWidth2 / (barWidth + 1));
		// Only when unset: 200 items with 60 visible give startIndex 140, and 40 items give 0.
		if (-1 == startIndex) {
			if ((klineItems.size() - visibleCount) > 0) {
				startIndex = klineItems.size() - visibleCount;
			} else {
				startIndex = 0;
			}
		}

		// The range is taken before any overlay draws, so overlays and the crosshair share it.
		maxValue2 = getMaxPrice();
		minValue2 = getMinPrice();
		// With no enabled indicator, nothing is drawn here and currentIndicator keeps its previous
		// value.
		if (count > 0) {
			switch (i % count) {
			case CHART_STYLE_0:
				if ("MA".equals(slist.get(0))) {
					currentIndicator = "MA";
					// The MA legend is two text lines tall, centred vertically in the top margin
					// band.
					drawMaIndicators(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							textHeight * 2, canvas, paint);

				}
				if ("EXPMA".equals(slist.get(0))) {
					currentIndicator = "EXPMA";
					drawEmaIndicator(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);

				}
				if ("SAR".equals(slist.get(0))) {

					currentIndicator = "SAR";
					drawSarIndicator(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);

				}

				if ("BOLL".equals(slist.get(0))) {

					currentIndicator = "BOLL";
					drawBoll(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);

				}

				if ("PUBU".equals(slist.get(0))) {

					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2)
							/ 2, chartWidth2, chartHeight, canvas, paint);
				}

				if ("ZSCY_K".equals(slist.get(0))) {

					// Only records the name; ZSCY_K is drawn after the price chart below.
					currentIndicator = "ZSCY_K";

				}
				break;

			case 1:

				if ("MA".equals(slist.get(1))) {

					currentIndicator = "MA";
					drawMaIndicators(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							textHeight * 2, canvas, paint);

				}

				if ("EXPMA".equals(slist.get(1))) {

					currentIndicator = "EXPMA";
					drawEmaIndicator(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);

				}
				if ("SAR".equals(slist.get(1))) {

					currentIndicator = "SAR";
					drawSarIndicator(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);

				}

				if ("BOLL".equals(slist.get(1))) {

					drawBoll(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);

				}

				if ("PUBU".equals(slist.get(1))) {

					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
				}

				break;
			case 2:

				if ("EXPMA".equals(slist.get(2))) {
					
					currentIndicator = "EXPMA";
					drawEmaIndicator(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				if ("SAR".equals(slist.get(2))) {
					
					currentIndicator = "SAR";
					drawSarIndicator(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				
				if ("BOLL".equals(slist.get(2))) {
					
					currentIndicator = "BOLL";
					drawBoll(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				
				if ("PUBU".equals(slist.get(2))) {
					
					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
				}
				
				break;
			case 3:
				
				if ("SAR".equals(slist.get(3))) {
					
					currentIndicator = "SAR";
					drawSarIndicator(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				
				if ("BOLL".equals(slist.get(3))) {
					
					currentIndicator = "BOLL";
					drawBoll(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				
				if ("PUBU".equals(slist.get(3))) {
					
					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
				}
				
				break;
			case 4:
				
				if ("BOLL".equals(slist.get(4))) {
					
					currentIndicator = "BOLL";
					drawBoll(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				
				if ("PUBU".equals(slist.get(4))) {
					
					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
				}
				
				break;
			case 5:
				
				if ("PUBU".equals(slist.get(5))) {
					
					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
				}
				
				break;

			default:
				break;
			}
		}
		// For ZSCY_K the range is recomputed before the price chart, and the indicator is painted
		// after it so it lies on top.
		if("ZSCY_K".equals(currentIndicator)){
			updateValueRange();
		}
		// Passes the active list position, or -1 when no indicator is enabled.
		drawPriceChart(startX, startY + topMargin, chartWidth2, chartHeight,
				canvas, paint, count > 0 ? i % count : -1, slist);
		
		if("ZSCY_K".equals(currentIndicator)){
			drawZscyIndicator2(startX, startY + (topMargin - textHeight * 2)
					/ 2, chartWidth2, chartHeight, canvas, paint);
		}
	}

	/**
	 * Draws only when callbackHandler is set. Rows are hi = textHeight * 2 + 5 apart, and the box
	 * is about 16 rows tall.
	 */
	private void drawCrossInfo(Canvas canvas, int i) {

		if (null != callbackHandler) {

			Message message = new Message();
			for (int index = startIndex + i - 1; index >= klineItems.size(); index--)
				;

			int hi = textHeight * 2 + 5;
			int y1 = topMargin + 1;
			int y2 = hi * 16 + 4;

			// the info box is placed on the side away from the touch point
			int x1 = 3;

			// The box is dataWidth + 7 chars wide. With 80 + 7 * 20 = 220 and chartWidth2 600, a
			// touch at x 100 moves it to 377..600; a touch near the right keeps it at 3..220.
			int x2 = (int) (dataWidth + charWidth * 7);

			if(lastX < (dataWidth + charWidth * 7)){
				x1 = (int) (chartWidth2 - (dataWidth + charWidth * 7) - 3);
				x2 = chartWidth2;
			} else if(lastX > (chartWidth2 - (dataWidth + charWidth * 7))){
				x2 = (int) (dataWidth + charWidth * 7);
				x1 = 3;
			}

			paint.setColor(ColorUtils.getCrossInfoBackgroundColor());
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(x1, y1, x2, y2 + 3, paint);

			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2);
			canvas.drawRect(x1, topMargin, x2, y2 + 4, paint);

			paint.setStrokeWidth(1);

			paint.setStyle(Paint.Style.FILL);

			float klineValueTemp;

			// Reference price: the first item's own open, otherwise the previous close. It colours
			// the high, low, close and change rows.
			if ((startIndex + i - 1) == 0) {
				klineValueTemp = (float) klineItems.get(startIndex + i - 1)
						.getOpenPrice();
			} else {
				klineValueTemp = (float) klineItems.get(startIndex + i - 2)
						.getClosePrice();
			}
			message.what = ID_9997;
			
			// Joins the date with the time padded to four digits, so time 930 becomes date + 0930
			// and time 5 becomes date + 0005; time 0 gives the date alone.
			long klineTime = klineItems.get(startIndex + i - 1).getTime();
			String klineTimeStr;
			if (klineTime == 0) {
				klineTimeStr = klineItems.get(startIndex + i - 1).getDate() + "";
				klineTimeStr = formatDateString(klineTimeStr);
			} else if (klineTime < 1000) {
				if (klineTime < 100) {
					if (klineTime < 10) {
						klineTimeStr = klineItems.get(startIndex + i - 1)
								.getDate()
								+ "000" + klineTime;
						klineTimeStr = formatDateString(klineTimeStr);
					} else {
						klineTimeStr = klineItems.get(startIndex + i - 1)
								.getDate()
								+ "00" + klineTime;
						klineTimeStr = formatDateString(klineTimeStr);
					}
				} else {
					klineTimeStr = klineItems.get(startIndex + i - 1).getDate()
							+ "0" + klineTime;
					klineTimeStr = formatDateString(klineTimeStr);
				}
			} else {
				klineTimeStr = klineItems.get(startIndex + i - 1).getDate()
						+ "" + klineTime;
				klineTimeStr = formatDateString(klineTimeStr);
			}

			paint.setTextAlign(Paint.Align.LEFT);

			paint.setColor(-16378);
			paint.setTextSize(labelTextSize);

			canvas.drawText(crossPriceText, x1 + 10, topMargin
					+ textHeight * 2 + 6, paint);

			paint.measureText(klineTimeStr);

			int yy2 = topMargin + textHeight * 2 + 6 + hi;

			// Strings over 8 chars switch to the smallest font; the size is reset after drawing.
			if (klineTimeStr.length() > 8) {

				paint.setTextSize(getResources().getDimensionPixelSize(
						R.dimen.font_smallest));
			}
			canvas.drawText(klineTimeStr, x1 + 10,
					yy2, paint);

			paint.setTextSize(labelTextSize);
			double v;

			// A zero open falls back to the previous close when a previous item exists.
			v = klineItems.get(startIndex + i - 1).getOpenPrice();

			if (Tool.isZero(v) && startIndex + i - 1 > 0) {
				v = klineItems.get(startIndex + i - 2).getClosePrice();
			}

			paint.setTextAlign(Paint.Align.LEFT);
			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			canvas.drawText(COLUMN_LABELS[1], x1 + 10,
					yy2 + hi, paint);

			String string = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo())
					.format(v);

			// The open is coloured against the same bar's close, not the reference price.
			paint.setColor(ColorUtils.getCompareColor(v,
					(float) klineItems.get(startIndex + i - 1)
							.getClosePrice()));

			canvas.drawText(string, x2 - paint.measureText(string) - 3, yy2
					+ hi * 2, paint);

			double highPrice = klineItems.get(startIndex + i - 1)
					.getHighPrice();

			double lowPrice = klineItems.get(startIndex + i - 1)
					.getLowPrice();
			// A zero high or low is replaced with the open value v.
			if (Tool.isZero(lowPrice)) {
				lowPrice = v;
			}

			if (Tool.isZero(highPrice)) {
				highPrice = v;
			}

			paint.setTextAlign(Paint.Align.LEFT);
			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			canvas.drawText(COLUMN_LABELS[2], x1 + 10,
					yy2 + hi * 3, paint);

			String string2 = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo())
					.format(highPrice);

			float xPosition = paint.measureText(string2);
			paint.setColor(ColorUtils.getCompareColor(highPrice, klineValueTemp));
			canvas.drawText(string2, x2 - xPosition - 3, yy2
					+ hi * 4, paint);
			paint.setTextAlign(Paint.Align.LEFT);

			paint.setColor(ColorUtils.getLabelTextColor());

			canvas.drawText(COLUMN_LABELS[3], x1 + 10,
					yy2 + hi * 5, paint);

			String string3 = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo())
					.format(lowPrice);

			float txw3 = paint.measureText(string3);
			paint.setColor(ColorUtils.getCompareColor(lowPrice, klineValueTemp));
			canvas.drawText(string3, x2 - txw3 - 3, yy2
					+ hi * 6, paint);

			paint.setTextAlign(Paint.Align.LEFT);

			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			canvas.drawText(COLUMN_LABELS[4], x1 + 10,
					yy2 + hi * 7, paint);

			float closeValue = (float) klineItems.get(startIndex + i - 1)
					.getClosePrice();

			String string4 = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo())
					.format(closeValue);
			paint.setColor(ColorUtils.getCompareColor(closeValue, klineValueTemp));

			canvas.drawText(string4, x2 - paint.measureText(string4) - 3, yy2
					+ hi * 8, paint);

			// Absolute change, close minus reference price; close 10.5 against 10 gives 0.5. It
			// keeps the close's colour.
			String strUpward;
			strUpward = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo())
					.format(closeValue - klineValueTemp);

			canvas.drawText(strUpward, x2 - paint.measureText(strUpward) - 3, yy2
					+ hi * 9, paint);

			double percent = getChangePercent(startIndex + i - 1);

			StringBuilder sb = new StringBuilder();
			// Only positive values get a plus sign.
			if (percent > 0) {
				sb.append("+");
			}
			sb.append(QuoteSimpleInitPacket.percentFormat.format(percent)).append("%");

			float txw6 = paint.measureText(sb.toString());

			paint.setColor(ColorUtils.getCompareColor(closeValue, klineValueTemp));
			canvas.drawText(sb.toString(), x2 - txw6 - 3, yy2
					+ hi * 10, paint);

			paint.setTextAlign(Paint.Align.LEFT);

			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			canvas.drawText(COLUMN_LABELS[6], x1 + 10,
					yy2 + hi * 11, paint);

			// Volume is shown as its raw number.
			String strVolume = klineItems.get(startIndex + i - 1).getVolume()
					+ "";
			float txw7 = paint.measureText(strVolume);
			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			canvas.drawText(strVolume, x2 - txw7 - 3, yy2 + hi * 12, paint);

			// The message carries only its what code.
			if (null != callbackHandler) {
				callbackHandler.sendMessage(message);
			}
		}
	}

	/**
	 * Turns an HHMM integer into "HH:MM": 930 gives "09:30", 5 gives "00:05", 45 gives "00:45" and
	 * 1455 gives "14:55". Zero, or five or more digits, gives an empty string.
	 */
	private String formatTime(long klineTime) {

		String timeStr = klineTime + "";

		if (klineTime == 0) {
			return "";
		} else if (timeStr.length() == 1) {
			return "00:0" + timeStr;
		} else if (timeStr.length() == 2) {
			return "00:" + timeStr.substring(0, 2);
		} else if (timeStr.length() == 3) {
			return "0" + timeStr.substring(0, 1) + ":"
					+ timeStr.substring(1, 3);
		} else if (timeStr.length() == 4) {
			return timeStr.substring(0, 2) + ":" + timeStr.substring(2, 4);

		} else {
			return "";
		}

	}

}
