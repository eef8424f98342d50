/*
 * Requests time-share data for a code under op getstocksubsection. It reads the reply's quote
 * time, timer number, last price, amount and instant amount, quantity and instant quantity, and
 * change figures. Only setCode writes a request field. With a null dataset setCode does nothing
 * and the getters return an empty string, 0 or 0.0.
 */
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
		if(dataset!=null){
			dataset.addStringColumn("code", code);
		}
	}

	/**
	 * 行情时间
	*/
	public String getHqTime(){
		if(dataset!=null){
			return dataset.getString("hqtime");
		}
		return "";
	}
	/**
	 * 分时编号
	*/
	public int getTimerId(){
		if(dataset!=null){
			return dataset.getInt("timerid");
		}
		return 0;
	}
	/**
	 * 最近成交价
	*/
	public double getLastPrice(){
		if(dataset!=null){
			return dataset.getDouble("lastprice");
		}
		return 0.0;
	}
	/**
	 * 成交金额
	*/
	public double getAmount(){
		if(dataset!=null){
			// amount and nowamount are separate columns, as are quantity and nowquantity. The
			// reply supplies both, and neither is derived from the other here.
			return dataset.getDouble("amount");
		}
		return 0.0;
	}
	/**
	 * 瞬时成交金额
	*/
	public double getNowAmount(){
		if(dataset!=null){
			return dataset.getDouble("nowamount");
		}
		return 0.0;
	}
	/**
	 * 成交量
	*/
	public double getQuantity(){
		if(dataset!=null){
			return dataset.getDouble("quantity");
		}
		return 0.0;
	}
	/**
	 * 瞬时成交量
	*/
	public double getNowQuantity(){
		if(dataset!=null){
			return dataset.getDouble("nowquantity");
		}
		return 0.0;
	}
	/**
	 * 涨跌
	*/
	public double getRiseDown(){
		if(dataset!=null){
			return dataset.getDouble("risedown");
		}
		return 0.0;
	}
	/**
	 * 涨跌幅
	*/
	public double getRiseDownPercent(){
		if(dataset!=null){
			return dataset.getDouble("risedownpercent");
		}
		return 0.0;
	}
}
