/*
 * Builds an add-to-my-funds request. Both constructors tag the packet with op addmyfund. The
 * setters then add code, fee, buy money and trade date as string columns to the shared dataset,
 * and do nothing when it is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.mine;

import com.wellebex.armo.sdk.common.busi.fund.base.FundMinePacket;

public class FundAddMyFundPacket extends FundMinePacket{
	/**
	 * 请求
	 * @param aucData
	 */
	public FundAddMyFundPacket(byte[] aucData) {
		super(aucData);
		setOp("addmyfund");
	}
	public FundAddMyFundPacket() {
		super();
		setOp("addmyfund");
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
	 * 申购费率
	*/
	public void setFee(String fee){
		if(dataset!=null){
			dataset.addStringColumn("fee", fee);
		}
	}
	/**
	 * 购买金额（份数）
	*/
	public void setBuyMoney(String buyMoney){
		if(dataset!=null){
			dataset.addStringColumn("buymoney", buyMoney);
		}
	}
	/**
	 * 申购日期
	*/
	public void setTradeDate(String tradeDate){
		if(dataset!=null){
			dataset.addStringColumn("tradedate", tradeDate);
		}
	}
}
