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
		// News list for one channel under the "getfundnewslist" op. setChannelId picks the
		// channel.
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
		if(mDataset!=null){
			mDataset.putInt("channelid", channelId);
		}
	}

	/**
	 * 新闻ID
	*/
	public int getNewsId(){
		// Getters return 0 or empty text when no dataset is present.
		if(mDataset!=null){
			return mDataset.getInt("newsid");
		}
		return 0;
	}
	/**
	 * 频道编号
	*/
	public int getChannelId(){
		if(mDataset!=null){
			return mDataset.getInt("channelid");
		}
		return 0;
	}
	/**
	 * 新闻标题
	*/
	public String getTitle(){
		if(mDataset!=null){
			return mDataset.getString("title");
		}
		return "";
	}
	/**
	 * 新闻发生时间
	*/
	public String getOccurTime(){
		if(mDataset!=null){
			return mDataset.getString("occurtime");
		}
		return "";
	}
}
