/*
 * Computes DMA: at each kline, the difference between a short and a long simple moving average of
 * closes. It also computes AMA, a moving average of those differences over signalPeriod.
 * recalculate runs from the constructor and setKlines, reads the three periods from the static
 * shared array, and fills dmaValues and amaValues in a single index-aligned pass using running
 * sums. Before a window fills, its mean covers the i + 1 closes seen so far. Getters return 0 for
 * missing data or an out-of-range index.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DMA（平均差<i>Different of Moving Average</i>）技术指标
 */
public class Kline_53DMA {
	
	public static int[] periods = { 10, 50, 10 };
	
	// K线
	private List<StockKline.Item> klines = null;
	
	private List<Double> dmaValues;
	private List<Double> amaValues;
	// 短期
	private int shortPeriod = 10;
	// 长期
	private int longPeriod = 50;
	// AMA周期
	private int signalPeriod = 10;
	
	/** DMA(平均差)的构造函数 */
	public Kline_53DMA(List<StockKline.Item> klines) {
		this.klines = klines;
		this.recalculate();
	}

	public void setKlines(List<StockKline.Item> klines) {
		this.klines = klines;
		this.recalculate();
	}

	// p = {短期周期, 长期周期, AMA周期}
	public static void setPeriods(int[] p) {
		if (p == null || p.length < 3 || Arrays.equals(p, periods))
			return;
		periods = p;
	}

	/** 指定位置的DMA值 */
	public double getDma(int index) {
		if (dmaValues == null) {
			return 0;
		} else {
			if (index < 0 || index >= dmaValues.size()) {
				return 0;
			}
			return dmaValues.get(index);
		}
	}

	/** 指定位置的AMA值 */
	public double getAma(int index) {
		if (amaValues == null) {
			return 0;
		} else {
			if (index < 0 || index >= amaValues.size()) {
				return 0;
			}
			return amaValues.get(index);
		}
	}

	public double averageAma() {
		if (klines == null || klines.size() == 0)
			return 0;
		return averageAmaRange(0, klines.size() - 1);
	}

	/**
	 * Returns QuoteTool.maxInRange over amaValues, narrowed to float, while maxAmaRange uses
	 * QuoteTool.minInRange; the DMA range methods follow the same pattern.
	 */
	public float averageAmaRange(int startIndex, int endIndex) {
		if (amaValues == null || amaValues.size() <= 0)
			return 0;
		Number result = QuoteTool.maxInRange(amaValues, startIndex, endIndex);
		return result.floatValue();
	}

	public double maxAma() {
		if (klines == null || klines.size() == 0)
			return 0;
		return maxAmaRange(0, klines.size() - 1);
	}

	public double maxAmaRange(int startIndex, int endIndex) {
		if (amaValues == null || amaValues.size() <= 0)
			return 0;
		Number result = QuoteTool.minInRange(amaValues, startIndex, endIndex);
		return result.floatValue();
	}

	public double averageDma() {
		if (klines == null || klines.size() == 0)
			return 0;
		return averageDmaRange(0, klines.size() - 1);
	}

	public double averageDmaRange(int startIndex, int endIndex) {
		if (dmaValues == null || dmaValues.size() <= 0)
			return 0;
		Number result = QuoteTool.maxInRange(dmaValues, startIndex, endIndex);
		return result.floatValue();
	}

	public double maxDma() {
		if (klines == null || klines.size() == 0)
			return 0;
		return maxDmaRange(0, klines.size() - 1);
	}

	public double maxDmaRange(int startIndex, int endIndex) {
		if (dmaValues == null || dmaValues.size() <= 0)
			return 0;
		Number result = QuoteTool.minInRange(dmaValues, startIndex, endIndex);
		return result.floatValue();
	}

	/** 重新计算当前的K线的DMA值 */
	private void recalculate() {
		if (klines == null)
			return;
		int klineSize = klines.size();
		if (dmaValues == null) {
			dmaValues = new ArrayList<Double>(klineSize);
		}
		dmaValues.clear();
		if (amaValues == null) {
			amaValues = new ArrayList<Double>(klineSize);
		}
		amaValues.clear();
		shortPeriod = periods[0];
		longPeriod = periods[1];
		signalPeriod = periods[2];
		// Empty klines leave both lists empty, so every getter returns 0.
		if (klineSize == 0)
			return;
		// Index 0 seeds both sums with the first close and stores 0 for DMA and AMA, so the loop
		// starts at 1.
		double shortSum = klines.get(0).getClosePrice();
		double longSum = shortSum;
		double amaValue = 0;
		dmaValues.add(0, 0.0);
		amaValues.add(0, 0.0);
		for (int i = 1; i < klineSize; i++) {
			double shortMean;
			// For example, take shortPeriod 2, longPeriod 3 and closes 10, 12, 14. At i = 1 both
			// means are 11. At i = 2 the short sum becomes 22 + 14 - 10 = 26, giving a mean of 13,
			// and the long mean is 36 / 3 = 12, so DMA is 1.
			if (i < shortPeriod) {
				shortSum += klines.get(i).getClosePrice();
				shortMean = shortSum / (i + 1);
			} else {
				shortSum += klines.get(i).getClosePrice() - klines.get(i - shortPeriod).getClosePrice();
				shortMean = shortSum / shortPeriod;
			}

			double longMean;
			if (i < longPeriod) {
				longSum += klines.get(i).getClosePrice();
				longMean = longSum / (i + 1);
			} else {
				longSum += klines.get(i).getClosePrice() - klines.get(i - longPeriod).getClosePrice();
				longMean = longSum / longPeriod;
			}

			dmaValues.add(i, shortMean - longMean);
			// The DMA at index 0 is 0 and is never added to amaValue. Dividing by i + 1 still
			// averages indices 0..i, and subtracting dmaValues.get(0) at i == signalPeriod removes
			// nothing.
			if (i < signalPeriod) {
				amaValue += dmaValues.get(i);
				amaValues.add(i, amaValue / (i + 1));
			} else {
				amaValue += dmaValues.get(i) - dmaValues.get(i - signalPeriod);
				amaValues.add(i, amaValue / signalPeriod);
			}
		}

	}
}
