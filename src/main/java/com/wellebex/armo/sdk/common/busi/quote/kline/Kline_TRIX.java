/*
 * Computes a triple-smoothed exponential average of closes scaled by 1/1000. It reports that
 * average's bar-to-bar percentage change as TRIX, along with a moving average of TRIX. periods[0]
 * sets the EMA length and periods[1] the averaging window. The array is static and shared, and
 * setPeriods replaces it without copying. The constructor and setDayData rebuild both series from
 * the list.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.List;

public class Kline_TRIX {
	public static int[] periods = {12, 20};
	
	private List<Float> trixValues;
	private List<Float> trixMaValues;
	private List<StockCompDayDataEx> dayData;
	
	public Kline_TRIX(List<StockCompDayDataEx> dayData){
		this.dayData = dayData;
		recalculate();
	}
	
	public void setDayData(List<StockCompDayDataEx> dayData){
		this.dayData = dayData;
		recalculate();
	}
	
	public static void setPeriods(int[] params) {
		if (params == null) 
			return;
		if (params.length < 2) 
			return;
		periods = params;
	}
	
	private void recalculate(){
		if (trixValues == null){
			trixValues = new ArrayList<Float>();		
		}
		trixValues.clear();
		
		if (trixMaValues == null){
			trixMaValues = new ArrayList<Float>();
		}
		trixMaValues.clear();
		
		// dayData is dereferenced directly, so it must not be null here.
		int size = dayData.size();
		
		// Holds the first, second and third EMA stages, carried from bar to bar.
		float[] tmpEMA = new float[3];
		float lastTR = 0.0f;
		float trixPaSum = 0.0f;
		
		for (int i = 0; i < size; i++){
			try{
				if (i == 0){
					trixValues.add(Float.valueOf(0));
					trixMaValues.add(Float.valueOf(0));
					lastTR = (float)dayData.get(i).getClosePrice() / 1000;
					tmpEMA[2] = tmpEMA[1] = tmpEMA[0] = lastTR;
					trixPaSum = 0;
				}else{
					for (int j = 0; j < 3; j++){
						float tmpHj = 0;
						if (j == 0)
							tmpHj = (float)dayData.get(i).getClosePrice() / 1000;
						else
							tmpHj = tmpEMA[j - 1];
						float sum = periods[0] + 1;
						// Each stage weights its input by 2/(n+1); with periods[0]=12, sum is 13
						// and the new value is 2/13*input + 11/13*previous.
						tmpEMA[j] = 2 * tmpHj / sum + (sum - 2) * tmpEMA[j] / sum;
					}
					// DIF is the percentage change of the third stage from the previous bar's
					// third stage; lastTR then moves to the current value.
					float DIF = (float)(100 * ((tmpEMA[2] - lastTR) / lastTR));
					trixValues.add(Float.valueOf(DIF));
					lastTR = tmpEMA[2];
					
					/* TRIXMA=DIF日总和 / p  */
					trixPaSum += trixValues.get(i);
					// Until periods[1] values exist, the sum is divided by i+1, counting the 0 at
					// index 0. After that, the entry leaving the window is subtracted; with
					// periods[1]=20, trixValues[0] is dropped at i=20.
					if (i < periods[1]){
						trixMaValues.add(Float.valueOf(trixPaSum / (i + 1)));
					} else {
						trixPaSum -= trixValues.get(i - periods[1]);
						trixMaValues.add(Float.valueOf(trixPaSum / periods[1]));
					}
				}
			}catch (Exception e){
				e.printStackTrace();
				break;
			}
		}	 
	}
	
	/**
	 * Returns 0 for an index outside the series.
	 */
	public float getTrixAt(int index){
		if (trixValues == null){
			return 0.0F;
		}
		if (index >= 0 && index < trixValues.size()){
			return trixValues.get(index).floatValue();
		}
		return 0.0F;
	}
	
	public float getTrixMaAt(int index){
		if (trixMaValues == null){
			return 0.0F;
		}
		if (index >= 0 && index < trixMaValues.size()){
			return trixMaValues.get(index).floatValue();
		}
		return 0.0F;
	}
	
	public float minInRange(int first, int last){
		if(trixValues == null || trixValues.size() <= 0){
			return 0;
		}
		else{
			float min = QuoteTool.minInRange(trixValues, first, last).floatValue();
			float minMa = QuoteTool.minInRange(trixMaValues, first, last).floatValue();
			if(minMa < min) 
				min = minMa;
			return min;
		}
	}
	
	public float maxInRange(int first, int last){
		if(trixValues == null || trixValues.size() <= 0){
			return 0;
		}
		else{
			float max = QuoteTool.minInRange(trixValues, first, last).floatValue();
			float maxMa = QuoteTool.minInRange(trixMaValues, first, last).floatValue();
			if(maxMa < max) 
				max = maxMa;
			return max;
		}
	}
	
	/**
	 * Returns the shared static array itself, so changing its contents affects the next
	 * recalculation of every instance.
	 */
	public int[] getPeriods(){
		return periods;
	}
}
