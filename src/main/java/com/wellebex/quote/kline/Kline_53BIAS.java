/*
 * Computes BIAS values: for each configured period, the percentage by which each close differs
 * from the mean of the trailing closes in that period. The period array is static and shared by
 * every instance. recalculate runs from the constructor and setKlines, copies that array into
 * biasPeriods, and fills one list per period, index-aligned with the klines. A setPeriods call
 * therefore only affects instances that recalculate afterwards, and the getters look periods up in
 * that copy, answering 0 or null for an unknown period or an out-of-range index.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BIAS（乖离率）技术指标
 */
public class Kline_53BIAS {
	/**
	 * Shared by all instances; setPeriods stores the caller's array reference as it is.
	 */
	private static int[] periods = { 6, 12, 24 };
	// 本实例计算 biasValues 时使用的周期
	private int[] biasPeriods;
	// K线
	private List<StockKline.Item> klines = null;
	// BIAS计算结果
	private List<List<Double>> biasValues;

	public Kline_53BIAS(List<StockKline.Item> klines) {
		this.klines = klines;
		this.recalculate();
	}

	public void setKlines(List<StockKline.Item> klines) {
		this.klines = klines;
		this.recalculate();
	}

	public static void setPeriods(int[] p) {
		// 长度必须大于等于 3 且设置新的参数才生效
		if (p == null || p.length < 3 || Arrays.equals(p, periods))
			return;
		periods = p;
	}

	/**
	 * 获得指定周期的bias值列表
	 *
	 * @param period
	 *            交易周期
	 * @return bias值列表,如果周期不在参数中则返回null
	 */
	public List<Double> getBiasValues(int period) {
		if (biasValues == null)
			return null;
		for (int i = 0; i < biasPeriods.length; i++) {
			if (period == biasPeriods[i]) {
				return biasValues.get(i);
			}
		}
		return null;
	}

	/** 获得指定位置的bias值 */
	public double getBias(int period, int index) {
		List<Double> values = getBiasValues(period);
		if (values == null) {
			return 0;
		}
		if (index < 0 || index >= values.size())
			return 0;
		return values.get(index);
	}

	/**
	 * Returns 100 when nothing has been computed; otherwise the result of QuoteTool.maxInRange
	 * over the list for period, narrowed to float.
	 */
	public double getBiasAverage(int period, int startIndex, int endIndex) {
		if (biasValues == null || biasValues.size() <= 0)
			return 100;
		List<Double> values = getBiasValues(period);
		Number result = QuoteTool.maxInRange(values, startIndex, endIndex);
		return result.floatValue();
	}

	/**
	 * Same lookup, but through QuoteTool.minInRange, and returns 0 when nothing has been computed.
	 */
	public double getBiasDeviation(int period, int startIndex, int endIndex) {
		if (biasValues == null || biasValues.size() <= 0)
			return 0;
		List<Double> values = getBiasValues(period);
		Number result = QuoteTool.minInRange(values, startIndex, endIndex);
		return result.floatValue();
	}

	/**
	 * 计算 bias 指标值
	 */
	private void recalculate() {
		// The clone keeps biasPeriods matching the lists built here, even if the shared array is
		// later replaced or its contents change.
		biasPeriods = periods.clone();
		if (biasValues == null) {
			biasValues = new ArrayList<List<Double>>();
		} else {
			biasValues.clear();
		}
		if (klines == null)
			return;
		int klineSize = klines.size();
		int paramNumbers = biasPeriods.length;

		// 初始化 bias 容器, 每个周期一个列表
		for (int i = 0; i < paramNumbers; i++) {
			biasValues.add(new ArrayList<Double>(klineSize));
		}

		// 计算各个周期的bias值
		double[] close = new double[klineSize];
		for (int i = 0; i < klineSize; i++) {
			close[i] = klines.get(i).getClosePrice();

			for (int j = 0; j < paramNumbers; j++) {
				int period = biasPeriods[j];
				double biasValue = computeBias(close, i, period);
				biasValues.get(j).add(i, (Double) biasValue);
			}
		}
	}

	/**
	 * 计算bias值
	 *
	 * @param close
	 *            收盘价
	 * @param index
	 *            K线的位置
	 * @param period
	 *            交易周期
	 */
	private double computeBias(double[] close, int index, int period) {
		if (close == null || index < 0)
			return 0;
		if (index >= close.length)
			return 0;
		// Before index reaches period - 1, the window shrinks to the index + 1 closes available.
		// For example, index 2 with period 6 averages closes 0..2, so per is 3; with closes 10,
		// 11, 12 the mean is 11 and the bias (12 - 11) * 100 / 11 is about 9.09.
		int startIndex = index + 1 < period ? 0 : index + 1 - period;
		int per = index + 1 < period ? index + 1 : period;
		// The sum is accumulated in float, so the mean has float precision before the double
		// division.
		float sum = 0;
		for (int i = startIndex; i <= index && i < close.length; i++) {
			sum += close[i];
		}
		float mean = sum / per;
		// If every close in the window is 0, the mean is 0 and the double division gives infinity
		// or NaN rather than throwing.
		double bias = (close[index] - (double) mean) * 100 / (double) mean;
		return bias;
	}
}
