/*
 * Draws the EMA indicator for a chart view. The method reads up to eight EMA periods from runtime
 * config and widens the shared maxValue2/minValue2 bounds across the visible window using the two
 * scan helpers. It then writes a coloured label row with each period's latest value, and joins
 * consecutive per-bar values with line segments. Those segments are scaled between the widened
 * bounds, so widening must finish before any segment is drawn. The shared state is klineItems,
 * emaSeries, startIndex, visibleCount, barWidth and scrollOffset.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * K线view
 */

public class KlineView extends View implements ColligateComponent,IBSUpdateView{
	
	/**
	 * When false, drawEmaIndicator shifts its starting x by scrollOffset, and that shift applies
	 * to both the labels and the lines.
	 */
	public  boolean leftAligned = true;
	
    public static final int SPECIAL_CODE_9999 = 9999;
	public static final int ID_9997=9997;
	public static final int SPECIAL_CODE_9996 = 9996;
	public static final int ID_9995 = 9995;
	public static final int SPECIAL_CODE_9994 = 9994;
	
	public static final int CHART_STYLE_0 = 0;
	
    private Stock stock;
    
    private int visibleCount;
    
    private int topMargin;
    
    private int scrollOffset = 0;
    List<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();
    
    
    /**
     * Holds EMA values keyed by period, read at the same window indices used for bars. If a period
     * has no entry, the scan helpers return 0 for it.
     */
    private ConcurrentHashMap<Integer, ArrayList<Double>> emaSeries = new ConcurrentHashMap<Integer, ArrayList<Double>>() ;
    
    
    /**
     * Each bar occupies barWidth + 1 pixels horizontally, so segment endpoints step by that
     * amount.
     */
    float barWidth = 5;
    
    /**
     * A value of -1 means no window start is set, and the line walk then begins at index 0.
     */
    int startIndex = -1;
    
    
    private int textSize = 14;
    
    /**
     * These are the vertical bounds for the EMA lines. drawEmaIndicator only widens them: the max
     * only rises and the min only falls, so any earlier values carry into each call.
     */
    float maxValue2 = 0;
    float minValue2 = 0;
    
    
	public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
	public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
	public static final String OPEN_PRICE_KEY = "openPrice";

	
	public static final String MAX_PRICE_KEY = "maxPrice";
	public static final String RANGE_KEY = "range";

	

    
    
