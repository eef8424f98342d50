/*
 * Computes Bollinger-style bands from closing prices. The middle line is the moving average of
 * closes over middlePeriod, and the average line is the same over averagePeriod. The upper and
 * lower bands sit at the middle value plus or minus bandWidth standard deviations of the closes in
 * the averagePeriod window. recalculateBands runs from the constructor and setKlines, reads the
 * static shared periods array into the three period fields, and rebuilds all four lists in one
 * pass so each stays index-aligned with the klines. Getters return 0 for a missing list or an
 * out-of-range index.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BOLL（布林）技术指标
 */
public class Kline_53BOLL {

	// BOLL指标参数：中轨周期，平均线周期，上下轨的标准差倍数
	public static int[] periods = { 26, 26, 2 };
	// K线
	private List<StockKline.Item> klines = null;

	// 中轨
	private List<Double> middleLine;
	// 平均线
	private List<Double> averageLine;
	// 上轨
	private List<Double> upperBand;
	// 下轨
	private List<Double> lowerBand;
	// BOLL指标中轨的周期
	private int middlePeriod = 26;
	/**
	 * Window length of averageLine, and of the closes whose spread sets the band width.
	 */
	private int averagePeriod = 26;
	// 上下轨的标准差倍数
	private int bandWidth = 2;
	
	// float 的最小正值
	double minValue = Float.MIN_VALUE;
	
	/**
	 * float 的最大值
	 */
	double maxValue = Float.MAX_VALUE;

	/**
	 * Kline_53BOLL的构造函数
	 *
	 * @param klines
	 *            klines的K线数据
	 */
	public Kline_53BOLL(List<StockKline.Item> klines) {
		this.klines = klines;
		this.recalculateBands();
	}

	public void setKlines(List<StockKline.Item> klines) {
		this.klines = klines;
		this.recalculateBands();
	}

	// p = {中轨周期, 平均线周期, 标准差倍数}
	public static void setPeriods(int[] p) {
		// recalculateBands reads periods[0..2], so shorter arrays are ignored.
		if (p == null || p.length < 3 || Arrays.equals(p, periods))
			return;
		periods = p;
	}

	/** 获得指定位置的中轨 */
	public double getMiddle(int index) {
		if (middleLine == null) {
			return 0;
		} else {
			if (index < 0 || index >= middleLine.size()) {
				return 0;
			}
			return middleLine.get(index);
		}
	}

	/** 获得指定位置的上轨 */
	public double getUpper(int index) {
		if (upperBand == null) {
			return 0;
		} else {
			if (index < 0 || index >= upperBand.size()) {
				return 0;
			}
			return upperBand.get(index);
		}
	}

	/** 获得指定位置的下轨 */
	public double getLower(int index) {
		if (lowerBand == null) {
			return 0;
		} else {
			if (index < 0 || index >= lowerBand.size()) {
				return 0;
			}
			return lowerBand.get(index);
		}
	}

	/**
	 * Covers indices 0 to klines.size() - 1 through averageMiddleRange.
	 */
	public double averageMiddle() {
		if (klines == null || klines.size() == 0)
			return 0;
		return averageMiddleRange(0, klines.size() - 1);
	}

	/**
	 * Returns QuoteTool.maxInRange over the middle line, narrowed to float, or 0 when no middle
	 * line has been computed.
	 */
	public double averageMiddleRange(int startIndex, int endIndex) {
		if (middleLine == null || middleLine.size() <= 0)
			return 0;
		Number result = QuoteTool.maxInRange(middleLine, startIndex, endIndex);
		return result.floatValue();
	}

	public float maxMiddle() {
		if (klines == null || klines.size() == 0)
			return 0;
		return maxMiddleRange(0, klines.size() - 1);
	}

	/**
	 * Returns QuoteTool.minInRange over the middle line, narrowed to float. The upper and lower
	 * methods below follow the same pattern: the average methods use maxInRange and the max
	 * methods use minInRange.
	 */
	public float maxMiddleRange(int startIndex, int endIndex) {
		if (middleLine == null || middleLine.size() <= 0)
			return 0;
		Number result = QuoteTool.minInRange(middleLine, startIndex, endIndex);
		return result.floatValue();
	}

	public float averageUpper() {
		if (klines == null || klines.size() == 0)
			return 0;
		return averageUpperRange(0, klines.size() - 1);
	}

	public float averageUpperRange(int startIndex, int endIndex) {
		if (upperBand == null || upperBand.size() <= 0)
			return 0;
		Number result = QuoteTool.maxInRange(upperBand, startIndex, endIndex);
		return result.floatValue();
	}

	public float maxUpper() {
		if (klines == null || klines.size() == 0)
			return 0;
		return maxUpperRange(0, klines.size() - 1);
	}

