/*
 * Reads fund news channels from a getfundnewstype reply, giving each channel's name and id. The id
 * comes from the same channelid column that the list and content packets write.
 */
package com.wellebex.armo.sdk.common.busi.fund.news;

import com.wellebex.armo.sdk.common.busi.fund.base.FundNewsPacket;

/**
 * 基金新闻频道
 *
 */
public class FundNewsTypePacket extends FundNewsPacket{
	/**
	 * 应答
	 * @param aucData
	 */
	public FundNewsTypePacket(byte[] aucData) {
		super(aucData);
		setOp("getfundnewstype");
	}
	public FundNewsTypePacket() {
		super();
		setOp("getfundnewstype");
	}
	/**
	 * 频道名称
	*/
	public String getChannelName(){
		if(dataset!=null){
			return dataset.getString("channelname");
		}
		return "";
	}
	/**
	 * 频道编号
	*/
	public int getChannelId(){
		if(dataset!=null){
			return dataset.getInt("channelid");
		}
		return 0;
	}
}
