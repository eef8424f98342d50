/*
 * Computes bias percentages, how far each close sits from its N-bar simple average, for every
 * period in the static periods array. It answers point and range queries by period value.
 * recalculate builds one list per period, in array order. getBiasList maps a period value back to
 * its list by its position in the current periods array.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 乖离指标(BIAS)
 *
 */
public class Kline_BIAS {

	/**
	 * 乖离率默认周期设置,可以同时计算多周期
	 */
	private static int[] periods = new int[]{6, 12, 24};

	private List<StockCompDayDataEx> data = null;

	/**
	 * 每个周期的乖离均线
	 */
	private List<List<Float>> biasLists;

 	public Kline_BIAS(List<StockCompDayDataEx> data){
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
	 * @param periods 周期数组, 不能传null及长度小于3的数组
	 */
	public static void setPeriods(int[] periods){
		// At least three periods are needed. The caller's array is stored, not copied, and applies
		// from the next recalculate, so a lookup after a change uses the new positions against
		// lists built from the old ones.
		if(periods == null || periods.length < 3)
			return;

		if(Arrays.equals(periods, Kline_BIAS.periods))	// 如果和原定设置一样, 直接返回
			return;

		Kline_BIAS.periods = periods;
	}

	/**
	 * 获取指定周期的乖离率
	 * @param period
	 * @return
	 */
	public List<Float> getBiasList(int period){
		if(biasLists == null){
			return null;
		}

		int listIndex = -1;
		for(int i = 0; i < periods.length; i++){
			if(period == periods[i]){
				listIndex = i;
				break;
			}
		}

		if(listIndex > -1){
			return biasLists.get(listIndex);
		}

		return null;
	}

	/**
	 * 获取指定周期的乖离率在offset偏移量的值
	 * @param period
	 * @param offset
	 * @return
	 */
	public float getBiasValue(int period, int offset){
		List<Float> biasData = getBiasList(period);

		if(biasData == null){
			return 0;
		}

		if(offset >= 0 && offset < biasData.size()){
			return biasData.get(offset);
		}

		return 0;
	}

	/**
	 * 获取指定周期的乖离率，在指定区间[offsetStart, offsetEnd]中的最大值，耗时操作
	 * @param period
	 * @param offsetStart
	 * @param offsetEnd
	 * @return
	 */
	public float getMaxBiasInRange(int period, int offsetStart, int offsetEnd){
		if(biasLists == null || biasLists.size() <= 0){
			// With no computed lists the maximum defaults to 100, while the minimum defaults to 0.
			return 100;
		}

		return QuoteTool.maxInRange(getBiasList(period), offsetStart, offsetEnd).floatValue();
	}

	/**
	 * 获取指定周期的乖离率，在指定区间[offsetStart, offsetEnd]中的最小值，耗时操作
	 * @param period
	 * @param offsetStart
	 * @param offsetEnd
	 * @return
	 */
	public float getMinBiasInRange(int period, int offsetStart, int offsetEnd){
		if(biasLists == null || biasLists.size() <= 0){
			return 0;
		}

		return QuoteTool.minInRange(getBiasList(period), offsetStart, offsetEnd).floatValue();
	}

	/**
	 * 重新计算指标
	 * 公式：（当日收盘价 - N日移动平均值）/ N日移动平均值 * 100
	 */
	private void recalculate(){
		// Results are cleared before the null-data check, so null data leaves biasLists empty.
		if(biasLists == null){
			biasLists = new ArrayList<List<Float>>();
		}else{
			biasLists.clear();
		}

		if(data == null){
			return;
		}

		final int size = data.size();
		final int periodLen = periods.length;

		for(int i = 0; i < periodLen; i++){
			biasLists.add(new ArrayList<Float>(size));
		}

		int close[] = new int[size];

		for(int i = 0; i < size; i++){
			// close is filled up to i before computeBias reads it, and computeBias never reads
			// past offset, so the zero slots after i are never used.
			close[i] = data.get(i).getClosePrice();
			//获取周期为period的乖离率
			for(int p = 0; p < periodLen; p++){
				int period = periods[p];

				List<Float> biasList = biasLists.get(p);
				biasList.add(i, computeBias(close, i, period));
			}
		}
	}

	/**
	 * 计算format中 offset偏移量处关于period周期的乖离率
	 * @param format
	 * @param offset
	 * @param period
	 * @return
	 */
	private static float computeBias(int format[], int offset, int period){
		float result = 0;
		float tp = 0;

		if(offset < 0){
			return 0;
		}

		if(offset >= format.length){
			return 0;
		}

		int start = 0;
		int num = offset + 1;

		// num is the window length, min(offset + 1, period). For period 6, offset 2 averages
		// close[0..2] over 3, and offset 10 starts at 5 and averages close[5..10] over 6.
		if(num >= period){
			start = num - period;
			num = period;
		}

		for(int i = start; i <= offset && i < format.length; i++){
			tp += (float)format[i];
		}

		float ma = tp / num;
		// A close of 110 with an average of 100 gives (110 - 100) × 100 / 100 = 10.
		result = (format[offset] - ma) * 100 / ma;
		return result;
	}
}
