/*
 * A custom Android view that draws two indicator panels under a candlestick chart. One panel draws
 * SAR dots over the visible bars with a header label and value. The other draws four indicator
 * lines, highlighted bars and a header that wraps to a second row. Both panels read the shared
 * fields klineItems, startIndex, visibleCount, blockWidth and chartHeight. The four-line panel
 * also widens the shared range maxValue2/minValue2 on every call, and updateValueRange widens it
 * the same way. The helpers validateItems, getLastIndex and getEndIndex run first, before any
 * series is built.
 */
package com.wellebex.quote.kline;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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

/**
 * K线View
 */
public class KlineView extends View implements ColligateComponent,IBSUpdateView{
	
	public static final String CLOSE_PRICE_COLOR = "closePriceColor";
	public static final String CLOSE_PRICE = "closePrice";
	public static final String PREV_CLOSE_PRICE = "prevClosePrice";
	public static final int SPECIAL_CODE_9999 = 9999;
	public static final int SPECIAL_CODE_9998 = 9998;
	public static final int SPECIAL_CODE_9996 = 9996;
	public static final String MAX_PRICE = "maxPrice";
	public static final String MAX_PRICE_COLOR = "maxPriceColor";
	public static final String RANGE = "range";

	/**
	 * Index of the SAR point whose value the SAR header shows. A value of 0 shows the newest point
	 * instead.
	 */
	public int selectedIndex2;

	private int visibleCount; // 实际可视个数

	private int textHeight;

	private float charWidth;

	private int chartHeight;

	private int topMargin;

	private int topPadding;

	/**
	 * Bars the indicators are computed from. Index i here matches index i in every derived SAR and
	 * four-line series.
	 */
	List<StockKline.Item> klineItems = new ArrayList<>();

	/**
	 * Each bar takes blockWidth+1 pixels, and its centre sits at topLeftX +
	 * (blockWidth+1)*(i-startIndex) + (blockWidth+1)/2. With the default 5 and i-startIndex of 2,
	 * that is 12+3 = 15 pixels right of topLeftX.
	 */
	float blockWidth = 5.0F;

	/**
	 * First visible bar index. A value of -1 means no position is set yet; both draw loops skip it
	 * or treat it as 0.
	 */
	int startIndex = -1;

	/**
	 * Value range of the four-line panel. Both start at 0 and the shown methods only widen them
	 * with Math.max/Math.min, so 0 always stays inside the range.
	 */
	float maxValue2 = 0.0F, minValue2 = 0.0F;

