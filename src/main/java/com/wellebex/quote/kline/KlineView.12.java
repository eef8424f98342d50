/*
 * Draws the lower indicator panels of a candlestick chart: DMA, ASI, VR and OBV lines, plus volume
 * bars with two volume moving-average lines. Each panel method does the same steps. It sets any
 * periods from the runtime config and builds the indicator from the shared klineItems list, or
 * reads klinePacket. It writes a title row with the value at getLastIndex(), scans the visible
 * window from startIndex to find the vertical scale, and joins each pair of neighbouring points
 * with a segment whose x steps by barWidth + 1. The layout fields (startIndex, visibleCount,
 * barWidth, textHeight, topPadding, topMargin, charWidth) are only read here, never written. Paint
 * settings carry over between calls, because each method sets only the colour, alignment, stroke
 * and size it needs.
 */
package com.wellebex.quote.kline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.List;

/**
 * A View that also acts as a ColligateComponent and an IBSUpdateView; the panel drawers below
 * share its layout fields and the same Paint passed in by the caller.
 */
public class KlineView extends View implements ColligateComponent,
		IBSUpdateView {

	/**
	 * Read only by drawVolumeBars to choose the volume unit label; when it is null the label keeps
	 * the default "手".
	 */
	private Stock stock;
	/**
	 * Used as a cursor: setIndex moves it to a row and getVolume/getCurrentVolume read that row,
	 * so every read must come after the setIndex for the wanted row.
	 */
	private QuoteKlinePacket klinePacket;
	public static final String CLOSE_PRICE_KEY2 = "closePrice";
	public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
	public static final String moneyColorKey = "moneyColor"; // 成交额颜色
	public static final String MONEY_KEY = "money";
	public static final String RANGE_KEY = "range";
	public static final String RANGE_COLOR_KEY = "rangeColor";
	public static final String MIN_PRICE_KEY = "minPrice";
	public static final String MIN_PRICE_COLOR_KEY = "minPriceColor";
	public static final int SPECIAL_CODE_9998 = 9998;
	public static final int SPECIAL_CODE_9999 = 9999;
	/**
	 * Computed once at class load by converting 1.2 dp to whole pixels.
	 */
	public static final int LINE_WIDTH = Tool.dpToPx(1.2f);

	public static final int CHART_STYLE_0 = 0;
	public static final int CHART_STYLE_1 = 1;
	/**
	 * 统计数值key
	 */
	public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
	/**
	 * 控制左对齐、右对齐
	 */
	public boolean leftAligned = true;
	/**
	 * Only drawVolumeBars reads this; when true it writes the volume unit label at the bottom-left
	 * of the bar area.
	 */
	private boolean fixedMode = false;

	/**
	 * 画图数据
	 */
	List<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();

	/**
	 * Vertical step used to stack title rows and to offset plot tops from topPadding.
	 */
	private int textHeight;
	/**
	 * 每一个的宽度（就是蜡烛线宽度）
	 */
	float barWidth = 5; // 默认为5
	/**
	 * 从哪一个点开始画（就是Count的起始值）
	 */
	int startIndex = -1; // 默认为-1
	/**
	 * Number of bars each drawing loop covers, counted from startIndex; every loop also stops at
	 * the data size.
	 */
	private int visibleCount; // 有效显示数量
	/**
	 * Subtracted from the DMA title baseline and added to the top of the volume bar and MA area.
	 */
	private int topMargin;
	/**
	 * 字符宽
	 */
	private float charWidth;
	/**
	 * Height of the band above each plot; the plot height is height - topPadding.
	 */
	private int topPadding;
	/**
	 * 用于控制一些固定数值的字号
	 */
	private int textSize = 14;

	/**
	 * drawVolIndicator reads it as the first value of maxHigh and then replaces it on the next
	 * line.
	 */
	float minValue2 = 0.0f;
	
	/**
	 * The scale top is the larger of averageDmaRange and averageAmaRange over [startIndex,
	 * getEndIndex()]. The scale bottom is the smaller of maxDmaRange and maxAmaRange. These two
	 * bounds are printed as axis labels, then the DDD and DMA series are drawn as two polylines.
	 */
	private void drawDmaIndicator(int left, int topK, int width, int height, Canvas canvas, Paint painter) {
		int index = getLastIndex();
		
		
		painter.setColor(-1);
		painter.setTextAlign(Align.LEFT);
		// Twice the width of an eight-character sample, used as the offset of the second value
		// column.
		int maxWidth = (int) (painter.measureText("0000000:") * 2.0f);
		
		painter.setColor(ColorUtils.getIndexTitleColor());
		painter.setTextAlign(Align.LEFT);
		String key;
		int startX = left;
		
		RuntimeConfig config = HsConfiguration.getInstance()
				.getRuntimeConfig();
		
		// The three periods are read from the runtime config on every draw, so a config change
		// shows up on the next repaint.
		int[] params = new int[]{config.getInt("kline_index_dma1"), config.getInt("kline_index_dma2"), config.getInt("kline_index_dma3")};

		// Static call made before the constructor below; it applies to the class, not to one
		// instance.
		Kline_53DMA.setPeriods(params);

		Kline_53DMA dmaIndex = new Kline_53DMA(klineItems);
		// The title row sits three text heights below the top of the plot band.
		int top = topK + topPadding + textHeight * 3;
		key = "DMA(" + params[0] + "," + params[1] + "," + params[2] + ")" ;
		canvas.drawText(key, startX, top + textHeight - topMargin, painter);
		
		key = "DDD ";
		painter.setColor(ColorUtils.getIndexLineColor(0));
		canvas.drawText(key
				+ (QuoteSimpleInitPacket.indexFormat.format(dmaIndex
						.getDma(index))), startX + charWidth * 13, top
				+ textHeight - topMargin, painter);
		
		key = "DMA ";
		painter.setColor(ColorUtils.getIndexLineColor(1));
		canvas.drawText(
				key
						+ (QuoteSimpleInitPacket.indexFormat.format(dmaIndex
								.getAma(index))), left + maxWidth + charWidth
						* 11, top + textHeight - topMargin, painter);
		int endIndex = this.getEndIndex();
		float maxHigh = (float) dmaIndex.averageDmaRange(startIndex, endIndex);
		if(maxHigh < dmaIndex.averageAmaRange(startIndex, endIndex)) {
			maxHigh = (float) dmaIndex.averageAmaRange(startIndex, endIndex);
		}		

		
		// 绘制最高值
		painter.setColor(ColorUtils.getAxisTextColor());
		
		// When left-aligned the label starts at startX; otherwise it is right-aligned so that it
		// ends 2 px left of the panel's left edge.
		if (this.leftAligned) {
			painter.setTextAlign(Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(maxHigh), startX, topK + topPadding + textHeight,
					painter);
		} else {
			painter.setTextAlign(Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(maxHigh), left - 2, topK + topPadding + textHeight,
					painter);
		}

		float minHigh = (float) dmaIndex.maxDmaRange(startIndex, endIndex);
		if(minHigh > dmaIndex.maxAmaRange(startIndex, endIndex)){
			minHigh = (float) dmaIndex.maxAmaRange(startIndex, endIndex);
		}

		if (this.leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(minHigh), startX, topK + height - 3, painter);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(minHigh), left - 2, topK + height - 3, painter);
		}

		
		// 设置抗锯齿
		painter.setAntiAlias(false);

		// The x of bar i is (barWidth + 1) * (i - startIndex) + startX + (barWidth + 1) / 2. With
		// barWidth 5, startX 10 and i - startIndex = 2, that gives 12 + 10 + 3 = 25.
		int count = visibleCount;
		float range = maxHigh - minHigh;
		int tempTop = topK + topPadding;
		int tempHeight = height - topPadding;
		float lastXValue = 0, lastXValue_ma = 0;
		for (int i = startIndex; i < count + startIndex; i++) {
			if (i >= klineItems.size()) {
				break;
			}
			// 每个类目的开端
			float xOffset = (barWidth + 1) * (i - startIndex)
					+ startX + (barWidth + 1) / 2.0f;
			float tempValue = (float) dmaIndex.getDma(i);
			float newXValue = tempValue;

			// 均线
			float tempValue_ma = (float) dmaIndex.getAma(i);
			float newXValue_ma = tempValue_ma;
			
			// The first visible point only records its values; each later point draws a segment
			// back to the previous bar's x (xOffset - barWidth - 1).
			if (i != startIndex) {
				// 画 dma线段
				painter.setStrokeWidth(2);
				painter.setColor(ColorUtils.getIndexLineColor(0));
				
				// y = tempTop + tempHeight * (maxHigh - v) / range, so maxHigh maps to tempTop and
				// minHigh to tempTop + tempHeight. With maxHigh 10, minHigh 0, tempHeight 100 and
				// v 2.5, y is tempTop + 75.
				canvas.drawLine(
						xOffset - barWidth - 1,
						(int) (tempTop + tempHeight * (maxHigh - lastXValue)
								/ range),
						xOffset,
						(int) (tempTop + tempHeight * (maxHigh - newXValue)
								/ range), painter);

				// 画 Ama线段
				painter.setColor(ColorUtils.getIndexLineColor(1));
							canvas.drawLine(xOffset - barWidth - 1,
									(int) (tempTop
											+ tempHeight
											* (maxHigh - lastXValue_ma)
											/ range),
									xOffset,
									(int) (tempTop
											+ tempHeight
											* (maxHigh - newXValue_ma)
											/ range), painter);
			}
			lastXValue = newXValue;
			lastXValue_ma = newXValue_ma;
		}
	}

	/**
	 * Draws ASI and its moving average. The scale is the max of both series' maxima and the min of
	 * both series' minima over [startIndex, getEndIndex()], so both lines share one vertical axis.
	 */
	private void drawAsiIndicator(int left, int topK, int width, int height, Canvas canvas, Paint painter) {
		int index = this.getLastIndex();

		Kline_53ASI asiIndex = new Kline_53ASI(klineItems);
		
		painter.setColor(ColorUtils.getIndexTitleColor());
		int maxWidth = (int) (painter.measureText("0000000:") * 2.0f);
		painter.setTextAlign(Align.LEFT);
		String key = "ASI ";
		int top = topK + topPadding;
		int startX = left;
		// The title baseline is half a text height above the top of the plot band.
		canvas.drawText(key, startX, top - textHeight / 2, painter);
		painter.setColor(ColorUtils.getIndexLineColor(0));
		canvas.drawText(
				key + (QuoteSimpleInitPacket.indexFormat.format(asiIndex.getSi(index)))
				,  startX
						+ charWidth * 5, top - textHeight / 2, painter);
		painter.setColor(ColorUtils.getIndexLineColor(1));
		canvas.drawText(
				"MASI "
						+ (QuoteSimpleInitPacket.indexFormat.format(asiIndex
								.getMaSi(index))), left + maxWidth + charWidth
						* 5, top - textHeight / 2, painter);
		
		int endIndex = this.getEndIndex();
		// The float cast on the first argument makes Math.max compare two floats.
		float maxHigh = (float) Math.max((float)asiIndex.maxSiInRange(startIndex, endIndex), asiIndex.maxMaSiInRange(startIndex, endIndex));

		// 绘制最高值
		painter.setColor(ColorUtils.getAxisTextColor());
		if (this.leftAligned) {
			painter.setTextAlign(Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(maxHigh), startX, topK + topPadding + textHeight,
					painter);
		} else {
			painter.setTextAlign(Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(maxHigh), left - 2, topK + topPadding + textHeight,
					painter);
		}
		

		float minHigh = (float) Math.min((float)asiIndex.minSiInRange(startIndex, endIndex), asiIndex.minMaSiInRange(startIndex, endIndex));

		if (this.leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(minHigh), startX, topK + height - 3, painter);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(minHigh), left - 2, topK + height - 3, painter);
		}

		// 设置抗锯齿
		painter.setAntiAlias(false);

		int count = visibleCount;
		float range = maxHigh - minHigh;
		int tempTop = topK + topPadding;
		int tempHeight = height - topPadding;
		float lastXValue = 0;
		float lastXValue_MaSi = 0;
		// Same stepping and first-point rule as the DMA loop; the two series are kept in separate
		// previous-value variables.
		for (int i = startIndex; i < count + startIndex; i++) {
			if (i >= klineItems.size()) {
				break;
			}
			// 每个类目的开端
			float xOffset = (barWidth + 1) * (i - startIndex)
					+ startX + (barWidth + 1) / 2.0f;
			float tempValue = (float) asiIndex.getSi(i);
			float newXValue = tempValue;

			// 均线
			float tempValue_MaSi = (float) asiIndex.getMaSi(i);
			float newXValue_MaSi = tempValue_MaSi;
			
			if (i != startIndex) {
				// 画 asi线段
				painter.setStrokeWidth(2);
				painter.setColor(ColorUtils.getIndexLineColor(0));
				
				canvas.drawLine(
						xOffset - barWidth - 1,
						(int) (tempTop + tempHeight * (maxHigh - lastXValue)
								/ range),
						xOffset,
						(int) (tempTop + tempHeight * (maxHigh - newXValue)
								/ range), painter);

				// 画 maAsi线段
				painter.setColor(ColorUtils.getIndexLineColor(1));
							canvas.drawLine(xOffset - barWidth - 1,
									(int) (tempTop
											+ tempHeight
											* (maxHigh - lastXValue_MaSi)
											/ range),
									xOffset,
									(int) (tempTop
											+ tempHeight
											* (maxHigh - newXValue_MaSi)
											/ range), painter);
			}
			lastXValue = newXValue;
			lastXValue_MaSi = newXValue_MaSi;
		}
		
	}
	
	
	
	/**
	 * Draws one VR line with no axis labels. The scale comes from maxVrInRange and minVrInRange
	 * over [startIndex, getEndIndex()), and a separator line is drawn under the title.
	 */
	private void drawVrIndicator(int left, int topK, int width, int height, Canvas canvas, Paint painter) {
		int endIndex = getLastIndex();
		int startIndex2 = startIndex;


		painter.setColor(ColorUtils.getIndexTitleColor());
		painter.setTextAlign(Align.LEFT);
		// Centres the title row inside the topPadding band.
		int top = topK + (topPadding - textHeight) / 2;
		String key;
		int startX = left;
		
		
		
		RuntimeConfig config = HsConfiguration.getInstance()
				.getRuntimeConfig();

		int vr1 = config.getInt("kline_index_vr1");
		
		int[] array = new int[]{vr1};
		// Set before the indicator is built, with a single period taken from kline_index_vr1.
		Kline_53VR.setPeriods(array);
		Kline_53VR vrIndex = new Kline_53VR(klineItems);
		
		key = "VR(" + array[0] + ")";
		canvas.drawText(key, startX, top + textHeight/2, painter);
		painter.setColor(ColorUtils.getIndexLineColor(0));
		canvas.drawText("VR " + QuoteSimpleInitPacket.priceFormat.format(vrIndex.getValue(endIndex)), startX + charWidth * 7, top + textHeight/2, painter);

		painter.setColor(-11776948);

		// The width parameter is used as the right-hand x coordinate of the separator.
		canvas.drawLine(startX, top + textHeight,
				width, top + textHeight, painter);
		int endIndex2 = this.getEndIndex();
		float maxHigh = (float) maxVrInRange(vrIndex, startIndex2, endIndex2);
		// This colour is replaced inside the loop before any segment is drawn.
		painter.setColor(-1);
		
		
		float minHigh = (float) minVrInRange(vrIndex, startIndex2, endIndex2);
		// 设置抗锯齿
		painter.setAntiAlias(false);

		int count = visibleCount;
		float range = maxHigh - minHigh;
		// The plot starts half a text height below topPadding, lower than in the DMA and ASI
		// panels.
		int tempTop = topK + (topPadding + textHeight/2);
		int tempHeight = height - topPadding;
		float lastXValue = 0;
		for (int i = startIndex2; i < count + startIndex2; i++) {
			if (i >= klineItems.size()) {
				break;
			}
			// 每个类目的开端
			float xOffset = (barWidth + 1) * (i - startIndex2)
					+ startX + (barWidth + 1) / 2.0f;
			float tempValue = (float) vrIndex.getValue(i);
			float newXValue = tempValue;

			if (i != startIndex2) {
				// 画 vr线段
				painter.setStrokeWidth(2);
				painter.setColor(ColorUtils.getIndexLineColor(0));
				
				canvas.drawLine(
						xOffset - barWidth - 1,
						(int) (tempTop + tempHeight * (maxHigh - lastXValue)
								/ range),
						xOffset,
						(int) (tempTop + tempHeight * (maxHigh - newXValue)
								/ range), painter);

			}
			lastXValue = newXValue;
		}
	}

	/**
	 * End index is exclusive. A null indicator returns 0, and an empty range returns
	 * Float.MIN_VALUE, the smallest positive float.
	 */
	private float maxVrInRange(Kline_53VR vrIndex, int startIndex2, int endIndex) {
		if(vrIndex == null)
			return 0;
		float result = Float.MIN_VALUE;
		for(int i = startIndex2; i < endIndex; i++) {
			if(result < vrIndex.getValue(i))
				result = (float) vrIndex.getValue(i);
		}
		return result;
	}
	/**
	 * End index is exclusive. A null indicator returns 0, and an empty range returns
	 * Float.MAX_VALUE.
	 */
	private float minVrInRange(Kline_53VR vrIndex, int startIndex2, int endIndex) {
		if(vrIndex == null)
			return 0;
		float result = Float.MAX_VALUE;
		for(int i = startIndex2; i < endIndex; i++) {
			if(result > vrIndex.getValue(i))
				result = (float) vrIndex.getValue(i);
		}
		return result;
	}
	
	/**
	 * End index is exclusive. A null indicator returns 0, and an empty range returns
	 * -Float.MAX_VALUE.
	 */
	private float maxObvInRange(Kline_53OBV obvIndex, int startIndex2, int endIndex) {
		if(obvIndex == null)
			return 0;
		// OBV 可能为负数，从最小的负数开始比较
		float result = -Float.MAX_VALUE;
		for(int i = startIndex2; i < endIndex; i++) {
			if(result < obvIndex.getValue(i))
				result = (float) obvIndex.getValue(i);
		}
		return result;
	}
	/**
	 * Mirror of maxObvInRange. A null indicator returns 0, and an empty range returns
	 * Float.MAX_VALUE.
	 */
	private float minObvInRange(Kline_53OBV obvIndex, int startIndex2, int endIndex) {
		if(obvIndex == null)
			return 0;
		float result = Float.MAX_VALUE;
		for(int i = startIndex2; i < endIndex; i++) {
			if(result > obvIndex.getValue(i))
				result = (float) obvIndex.getValue(i);
		}
		return result;
	}
	
	/**
	 * Draws one OBV line. Unlike VR, its scale covers exactly [startIndex, startIndex +
	 * visibleCount), even when that reaches past the data; the loop itself still stops at
	 * klineItems.size().
	 */
	private void drawObvIndicator(int left, int topK, int width, int height, Canvas canvas, Paint painter) {
		int endIndex = getLastIndex();
		int startIndex2 = startIndex;

		Kline_53VR.setPeriods(new int[]{HsConfiguration.getInstance()
				.getRuntimeConfig().getInt("obv")});
		Kline_53OBV obvIndex = new Kline_53OBV(klineItems);
		
		painter.setColor(ColorUtils.lineColors[0]);
		painter.setTextAlign(Align.LEFT);
		int top = topK + (topPadding - textHeight) / 2;
		painter.setColor(ColorUtils.getIndexTitleColor());
		// The title value is the OBV at getLastIndex(), turned into a string and formatted through
		// Tool.formatWithUnit.
		String key = "OBV " + Tool.formatWithUnit(String.valueOf(obvIndex.getValue(endIndex)), 2);
		int startX = left;
		canvas.drawText(key, startX, top + textHeight/2, painter);
		painter.setColor(-11776948);
		canvas.drawLine(startX, top + textHeight, width, top
				+ textHeight, painter);
		float maxHigh = (float) maxObvInRange(obvIndex, startIndex2, startIndex2 + visibleCount);
		float minHigh = (float) minObvInRange(obvIndex, startIndex2, startIndex2 + visibleCount);
		
		// The text size stays on the shared Paint after this method returns.
		painter.setTextSize(textSize);
		painter.setColor(-1);
		
		// 设置抗锯齿
		painter.setAntiAlias(false);

		int count = visibleCount;
		float range = maxHigh - minHigh;
		int tempTop = topK + (topPadding + textHeight/2);
		int tempHeight = height - topPadding;
		float lastXValue = 0;
		for (int i = startIndex2; i < count + startIndex2; i++) {
			if (i >= klineItems.size()) {
				break;
			}
			// 每个类目的开端
			float xOffset = (barWidth + 1) * (i - startIndex2)
					+ startX + (barWidth + 1) / 2.0f;
			float tempValue = (float) obvIndex.getValue(i);
			float newXValue = tempValue;

			if (i != startIndex2) {
				// 画 obv线段
				painter.setStrokeWidth(2);
				painter.setColor(ColorUtils.lineColors[0]);
				// 正方向是从上向下画的
				canvas.drawLine(
						xOffset - barWidth - 1,
						(int) (tempTop + tempHeight * (maxHigh - lastXValue)
								/ range),
						xOffset,
						(int) (tempTop + tempHeight * (maxHigh - newXValue)
								/ range), painter);

			}
			lastXValue = newXValue;
		}
	}
	
	
	
	/**
	 * 计算区间内的最大成交量
	 */
	private long maxItemVolume(int startIndex2, int endIndex) {
		// Starts at 0, so an empty or all-zero window gives 0. The end is inclusive, and indices
		// past the list end are skipped.
		long result = 0l;

		for (int i = startIndex2; i <= endIndex; i++) {
			if (i < klineItems.size()) {
				if (klineItems.get(i).getVolume() > result) {
					result = klineItems.get(i).getVolume();
				}
			}
		}
		return result;
	}

	/**
	 * 画成交量柱状图
	 *
	 * @param maxVolume
	 *            最大成交量
	 * @param minVolume
	 *            最小成交量
	 */
	private void drawVolumeBars(int startX, int topK, int width, int height,
			Canvas canvas, Paint painter, float maxVolume, float minVolume,
			boolean showVolumeLabel) {
		// Bars use the same x stepping as the indicator lines, so each bar lines up with its point
		// in the panels.
		for (int i = startIndex; i < visibleCount + startIndex; i++) {
			if (i >= klineItems.size()) {
				break;
			}
			// 每个类目的开端
			int xOffset = (int) (startX + (barWidth + 1) * (i - startIndex)
					+ (barWidth + 1) / 2.0f);
			long tempValue = klineItems.get(i).getVolume();
			// Bars with zero or negative volume are skipped together with their label.
			if (tempValue <= 0)
				continue;
			double row = klineItems.get(i).getOpenPrice();
			double nowPirce = klineItems.get(i).getClosePrice();
			painter.setStyle(Style.FILL);
			// With maxVolume 1000, minVolume 200, height 80 and volume 600, this is 80 * 400 / 800
			// - 1 = 39, so the bar top is 39 px below topK.
			int yOffset = (int) (height * (maxVolume - tempValue) / (maxVolume - minVolume)) - 1;
			// When max and min are equal, the bar fills the full height. minVolume is then set to
			// 0, so later bars are scaled against 0: a volume of 500 with max 500 gives yOffset
			// -1.
			if( minVolume == maxVolume){
				yOffset = 0;
				minVolume=0;
			}
				painter.setStrokeWidth(2);
				long barLeft = (long) (xOffset - (barWidth - 1) / 2);
				// A close at or above the open gives an outlined bar barWidth - 1 wide in the rise
				// colour; otherwise a filled bar barWidth wide in the fall colour. Both end at
				// topK + height, so all bars share one baseline.
				if (nowPirce >= row) {
					painter.setColor(ColorUtils.getRiseColor());
					painter.setStyle(Style.STROKE);
					canvas.drawRect(barLeft,
							topK + yOffset, barLeft + barWidth - 1, topK + yOffset
							+ height - yOffset, painter);
				} else {
					painter.setColor(ColorUtils.getFallColor());
					painter.setStyle(Style.FILL);
					canvas.drawRect(barLeft, topK
							+ yOffset, barLeft + barWidth, topK + yOffset + height
							- yOffset, painter);
				}

			// 画vol
			drawVolumeLabel(i, (int) (xOffset + barWidth - 1),
					topK - 2, canvas, painter);
		}

		// After the bars, the Paint is reset for the unit label; anti-aliasing is left on for the
		// caller.
		painter.setStyle(Style.FILL);
		painter.setStrokeWidth(0.5f);
		painter.setColor(ColorUtils.lineColors[0]);
		painter.setTextAlign(Align.RIGHT);
		// 设置抗锯齿
		painter.setAntiAlias(true);

		// maxVolume is formatted with a unit. If the last character is not numeric it is moved
		// into sub as the unit, and "亿" is shown as "万".
		String vol = "" + (long) maxVolume;
		vol = Tool.formatWithUnit(vol, 2);
		String sub = "";
		String ext = vol.substring(vol.length() - 1);
		if (!Tool.isNumeric(ext)) {
			ext = vol.substring(vol.length() - 1);
			vol = vol.substring(0, vol.length() - 1);
			sub = ext; // 单位取自成交量
			if(sub.equals("亿")){
				sub="万";
			}
		}
		painter.setTextSize(computeTextSize(vol, ""));
		// This resource size replaces the size set on the line above.
		painter.setTextSize(
				getResources().getDimensionPixelSize(R.dimen.font_super_smallest));
		
		
		String sub2 = "手";
		
		
		// The yuan check runs second, so "元" wins when both checks are true.
		if(stock != null && Tool.isVolumeInShares(stock.getCodeInfo())) {
			sub2 = "股";
		}
		if (stock != null
				&& Tool.isVolumeInYuan(stock.getCodeType())) {
			sub2 = "元";
		}
		
		if (fixedMode) {
			canvas.drawText(sub + sub2, startX, topK
					+ height - 2, painter);
		}
	}

	/**
	 * 计算区间内的最大成交量
	 */
	private long maxPacketVolume(int startIndex2, int endIndex) {
		// The end is inclusive, and indices outside [0, getDataSize()) are skipped. The packet
		// cursor is left at the last valid row visited, so later reads must call setIndex again.
		long result = 0l;

		for (int i = startIndex2; i <= endIndex; i++) {
			if (i >= 0 && i < klinePacket.getDataSize()) {
				klinePacket.setIndex(i);
				if (result < klinePacket.getVolume())
					result = klinePacket.getVolume();
			}
		}
		return result;
	}

	private float minPacketValue(int first, int last) {
		// An empty packet returns 0. first is clamped into [0, size - 1] and that row's volume
		// seeds the minimum; with size 10 and first -3, the scan starts at row 0 and runs to last
		// inclusive.
		float minValue = 0;
		if (klinePacket.getDataSize() <= 0)
			return 0;
		if (first < 0)
			first = 0;
		if (first >= klinePacket.getDataSize())
			first = klinePacket.getDataSize() - 1;
		klinePacket.setIndex(first);
		minValue = (float) klinePacket.getVolume();
		for (int i = first; i <= last && i < klinePacket.getDataSize(); i++) {
			klinePacket.setIndex(i);
			if (minValue > klinePacket.getVolume())
				minValue = (float) klinePacket.getVolume();
		}
		return minValue;
	}

	private void drawVolIndicator(int leftOffset, int top, int rightOffset, int bottom,
			Canvas canvas, Paint painter) {
		// validateItems runs before any packet read, and the packet cursor is moved to
		// getLastIndex() so the title shows the latest row.
		validateItems();
		
		painter.setStyle(Style.FILL);
		int endIndex = this.getLastIndex();
		int endIndex2 = this.getEndIndex();

		if(klinePacket != null) {
			klinePacket.setIndex(endIndex);
		}
		// The null check comes after the guarded setIndex, so a missing packet draws nothing.
		if (klinePacket == null) {
			return;
		}
		
		RuntimeConfig config = HsConfiguration.getInstance()
				.getRuntimeConfig();
		
		int volhs1 = config.getInt("kline_index_volhs1");
		int volhs2 = config.getInt("kline_index_volhs2");
		
		// These periods appear only in the title text; no indicator here is built from them.
		int[] array = new int[]{volhs1, volhs2};
		
		painter.setColor(ColorUtils.lineColors[0]);
		painter.setTextAlign(Align.LEFT);
		int turnoverTop = top + (topPadding - textHeight) / 2;
		int startX = leftOffset;
		String key = "VOL" + "(" + array[0] + "," + array[1] + ")";
		canvas.drawText(key, startX, turnoverTop + textHeight * 2, painter);
		painter.setColor(ColorUtils.lineColors[1]);
		canvas.drawText(
				"VOL" + ":" + String.valueOf((int) (klinePacket.getCurrentVolume())),
				 startX
						+ charWidth * 9, turnoverTop + textHeight * 2, painter);
		// The MA5 and MA10 values are cast to int, dropping any fraction.
		String vol_5_info = String.valueOf((int) klinePacket.getVolumeMa().getMa5(
				endIndex));
		String vol_10_info = String.valueOf((int) klinePacket.getVolumeMa().getMa10(
				endIndex));
		painter.setColor(ColorUtils.lineColors[0]);
		key = "MA5: " + vol_5_info;
		canvas.drawText(key, startX + charWidth * 20, turnoverTop + textHeight * 2,
				painter);
		painter.setColor(ColorUtils.lineColors[1]);
		key = "MA10: " + vol_10_info;
		canvas.drawText(key, startX + charWidth * 34, turnoverTop + textHeight * 2,
				painter);

		painter.setColor(-7763575);
		painter.setStrokeWidth(0.5f);
		// draw line;
		canvas.drawLine(startX, turnoverTop + textHeight * 2 + 5, rightOffset,
				turnoverTop + textHeight * 2 + 5, painter);
		// A second separator sits one pixel below top + bottom, so bottom acts as the panel
		// height.
		canvas.drawLine(startX, top + bottom + 1, rightOffset,
				top + bottom + 1, painter);

		// The MA lines use their own scale, the extremes of MA5 and MA10 over [startIndex,
		// getEndIndex()]. The bars use the separate scale from getMaxHighFrom and getMinLowFrom,
		// so the two layers are not on one axis.
		float maxHigh = this.minValue2;
		maxHigh = Math.max(klinePacket.getVolumeMa().getMaxMa10(startIndex, endIndex2), klinePacket.getVolumeMa().getMaxMa5(startIndex, endIndex2));
		float minHigh = Math.min(klinePacket.getVolumeMa().getMinMa10(startIndex, endIndex2), klinePacket.getVolumeMa().getMinMa5(startIndex, endIndex2));
		
		float maxVolume = this.getMaxHighFrom(startIndex);
		float minVolume = this.getMinLowFrom(startIndex);

		int startY = top + topPadding;
		int endY = bottom - topPadding;
		// Bars are drawn before the MA lines, so the lines appear on top; the bar area starts at
		// startY + topMargin and is endY - topMargin tall.
		drawVolumeBars(leftOffset, startY + topMargin, rightOffset, endY - topMargin,
				canvas, painter, maxVolume, minVolume, false);

		final float range = maxHigh - minHigh;
		float lastXValue = 0, lastXValue1 = 0;
		int count = visibleCount;
		for (int i = startIndex; i < count + startIndex; i++) {
			if (i >= klinePacket.getDataSize()) {
				break;
			}
			// Moves the cursor to each row in turn, so after the loop it points at the last row
			// drawn.
			klinePacket.setIndex(i);
			// 每个类目的开端
			int xOffset = (int) ((barWidth + 1) * (i - startIndex)
					+ leftOffset + (barWidth + 1) / 2.0f);
			float tempValue = (float) klinePacket.getVolumeMa().getMa5(i);
			float newXValue = tempValue;

			float tempValue_1 = (float) klinePacket.getVolumeMa().getMa10(i);
			float newXValue_1 = tempValue_1;
			if (i != startIndex) {
				// 画 ma线段
				painter.setStrokeWidth(2);

				// A segment is skipped when either end's average is exactly 0, so a leading run of
				// zero averages leaves a gap instead of a line down to the scale floor.
				if (0.0f != lastXValue && 0 != newXValue) {
					painter.setColor(ColorUtils.lineColors[0]);
					canvas.drawLine(
							xOffset - barWidth - 1,
							(int) (startY + (endY - topMargin) * (maxHigh - lastXValue) / range) + topMargin,
							xOffset,
							(int) (startY + (endY - topMargin) * (maxHigh - newXValue) / range) + topMargin,
							painter);
				}
				if (0.0f != lastXValue1 && 0 != newXValue_1) {
					painter.setColor(ColorUtils.lineColors[1]);
					canvas.drawLine(
							xOffset - barWidth - 1,
							(int) (startY + (endY - topMargin) * (maxHigh - lastXValue1) / range) + topMargin,
							xOffset,
							(int) (startY + (endY - topMargin) * (maxHigh - newXValue_1) / range) + topMargin,
							painter);
				}
			}
			lastXValue = newXValue;
			lastXValue1 = newXValue_1;
		}
	}

	
}
