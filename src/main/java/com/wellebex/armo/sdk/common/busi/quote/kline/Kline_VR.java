/*
 * Computes a volume ratio series by weighing the amounts on days whose close rose against those
 * whose close fell, over a sliding window. The window length is the first entry of a static array
 * shared by all instances. The constructor and setData recompute at once, and the getters read
 * values by index or take range extremes.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: K线走势的VR（成交量变异率）
 */

public class Kline_VR {
	private List<StockCompDayDataEx> data = null;
	
	private List<Float> values;
	
	/**
	 * Only the first entry is used. setPeriods ignores null or empty arrays and stores the given
	 * array without copying it.
	 */
	public static int periods[]={24};
	
	private final int defaultPeriod=24;
	private int period=defaultPeriod;

	public Kline_VR(List<StockCompDayDataEx> data){
		this.data=data;
		calculate();
	}

	public void setData(List<StockCompDayDataEx> data){
		this.data = data;
		calculate();
	}

	public static void setPeriods(int[] periods){
		if(periods==null||periods.length<=0){
			return;
		}
		if(Arrays.equals(periods, Kline_VR.periods)){
			return;
		}
		Kline_VR.periods=periods;
	}

	public float getValue(int offset) {
		if (values == null)return 0;
		return (offset >= 0 && offset < values.size()) ? values.get(offset) : 0;
	}

	public float getMax() {
		if(data==null||data.size()==0){
			return 0;
		}
		return rangeMax(0, data.size() -1 );
	}

	public float rangeMax(int start, int end){
		if (this.values != null && this.values.size() > 0) {
			Float max = QuoteTool.maxInRange(this.values, start,end );
			return max.floatValue();
		}
		return 0;
	}

	public float getMin() {
		if(data==null||data.size()==0){
			return 0;
		}
		return rangeMin(0, data.size() -1 );
	}

	public float rangeMin(int start,int end){
		if (this.values != null && this.values.size() > 0) {
			Float min = QuoteTool.minInRange(this.values, start, end);
			return min.floatValue();
		}

		return 0;

	}

	private void calculate() {
		if(data==null){
			return;
		}
		int size = data.size();
		if (values == null)
			values = new ArrayList<Float>(size);
		values.clear();
		if (size == 0) {
			return;
		}

		// Day 0 has no previous close, so its value is fixed at 0 and its amount seeds the
		// unchanged bucket ev.
		values.add(0, 0f);
		double ev = data.get(0).getAmount();
		int i = 0;
		period=periods[0];
		double up = 0;
		double down = 0;
		double avup = 0;
		double avdown = 0;
		for (i = 1; i < size; i++) {
			// up
			if (data.get(i).getClosePrice() > data.get(i - 1).getClosePrice()) {
				up += data.get(i).getAmount();
			}
			// down
			else if (data.get(i).getClosePrice()<data.get(i - 1).getClosePrice()){
				down += data.get(i).getAmount();
			}
			else{
				ev+= data.get(i).getAmount();
			}
			// 处理超出周期的数据
			if (i == period) {
				// At i == period, day 0's amount leaves the window and is removed from ev.
				// The window-drop logic below applies only for i > period.
				ev -= data.get(i -period).getAmount();
			}else if(i>period){
				// A day leaving the window is compared again with its own previous close, so its
				// amount is removed from the same bucket it was added to.
				if (data.get(i -period).getClosePrice() > data.get(i -period-1).getClosePrice()) {
					up -= data.get(i -period).getAmount();
				}
				else if(data.get((int)(i -period)).getClosePrice() < data.get(i - period-1).getClosePrice()){
					down -= data.get(i -period).getAmount();
				}else{
					ev-= data.get(i -period).getAmount();
				}
			}
			// Unchanged volume is split half to each side. For example, up 300, down 100 and ev
			// 200 give 400 / 200 * 100 = 200.
			avup = up + (ev / 2);
			avdown = down + (ev / 2);
			// When QuoteTool.isZero treats the down side as zero, the value is set to 100 instead
			// of dividing.
			if(QuoteTool.isZero((float)avdown)){
				values.add(i,100f);
			}else{
				values.add(i, (float)((avup/avdown)*100));
			}
		}
	}

}
