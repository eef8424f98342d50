/*
 * Builds a delete-from-my-funds request tagged with op deletemyfund. setCode adds the fund code as
 * a string column and is ignored when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.mine;

import com.wellebex.armo.sdk.common.busi.fund.base.FundMinePacket;

public class FundDelMyFundPacket extends FundMinePacket{
	/**
	 * 请求
	 * @param aucData
	 */
	public FundDelMyFundPacket(byte[] aucData) {
		super(aucData);
		setOp("deletemyfund");
	}
	public FundDelMyFundPacket() {
		super();
		setOp("deletemyfund");
	}
	/**
	 * 代码
	*/
	public void setCode(String code){
		if(dataset!=null){
			dataset.addStringColumn("code", code);
		}
	}
}
