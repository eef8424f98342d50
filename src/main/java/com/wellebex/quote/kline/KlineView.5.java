/*
 * Draws the MACD, RSI, WR and ATR indicator panes of a candlestick chart onto a Canvas from the
 * shared klineItems list. Each draw method reads its periods from the runtime configuration and
 * passes them to the indicator class's static setPeriods right before constructing that indicator
 * over klineItems. It then writes a title row with the values at getLastIndex(), writes scale
 * labels on the left or right edge according to leftAligned, and plots the visible bars. The
 * visible bars run from startIndex for visibleCount bars, clipped to the list size; each value is
 * mapped linearly into the band below topPadding, and each bar is joined by a segment to the
 * previous bar. Bar spacing comes from barWidth, text placement from charWidth, textHeight and
 * topPadding, so these fields must be set before any pane is drawn.
 */
package com.wellebex.quote.kline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.List;

public class KlineView extends View implements ColligateComponent,
		IBSUpdateView {

	public static final int SPECIAL_CODE_9999 = 9999;
	public static final int SPECIAL_CODE_9998 = 9998;
	public static final int ID_9997           = 9997;
	public static final int SPECIAL_CODE_9996 = 9996;
	public static final int ID_9995           = 9995;
	public static final int SPECIAL_CODE_9994 = 9994;

	public static final String CLOSE_PRICE_KEY2 = "closePrice";
	public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";

	// 默认先表格左对齐
	public boolean leftAligned = true;
	/**
	 * Every loop below stops at this list's size as well as at startIndex + visibleCount, so a
	 * short list just draws fewer bars.
	 */
	List<StockKline.Item> klineItems = new ArrayList<>();



	/** 可显示蜡烛条数 */
	private int visibleCount;

	/** 文字高度 */
	private int textHeight;

	/** 字符宽度 */
	private float charWidth;

	/** 行间距 */
	private int topPadding;

	/** 虚线 */
	private PathEffect dashEffect = new DashPathEffect(new float[] {
			Tool.dpToPx(4.0f), Tool.dpToPx(2.0f), Tool.dpToPx(4.0f), Tool.dpToPx(2.0f) }, 1);

	/** K线柱宽度 */
	float barWidth = 5.0f;
	/** 
	 * 当前显示的第一根K线下标 <br/>
	 * -1 表示初始状态
	 */
	int startIndex = -1;


	/**
	 * Each bar is centred at left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2; with
	 * barWidth 5 and the fourth visible bar (offset 3) that is left + 18 + 3 = left + 21.
	 */
	private void drawMacd(int left, int top, int width, int height, Canvas canvas, Paint paint)
	{
		// A stroke width of 0 is an Android hairline, which is used for the histogram bars; the
		// DIF and DEA lines switch to width 2 further down.
		paint.setStrokeWidth(0);
		int lastIndex =getLastIndex();
		RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
		// The three configured periods are set before the indicator is built and are read again
		// for the title, so both show the same numbers.
		Kline_53MACD.setPeriods(new int[] { config.getInt("kline_index_macd1"), config.getInt("kline_index_macd2"),
				config.getInt("kline_index_macd3") });
		Kline_53MACD kline53MACD = new Kline_53MACD(klineItems);
		// 标题及当前值
		paint.setColor(ColorUtils.getTitleColor());
		paint.setTextAlign(Paint.Align.LEFT);
		int pointY = top+topPadding;
		String str = "MACD (" +
				config.getInt("kline_index_macd1") + "," +
				config.getInt("kline_index_macd2") + "," +
				config.getInt("kline_index_macd3") +
				")";

		// Title text sits on a baseline half a text height above top + topPadding, inside the
		// padding strip above the plot band.
		canvas.drawText(str, left, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(0));
		// Title items are placed in character units: index counts the characters drawn so far plus
		// one space, so a 14-character title puts the DIFF text at left + 15 * charWidth.
		int index = str.length()+1;
		String difTxt = "DIFF "+ QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53MACD.getDif(lastIndex));
		canvas.drawText(difTxt, left + charWidth * index, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(1));
		index += difTxt.length()+1;
		String deaTxt = "DEA "+ QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53MACD.getDea(lastIndex));
		canvas.drawText(deaTxt, left + charWidth * index, pointY - textHeight/2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(2));
		index += difTxt.length()+1;
		canvas.drawText("MACD "+ QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53MACD.getHistogram(lastIndex)), left + charWidth * index, pointY - textHeight/2, paint);

		int endIndex = getEndIndex();

		double max = 0;

		// The scale spans the indicator's max and min over startIndex to endIndex, so the
		// histogram and both lines share one vertical scale.
		max = kline53MACD.maxValue(startIndex, endIndex);

		paint.setColor(ColorUtils.getAxisTextColor());
		if(leftAligned)
		{
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(max), left, top+topPadding+textHeight, paint);
		}
		else
		{
			paint.setTextAlign(Paint.Align.RIGHT);
			// With right alignment the label ends 2 px left of the pane edge; the left-aligned
			// branch starts the label at the edge instead.
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(max), left-2, top+topPadding+textHeight, paint);
		}

		double min = 0;
		min = kline53MACD.minValue(startIndex, endIndex);
		int contentHeight = height;

		if(leftAligned)
		{
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(min), left, top+contentHeight, paint);
		}
		else
		{
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(min), left-2, top+contentHeight, paint);
		}

		paint.setAntiAlias(false);

		// 数值范围
		float unit = (float) (max - min);
		// A value v maps to base + drawHeight * (max - v) / unit, so max lands at base and min at
		// top + height; with max 2, min -1, base 10 and drawHeight 90, zero maps to 10 + 90 * 2 /
		// 3 = 70.
		int base = top + topPadding;
		int drawHeight = height - topPadding;
		float macd;
		float dif;
		float dea;
		float px;
		// old and nDif carry the previous bar's DIF and DEA so each segment can run from the prior
		// bar's centre to this one.
		float old = 0, nDif = 0;

		for (int endIdx = startIndex + visibleCount, i = startIndex; i < endIdx && i < klineItems.size(); i++)
		{
			px = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1)/2;
			macd = (float) kline53MACD.getHistogram(i);
			dif = (float) kline53MACD.getDif(i);
			dea = (float) kline53MACD.getDea(i);
			float macdY = (float) (base + drawHeight * (max - macd) / unit);
			// geY is the y of value zero, and each histogram bar is drawn between it and macdY, so
			// positive bars rise above the zero line and negative bars hang below it.
			float geY = (float) (base + drawHeight * (max - 0) / unit);
			// A value of exactly zero falls to the else branch and uses the down colour.
			if (macd > 0) {
				paint.setColor(ColorUtils.getUpColor());

				canvas.drawLine(px, macdY, px, geY, paint);

			} else {
				paint.setColor(ColorUtils.getDownColor());
				canvas.drawLine(px, macdY, px, geY, paint);
			}


			//绘制DIF、DEA线

			if(i != startIndex)
			{
				paint.setStrokeWidth(2.0f);
				// A zero unit means max equals min, and skipping the line here avoids dividing by
				// zero.
				if(0.0f != unit)
				{
					paint.setColor(ColorUtils.getIndexLineColor(0));
					canvas.drawLine(px - barWidth - 1,
							(int) (base + drawHeight * (max - old) / unit),
							px,
							(int) (base + drawHeight * (max - dif) / unit),
							paint);
				}

				if(0.0f != unit)
				{
					paint.setColor(ColorUtils.getIndexLineColor(1));
					canvas.drawLine(px - barWidth - 1,
							(int) (base + drawHeight * (max - nDif) / unit),
							px,
							(int) (base + drawHeight * (max - dea) / unit),
							paint);
				}
			}
			// The values are stored even on the first bar, which draws no segment, so the second
			// bar has a starting point.
			nDif = dea;
			old = dif;
		}
	}


	/**
	 * RSI is drawn on a fixed 0 to 100 scale, so no max or min is computed from the data.
	 */
	private void drawRsi(int left, int top, int width, int height, Canvas canvas, Paint paint)
	{
		int lastIndex =getLastIndex();
		getEndIndex();

		// 标题及当前值
		paint.setColor(ColorUtils.getTitleColor());
		paint.setTextAlign(Paint.Align.LEFT);
		RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
		int[] period = new int[] { config.getInt("kline_index_rsi1"), config.getInt("kline_index_rsi2") };
		Kline_53RSI.setPeriods(period);
		Kline_53RSI kline53RSI = new Kline_53RSI(klineItems);
		int pointY = top+topPadding;
		String str = "RSI" + "(" + period[0] + "," +period[1]+")";
		canvas.drawText(str, left, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(0));
		// Unlike the MACD title, no extra space is added between items here.
		int index = str.length();
		String maTxt = "RSI1 "+ QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53RSI.getValue(period[0], lastIndex));
		canvas.drawText(maTxt, left + charWidth * index, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(1));
		index += maTxt.length();
		maTxt = "RSI2 " + QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53RSI.getValue(period[1], lastIndex));
		canvas.drawText(maTxt, left + charWidth * index, pointY - textHeight/2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(2));

        //绘制20, 80的虚线

        float yIndex80 = top+height-(float)80*height/100;
        // Reference lines sit at 80 and 20 percent of the full pane height measured up from the
        // bottom; with top 0 and height 100 they fall at y 20 and y 80.
        float yIndex20 = top+height-(float)20*height/100;


        // The dash effect stays on the shared paint until it is cleared below, so it is reset to
        // null before any solid line is drawn.
        paint.setPathEffect(dashEffect);
        paint.setColor(0xFF555555);
        paint.setAntiAlias(false);
        canvas.drawLine(left, yIndex80, left+width, yIndex80, paint);
        canvas.drawLine(left, yIndex20, left+width, yIndex20, paint);

        paint.setPathEffect(null);
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.getAxisTextColor());


        if(leftAligned)
        {
			canvas.drawText("80",left, yIndex80, paint);
        	canvas.drawText("20", left, yIndex20, paint);
        }
        else
        {
			canvas.drawText("80",left-2, yIndex80, paint);
        	canvas.drawText("20", left-2, yIndex20, paint);
        }

        // RSI取值范围 0~100
        double pxStep = 100;
        // v maps to base + drawHeight * (100 - v) / 100; with drawHeight 80 a value of 75 lands 20
        // px below base.
        int base = top + topPadding;
        int drawHeight = height - topPadding;
        double nLastPx = 0, nLastPx2 = 0;
        
        
        for (int endIdx = startIndex + visibleCount, i = startIndex; i < endIdx && i < klineItems.size(); i++) {
            // X轴位置
           int px = (int) (left + (barWidth+1) * (i - startIndex) +(barWidth+1)/2);
           
            double closeValue1 = kline53RSI.getValue(period[0], i);
            double closeValue2 = kline53RSI.getValue(period[1], i);
            //绘制RSI线, 值为0时跳过
            if(i != startIndex)
            {
            	paint.setStrokeWidth(2.0f);

            	// Because the previous value is stored even when it is zero, one zero value
            	// suppresses both the segment into that bar and the segment out of it.
            	if(0.0 != nLastPx && 0.0 != closeValue1)
            	{
            		paint.setColor(ColorUtils.getIndexLineColor(0));
            		canvas.drawLine(px - barWidth - 1,
            				(int) (base + drawHeight * (pxStep - nLastPx) / pxStep),
				            px,
				            (int) (base + drawHeight * (pxStep - closeValue1) / pxStep),
				            paint);
            	}
            	if(0.0 != nLastPx2 && 0.0 != closeValue2)
            	{
            		paint.setColor(ColorUtils.getIndexLineColor(1));
            		canvas.drawLine(px - barWidth - 1,
            				(int) (base + drawHeight * (pxStep - nLastPx2) / pxStep),
				            px,
				            (int) (base + drawHeight * (pxStep - closeValue2) / pxStep),
				            paint);
            	}
            }
            nLastPx = closeValue1;
            nLastPx2 = closeValue2;
        }
	}



	/**
	 * Draws the WR pane on a fixed 0 to 100 scale. The title value and the plotted line both use
	 * period[0].
	 */
	private void drawWr(int left, int top, int width, int height, Canvas canvas, Paint paint)
	{
		int lastIndex =getLastIndex();


		// 标题
		paint.setColor(ColorUtils.getTitleColor());
		paint.setTextAlign(Paint.Align.LEFT);
		int pointY = top+topPadding;

		RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
		// Both configured periods go to setPeriods, but only period[0] is read back for the title
		// and the line.
		int[] period = new int[] { config.getInt("kline_index_wr1"), config.getInt("kline_index_wr2") };
		String str = "WR" + "(" + period[0] + ")";
		canvas.drawText(str, left, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getAxisTextColor());
		// Right alignment makes the 100 and 0 labels end at the x given, so in the left-aligned
		// branch they end at the pane edge.
		paint.setTextAlign(Paint.Align.RIGHT);

		int contentHeight = height ;
		if(leftAligned)
		{
			// The 100 label baseline is top + topPadding, the same y that a value of 100 maps to
			// in the loop below.
			canvas.drawText("100",left, top+topPadding, paint);
		}
		else
		{
			canvas.drawText("100",left - 2, top+topPadding, paint);
		}

		if(leftAligned)
		{
			canvas.drawText("0",left, top + contentHeight, paint);
		}
		else
		{
			canvas.drawText("0",left - 2, top + contentHeight, paint);
		}

		Kline_53WR.setPeriods(period);
		Kline_53WR kline53WR = new Kline_53WR(klineItems);
		
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(ColorUtils.getIndexLineColor(0));
		int index = str.length()+1;
		String wr1Txt = "WR1:"+ QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53WR.getValue(period[0], lastIndex));
		canvas.drawText(wr1Txt, left + charWidth * index, pointY - textHeight / 2, paint);
		paint.setTextAlign(Paint.Align.LEFT);
		// WR取值范围 0~100
		float pxStep = 100;
		int base = top + topPadding;
		int drawHeight = height - topPadding;
		// The seed of 0 is never drawn, because the first visible bar only records its value.
		float nLastPx = 0;

		for (int endIdx = startIndex + visibleCount, i = startIndex; i < endIdx && i < klineItems.size(); i++)
		{
			// X轴位置
			float px = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;

			// The line is plotted from the first configured period.
			float closeValue1 = (float) kline53WR.getValue(period[0], i);
			//绘制WR线
			if (i != startIndex)
			{
				paint.setStrokeWidth(2.0f);
				paint.setColor(ColorUtils.getIndexLineColor(0));
				// Unlike the RSI pane, zero values are not skipped here, so a zero value is
				// plotted at the bottom edge.
				canvas.drawLine( px  - barWidth - 1,
						base + drawHeight * (pxStep - nLastPx) / pxStep,
						px,
						base + drawHeight * (pxStep - closeValue1) / pxStep,
					    paint);
			}
			nLastPx = closeValue1;
		}
	}

	private void drawAtr(int left, int top, int width, int height, Canvas canvas, Paint paint)
	{
		int lastIndex = getLastIndex();
		RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
		int atrRoc = config.getInt("kline_set_atr");
		int[] period = new int[] { atrRoc };
		Kline_53ATR.setPeriods(period);
		Kline_53ATR kline53ATR = new Kline_53ATR(klineItems);
		// 标题及当前值
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.LEFT);
		int pointY = top+topPadding;
		paint.setColor(ColorUtils.getTitleColor());
		String str = "ATR(" + period[0] + ") ";
		canvas.drawText(str, left, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(0));
		int index = (str).length()+1;
		// The title value uses ALT_VALUE_FORMAT, while the scale labels use VALUE_FORMAT.
		String dmiTxt = QuoteSimpleInitPacket.ALT_VALUE_FORMAT.format(kline53ATR.getAtr(lastIndex));
		canvas.drawText(dmiTxt, left + charWidth * index, pointY - textHeight/2, paint);

		getEndIndex();

		double max = Float.MIN_VALUE;
		// The window end here is startIndex + visibleCount, bounded by klineItems.size().
		int atrEnd = Math.min(this.startIndex + visibleCount, klineItems.size());
		// The scale covers both plotted series: max is the larger of the two window maxima, so an
		// ATR maximum of 1.2 and a true range maximum of 3.4 give 3.4.
		double atrMax = maxAtr(kline53ATR, this.startIndex, atrEnd);
		double maxATF = maxAtrSignal(kline53ATR, this.startIndex, atrEnd);
		max = atrMax < maxATF ? maxATF : atrMax;

		paint.setColor(ColorUtils.getAxisTextColor());
		if(leftAligned)
		{
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(max), left , top + topPadding + textHeight, paint);
		}
		else
		{
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(max), left  - 2, top + topPadding + textHeight, paint);
		}


		double min = Float.MAX_VALUE;
		double atrMin = minAtr(kline53ATR, this.startIndex, atrEnd);
		double minAtf = minAtrSignal(kline53ATR, this.startIndex, atrEnd);


		// min is likewise the smaller of the two window minima.
		min = atrMin > minAtf ? minAtf : atrMin;

		if(leftAligned)
		{
			// The min label baseline is raised 3 px above the pane bottom.
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(min), left, top + height - 3, paint);
		}
		else
		{
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(min), left - 2, top + height - 3, paint);
		}


		paint.setAntiAlias(false);

		// 数值范围
		float unit = (float) (max - min);
		int base = top + topPadding;
		int drawHeight = height - topPadding;
		float atr;
		float adx;
		float px;
		float old = 0, nDif = 0;

		for (int endIdx = this.startIndex + visibleCount, i = this.startIndex; i < endIdx && i < klineItems.size(); i++)
		{
			px = left + (barWidth + 1) * (i - this.startIndex) + (barWidth + 1)/2;
			atr = kline53ATR.getAtr(i);
			// adx holds the getTrueRange value, plotted as the second line in index colour 1.
			adx = kline53ATR.getTrueRange(i);
			if(i != this.startIndex)
			{


				paint.setStrokeWidth(2.0f);
				paint.setColor(ColorUtils.getIndexLineColor(0));
				canvas.drawLine(px - barWidth - 1,
						(int) (base + drawHeight * (max - old) / unit),
						px,
						(int) (base + drawHeight * (max - atr) / unit),
						paint);

				paint.setColor(ColorUtils.getIndexLineColor(1));
				canvas.drawLine(px - barWidth - 1,
						(int) (base + drawHeight * (max - nDif) / unit),
						px,
						(int) (base + drawHeight * (max - adx) / unit),
						paint);


			}


			// The current pair becomes the starting point of the next bar's two segments.
			old = atr;
			nDif = adx;
		}
	}


    /**
     * atr最大值
     *
     * @return 最大值
     */
    private double maxAtr(Kline_53ATR atr, int startIdx, int endIdx) {
        // A null indicator yields 0; an empty range (startIdx >= endIdx) returns the seed
        // Float.MIN_VALUE, the smallest positive float.
        if (atr == null) {
            return 0;
        }
        double max = Float.MIN_VALUE;
        // endIdx is exclusive; drawAtr passes atrEnd, which is already clamped to the list size.
        for (int start = startIdx, end = endIdx; start < end; start++) {
            if (max < atr.getAtr(start)) {
                max = atr.getAtr(start);
            }
        }
        return max;
    }

    /**
     * atr最小值
     *
     * @return 最小值
     */
    private double minAtr(Kline_53ATR atr,int startIdx, int endIdx) {
        // A null indicator yields 0; an empty range returns the seed Float.MAX_VALUE.
        if (atr == null) {
            return 0;
        }
        double min = Float.MAX_VALUE;
        for (int start = startIdx, end = endIdx; start < end; start++) {
            if (min > atr.getAtr(start)) {
                min = atr.getAtr(start);
            }
        }
        return min;
    }


    /**
     * 真实波幅最大值
     *
     * @return 最大值
     */
    private double maxAtrSignal(Kline_53ATR atr, int startIdx, int endIdx) {
        // Same scan as maxAtr but over getTrueRange; null gives 0 and an empty range returns
        // Float.MIN_VALUE.
        if (atr == null) {
            return 0;
        }
        double max = Float.MIN_VALUE;
        for (int start = startIdx, end = endIdx; start < end; start++) {
            if (max < atr.getTrueRange(start)) {
                max = atr.getTrueRange(start);
            }
        }
        return max;
    }

    /**
     * 真实波幅最小值
     *
     * @return 最小值
     */
    private double minAtrSignal(Kline_53ATR atr, int startIdx, int endIdx) {
        // Same scan as minAtr but over getTrueRange; null gives 0 and an empty range returns
        // Float.MAX_VALUE.
        if (atr == null) {
            return 0;
        }
        double min = Float.MAX_VALUE;
        for (int start = startIdx, end = endIdx; start < end; start++) {
            if (min > atr.getTrueRange(start)) {
                min = atr.getTrueRange(start);
            }
        }
        return min;
    }

}