    /**
     * The x and y arguments give where the label row starts, cumX is the wrap limit used by the
     * second and third labels, and bottom is passed on to getPanelHeight for the line area.
     */
    private void drawEmaIndicator(int x,int y, int cumX, int bottom, Canvas canvas,
			Paint paint) {
		new LinkedHashMap<Integer, Float>();
		paint.setColor(ColorUtils.getColor(0));
		paint.setAntiAlias(true);
		paint.setTextSize(this.textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);

	
		float v1_x = 0;
		float v2_x = 0;
		float v3_x = 0;
		float v4_x = 0;
		float v5_x = 0;
		float v6_x = 0;
		float v7_x = 0;
		float v8_x = 0;

		if (!leftAligned) {
			x += scrollOffset;
		}
		
		// Eight periods are read fresh on every call. A period of 0 or less gets no label, and the
		// lines for periods 4 to 8 are also gated on a positive period.
		int ma1 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma1");
		int ma2 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma2");
		int ma3 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma3");
		int ma4 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma4");
		int ma5 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma5");
		int ma6 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma6");
		int ma7 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma7");
		int ma8 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma8");
		
		validateItems();
		
		
		// The bounds are widened only when there are items. With an empty list, the labels still
		// draw, but their values stay 0.
		if (klineItems != null && klineItems.size() > 0) {
			
			// Label values come from this index, while the lines below use each visible bar's own
			// index.
			int idx = getLastIndex();
			
			HsConfiguration.getInstance().getRuntimeConfig();
			
			computeEmaSeries(new int[]{ma1,ma2,ma3,ma4,ma5,ma6,ma7,ma8});
			
			
			// Each enabled period contributes its window max and min. Because the helpers are
			// seeded with the current bounds, the two comparisons here can only ever widen them.
			if (isPeriodEnabled(ma1)) {
				int item = ma1; 
				v1_x = (float) (getEmaValue(idx, item));
				float	i2 = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float i3 = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < i2) {
					maxValue2 = i2;
				}
				if (minValue2 > i3) {
					minValue2 = i3;
				}
				
			}

			if (isPeriodEnabled(ma2)) {
				int item = ma2; 
				v2_x = (float) (getEmaValue(idx, item));
				float	i2 = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float i3 = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < i2) {
					maxValue2 = i2;
				}
				if (minValue2 > i3) {
					minValue2 = i3;
				}
				
			}

			
			if (isPeriodEnabled(ma3)) {
				int item = ma3; 
				v3_x = (float) (getEmaValue(idx, item));
				float	i2 = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float i3 = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < i2) {
					maxValue2 = i2;
				}
				if (minValue2 > i3) {
					minValue2 = i3;
				}
				
			}

			
			if (isPeriodEnabled(ma4)) {
				int item = ma4; 
				v4_x = (float) (getEmaValue(idx, item));
				float	i2 = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float i3 = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < i2) {
					maxValue2 = i2;
				}
				if (minValue2 > i3) {
					minValue2 = i3;
				}
				
			}

			
			if (isPeriodEnabled(ma5)) {
				int item = ma5; 
				v5_x = (float) (getEmaValue(idx, item));
				float	i2 = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float i3 = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < i2) {
					maxValue2 = i2;
				}
				if (minValue2 > i3) {
					minValue2 = i3;
				}
				
			}

			
			if (isPeriodEnabled(ma6)) {
				int item = ma6; 
				v6_x = (float) (getEmaValue(idx, item));
				float	i2 = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float i3 = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < i2) {
					maxValue2 = i2;
				}
				if (minValue2 > i3) {
					minValue2 = i3;
				}
				
			}

			
			if (isPeriodEnabled(ma7)) {
				int item = ma7; 
				v7_x = (float) (getEmaValue(idx, item));
				float	i2 = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float i3 = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < i2) {
					maxValue2 = i2;
				}
				if (minValue2 > i3) {
					minValue2 = i3;
				}
				
			}

			
			if (isPeriodEnabled(ma8)) {
				int item = ma8; 
				v8_x = (float) (getEmaValue(idx, item));
				float	i2 = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float i3 = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < i2) {
					maxValue2 = i2;
				}
				if (minValue2 > i3) {
					minValue2 = i3;
				}
				
			}

		
		
		}
		
		// stock must be set before drawing, because the number format depends on its code info.
		DecimalFormat df3 = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
		

		// When every period is 0, the method draws only a placeholder label and no lines at all.
		if (ma1 ==0 && ma2 ==0 && ma3 == 0 && ma4 ==0 && ma5 == 0 && ma6 == 0&& ma5==0 && ma7 == 0 && ma8 ==0) {

			paint.setColor(ColorUtils.getColor(0));
			canvas.drawText("EMA(0,0,0,0,0,0,0,0)", x, y, paint);
		} else {
			// offset is the running label width, and each label adds its text width plus a
			// 12-pixel gap.
			float offset = 0;
			// 标签超出宽度后换到第二行绘制，hasDeal 标记是否已换行
			int hasDeal = 0;
			 
			
			int ma1_color = 0;
			int ma2_color = 1;
			int ma3_color = 2;
			int ma4_color = 3;
			int ma5_color = 4;

			
			int ma6_color = 5;
			int ma7_color = 6;
			int ma8_color = 7;

			if (ma1 > 0) {
				paint.setColor(ColorUtils.getColor(ma1_color));
				canvas.drawText("EMA"+ma1+"  "+ df3.format(v1_x) , x, y, paint);
				// The first label always goes at x on the first row, with no wrap check.
				offset = offset + paint.measureText("EMA"+ma1+"  "+ df3.format(v1_x)) + 12;
			}
			
			if (ma2 > 0) {
				paint.setColor(ColorUtils.getColor(ma2_color));
				float tmp =  paint.measureText("EMA"+ma2+"  "+ df3.format(v2_x)) + 12;
				// The label wraps when it would pass cumX. For example, x=10, offset=150 and
				// tmp=90 give 250 > 240, so it is drawn at x one font height lower and offset
				// restarts at its own width.
				if (x + offset + tmp > cumX) {
					canvas.drawText("EMA"+ma2+"  "+ df3.format(v2_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset =  tmp;
				} else {

					canvas.drawText("EMA"+ma2+"  "+ df3.format(v2_x), x + offset, y, paint);

					offset = offset + tmp;
				}

			}

			
			if (ma3 > 0) {
				paint.setColor(ColorUtils.getColor(ma3_color));
				float tmp =  paint.measureText("EMA"+ma3+"  "+ df3.format(v3_x)) + 12;
				if (x + offset + tmp > cumX) {
					canvas.drawText("EMA"+ma3+"  "+ df3.format(v3_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset = tmp;
				} else{
					// Once any label has wrapped, hasDeal keeps the later non-wrapping labels on
					// the second row.
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma3+"  "+ df3.format(v3_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma3+"  "+ df3.format(v3_x), x + offset, y, paint);
					}

					offset = offset + tmp;
				}
			}

			if (ma4 > 0) {
				paint.setColor(ColorUtils.getColor(ma4_color));
				float tmp =  paint.measureText("EMA"+ma4+"  "+ df3.format(v4_x)) + 12;
				// From the fourth label on, the wrap limit is the view width instead of cumX.
				if (x + offset + tmp > this.getWidth()) {
					canvas.drawText("EMA"+ma4+"  "+ df3.format(v4_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset = tmp;
				} else{
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma4+"  "+ df3.format(v4_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma4+"  "+ df3.format(v4_x), x + offset, y, paint);
					}

					offset = offset + tmp;
				}
			}


			if (ma5 > 0) {
				paint.setColor(ColorUtils.getColor(ma5_color));
				float tmp =  paint.measureText("EMA"+ma5+"  "+ df3.format(v5_x)) + 12;
				if (x + offset + tmp > this.getWidth()) {
					canvas.drawText("EMA"+ma5+"  "+ df3.format(v5_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset = tmp;
				} else{
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma5+"  "+ df3.format(v5_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma5+"  "+ df3.format(v5_x), x + offset, y, paint);
					}

					offset = offset + tmp;
				}
			}

			
			if (ma6 > 0) {
				paint.setColor(ColorUtils.getColor(ma6_color));
				float tmp =  paint.measureText("EMA"+ma6+"  "+ df3.format(v6_x)) + 12;
				if (x + offset + tmp > this.getWidth()) {
					canvas.drawText("EMA"+ma6+"  "+ df3.format(v6_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset = tmp;
				} else{
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma6+"  "+ df3.format(v6_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma6+"  "+ df3.format(v6_x), x + offset, y, paint);
					}

					offset = offset + tmp;
				}
			}

			if (ma7 > 0) {
				paint.setColor(ColorUtils.getColor(ma7_color));
				float tmp =  paint.measureText("EMA"+ma7+"  "+ df3.format(v7_x)) + 12;
				if (x + offset + tmp > this.getWidth()) {
					canvas.drawText("EMA"+ma7+"  "+ df3.format(v7_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset = tmp;
				} else{
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma7+"  "+ df3.format(v7_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma7+"  "+ df3.format(v7_x), x + offset, y, paint);
					}

					offset = offset + tmp;
				}
			}

			
			if (ma8 > 0) {
				paint.setColor(ColorUtils.getColor(ma8_color));
				float tmp =  paint.measureText("EMA"+ma8+"  "+ df3.format(v8_x)) + 12;
				if (x + offset + tmp > this.getWidth()) {
					canvas.drawText("EMA"+ma8+"  "+ df3.format(v8_x), x, y + Tool.getFontHeight(paint), paint);
				} else{
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma8+"  "+ df3.format(v8_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma8+"  "+ df3.format(v8_x), x + offset, y, paint);
					}
				}
			}

		

	

		
		
		

		// If startIndex is -1, the walk starts at 0 and stops before visibleCount - 1, since the
		// loop bound adds startIndex.
		int start = this.startIndex == -1?0 : this.startIndex;

		int ch = bottom;

		int chartTop = getPanelTop( this.topMargin + y);
		int chartHeight =getPanelHeight(ch);
		
		float x0 = 0;
		float x0_y = 0;
		float x1_y = 0;
		float x2_y = 0;
		float x3_y = 0;
		float x4_y = 0;
		
		float x5_y = 0;
		float x6_y = 0;
		float x7_y = 0;

		// Each pass computes the bar centre x0 = x + (barWidth+1)*(start-startIndex) +
		// (barWidth+1)/2. With barWidth 5 and the third bar after the window start, that gives x +
		// 18 + 3 = x + 21.
		while (start < visibleCount + this.startIndex && start < klineItems.size()) {
			// 价格转换为y轴上的长度
			
			x0 = x + (barWidth + 1) * (start - this.startIndex) + (barWidth + 1) / 2;
			v1_x = (float) (getEmaValue(start, ma1));
			v2_x = (float) (getEmaValue(start, ma2));
			v3_x = (float) (getEmaValue(start, ma3));
			v4_x = (float) (getEmaValue(start, ma4));
			v5_x = (float) (getEmaValue(start, ma5));
			v6_x = (float) (getEmaValue(start, ma6));
			v7_x = (float) (getEmaValue(start, ma7));
			v8_x = (float) (getEmaValue(start, ma8));
			
			// The first visible bar only records its values as the previous points, because a
			// segment needs two bars.
			if (start == this.startIndex) {
				x0_y = v1_x;
				x1_y = v2_x;
				x2_y = v3_x;
				x3_y = v4_x;
				x4_y = v5_x;
				x5_y = v6_x;
				x6_y = v7_x;
				x7_y = v8_x;
				
			} else {
				// Segments run from the previous bar's centre (x0 - barWidth - 1) to this bar's
				// centre.
				paint.setStrokeWidth(2);

				// A 0 value at either end means there is no value, so that segment is skipped.
				if (0 !=x0_y  && 0 != v1_x ) {
					
					paint.setColor(ColorUtils.getColor(ma1_color));
					
					// Values map to y as chartTop + chartHeight*(max - v)/(max - min). With top
					// 30, height 200, max 12, min 8 and v 10, this gives 30 + 200*2/4 = 130.
					canvas.drawLine(x0 - this.barWidth - 1, (int)(chartTop + chartHeight *(maxValue2- x0_y)/(maxValue2-minValue2))
							, x0, (int)(chartTop + chartHeight *(maxValue2-v1_x)/(maxValue2-minValue2)), paint);
					
				}

				if (0 !=x1_y ) {
					if (0 != v2_x && this.startIndex != start) {
						paint.setColor(ColorUtils.getColor(ma2_color));
						
						canvas.drawLine(x0 - this.barWidth -1, (int)(chartTop + chartHeight * (maxValue2-x1_y)/(maxValue2-minValue2))
								, x0, (int)(chartTop + chartHeight * (maxValue2-v2_x)/(maxValue2-minValue2)), paint);
					}
				}

				if (0 !=x2_y  ) {
					if (  0 != v3_x) {
						paint.setColor(ColorUtils.getColor(ma3_color));
						
						canvas.drawLine(x0 - this.barWidth - 1, (int)(chartTop + chartHeight * (maxValue2-x2_y)/(maxValue2-minValue2)),
								x0, (int)(chartTop + chartHeight * (maxValue2-v3_x)/(maxValue2-minValue2)), paint);
					}
				}
				
				// Periods 4 to 8 draw only when their period is positive, and they carry their
				// previous value forward only in that case.
				if (ma4 > 0) {
				
					if (0 !=x3_y   ) {
						if ( 0 != v4_x) {
							paint.setColor(ColorUtils.getColor(ma4_color));
							
							canvas.drawLine(x0 - this.barWidth-1, (int)((chartTop + chartHeight *(maxValue2- x3_y)/(maxValue2-minValue2)))
									,x0, (int)((chartTop + chartHeight *(maxValue2-v4_x)/(maxValue2-minValue2) )), paint);
						}
					}
				}
				
				
				if (ma5 > 0) {
					if ( 0 !=x4_y ) {
						if (  0 != v5_x) {
							paint.setColor(ColorUtils.getColor(ma5_color));
							
							canvas.drawLine(x0 - this.barWidth-1, (int)((chartTop + chartHeight *(maxValue2- x4_y)/(maxValue2-minValue2)))
									,x0, (int)((chartTop + chartHeight *(maxValue2-v5_x)/(maxValue2-minValue2) )), paint);
						}
					}
					x4_y = v5_x;
				}
				
				if (ma6 > 0) {
					if ( 0 !=x5_y ) {
						if (  0 != v6_x) {
							paint.setColor(ColorUtils.getColor(ma6_color));
							
							canvas.drawLine(x0 - this.barWidth-1, (int)((chartTop + chartHeight *(maxValue2- x5_y)/(maxValue2-minValue2)))
									,x0, (int)((chartTop + chartHeight *(maxValue2-v6_x)/(maxValue2-minValue2) )), paint);
						}
					}
					x5_y = v6_x;
				}
				
				
				if (ma7 > 0) {
					if (0 !=x6_y  ) {
						if ( 0 != v7_x) {
							paint.setColor(ColorUtils.getColor(ma7_color));
							
							canvas.drawLine(x0 - this.barWidth-1, (int)((chartTop + chartHeight *(maxValue2- x6_y)/(maxValue2-minValue2)))
									,x0, (int)((chartTop + chartHeight *(maxValue2-v7_x)/(maxValue2-minValue2) )), paint);
						}
					}
					x6_y = v7_x;
				}
				
				if (ma8 > 0) {
					if (0 !=x7_y  ) {
						if (  0 != v8_x) {
							paint.setColor(ColorUtils.getColor(ma8_color));
							
							canvas.drawLine(x0 - this.barWidth-1, (int)((chartTop + chartHeight *(maxValue2- x7_y)/(maxValue2-minValue2)))
									,x0, (int)((chartTop + chartHeight *(maxValue2-v8_x)/(maxValue2-minValue2) )), paint);
						}
					}
					x7_y = v8_x;
				}
				
				// The current values become the previous points for the next bar. The first three
				// periods are carried over unconditionally.
				x0_y = v1_x;
				
				x1_y = v2_x;
				
				x2_y = v3_x;
				
				if(ma4 >0){
				x3_y = v4_x;
				}
				
				if(ma5 >0){
				x4_y = v5_x;
				}
				
				if(ma6 >0){
				x5_y = v6_x;
				}
				if(ma7 > 0){
				x6_y = v7_x;
				}
				if(ma8 >0){
				x7_y = v8_x;
				}

			}


			// The loop ends at the window end or the list end, whichever comes first.
			start++;
		}

		
		}
			
		
	}
	
	

    
	/**
	 * Scans the period's series over [max(startIndex,0), min(endIndex, size)) and returns the
	 * largest value, seeded with maxValue2. For example, with maxValue2 10 and values 9, 12, 11,
	 * it returns 12. If the series is absent, it returns 0.
	 */
	private float maxIndicatorValue(int startIndex, int endIndex, int item) {

		if (emaSeries == null || emaSeries.get(item) == null) {
			return 0f;
		}
		double ret = maxValue2;

		int start = Math.max(startIndex, 0);
		while (start < endIndex && start < emaSeries.get(item).size()) {
			double dv = ret;
			if (dv < emaSeries.get(item).get(start).doubleValue()) {
				dv = emaSeries.get(item).get(start);
			}
			
			ret = dv;
			start++;
		}

		return (float) ret;
	}

	/**
	 * Mirrors maxIndicatorValue but is seeded with minValue2 and keeps the smallest value. With
	 * minValue2 10 and values 9, 12, it returns 9. If the series is absent, it returns 0.
	 */
	private float minIndicatorValue2(int startIndex, int endIndex, int item) {

		if (emaSeries == null || emaSeries.get(item) == null) {
			return 0f;
		}
		
		double ret = minValue2;
		int start = Math.max(startIndex, 0);
		while (start < endIndex && start < emaSeries.get(item).size()) {
			double dv = ret;
			if (dv > emaSeries.get(item).get(start).doubleValue()) {
				dv = emaSeries.get(item).get(start).doubleValue();
			}
			
			ret = dv;
			start++;
		}

		return (float) ret;
	}
  

}
