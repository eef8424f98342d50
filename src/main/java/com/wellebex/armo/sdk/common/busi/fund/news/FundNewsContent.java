/*
 * Requests and reads one fund news item under op getfundnewsbyid. Callers set the news id, page
 * and channel as int columns, and the reply getters return the page count, ids, title, time and
 * content. With a null dataset the setters do nothing and the getters return 0 or an empty string.
 */
package com.wellebex.armo.sdk.common.busi.fund.news;

import com.wellebex.armo.sdk.common.busi.fund.base.FundNewsPacket;

/**
 * 基金新闻内容
 *
 */
public class FundNewsContent extends FundNewsPacket{
	/**
	 * 应答
	 * @param aucData
	 */
	public FundNewsContent(byte[] aucData) {
		super(aucData);
		setOp("getfundnewsbyid");
	}
	public FundNewsContent() {
		super();
		setOp("getfundnewsbyid");
	}
	/**
	 * 新闻ID
	*/
	public void setId(int id){
		if(dataset!=null){
			dataset.addIntColumn("id", id);
		}
	}
	
	/**
	 * 第几页（小于等于0时按第1页）
	*/
	public void setPage(int page){
		if(dataset!=null){
			// Page numbers below 1 are clamped, so setPage(0) or setPage(-3) sends page 1, while
			// setPage(2) is sent unchanged.
			if(page<=0){
				page = 1;
			}
			dataset.addIntColumn("page", page);
		}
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
	 * 总页数
	*/
	public int getPages(){
		if(dataset!=null){
			return dataset.getInt("pages");
		}
		return 0;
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
	/**
	 * 新闻内容
	*/
	public String getContent(){
		if(dataset!=null){
			return dataset.getString("content");
		}
		return "";
	}
}
