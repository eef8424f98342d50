/*
 * Computes a parabolic stop-and-reverse series from day-bar highs and lows, storing for each bar
 * its SAR value and the trend in effect. periods holds the look-back length, then the starting
 * acceleration in hundredths, then the cap in hundredths; the defaults 4, 2, 20 mean 4 bars, 0.02
 * and 0.20. Bars before index period get SAR 0. The bar at index period seeds the SAR from the
 * prior bars' extreme. Each later bar moves the SAR toward the window extreme by the acceleration
 * factor and reverses the trend when the bar's price reaches it.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 *　　抛物线转向的优点是在价格大趋势中可以安全的维持单向头寸，缺点是没有明确的价格和日期把握。
　　它的工作原理是：抛物线的爬升总是远离价格，当价格下一步接近抛物线时，趋势反转，抛物线开始一个新的行程。
　　
　　SAR（n）的基本思路，就是动态计算止损位，用以确定在收盘时是否售出所选股票。确定止损及其水平还受到“何时退出”的影响。
　　
　　原理：
　　1、在上升趋势中，第一个计算周期的最低价即为第一个周期的修正SAR，第二个周期的SAR即为第一个SAR加上一个加速因子乘以第一个最高价减去第一个SAR。
　　如果计算出该周期（即年周或月周或日周）的SAR高于该周期的K线价位，则用该周期的最高价作为第三个周期的SAR，以此类推。
　　2、在一个下降趋势中，第一个计算周期的最高价即为第一个周期的修正SAR，第二个周期的SAR即为第一个SAR减去一个加速因子乘以SAR与第一个最低价之差。
　　如果计算出该周期的SAR低于该周期的K线价位，则用该周期的最低价作为第三个周期的SAR，以此类推。
 *
 */
public class Kline_SAR {
	/**
	 * Inner class, so each instance belongs to a Kline_SAR; one is stored per bar.
	 */
	public class SarObj{
		private float sar;
		private boolean upTrend;
		
		public float getSar() {
			return sar;
		}
		public void setSar(float sar) {
			this.sar = sar;
		}
		public boolean isUpTrend() {
			return upTrend;
		}
		public void setUpTrend(boolean upTrend) {
			this.upTrend = upTrend;
		}
	}
	
	private List<SarObj> sarObjs = new ArrayList<SarObj>();
	private List<StockCompDayDataEx> dayData = null;
	/**
	 * Public, static and shared by all instances; setPeriods accepts only arrays of length 3 or
	 * more and stores them without copying.
	 */
	public static int[] periods = { 4, 2, 20 };

	
	/**
	 * 构造函数，请在创建Kline_SAR对象之前，设置dayData
	 * @param dayData
	 */
	public Kline_SAR(List<StockCompDayDataEx> dayData)
	{
		this.dayData = dayData;
		recalculate();

	}

	/**
	 * 设置dayData，注意，这里不复制数据，操作的是同一份。
	 * @param dayData
	 */
	public void setDayData(List<StockCompDayDataEx> dayData)
	{
		this.dayData = dayData;
		recalculate();
	}


	/**
	 * 获得数据长度
	 * @return 指标数组的长度
	 */
	public int getCount(){
		if(sarObjs == null)
			return 0;
		else
		return sarObjs.size();
	}

	/**
	 * 设置SAR的周期参数：4,2,20
	 * @param paramss 周期参数
	 */
	public static void setPeriods(int[] paramss){
		if(paramss == null)
			return;
		if(paramss.length < 3)
			return;
		if(Arrays.equals(paramss, periods))
			return;
		periods = paramss;
	}

	/**
	 * 在指定索引获得数据值
	 * @param index 数据索引
	 * @return 如果指定索引无效，返回null
	 */
	public SarObj getSarAt(int index){
		if(sarObjs == null)
			return null;
		else if(index >=0 && index < sarObjs.size()){
			return sarObjs.get(index);
		}
		return null;
	}

	public int minInRange(int first, int last){
		return QuoteTool.minSarInRange(sarObjs, first, last).intValue();
	}

	public int maxInRange(int first, int last){
		return QuoteTool.maxSarInRange(sarObjs, first, last).intValue();
	}

