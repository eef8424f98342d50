/*
 * Computes a true-range series and its moving average from a list of day bars, then answers point
 * lookups and max/min queries over index ranges. Each constructor or setData call replaces the bar
 * list and rebuilds both series in recalculate, which reuses the same two lists. Point getters
 * return 0 out of range, and range queries delegate to QuoteTool. The period comes from the static
 * periods array shared by all instances, and prices are divided by scale first.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 真实波幅与均幅指标(ATR)
 */
public class Kline_ATR {

	private List<StockCompDayDataEx> data = null;

	/**
	 * 真实波幅均线ATR周期设置,计算时只使用第一个周期
	 */
	public static int[] periods = new int[]{26};

	/**
	 * 价格归一化因子(缩放系数)
	 */
	private float scale = 1000;

	private List<Float> trueRange;

	private List<Float> atr;

	public Kline_ATR(List<StockCompDayDataEx> data){
		this.data = data;
		recalculate();
	}

	/**
	 * 重新设置数据并计算，耗时操作
	 * @param data
	 */
	public void setData(List<StockCompDayDataEx> data){
		this.data = data;
		recalculate();
	}

	/**
	 * 重新设置均线周期
	 * @param periods 周期数组, 不能传null及空数组
	 */
	public static void setPeriods(int[] periods){
		if(periods == null || periods.length < 0)
			return;

		if(Arrays.equals(periods, Kline_ATR.periods))	// 如果和原定设置一样的话, 直接返回
			return;

		// The caller's array itself is stored, so later writes to it also change the period; it
		// takes effect at the next recalculate.
		Kline_ATR.periods = periods;
	}

	/**
	 * 获取偏移量为index处的atr均线值
	 * @param index
	 * @return
	 */
	public float getAtr(int index){
		if(atr == null){
			return 0;
		}

		if(index >= 0 && index < atr.size()){
			return atr.get(index);
		}

		return 0;
	}

	/**
	 * 获取偏移量为index处的真实波幅值
	 * @param index
	 * @return
	 */
	public float getTrueRange(int index){
		if(trueRange == null){
			return 0;
		}

		if(index >= 0 && index < trueRange.size()){
			return trueRange.get(index);
		}

		return 0;
	}

	/**
	 * 获取真实波幅均线atr在整个区间中的最大值，耗时操作
	 * @return
	 */
	public float getMaxAtr(){
		if(data == null || data.size() == 0){
			return 0;
		}

		// Whole-range queries end at data.size() - 1, which matches the series length because
		// recalculate adds one value per bar.
		return getMaxAtrInRange(0, data.size() - 1);
	}

	/**
	 * 获取TR指标在整个区间中的最大值，耗时操作
	 * @return
	 */
	public float getMaxTrueRange(){
		if(data == null || data.size() == 0){
			return 0;
		}

		return getMaxTrueRangeInRange(0, data.size() - 1);
	}

	/**
	 * 获取指定区间[offsetStart, offsetEnd]atr指标的最大值，耗时操作
	 * @param offsetStart
	 * @param offsetEnd
	 * @return
	 */
	public float getMaxAtrInRange(int offsetStart, int offsetEnd){
		if(atr == null || atr.size() <= 0){
			return 0;
		}

		return QuoteTool.maxInRange(atr, offsetStart, offsetEnd).floatValue();
	}

	/**
	 * 获取指定区间[offsetStart, offsetEnd]TR指标的最大值，耗时操作
	 * @param offsetStart
	 * @param offsetEnd
	 * @return
	 */
	public float getMaxTrueRangeInRange(int offsetStart, int offsetEnd){
		if(trueRange == null || trueRange.size() <= 0){
			return 0;
		}

		return QuoteTool.maxInRange(trueRange, offsetStart, offsetEnd).floatValue();
	}

	/**
	 * 获取整个区间atr指标的最小值，耗时操作
	 * @return
	 */
	public float getMinAtr(){
		if(data == null || data.size() == 0){
			return 0;
		}

		return getMinAtrInRange(0, data.size() - 1);
	}

	/**
	 * 获取TR指标在整个区间中的最小值，耗时操作
	 * @return
	 */
	public float getMinTrueRange(){
		if(data == null || data.size() == 0){
			return 0;
		}

		return getMinTrueRangeInRange(0, data.size() - 1);
	}

	/**
	 * 获取指定区间[offsetStart, offsetEnd]atr指标的最小值，耗时操作
	 * @return
	 */
	public float getMinAtrInRange(int offsetStart, int offsetEnd){
		if(atr == null || atr.size() <= 0){
			return 0;
		}

		return QuoteTool.minInRange(atr, offsetStart, offsetEnd).floatValue();
	}

	/**
	 * 获取TR指标在整个区间[offsetStart, offsetEnd]中的最小值，耗时操作
	 * @return
	 */
	public float getMinTrueRangeInRange(int offsetStart, int offsetEnd){
		if(trueRange == null || trueRange.size() <= 0){
			return 0;
		}

		return QuoteTool.minInRange(trueRange, offsetStart, offsetEnd).floatValue();
	}

	/**
	 * 计算宽度均量指标
	 * TR = max[(最高-最低),(最高-收盘),(收盘-最低)]
	 * ATR为此前periods[0]个周期TR的平均值，不足周期时为0
	 * 价格均先除以缩放系数scale
	 */
	private void recalculate(){
		// With null data the lists are not cleared, so the previous results stay readable.
		if(data == null){
			return;
		}

		final int size = data.size();

		if(this.atr == null){
			this.atr = new ArrayList<Float>(size);
		}
		this.atr.clear();

		if(this.trueRange == null){
			this.trueRange = new ArrayList<Float>(size);
		}
		this.trueRange.clear();

		for (int i = 0; i < data.size(); i++) {

			// Prices are divided by scale, so a high of 12500 with scale 1000 becomes 12.5.
			float highPrice = data.get(i).getHighPrice() / scale;
			float lowPrice = data.get(i).getLowPrice() / scale;
			float preClose = data.get(i).getClosePrice() / scale;

			float tr1 = highPrice - lowPrice;
			// tr2 and tr3 use the close of the same bar i. With high 12.5, low 11.8 and close 12.0
			// they are 0.7, 0.5 and 0.2, and tr is 0.7.
			float tr2 = highPrice - preClose;
			float tr3 = preClose - lowPrice;
			float tr = tr1;
			if (tr2 > tr) {
				tr = tr2;
			}
			if (tr3 > tr) {
				tr = tr3;
			}

			trueRange.add(tr);

			// The average covers the periods[0] bars before i and leaves out bar i. With 26, the
			// first nonzero value is at index 26 and averages trueRange[0..25]; earlier indexes
			// hold 0.
			if (i >= periods[0]) {
				float atrSum = 0;
				for (int j = i - periods[0]; j < i; j++) {
					atrSum += trueRange.get(j);
				}
				atr.add(atrSum / periods[0]);
			} else {
				atr.add(0f);
			}

		}
	}

	/**
	 * A new scale only applies at the next setData; values already stored keep the old scaling.
	 */
	public void setScale(float scale){
		this.scale = scale;
	}
}
