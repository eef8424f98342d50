/*
 * Draws parts of a scrolling candlestick chart onto a Canvas: a capital-flow indicator panel, the
 * time axis labels, one switchable secondary indicator panel, and a volume panel with an
 * open-interest line for futures. All of them read the shared klineItems list through the visible
 * window that starts at startIndex and spans visibleCount bars. Each bar takes a horizontal slot
 * of barWidth + 1 pixels. drawTimeLabels clamps startIndex into the list's bounds, and the range
 * helpers at the end clamp their own indexes before scanning. drawIndicators2 rereads its enable
 * flags from the runtime configuration on every call and picks one panel to draw below the main
 * chart.
 */
package com.wellebex.quote.kline;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.List;

/**
 * K线绘制类
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
	public static final String RANGE_KEY =  "range";

 
	public static final int SPECIAL_CODE_9999 = 9999;
	public static final int SPECIAL_CODE_9998 = 9998;
	public static final int SPECIAL_CODE_9994 = 9994;
	public static final int SPECIAL_CODE_9996 = 9996;
	public static final int ID_9995 = 9995; 

	public static final String moneyColorKey = "moneyColor";
	// 最低价
	public static final String minPriceKey = "minPrice";
	// 昨收价字符串Key
	public static final String CLOSE_PRICE_KEY2 = "closePrice";
	public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";

	// 最低价的颜色
	public static final String minPriceColorKey = "minPriceColor";
	// 昨收价的颜色
	public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";

	public static final int CHART_STYLE_0 = 0;
	public static final int CHART_STYLE_1 = 1;
	public static final int CHART_STYLE_2 = 2;

	// 图形高度
	private int chartHeight;
	// 默认条线宽度
	float barWidth = 5.0F;

	// 屏幕左侧第一根K线的索引
	int startIndex = -1;
	/**
	 * Used by drawCjlPanel to decide, from its stock type code, whether the open-interest line is
	 * drawn.
	 */
	private Stock stock;
	// 可显示的K线根数
	private int visibleCount;
	// 标题栏高度
	private int topPadding;

	private int topMargin;
	// 每个横向指标的高度
	private int indicatorSpacing;
	// 文字高度
	private int textHeight;
	// 时间轴的Y偏移
	private int labelOffset;

	// 刻度是否靠左绘制,默认为靠左
	public boolean leftAligned = true;
	/**
	 * Shared Paint that drawIndicators2 passes to every secondary panel, so colour, style and
	 * stroke width carry over from whichever panel drew last.
	 */
	Paint paint = new Paint();
 
	/**
	 * Enable flags for the VR, OBV, CJL and ZSCY panels. A value of 1 turns a panel on, and
	 * drawIndicators2 overwrites all four on each call.
	 */
	private int vrEnabled;

	private int obvEnabled;

	private int cjlFlag;

	private int zscyFlag;
 
	/**
	 * Added to the time axis's left edge and taken off its width when the scale is not
	 * left-aligned.
	 */
	private int scrollOffset = 0;

	/**
	 * Chooses which secondary panel drawIndicators2 tries first (taken modulo 4). It is rewritten
	 * to the slot of the panel actually drawn, so a disabled choice moves on to the next enabled
	 * one.
	 */
	int indicatorIndex2 = 0;

	List<StockKline.Item> klineItems = new ArrayList<>();
 
	/**
	 * Builds four series from the bar list, finds each one's extremes over the visible window, and
	 * makes one scale that is symmetric around zero. It then writes a header holding the last
	 * bar's values. For each visible bar it draws a hollow momentum bar, a thin filled bar and two
	 * connecting lines, and marks where the baseline crosses zero.
	 */
	private void drawZscyPanel(int left, int top, int width, int bottom,
			Canvas canvas, Paint paint) {
		paint.setStrokeWidth(2);
		final int lastEndIndex = getLastIndex();
		int endIndex = getEndIndex();
		Kline_53ZSCY kline = new Kline_53ZSCY(klineItems);
		ArrayList<Double> hashIs = kline.getMainForce();

		ArrayList<Double> fLines = kline.getBarValues();

		// Bar values are divided by 3 here to match the bs = fLines / 3 used when drawing each
		// bar.
		double fTotalMin = minInRange(fLines, this.startIndex, endIndex);
		fTotalMin /= 3f;

		double fTotalMax = maxInRange(fLines, this.startIndex, endIndex);
		fTotalMax /= 3f;

		double hTotalMin = minInRange(hashIs, this.startIndex, endIndex);
		double hTotalMax = maxInRange(hashIs, this.startIndex, endIndex);

		ArrayList<Double> upList = kline.getMomentum();
		double rawTotalMin = minInRange(upList, this.startIndex, endIndex);
		double rawTotalMax = maxInRange(upList, this.startIndex, endIndex);

		ArrayList<Double> midList = kline.getBaseline();
		double midTotalMin = minInRange(midList, this.startIndex, endIndex);
		double midTotalMax = maxInRange(midList, this.startIndex, endIndex);

		paint.setColor(Color.parseColor("#787878"));
		paint.setTextAlign(android.graphics.Paint.Align.LEFT);

		// The header shows the value at getLastIndex(), while the scale uses startIndex through
		// getEndIndex().
		double lastMain = hashIs.get(lastEndIndex);
		double lastVol = upList.get(lastEndIndex);
		double lastMid = midList.get(lastEndIndex);

		// 在panel顶部，画一个标尺
		int p = top + topPadding;
		String strMianLi = "周氏资金流量";
		float strWidth = paint.measureText(strMianLi) + 12;
		canvas.drawText("周氏资金流量", left, p - (textHeight / 2), paint);

		paint.setColor(Color.parseColor("#FFFF00"));
		// Rounds to four decimals; for example 1.234567 × 10000 = 12345.67 rounds to 12346, which
		// gives 1.2346.
		strMianLi = "主力:" + Math.round(lastMain * 10000.0) / 10000.0;
		canvas.drawText(strMianLi, left + strWidth, p - (textHeight / 2), paint);

		paint.setColor(Color.parseColor("#FF0000"));
		strWidth += paint.measureText(strMianLi) + 12;
		strMianLi = "动量:" + Math.round(lastVol * 10.0) / 10.0;
		canvas.drawText(strMianLi, left + strWidth, p - (textHeight / 2), paint);

		paint.setColor(Color.WHITE);
		strWidth += paint.measureText(strMianLi) + 12;
		strMianLi = "流量基线:" + Math.round(lastMid * 10000.0) / 10000.0;
		canvas.drawText(strMianLi, left + strWidth, p - (textHeight / 2), paint);

		paint.setColor(Color.parseColor("#787878"));
		strWidth += paint.measureText(strMianLi) + 12;
		strMianLi = "" + Math.round(lastMid * 10000.0) / 10000.0;
		canvas.drawText(strMianLi, left + strWidth, p - (textHeight / 2), paint);

		// 计算Y轴坐标最值
		double totalMax = Math.max(Math.max(Math.max(hTotalMax, rawTotalMax),
				midTotalMax), fTotalMax * 0.6);

		paint.setColor(ColorUtils.getScaleTextColor());
		double totalMin = Math.min(fTotalMin * 0.6, Math.min(midTotalMin,
				Math.min(hTotalMin, rawTotalMin)));
		// Y轴关于0对称
		if (totalMax > Math.abs(totalMin)) {
			// Makes the scale symmetric. For example, max 5 and min -3 become min -5 with range
			// 10, and max 2 and min -7 become max 7, so zero always sits in the vertical middle.
			totalMin = (-1) * totalMax;
		} else {
			totalMax = (-1) * totalMin;
		}

		if (leftAligned) {
			paint.setTextAlign(android.graphics.Paint.Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(totalMax), left, top
					+ topPadding + textHeight, paint);
		} else {
			paint.setTextAlign(android.graphics.Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(totalMax), left - 2, top
					+ topPadding + textHeight, paint);
		}
		double panelRange = totalMax - totalMin;
		// 连线使用单精度的范围
		float panelRangeF = (float) panelRange;

		if (leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(totalMin), left, top + bottom,
					paint);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(totalMin), left - 2, top
					+ bottom, paint);
		}

		float xstartVal;

		paint.setAntiAlias(false);

		int chartTopMargin = top + topPadding;
		// This local height (panel bottom minus topPadding) shadows the field of the same name, so
		// every y mapping in this panel uses it.
		int chartHeight = bottom - topPadding;
		// 零轴的Y坐标
		int n;
		double prevMain = 0.0;
		double prevMid = 0.0;

		for (int index = startIndex; index < visibleCount + startIndex
				&& index < klineItems.size(); index++) {
			// Centre of the bar's slot. With barWidth 5 the slot is 6 px, so the third visible bar
			// (offset 2) is centred at left + 12 + 3 = left + 15.
			xstartVal = (barWidth + 1) * (index - startIndex) + left + (barWidth + 1) / 2;

			double main = hashIs.get(index);
			double vol = upList.get(index);
			double mid = midList.get(index);
			double bs = fLines.get(index) / 3f;

			// The y coordinate of value zero. With a symmetric scale, for example height 100, max
			// 5 and range 10, it is chartTopMargin + 50.
			n = (int) (chartTopMargin + (chartHeight * (totalMax - 0) / panelRange));

			float lx1 = xstartVal;
			if (barWidth > 1) {
				// Moves from the slot centre to the bar's left edge, for example 15 − 2 = 13.
				lx1 -= (barWidth - 1) / 2;
			}
			paint.setStyle(Paint.Style.STROKE);
			if (vol >= 0) {
				paint.setColor(Color.parseColor("#FF0000"));
				// The momentum bar is drawn 3 px wider on each side than barWidth. It goes above
				// zero in red when the value is positive and below zero in blue when it is
				// negative.
				canvas.drawRect(lx1 - 3, n
						- (float) (chartHeight * (vol - 0) / panelRange) + 0,
						lx1 + barWidth + 3, n, paint);
			} else {
				paint.setColor(Color.parseColor("#0000FF"));
				canvas.drawRect(lx1 - 3, n, lx1 + barWidth + 3, n
						+ (float) (chartHeight * (0 - vol) / panelRange) - 0,
						paint);
			}
			paint.setStyle(Paint.Style.FILL);
			if (bs >= 0) {
				paint.setColor(Color.parseColor("#FFFF00"));
				// A 4 px wide filled bar centred in the slot, drawn at height bs × 0.6. That is
				// why fTotalMax and fTotalMin are multiplied by 0.6 when the scale is built.
				canvas.drawRect(lx1 + (barWidth - 1) / 2 - 2, n
						- (float) (chartHeight * (bs * 0.4 * 1.5 - 0) / panelRange)
						+ 0, lx1 + (barWidth - 1) / 2 + 2, n,
						paint);
			} else {
				paint.setColor(Color.parseColor("#00FFFF"));
				canvas.drawRect(lx1 + (barWidth - 1) / 2 - 2, n,
						lx1 + (barWidth - 1) / 2 + 2, n
								+ (float) ((0 - bs * 0.4 * 1.5) * chartHeight
								/ panelRange) + 0, paint);
			}

			// Lines need a previous point, so the first visible bar only sets prevMain and
			// prevMid. Their starting value of 0.0 is never drawn.
			if (index != startIndex) {
				paint.setStrokeWidth(2);

				if (mid > prevMid) {
					paint.setColor(Color.parseColor("#FF0000"));
				} else {
					paint.setColor(Color.WHITE);
				}
				// Joins the previous slot's centre (xstartVal − barWidth − 1) to this one. The
				// baseline is red when it rises and white otherwise.
				canvas.drawLine(xstartVal - barWidth - 1, (int) (chartTopMargin
						+ (chartHeight * (totalMax - prevMid) / panelRangeF)),
						xstartVal, (int) (chartTopMargin + (chartHeight
								* (totalMax - mid) / panelRangeF)), paint);

				paint.setColor(Color.parseColor("#FFFF00"));
				canvas.drawLine(xstartVal - barWidth - 1, (int) (chartTopMargin
						+ (chartHeight * (totalMax - prevMain) / panelRangeF)),
						xstartVal, (int) (chartTopMargin + (chartHeight
								* (totalMax - main) / panelRangeF)), paint);

			
				// When the baseline does not cross zero the text stays empty, and drawing an empty
				// string shows nothing.
				String extremeText = "";
				float extremeXpos = xstartVal - barWidth - 1;
				float extremeYpos = n;
				// A value of exactly zero counts as a crossing. If both mid and prevMid are 0 the
				// first branch wins and "空" is drawn above the axis.
				if (mid <= 0 && prevMid >= 0) {
					paint.setColor(Color.WHITE);
					extremeText = "空";
					extremeXpos -= 3;
					extremeYpos -= textHeight / 2 + 10;

				} else if (mid >= 0 && prevMid <= 0) {
					paint.setColor(Color.parseColor("#FFFF00"));
					extremeText = "多";
					extremeXpos += 3;
					extremeYpos += textHeight / 2 + 25;
				} 
				// 画基线穿越零轴的多空标记
				canvas.drawText(extremeText, extremeXpos, extremeYpos, paint);

			}
			prevMain = main;
			prevMid = mid;
		}
	}

	// 绘制时间轴
	private void drawTimeLabels(int left, int top, int width, int bottom,
			Canvas canvas, Paint paint) {
		// When the scale is not left-aligned, the axis starts scrollOffset pixels further right
		// and is that much shorter, so it still ends at the same right edge.
		if (!leftAligned) {
			left += scrollOffset;
			width -= scrollOffset;
		}

		int color = ColorUtils.getTimeAxisLineColor();
		paint.setColor(color);
		paint.setStrokeWidth(1);

		canvas.drawLine(left, top + labelOffset - 10, left + width, top
				+ labelOffset - 10, paint);

		color = ColorUtils.getTimeAxisTextColor();
		paint.setColor(color);

		paint.setTextAlign(android.graphics.Paint.Align.LEFT);
		paint.setAntiAlias(true);

		validateItems();
		
		// Clamps startIndex to the last bar. On an empty list this gives -1, the next check raises
		// it to 0, and the size check then skips the start label.
		if (this.klineItems.size() <= this.startIndex) {
			this.startIndex = this.klineItems.size() - 1;
		}
		
		if (this.startIndex == -1) {
			this.startIndex = 0;
		}
		if (this.startIndex < this.klineItems.size()) {
			String strStartTime = formatDateTime(klineItems.get(startIndex)
					.getDate());
			canvas.drawText(strStartTime, left,
					top + labelOffset * 1.5f, paint);
		}
		
		// The end label uses startIndex + visibleCount clamped to the last bar. On an empty list
		// this becomes -1, then 0, and the size check skips drawing it.
		int endIndex = startIndex + this.visibleCount;
		if (endIndex > klineItems.size() - 1) {
			endIndex = klineItems.size() - 1;
		}
		if (endIndex >= this.klineItems.size()) {
			endIndex = this.klineItems.size() - 1;
		}
		if (endIndex < 0) {
			endIndex = 0;
		}
		paint.setTextAlign(android.graphics.Paint.Align.RIGHT);
		if (endIndex < this.klineItems.size()) {
			String strEndTime = formatDateTime(klineItems.get(endIndex)
					.getDate());
			canvas.drawText(strEndTime, left + width, top
					+ labelOffset + textHeight * 1.5f, paint);
		}

	}

	private void drawIndicators2(int left, int top, int width, Canvas canvas) {

		// Integer.parseInt throws NumberFormatException if a configured value is not an integer.
		vrEnabled = Integer.parseInt(HsConfiguration.getInstance()
				.getRuntimeConfig().getValue("vr"));
		obvEnabled = Integer.parseInt(HsConfiguration.getInstance()
				.getRuntimeConfig().getValue("obv"));

		cjlFlag = Integer.parseInt(HsConfiguration.getInstance()
				.getRuntimeConfig().getValue("cjl"));

		// zscyFlag is read only here; otherwise it is set to 0, so the ZSCY panel is off for
		// other stocks.
		if (isForeignStock()) {
			zscyFlag = Integer.parseInt(HsConfiguration.getInstance()
					.getRuntimeConfig().getValue("zscy_jj"));
		} else {
			zscyFlag = 0;
		}
 
		ArrayList<String> allIndex = new ArrayList<String>();
		if(zscyFlag==1){
			allIndex.add("ZSCY_JJ");

		}
		
		if(cjlFlag==1){
			allIndex.add("CJL");
		}
		
		if(obvEnabled==1){
			allIndex.add("OBV");
		}
		
		if(vrEnabled==1){
			allIndex.add("VR");
 		}

		// Returns only after the flags have been refreshed, so an empty list still updates them.
		if(klineItems.size() == 0){
			return;
		}
		// 当前指标未开启时依次落到下一个指标
		switch (indicatorIndex2 % 4) {
		
		case 0:
			if (zscyFlag == 1) {
				drawZscyIndicator(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin, canvas, paint);
				indicatorIndex2 = 0;

				break;
			}
			
		case 1:
			if (cjlFlag == 1) {
				// CJL gets one extra textHeight of height. The frame and bars are drawn first, and
				// drawCjlPanel then writes the text and open-interest line on top of them.
				drawFrameAndBars(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin + textHeight, canvas, paint);

				drawCjlPanel(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin + textHeight, canvas, paint);
				indicatorIndex2 = 1;

				break;
			}
		case 2:
			if (obvEnabled == 1) {
				drawObvIndicator(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin, canvas, paint);
				indicatorIndex2 = 2;
				break;
			} 
		case 3:
			if (vrEnabled == 1) {
				drawVrIndicator(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin, canvas, paint);
				indicatorIndex2 = 3;
				break;
			} 
		case 5:
			if (zscyFlag == 1) {
				drawZscyIndicator(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin, canvas, paint);
				indicatorIndex2 = 0;

				break;
			}
		case 6:
			if (cjlFlag == 1) {
				drawFrameAndBars(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin + textHeight, canvas, paint);

				drawCjlPanel(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin + textHeight, canvas, paint);
				indicatorIndex2 = 1;

				break;
			}
		case 7:
			if (obvEnabled == 1) {
				drawObvIndicator(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin, canvas, paint);
				indicatorIndex2 = 2;
			}
			break;
		// A negative indicatorIndex2 gives a negative remainder and lands here, so no panel is
		// drawn.
		default:
			break;

		}
	}

	private void drawCjlPanel(int left, int top, int width, int height,
			Canvas canvas, Paint paint) {
		paint.setTextAlign(android.graphics.Paint.Align.LEFT);
		// Moves the baseline so the title row is vertically centred within topPadding.
		top += (topPadding - textHeight) / 2;
		String strMianLi;
		paint.setColor(ColorUtils.getIndicatorTitleColor());
		strMianLi="CJL";
		canvas.drawText(strMianLi, left, top + (textHeight / 2), paint);

		paint.setColor(ColorUtils.getIndicatorValueColor());
		// Returning here means every later get(getLastIndex()) refers to an index inside the list.
		if (getLastIndex() >= klineItems.size()) {
			return;
		}
		
		// A negative volume is shown as "0".
		strMianLi ="VOL:" + ((klineItems.size() > getLastIndex())
				? (klineItems.get(getLastIndex()).getVolume() < 0 ? "0"
						: "" + klineItems.get(getLastIndex()).getVolume())
				: "");
		canvas.drawText(strMianLi, left + Tool.dip2px(88), top + (textHeight / 2), paint);
		
		
		strMianLi ="OPID:" + klineItems.get(getLastIndex()).getAuxValue();
		canvas.drawText(strMianLi, left+Tool.dip2px(220), top + (textHeight / 2), paint);
		
		int endIndex = getEndIndex();
		if(this.startIndex >= klineItems.size()){
			this.startIndex = klineItems.size()-1;
		}
		 long openIntMax = maxOpenInterest(this.startIndex, endIndex);
		 long openIntMin = minOpenInterest(this.startIndex, endIndex);

		paint.setColor(ColorUtils.getVolumeScaleColor());
		long vol = maxVolume(this.startIndex, endIndex);
		// The largest volume in the window is written as the top scale label.
		canvas.drawText(vol + "", left, top + (textHeight * 2), paint);
		
 
		if (Tool.isFutures(stock
				.getStockTypeCode())) {
			paint.setAntiAlias(false);
			paint.setColor(ColorUtils.getIndicatorValueColor());
 
			// 最高与最低持仓量之差，用于计算y轴
			float f = (openIntMax - openIntMin) * 1.0f;

			int y = top + textHeight;
 
			int acturHeight = height - 10;

			// Seeded with the first visible bar's value, so the first segment runs from that value
			// to itself.
			long tempLastEndOpenInterest = klineItems.get(this.startIndex).getAuxValue();
			

			paint.setStrokeWidth(3);

			for (int index = this.startIndex; index < visibleCount + this.startIndex
					&& index < klineItems.size() ; index++) {
			
				int x = (int) ((barWidth + 1) * (index - this.startIndex)
						+ left + (barWidth + 1) / 2);
				// 无效的持仓量沿用前一根的值
				long lastEndOpenInterest = klineItems.get(
						index ).getAuxValue();
				// An open interest of zero or less counts as missing, and the previous bar's value
				// is carried forward.
				if(lastEndOpenInterest <= 0){
					lastEndOpenInterest = tempLastEndOpenInterest;
				}
				if (f == 0) {
					canvas.drawLine(x - barWidth - 1, y, x, y, paint);
				} else {
					// x坐标固定，y坐标由此刻的持仓量-最高的持仓量的差值比上范围
					// （最高的持仓量-最低的持仓量）得出一个比例
					canvas.drawLine(
							x - barWidth - 1,
							y + (float) ((openIntMax - tempLastEndOpenInterest) / f *acturHeight ),
							x,
							y + (float) ((openIntMax - lastEndOpenInterest) / f *acturHeight),
							paint);

				}

				tempLastEndOpenInterest = lastEndOpenInterest;

			}

		} 
	}
	 

	/**
	 * 获取区间内最高成交量
	 */
	private long maxVolume(int startIndex, int endIndex) {
		// Clamps both ends to the last index and scans the range inclusively. If start is past end
		// after clamping, the loop does not run and Integer.MIN_VALUE is returned.
		if (startIndex >= klineItems.size()) {
			startIndex = klineItems.size() - 1;
		}
		if (endIndex >= klineItems.size()) {
			endIndex = klineItems.size() - 1;
		}
		long maxVol = Integer.MIN_VALUE;
		if (klineItems != null) {
			while (startIndex <= endIndex && startIndex < klineItems.size()) {
				if (klineItems.get(startIndex).getVolume() > maxVol) {
					maxVol = klineItems.get(startIndex).getVolume();
				}
				startIndex++;
			}
			return maxVol;
		} else {
			return 0;
		}
	}

	/**
	 * 获取区间内最高持仓量,用于画持仓量线
	 */
	private long maxOpenInterest(int startIndex, int endIndex) {
		// The same inclusive scan as maxVolume, but over getAuxValue. Values of zero or less take
		// part here, unlike in minOpenInterest.
		if (startIndex >= klineItems.size()) {
			startIndex = klineItems.size() - 1;
		}
		if (endIndex >= klineItems.size()) {
			endIndex = klineItems.size() - 1;
		}
		long maxVol = Integer.MIN_VALUE;
		if (klineItems != null) {
			while (startIndex <= endIndex && startIndex < klineItems.size()) {
				if (klineItems.get(startIndex).getAuxValue() > maxVol) {
					maxVol = klineItems.get(startIndex).getAuxValue();
				}
				startIndex++;
			}
			return maxVol;
		} else {
			return 0;
		}
	}

	/**
	 * 获取区间内最低的有效持仓量,用于画持仓量线
	 */
	private long minOpenInterest(int startIndex, int endIndex) {
		// Seeds the minimum with the start bar's value whatever its sign. The pre-increment then
		// skips that bar, and only positive values can replace the seed. For example, values 100,
		// 0, 80 give 80.
		if (startIndex >= klineItems.size()) {
			startIndex = klineItems.size() - 1;
		}
		if (endIndex >= klineItems.size()) {
			endIndex = klineItems.size() - 1;
		}
		long minVol = klineItems.get(startIndex).getAuxValue();
		if (klineItems != null) {
			while (++startIndex <= endIndex && startIndex < klineItems.size()) {
				if (klineItems.get(startIndex).getAuxValue() < minVol && klineItems.get(startIndex).getAuxValue() > 0) {
					minVol = klineItems.get(startIndex).getAuxValue();
				}
			}
			return minVol;
		} else {
			return 0;
		}
	}
}