	/**
	 * Draws the SAR header, the selected or newest SAR value, and one dot per visible bar. Each
	 * dot is scaled into a range that covers both the visible prices and the visible SAR values.
	 */
	private void drawSarIndicator(int topLeftX, int topLeftY,
			int bottomRightX,  int bottomRightY, Canvas canvas, Paint paint) {
		validateItems();
		getLastIndex();
		getEndIndex();

		paint.setColor(ColorUtils.getKlineTextColor());
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStyle(Paint.Style.FILL);

		// Baseline for the header row, one text height below the padded top.
		int topOfLeft = topLeftY + topPadding + textHeight;

		RuntimeConfig rConfig = HsConfiguration.getInstance().getRuntimeConfig();
		int[] params = {
				rConfig.getInt("kline_set_sar1"),
				rConfig.getInt("kline_set_sar2"),
				rConfig.getInt("kline_set_sar3")
		};
		// The configured parameters go to Kline_53SAR before the instance is built from
		// klineItems. The header label shows the same three numbers.
		Kline_53SAR.setParams(params);
		Kline_53SAR	sar = new Kline_53SAR(klineItems);
		String c_text = "SAR(" + params[0]
				+ "," + params[1]
				+ "," + params[2]
				+ ")";
		
		canvas.drawText(c_text, topLeftX, textHeight / 2 + topOfLeft - topMargin, paint);

		paint.setColor(ColorUtils.getIndicatorColor(0));

		// The value is placed one character after the label: x = (len+1)*charWidth + topLeftX. A
		// 12-character label with charWidth 8 puts it 104 pixels right of topLeftX.
		int len = c_text.length();

		// 画SAR指标的值
		String sarValue = c_text;
		if (klineItems != null) {
			// selectedIndex2 of 0 shows the last SAR point. Any other value shows that index. A
			// null point prints "--".
			if (selectedIndex2 == 0) {
				if (sar.getSarObj(sar.size() - 1) != null) {
					float sar1 = sar.getSarObj(sar.size() - 1).getValue();
					sarValue = Tool.formatPrice(QuoteSimpleInitPacket.PRICE_PRECISION, sar1);
				} else {
					sarValue = "--";
				}
			} else {
				if(sar.getSarObj(selectedIndex2) == null){
					sarValue = "--";
				}else{
					float sar1 = sar.getSarObj(selectedIndex2).getValue();
					sarValue = Tool.formatPrice(QuoteSimpleInitPacket.PRICE_PRECISION, sar1);
				}
			}
		}
		
		canvas.drawText(sarValue, (len + 1) * charWidth + topLeftX, topOfLeft
						+ textHeight / 2 - topMargin, paint);
		
		// 画左下标尺
		float pValMax1;
		float pValMin1;
		if (klineItems != null) {
			pValMax1 = getMaxPrice();
			pValMin1 = getMinPrice();
		} else {
			pValMax1 = 0f;
			pValMin1 = 0f;
		}

		// 相等会出现分母为0，会导致无法画
		if (Math.abs(pValMax1 - pValMin1) < 0.000001) {
			pValMin1 = (float) (pValMin1 - 0.01);
		}

		double max ;
		double min;
		// Combines the visible SAR range with the price range so that both the dots and the prices
		// fit. When sarMin is invalid, the price minimum is used. With no SAR points, max and min
		// are both 0.
		if (sar.size() > 0) {
			double sarMax = sar.getMax(this.startIndex, this.startIndex + visibleCount);
			double sarMin = sar.getMin(this.startIndex, this.startIndex + visibleCount);
			max = Math.max(sarMax, pValMax1) ;
			min = Tool.isInvalidNumber(sarMin) ? pValMin1 : Math.min(sarMin, pValMin1) ;
		} else {
			max = 0;
			min = 0;
		}
		int topBD = topLeftY + topPadding;
		int botBD = bottomRightY - topPadding;

		// diff is the denominator of the dot's y formula below.
		double diff = max - min; 

		paint.setColor(ColorUtils.indicatorColors[0]);

		// This local copy shadows the field, so the loop starts at 0 while the field is still -1.
		int startIndex = (this.startIndex == -1 ? 0 : this.startIndex);
		int topY = computeTopY(topBD);
		int bottomY = computeBottomY(botBD);
		float sarPrice = 0;
		for (int i = startIndex; (i < visibleCount + this.startIndex)
				&& (i < klineItems.size()); i++) {
			float leftX = topLeftX
					+ (blockWidth + 1) * (i - this.startIndex)
					+ (blockWidth + 1) / 2;

			// The SAR index is clamped to the last SAR point. When sar.size() is
			// smaller than the visible range, later bars reuse the last SAR point.
			int sarIndex = i;
			if(sarIndex>=sar.size()){
				sarIndex = sar.size()-1;
			}
			// Clamping into [min, max] keeps each dot inside the panel. When the point is null,
			// sarPrice keeps the previous bar's value.
			Kline_53SAR.SarObj sarObj = sar.getSarObj(sarIndex);
			if(sarObj != null){
				sarPrice = sarObj.getValue();
				if(sarPrice > max){
					sarPrice = (float) max;
				}
				if(sarPrice < min){
					sarPrice = (float) min;
				}
			}
			
			// The first visible bar gets no dot. Rising points use the rise colour; falling or
			// null points use the fall colour.
			if(i != this.startIndex) {
				paint.setStrokeWidth(2);
				if(sarObj != null && sarObj.isUp()){
					paint.setColor(ColorUtils.getRiseColor());
				}else{
					paint.setColor(ColorUtils.getFallColor());
				}
				paint.setStyle(Paint.Style.FILL);

				double sp4 = sarPrice ;
				double duanS = max-sp4;
				if(duanS<0) {
					duanS = 0;
				}
				// y = topY + bottomY*(max-sar)/diff. With max 110, min 100, sar 105, topY 10 and
				// bottomY 200, the dot lands at 10 + 200*5/10 = 110.
				int h = (int) (topY + bottomY * duanS / diff);
				canvas.drawCircle(leftX, h, 5, paint);
			}
		}
	}
	
