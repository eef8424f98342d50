/*
 * Computes MACD lines for a price series: two EMAs of the close with periods[0] and periods[1],
 * their difference DIF, DEA as an EMA of DIF with periods[2], and the bar value 2 * (DIF - DEA).
 * setData and setPeriods recompute every point. compute also tracks the smallest and largest of
 * all three values across all points.
 */
package com.wellebex.quote.trend;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：MACD
 */

class IndexMACDHelper<T> {

	private List<T> data;
	private IndexDataConverter<T> converter;
	private int[] periods;
	private List<Item> items;
	/**
	 * Bounds over DIF, DEA and MACD of every point; a null or empty list returns before resetting
	 * them, so they keep the previous run's values, or 0 before any run.
	 */
	private double maxValue;
	private double minValue;

	public IndexMACDHelper(int[] periods) {
		this(periods, null);
	}

	public IndexMACDHelper(int[] periods, IndexDataConverter<T> converter) {
		this(periods, converter, null);
	}

	public IndexMACDHelper(int[] periods, IndexDataConverter<T> converter, List<T> data) {
		this.periods = periods;
		this.converter = converter;
		if (data != null) {
			setData(data);
		}
	}

	/**
	 * 设置周期序列
	 * 并强制重新计算
	 *
	 * @param newPeriods 新的周期序列
	 */
	public void setPeriods(int[] newPeriods) {
		this.periods = Arrays.copyOf(newPeriods, newPeriods.length);

		compute(data);
	}

	public int[] getPeriods() {
		return periods;
	}

	/**
	 * 设置计算数据
	 * 并重新计算结果
	 *
	 * @param data 用来计算指标的原始基础数据
	 */
	public void setData(List<T> data) {
		this.data = data;

		compute(data);
	}

	public IndexDataConverter<T> getConverter() {
		return converter;
	}

	public List<T> getData() {
		return data;
	}

	/**
	 * 获取指标计算结果
	 */
	@Nullable
	public List<Item> getItems() {
		return items;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public double getMinValue() {
		return minValue;
	}

	@SuppressWarnings("unchecked")
	private void compute(List<T> list) {
		if (items == null) {
			items = new ArrayList<>();
		} else {
			items.clear();
		}

		if (list == null || list.isEmpty()) {
			return;
		}

		final int period0 = this.periods[0];
		final int period1 = this.periods[1];
		final int period2 = this.periods[2];
		final int count = list.size();

		maxValue = Double.NEGATIVE_INFINITY;
		minValue = Double.MAX_VALUE;
		// Double.MIN_VALUE marks an unset average, so the first close seeds both EMAs and the
		// first DIF seeds DEA; the first point therefore yields DIF, DEA and MACD of 0.
		double ema1 = Double.MIN_VALUE;
		double ema2 = Double.MIN_VALUE;
		double dea = Double.MIN_VALUE; // 由于EMA第一个值无法计算，使用有效数据中的第一个值代替
		for (int i = 0; i < count; i++) { // 遍历所有
			T t = list.get(i);

			final double last;
			if (converter != null) {
				last = converter.getClose(t);
			} else {
				last = ((IndexData) t).getClose();
			}

			if (ema1 == Double.MIN_VALUE) {
				ema1 = last;
			}

			if (ema2 == Double.MIN_VALUE) {
				ema2 = last;
			}

			// Example with periods[0] = 12: previous EMA 10 and close 13 give (13 * 2 + 11 * 10) /
			// 13 = 10.46.
			ema1 = IndexHelper.ema(last, period0, ema1);
			ema2 = IndexHelper.ema(last, period1, ema2);
			double dif = ema1 - ema2;

			if (dea == Double.MIN_VALUE) {
				dea = dif;
			}



			dea = IndexHelper.ema(dif, period2, dea);
			double macd = 2 * (dif - dea);

			items.add(new Item(dif, dea, macd));

			if (dif > maxValue) {
				maxValue = dif;
			}

			if (dea > maxValue) {
				maxValue = dea;
			}

			if (macd > maxValue) {
				maxValue = macd;
			}

			if (dif < minValue) {
				minValue = dif;
			}

			if (dea < minValue) {

				minValue = dea;
			}

			if (macd < minValue) {
				minValue = macd;
			}
		}

	}

	/**
	 * Immutable result for one input point; its getters are package-private.
	 */
	public static class Item {
		private double dif;
		private double dea;
		private double macd;

		private Item(double dif, double dea, double macd) {
			this.dif = dif;
			this.dea = dea;
			this.macd = macd;
		}

		double getDif() {
			return dif;
		}

		double getDea() {
			return dea;
		}

		double getMacd() {
			return macd;
		}
	}
}
