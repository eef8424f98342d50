/*
 * Computes the BBI line, the mean of several simple moving averages of closing price, and keeps a
 * copy of the closes. It answers point and range queries over both. The constructor and setData
 * rebuild both lists through calculate. The periods are static, so setPeriods changes what every
 * instance computes on its next calculation.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 多空指标(BBI)
 *
 */
public class Kline_BBI {

	private static int[] periods = new int[]{3, 6, 12, 24};

	private List<StockCompDayDataEx> data;

	/**
	 * 收盘价
	 */
	private List<Float> closes;

	/**
	 * BBI均线
	 */
	private List<Float> bbi;

	public Kline_BBI(List<StockCompDayDataEx> data){
		this.data = data;
		calculate();
	}

	public void setData(List<StockCompDayDataEx> data){
		this.data = data;
		calculate();
	}

	/**
	 * 重新设置均线周期参数
	 * @param periods 周期数组, 不能传null及长度小于4的数组
	 */
	public static void setPeriods(int[] periods){
		// Four or more periods are accepted and all of them are averaged; the caller's array is
		// stored as is.
		if(periods == null || periods.length < 4)
			return;
		Kline_BBI.periods = periods;
	}

	/**
	 * 计算多空指
	 * BBI=（ma3+ma6+ma12+ma24）/4
	 * 不足周期时按已有天数求均值
	 */
	private void calculate(){
		// Null data leaves the earlier results in place.
		if(data == null){
			return;
		}

		if(closes == null){
			closes = new ArrayList<Float>();
		}
		closes.clear();

		if(bbi == null){
			bbi = new ArrayList<Float>();
		}
		bbi.clear();

		final int size = data.size();
		final int numOfPeriods = periods.length;
		// totalAvg holds one running sum of closes per period, updated bar by bar instead of
		// summing each window again.
		float totalAvg[] = new float[numOfPeriods];

		for(int i = 0; i < size; i++){
			closes.add(Float.valueOf(data.get(i).getClosePrice()));

			if(i == 0){
				// The first bar's BBI is its own close, and each running sum starts with that
				// close.
				bbi.add(Float.valueOf(data.get(i).getClosePrice()));

				for(int j = 0; j < numOfPeriods; j++){
					totalAvg[j] = data.get(i).getClosePrice();
				}

			}else{
				float avg[] = new float[numOfPeriods];
				for(int j = 0; j < numOfPeriods; j++){
					totalAvg[j] += data.get(i).getClosePrice();

					// Until the window is full, the sum is divided by the bars seen so far. After
					// that, the close leaving the window is subtracted: for period 3 at i = 3, the
					// sum becomes c1 + c2 + c3, divided by 3.
					if(i < periods[j]){
						avg[j] = totalAvg[j] / (i + 1);
					}else{
						totalAvg[j] -= data.get(i - periods[j]).getClosePrice();
						avg[j] = totalAvg[j] / periods[j];
					}
				}

				float sum = 0;
				for(int j = 0; j < numOfPeriods; j++){
					sum += avg[j];
				}
				bbi.add(Float.valueOf(sum / numOfPeriods));
			}
		}
	}

	/**
	 * Returns the shared static array itself.
	 */
	public int[] getPeriods(){
		return periods;
	}

	/**
	 * 获取收盘数据
	 * @param offset
	 * @return
	 */
	public float getClose(int offset){
		if(closes == null){
			return 0;
		}

		if(offset >= 0 && offset < closes.size()){
			return closes.get(offset);
		}

		return 0;
	}

	/**
	 * 获取bbi均线值
	 * @param offset
	 * @return
	 */
	public float getBbi(int offset){
		if(bbi == null){
			return 0;
		}

		if(offset >= 0 && offset < bbi.size()){
			return bbi.get(offset);
		}

		return 0;
	}

	/**
	 * 获取bbi均线与收盘价在指定区间[offsetStart, offsetEnd]中的最大值，耗时操作
	 * @return
	 */
	public float getMaxBbiInRange(int offsetStart, int offsetEnd){
		if(bbi == null || bbi.size() <= 0){
			return 0;
		}

		// The range extremes include the closes, so the returned bound covers both the BBI line
		// and the price.
		final float bbiMax = QuoteTool.maxInRange(bbi, offsetStart, offsetEnd).floatValue();
		final float closeMax = QuoteTool.maxInRange(closes, offsetStart, offsetEnd).floatValue();
		final float maxBbi = closeMax > bbiMax ? closeMax : bbiMax;

		return maxBbi;
	}

	/**
	 * 获取bbi均线与收盘价在指定区间[offsetStart, offsetEnd]中的最小值，耗时操作
	 * @return
	 */
	public float getMinBbiInRange(int offsetStart, int offsetEnd){
		if(bbi == null || bbi.size() <= 0){
			return 0;
		}

		final float bbiMin = QuoteTool.minInRange(bbi, offsetStart, offsetEnd).floatValue();
		final float closeMin = QuoteTool.minInRange(closes, offsetStart, offsetEnd).floatValue();

		final float minBbi = closeMin < bbiMin ? closeMin : bbiMin;
		return minBbi;
	}

}
