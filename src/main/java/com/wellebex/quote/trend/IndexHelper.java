package com.wellebex.quote.trend;

import android.support.annotation.IntRange;

/**
 * 描述：提供指数计算的一些工具方法
 */
@SuppressWarnings("WeakerAccess")
class IndexHelper {

	static final int LEVEL_0 = 0;

	static final int LEVEL_1 = 1;

	static final int LEVEL_2 = 2;

	static final int LEVEL_3 = 3;

	static final int LEVEL_4 = 4;

	/**
	 * 计数值混合上一个值
	 *
	 * @param value 当前值
	 * @param period 周期
	 * @param count 当前值的权重
	 * @param previous 前值
	 * @return double
	 */
	static double blendCounted(double value, @IntRange(from = 1, to = Integer.MAX_VALUE) int period, int count, double previous) {
		// Weighted blend, e.g. value 80, period 3, count 1, previous 50 gives (80 + 100) / 3 = 60.
		return (value * count + previous * (period - count)) / period;
	}

	/**
	 * 新值混合上一个值
	 *
	 * @param value 当前值
	 * @param period 周期
	 * @param count 当前值的权重
	 * @param previous 上一个值
	 * @return double
	 */
	static double blendPrevious(int value, @IntRange(from = 1, to = Integer.MAX_VALUE) int period, int count, double previous) {
		// Same blend as blendCounted but takes an int value; period must be at least 1.
		return (value * count + previous * (period - count)) / (period * 1.0f);
	}

	/**
	 * 计算EMA(指数移动平均值)，在计算MACD时使用
	 *
	 * @param value 当前值
	 * @param period 周期
	 * @param previous 上一个EMA值
	 * @return EMA
	 */
	static double ema(double value, @IntRange(from = 1, to = Integer.MAX_VALUE) int period, double previous) {
		// e.g. value 10, period 12, previous 8 gives (20 + 88) / 13, about 8.31.
		return (value * 2.0 + (period - 1) * previous) / (period + 1);
	}
}
