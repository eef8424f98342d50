/*
 * Wraps function 402, which fetches information summaries. The request takes begin and end dates,
 * a position, a requested count and a code, and the reply gives a returned-entry count and a date.
 * Every setter adds its column, appends the first row only when the dataset is empty and then
 * writes the value, so the five request fields share a single row. The two getters return 0 when
 * the dataset is null, which looks the same as a reply carrying zero.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 类MacsInfoMineSummaryPacket.java的实现描述：咨询摘要获取
 * 
 */
public class MacsInfoMineSummaryPacket extends MacsCommBiz{
	public final static int INFO_MINE_SUMMARY_PACKET_ID = 402;
	
	public MacsInfoMineSummaryPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(INFO_MINE_SUMMARY_PACKET_ID);		
	}
	
	/**
	 * 以功能号初始化请求包
	 */
	public MacsInfoMineSummaryPacket() {
		super(INFO_MINE_SUMMARY_PACKET_ID);
	}
	
	/**
	 * 开始时间
	 * @param beginDate
	 */
	public void setBeginDate(long beginDate){
		// Dates are passed as long values, not strings, and written with updateLong.
		if (this.dataset != null) {
			this.dataset.addColumn("l_begin_date");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_begin_date", beginDate);
		}
	}
	
	/**
	 * 结束日期
	 * @param endDate
	 */
	public void setEndDate(long endDate){
		if (this.dataset != null) {
			this.dataset.addColumn("l_end_date");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_end_date", endDate);
		}
	}
	
	/**
	 * 历史记录定位
	 * @param position
	 */
	public void setPosition(long position){
		if (this.dataset != null) {
			this.dataset.addColumn("l_position");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_position", position);
		}
	}
	
	/**
	 * 请求条目
	 * @param requestNum
	 */
	public void setRequestNum(long requestNum){
		if (this.dataset != null) {
			this.dataset.addColumn("l_request_num");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_request_num", requestNum);
		}
	}
	
	/**
	 * 代码
	 * @param code
	 */
	public void setCode(String code){
		if (this.dataset != null) {
			this.dataset.addColumn("vc_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_code", code);
		}
	}
	
	/**
	 * 返回的条目数量
	 * @return
	 */
	public long getCount(){
		if (this.dataset != null) {
			return this.dataset.getLong("l_count");
		}
		return 0;
	}
	
	/**
	 * 日期
	 * @return
	 */
	public long getDate(){
		if (this.dataset != null) {
			return this.dataset.getLong("l_date");
		}
		return 0;
	}
}
