/*
 * Computes CCI values from typical prices. At each kline, the typical price's distance from the
 * mean typical price of the trailing window is divided by 0.015 times the mean absolute deviation
 * in that window. recalculate runs from the constructor and setKlines, takes the period from the
 * static shared periods array, and fills typicalPrices and cciValues in one index-aligned pass.
 * getCci returns 0 for missing data or an out-of-range index.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CCI（顺势）技术指标
 */
public class Kline_53CCI {
	public static int[] periods = { 14 };
	// K线
	private List<StockKline.Item> klines = null;

	private List<Double> cciValues;
	// 与收盘价，最高价，最低价相关的价格
	private List<Double> typicalPrices = null;
	private final int defaultPeriod = 14;
	// 当前周期
	private int period = defaultPeriod;
	// 误差常数
	final float epsilon = 1e-5f;

	/**
	 * Kline_53CCI的构造函数
	 *
	 * @param klines
	 *            klines的K线数据
	 */
	public Kline_53CCI(List<StockKline.Item> klines) {
		this.klines = klines;
		this.recalculate();
	}

	public void setKlines(List<StockKline.Item> klines) {
		this.klines = klines;
		this.recalculate();
	}

	public static void setPeriods(int[] p) {
		if (p == null || p.length < 1 || Arrays.equals(p, periods))
			return;
		periods = p;
	}

	/** 指定位置CCI的值 */
	public double getCci(int index) {
		if (cciValues == null) {
			return 0;
		} else {
			if (index < 0 || index >= cciValues.size()) {
				return 0;
			}
			return cciValues.get(index);
		}
	}

	public double averageCci() {
		if (klines == null || klines.size() == 0)
			return 0;
		return averageCciRange(0, klines.size() - 1);
	}

	/**
	 * Returns QuoteTool.maxInRange over cciValues, narrowed to float; maxCciRange below uses
	 * QuoteTool.minInRange instead.
	 */
	public double averageCciRange(int startIndex, int endIndex) {
		if (cciValues == null || cciValues.size() <= 0)
			return 0;
		Number result = QuoteTool.maxInRange(cciValues, startIndex, endIndex);
		return result.floatValue();
	}

	public double maxCci() {
		if (klines == null || klines.size() == 0)
			return 0;
		return maxCciRange(0, klines.size() - 1);
	}

	public double maxCciRange(int startIndex, int endIndex) {
		if (cciValues == null || cciValues.size() <= 0)
			return 0;
		Number result = QuoteTool.minInRange(cciValues, startIndex, endIndex);
		return result.floatValue();
	}

	/** 重新计算当前的K线的CCI值 */
	private void recalculate() {
		if (this.klines == null)
			return;
		int klineSize = klines.size();
		if (cciValues == null) {
			cciValues = new ArrayList<Double>(klineSize);
		}
		cciValues.clear();
		if (typicalPrices == null) {
			typicalPrices = new ArrayList<Double>(klineSize);
		}
		typicalPrices.clear();
		period = periods[0];
		// Float running sum; each compound += narrows a double typical price to float.
		float sum = 0;
		for (int i = 0; i < klineSize; i++) {
			// 典型价格：(最高价 + 最低价 + 收盘价) / 3，再除以1000
			typicalPrices
					.add(i, Double.valueOf((klines.get(i).getHighPrice() + klines.get(i).getLowPrice() + klines.get(i).getClosePrice()) / 3000.0));
			float meanTypicalPrices = 0;
			float meanDifference = 0;
			double cci = 0;
			// Index 0 always gets 0. Before the window fills, the mean and the mean deviation use
			// the i + 1 prices seen so far.
			if (i == 0) {
				sum += typicalPrices.get(i);
				cciValues.add(i, 0.0d);
				continue;
			} else if (i < period) {
				sum += typicalPrices.get(i);
				meanTypicalPrices = sum / (i + 1);
				for (int j = 0; j <= i; j++) {
					meanDifference += Math.abs(typicalPrices.get(j) - meanTypicalPrices);
				}
				meanDifference = meanDifference / (i + 1);
			} else {
				sum += (typicalPrices.get(i) - typicalPrices.get(i - period));
				meanTypicalPrices = sum / period;
				for (int j = i + 1 - period; j <= i; j++) {
					meanDifference += Math.abs(typicalPrices.get(j) - meanTypicalPrices);
				}
				meanDifference = meanDifference / period;
			}
			// When every price in the window is equal, the mean deviation is 0, and this guard
			// leaves the value at 0 instead of dividing.
			if (!isNearZero(meanDifference)) {
				// For example, typical prices 1, 2, 3 at i = 2 give a mean of 2 and a mean
				// deviation of 2/3, so CCI = (3 - 2) / (2/3) / 0.015 = 100. The division by 1000
				// cancels in this ratio and only changes which spreads count as near zero.
				cci = (typicalPrices.get(i) - meanTypicalPrices) / meanDifference / 0.015d;
			}
			cciValues.add(i, cci);
		}
	}

	private boolean isNearZero(float value) {
		return value < epsilon && value > -epsilon;
	}
}
