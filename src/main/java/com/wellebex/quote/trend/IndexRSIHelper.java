/*
 * Computes one RSI line for each entry in periods over a price series and records the smallest and
 * largest RSI seen. Each close is scaled by 1000 and truncated to an int before differencing.
 * Results start from the second point, so items holds one entry fewer than the input.
 */
package com.wellebex.quote.trend;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
class IndexRSIHelper<T> {

	private List<T> data;

	private IndexDataConverter<T> converter;

	private List<Item> items;

	private int[] periods;

	private double maxValue;

	private double minValue;

	public IndexRSIHelper(@NotNull int[] periods) {
		this(periods, null);
	}

	public IndexRSIHelper(int[] periods, IndexDataConverter<T> converter) {
		this(periods, converter, null);
	}

	public IndexRSIHelper(int[] periods, IndexDataConverter<T> converter, List<T> data) {
		this.periods = periods;
		this.converter = converter;
		if (data != null) {
			setData(data);
		}
	}

	/**
	 * 设置周期序列
	 * * 并强制重新计算
	 *
	 * @param newPeriods 新的周期序列
	 */
	public void setPeriods(@NotNull int[] newPeriods) {
		this.periods = Arrays.copyOf(newPeriods, newPeriods.length);
		setData(data);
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

		final int periodCount = periods.length;

		// For each period, [0] holds the smoothed up move and [1] the smoothed absolute move; -1
		// means not yet seeded, which an average cannot reach because both are non-negative.
		double[][] avgUpDown = new double[periodCount][2];
		for (int i = 0; i < periodCount; i++) {
			avgUpDown[i][0] = -1;
			avgUpDown[i][1] = -1;
		}
		final int count = list.size();
		double minData = Double.MAX_VALUE;
		int last = -1;
		double maxData = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < count; i++) {
			T t = list.get(i);
			Item item = new Item(periodCount);
			// Example: a close of 10.0567 becomes 10056, so the fourth decimal is dropped.
			int x = converter != null ? (int) (converter.getClose(t) * 1000) : (int) (((IndexData) t).getClose() * 1000);
			// The first point only sets last; its item of -1 values is never added.
			if (last == -1) {
				for (int index = 0; index < periodCount; index++) {
					item.values[index] = -1;
				}
			} else {
				// 第一个点没有前值，不计入结果
				int diff = x - last;
				for (int j = 0; j < periodCount; j++) {
					int period = periods[j];
					double u, d;
					u = avgUpDown[j][0];
					d = avgUpDown[j][1];

					// 计算涨跌之和
					int up = Math.max(diff, 0);
					u = u == -1 ? up : u;
					// Example with period 6: closes 10000 then 10050 seed both averages with 50,
					// giving RSI 100; a drop to 10020 then gives avgUp (0 + 50 * 5) / 6 = 41.67
					// and avgDown (30 + 50 * 5) / 6 = 46.67, so RSI 89.29.
					double avgUp = IndexHelper.blendPrevious(up, period, IndexHelper.LEVEL_1, u);

					int change = Math.abs(diff);
					d = d == -1 ? change : d;
					double avgDown = IndexHelper.blendPrevious(change, period, IndexHelper.LEVEL_1, d);

					// 该步是防止出现除0异常
					double Rsi;
					// A series with no movement since seeding leaves avgDown at 0; the RSI is then
					// -1 and is left out of the min and max.
					if (avgDown == 0) {
						Rsi = -1;
					} else {
						Rsi = avgUp / avgDown * 100.0;
						if (Rsi > maxData) {
							maxData = Rsi;
						}

						if (Rsi < minData) {
							minData = Rsi;
						}
					}

					avgUpDown[j][0] = avgUp;
					avgUpDown[j][1] = avgDown;

					item.values[j] = Rsi;
				}
				items.add(item);
			}

			last = x;
		}

		// If no RSI was computed, these stay at Double.MAX_VALUE and negative infinity.
		this.maxValue = maxData;
		this.minValue = minData;
	}

	/**
	 * 计算每个点的RSI1与RSI2的值
	 */
	public static class Item {
		private double[] values;

		private Item(int periodCount) {
			values = new double[periodCount];
		}

		double getFirstValue() {
			return getValue(0);
		}

		double getSecondValue() {
			return getValue(1);
		}

		double getValue(int index) {
			return values[index];
		}
	}
}
