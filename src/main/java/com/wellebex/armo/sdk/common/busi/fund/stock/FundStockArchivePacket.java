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
		// Stock profile answer under the "getstockarchive" op, set after super in both
		// constructors.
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
		if(mDataset!=null){
			return mDataset.getString("stockcode");
		}
		return "";
	}
	/**
	 * 股票名称
	*/
	public String getStockName(){
		if(mDataset!=null){
			return mDataset.getString("stockname");
		}
		return "";
	}
	
	/**
	 * 时间
	*/
	public String getTime(){
		if(mDataset!=null){
			return mDataset.getString("time");
		}
		return "";
	}
	
	/**
	 * 股票值
	*/
	public double getValue(){
		// Numeric fields default to 0.0 without a dataset, which reads the same as a real zero.
		if(mDataset!=null){
			return mDataset.getDouble("value");
		}
		return 0.0;
	}
	
	/**
	 * Reads the "kpvalue" field, or 0.0 when there is no dataset.
	 */
	public double getKpValue(){
		if(mDataset!=null){
			return mDataset.getDouble("kpvalue");
		}
		return 0.0;
	}
	
	/**
	 * Reads the "spvalue" field, or 0.0 when there is no dataset.
	 */
	public double getSpValue(){
		if(mDataset!=null){
			return mDataset.getDouble("spvalue");
		}
		return 0.0;
	}
	
	/**
	 * 涨跌
	*/
	public double getUpDown(){
		if(mDataset!=null){
			return mDataset.getDouble("updown");
		}
		return 0.0;
	}
	
	/**
	 * 幅度
	*/
	public double getPercent(){
		if(mDataset!=null){
			return mDataset.getDouble("percent");
		}
		return 0.0;
	}
}
