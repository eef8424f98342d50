/*
 * Reads a stock archive record from a getstockarchive reply through StockDataPacket. Code, name
 * and time come back as text, while value, kpvalue, spvalue, change and percent come back as
 * doubles. This class adds no request fields, and its getters return an empty string or 0.0 when
 * the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.stock;

import com.wellebex.armo.sdk.common.busi.fund.base.StockDataPacket;

/**
 * 股票档案
 *
 */
public class FundStockArchivePacket extends StockDataPacket{
	/**
	 * 应答
	 * @param aucData
	 */
	public FundStockArchivePacket(byte[] aucData) {
		super(aucData);
		setOp("getstockarchive");
	}
	
	public FundStockArchivePacket() {
		super();
		setOp("getstockarchive");
	}
	
	/**
	 * 股票代码
	*/
	public String getStockCode(){
		if(dataset!=null){
			return dataset.getString("stockcode");
		}
		return "";
	}
	/**
	 * 股票名称
	*/
	public String getStockName(){
		if(dataset!=null){
			return dataset.getString("stockname");
		}
		return "";
	}
	
	/**
	 * 时间
	*/
	public String getTime(){
		if(dataset!=null){
			return dataset.getString("time");
		}
		return "";
	}
	
	/**
	 * 股票值
	*/
	public double getValue(){
		if(dataset!=null){
			// A real zero and a null dataset both yield 0.0 here.
			return dataset.getDouble("value");
		}
		return 0.0;
	}
	
	public double getKpValue(){
		if(dataset!=null){
			return dataset.getDouble("kpvalue");
		}
		return 0.0;
	}
	
	public double getSpValue(){
		if(dataset!=null){
			return dataset.getDouble("spvalue");
		}
		return 0.0;
	}
	
	/**
	 * 涨跌
	*/
	public double getUpDown(){
		if(dataset!=null){
			return dataset.getDouble("updown");
		}
		return 0.0;
	}
	
	/**
	 * 幅度
	*/
	public double getPercent(){
		if(dataset!=null){
			return dataset.getDouble("percent");
		}
		return 0.0;
	}
}