	/**
	 * Builds the four-line series and widens maxValue2/minValue2 to cover all four lines over
	 * startIndex..endIndex inclusive. It returns without change when getLastIndex is negative.
	 */
	private void updateValueRange() {
		validateItems();
		if (getLastIndex() < 0) {
			return;
		}
		int endIndex = getEndIndex();
		
		Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);
		// 取出数据
		ArrayList<Double> line1 = zscy.getLine1();
		ArrayList<Double> line2 = zscy.getLine2();
		ArrayList<Double> line3 = zscy.getLine3();
		ArrayList<Double> line4 = zscy.getLine4();

		maxValue2 = (float) Math.max(maxInRange(line1, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line2, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line3, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line4, startIndex, endIndex), maxValue2 );
		minValue2 = (float) Math.min(minInRange(line1, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line2, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line3, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line4, startIndex, endIndex), minValue2);
	}

	/**
	 * Draws the four-line panel in four steps. It widens the shared range, draws a coloured header
	 * from the last bar's values, then draws flagged open-close bars, and then draws line segments
	 * between each visible bar and the one before it.
	 */
	private void drawZscyIndicator2(int topLeftX, int topLeftY,
			int bottomRightX,
			int bottomRightY, Canvas canvas, Paint paint) {
		validateItems();
		int lastIndex = getLastIndex();
		if (lastIndex < 0) {
			return;
		}
		int endIndex = getEndIndex();

		paint.setColor(ColorUtils.getKlineTextColor());
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStyle(Paint.Style.FILL);

		// Top of the plot area, two text heights below the padded top. It is kept as chartTop for
		// every y mapping.
		int topOfLeft = topPadding + topLeftY + textHeight * 2;
		
		Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);
		// 取出数据
		ArrayList<Double> line1a = zscy.getLine1();
		ArrayList<Double> line2a = zscy.getLine2();
		ArrayList<Double> line3a = zscy.getLine3();
		ArrayList<Double> line4a = zscy.getLine4();
		ArrayList<Boolean> flags1 = zscy.getFlags1();
		ArrayList<Boolean> flags2 = zscy.getFlags2();

		maxValue2 = (float) Math.max(maxInRange(line1a, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line2a, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line3a, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line4a, startIndex, endIndex), maxValue2 );
		minValue2 = (float) Math.min(minInRange(line1a, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line2a, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line3a, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line4a, startIndex, endIndex), minValue2);
		
		// Header values come from the last bar, not from the selected bar.
		double bz = line1a.get(lastIndex);
		double lzx = line2a.get(lastIndex);
		double s = line3a.get(lastIndex);
		double x1 = line4a.get(lastIndex);

		// The "上" and "下" values are rounded to one decimal. For s = 12.34, Math.round(123.4)
		// gives 123, which prints as 12.3.
		String[] headTexts = {
				"K HZ9999(5)",
				"BZ:"+Math.round(bz),
				"零轴线:"+Math.round(lzx),
				""+Math.round(lzx),
				"B:"+Math.round(bz),
				""+Math.round(Math.max(bz, lzx)),
				""+Math.round(lzx),
				"上:"+Math.round(s*10)/10.,
				""+Math.round(s),
				"下:"+Math.round(x1*10)/10.,
				""+Math.round(x1),
		};
		// Colours pair with headTexts index by index. Both arrays hold 11 entries.
		int[] headColors = new int[]{
				Color.parseColor("#787878"),
				Color.parseColor("#00FF0F"),
				Color.parseColor("#FF00FF"),
				Color.parseColor("#787878"),
				Color.parseColor("#00FF0F"),
				Color.parseColor("#787878"),
				Color.parseColor("#787878"),
				Color.parseColor("#0000FF"),
				Color.parseColor("#787878"),
				Color.parseColor("#FFFF00"),
				Color.parseColor("#787878"),
		};
		// 标题文字超出右边界时换到第二行
		boolean wraped = false;
		// prevLeft is the x offset of the next header item, and each item takes its text width
		// plus 12 pixels. When an item would pass bottomRightX, it starts the second row and
		// prevLeft resets to its width. With prevLeft 250, displayLen 60 and bottomRightX 300, 310
		// > 300 triggers the wrap. After a wrap, every later item stays on the second row.
		float prevLeft = 0;
		for (int i = 0; i<headTexts.length ; i++) {		
			paint.setColor(headColors[i]);
			String txt = headTexts[i];
			float displayLen = paint.measureText(txt)+12;
			if( prevLeft+displayLen+topLeftX > bottomRightX  ) {
				canvas.drawText(txt, topLeftX, topLeftY+Tool.getFontHeight(paint), paint);
				prevLeft = displayLen;
				wraped = true;
			}
			else {
				if(wraped) {
					canvas.drawText(txt, topLeftX+prevLeft, topLeftY + Tool.getFontHeight(paint), paint);
				}else {
					canvas.drawText(txt, topLeftX+prevLeft, topLeftY, paint);				
				}
				prevLeft += displayLen;				
			}
		}

		int chartTop = topOfLeft;
		int startIndex = this.startIndex;
		double y1 =0;
		double y2 =0;
		double y3 =0;
		double y4 =0;
		double preY1 =0;
		double preY2 =0;
		double preY3 =0;
		double preY4 =0;
		double diff=0;

		// The i >= 0 check keeps a startIndex of -1 from reading index -1.
		for (int i = startIndex; (i < visibleCount + this.startIndex)
				&& (i < klineItems.size()) && i >= 0; i++) {
			// 得到x轴座标
			float leftX = topLeftX
					+ (blockWidth + 1) * (i - this.startIndex)
					+ (blockWidth + 1) / 2;

			if(line1a != null){
				if(i >= line1a.size()){
					i = line1a.size() - 1;
				}
				y1 = line1a.get(i);
			}
			
			if(line2a != null){
				if(i >= line2a.size()){
					i = line2a.size() - 1;
				}
				y2 = line2a.get(i);
			}

			if(line3a != null){
				if(i >= line3a.size()){
					i = line3a.size() - 1;
				}
				y3 = line3a.get(i);
			}
			
			if(line4a != null){
				if(i >= line4a.size()){
					i = line4a.size() - 1;
				}
				y4 = line4a.get(i);
			}

			double close = klineItems.get(i).getClosePrice();
			double open = klineItems.get(i).getOpenPrice();
			klineItems.get(i).getHighPrice();
			klineItems.get(i).getLowPrice();

			// Per-bar flags select which highlighted bars are drawn.
			boolean fr = flags1.get(i);
			boolean to = flags2.get(i);

			this.getMaxPrice();
			this.getMinPrice();
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(2);
			
			// Magenta bar for a flags1 bar that closed below its open. It hangs down from open's y
			// position, offset by 4 pixels.
			if(fr && close<open) {
				paint.setColor(Color.parseColor("#FF00FF"));
				// Bar height is the open-close gap scaled to a third of chartHeight over the
				// value span. With a span of 100, chartHeight 300 and a gap of 10, h is
				// 10*300/3/100 = 10 pixels.
				int h = (int) ((open - close) * chartHeight / 3.0 / (this.maxValue2-this.minValue2));
				if(blockWidth > 1){
					float x = leftX - (blockWidth - 1) / 2;
					// Values map to y as chartTop +
					// chartHeight*(maxValue2-v)/(maxValue2-minValue2). With a range of -100..100,
					// chartHeight 200 and v 50, y is chartTop + 50.
					int baseY = (int) (chartTop + chartHeight * (this.maxValue2-open) /(this.maxValue2-this.minValue2));
					canvas.drawRect(x-2, baseY+4, blockWidth + x, baseY+h+4, paint);
				}
			}
			//画黄色
			if(to && close>open){
				paint.setColor(Color.parseColor("#FFFF00"));
				int h = (int) ((close - open) * chartHeight / 3.0 / (this.maxValue2-this.minValue2));
				if(blockWidth > 1){
					float x = leftX - (blockWidth - 1) / 2;
					int baseY = (int) (chartTop + chartHeight * (this.maxValue2-open) /(this.maxValue2-this.minValue2));
					canvas.drawRect(x-2, baseY-h+4, x + blockWidth, baseY+4, paint);
				}
			}
			//画龙头
			if(i == this.startIndex){
				diff = y1-y2;
			}else{
				paint.setStrokeWidth(2);
				
				// A segment joins the previous bar's value to this one. It is red when rising and
				// green otherwise. A value of 0 on either end suppresses it.
				if(0!=y1 && 0!=preY1) {
					if(y1>preY1) {
						paint.setColor(Color.parseColor("#FF0000"));
					} else {
						paint.setColor(Color.parseColor("#00FF0F"));
					}
					float leftBR = leftX-blockWidth-1;
					int y1_ = (int) (chartHeight
							* (this.maxValue2-preY1) 
							/ (this.maxValue2-this.minValue2) + chartTop);
					int y1_z = (int) (chartTop  + chartHeight
							* (this.maxValue2-y1) 
							/ (this.maxValue2-this.minValue2));
					canvas.drawLine(leftBR, y1_, leftX, y1_z, paint);
				}
				
				if (0!=y2 && 0!=preY2) {
					if(y2>preY2) {
						paint.setColor(Color.parseColor("#FF00FF"));
					}else {
						paint.setColor(Color.parseColor("#00FF0F"));
					}
					float leftBR = leftX-blockWidth-1;
					int y2_ = (int) (chartHeight * (maxValue2-preY2) 
							/ (maxValue2-this.minValue2) + chartTop);
					int y2_z = (int) (chartTop + chartHeight * (maxValue2-y2) 
							/ (maxValue2-this.minValue2));
					canvas.drawLine(leftBR, y2_, leftX, y2_z, paint);					
				}

				// The vertical line between line1 and line2 takes its colour from diff. diff holds
				// the previous bar's line1-line2 and is updated only after drawing, at the end of
				// the branch.
				if (diff > 0.0) {
					paint.setColor(Color.parseColor("#FF0000"));
				} else {
					paint.setColor(Color.parseColor("#00FF0F"));
				}
				int tempTopY1 =  (int) (chartHeight
						* (this.maxValue2 - y1) / (this.maxValue2-this.minValue2) + chartTop);
				int tempTopY2 =  (int) (chartHeight
						* (this.maxValue2 - y2) 
						/ (this.maxValue2-this.minValue2) + chartTop);
				canvas.drawLine(leftX, tempTopY1, leftX, tempTopY2, paint);

				// Line3 is yellow when rising and blue otherwise. Line4 below uses the opposite
				// colours.
				if (0 != y3 && 0 != preY3) {
					if(y3>preY3) {
						paint.setColor(Color.parseColor("#FFFF00"));
					}else {
						paint.setColor(Color.parseColor("#0000FF"));
					}
					float leftBR = leftX-blockWidth-1;
					int y1_9999 = (int) (chartHeight*(maxValue2-preY3) 
							/ (maxValue2-minValue2) + chartTop);
					int y2_y_9999 = (int) (chartHeight*(maxValue2-y3) 
							/ (maxValue2 -this.minValue2) + chartTop);
					canvas.drawLine(leftBR, y1_9999, 
							leftX, y2_y_9999, paint);
				}

				if (0 != y4 && 0 != preY4) {
					if(y4>preY4) {
						paint.setColor(Color.parseColor("#0000FF"));
					}else {
						paint.setColor(Color.parseColor("#FFFF00"));
					}
					float leftBR = leftX-blockWidth-1;
					int y1_9998 = (int) (chartHeight*(maxValue2-preY4) 
							/ (maxValue2-minValue2) + chartTop);
					int y2_y_9998 = (int) (chartTop + chartHeight*(maxValue2-y4) 
							/ (maxValue2 -this.minValue2));
					canvas.drawLine(leftBR, y1_9998, 
							leftX, y2_y_9998, paint);
				}
				diff = y1-y2;
			}
			
			// Saves this bar's values as the start points of the next bar's segments.
			preY4 = y4;
			preY3 = y3;
			preY1 = y1;
			preY2 = y2;
		}
	}

	/**
	 * Scans start..end inclusive, stopping at the list's end. Double.MIN_VALUE is the smallest
	 * positive double, so an empty range or all values at or below zero returns that tiny positive
	 * number.
	 */
	private double maxInRange(ArrayList<Double> data, int start, int end) {
		double max = Double.MIN_VALUE;
		for (int i = start; i<=end && i<data.size(); i++) {
			double d = data.get(i).doubleValue();
			if(d>max) {
				max = d;
			}
		}
		return max;
	}

	/**
	 * Inclusive scan like maxInRange. An empty range returns Double.MAX_VALUE, which leaves
	 * minValue2 unchanged in the callers' Math.min.
	 */
	private double minInRange(ArrayList<Double> data, int start, int end) {
		double min = Double.MAX_VALUE;
		for (int i = start; i<=end && i<data.size(); i++) {
			double d = data.get(i).doubleValue();
			if(d<min) {
				min = d;
			}
		}
		return min;
	}
}
