/*
 * Reads close, previous close, high and low prices from one record.
 */
package com.wellebex.quote.trend;

/**
 * 描述：将原始数据转换为指标计算所需的价格
 */

public interface IndexDataConverter<T> {

	double getClose(T t);

	double getPrevClose(T t);

	double getHigh(T t);

	double getLow(T t);
}
