/*
 * Computes an on-balance-volume style running total from a list of day bars and serves it by
 * index. The constructor and setDayData both keep the caller's list by reference and rebuild
 * obvValues at once. Later edits to that list are therefore not reflected until setDayData is
 * called again. Entry 0 starts from the first bar's amount. Each later entry adds or subtracts the
 * bar's amount depending on whether its close rose or fell against the previous close.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.List;

public class Kline_OBV {
	/**
	 * One running total per bar, at the same index as dayData; stays null if dayData was null when
	 * first built.
	 */
	private List<Float> obvValues;
	private List<StockCompDayDataEx> dayData = null;
	
	
	/**
	 * 构造函数，请在创建Kline_OBV对象之前，设置dayData
	 * @param dayData
	 */
	public Kline_OBV(List<StockCompDayDataEx> dayData) {
		this.dayData = dayData;
		recalculate();
	}

	/**
	 * 设置dayData，注意，这里不复制数据，操作的是同一份。
	 * @param dayData
	 */
	public void setDayData(List<StockCompDayDataEx> dayData) {
		this.dayData = dayData;
		recalculate();
	}
	
	/**
	 * 在指定索引获得数据值
	 * @param index 数据索引
	 * @return 如果指定索引无效，返回0
	 */
	public float getValueAt(int index) {
		// Both "not built yet" and "index out of range" give 0, so a caller cannot tell a real
		// zero total from a missing one.
		if (obvValues == null){
			return 0;
		}else if (index >= 0 && index < obvValues.size()){
		    return obvValues.get(index).floatValue();
		}
		return 0f;			
	}	
	
	public float minValue(){
		if(dayData == null || dayData.size() == 0)
			return 0;
		return minInRange(0, (dayData.size() - 1));
	}
	
	public float minInRange(int first, int last){
		if(obvValues == null || obvValues.size() <= 0)
			return 0f;
		else
		    return QuoteTool.maxInRange(obvValues, first, last).floatValue();
	}
	
	public float maxValue(){
		if(dayData == null || dayData.size() == 0)
			return 0;
		return maxInRange(0, (dayData.size() - 1));
	}
	
	public float maxInRange(int first, int last){
		if(obvValues == null || obvValues.size() <= 0)
			return 0f;
		else
		    return QuoteTool.minInRange(obvValues, first, last).floatValue();
	}
	
	//数据重新计算，更新obv
	private void recalculate() {
		if(this.dayData == null){
			return;
		}
		
		int size = this.dayData.size();
		
		// The list is created once and only cleared on later runs, so the same list object is
		// reused across recalculations.
		if (obvValues == null) {
			obvValues = new ArrayList<Float>(size);
		}
		obvValues.clear();
		if (size == 0) {
			return;
		}
		
		obvValues.add(0, Float.valueOf(this.dayData.get(0).getAmount()));
		// Example: amounts 100, 50, 30 with closes 10, 11, 11 give totals 100, 150, 150, because
		// an unchanged close carries the previous total forward.
		for(int ii=1; ii<size; ii++) {
			if (this.dayData.get(ii).getClosePrice() > this.dayData.get(ii-1).getClosePrice()) {
				obvValues.add(ii, obvValues.get(ii-1)+this.dayData.get(ii).getAmount());
			} else if (this.dayData.get(ii).getClosePrice() < this.dayData.get(ii-1).getClosePrice()) {
				obvValues.add(ii, obvValues.get(ii-1)-this.dayData.get(ii).getAmount());
			} else {
				obvValues.add(ii, obvValues.get(ii-1));
			}
		}
	}
}
