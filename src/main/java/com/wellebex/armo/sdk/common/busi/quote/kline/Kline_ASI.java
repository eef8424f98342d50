package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 振荡量指标(SI)
 */
public class Kline_ASI {
	/** 累计振荡量指标(ASI) */
	private List<Float> swingIndex;
	/** 振荡量指标均线，周期6日 */
	private List<Float> swingIndexMa;

	private List<StockCompDayDataEx> data = null;

	private final int period = 6;

	public Kline_ASI(List<StockCompDayDataEx> data){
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
	 * 获取index偏移量处的si指标
	 * @param index
	 * @return
	 */
	public float getSwingIndex(int index){
		if(swingIndex == null){
			return 0;
		}

		if(index >= 0 && index < swingIndex.size()){
			return swingIndex.get(index);
		}

		return 0;
	}

	/**
	 * 获取index偏移量处的SI均线
	 * @param index
	 * @return
	 */
	public float getSwingIndexMa(int index){
		if(swingIndexMa == null){
			return 0;
		}

		if(index >= 0 && index < swingIndexMa.size()){
			return swingIndexMa.get(index);
		}

		return 0;
	}

	/**
	 * 获取整个区间si指标的最大值，耗时操作
	 * @return
	 */
	public float getMaxSwingIndex(){
		if(data == null || data.size() == 0){
			return 0;
		}

		return getMaxSwingIndexInRange(0, data.size() - 1);
	}

	/**
	 * 获取指定区间[offsetStart, offsetEnd]si指标的最大值，耗时操作
	 * @param offsetStart
	 * @param offsetEnd
	 * @return
	 */
	public float getMaxSwingIndexInRange(int offsetStart, int offsetEnd){
		if(swingIndex == null || swingIndex.size() <= 0){
			return 0;
		}

		return QuoteTool.maxInRange(swingIndex, offsetStart, offsetEnd).floatValue();
	}

	/**
	 * 获取整个区间si指标的最小值，耗时操作
	 * @return
	 */
	public float getMinSwingIndex(){
		if(data == null || data.size() == 0){
			return 0;
		}

		return getMinSwingIndexInRange(0, data.size() - 1);
	}

	/**
	 * 获取指定区间[offsetStart, offsetEnd]si指标的最小值，耗时操作
	 * @return
	 */
	public float getMinSwingIndexInRange(int offsetStart, int offsetEnd){
		if(swingIndex == null || swingIndex.size() <= 0){
			return 0;
		}

		return QuoteTool.minInRange(swingIndex, offsetStart, offsetEnd).floatValue();
	}


	/**
	 * 获取整个区间si均线的最大值，耗时操作
	 * @return
	 */
	public float getMaxSwingIndexMa(){
		if(data == null || data.size() == 0){
			return 0;
		}

		return getMaxSwingIndexMaInRange(0, data.size() - 1);
	}

	/**
	 * 获取指定区间[offsetStart, offsetEnd]si均线的最大值，耗时操作
	 * @param offsetStart
	 * @param offsetEnd
	 * @return
	 */
	public float getMaxSwingIndexMaInRange(int offsetStart, int offsetEnd){
		if(swingIndexMa == null || swingIndexMa.size() <= 0){
			return 0;
		}

		return QuoteTool.maxInRange(swingIndexMa, offsetStart, offsetEnd).floatValue();
	}

	/**
	 * 获取整个区间si均线的最小值，耗时操作
	 * @return
	 */
	public float getMinSwingIndexAll(){
		if(data == null || data.size() == 0){
			return 0;
		}

		return getMinSwingIndexMaInRange(0, data.size() - 1);
	}

	/**
	 * 获取指定区间[offsetStart, offsetEnd]si均线的最小值，耗时操作
	 * @return
	 */
	public float getMinSwingIndexMaInRange(int offsetStart, int offsetEnd){
		if(swingIndexMa == null || swingIndexMa.size() <= 0){
			return 0;
		}

		return QuoteTool.minInRange(swingIndexMa, offsetStart, offsetEnd).floatValue();
	}


	/**
	 * 计算指标
	 * 		 A = abs(high - lastClose)
	 * 		 B = abs(low - lastClose)
	 * 		 C = abs(high - lastLow)
	 * 		 D = abs(lastClose - lastOpen)
	 * if A > B and A > C then E = A + B/2 + D/4
	 * else if B > A and B > C then E = B + A/2 + D/4
	 * else E = C + D/4
	 *
	 * 振荡量指标 SI = 0.016*K*X/E（E为0时 SI = 0.016*K）
	 * 其中,X = (今天收盘-昨天收盘)+1/2(今天收盘-今天开盘)+昨天的(收盘-开盘)
	 *      K = A or B中较大的数
	 *
	 * 累计振荡量 ASI 为 SI 的累加，均线为 ASI 的 6 日平均
	 */
	private void recalculate(){
		if(data == null){
			return;
		}

		final int size = data.size();

		if(this.swingIndex == null){
			this.swingIndex = new ArrayList<Float>(size);
		}
		this.swingIndex.clear();

		if(this.swingIndexMa == null){
			this.swingIndexMa = new ArrayList<Float>(size);
		}
		this.swingIndexMa.clear();

		// Day 0 has no previous day, so both series start at 0 and stay index-aligned with data.
		swingIndex.add(0, 0f);
		swingIndexMa.add(0, 0f);

		double lastAsi = 0;

		// An empty list still leaves one zero entry in each series, so sizes are max(size, 1).
		for (int i = 1; i < size; i++) {

			float A = Math.abs(data.get(i).getHighPrice() - data.get(i - 1).getClosePrice());
			float B = Math.abs(data.get(i).getLowPrice() - data.get(i - 1).getClosePrice());
			float C = Math.abs(data.get(i).getHighPrice() - data.get(i - 1).getLowPrice());
			float D = Math.abs(data.get(i - 1).getClosePrice() - data.get(i - 1).getOpenPrice());
			float R = 0;
			// Ties fall through to C + D/4; for example A = B = 5 and C = 3 gives R = 3 + D/4.
			if (A > B && A > C) {
				R = A + B / 2 + D / 4;
			}else if (B > A && B > C) {
				R = B + A / 2 + D / 4;
			}else {
				R = C + D / 4;
			}

			float X = data.get(i).getClosePrice() - data.get(i - 1).getClosePrice()
					+ (data.get(i).getClosePrice() - data.get(i).getOpenPrice()) / 2f
					+ (data.get(i-1).getClosePrice() - data.get(i-1).getOpenPrice());

			float K = 0f;
			if (A > B) {
				K = A;
			}else {
				K = B;
			}

			// When R is 0, SI is 0.016*K and X is ignored, which keeps it from dividing by zero.
			final float SI = R == 0 ? K * 0.016f : K * (X * 0.016f / R);
			// The stored value is the running sum of SI, which is ASI, not the daily SI.
			swingIndex.add(i, swingIndex.get(i - 1) + SI);
			if (i < period) {
				lastAsi = lastAsi + swingIndex.get(i);
				//不足周期时按已有天数平均
				final float ASI = (float) lastAsi/i;
				swingIndexMa.add(i, ASI);
			} else {
				//滑动窗口：加入新值，移除窗口外的旧值
				lastAsi = lastAsi + (swingIndex.get(i) - swingIndex.get(i - period));
				final float ASI = (float) lastAsi / period;
				swingIndexMa.add(i, ASI);
			}
		}
	}
}
