/*
 * Reads one my-funds entry from a getmyfund reply. The byte-array constructor hands the data to
 * FundMinePacket, and each getter pulls one named column from the shared dataset. Text fields fall
 * back to an empty string and numeric fields to 0.0 when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.mine;

import com.wellebex.armo.sdk.common.busi.fund.base.FundMinePacket;

public class FundGetMyFundPacket extends FundMinePacket{
	/**
	 * 应答
	 * @param aucData
	 */
	public FundGetMyFundPacket(byte[] aucData) {
		super(aucData);
		setOp("getmyfund");
	}
	public FundGetMyFundPacket() {
		super();
		setOp("getmyfund");
	}
	/**
	 * 基金代码
	*/
	public String getFundCode(){
		if(dataset!=null){
			return dataset.getString("fundcode");
		}
		return "";
	}
	/**
	 * 基金名称简称
	*/
	public String getFundNameAbbr(){
		if(dataset!=null){
			return dataset.getString("fundnameabbr");
		}
		return "";
	}
	/**
	 * 投资风格名称
	*/
	public String getInvestmentStyleName(){
		if(dataset!=null){
			return dataset.getString("investmentstylename");
		}
		return "";
	}
	/**
	 * 基金投顾名称
	*/
	public String getInvestAdvisorName(){
		if(dataset!=null){
			return dataset.getString("investadvisorname");
		}
		return "";
	}
	/**
	 * 业绩计算日期
	*/
	public String getReportDate(){
		if(dataset!=null){
			return dataset.getString("reportdate");
		}
		return "";
	}
	/**
	 * 基金单位净值
	*/
	public double getNetValue(){
		if(dataset!=null){
			// A 0.0 result can come from a null dataset as well as from a real zero value, so on
			// its own it cannot mark a missing reply.
			return dataset.getDouble("netvalue");
		}
		return 0.0;
	}
	/**
	 * 基金累计净值
	*/
	public double getTotalNetValue(){
		if(dataset!=null){
			return dataset.getDouble("totalnetvalue");
		}
		return 0.0;
	}
	/**
	 * 日涨跌幅
	*/
	public double getDailyPercent(){
		if(dataset!=null){
			return dataset.getDouble("dailypercent");
		}
		return 0.0;
	}
	/**
	 * 日涨跌
	*/
	public double getDailyValue(){
		if(dataset!=null){
			return dataset.getDouble("dailyvalue");
		}
		return 0.0;
	}
}
