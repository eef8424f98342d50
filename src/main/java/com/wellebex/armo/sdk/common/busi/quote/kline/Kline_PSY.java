/*
 * Computes a psychological-line series from day bars, which is the share of rising closes over a
 * window scaled to 0..100, plus a moving average of that series. Window sizes come from the static
 * periods array, which is shared by every instance and replaced through setPeriods. A change of
 * periods takes effect only on the next recalculate, which the constructor or setDayData triggers.
 * recalculate drives countUps, which keeps the running up-day count in the upCount field. countUps
 * must therefore be called with indexes 1, 2, 3 and so on, in order, after upCount has been reset.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_PSY {
	/**
	 * Sliding count of up days; reset to 0 at the start of each recalculate and changed in place
	 * by countUps.
	 */
	float upCount = 0f;
	private List<Float> psyValues;
	private List<Float> psyAverages;
	private List<StockCompDayDataEx> dayData = null;

	/**
	 * periods[0] is the up-count window and periods[1] the averaging window.
	 */
	private static int[] periods = {12, 6};

	public Kline_PSY(List<StockCompDayDataEx> dayData) {
		this.dayData = dayData;
		recalculate();
	}

	/**
	 * 设置dayData，注意，这里不复制数据，操作的是同一份。
	 * 
	 * @param dayData
	 */
	public void setDayData(List<StockCompDayDataEx> dayData) {
		this.dayData = dayData;
		recalculate();
	}

	/**
	 * 设置PSY的周期参数：12,6
	 * 
	 * @param params
	 *            周期参数
	 */
	public static void setPeriods(int[] params) {
		// Arrays with fewer than two entries are ignored; an accepted array is stored by
		// reference, so later edits to it change the periods.
		if(params == null){
			return;
		}
		if (params.length < 2) {
			return;
		}
		if (Arrays.equals(params, periods)) {
			return;
		}
		periods = params;
	}

	/**
	 * 获得数据长度
	 * 
	 * @return psy数组的长度
	 */
	public int getCount() {
		if (psyValues == null) {
			return 0;
		}
		return psyValues.size();
	}

	/**
	 * 在指定索引获得数据值
	 * 
	 * @param index
	 *            数据索引
	 * @return 如果指定索引无效，返回0
	 */
	public float getPsyAt(int index) {
		if (psyValues == null) {
			return 0f;
		} else if (index >= 0 && index < psyValues.size()) {
			return psyValues.get(index).floatValue();
		}
		return 0f;
	}

	/**
	 * 在指定索引获得平均值
	 * 
	 * @param index
	 *            数据索引
	 * @return 如果指定索引无效，返回0
	 */
	public float getPsyAverageAt(int index) {
		if (psyAverages == null) {
			return 0f;
		} else if (index >= 0 && index < psyAverages.size()) {
			return psyAverages.get(index).floatValue();
		}
		return 0f;
	}

	public float rangeHighPsy(int start, int end) {
		if (psyValues == null || psyValues.size() <= 0) {
			return 0f;
		} else {
			float min = QuoteTool.minInRange(psyValues, start, end).floatValue();
			float minAverage = QuoteTool.minInRange(psyAverages, start, end).floatValue();
			// An average minimum of 0 or below is never used in place of the value minimum.
			if (minAverage > 0 && minAverage < min) {
				min = minAverage;
			}
			return min;
		}
	}

	public float rangeLowPsy(int start, int end) {
		if (psyValues == null || psyValues.size() == 0) {
			return 0f;
		} else {
			float max = QuoteTool.maxInRange(psyValues, start, end).floatValue();
			float maxAverage = QuoteTool.maxInRange(psyAverages, start, end)
					.floatValue();
			if (maxAverage > max) {
				max = maxAverage;
			}
			return max;
		}
	}

	// 数据重新计算，更新psy和psyAverage
	private void recalculate() {
		upCount = 0;
		if (psyValues == null) {
			psyValues = new ArrayList<Float>();

		}
		psyValues.clear();
		if (psyAverages == null) {
			psyAverages = new ArrayList<Float>();
		}
		psyAverages.clear();
		if (dayData == null || dayData.isEmpty()) {
			return;
		}
		int period = periods[0];
		int periodAverage = periods[1];
		int[] closes = new int[dayData.size()];
		// Bar 0 has no previous close to compare with, so both series start with 0.
		psyValues.add(Float.valueOf(0));
		psyAverages.add(Float.valueOf(0));
		closes[0] = dayData.get(0).getClosePrice();
		for (int ii = 1; ii < dayData.size(); ii++) {
			float psy = 0;
			closes[ii] = dayData.get(ii).getClosePrice();
			// Until a full window exists the count is divided by the bars seen so far; for example
			// with period 12, at ii=3 with 2 up days the result is 2*100/4 = 50. Because the count
			// is a float the division is not truncated.
			if (ii >= period + 1) {
				psy = countUps(closes, ii, period) * 100 / period;
			} else {
				psy = countUps(closes, ii, period) * 100 / (ii + 1);
			}
			psyValues.add(Float.valueOf(psy));
			float average = averageOf(psyValues, ii, periodAverage);
			psyAverages.add(Float.valueOf(average));
		}
	}

	/**
	 * Adds one when close[i] beats close[i-1], and from i = period+1 removes the comparison that
	 * left the window (close[i-period] against close[i-period-1]). The count then covers exactly
	 * the last period comparisons.
	 */
	private float countUps(int[] close, int i, int period) {
		if (close[i] > close[i - 1]) {
			upCount += 1;
		}
		if (i >= period + 1) {
			if (close[i - period] > close[i - period - 1]) {
				upCount -= 1;
			}
		}

		return upCount;
	}

	/**
	 * Averages up to period entries ending at index i, walking backwards, with i and period
	 * clamped to the list size. Example: list 0, 50, 40 with i=2 and period 6 clamps period to 3,
	 * giving 90/3 = 30.
	 */
	private static float averageOf(List<Float> list, int i, int period) {
		if (list == null || list.size() == 0) {
			return 0f;
		}
		if (i >= list.size()) {
			i = list.size() - 1;
		}
		if (period > list.size()) {
			period = list.size();
		}
		float ret = 0.0f;
		for(int index = i;index>=0&&(i-index)<period;index--) {
			ret += list.get(index);
		}
		return ret / period;
	}

}
