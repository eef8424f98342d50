/*
 * Smooths the closing prices of day bars into an integer series that weighs the previous value by
 * 9/11 and the new close by 2/11, exposed by index. The caller's list is held by reference, and
 * the series is rebuilt each time a list is set.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.List;

public class Kline_PUBU {
	private List<Integer> pubuValues;
	private List<StockCompDayDataEx> dayData = null;

	public Kline_PUBU(List<StockCompDayDataEx> dayData) {
		this.dayData = dayData;
		recalculate();
	}

	public void setDayData(List<StockCompDayDataEx> dayData) {
		this.dayData = dayData;
		recalculate();
	}
	
	public int getCount(){
		if(pubuValues == null)
			return 0;
		else
		    return pubuValues.size();
	}

	/**
	 * Returns 0 both for an invalid index and for an empty series.
	 */
	public int getValueAt(int index){
		if(pubuValues ==null ){
			return 0;
		}else if(index >= 0 && index < pubuValues.size()){
		   return pubuValues.get(index).intValue();
		}
		return 0;
	}
	
	public int minInRange(int first, int last){
		return QuoteTool.maxInRange(pubuValues, first, last).intValue();
	}
	
	public int maxInRange(int first, int last){
		return QuoteTool.minInRange(pubuValues, first, last).intValue();
	}
	
	private void recalculate() {
		if(pubuValues == null)
			pubuValues = new ArrayList<Integer>();
		pubuValues.clear();
		// A null list leaves an empty series, so getCount returns 0.
		if(dayData == null)
			return;
		int size = dayData.size();
		int pubu = 0;
		for(int i = 0; i < size; i++){
			StockCompDayDataEx dayBar = dayData.get(i);
			if(i == 0){
				// The first bar seeds the series with its own close.
				pubu = dayBar.getClosePrice();
			}else{
				int curValue = dayBar.getClosePrice();
				// Integer arithmetic truncates each term on its own; for example previous 1000 and
				// close 1100 give 818 + 200 = 1018.
				pubu = pubu * 9 / 11 + curValue * 2 / 11;
			}
			pubuValues.add(pubu);
		}
		
	}

}
