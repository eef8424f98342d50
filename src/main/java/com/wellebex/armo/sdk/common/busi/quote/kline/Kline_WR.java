/*
 * Computes Williams %R for each day over every window length in a static array, producing one
 * result list per length. calculate records the array it used in calcPeriods, and lookups by
 * period match against that record. Range queries fall back to 0 or 100 when there are no results.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * @Description: K线走势的Wr
 */
public class Kline_WR {
	private List<StockCompDayDataEx> data;
	private static int[] periods = { 14, 28 };
	private List<List<Float>> results;
	private int[] calcPeriods;

	public Kline_WR(List<StockCompDayDataEx> data) {
		this.data = data;
		this.calculate();
	}

	/**
	 * 初始化函数
	 * 
	 * @param data
	 */
	public void setData(List<StockCompDayDataEx> data) {
		this.data = data;
		this.calculate();
	}

	/**
	 * 设置周期参数
	 * 
	 * @param periods
	 */
	public static void setPeriods(int[] periods) {
		if (periods == null || periods.length < 2) {
			return;
		}
		if (Arrays.equals(periods, Kline_WR.periods)) {
			return;
		}
		Kline_WR.periods = periods;
	}

	/**
	 * 获取i号wr点的wr值
	 * 
	 * @param period
	 * @param index
	 *            在data中的位置
	 */
	public float getValue(int period, int index) {
		// Returns 0 when the period was not among the lengths last calculated or the index is
		// outside its list.
		List<Float> result = getValues(period);
		if (result == null) {
			return 0;
		} else {
			if (index >= 0 && index < result.size()) {
				return result.get(index);
			} else {
				return 0;
			}
		}
	}

	/**
	 * 获取相应周期的值集合
	 * 
	 * @param period
	 */
	public List<Float> getValues(int period) {
		if (results == null) {
			return null;
		}
		// The lookup goes by period value against the periods used by the last calculate(), so a
		// later setPeriods does not shift which list an index refers to.
		for (int i = 0; i < calcPeriods.length; i++) {
			if (period == calcPeriods[i]) {
				return results.get(i);
			}
		}
		return null;
	}

	public float rangeMin(int period, int start, int end) {
		if (this.results != null && this.results.size() > 0) {
			Float min = QuoteTool.minInRange(this.getValues(period), start, end);
			return min.floatValue();
		}
		return 0;
	}

	public float rangeMax(int period, int start, int end) {
		if (this.results != null && this.results.size() > 0) {
			Float max = QuoteTool.maxInRange(this.getValues(period), start, end);
			return max.floatValue();
		}
		// With no results the maximum defaults to 100, the top of the %R scale, while rangeMin
		// defaults to 0.
		return 100f;
	}

	private void calculate() {
		if (this.results == null) {
			this.results = new ArrayList<List<Float>>();
		} else {
			this.results.clear();
		}
		this.calcPeriods = periods;
		if (data == null){
			return;
		}
		int s = calcPeriods.length;
		for (int i = 0; i < s; i++) {
			this.results.add(new ArrayList<Float>());
		}
		int size = this.data.size();
		// Highs and lows are appended one day at a time, so each range lookup sees only days up to
		// i.
		List h = new ArrayList();
		List l = new ArrayList();
		float highest, lowest;
		for (int i = 0; i < size; i++) {
			h.add(data.get(i).getHighPrice());
			l.add(data.get(i).getLowPrice());
			for (int p = 0; p < s; p++) {
				// start is i - period + 1, which is below zero for the first period - 1 days. It
				// is passed to the QuoteTool helpers unchanged.
				int start = i - calcPeriods[p] + 1;

				highest = QuoteTool.maxInRange(h, start, i).floatValue();

				lowest = QuoteTool.minPositiveInRange(l, start, i).floatValue();
				// A flat or inverted range is widened to one unit above the low, so the divisor is
				// normally 1.
				if (highest <= lowest) {
					highest = lowest + 1;
				}
				List<Float> results = this.results.get(p);
				float base = highest - lowest;

				// wr = (最高价 - 收盘价) * 100 / (最高价 - 最低价)
				if (base == 0) {
					results.add(0f);
				} else {
					// For example, high 12, low 8 and close 9 give (12 - 9) * 100 / 4 = 75. A
					// close at the high gives 0 and a close at the low gives 100.
					results.add((highest - data.get(i).getClosePrice()) * 100 / base);
				}
			}
		}
	}
}
