package com.wellebex.quote.trend;

/**
 * 描述：指标数据接口
 */
public interface IndexData {

	/**
	 * 开盘价
	 *
	 * @return double
	 */
	double getOpen();

	/**
	 * 最新价
	 *
	 * @return double
	 */
	double getClose();

	/**
	 * 最高价
	 *
	 * @return double
	 */
	double getHigh();

	/**
	 * 最低价
	 *
	 * @return double
	 */
	double getLow();
}