	private void recalculate()
	{
		if(sarObjs == null){
			sarObjs = new ArrayList<SarObj>();
		}
		sarObjs.clear();
		if(dayData == null){
			return;
		}
		int size = dayData.size();
		int period = periods[0];
		int initFactor = periods[1];
		int maxFactor = periods[2];
		float factor = initFactor / 100.0f;

		boolean upTrend = false;
		SarObj sarObj = new SarObj();
		boolean isFirst = false;
		// Float.MIN_VALUE is the smallest positive float, not the most negative, so with positive
		// prices any high replaces it.
		float rangeMax = Float.MIN_VALUE;
		for (int i = 0; i < size; i++)
		{
			// 计算当前点的趋势
			if (i >= period - 1 && !isFirst)
			{
				// The starting trend is decided once, at the first bar where a full window exists:
				// a later close above the first close means up. With period 4, this compares bars
				// 0 and 3 at i=3.
				StockCompDayDataEx fromDay = dayData.get(i - period + 1);
				StockCompDayDataEx toDay = dayData.get(i);
				if (fromDay.getClosePrice() < toDay.getClosePrice())
				{
					upTrend = true;
				}
				else {
					upTrend = false;
				}
				isFirst = true;
			}
			// 首次
			float sar = 0;
			// Seed bar: with period 4, i=4 scans bars 0..3 and takes their lowest low in an
			// uptrend or their highest high in a downtrend.
			if (i - period == 0)
			{
				// 获取当前点往前period天的最高点或最低点
				float rangeMin = (float) Integer.MAX_VALUE;
				for (int kk = i - period; kk < i; kk++)
				{
					StockCompDayDataEx compDayDataEx = dayData
							.get(kk);
					float rangeHeightTmp = (float)compDayDataEx.getHighPrice();
					float rangeLowTmp = (float)compDayDataEx.getLowPrice();
					if (rangeHeightTmp > rangeMax)
					{
						rangeMax = rangeHeightTmp;
					}
					if (rangeLowTmp < rangeMin)
					{
						rangeMin = rangeLowTmp;
					}
				}
				if (upTrend)
				{
					sar = rangeMin;
				}
				else
				{
					sar = rangeMax;
				}
			}
			else if (i - period > 0)
			{
				StockCompDayDataEx nowDay = dayData.get(i);
				StockCompDayDataEx lastDay = dayData.get(i - 1);
				float rangeMax_ = Float.MIN_VALUE;
				float rangeMin_ = Float.MAX_VALUE;
				for (int kk = i - period; kk < i; kk++)
				{
					StockCompDayDataEx compDayDataEx = dayData
							.get(kk);
					float rangeHeightTmp = (float)compDayDataEx.getHighPrice();
					float rangeLowTmp = (float)compDayDataEx.getLowPrice();
					if (rangeMax_ < rangeHeightTmp)
					{
						rangeMax_ = rangeHeightTmp;
					}
					if (rangeMin_ > rangeLowTmp)
					{
						rangeMin_ = rangeLowTmp;
					}
				}
				float max = 0;
				if (upTrend)
				{
					max = rangeMax_;
				}
				else
				{
					max = rangeMin_;
				}
				// Relies on every earlier bar having added exactly one entry, so i-1 is the
				// previous bar's SAR.
				float lastSar = sarObjs.get(i-1).getSar();
				// Moves toward the extreme: toward the window's highest high in an uptrend, or its
				// lowest low in a downtrend. Example: lastSar 100, extreme 110 and factor 0.02
				// give 100.2.
				float tmpSar = lastSar + factor * (max - lastSar);
				// 本周期是否发生了趋势反转
				boolean reversed = false;
				if (upTrend)
				{
					// A reversal happens when the tentative SAR reaches the bar's low in an
					// uptrend, or its high in a downtrend; the factor then resets and the SAR
					// jumps to the opposite window extreme.
					if(tmpSar >= (float)nowDay.getLowPrice())
					{
						upTrend = false;
						factor = initFactor / 100.0F;
						tmpSar = rangeMax_;
						reversed = true;
					}
				}
				else
				{
					if(tmpSar <= (float)nowDay.getHighPrice())
					{
						upTrend = true;
						factor = initFactor / 100.0F;
						tmpSar = rangeMin_;
						reversed = true;
					}
				}
				sar = tmpSar;
				// In an uptrend without a reversal, a higher high adds 0.02. In every other case,
				// including a reversal bar, a lower low adds 0.02. The step is fixed and does not
				// depend on initFactor.
				if (upTrend && !reversed)
				{
					if (nowDay.getHighPrice() > lastDay.getHighPrice())
					{
						factor = (float)(factor + 0.02);
					}
				}
				else
				{
					if (nowDay.getLowPrice() < lastDay.getLowPrice())
					{
						factor = (float)(factor + 0.02);
					}
				}
				// With maxFactor 20, the factor stops at 0.20.
				if (factor >= maxFactor / 100.0F)
				{
					factor = maxFactor / 100.0F;
				}
			}
			else
			{
				sar = 0;
			}
			// Every bar, including those before the seed, gets its own new entry, so sarObjs stays
			// index-aligned with dayData.
			sarObj = new SarObj();
			sarObj.setSar(sar);
			sarObj.setUpTrend(upTrend);
			sarObjs.add(sarObj);
		}
	}
}
