/*
 * Requests K-line history under op getstockhistory and reads the reply. Callers set a month count
 * and a code. The getters return the quote date plus open, close, high, low, amount, quantity,
 * change and change percent. Setters are skipped and getters return an empty string or 0.0 when
 * the dataset is null.
 */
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
		if(dataset!=null){
			// Month counts below 1 are raised to 1, so setMonth(0) sends 1 while setMonth(6) sends
			// 6.
			if(month<=0){
				month = 1;
			}
			dataset.addIntColumn("month", month);
		} 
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
	 * 行情日期
	*/
	public String getHqDate(){
		if(dataset!=null){
			return dataset.getString("hqdate");
		}
		return "";
	}
	/**
	 * 收盘价
	*/
	public double getClosePrice(){
		if(dataset!=null){
			// The close and open getters read the columns closeprise and openprise, so any rename
			// must match those exact keys.
			return dataset.getDouble("closeprise");
		}
		return 0.0;
	}
	/**
	 * 开盘价格
	*/
	public double getOpenPrice(){
		if(dataset!=null){
			return dataset.getDouble("openprise");
		}
		return 0.0;
	}
	/**
	 * 最高价
	*/
	public double getHigh(){
		if(dataset!=null){
			return dataset.getDouble("high");
		}
		return 0.0;
	}
	/**
	 * 最低价
	*/
	public double getLow(){
		if(dataset!=null){
			return dataset.getDouble("low");
		}
		return 0.0;
	}
	/**
	 * 成交金额
	*/
	public double getAmount(){
		if(dataset!=null){
			return dataset.getDouble("amount");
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