	public float maxUpperRange(int startIndex, int endIndex) {
		if (upperBand == null || upperBand.size() <= 0)
			return 0;
		Number result = QuoteTool.minInRange(upperBand, startIndex, endIndex);
		return result.floatValue();
	}

	public float averageLower() {
		if (klines == null || klines.size() == 0)
			return 0;
		return averageLowerRange(0, klines.size() - 1);
	}

	public float averageLowerRange(int startIndex, int endIndex) {
		if (lowerBand == null || lowerBand.size() <= 0)
			return 0;
		Number result = QuoteTool.maxInRange(lowerBand, startIndex, endIndex);
		return result.floatValue();
	}

	public float maxLower() {
		if (klines == null || klines.size() == 0)
			return 0;
		return maxLowerRange(0, klines.size() - 1);
	}

	public float maxLowerRange(int startIndex, int endIndex) {
		if (lowerBand == null || lowerBand.size() <= 0)
			return 0;
		Number result = QuoteTool.minInRange(lowerBand, startIndex, endIndex);
		return result.floatValue();
	}

	/**
	 * 重新计算BOLL区间
	 */
	private void recalculateBands() {
		// With null klines nothing is touched, so earlier results stay in place, as do the null
		// lists if nothing has been computed yet.
		if (klines == null)
			return;

		int klineSize = klines.size();
		if (middleLine == null) {
			middleLine = new ArrayList<Double>(klineSize);
		}
		// Clearing a reused list lets the index-based add calls below append from position 0.
		middleLine.clear();
		if (averageLine == null) {
			averageLine = new ArrayList<Double>(klineSize);
		}
		averageLine.clear();
		if (upperBand == null) {
			upperBand = new ArrayList<Double>(klineSize);
		}
		upperBand.clear();
		if (lowerBand == null) {
			lowerBand = new ArrayList<Double>(klineSize);
		}
		lowerBand.clear();
		middlePeriod = periods[0];
		averagePeriod = periods[1];
		bandWidth = periods[2];

		// Running window sums: each adds the new close and, once its window is full, drops the
		// close one period back.
		double middle = 0;
		double aver = 0;
		for (int i = 0; i < klines.size(); i++) {
			// Zero is stored for the first averagePeriod indices. At i == averagePeriod the sum
			// drops close 0, so the first non-zero value covers closes 1..averagePeriod. For
			// example, with averagePeriod 3 and closes 10, 11, 12, 13, indices 0 to 2 hold 0 and
			// index 3 holds (11 + 12 + 13) / 3 = 12.
			if (i < averagePeriod) {
				aver += klines.get(i).getClosePrice();
				averageLine.add(i, Double.valueOf(0));

			} else {
				aver += klines.get(i).getClosePrice() - klines.get(i - averagePeriod).getClosePrice();
				averageLine.add(i, Double.valueOf(aver / averagePeriod));
			}
			if (i < middlePeriod) {
				middle += klines.get(i).getClosePrice();
				middleLine.add(i, Double.valueOf(0));

				upperBand.add(i, Double.valueOf(0));
				lowerBand.add(i, Double.valueOf(0));
			} else {
				middle += klines.get(i).getClosePrice() - klines.get(i - middlePeriod).getClosePrice();
				middleLine.add(i, Double.valueOf(middle / middlePeriod));
				// Bands need both windows full, so they stay 0 until i reaches the larger of the
				// two periods.
				if (i < averagePeriod) {
					upperBand.add(i, Double.valueOf(0));
					lowerBand.add(i, Double.valueOf(0));
				} else {
					// standardDeviation reads averageLine at i, so the average line must already
					// have its entry for i, which the step above adds earlier in this pass.
					upperBand.add(i, Double.valueOf(middleLine.get(i) + bandWidth * standardDeviation(i)));
					lowerBand.add(i, Double.valueOf(middleLine.get(i) - bandWidth * standardDeviation(i)));
				}
			}
		}

	}

	/**
	 * 标准差
	 * 
	 * @param index
	 *            K线的位置
	 * @return 标准差
	 */
	private double standardDeviation(int index) {
		// Population standard deviation, dividing by averagePeriod. With closes 11, 12, 13 and an
		// average of 12, the squared deviations sum to 2, giving sqrt(2 / 3), about 0.816. It
		// needs index >= averagePeriod - 1, which the caller meets by calling it only once i >=
		// averagePeriod.
		double sum = 0;
		// Uses the averagePeriod closes up to and including index (the window of averageLine at
		// index), measured against averageLine at index.
		for (int i = index - averagePeriod + 1; i <= index; i++) {
			sum += Math.pow(klines.get(i).getClosePrice() - averageLine.get(index), 2);
		}
		return Math.sqrt(sum / averagePeriod);
	}

}
