package com.wellebex.armo.sdk.common.busi.fund.stock;

import com.wellebex.armo.sdk.common.busi.fund.base.StockDataPacket;

/**
 * 股票历史K线
 *
 */
public class FundStockHistoryPacket extends StockDataPacket{
	/**
	 * 应答
	 * @param aucData
	 */
	public FundStockHistoryPacket(byte[] aucData) {
		// History request and answer under the "getstockhistory" op. setMonth and setCode fill the
		// request.
		super(aucData);
		setOp("getstockhistory");
	}
	public FundStockHistoryPacket() {
		super();
		setOp("getstockhistory");
	}
	/**
	 * 月数（小于等于0时按1个月）
	*/
	public void setMonth(int month){
		if(mDataset!=null){
			// Month counts at or below zero are sent as 1. For example, 0 asks for one month.
			if(month<=0){
				month = 1;
			}
			mDataset.putInt("month", month);
		} 
	}
	/**
	 * 代码
	*/
	public void setCode(String code){
		if(mDataset!=null){
			mDataset.putString("code", code);
		}
	}

	/**
	 * 行情日期
	*/
	public String getHqDate(){
		// Without a dataset the date is empty and every price below reads 0.0.
		if(mDataset!=null){
			return mDataset.getString("hqdate");
		}
		return "";
	}
	/**
	 * 收盘价
	*/
	public double getClosePrice(){
		if(mDataset!=null){
			// Key strings must match the answer's field names exactly, so keep them as written.
			return mDataset.getDouble("closeprise");
		}
		return 0.0;
	}
	/**
	 * 开盘价格
	*/
	public double getOpenPrice(){
		if(mDataset!=null){
			return mDataset.getDouble("openprise");
		}
		return 0.0;
	}
	/**
	 * 最高价
	*/
	public double getHigh(){
		if(mDataset!=null){
			return mDataset.getDouble("high");
		}
		return 0.0;
	}
	/**
	 * 最低价
	*/
	public double getLow(){
		if(mDataset!=null){
			return mDataset.getDouble("low");
		}
		return 0.0;
	}
	/**
	 * 成交金额
	*/
	public double getAmount(){
		if(mDataset!=null){
			return mDataset.getDouble("amount");
		}
		return 0.0;
	}
	/**
	 * 成交量
	*/
	public double getQuantity(){
		if(mDataset!=null){
			return mDataset.getDouble("quantity");
		}
		return 0.0;
	}
	/**
	 * 涨跌
	*/
	public double getRiseDown(){
		if(mDataset!=null){
			return mDataset.getDouble("risedown");
		}
		return 0.0;
	}
	/**
	 * 涨跌幅
	*/
	public double getRiseDownPercent(){
		if(mDataset!=null){
			return mDataset.getDouble("risedownpercent");
		}
		return 0.0;
	}
}
