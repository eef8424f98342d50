package com.wellebex.armo.sdk.common.busi.fund.stock;

import com.wellebex.armo.sdk.common.busi.fund.base.StockDataPacket;

/**
 * 股票分时
 *
 */
public class FundStockSubsectionPacket extends StockDataPacket{
	/**
	 * 应答
	 * @param aucData
	 */
	public FundStockSubsectionPacket(byte[] aucData) {
		// Time-share data under the "getstocksubsection" op. setCode picks the stock.
		super(aucData);
		setOp("getstocksubsection");
	}
	public FundStockSubsectionPacket() {
		super();
		setOp("getstocksubsection");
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
	 * 行情时间
	*/
	public String getHqTime(){
		// Getters return empty text, 0 or 0.0 when no dataset is present.
		if(mDataset!=null){
			return mDataset.getString("hqtime");
		}
		return "";
	}
	/**
	 * 分时编号
	*/
	public int getTimerId(){
		// The time-share index is read as an int, or 0 with no dataset.
		if(mDataset!=null){
			return mDataset.getInt("timerid");
		}
		return 0;
	}
	/**
	 * 最近成交价
	*/
	public double getLastPrice(){
		if(mDataset!=null){
			return mDataset.getDouble("lastprice");
		}
		return 0.0;
	}
	/**
	 * 成交金额
	*/
	public double getAmount(){
		// amount and quantity are fields separate from nowamount and nowquantity, the
		// instantaneous values. Keep each getter on its own key.
		if(mDataset!=null){
			return mDataset.getDouble("amount");
		}
		return 0.0;
	}
	/**
	 * 瞬时成交金额
	*/
	public double getNowAmount(){
		if(mDataset!=null){
			return mDataset.getDouble("nowamount");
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
	 * 瞬时成交量
	*/
	public double getNowQuantity(){
		if(mDataset!=null){
			return mDataset.getDouble("nowquantity");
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
