/*
 * Computes relative strength index series for two or three periods from day bars. For each period
 * it keeps two smoothed averages per bar, one of gains and one of absolute changes, and the RSI is
 * their ratio times 100. The periods array is static and shared. getRsiByPeriod maps a period
 * value to its list by position in the current array, so a lookup uses whatever array is current
 * even if it changed after the last recalculate. The constructor and setDayData store the list by
 * reference and rebuild every series.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_RSI {
	/**
	 * One list per entry in periods, in the same order, each with one value per bar.
	 */
	private List<List<Float>>rsiValues;
	
	/**
	 * Per bar, the smoothed gain and smoothed absolute change for the first (Short), second (Mid)
	 * and third (Long) period.
	 */
	private ArrayList<Double> gainAvgShort= new ArrayList<Double>();
	private ArrayList<Double> changeAvgShort=new ArrayList<Double>();
	private ArrayList<Double> gainAvgMid= new ArrayList<Double>();
	private ArrayList<Double> changeAvgMid=new ArrayList<Double>();
	private ArrayList<Double> gainAvgLong= new ArrayList<Double>();
	private ArrayList<Double> changeAvgLong=new ArrayList<Double>();

	private  List<StockCompDayDataEx> dayData = null;
	
	
	/**
	 * 构造函数，请在创建Kline_RSI对象之前，设置dayData
	 * @param dayData
	 */
	public Kline_RSI(List<StockCompDayDataEx> dayData) {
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
	 * setPeriods keeps arrays of two or more entries, but recalculate fills the series only when
	 * the length is 2 or 3; any other length leaves every list empty.
	 */
	private static int[] periods = {6,12,24};
	
	/**
	 * 设置Rsi的周期参数：6,12,24
	 * @param params 周期参数
	 */
		public static void setPeriods(int[] params){
		if(params == null)
			return;
		if(params.length < 2)
			return;
		if(Arrays.equals(params, periods))
			return;
		periods = params;
	}
	
	/**
	 * 根据指定的周期得到相应的RSI数据
	 * 如果没有相应周期返回null, 否则返回一个List<Float>对象
	 * @param period 指定的周期
	 * @return rsi数据的一个列表
	 */
	public List<Float>getRsiByPeriod(int period){
		if (rsiValues == null)
			return null;
		// Matches by value; with periods {6,12,24}, a request for 12 returns the second list and a
		// request for 10 returns null.
		for (int i = 0; i < Kline_RSI.periods.length; i++){
			if (period == Kline_RSI.periods[i]) {
				return rsiValues.get(i);
			}
		}
		return null;
	}
	/**
	 * 在指定周期, 索引位置读取得RSI数据
	 * 如果读到非法数据返回0.0f
	 */
	public float getRsiAt(int period, int index){
		// A null list and an out-of-range index both give 0.
		List<Float> rsi=getRsiByPeriod( period);
		if (rsi==null){
			return 0f;
		}else if (index >= 0 && index < rsi.size()){
			return rsi.get(index).floatValue();
		}else{
			return 0f;
		}
	}
	
	/**
	 * 取一定范围内rsi中的最大值, 没有数据时返回100
	 * @param period 周期参数
	 * @param first 起始索引
	 * @param last 结束索引
	 * @return 最大值
	 */
	public float minRsiInRange(int period, int first, int last){
		if (rsiValues == null || rsiValues.size() <=0){
			return 100f;
		}else{
			 return QuoteTool.maxInRange(getRsiByPeriod(period), first, last).floatValue();			 
		}
	}

	/**取一定范围内rsi中的最小值
	 * @param period 周期参数
	 * @param first 起始索引
	 * @param last 结束索引
	 * @return 最小值
	 */
	public float maxRsiInRange(int period, int first, int last){
		if (rsiValues == null || rsiValues.size() <=0){
			return 0f;
		}else{
			return QuoteTool.minInRange(getRsiByPeriod(period), first, last).floatValue();
		}			
	}
	
	/* rsi = 上涨幅度的平滑平均 / 涨跌幅度绝对值的平滑平均 * 100 */
	private void recalculate() {		
		// Both branches leave rsiValues holding one empty list per current period.
		if(rsiValues==null){
			rsiValues=new ArrayList<List<Float>>();
			for (int k=0;k<periods.length;k++){
				rsiValues.add(new ArrayList<Float>());
			}
		}else{
			rsiValues.clear();
			for(int j=0;j<periods.length;j++){
				rsiValues.add(new ArrayList<Float>());
			}
		}	
		if (dayData == null)
			return;
		int size = dayData.size();
		
		// These six lists are cleared and refilled on each recalculation; indexes
		// 0..size-1 are overwritten by set, and only those are read.
		int[] subs = new int[size];
		gainAvgShort.clear();
		changeAvgShort.clear();
		gainAvgMid.clear();
		changeAvgMid.clear();
		gainAvgLong.clear();
		changeAvgLong.clear();
		for(int m = 0; m < size; m++){
			gainAvgShort.add(0.0);
			changeAvgShort.add(0.0);
			gainAvgMid.add(0.0);
			changeAvgMid.add(0.0);
			gainAvgLong.add(0.0);
			changeAvgLong.add(0.0);	
		}
		for(int i = 0; i < size; i++){
			StockCompDayDataEx dayBar = dayData.get(i);
			if(i == 0){
				subs[i] = dayBar.getOpenPrice() - dayBar.getClosePrice();
				// On the first bar, every average for every period is seeded with the close price,
				// and the RSI is fixed at 50.
				gainAvgShort.set(0,dayBar.getClosePrice()*1.0);
				changeAvgShort.set(0, dayBar.getClosePrice()*1.0);
				gainAvgMid.set(0, dayBar.getClosePrice()*1.0);
				changeAvgMid.set(0, dayBar.getClosePrice()*1.0);
				gainAvgLong.set(0, dayBar.getClosePrice()*1.0);
				changeAvgLong.set(0, dayBar.getClosePrice()*1.0);	
				
				if(periods.length==3){
				rsiValues.get(0).add((float)50);
			    rsiValues.get(1).add((float)50);	
			    rsiValues.get(2).add((float)50);	
				}
				else if(periods.length==2){
				rsiValues.get(0).add((float)50);
			    rsiValues.get(1).add((float)50);	
				}
			}else{
				double averageGainShort;
				double averageGainMid;
				double averageGainLong;
				double averageLastShort;
				double averageLastMid;
				double averageLastLong;
				double yeild = 0.0;
				double last = 0.0;	
				subs[i] = this.dayData.get(i).getClosePrice() - this.dayData.get(i-1).getClosePrice();				
				// yeild is the rise, or 0 on a fall; last is the absolute change. Example: closes
				// 1000 then 990 give yeild 0 and last 10.
				if (subs[i] >= 0){
					yeild = 1.0 * subs[i];
					last = 1.0 * subs[i];	
				}
				else{
					yeild = 0.0 * subs[i];
					last = -1 * subs[i];
				}
				
				if(periods.length==3){					
				// Smoothing is ((p-1)*previous + current)/p; with p=6, a previous of 1000 and a
				// gain of 10, the new average is (5000+10)/6 = 835.
				averageGainShort=(periods[0]-1)*gainAvgShort.get(i-1)+yeild*1;
				averageGainShort/=periods[0];
				gainAvgShort.set(i,averageGainShort);   
				averageLastShort=(periods[0]-1)*changeAvgShort.get(i-1)+last*1;
				averageLastShort/=periods[0];
				changeAvgShort.set(i,averageLastShort); 				
				// If both averages are 0, the double division gives NaN, which is stored as the
				// RSI.
				float rsiShort=(float) ((gainAvgShort.get(i)/changeAvgShort.get(i))*100);				
				averageGainMid=(periods[1]-1)*gainAvgMid.get(i-1)+yeild*1;
				averageGainMid/=periods[1];
				gainAvgMid.set(i,averageGainMid);   
				averageLastMid=(periods[1]-1)*changeAvgMid.get(i-1)+last*1;
				averageLastMid/=periods[1];
				changeAvgMid.set(i,averageLastMid); 				
				float rsiMid=(float) ((gainAvgMid.get(i)/changeAvgMid.get(i))*100);	
				
				averageGainLong=(periods[2]-1)*gainAvgLong.get(i-1)+yeild*1;
				averageGainLong/=periods[2];
				gainAvgLong.set(i,averageGainLong);   
				averageLastLong=(periods[2]-1)*changeAvgLong.get(i-1)+last*1;
				averageLastLong/=periods[2];
				changeAvgLong.set(i,averageLastLong); 				
				float rsiLong=(float) ((gainAvgLong.get(i)/changeAvgLong.get(i))*100);				
				rsiValues.get(0).add(rsiShort);
			    rsiValues.get(1).add(rsiMid);	
			    rsiValues.get(2).add(rsiLong);   
				}
				else if(periods.length==2){				
					averageGainShort=(periods[0]-1)*gainAvgShort.get(i-1)+yeild*1;
					averageGainShort/=periods[0];
					gainAvgShort.set(i,averageGainShort);   
					averageLastShort=(periods[0]-1)*changeAvgShort.get(i-1)+last*1;
					averageLastShort/=periods[0];
					changeAvgShort.set(i,averageLastShort); 					
					float rsiShort=(float) ((gainAvgShort.get(i)/changeAvgShort.get(i))*100);						
					averageGainMid=(periods[1]-1)*gainAvgMid.get(i-1)+yeild*1;
					averageGainMid/=periods[1];
					gainAvgMid.set(i,averageGainMid);   
					averageLastMid=(periods[1]-1)*changeAvgMid.get(i-1)+last*1;
					averageLastMid/=periods[1];
					changeAvgMid.set(i,averageLastMid); 					
					float rsiMid=(float) ((gainAvgMid.get(i)/changeAvgMid.get(i))*100);					
					rsiValues.get(0).add(rsiShort);
				    rsiValues.get(1).add(rsiMid);	
					}	
				}				
			}		
	}
}
