/*
 * Wraps function 400, the information list query. The request takes a date range, requested count,
 * position and security code, and each reply row gives date, time, serial number, offset, length,
 * file path, title and code. Setters add their column, create the first row only when the dataset
 * has none, then write, so the range, count, position and code all land in one request row. When
 * the dataset is null, long getters return 0 and string getters an empty string.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 类MacsInfoMineIndexPacket.java的实现描述：查询咨询列表
 * 
 */
public class MacsInfoMineIndexPacket extends MacsCommBiz{
	public final static int INFO_MINE_INDEX_PACKET_ID = 400;
	
	public MacsInfoMineIndexPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(INFO_MINE_INDEX_PACKET_ID);		
	}
	
	/**
	 * 以功能号初始化请求包
	 */
	public MacsInfoMineIndexPacket() {
		super(INFO_MINE_INDEX_PACKET_ID);
	}
	
	/**
	 * 开始时间
	 * @param beginDate
	 */
	public void setBeginDate(long beginDate){
		if (this.dataset != null) {
			this.dataset.addColumn("l_begin_date");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_begin_date", beginDate);
		}
	}
	
	/**
	 * 结束时间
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
	 * 请求数量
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
	 * 历史记录定位串
	 * @return
	 */
	public long getPosition(){
		if (this.dataset != null) {
			return this.dataset.getLong("l_position");
		}
		return 0;
	}
	/**
	 * Writes the same l_position column that getPosition reads, both as long, so a position taken
	 * from one reply can be set on the next request unchanged.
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
	 * 代码
	 * @return
	 */
	public String getCode() {
		if (this.dataset != null) {
			return this.dataset.getString("vc_code");
		}
		return "";
	}
	
	/**
	 * 证券代码
	 * @param code
	 */
	public void setCode(String code){
		// Shares the vc_code column with getCode; that getter returns an empty string only for a
		// null dataset.
		if (this.dataset != null) {
			this.dataset.addColumn("vc_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_code", code);
		}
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
	
	/**
	 * 读取长度
	 * @return
	 */
	public long getLength(){
		if (this.dataset != null) {
			return this.dataset.getLong("l_length");
		}
		return 0;
	}
	
	/**
	 * 偏移量
	 * @return
	 */
	public long getOffset(){
		if (this.dataset != null) {
			return this.dataset.getLong("l_offset");
		}
		return 0;
	}
	
	/**
	 * 咨询记录的唯一标识
	 * @return
	 */
	public long getSerialNo(){
		// Returned as a long, the same type that MacsInfoMineContentPacket.setSerialNo takes.
		if (this.dataset != null) {
			return this.dataset.getLong("l_serial_no");
		}
		return 0;
	}
	
	/**
	 * 时间
	 * @return
	 */
	public long getTime(){
		if (this.dataset != null) {
			return this.dataset.getLong("l_time");
		}
		return 0;
	}
	
	/**
	 * 文件路径
	 * @return
	 */
	public String getFilePath(){
		if (this.dataset != null) {
			return this.dataset.getString("vc_file_path");
		}
		return "";
	}
	
	/**
	 * 标题
	 * @return
	 */
	public String getTitle(){
		if (this.dataset != null) {
			return this.dataset.getString("vc_title");
		}
		return "";
	}
	
}
