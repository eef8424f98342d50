/*
 * Requests the news list of one channel under op getfundnewslist and reads back each item's id,
 * channel, title and time. This packet has no content getter, while FundNewsContent has one. With
 * a null dataset the setter is skipped and the getters return 0 or an empty string.
 */
package com.wellebex.armo.sdk.common.busi.fund.news;

import com.wellebex.armo.sdk.common.busi.fund.base.FundNewsPacket;

/**
 * 基金新闻列表
 *
 */
public class FundNewsListPacket extends FundNewsPacket{
	/**
	 * 应答
	 * @param aucData
	 */
	public FundNewsListPacket(byte[] aucData) {
		super(aucData);
		setOp("getfundnewslist");
	}
	public FundNewsListPacket() {
		super();
		setOp("getfundnewslist");
	}
	/**
	 * 频道编号
	*/
	public void setChannelId(int channelId){
		if(dataset!=null){
			dataset.addIntColumn("channelid", channelId);
		}
	}

	/**
	 * 新闻ID
	*/
	public int getNewsId(){
		if(dataset!=null){
			return dataset.getInt("newsid");
		}
		return 0;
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
	/**
	 * 新闻标题
	*/
	public String getTitle(){
		if(dataset!=null){
			return dataset.getString("title");
		}
		return "";
	}
	/**
	 * 新闻发生时间
	*/
	public String getOccurTime(){
		if(dataset!=null){
			return dataset.getString("occurtime");
		}
		return "";
	}
}
